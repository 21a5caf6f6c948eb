/*
 * Contract for magazine list rows: each row reports its view type as a RowType ordinal, builds its
 * own view and may carry an Article.
 */
package com.melrivex.zgsc.fragment.magazine;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;

import com.melrivex.zgsc.rxhttp.entity.Article;

public interface IMagazineArticleListViewItem {
    /**
     * One static array shared by every implementation.
     */
    final static SparseBooleanArray selection = new SparseBooleanArray();

    int getViewType();

    View getView(LayoutInflater inflater, View convertView, int position);

    public Article getArticle();

    public enum RowType {
        LIST_ITEM, HEADER_ITEM, SUB_HEADER_ITEM, PRIZE_HEADER_ITEM
    }
}
