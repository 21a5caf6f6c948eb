/*
 * Acts as one vlayout DelegateAdapter section of setting rows built from SettingEntity. Each row
 * shows an icon, a title and right-hand text, followed by either a forward arrow or a switch,
 * chosen by swbIsShow. Switch changes and row clicks both go to the single OnItemClickListener
 * given at construction. Row clicks carry the row's SettingEntity as data.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.user.SettingEntity;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * “我的”页设置栏目：图标、标题、右侧文字、箭头或开关
 */
public class UserInfoSettingAdapter extends DelegateAdapter.Adapter<RecyclerViewHolder> {
    private final Context context;
    private final LayoutHelper layoutHelper;
    private final int layoutRes;
    private final List<SettingEntity> items;
    /**
     * Required, because bind hands it to every row without a null check.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);

        void onClick(View v, Object data);
    }

    public UserInfoSettingAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, List<SettingEntity> items, OnItemClickListener listener) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutRes = layoutRes;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        SettingEntity entity = items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.iv_image)).setImageResource(entity.getIconID());
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(entity.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_right)).setText(entity.getCompanyNum());
        ImageView forward = holder.itemView.findViewById(R.id.iv_right);
        SwitchCompat switchBtn = holder.itemView.findViewById(R.id.switch_btn);
        forward.setImageResource(entity.getForwordImgID());
        // The arrow and the switch are exclusive: swbIsShow true shows the switch and hides the
        // arrow.
        forward.setVisibility(entity.isSwbIsShow() ? View.GONE : View.VISIBLE);
        switchBtn.setVisibility(entity.isSwbIsShow() ? View.VISIBLE : View.GONE);
        // The switch callback receives only the button and its state, not the row or entity, so
        // the listener has to tell switches apart by the button view.
        switchBtn.setOnCheckedChangeListener(listener::onCheckedChanged);
        // data is the SettingEntity, typed as Object, so the listener casts it back.
        holder.itemView.setOnClickListener(v -> listener.onClick(v, entity));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }
}
