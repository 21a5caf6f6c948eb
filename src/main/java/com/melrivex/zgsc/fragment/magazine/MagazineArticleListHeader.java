/*
 * Section header row that shows only its title in the separator TextView of magazine_list_header.
 * It has no Article, so getArticle returns null and a tap on it in the fragment shows a toast.
 */
package com.melrivex.zgsc.fragment.magazine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.rxhttp.entity.Article;

public class MagazineArticleListHeader implements IMagazineArticleListViewItem {
    private String title;

    public MagazineArticleListHeader(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return RowType.HEADER_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        View view;

        if (convertView == null) {
            // With no parent passed, the root's layout params from the XML are not applied. A
            // given convertView is reused, since ListView only hands back views of this same type.
            view = (View) inflater.inflate(R.layout.magazine_list_header, null);
        } else {
            view = convertView;
        }

        TextView txtTitle = (TextView) view.findViewById(R.id.separator);
        txtTitle.setText(title);

        return view;
    }

    @Override
    public Article getArticle() {
        return null;
    }
}
