/*
 * Binds one history record per list row. A recycled view holder keeps the seven text views, and
 * each of the six readings is shown as a two-line label: the formatted value on top and a smaller
 * white title below it.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.AbstractListViewAdapter;
import com.melrivex.zgsc.bean.DtuDataHistoryListItem;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;
import java.util.Locale;

public class DtuDataHistoryAdapter extends AbstractListViewAdapter<DtuDataHistoryListItem> {

    public DtuDataHistoryAdapter(Activity activity, List<DtuDataHistoryListItem> datas) {
        super(activity, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is supplied. The holder stored as the
        // view's tag lets recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dtu_data_history, null);
            viewHolder = new ViewHolder();
            viewHolder.dateView = convertView.findViewById(R.id.date_tv);
            viewHolder.tempView = convertView.findViewById(R.id.tp_tv);
            viewHolder.temp2View = convertView.findViewById(R.id.tp2_tv);
            viewHolder.doView = convertView.findViewById(R.id.ry_tv);
            viewHolder.do2View = convertView.findViewById(R.id.ry2_tv);
            viewHolder.phView = convertView.findViewById(R.id.ph_tv);
            viewHolder.ph2View = convertView.findViewById(R.id.ph2_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DtuDataHistoryListItem item = getItem(position);

        viewHolder.dateView.setText(item.getDate());

        viewHolder.tempView.setText(buildSpannableText(parent.getContext().getString(R.string.dtu_env_temp_title), item.getTp(), "%.2f℃"));
        viewHolder.temp2View.setText(buildSpannableText(parent.getContext().getString(R.string.dtu_env_temp2_title), item.getTp2(), "%.2f℃"));

        viewHolder.doView.setText(buildSpannableText(parent.getContext().getString(R.string.dtu_env_do_title), item.getRy(), "%.2fmg/L"));
        viewHolder.do2View.setText(buildSpannableText(parent.getContext().getString(R.string.dtu_env_do2_title), item.getRy2(), "%.2fmg/L"));

        viewHolder.phView.setText(buildSpannableText(parent.getContext().getString(R.string.dtu_env_ph_title), item.getPh(), "%.2f"));
        viewHolder.ph2View.setText(buildSpannableText(parent.getContext().getString(R.string.dtu_env_ph2_title), item.getPh2(), "%.2f"));

        return convertView;
    }

    /**
     * Returns null when the title is empty. Otherwise the value is formatted first and the title
     * follows a line break, so the title always fills the last content.length() characters of the
     * text.
     */
    private SpannableString buildSpannableText(String content, Float ret, String format) {
        SpannableString spannableString = null;
        if (!StringUtils.isEmpty(content)) {
            // A null reading is printed as zero, and Locale.CHINA fixes the decimal separator as a
            // point. For example, 25.5 with "%.2f℃" becomes "25.50℃", followed by the newline and
            // the title.
            spannableString = new SpannableString(String.format(Locale.CHINA, format + "\n" + content, ret == null ? 0 : ret));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.white));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            // Both spans cover only the trailing title, making it white and 0.8 times the size.
            // The value line keeps the text view's own style.
            spannableString.setSpan(colorSpan, spannableString.length() - content.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan, spannableString.length() - content.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Holds one row's views, so getView looks them up once per inflated row.
     */
    static class ViewHolder {

        TextView dateView;

        TextView tempView;

        TextView temp2View;

        TextView doView;

        TextView do2View;

        TextView phView;

        TextView ph2View;
    }
}
