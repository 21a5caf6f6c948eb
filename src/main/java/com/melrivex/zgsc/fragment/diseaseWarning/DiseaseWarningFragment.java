/*
 * Shows the disease warning screen: one featured entry in a top list, above a paged list filtered
 * by year and month spinners. initViews must bind the view fields through returnSelection before
 * anything else. It then wires both lists, the spinners and the refresh layout, and ends with a
 * first load. Every trigger funnels into loadDiseaseData, which refetches the featured entry and
 * requests page pageIndex of the list; its refresh flag decides whether the results replace the
 * list or extend it. pageIndex is the shared paging state: spinner changes and pull-to-refresh
 * reset it to 1, load-more advances it, and a failed load-more steps it back.
 */
package com.melrivex.zgsc.fragment.diseaseWarning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.widget.CustomMaterialSpinner;
import com.melrivex.zgsc.widget.CustomTitleToobar;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Page(name = "病害预警")
public class DiseaseWarningFragment extends BaseFragment implements OnClickItemListener {

    private ImageView parallaxImage;

    private CustomTitleToobar titleBar2;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView topRecyclerView;
    private CustomMaterialSpinner yearSpinner;
    private TextView infoText;
    private CustomMaterialSpinner monthSpinner;
    private MultipleStatusView statusView;
    private RecyclerView itemRecyclerView;

    private String tag = getClass().getSimpleName();

    private DiseaseTopAdapter topAdapter;
    private DiseaseItemAdapter itemAdapter;

    /**
     * Handed to the item adapter at construction; the fragment never adds to it itself, since
     * loaded pages reach the adapter through refreshData and appendData.
     */
    private List<DiseaseBean> items = new ArrayList<>();
    private List<DiseaseBean> topItems = new ArrayList<>();

    /**
     * Sent with every paged request; pageIndex counts from 1, so the first request asks for page 1
     * of 10 entries.
     */
    private int pageSize = 10;
    private int pageIndex = 1;

