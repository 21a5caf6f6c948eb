/*
 * Shows one of two paged lists for the logged-in user, chosen by the "type" argument, with
 * pull-to-refresh and load-more. initArguments reads the type, initViews sets the title and
 * adapter, and initListeners attaches this fragment as the refresh listener and starts a refresh
 * at once. onRefresh requests page 1 and replaces the adapter's contents, while onLoadMore
 * requests the next page and appends it. Both share currentPage and send the same type and page
 * size of 10. Tapping a row opens a detail page chosen by the item's informationType.
 */
package com.melrivex.zgsc.fragment.likes;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.MineLikesListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.LikesBean;
import com.melrivex.zgsc.fragment.consulting.ConsultDetailFragment;
import com.melrivex.zgsc.fragment.maketconditions.MarketConditionsDetialFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.el.FishingDetailFragment;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Page(name = "MineLikesFragment")
public class MineLikesFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MineLikesListAdapter listAdapter;
    /**
     * Page number shared by both loaders; onRefresh sets it back to 1 and onLoadMore moves it
     * forward.
     */
    private int currentPage = 1;
    /**
     * 1 - 我的点赞
     * 2 - 我的收藏
     */
    private int likesType;

    @Override
    protected void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing argument gives -1, so initViews sets neither title and -1 is sent as the
            // request's type.
            likesType = bundle.getInt("type", -1);
        } else {
            likesType = -1;
        }
    }

    @Override
    protected void initViews() {

        StatusBarUtils.translucent(getActivity());
        // Only types 1 and 2 change the title; any other value keeps the title bar as it was.
        if (likesType == 1) {
            titleBar.setTitle("我的点赞");
        } else if (likesType == 2) {
            titleBar.setTitle("我的收藏");
        }
        WidgetUtils.initRecyclerView(mRecyclerView, DensityUtils.dp2px(2.0F), ResUtils.getColor(R.color.whitesmoke));
        listAdapter = new MineLikesListAdapter(true);
        mRecyclerView.setAdapter(listAdapter);

    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Runs after the listener is attached, so the refresh it starts reaches onRefresh and
        // loads the first page.
        refreshLayout.autoRefresh();
        listAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<LikesBean>() {
            @Override
            public void onItemClick(View itemView, LikesBean item, int position) {
                openLikeDetail(itemView, item, position);
            }

            private void openLikeDetail(View view, LikesBean item, int position) {
                // An empty informationType does nothing. Types "1", "5" and "4" open a detail page
                // and pass informationId under that page's key. "2", "3" and any other value do
                // nothing.
                if (!StringUtils.isEmpty(item.getInformationType())) {
                    switch (item.getInformationType()) {
                        case "1":
                            openPage(ConsultDetailFragment.class, "key_consult_id", item.getInformationId());
                            break;
                        case "5":
                            openPage(MarketConditionsDetialFragment.class, "key_market_info_id", item.getInformationId());
                            break;
                        case "4":
                            openPage(FishingDetailFragment.class, FishingDetailFragment.ARG_FISHING_ID, item.getInformationId());
                            break;
                        case "3":
                            break;
                        case "2":
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Map<String, Object> map = new HashMap<>();
        // When logged out, no request is sent and currentPage does not advance; the empty view is
        // shown and the load-more indicator is stopped.
        boolean isLogin = TokenUtils.isLogin();
        if (!isLogin) {
            multipleStatusView.showEmpty();
            refreshLayout.finishLoadMore();
        } else {
            map.put("type", likesType);
            // Pre-increments before the request, so page 2 is fetched after a refresh; a failed
            // load steps currentPage back.
            map.put("current", ++currentPage);
            // Same page size as onRefresh. The size is sent as a string, while type and current
            // are numbers.
            map.put("size", "10");
            // The request runs on the io scheduler and results come back on the main thread,
            // because the handlers change views.
            HttpWrapper.getMineLikes(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> appendLikes(refreshLayout, list),
                            (OnError) error -> onLoadMoreError(refreshLayout, error));
        }
    }

    /**
     * An empty page keeps the current rows and turns further load-more off. Any other page is
     * appended after the existing rows. A page shorter than 10 does not end loading, so the end is
     * only seen when a later request returns an empty page.
     */
    private void appendLikes(@NonNull RefreshLayout refreshLayout, List list) throws Exception {
        if (ListUtils.isEmpty(list)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            multipleStatusView.showContent();
            listAdapter.loadMore(list);
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Moves the counter back so the next load-more asks for the same page again. The error view is
     * then shown over the list.
     */
    private void onLoadMoreError(@NonNull RefreshLayout refreshLayout, ErrorInfo error) {
        currentPage--;
        refreshLayout.finishLoadMore();
        multipleStatusView.showError();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the login check, so even a logged-out refresh starts paging again from 1.
        currentPage = 1;
        Map<String, Object> map = new HashMap<>();
        boolean isLogin = TokenUtils.isLogin();
        if (!isLogin) {
            multipleStatusView.showEmpty();
            refreshLayout.finishRefresh();
        } else {
            map.put("type", likesType);
            map.put("current", 1);
            map.put("size", "10");
            HttpWrapper.getMineLikes(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> refreshLikes(refreshLayout, list),
                            (OnError) error -> onRefreshError(refreshLayout, error));
        }
    }

    /**
     * The adapter is refreshed even with an empty page, so old rows are cleared while the empty
     * view shows.
     */
    private void refreshLikes(@NonNull RefreshLayout refreshLayout, List list) throws Exception {
        if (ListUtils.isEmpty(list)) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
        }
        listAdapter.refresh(list);
        refreshLayout.finishRefresh();
    }

    /**
     * currentPage stays at 1 and the adapter keeps its rows, so a later load-more asks for page 2.
     */
    private void onRefreshError(@NonNull RefreshLayout refreshLayout, ErrorInfo error) {
        refreshLayout.finishRefresh();
        multipleStatusView.showError();
    }

    @Override
    public void onDestroyView() {
        // listAdapter is only created in initViews, so it can still be null here if the view goes
        // before that ran.
        if (listAdapter != null) {
            listAdapter.releaseBroccoli();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_mine_likes;
    }
}
