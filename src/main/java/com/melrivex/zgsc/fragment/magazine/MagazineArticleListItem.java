/*
 * Article row that shows the title and, when there is one, the author below it. It keeps the
 * Article so the fragment can open the article's page when the row is tapped.
 */
package com.melrivex.zgsc.fragment.magazine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.rxhttp.entity.Article;
import com.melrivex.zgsc.utils.StringUtils;

public class MagazineArticleListItem implements IMagazineArticleListViewItem {
    private String title;
    private Article article;

    public MagazineArticleListItem(String title, Article article) {
        this.title = title;
        this.article = article;
    }

    @Override
    public int getViewType() {
        return RowType.LIST_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        View view;

        if (convertView == null) {
            // A reused convertView comes from another LIST_ITEM row, so it has the same two
            // TextViews.
            view = (View) inflater.inflate(R.layout.list_item_with_sub_txt, null);
        } else {
            view = convertView;
        }


        TextView txtTitle = (TextView) view.findViewById(R.id.list_content);
        TextView txtAuthor = (TextView) view.findViewById(R.id.list_sub_content);

        txtTitle.setText(title);

        // Visibility is set in both branches because the view may be reused. For example, a view
        // that showed an author must be hidden again when it is reused for an article with none.
        if (article != null && !StringUtils.isEmpty(article.getAuthor())) {
            txtAuthor.setVisibility(View.VISIBLE);
            txtAuthor.setText(article.getAuthor());
        } else {
            txtAuthor.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public Article getArticle() {
        return article;
    }
}
