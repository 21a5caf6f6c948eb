/*
 * Shows a two-column grid of fishing-video news that is fetched page by page from the
 * "fishery/api/fishing/page" endpoint, with pull-down refresh and pull-up load more. initViews
 * builds the grid and its adapter. initListeners then wires item clicks to the detail page, wires
 * the refresh and load-more callbacks, and calls autoRefresh, so the first page loads as soon as
 * the listeners exist. Both loads wait one second, then request ten items ordered by
 * a.update_time. Results come back through RxLife on the main thread, bound to this fragment's
 * lifecycle. The page and loading fields carry state between the refresh path and the load-more
 * path.
 */
package com.melrivex.zgsc.fragment.button;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.CommonNewsListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.el.FishingDetailFragment;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.entity.FishNewsEntity;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Page(name = "当前渔事")
public class CurFishInfoFragment extends BaseFragment {

    /**
     * These three views are assigned by CurFishInfoFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page number sent as "current". It is reset to 1 by refresh, incremented by load
     * more, and decremented again when a load more fails.
     */
    private int page = 1;
    /**
     * Only the first-page load checks this flag. It is set before the request and cleared by
     * finishRefresh on error or completion, so overlapping refreshes send a single request.
     */
    private boolean loading = false;

    /**
     * Created in initViews. initListeners and onDestroyView both dereference it, so initViews must
     * have run before either of them.
     */
    private CommonNewsListAdapter<FishNewsEntity> newsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cur_fishinfo;
    }

    @Override
    protected void initViews() {
        //设置沉浸式状态栏
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_sczx));

        // Two spans, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each cell gets a 12dp gap below it and to its left, but even positions get no left gap.
        // With one span per item, position 0 (left column) has left 0 and position 1 (right
        // column) has left 12dp, which gives a single 12dp gutter between the columns.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = DensityUtils.dp2px(12);
                outRect.bottom = DensityUtils.dp2px(12);
                int pos = parent.getChildLayoutPosition(view);
                if (pos % 2 == 0) {
                    outRect.left = 0;
                }
            }
        });
        mRecyclerView.setAdapter(newsAdapter = new CommonNewsListAdapter<FishNewsEntity>(true) {
            @Override
            protected void bindContent(RecyclerViewHolder holder, FishNewsEntity entity, int pos) {
                // A null entity leaves the recycled row showing its previous content. Null fields
                // fall back to the fixed texts "100" and "20:20", or to empty strings.
                if (entity != null) {
                    holder.text(R.id.tv_read_num,entity.getVideoPlayNum() == null ? "100" : entity.getVideoPlayNum());
                    holder.text(R.id.tv_video_len, entity.getVideoPlayTime() == null ? "20:20" : entity.getVideoPlayTime());
                    holder.image(R.id.iv_image,entity.getImgUrl() == null ? "" : entity.getImgUrl());
                    holder.text(R.id.tv_title, entity.getFishingVideoName() == null ? "" : entity.getFishingVideoName());
                }
            }

            @Override
            protected int getItemLayoutId(int vt) {
                return R.layout.adapter_dqys_grid_item;
            }
        });
    }

    @Override
    protected void initListeners() {
        // A tap opens FishingDetailFragment and passes the item's fishing id under ARG_FISHING_ID.
        newsAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<FishNewsEntity>() {
            @Override
            public void onItemClick(View itemView, FishNewsEntity item, int position) {
                openDetail(itemView, item, position);
            }

            public void openDetail(View itemView, FishNewsEntity item, int position) {
                CurFishInfoFragment.this.openPage(FishingDetailFragment.class,FishingDetailFragment.ARG_FISHING_ID,item.getFishingId());
            }
        });
        //设置刷新监听；
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            onRefresh(layout);
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> {
            onLoadMore(layout);
        });

        // Fires the refresh listener, which starts the first-page load.
        refreshLayout.autoRefresh();
    }

    /**
     * 下啦刷新
     */
    private void onRefresh(RefreshLayout layout) {
        // The request is posted on the refresh layout's view and runs one second later.
        layout.getLayout().postDelayed(() -> {
            loadFirstPage(layout);
        }, 1000);
    }

    private void loadFirstPage(@NonNull RefreshLayout layout){
        // page is reset even when a load is already running; only the request itself is skipped in
        // that case.
        page = 1;
        if (!loading){
            loading = true;
            final Map<String,Object> paramMap = new HashMap<>();
            // size is sent as the string "10" while current is sent as an integer, and descs names
            // the sort column.
            paramMap.put("size","10");
            paramMap.put("current",page);
            paramMap.put("descs","a.update_time");

            HttpWrapper.<FishNewsEntity>getNewsPage("fishery/api/fishing/page",paramMap, FishNewsEntity.class).as(
                    RxLife.asOnMain(this)).subscribe(
                    (list) -> {
                        onFirstPageLoaded(list);
                    }, (OnError) error -> {
                        onFirstPageError(error);
                        finishRefresh(layout);
                    }, () -> {
                        // Completion clears the loading flag and closes the header. The error
                        // callback does the same, because an error skips completion.
                        finishRefresh(layout);
                    });
        }

    }

    /**
     * An empty page switches to the empty view and does not touch the adapter, so the rows from
     * any earlier load stay in it.
     */
    private void onFirstPageLoaded(List<FishNewsEntity> list) throws Exception {
        if (!ListUtils.isEmpty(list)) {
            multipleStatusView.showContent();
            newsAdapter.refresh(list);
        } else {
            multipleStatusView.showEmpty();
        }
    }

    /**
     * Replaces the list with the error view and toasts the error's message.
     */
    private void onFirstPageError(ErrorInfo error) {
        multipleStatusView.showError();
        XToastUtils.error(error.getMsg());
    }

    /**
     * Shared by the error callback and the completion callback, so the flag is cleared and the
     * header closes whichever way the request ends.
     */
    private void finishRefresh(@NonNull RefreshLayout layout) {
        loading = false;
        layout.finishRefresh();
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore(RefreshLayout layout) {
        layout.getLayout().postDelayed(() -> {
            loadNextPage(layout);
        }, 1000);
    }

    /**
     * Unlike the first-page load, this does not check or set loading.
     */
    private void loadNextPage(RefreshLayout layout) {
        // The counter is incremented before the request and is rolled back on error, so a failed
        // load-more retries that page on the next attempt.
        page++;
        final Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("size","10");
        // page is already incremented at this point: after the first page has loaded, this request
        // asks for page 2.
        paramMap.put("current",page);
        paramMap.put("descs","a.update_time");

        HttpWrapper.<FishNewsEntity>getNewsPage("fishery/api/fishing/page",paramMap, FishNewsEntity.class).as(
                RxLife.asOnMain(this)).subscribe((list) -> {
            onNextPageLoaded(layout,list);
        }, (OnError) error -> {
            onNextPageError(error);
            // Rollback example: if page 2 fails, page returns to 1 and the next pull asks for page
            // 2 again.
            page--;
            finishLoadMore(layout);
        }, () -> finishLoadMore(layout));
    }

    /**
     * A non-empty page is appended to the adapter. An empty page marks the footer as having no
     * more data.
     */
    private void onNextPageLoaded(RefreshLayout layout,List<FishNewsEntity> list) throws Exception {
        if (!ListUtils.isEmpty(list)){
            multipleStatusView.showContent();
            newsAdapter.loadMore(list);
        }else {
            layout.finishLoadMoreWithNoMoreData();
        }
    }

    private void onNextPageError(ErrorInfo error) {
        multipleStatusView.showError();
        XToastUtils.error(error.getMsg());
    }

    /**
     * Only closes the footer; no field is involved, so the method can be static.
     */
    private static void finishLoadMore(@NonNull RefreshLayout layout) {
        layout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        // The adapter is released while the view still exists, and only then does the base class
        // destroy it.
        newsAdapter.releaseBroccoli();
        super.onDestroyView();
    }
}
