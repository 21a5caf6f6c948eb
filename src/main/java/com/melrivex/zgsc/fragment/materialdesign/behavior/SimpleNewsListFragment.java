/*
 * Loads a paged news list from a remote endpoint into a RecyclerView that supports pull-to-refresh
 * and load-more. The endpoint URL, news type and type-label array come from the arguments built by
 * newInstance and are injected through XRouter. The views come from
 * SimpleNewsListFragment_ViewBinding. A refresh resets to page 0 and replaces the list; a
 * load-more asks for the next page and appends it. Both wait two seconds before sending. pageIndex
 * and loading are shared across these callbacks, and MultipleStatusView switches between the
 * content, empty and error states.
 */
package com.melrivex.zgsc.fragment.materialdesign.behavior;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.CommonNewsListAdapter;
import com.melrivex.zgsc.adapter.entity.NewInfo;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.qa.QADetailFragment;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.entity.LecInfo;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class SimpleNewsListFragment extends BaseFragment {

    private CommonNewsListAdapter<NewInfo> adapter;

    @AutoWired
    int newsType;

    @AutoWired
    String apiUrl;

    MultipleStatusView multipleStatusView;
    RecyclerView mRecyclerView;

    /**
     * Labels indexed by an item's numeric type; the same array is also handed to the adapter
     * through setTitles.
     */
    @AutoWired
    String[] pages;

    SmartRefreshLayout refreshLayout;

    /**
     * Zero-based index of the page last requested or shown. Load-more raises it before sending and
     * lowers it again on an error or on an empty page.
     */
    private int pageIndex = 0;

    private boolean loading = false;

    /**
     * Stores each value under the key that the XRouter injector reads back during injectArgs, so
     * the keys used here and there must match.
     */
    public static SimpleNewsListFragment newInstance(int newType,String apiUrl,String[] pages){
        Bundle args = new Bundle();
        args.putInt("key_news_type",newType);
        args.putString("key_news_apiurl",apiUrl);
        args.putStringArray("key_news_pages",pages);
        SimpleNewsListFragment fragment = new SimpleNewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectArgs() {
        XRouter.getInstance().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycler_view_refresh;
    }

    /**
     * 标题
     *
     * @return 标题
     */
    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter field holds whatever setTitles returns. initListeners and onDestroyView both
        // use that field, so initViews must run before either of them.
        mRecyclerView.setAdapter(adapter =new CommonNewsListAdapter<NewInfo>(true){
            @Override
            protected void bindContent(RecyclerViewHolder holder, NewInfo item, int position) {
                if(item!=null){
                    holder.text(R.id.tv_title,item.getTitle());
                    if((pages!=null)&&(item.getType()!=null)){
                        // The type must be a decimal index into pages, so type "2" shows pages[2].
                        // A non-numeric type throws NumberFormatException, and an index outside
                        // the array throws ArrayIndexOutOfBoundsException.
                        int index = Integer.valueOf(item.getType());
                        holder.text(R.id.tv_type,pages[index]);
                    }
                    holder.text(R.id.tv_date,item.getDate());
                    holder.text(R.id.tv_read,item.getReadCount()+"阅读");
                    RadiusImageView iv = (RadiusImageView) holder.findViewById(R.id.iv_image);
                    ImageLoader.get().loadImage(iv,item.getImageUrl());
                }
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.adapter_common_news_list_item;
            }
        }.setTitles(pages));
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener((v,item,position)->{
            onItemClick(v,item,position);
        });
        refreshLayout.setOnRefreshListener(layout->{
            onRefresh(layout);
        });
        refreshLayout.setOnLoadMoreListener(layout->{
            onLoadMore(layout);
        });
        // Fires the refresh listener once, which schedules the first-page load.
        refreshLayout.autoRefresh();//自动刷新
    }

    private void onItemClick(View v, NewInfo item, int position){
        // Every item opens the same detail page; the tapped item only supplies the toast text.
        XToastUtils.toast(item.getTitle());
        openNewPage(QADetailFragment.class);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The load starts two seconds after the pull and is posted on the refresh layout's own
        // view.
        refreshLayout.getLayout().postDelayed(()->loadFirstPage(refreshLayout),2000);
    }


    private void loadFirstPage(RefreshLayout layout){
        pageIndex = 0;
        // The loading flag lets only one first-page request run at a time; it is cleared in the
        // completion or error callback.
        if(!this.loading){
            this.loading = true;
            // Requests page pageIndex with a page size of 10. RxLife runs the callbacks on the
            // main thread and ties the request to this fragment's lifecycle.
            HttpWrapper.getNewsPage(apiUrl,"10",pageIndex,newsType,LecInfo.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(data -> showFirstPage(data),(OnError) error -> {
                        showFirstPageError(error);
                        finishFirstLoad(layout);
                    },()->finishFirstLoad(layout));
        }
    }

    private void showFirstPage(LecInfo data) throws Exception{
        // Content is shown only for a non-null response with code "200" and a non-empty list.
        // Anything else, including an empty first page, shows the empty state.
        if((data!=null)&&(data.getCode().equals("200"))&&(!ListUtils.isEmpty(data.getData()))){
            multipleStatusView.showContent();
            adapter.refresh(data.getData());
        }else{
            multipleStatusView.showEmpty();
        }
    }

    private void showFirstPageError(ErrorInfo info){
        multipleStatusView.showError();
        XToastUtils.toast(info.getMsg());
    }

    private void finishFirstLoad(RefreshLayout layout){
        this.loading = false;
        // Ends the refresh animation on completion and after the error callback.
        layout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout){
        refreshLayout.getLayout().postDelayed(()->loadNextPage(refreshLayout),2000);
    }

    private void loadNextPage(RefreshLayout layout){
        // Raised before the request so the server is asked for the next page; after the first
        // load-more, 0 becomes 1.
        pageIndex +=1;
        HttpWrapper.getNewsPage(apiUrl,"10",pageIndex,newsType,LecInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> showNextPage(data),(OnError) error -> {
                    showNextPageError(error);
                    // Rolls back the increment, so the next load-more asks for the same page
                    // again.
                    pageIndex -=1;
                    finishLoadMore(layout);
                },()->finishLoadMore(layout));
    }

    private void showNextPage(LecInfo data) throws Exception{
        if((data!=null)&&(data.getCode().equals("200"))&&(!ListUtils.isEmpty(data.getData()))){
            multipleStatusView.showContent();
            adapter.loadMore(data.getData());
        }else{
            // An empty or rejected page rolls back the increment, so 3 returns to 2. The rows
            // already shown stay as they are.
            pageIndex -=1;
        }
    }

    /**
     * The page counter is not restored here; the error callback in loadNextPage restores it.
     */
    private void showNextPageError(ErrorInfo info){
        multipleStatusView.showError();
        XToastUtils.toast(info.getMsg());
    }

    /**
     * Ends the load-more animation, both on completion and after the error callback.
     */
    private static void finishLoadMore(RefreshLayout layout){
        layout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        // The adapter is created in initViews, so this call expects the view to have been set up.
        adapter.releaseBroccoli();
        super.onDestroyView();
    }
}