    @Override
    protected void initViews() {
        // Must run first: every view field used below stays null until returnSelection looks it
        // up.
        returnSelection();
        StatusBarUtils.translucent(getActivity());
        titleBar2.setVisbility(true, false, false);
        titleBar2.setTvContentTitle("病害预警");

        //顶部病虫害
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // canScrollVertically returns false, so this list never scrolls by itself; the item list
        // below is set up the same way.
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        topAdapter = new DiseaseTopAdapter(getContext(), layoutHelper, topItems);
        // Opens the detail page with the tapped bean under the key "diseaseBean", the same key
        // onItemClick uses for rows of the lower list.
        topAdapter.setListener(new DiseaseTopAdapter.DiseaseTopInterface() {
            @Override
            public void onItemClick(DiseaseBean diseaseBean) {
                createPageWithArg(DiseaseWarningDetailFragment.class,"diseaseBean",diseaseBean);
            }
        });
        topRecyclerView.setLayoutManager(topLayoutManager);
        topRecyclerView.setAdapter(topAdapter);

        //病虫害列表
        LinearLayoutManager itemLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Reuses the LinearLayoutHelper instance created for the top adapter.
        itemAdapter = new DiseaseItemAdapter(getContext(), layoutHelper, items);
        itemAdapter.setOnItemClickListener(this);
        itemRecyclerView.setLayoutManager(itemLayoutManager);
        // Nested scrolling and focus are turned off and the size is declared fixed, matching a
        // list whose layout manager refuses to scroll.
        itemRecyclerView.setNestedScrollingEnabled(false);
        itemRecyclerView.setHasFixedSize(true);
        itemRecyclerView.setFocusable(false);
        itemRecyclerView.setAdapter(itemAdapter);

        //初始化spinner
        yearSpinner.setItems(ResUtils.getStringArray(R.array.disease_year));
        monthSpinner.setItems(ResUtils.getStringArray(R.array.disease_month));
        // Both spinners are set before their listeners are attached, so these calls cannot reach
        // the listeners and start a load.
        yearSpinner.setSelectedIndex(0);
        monthSpinner.setSelectedIndex(0);
        yearSpinner.setOnItemSelectedListener(new CustomMaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(CustomMaterialSpinner spinner, int position, long id, Object item) {
                // Restarts paging; loadDiseaseData reads both spinners, so either one filters by
                // both.
                pageIndex = 1;
                loadDiseaseData(true);
            }
        });
        // Same reset-to-page-1 and replacing reload as the year spinner.
        monthSpinner.setOnItemSelectedListener(new CustomMaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(CustomMaterialSpinner spinner, int position, long id, Object item) {
                pageIndex = 1;
                loadDiseaseData(true);
            }
        });

        //刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and asks for the list to be replaced rather
                // than extended.
                pageIndex = 1;
                loadDiseaseData(true);
            }
        });

        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request so that loadDiseaseData sends the next page;
                // onLoadFailed steps it back if the request fails, e.g. 2 becomes 3, then returns
                // to 2.
                pageIndex = pageIndex + 1;
                loadDiseaseData(false);
            }
        });

        // First load, with both spinners at index 0 and pageIndex at 1.
        loadDiseaseData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_disease_warning_layout;
    }

    /**
     * Looks up every view field in the inflated layout; each cast assumes its id belongs to a
     * widget of that type.
     */
    private void returnSelection(){
        parallaxImage = (ImageView)findView(R.id.parallax);
        titleBar2 = (CustomTitleToobar)findView(R.id.title_layout);
        refreshLayout = (SmartRefreshLayout)findView(R.id.refreshLayout);
        topRecyclerView = (RecyclerView)findView(R.id.recyclerView1);
        yearSpinner = (CustomMaterialSpinner)findView(R.id.editSpinner1);
        infoText = (TextView)findView(R.id.text1);
        monthSpinner = (CustomMaterialSpinner)findView(R.id.editSpinner2);
        statusView = (MultipleStatusView)findView(R.id.multipleStatusView);
        itemRecyclerView = (RecyclerView)findView(R.id.recyclerView2);
    }

    //加载
    private void loadDiseaseData(boolean refresh){
        //加载顶部数据
        HttpMsgWrapper.getDiseaseWarningData(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RWObserver() {
                    // The featured-entry request runs on the io scheduler and reports on the main
                    // thread, independently of the list request below; a failure only shows a
                    // toast and leaves the top list as it was.
                    @Override
                    public void SUCCESS(Object data) {
                        handleList((List<DiseaseBean>)data);
                    }

                    @Override
                    public void ERROR_ID(String errMessage) {
                        ToastUtils.showText("病害检验检查失败");
                    }

                    // Only the first element is used: with three entries, items.get(0) goes to the
                    // top adapter and the other two are dropped; an empty result hides the top
                    // list.
                    public void handleList(List<DiseaseBean> items){
                        if (items.size() > 0){
                            topAdapter.setDiseaseBean(items.get(0));
                            topRecyclerView.setVisibility(View.VISIBLE);
                        }else {
                            topRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });

        //加载筛选数据
        if (monthSpinner.getText().toString().equals("请选择") && yearSpinner.getText().toString().equals("请选择")) {
            // Chosen only when both spinners still show the placeholder "请选择"; the request carries
            // page size and index but no year or month.
            HttpMsgWrapper.getDiseaseWarningData(pageSize, pageIndex)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RWObserver() {
                        @Override
                        public void SUCCESS(Object data) {
                            handleList((List<DiseaseBean>)data);
                        }

                        @Override
                        public void ERROR_ID(String errMessage) {
                            // Passes the caller's refresh flag on, so a failed load-more rewinds
                            // pageIndex while a failed refresh shows the error view.
                            onLoadFailed(refresh);
                        }

                        public void handleList(List<DiseaseBean> items){
                            applyDiseaseList(refresh,items);
                        }
                    });
        }else {
            // Chosen when at least one spinner has left the placeholder; both spinner texts are
            // sent exactly as displayed, together with the current page.
            HttpMsgWrapper.getDiseaseWarningData(yearSpinner.getText().toString(), monthSpinner.getText().toString(), pageSize, pageIndex)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RWObserver() {
                        @Override
                        public void SUCCESS(Object data) {
                            handleList((List<DiseaseBean>)data);
                        }

                        @Override
                        public void ERROR_ID(String errMessage) {
                            onLoadFailed(refresh);
                        }

                        public void handleList(List<DiseaseBean> items){
                            applyDiseaseList(refresh,items);
                        }
                    });
        }
    }

    //根据下拉框筛选
    public void loadFilteredData(String year, String month){
        // An empty year or month, or either spinner still at the placeholder, loads the unpaged
        // latest data. The year and month arguments are sent only when both are non-empty and both
        // spinners are set, and those values come from the caller, not from the spinners. Every
        // path replaces the list and leaves pageIndex untouched.
        if (StringUtils.isEmpty(year) || StringUtils.isEmpty(month)){//年份或月份无数据,加载最新数据
            HttpMsgWrapper
                    .getDiseaseWarningData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RWObserver() {
                        @Override
                        public void SUCCESS(Object data) {
                            handleList((List<DiseaseBean>)data);
                        }

                        @Override
                        public void ERROR_ID(String errMessage) {
                            onLoadFailed(true);
                        }

                        public void handleList(List<DiseaseBean> items){
                            applyDiseaseList(true,items);
                        }
                    });
        }else {//有数据做筛选
            if (monthSpinner.getText().toString().equals("请选择") || yearSpinner.getText().toString().equals("请选择")){//请选择
                HttpMsgWrapper
                        .getDiseaseWarningData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RWObserver() {
                            @Override
                            public void SUCCESS(Object data) {
                                handleList((List<DiseaseBean>)data);
                            }

                            @Override
                            public void ERROR_ID(String errMessage) {
                                onLoadFailed(true);
                            }

                            public void handleList(List<DiseaseBean> items){
                                applyDiseaseList(true,items);
                            }
                        });
            }else {
                HttpMsgWrapper
                        .getDiseaseWarningData(year, month)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RWObserver() {
                            @Override
                            public void SUCCESS(Object data) {
                                handleList((List<DiseaseBean>)data);
                            }

                            @Override
                            public void ERROR_ID(String errMessage) {
                                onLoadFailed(true);
                            }

                            public void handleList(List<DiseaseBean> items){
                                applyDiseaseList(true,items);
                            }
                        });
            }
        }
    }

    //点击item
    @Override
    public void onItemClick(View itemView, Object item, int position) {
        // The cast relies on the item adapter reporting DiseaseBean objects; the bean goes to the
        // detail page under the key "diseaseBean".
        createPageWithArg(DiseaseWarningDetailFragment.class,"diseaseBean",(DiseaseBean)item);
    }

    //加载失败
    private void onLoadFailed(boolean refresh){
        // A failed refresh swaps the content for the error view. A failed load-more keeps the
        // content and steps pageIndex back, so with pageIndex at 3 the next load-more requests
        // page 3 again.
        if (refresh){
            statusView.showError();
        }else {
            pageIndex = pageIndex - 1;
        }
        // Both indicators are finished, since this one method handles refresh and load-more
        // failures alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    //列表布局
    private void applyDiseaseList(boolean refresh,List<DiseaseBean> items){
        // On refresh, an empty result leaves the adapter's previous rows in place but switches the
        // status view to its empty state.
        if (refresh){
            if (items.size() > 0){
                itemAdapter.refreshData(items);
            }
            refreshLayout.finishRefresh();
            if (items.size() > 0){
                statusView.showContent();
            }else {
                statusView.showEmpty();
            }
        }else {
            // On load-more, an empty page shows the "没有更多啦" warning toast instead of appending;
            // pageIndex keeps the value it was advanced to.
            if (items.size() > 0){
                itemAdapter.appendData(items);
            }else {
                XToastUtils.showWarningToast("没有更多啦");
            }
            refreshLayout.finishLoadMore();
        }
    }

}
