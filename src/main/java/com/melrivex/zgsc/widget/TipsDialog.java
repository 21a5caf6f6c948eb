/*
 * A plain Dialog with no content or behaviour of its own.
 */
package com.melrivex.zgsc.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 提示对话框
 */
public class TipsDialog extends Dialog {

    public TipsDialog(Context context) {
        super(context);
    }
}
