package com.xuexiang.xui.widget.guidview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's GuideCaseView (library not served here): a dimmed layer over the activity with
 * a guide text, closed by a tap; with a show-once id it appears only the first time.
 */
public class GuideCaseView extends FrameLayout {

    private static final String PREFS = "GuideCaseView";

    private final Activity mActivity;
    private final String mShowOnceId;

    GuideCaseView(Builder b) {
        super(b.activity);
        mActivity = b.activity;
        mShowOnceId = b.showOnceId;
        setBackgroundColor(0xAA000000);
        TextView title = new TextView(b.activity);
        title.setText(b.title);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(18);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> hide());
    }

    public void show() {
        SharedPreferences prefs = mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (mShowOnceId != null) {
            if (prefs.getBoolean(mShowOnceId, false)) {
                return;
            }
            prefs.edit().putBoolean(mShowOnceId, true).apply();
        }
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        ((ViewGroup) getParent()).removeView(this);
    }

    /** Builds the guide. */
    public static class Builder {
        final Activity activity;
        String title;
        View focusView;
        String showOnceId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * The focus view is stored but never used, so no highlighted cut-out is drawn around it,
         * unlike XUI's GuideCaseView, which marks that view.
         */
        public Builder focusOn(View view) {
            this.focusView = view;
            return this;
        }

        public Builder showOnce(String id) {
            this.showOnceId = id;
            return this;
        }

        public GuideCaseView build() {
            return new GuideCaseView(this);
        }
    }
}
