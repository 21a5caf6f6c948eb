/*
 * Shows a paged list of seedling purchase requests with pull-to-refresh and load-more. initViews
 * binds the views, styles the status bar, sets the refresh listeners, then attaches the adapter
 * and requests page 1. pageNum is the state they share. A refresh resets it to 1 and replaces the
 * rows. A load-more raises it before sending and lowers it when the request fails or returns
 * nothing, so the next attempt asks for the same page again. Tapping a row opens the details page
 * with that item's id.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzqgListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzqgListBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.seedingSelection.SeedHttpWrapper;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Page(name = "苗种求购列表页")
public class SeedMzqgListFragment extends BaseFragment {

  private String logTag = getClass().getSimpleName();

  private SmartRefreshLayout refreshLayout;
  private ClassicsHeader header;
  private MultipleStatusView statusView;
  private RecyclerView recyclerView;
  /**
   * Every request asks for 10 rows per page.
   */
  private int pageSize = 10;
  /**
   * One-based number of the page most recently requested; it is also the page a failed or empty
   * load-more steps back from.
   */
  private int pageNum = 1;

  /**
   * This list is handed to the adapter when it is built; later changes go through setItems and
   * appendItems.
   */
  private List<SeedMzqgListBean> listData = new ArrayList<>();
  private SeedMzqgListAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.seed_mzqg_list_frament;
  }

  @Override
  protected void initViews() {
    findViews();
    setupStatusBar();
    initRefresh();
    setupRecyclerView();
  }

  private void initRefresh() {
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setEnableAutoLoadMore(true);
    refreshLayout.setEnableOverScrollBounce(false);
    refreshLayout.setEnableOverScrollDrag(false);
    //刷新事件
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting again at page 1 means that after a refresh the next load-more asks for page 2,
        // however far paging had gone before.
        pageNum = 1;
        loadMzqgList(pageSize, pageNum, true);
      }
    });
    //加载事件
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request is sent, and it is stepped back if the
        // request fails or returns nothing.
        pageNum += 1;
        loadMzqgList(pageSize, pageNum, false);
      }
    });
  }

  private void setupStatusBar() {
    StatusBarUtils.translucent(getActivity());
    titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
  }

  private void setupRecyclerView() {
    LinearLayoutHelper helper = new LinearLayoutHelper();
    adapter = new SeedMzqgListAdapter(getContext(),helper,listData);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    // The adapter is attached before the first load below because updateList writes its results
    // into the adapter.
    recyclerView.setAdapter(adapter);
    //拉取数据
    loadMzqgList(pageSize,pageNum,true);

    //监听
    adapter.setListener(new OnSeedSelectItemListener() {
      @Override
      public void onItemSelected(View v, int position, Object item) {
        SeedMzqgListBean bean = (SeedMzqgListBean) item;
        // The details page receives the request's id under the key "qgDetailsId".
        openPage(SeedMzqgDetailsFragment.class,"qgDetailsId",bean.getId());
      }

      @Override
      public void onItemUnselected(View v, int position, Object item) {

      }
    });
  }

  private void findViews() {
    refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    header = (ClassicsHeader) findViewById(R.id.header);
    statusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
  }

  /**
   * 拉取苗种求购数据
   * */
  public void loadMzqgList(int pageSize,int pageNum, final boolean refresh){
    // The pageNum parameter is the page sent in the request, while any rollback changes the field.
    // The refresh flag decides whether results replace or append the rows.
    SeedHttpWrapper.getMzqgLists(pageSize,pageNum)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new RWObserver() {
        @Override
        public void SUCCESS(Object o) {
          onListLoaded((List<SeedMzqgListBean>) o);
        }

        @Override
        public void ERROR_ID(String s) {
          // Both indicators are stopped whatever the mode. A failed load-more steps the field
          // back, for example from 3 to 2, so the next pull asks for page 3 again. A failed
          // refresh shows the empty state.
          SeedMzqgListFragment.this.finishRefresh();
          if (!refresh) SeedMzqgListFragment.this.pageNum -= 1;
          if (refresh) SeedMzqgListFragment.this.statusView.showEmpty();
        }

        private void onListLoaded(List<SeedMzqgListBean> o) {
          updateList(o,refresh);
          SeedMzqgListFragment.this.statusView.showContent();
        }
      });
  }

  /**
   * For example, with two pages shown, a load-more for page 3 that returns no rows shows "没有更多啦"
   * and sets pageNum back to 2.
   */
  private void updateList(List<SeedMzqgListBean> beans,boolean isRefresh){
    if (isRefresh){
      // An empty refresh result clears the rows already shown.
      adapter.setItems(beans);
      refreshLayout.finishRefresh();
    }else {
      if (beans.size() > 0) adapter.appendItems(beans);
      else {
        XToastUtils.showInfo("没有更多啦");
        pageNum -= 1;
      }
      refreshLayout.finishLoadMore();
    }
  }

  /**
   * Stops both the refresh and the load-more indicators, so the error path does not need to know
   * which one is running.
   */
  private void finishRefresh(){
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }
}
