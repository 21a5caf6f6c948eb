package com.hyphenate.easeui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for EaseUI's confirm dialog: title, message, OK and (optionally) cancel, answered to the user object. */
public class EaseAlertDialog extends AlertDialog {
    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }

    public EaseAlertDialog(Context context, int titleRes, int msgRes, Bundle bundle, AlertDialogUser user, boolean showCancel) {
        this(context, context.getString(titleRes), context.getString(msgRes), bundle, user, showCancel);
    }

    public EaseAlertDialog(Context context, String title, String msg, final Bundle bundle, final AlertDialogUser user, boolean showCancel) {
        super(context);
        if (title != null) {
            setTitle(title);
        }
        setMessage(msg);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (user != null) {
                user.onResult(true, bundle);
            }
        });
        if (showCancel) {
            setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> {
                if (user != null) {
                    user.onResult(false, bundle);
                }
            });
        }
    }
}
