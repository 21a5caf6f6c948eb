package com.xuexiang.xui.widget.dialog.bottomsheet;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for XUI's BottomSheetItemView (library not served here): an icon over a text; its tag is the item's tag. */
public class BottomSheetItemView extends LinearLayout {

    public BottomSheetItemView(Context context, int iconRes, CharSequence text, Object tag) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        TextView title = new TextView(context);
        title.setText(text);
        addView(icon);
        addView(title);
        setTag(tag);
    }
}
