package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Broccoli (library not served here): {@code addPlaceholder} / {@code addPlaceholders}
 * add placeholders, {@code show()} shows them (each view's background becomes the placeholder block
 * and its text is hidden), {@code removeAllPlaceholders()} removes them all and gives each view back
 * its background and text colour.
 */
public class Broccoli {

    private final Map<View, PlaceholderParameter> placeholders = new LinkedHashMap<>();
    private final Map<View, Drawable> savedBackgrounds = new LinkedHashMap<>();
    private final Map<View, Integer> savedTextColors = new LinkedHashMap<>();

    public Broccoli addPlaceholder(PlaceholderParameter parameter) {
        if (parameter != null && parameter.getView() != null) {
            placeholders.put(parameter.getView(), parameter);
        }
        return this;
    }

    public Broccoli addPlaceholders(View... views) {
        for (View v : views) {
            if (v != null) addPlaceholder(new PlaceholderParameter.Builder().setView(v).build());
        }
        return this;
    }

    public void show() {
        for (PlaceholderParameter p : placeholders.values()) {
            View v = p.getView();
            if (!savedBackgrounds.containsKey(v)) {
                savedBackgrounds.put(v, v.getBackground());
                if (v instanceof TextView) {
                    savedTextColors.put(v, ((TextView) v).getCurrentTextColor());
                    ((TextView) v).setTextColor(0);
                }
            }
            v.setBackground(p.getDrawable());
        }
    }

    public void removeAllPlaceholders() {
        for (Map.Entry<View, Drawable> e : savedBackgrounds.entrySet()) {
            e.getKey().setBackground(e.getValue());
            Integer color = savedTextColors.get(e.getKey());
            if (color != null) ((TextView) e.getKey()).setTextColor(color);
        }
        savedBackgrounds.clear();
        savedTextColors.clear();
        placeholders.clear();
    }
}
