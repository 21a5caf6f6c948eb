package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for XUI's MaterialDialog (library not served here): a dialog built in code with an
 * optional icon and title, a text, a custom view and a negative and a positive button. A button
 * calls its callback, then closes the dialog.
 */
public class MaterialDialog extends Dialog {

    private final View mCustomView;
    private final TextView mPositiveButton;
    private final TextView mNegativeButton;

    protected MaterialDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context ctx = b.context;
        int pad = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setBackgroundColor(0xFFFFFFFF);
        if (b.title != null || b.iconRes != 0) {
            TextView title = new TextView(ctx);
            title.setText(b.title);
            title.setTextSize(18);
            title.setTextColor(b.titleColor);
            title.setGravity(b.titleGravity.gravity | Gravity.CENTER_VERTICAL);
            if (b.iconRes != 0) {
                Drawable icon = ContextCompat.getDrawable(ctx, b.iconRes);
                title.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                title.setCompoundDrawablePadding(pad / 2);
            }
            root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        }
        if (b.content != null) {
            TextView content = new TextView(ctx);
            content.setText(b.content);
            content.setTextColor(0xFF666666);
            content.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(content, new LinearLayout.LayoutParams(-1, -2));
        }
        // Content and a custom view can both be shown here, whereas XUI's builder throws
        // IllegalStateException when customView() is called while content is set.
        if (b.customLayout != 0 || b.customView != null) {
            mCustomView = b.customView != null ? b.customView : LayoutInflater.from(ctx).inflate(b.customLayout, root, false);
            if (b.wrapInScroll) {
                ScrollView scroll = new ScrollView(ctx);
                scroll.addView(mCustomView);
                root.addView(scroll, new LinearLayout.LayoutParams(-1, -2));
            } else {
                root.addView(mCustomView);
            }
        } else {
            mCustomView = null;
        }
        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setGravity(Gravity.END);
        mNegativeButton = button(buttons, b.negativeText, b.negativeColor, DialogAction.NEGATIVE, b.onNegative);
        mPositiveButton = button(buttons, b.positiveText, b.positiveColor, DialogAction.POSITIVE, b.onPositive);
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        setCancelable(b.cancelable);
    }

    private TextView button(LinearLayout parent, CharSequence text, int color, DialogAction which,
                            SingleButtonCallback callback) {
        if (text == null) {
            return null;
        }
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, which);
            }
            dismiss();
        });
        parent.addView(button);
        return button;
    }

    public View getCustomView() {
        return mCustomView;
    }

    /** The button for an action, or null when the dialog has none. */
    public View getActionButton(DialogAction which) {
        // NEUTRAL always gives null here, and so does an action whose text was never set; XUI's
        // dialog returns a button view for each of the three actions, hidden when the action has
        // no text.
        return which == DialogAction.POSITIVE ? mPositiveButton : which == DialogAction.NEGATIVE ? mNegativeButton : null;
    }

    /** Called when a button is pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** Collects the dialog's parts. */
    public static class Builder {
        protected final Context context;
        CharSequence title;
        CharSequence content;
        int iconRes;
        int titleColor = 0xFF333333;
        GravityEnum titleGravity = GravityEnum.START;
        int customLayout;
        View customView;
        boolean wrapInScroll;
        CharSequence positiveText;
        CharSequence negativeText;
        int positiveColor = 0xFF299EE3;
        int negativeColor = 0xFF999999;
        SingleButtonCallback onPositive;
        SingleButtonCallback onNegative;
        boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            this.titleColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScroll) {
            this.customLayout = layoutRes;
            this.wrapInScroll = wrapInScroll;
            return this;
        }

        public Builder customView(View view, boolean wrapInScroll) {
            this.customView = view;
            this.wrapInScroll = wrapInScroll;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            this.positiveColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            this.negativeColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        /** Builds and shows the dialog. */
        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
