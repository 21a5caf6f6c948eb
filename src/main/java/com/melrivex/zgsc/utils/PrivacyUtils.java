/*
 * Shows the agreement and privacy prompt as a blocking dialog. Only the agree choice is passed
 * back to the caller; disagreeing ends the activity.
 */
package com.melrivex.zgsc.utils;

import android.app.Activity;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * 隐私政策提示
 */
public final class PrivacyUtils {
    private PrivacyUtils() {
    }

    /**
     * 首次打开时提示用户协议与隐私政策：同意交给onAgree，不同意则关闭界面
     */
    public static void showPrivacyDialog(Activity activity, MaterialDialog.SingleButtonCallback onAgree) {
        // The dialog is not cancelable, so back presses and outside taps do not close it and the
        // user has to pick one of the two buttons.
        new MaterialDialog.Builder(activity)
                .title(activity.getString(R.string.privacy_title))
                .content(activity.getString(R.string.privacy_content))
                .positiveText(activity.getString(R.string.privacy_agree))
                .negativeText(activity.getString(R.string.privacy_disagree))
                .onPositive(onAgree)
                .onNegative((dialog, which) -> {
                    // Dismissing first means the dialog is not left attached to the window that
                    // finish is about to close.
                    dialog.dismiss();
                    activity.finish();
                })
                .cancelable(false)
                .show();
    }
}
