/*
 * Builds its two children in code: an EditText that takes all spare width, and a "▼" label.
 * Tapping the label shows a modal ListPopupWindow anchored to the whole row. Picking an entry
 * writes String.valueOf of that entry into the text, closes the list, and then forwards the same
 * click to the optional listener. getText reads back whatever was typed or picked.
 */
package com.melrivex.zgsc.widget.customspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

/**
 * An editable text with a drop-down list: the value can be typed, or picked from the items
 * (tap the arrow), which puts the item into the text.
 */
public class CustomEditSpinner extends LinearLayout {

    private final EditText editText;
    private final ListPopupWindow popup;
    private AdapterView.OnItemClickListener itemClickListener;

    public CustomEditSpinner(Context context) {
        this(context, null);
    }

    public CustomEditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        // Width 0 with weight 1 gives the field all the width the arrow does not need.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText("▼");
        // The padding is in raw pixels, not dp.
        arrow.setPadding(16, 16, 16, 16);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        popup = new ListPopupWindow(context);
        // Anchored to the whole row, so the list drops below both the field and the arrow.
        popup.setAnchorView(this);
        // A modal popup receives all touch and key input, and a touch outside it dismisses it.
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // The text is set before the listener runs, so the listener already sees the picked
            // value through getText.
            editText.setText(String.valueOf(parent.getItemAtPosition(position)));
            popup.dismiss();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, view, position, id);
            }
        });
        arrow.setOnClickListener(v -> popup.show());
    }

    public void setItems(String[] items) {
        // Each call installs a new adapter, replacing the whole list.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
    }

    public void setPopupWidth(int width) {
        popup.setWidth(width);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public String getText() {
        return editText.getText().toString();
    }
}
