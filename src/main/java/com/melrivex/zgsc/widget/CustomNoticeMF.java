package com.melrivex.zgsc.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.rxhttp.entity.NoticeEntity;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;

/**
 * 首页公告跑马灯：每条公告一行标题
 */
public class CustomNoticeMF extends MarqueeFactory<TextView, NoticeEntity> {

    public CustomNoticeMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(NoticeEntity data) {
        TextView textView = new TextView(mContext);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        textView.setText(data.getTitle());
        return textView;
    }
}
