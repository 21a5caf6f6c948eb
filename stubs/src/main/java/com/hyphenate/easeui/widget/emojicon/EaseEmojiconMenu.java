package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for EaseUI's emoji panel: a grid of every emojicon of the groups, then a delete key. */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {
    private final List<EaseEmojicon> emojicons = new ArrayList<>();
    private final GridView grid;

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new GridView(context);
        grid.setNumColumns(7);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener == null) {
                return;
            }
            if (position == emojicons.size()) {
                listener.onDeleteImageClicked();
            } else {
                listener.onExpressionClicked(emojicons.get(position));
            }
        });
    }

    /**
     * This stub builds one grid of all groups, with no pages or group tabs as EaseUI's emoji panel
     * has.
     */
    public void init(List<EaseEmojiconGroupEntity> groups) {
        emojicons.clear();
        for (EaseEmojiconGroupEntity group : groups) {
            emojicons.addAll(group.getEmojiconList());
        }
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojicons.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < emojicons.size() ? emojicons.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView icon = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                int size = (int) (parent.getResources().getDisplayMetrics().density * 36);
                icon.setLayoutParams(new GridView.LayoutParams(size, size));
                icon.setImageResource(position < emojicons.size() ? emojicons.get(position).getIcon() : R.drawable.ease_delete_expression);
                return icon;
            }
        });
    }
}
