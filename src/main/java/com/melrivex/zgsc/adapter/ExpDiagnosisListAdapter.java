/*
 * Binds consultation records into diagnosis list rows. Each row gets the expert nickname, breed,
 * province, farming area, farming mode, typical symptoms, requester name and creation time, with
 * fixed fallback text wherever a value is missing. The status label and the status background are
 * chosen from the status code first and then, for unprocessed records, from isTimedOut, which
 * compares the creation time with the current clock. bindPlaceholder registers the row's views
 * with a Broccoli instance for the loading skeleton. The showPlaceholder flag set at construction
 * decides whether each view gets a PlaceholderHelper parameter or Broccoli's default placeholder.
 */
package com.melrivex.zgsc.adapter;

import com.melrivex.zgsc.DataProvider;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.BroccoliRecyclerAdapter;
import com.melrivex.zgsc.bean.SysConsultationEntity;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.melrivex.zgsc.utils.PlaceholderHelper;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Calendar;

import me.samlss.broccoli.Broccoli;

public class ExpDiagnosisListAdapter extends BroccoliRecyclerAdapter<SysConsultationEntity> {

    /**
     * Fixed at construction; true selects per-view PlaceholderHelper styling in bindPlaceholder,
     * false selects the plain addPlaceholders call.
     */
    private boolean showPlaceholder;

    public ExpDiagnosisListAdapter(boolean showPlaceholder) {
        // The base class receives the list from DataProvider.getEmptyCaseInfo() as its starting
        // items.
        super(DataProvider.getEmptyCaseInfo());
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_exp_diagnosis_list_item;
    }

    @Override
    protected void bindContent(RecyclerViewHolder holder, SysConsultationEntity entity, int position) {
        // A record with no attached expert user shows the "no information yet" text instead of a
        // nickname.
        if (entity.getSpeciauser()!=null) {
            holder.text(R.id.tv_expert, StringUtils.getDisplayText(entity.getSpeciauser().getNickname()));
        }else{
            holder.text(R.id.tv_expert, "暂无信息");
        }
        holder.text(R.id.tv_breed, StringUtils.getDisplayText(entity.getBreedsName()));
        // Status 1 is checked first, so a processed record never shows as timed out. Any other
        // status shows "timed out, awaiting diagnosis" once isTimedOut holds, and "awaiting
        // diagnosis" otherwise.
        holder.text(R.id.tv_status,entity.getStatus() == 1 ? "已处理" : isTimedOut(entity.getCreateTime()) ? "已超时 待诊断" : "待诊断");
        // Uses the same three-way choice as the label, so the background always matches the status
        // text.
        holder.backgroundResId(R.id.lv_status,entity.getStatus() == 1 ? R.drawable.background_button_status_left_radio_over
                : isTimedOut(entity.getCreateTime()) ? R.drawable.background_button_status_left_radio_over_time
                : R.drawable.background_button_status_left_radio_on);
        holder.text(R.id.tv_location, StringUtils.getDisplayText(entity.getProvinceName()));
        // An empty area falls back to the fallback text; otherwise the mu unit is appended, so
        // "30" shows as "30亩".
        holder.text(R.id.tv_scale, StringUtils.isEmpty(entity.getFarmingArea()) ? "暂无信息" : entity.getFarmingArea() + "亩");
        holder.text(R.id.tv_breed_mode, StringUtils.getDisplayText(entity.getFarmingname()));
        // A missing symptom description is replaced by a fixed "no typical symptom description"
        // message.
        holder.text(R.id.tv_typicalSymptoms, StringUtils.getOrDefault(entity.getTypicalSymptoms(),"暂无典型症状描述！"));
        // Name and date are written as they are, with no fallback text.
        holder.text(R.id.tv_name, entity.getUsername());
        holder.text(R.id.tv_date, entity.getCreateTime());
    }
    // A consultation created more than six hours ago is shown as timed out
    private boolean isTimedOut(String createTime){
        // The string is turned into epoch milliseconds; a result of zero or less makes the method
        // return false.
        long createStamp = DateExtendUtils.parseDateTimeToMillis(createTime);
        long nowStamp = Calendar.getInstance().getTimeInMillis();
        // The limit is 6 × 3600 × 1000 = 21,600,000 ms, and the test is strictly greater. A record
        // created at 08:00 counts as timed out only after 14:00 the same day.
        return createStamp > 0 && nowStamp-createStamp > 6 * 3600 * 1000;
    }

    @Override
    protected void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli) {
        // Both branches list the same views, so the flag changes only the placeholder style, not
        // which views are covered.
        if (showPlaceholder) {
            broccoli.addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_expert_head)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_expert)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.iv_image)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_status)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_breed)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_status)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_location_head)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_location)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_scale_head)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_scale)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_breed_mode_head)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_breed_mode)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_typicalSymptoms_head)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_typicalSymptoms)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.iv_avatar)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_name)))
                    .addPlaceholder(PlaceholderHelper.getDiagnosisParameter(holder.findView(R.id.tv_date)));
        } else {
            broccoli.addPlaceholders(holder.findView(R.id.tv_expert_head),
                    holder.findView(R.id.tv_expert),
                    holder.findView(R.id.iv_image),
                    holder.findView(R.id.tv_status),
                    holder.findView(R.id.tv_breed),
                    holder.findView(R.id.tv_status),
                    holder.findView(R.id.tv_location_head),
                    holder.findView(R.id.tv_location),
                    holder.findView(R.id.tv_scale_head),
                    holder.findView(R.id.tv_scale),
                    holder.findView(R.id.tv_breed_mode_head),
                    holder.findView(R.id.tv_breed_mode),
                    holder.findView(R.id.tv_typicalSymptoms_head),
                    holder.findView(R.id.tv_typicalSymptoms),
                    holder.findView(R.id.iv_avatar),
                    holder.findView(R.id.tv_name),
                    holder.findView(R.id.tv_date));
        }
    }

}
