/*
 * Supplies the views that a xuexiang marquee cycles through. MarqueeFactory calls
 * generateMarqueeItemView once for each NoticeEntity, and each call returns a new TextView that
 * holds that notice's title.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.melrivex.zgsc.rxhttp.entity.NoticeEntity;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;

/**
 * Marquee items of the home page's notice bar: one single-line title per notice.
 */
public class CustomNoticeMF extends MarqueeFactory<TextView, NoticeEntity> {

    public CustomNoticeMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(NoticeEntity data) {
        // mContext is inherited from MarqueeFactory.
        TextView textView = new TextView(mContext);
        textView.setSingleLine();
        // A title wider than the bar is cut off at its end with an ellipsis rather than wrapped.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(data.getTitle());
        return textView;
    }
}
