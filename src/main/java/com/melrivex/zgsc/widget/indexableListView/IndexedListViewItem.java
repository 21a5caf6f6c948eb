/*
 * Base class for the rows ContentAdapter shows. Each row holds display text, and subclasses give
 * their type as a RowType ordinal. getData returns an empty array unless overridden.
 */
package com.melrivex.zgsc.widget.indexableListView;

/**
 * 索引列表的一行：字母表头或条目
 */
public abstract class IndexedListViewItem {

    public enum RowType {
        LIST_ITEM, HEADER_ITEM
    }

    private final String text;

    protected IndexedListViewItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String[] getData() {
        return new String[0];
    }

    public abstract int getRowType();
}
