/*
 * Builds a new popup menu on every show: one TextView per menu text, stacked on white and dropped
 * from the anchor. Texts and ids are paired by index. A tap reports the view, its paired id and
 * its text to the PopClickEvent current at tap time. Only the latest popup is kept, and show
 * dismisses it first, so each instance has at most one menu open.
 */
package com.melrivex.zgsc.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 长按弹出的菜单：每项为 setMenuItems 的文字，点击回调 setMenuIds 中同位置的 id 和文字
 */
public class PopupUtils {

    private final Context context;
    /**
     * Both arrays start empty, so calling show before any setter builds an empty menu.
     */
    private String[] menuItems = new String[0];
    private int[] menuIds = new int[0];
    private PopClickEvent popClickEvent;
    private PopupWindow popupWindow;

    public PopupUtils(Context context) {
        this.context = context;
    }

    public void setMenuItems(String[] menuItems) {
        this.menuItems = menuItems;
    }

    public void setMenuIds(int[] menuIds) {
        this.menuIds = menuIds;
    }

    public void setPopClickEvent(PopClickEvent popClickEvent) {
        this.popClickEvent = popClickEvent;
    }

    public void show(View anchor) {
        // Closes the previous menu before the reference is replaced; otherwise that menu would
        // stay open and dismiss could no longer reach it.
        dismiss();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // 12 dp converted to pixels, and items get twice that on each side. At density 2 this is
        // 24 px vertically and 48 px horizontally.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        for (int i = 0; i < menuItems.length; i++) {
            // Ids are optional per position. With texts {"Copy", "Delete"} and ids {7}, "Copy"
            // reports 7 and "Delete" falls back to its index, 1. Extra ids are ignored.
            final int menuId = i < menuIds.length ? menuIds[i] : i;
            final String node = menuItems[i];
            TextView item = new TextView(context);
            item.setText(node);
            item.setTextColor(Color.BLACK);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(v -> {
                if (popClickEvent != null) {
                    // Tapping an item does not close the menu; the callback can call dismiss.
                    popClickEvent.onPopClick(v, menuId, node);
                }
            });
            layout.addView(item);
        }
        // The last argument makes the window focusable, so it takes key input such as back.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Drops from the anchor's bottom-left corner, shifted right by a third of its width and up
        // by half its height, so the menu overlaps the pressed view. A 300×100 anchor gives
        // offsets (100, -50).
        popupWindow.showAsDropDown(anchor, anchor.getWidth() / 3, -anchor.getHeight() / 2);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface PopClickEvent {
        void onPopClick(View v, int menuId, String node);
    }
}
