/*
 * Shows a modal dialog holding an editable drop-down field and reports the field's text to one
 * listener. A Builder collects the title, colours, button labels, items, hint, initial text and
 * listener, and build() passes it to the constructor. The constructor creates the MaterialDialog
 * from the spinner layout, then finds the spinner inside it and fills it. Text is reported when
 * the positive button is pressed or when a drop-down item is tapped, and a tap also closes the
 * dialog; each path hides the soft keyboard first.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.melrivex.joinxutil.util.common.StringUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.customspinner.CustomEditSpinner;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class EditSpinnerDialog {
    private MaterialDialog materialDialog;

    private CustomEditSpinner editSpinner;

    private OnEditListener editListener;

    /**
     * Builder values are read only here, so setter calls on the builder after build() do not
     * affect this dialog.
     */
    public EditSpinnerDialog(Builder builder) {
        this.editListener = builder.editListener;

        materialDialog = new MaterialDialog.Builder(builder.context)
                .iconRes(builder.iconRes)
                .title(builder.title)
                .titleColorRes(builder.titleColor)
                .customView(R.layout.layout_dialog_spinner, false)
                .negativeText(builder.negativeText)
                .negativeColorRes(builder.hintColor)
                .positiveText(builder.positiveText)
                .positiveColorRes(builder.positiveColor)
                .onPositive((dialog, which) -> onPositiveClick(dialog, which))
                .onNegative((dialog, which) -> onNegativeClick(dialog, which))
                .cancelable(builder.cancelable)
                .build();

        // The spinner exists only after build() inflates the custom layout, so it is looked up
        // afterwards; without an editSpinner view in that layout the next line throws a
        // NullPointerException.
        editSpinner = materialDialog.findViewById(R.id.editSpinner);
        editSpinner.setPopupWidth(builder.popupWidth);
        editSpinner.setOnItemClickListener((parent, view, position, id) -> onItemSelected(parent, view, position, id));
        // Items are optional; when they are null, setItems is not called at all.
        if (builder.items != null)
            editSpinner.setItems(builder.items);
        // The placeholder prompt is not taken over as the current text
        if (!StringUtils.isEmpty(builder.text) && !builder.text.equals("请选择"))
            editSpinner.setText(builder.text);
        // The hint is applied only when StringUtils reports it as non-empty, otherwise the
        // layout's own hint stays.
        if (!StringUtils.isEmpty(builder.hint)) {
            editSpinner.setHint(builder.hint);
        }
    }

    /**
     * Hides the keyboard, then hands the spinner's current text, typed or picked, to the listener;
     * with no listener the press only hides the keyboard.
     */
    private void onPositiveClick(MaterialDialog dialog, DialogAction which) {
        KeyboardUtils.hideSoftInput(editSpinner);
        if (editListener != null) {
            editListener.onEdit(editSpinner.getText());
        }
    }

    private void onNegativeClick(MaterialDialog dialog, DialogAction which) {
        KeyboardUtils.hideSoftInput(editSpinner);
    }

    /**
     * Tapping a list entry reports the spinner's text at that moment and closes the dialog, so the
     * positive button is not needed for this path.
     */
    private void onItemSelected(AdapterView parent, View view, int position, long id) {
        KeyboardUtils.hideSoftInput(editSpinner);
        if (editListener != null) {
            editListener.onEdit(editSpinner.getText());
        }
        dismiss();
    }

    /**
     * Returns this so calls can be chained, as buildAndShow does.
     */
    public EditSpinnerDialog show() {
        if (materialDialog != null) {
            materialDialog.show();
        }
        return this;
    }

    public EditSpinnerDialog dismiss() {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
        return this;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public interface OnEditListener {
        void onEdit(String value);
    }

    /**
     * Defaults give a tip icon, a fixed title, fixed button labels and blue title and positive
     * colours; cancelable starts false and no setter here changes it.
     */
    public static class Builder {
        @DrawableRes
        int iconRes = R.drawable.icon_tip;
        String title = "标题";
        @ColorRes
        int titleColor = R.color.text_color_blue;

        String[] items;
        String hint;
        String text;

        String negativeText = "取消";
        @DimenRes
        int contentSize = R.dimen.text_content_size;
        @ColorRes
        int hintColor = R.color.text_color_hint;
        String positiveText = "确定";
        @DimenRes
        int titleSize = R.dimen.text_content_size;
        @ColorRes
        int positiveColor = R.color.text_color_blue;

        OnEditListener editListener;

        boolean cancelable = false;
        Context context;
        int popupWidth;

        /**
         * Screen type 3 gives a popup width of 400, type 2 gives 300 and any other value gives
         * 200; the number goes to setPopupWidth unchanged.
         */
        public Builder(Context context) {
            this.context = context;
            // Popup width depends on the screen type reported by XUI
            if (XUI.getScreenType() == 3) {
                this.popupWidth = 400;
            } else if (XUI.getScreenType() == 2) {
                this.popupWidth = 300;
            } else {
                this.popupWidth = 200;
            }

        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }
        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setEditListener(OnEditListener editListener) {
            this.editListener = editListener;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values.
         */
        public EditSpinnerDialog build() {
            return new EditSpinnerDialog(this);
        }

        public EditSpinnerDialog buildAndShow() {
            return build().show();
        }
    }
}
