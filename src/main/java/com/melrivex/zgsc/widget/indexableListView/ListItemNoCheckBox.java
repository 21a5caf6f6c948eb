/*
 * An entry row that carries its display text plus a string array. getData returns that array
 * exactly as given, and the row's type is the LIST_ITEM ordinal, 0.
 */
package com.melrivex.zgsc.widget.indexableListView;

/**
 * 索引列表的条目（名称及附带数据）
 */
public class ListItemNoCheckBox extends IndexedListViewItem {

    private final String[] data;

    public ListItemNoCheckBox(String text, String[] data) {
        super(text);
        this.data = data;
    }

    @Override
    public String[] getData() {
        return data;
    }

    @Override
    public int getRowType() {
        return RowType.LIST_ITEM.ordinal();
    }
}
