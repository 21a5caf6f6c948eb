package me.samlss.broccoli;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for Broccoli's PlaceholderParameter (library not served here): a view and the drawable
 * shown over it while it is a placeholder (a light grey block unless another is set).
 */
public class PlaceholderParameter {

    static final int DEFAULT_COLOR = 0xFFDDDDDD;

    private final View view;
    private final Drawable drawable;

    private PlaceholderParameter(View view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    public View getView() {
        return view;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public static class Builder {
        private View view;
        private Drawable drawable;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder setColor(int color) {
            this.drawable = new ColorDrawable(color);
            return this;
        }

        public PlaceholderParameter build() {
            return new PlaceholderParameter(view, drawable != null ? drawable : new ColorDrawable(DEFAULT_COLOR));
        }
    }
}
