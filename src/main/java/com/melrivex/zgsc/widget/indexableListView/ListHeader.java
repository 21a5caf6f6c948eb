/*
 * A header row whose text is the letter and whose type is the HEADER_ITEM ordinal, 1.
 */
package com.melrivex.zgsc.widget.indexableListView;

/**
 * 索引列表的字母表头
 */
public class ListHeader extends IndexedListViewItem {

    public ListHeader(String letter) {
        super(letter);
    }

    @Override
    public int getRowType() {
        return RowType.HEADER_ITEM.ordinal();
    }
}
