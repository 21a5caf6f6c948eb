/*
 * Loads the articles of one magazine and shows them in a ListView of headers, sub-headers, prize
 * headers and article rows. magazineId and magazineTitle are filled from the fragment arguments
 * through XRouter. Pull-to-refresh, which also starts once on open, calls loadArticles. That
 * method turns each Article into a row by its title type, puts the rows into the items list that
 * backs the adapter, and then notifies the adapter. Tapping an article row opens the page at
 * Url.BaseMagazineViewUrl plus the article id; tapping any other row shows a toast.
 */
package com.melrivex.zgsc.fragment.magazine;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.Url;
import com.melrivex.zgsc.rxhttp.entity.Article;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.Utils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 杂志文章列表
 */
@Page(name = "杂志列表")
public class MagazineArticleListFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @AutoWired
    String magazineId;
    @AutoWired
    String magazineTitle;

    private String tag = getClass().getSimpleName();

    private MagazineArticleListAdapter listAdapter = null;
    /**
     * The same list object is handed to the adapter, so it is changed in place and the adapter is
     * notified rather than replaced.
     */
    private ArrayList<IMagazineArticleListViewItem> items = new ArrayList<>();

    private ArrayList<Article> articles = new ArrayList<>();//所有文章

    /**
     * Blocks overlapping requests. It is set when a request starts and cleared in onComplete or
     * ERROR_ID.
     */
    private boolean loading = false;

    @Override
    protected void initArguments() {
        // Fills magazineId and magazineTitle, which the title setup and the request read later.
        XRouter.getInstance().inject(this);
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_magazine));
        // The title only changes when a non-empty magazineTitle was passed.
        if (!StringUtils.isEmpty(magazineTitle))
            titleBar.setTitle(magazineTitle);
        listAdapter = new MagazineArticleListAdapter(getContext(), items);
        mListView.setAdapter(listAdapter);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadArticles();
            }
        });
        mListView.setOnItemClickListener((parent, itemView, position, id) -> onItemClick(parent, itemView, position, id));
        refreshLayout.autoRefresh();
    }

    private void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        IMagazineArticleListViewItem item = items.get(position);
        // Only LIST_ITEM rows carry an Article, and buildItems only makes one when the id is
        // non-null, so the id is there. Header rows return null from getArticle, so they get the
        // toast instead.
        if (item.getViewType() == IMagazineArticleListViewItem.RowType.LIST_ITEM.ordinal()) {
            Log.e("debug_tag", "BaseMagazineViewUrl:" + Url.BaseMagazineViewUrl + item.getArticle().getId());
            Utils.openUrl(getContext(), Url.BaseMagazineViewUrl + item.getArticle().getId());
        } else {
            XToastUtils.toast("暂无浏览网页");
        }

    }


    private void loadArticles() {
        // A refresh while a request is running does nothing here; the running request finishes the
        // refresh indicator when it ends.
        if (!loading) {
            loading = true;
            // RxLife.asOnMain delivers the callbacks on the main thread and ties the subscription
            // to this fragment's lifecycle.
            HttpWrapper.getMagazineArticleList(magazineId).as(RxLife.asOnMain(this))
                    .subscribe(new RWObserver() {
                        @Override
                        public void SUCCESS(Object data) {
                            List<Article> articles = (List) data;
                            showArticles(articles);
                        }

                        @Override
                        public void ERROR_ID(String info) {
                            multipleStatusView.showError();
                            loading = false;
                            refreshLayout.finishRefresh();
                            XToastUtils.toast(info);
                        }

                        // An empty result shows the empty view but leaves the earlier rows in
                        // items.
                        private void showArticles(List<Article> articles) {
                            if (!ListUtils.isEmpty(articles)) {
                                multipleStatusView.showContent();
                                items.clear();
                                items.addAll(buildItems(articles));
                            } else {
                                multipleStatusView.showEmpty();
                            }
                        }

                        @Override
                        public void onComplete() {
                            loading = false;
                            listAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                    });

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine_articles;
    }

    /**
     * Maps each Article to at most one row by its numeric titleType: blank counts as 0 (header), 1
     * is a sub-header, 2 an article row, 3 a prize header, and other values are skipped. For
     * example, titleTypes "", "1", "2" give a header, a sub-header and an article row. A
     * non-numeric titleType throws NumberFormatException, which is caught below, so rows built
     * before it are kept and the rest are dropped.
     */
    private ArrayList<IMagazineArticleListViewItem> buildItems(List<Article> articles) {
        // This local list hides the items field; the caller copies its result into the field.
        ArrayList<IMagazineArticleListViewItem> items = new ArrayList<>();
        try {
            if (!ListUtils.isEmpty(articles)) {
                for (int i = 0, m = articles.size(); i < m; i++) {
                    Article a = articles.get(i);
                    int titleType = 0;
                    if (!StringUtils.isBlank(a.getTitleType())) {
                        titleType = Integer.parseInt(a.getTitleType());
                    }
                    switch (titleType) {
                        case 0:
                            items.add(new MagazineArticleListHeader(a.getTitle()));
                            break;
                        case 1:
                            items.add(new MagazineArticleListSubHeader(a.getTitle()));
                            break;
                        case 2:
                            // Article rows need a non-null id because a click builds the URL from
                            // it; articles without one get no row.
                            if (a != null && a.getId() != null) {
                                items.add(new MagazineArticleListItem(a.getTitle(), a));
                                // this. picks the field, because the parameter named articles
                                // hides it.
                                this.articles.add(a);
                            }
                            break;
                        case 3:
                            items.add(new MagazineArticleListPrizeHeader(a.getTitle()));
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return items;
    }


}
