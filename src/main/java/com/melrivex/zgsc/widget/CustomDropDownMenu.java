package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.widget.spinner.DropDownMenu;

import java.util.List;

/**
 * A drop-down menu whose tab row ends in a "全部" (all) entry: tapping it closes the menu and calls
 * the listener given to setOnclickAllListener.
 */
public class CustomDropDownMenu extends DropDownMenu {

    private View.OnClickListener allListener;

    public CustomDropDownMenu(Context context) {
        super(context);
    }

    public CustomDropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDropDownMenu(String[] tabTexts, List<View> popupViews) {
        super.setDropDownMenu(tabTexts, popupViews);
        TextView all = new TextView(getContext());
        all.setText("全部");
        all.setGravity(Gravity.CENTER);
        all.setOnClickListener(v -> {
            closeMenu();
            if (allListener != null) {
                allListener.onClick(v);
            }
        });
        // The first child is the row of tab titles.
        ((ViewGroup) getChildAt(0)).addView(all, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setOnclickAllListener(View.OnClickListener listener) {
        this.allListener = listener;
    }
}
