package com.melrivex.captureccdmodule.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Field;

public class DialogUtils {
    private static final String TAG = "DialogUtils";
    /**
     * set the dialog's internal showing flag via reflection; dismisses the dialog when set to true
     *
     * @param dialog dialog to change
     * @param show   value of the showing flag
     */
    public static void setDialogShowing(DialogInterface dialog, boolean show) {
        Field field;
        try {
            // mShowing is looked up two superclasses above the dialog's own class; any failure,
            // such as a different hierarchy, is silently ignored.
            field = dialog.getClass().getSuperclass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, show);
            // Dialog.dismiss returns early while mShowing is false, so false keeps the dialog on
            // screen through later dismiss calls.
            if (show) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * build a custom dialog
     *
     * @param context      <tt>Context</tt>
     * @param resId        string resource id of the dialog message
     * @param contentView  dialog view
     * @param isCancelable if the dialog is cancelable
     * @return builder of the dialog, or null if context is null
     */
    public static AlertDialog.Builder buildDialog(Context context, @StringRes int resId, View contentView, boolean isCancelable) {
        AlertDialog.Builder builder = null;
        if (context != null) {
            // The string is resolved here; a null context gives a null builder, so callers must
            // check.
            builder = buildDialog(context, context.getString(resId), contentView, isCancelable);
        }
        return builder;
    }

    public static AlertDialog.Builder buildDialog(Context context, String title, View contentView, boolean isCancelable) {
        AlertDialog.Builder builder = null;
        if (context != null) {
            builder = new AlertDialog.Builder(context).setCancelable(isCancelable);
            // if a message is given, show it
            if (!Utils.isEmpty(title)) {
                builder.setMessage(title);
            }
            if (contentView != null) {
                builder.setView(contentView);
            }
        }
        return builder;
    }

    /**
     * Dismisses the dialog whichever button was clicked.
     */
    static final class FirstDismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Dismisses the dialog whichever button was clicked.
     */
    static final class SecondDismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Dismisses the dialog whichever button was clicked.
     */
    static final class ThirdDismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }
}
