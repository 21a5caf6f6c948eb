package com.xuexiang.xui.widget.dialog.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's BottomSheet (library not served here): a dialog at the bottom of the screen
 * holding a grid or a list of items; a tapped item is handed to the builder's listener.
 */
public class BottomSheet extends Dialog {

    public BottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void setContent(View content) {
        content.setBackgroundColor(0xFFFFFFFF);
        setContentView(content);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /** Builds a sheet with a row of icon items. */
    public static class BottomGridSheetBuilder {
        private final Context mContext;
        private final List<BottomSheetItemView> mItems = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public BottomGridSheetBuilder(Context context) {
            mContext = context;
        }

        /**
         * The style argument is ignored in this stub, so every item goes into the single row. In
         * XUI, the style picks whether the item goes into the first or the second line of the
         * grid.
         */
        public BottomGridSheetBuilder addItem(int iconRes, CharSequence text, Object tag, int style) {
            mItems.add(new BottomSheetItemView(mContext, iconRes, text, tag));
            return this;
        }

        public BottomGridSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public BottomSheet build() {
            BottomSheet sheet = new BottomSheet(mContext);
            LinearLayout row = new LinearLayout(mContext);
            for (BottomSheetItemView item : mItems) {
                item.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClick(sheet, item);
                    }
                });
                row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            sheet.setContent(row);
            return sheet;
        }

        /** Called with the tapped item. */
        public interface OnSheetItemClickListener {
            void onClick(BottomSheet dialog, BottomSheetItemView itemView);
        }
    }

    /** Builds a sheet with a list of text items. */
    public static class BottomListSheetBuilder {
        private final Context mContext;
        private final List<String> mItems = new ArrayList<>();
        private boolean mCenter;
        private OnSheetItemClickListener mListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        /** The text is also its tag. */
        public BottomListSheetBuilder addItem(String text) {
            mItems.add(text);
            return this;
        }

        public BottomListSheetBuilder setIsCenter(boolean center) {
            mCenter = center;
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public BottomSheet build() {
            BottomSheet sheet = new BottomSheet(mContext);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
            for (int i = 0; i < mItems.size(); i++) {
                TextView item = new TextView(mContext);
                item.setText(mItems.get(i));
                item.setPadding(pad, pad, pad, pad);
                item.setGravity(mCenter ? Gravity.CENTER : Gravity.START);
                final int position = i;
                item.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClick(sheet, v, position, mItems.get(position));
                    }
                });
                list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            sheet.setContent(list);
            return sheet;
        }

        /** Called with the tapped item, its position and tag. */
        public interface OnSheetItemClickListener {
            void onClick(BottomSheet dialog, View itemView, int position, String tag);
        }
    }
}
