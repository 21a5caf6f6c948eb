/*
 * A list row that shows a sub header line: it inflates magazine_list_sub_header only when no
 * recycled view is passed in, writes its text into the separator TextView, and has no article
 * behind it.
 */
package com.melrivex.zgsc.fragment.magazine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.rxhttp.entity.Article;

/**
 * 主标签副标题
 */
public class MagazineArticleListSubHeader implements IMagazineArticleListViewItem {

    private String text;

    public MagazineArticleListSubHeader(String text) {
        this.text = text;
    }

    @Override
    public int getViewType() {
        // getView reuses any non-null convertView and expects a separator TextView in it, so this
        // view type should map to this layout alone.
        return RowType.SUB_HEADER_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.magazine_list_sub_header, null);
        }
        TextView textView = convertView.findViewById(R.id.separator);
        textView.setText(text);
        return convertView;
    }

    @Override
    public Article getArticle() {
        // Header rows carry no article, so callers get null here.
        return null;
    }
}
