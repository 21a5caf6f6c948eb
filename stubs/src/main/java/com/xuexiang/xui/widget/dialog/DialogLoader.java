package com.xuexiang.xui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * Stand-in for XUI's DialogLoader (library not served here): shows tip, confirm and single-choice
 * dialogs (a {@link MaterialDialog}) and hands the buttons to the given listeners with
 * DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE, a picked item with its index.
 */
public class DialogLoader {

    /**
     * This stub always builds a MaterialDialog; XUI's DialogLoader shows its dialogs through a
     * replaceable strategy, which is MaterialDialog only by default.
     */
    private static final DialogLoader INSTANCE = new DialogLoader();

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    private static MaterialDialog.SingleButtonCallback hand(DialogInterface.OnClickListener l) {
        return l == null ? null : (dialog, which) -> l.onClick(dialog,
                which == DialogAction.POSITIVE ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
    }

    public MaterialDialog showTipDialog(Context context, int iconRes, String title, String content, String submitText,
                            DialogInterface.OnClickListener submitListener) {
        return new MaterialDialog.Builder(context).iconRes(iconRes).title(title).content(content).positiveText(submitText)
                .onPositive(hand(submitListener)).show();
    }

    public MaterialDialog showTipDialog(Context context, String title, String content, String submitText) {
        return new MaterialDialog.Builder(context).title(title).content(content).positiveText(submitText).show();
    }

    public MaterialDialog showConfirmDialog(Context context, String title, String content, String submitText,
                            DialogInterface.OnClickListener submitListener, String cancelText,
                            DialogInterface.OnClickListener cancelListener) {
        return new MaterialDialog.Builder(context).title(title).content(content).positiveText(submitText).onPositive(hand(submitListener))
                .negativeText(cancelText).onNegative(hand(cancelListener)).show();
    }

    public MaterialDialog showConfirmDialog(Context context, String content, String submitText,
                            DialogInterface.OnClickListener submitListener, String cancelText,
                            DialogInterface.OnClickListener cancelListener) {
        return showConfirmDialog(context, null, content, submitText, submitListener, cancelText, cancelListener);
    }

    /**
     * The items as radio buttons, {@code selectedIndex} checked; picking an
     * item checks it and calls the listener with its index; both buttons close the dialog.
     */
    public MaterialDialog showSingleChoiceDialog(Context context, String title, String[] items, int selectedIndex,
                                                 DialogInterface.OnClickListener listener, String positiveText,
                                                 String negativeText) {
        RadioGroup group = new RadioGroup(context);
        MaterialDialog dialog = new MaterialDialog.Builder(context).title(title).customView(group, true)
                .positiveText(positiveText).negativeText(negativeText).build();
        for (int i = 0; i < items.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(i + 1);
            button.setText(items[i]);
            button.setChecked(i == selectedIndex);
            final int index = i;
            button.setOnClickListener(v -> listener.onClick(dialog, index));
            group.addView(button);
        }
        dialog.show();
        return dialog;
    }
}
