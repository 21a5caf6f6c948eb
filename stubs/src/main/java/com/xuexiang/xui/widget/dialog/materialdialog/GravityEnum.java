package com.xuexiang.xui.widget.dialog.materialdialog;

import android.view.Gravity;

/** Stand-in for XUI's MaterialDialog GravityEnum (library not served here): the title's alignment. */
public enum GravityEnum {
    START(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), END(Gravity.END);

    final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
