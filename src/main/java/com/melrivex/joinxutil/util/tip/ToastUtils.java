/*
 * Shows toasts that use a custom inflated layout, all through one shared Toast instance. show
 * sends the call to the main thread when needed; display then builds the toast on first use, or
 * reuses it by replacing its text and duration, and shows it. showText and showResource are
 * short-duration shortcuts that pass through show, so every caller reaches display on the UI
 * thread. Because the one static toast is reused, a new message overwrites the text of a toast
 * already on screen instead of queueing a second one.
 */
package com.melrivex.joinxutil.util.tip;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.joinxutil.R;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.joinxutil.util.resource.ResUtils;

public final class ToastUtils {

    /**
     * Created lazily by the first display call and kept afterwards. It is only touched on the main
     * thread because show always switches there first.
     */
    private static Toast toast;

    /**
     * 显示Toast
     *
     * @param text     显示文本
     * @param duration Toast显示的时长
     */
    public static void show(final String text, final int duration) {
        // Toasts are created and shown on the main looper, so calls from worker threads are posted
        // to the UI thread. Text and duration are final so the Runnable can capture them.
        if (isMainThread()) {
            display(text, duration);
        } else {
            //在子线程中弹出吐司
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    display(text, duration);
                }
            });
        }
    }

    /**
     * 是否是主线程
     */
    private static boolean isMainThread() {
        //获取主线程的Looper
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 显示Toast
     *
     * @param text 显示文本
     */
    public static void showText(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     *
     * @param resId 显示文字的资源id
     */
    public static void showResource(int resId) {
        showText(ResUtils.getString(resId));
    }

    /**
     * 显示Toast
     *
     * @param text     显示文本
     * @param duration Toast显示的时长
     */
    private static void display(String text, int duration) {
        if (toast == null) {
            toast = createToast(XUtil.getContext(), text, duration);
        } else {
            // The reuse path assumes the view set in createToast still holds tv_info, because this
            // lookup has no null check, unlike the one in createToast.
            TextView tvInfo = (TextView) toast.getView().findViewById(R.id.tv_info);
            tvInfo.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * 构建Toast对象
     *
     * @param context  上下文
     * @param text     显示文本
     * @param duration Toast显示的时长
     * @return toast
     */
    private static Toast createToast(final Context context, final String text, final int duration) {
        View mView = LayoutInflater.from(context).inflate(R.layout.xutil_layout_toast, null);
        
        Toast toast = new Toast(context);
        toast.setView(mView);
        TextView tvInfo = (TextView) mView.findViewById(R.id.tv_info);
        if (tvInfo != null) {
            tvInfo.setText(text);
            if (tvInfo.getBackground() != null) {
                // An alpha of 100 out of 255 leaves the label's background about 39% opaque.
                tvInfo.getBackground().setAlpha(100);
            }
        }
        toast.setDuration(duration);

        return toast;
    }
}
