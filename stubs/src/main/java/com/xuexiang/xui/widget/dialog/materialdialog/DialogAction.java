package com.xuexiang.xui.widget.dialog.materialdialog;

/** Stand-in for XUI's MaterialDialog DialogAction (library not served here): which button was pressed. */
public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
