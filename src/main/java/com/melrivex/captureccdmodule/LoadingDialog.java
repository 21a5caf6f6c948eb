/*
 * A loading dialog that shows the loading_dialog layout, cannot be cancelled by the back key, and
 * leaves the screen behind it undimmed. When a key listener is supplied at construction, it gets
 * the dialog's key events.
 */
package com.melrivex.captureccdmodule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * 加载中提示对话框（不可取消、背景不变暗）
 */
public class LoadingDialog extends Dialog {
    /**
     * Optional. When it is null, onCreate installs no key listener. The back key then does nothing
     * while the dialog is showing, because the dialog is not cancelable.
     */
    private OnKeyListener keyListener;

    public LoadingDialog(Context context, OnKeyListener keyListener) {
        this(context, R.style.CustomProgressDialog, keyListener);
    }

    public LoadingDialog(Context context, int theme, OnKeyListener keyListener) {
        super(context, theme);
        this.keyListener = keyListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loading_dialog);
        setCancelable(false);
        // 背景不变暗
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0f;
        window.setAttributes(lp);

        // The listener is attached in onCreate, so it takes effect the first time the dialog is
        // shown.
        if (keyListener != null)
            this.setOnKeyListener(keyListener);
    }

}
