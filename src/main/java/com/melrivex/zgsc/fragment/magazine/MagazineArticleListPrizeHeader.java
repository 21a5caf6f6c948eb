package com.melrivex.zgsc.fragment.magazine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.rxhttp.entity.Article;

/**
 * Row item for a prize section title; it has its own view type, so a recycled convertView always
 * comes from a prize header row.
 */
class MagazineArticleListPrizeHeader implements IMagazineArticleListViewItem {

    private String text;

    public MagazineArticleListPrizeHeader(String text) {
        this.text = text;
    }

    @Override
    public int getViewType() {
        return RowType.PRIZE_HEADER_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int parent) {
        if (convertView == null) {
            // Inflated without a parent, so layout params from the root of the layout file are not
            // applied.
            convertView = inflater.inflate(R.layout.magazine_list_prize_header, null);
        }
        // The layout must contain a TextView with id separator, or setText throws on null.
        TextView textView = convertView.findViewById(R.id.separator);
        textView.setText(text);
        return convertView;
    }

    @Override
    public Article getArticle() {
        return null;
    }
}
