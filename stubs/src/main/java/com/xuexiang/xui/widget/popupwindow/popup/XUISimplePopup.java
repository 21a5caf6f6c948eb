package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xuexiang.xui.adapter.simple.AdapterItem;

/**
 * Stand-in for XUI's XUISimplePopup (library not served here): a popup list of items with their
 * icons under an anchor; a tapped item is handed to the listener and the popup closes.
 */
public class XUISimplePopup<T extends AdapterItem> extends PopupWindow {

    private final ListView mListView;
    private final ArrayAdapter<T> mAdapter;

    public XUISimplePopup(Context context, T[] items) {
        super(context);
        mListView = new ListView(context);
        mListView.setBackgroundColor(0xFFFFFFFF);
        mAdapter = new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                AdapterItem item = getItem(position);
                view.setText(item.getTitle());
                view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
                return view;
            }
        };
        mListView.setAdapter(mAdapter);
        setContentView(mListView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public XUISimplePopup<T> setOnPopupItemClickListener(OnPopupItemClickListener<T> listener) {
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            listener.onItemClick(mAdapter, mAdapter.getItem(position), position);
            dismiss();
        });
        return this;
    }

    public void showDown(View anchor) {
        showAsDropDown(anchor);
    }

    /** Called with the tapped item. */
    public interface OnPopupItemClickListener<T> {
        void onItemClick(ListAdapter adapter, T item, int position);
    }
}
