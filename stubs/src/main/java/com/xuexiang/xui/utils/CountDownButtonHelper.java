package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Stand-in for XUI's CountDownButtonHelper (library not served here): disables the button and
 * counts the seconds down on it, telling the listener each second and at the end.
 * Obfuscated names as the callers use them.
 */
public class CountDownButtonHelper {

    private final TextView mButton;
    private final int mCountDownTime;
    private CountDownTimer mTimer;
    private OnCountDownListener mListener;

    public CountDownButtonHelper(TextView button, int countDownTime) {
        mButton = button;
        mCountDownTime = countDownTime;
    }

    /** setOnCountDownListener */
    public CountDownButtonHelper a(OnCountDownListener listener) {
        mListener = listener;
        return this;
    }

    /** start */
    public void a() {
        mButton.setEnabled(false);
        mTimer = new CountDownTimer(mCountDownTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int left = (int) ((millisUntilFinished + 999) / 1000);
                if (mListener != null) {
                    mListener.a(left);
                } else {
                    mButton.setText(left + "s");
                }
            }

            @Override
            public void onFinish() {
                mButton.setEnabled(true);
                if (mListener != null) {
                    mListener.a();
                }
            }
        }.start();
    }

    /** recycle: stops the count. */
    public void c() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mButton.setEnabled(true);
    }

    /** Count callbacks: a(seconds left) each second, a() at the end. */
    public interface OnCountDownListener {
        void a(int time);

        void a();
    }
}
