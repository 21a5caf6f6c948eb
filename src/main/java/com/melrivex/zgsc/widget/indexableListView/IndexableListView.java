/*
 * A ListView subclass that adds nothing; it only passes its layout constructor arguments to
 * ListView.
 */
package com.melrivex.zgsc.widget.indexableListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 带快速滚动索引的列表
 */
public class IndexableListView extends ListView {

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
