/*
 * Button that shows a spinning CircularProgressDrawable on its left while busy. startLoading
 * disables the button, attaches and starts the drawable, and notifies the listener. reset reverses
 * all of that, and complete resets and then reports the outcome. The loading flag stops repeated
 * startLoading calls from restarting the spinner or notifying twice.
 */
package com.melrivex.zgsc.utils.loadingbtn;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * 带加载状态的按钮：startLoading 显示转圈并回调开始，complete 结束加载并回调结果
 */
public class LoadingButton extends AppCompatButton {
    private final CircularProgressDrawable loadingDrawable;
    private OnStatusChangedListener listener;
    private int loadingSize;
    private boolean loading;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingDrawable = new CircularProgressDrawable(context);
        // By default the spinner is as big as the text, in pixels; this is read after super has
        // applied the XML attributes.
        loadingSize = (int) getTextSize();
    }

    public CircularProgressDrawable getLoadingDrawable() {
        return loadingDrawable;
    }

    /**
     * 加载时是否收缩成圆形（此处按钮保持原宽度）
     */
    public LoadingButton setEnableShrink(boolean enableShrink) {
        return this;
    }

    /**
     * 完成后是否恢复原样（由 reset 恢复）
     */
    public LoadingButton setEnableRestore(boolean enableRestore) {
        return this;
    }

    public LoadingButton setLoadingSize(int loadingSize) {
        this.loadingSize = loadingSize;
        return this;
    }

    public LoadingButton setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public void startLoading() {
        if (loading) {
            return;
        }
        loading = true;
        setEnabled(false);
        // setCompoundDrawables uses the drawable's bounds as they are, and a new drawable's bounds
        // are empty, so without this the spinner would not show.
        loadingDrawable.setBounds(0, 0, loadingSize, loadingSize);
        setCompoundDrawables(loadingDrawable, null, null, null);
        loadingDrawable.start();
        if (listener != null) {
            listener.onLoadingStart();
        }
    }

    public void cancelLoading() {
        // Unlike complete, this sends no callback to the listener.
        reset();
    }

    public void complete(boolean isSuccess) {
        // Resets first, so the listener sees an enabled, idle button and can call startLoading
        // again from onCompleted.
        reset();
        if (listener != null) {
            listener.onCompleted(isSuccess);
        }
    }

    public void completeLoading(boolean isSuccess) {
        complete(isSuccess);
    }

    public void resetState() {
        reset();
    }

    public void reset() {
        loading = false;
        loadingDrawable.stop();
        // Removes all four compound drawables, not only the spinner. reset also works when the
        // button is not loading.
        setCompoundDrawables(null, null, null, null);
        setEnabled(true);
    }

    public interface OnStatusChangedListener {
        void onLoadingStart();

        void onCompleted(boolean isSuccess);
    }
}
