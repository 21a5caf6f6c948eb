/*
 * Shows the user's seed listings as a paged list, either the buy list or the sell list. The "type"
 * argument chooses which one once, and it never changes afterwards. initWidget finds the views,
 * reads the argument, then builds the refresh layout and a list with a single adapter. The first
 * load and pull-to-refresh fetch page 1, load-more fetches the next page, and both pass their
 * results to showData on the main thread. The page counter, the backing lists and the adapters are
 * shared across these callbacks. Item buttons open an edit page or delete a listing on the server.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedManagerBuyListAdapter;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedManagerSellListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzqgListBean;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.seedingSelection.SeedHttpWrapper;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SeedManagerDetailsFragment extends BaseFragment implements OnSeedSelectItemListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MultipleStatusView statusView;
    private String className = this.getClass().getSimpleName();
    /**
     * Tab title supplied by newInstance; readTypeArg compares it to a fixed literal to set isBuy.
     */
    private String type = null;
    /**
     * Decides which list, adapter and endpoints this instance uses. Only the matching adapter
     * field is ever created; the other stays null.
     */
    private boolean isBuy = false;
    /**
     * Sent with every list request together with page.
     */
    public int pageSize = 10;
    /**
     * Page number for the next request, starting at 1. The refresh listener resets it to 1,
     * load-more raises it, and an empty or failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Backing lists handed to the adapters when they are built; each instance uses only one of
     * them.
     */
    private List<SeedMzqgListBean> buyList = new ArrayList<>();
    private List<SeedMzcsListBean> sellList = new ArrayList<>();
    private SeedManagerBuyListAdapter buyAdapter;
    private SeedManagerSellListAdapter sellAdapter;

    /**
     * The bundle must carry a "type" string, because readTypeArg calls equals on it.
     */
    public static SeedManagerDetailsFragment newInstance(Bundle bundle) {
        SeedManagerDetailsFragment fragment = new SeedManagerDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.seed_manager_details_fragment;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }


    @Override
    protected void initWidget() {
        // The order matters. The views must be found before initRefreshAndList configures them,
        // and readTypeArg must set isBuy before initRefreshAndList picks which adapter to build.
        findViews();
        readTypeArg();
        initRefreshAndList();
    }

    private void initRefreshAndList() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // With auto load-more on, onLoadMore fires when the list is scrolled near its end, with no
        // pull needed.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so its results replace the
                // current rows instead of being appended.
                page = 1;
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and a failed or empty load lowers it
                // again, so the next load-more asks for the same page once more.
                page++;
                loadData(false);
            }
        });

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(virtualLayoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        //复用池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 0 in a pool that only this RecyclerView uses.
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(viewPool);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Exactly one adapter is registered. showData and the delete callbacks later choose an
        // adapter from the item's class, so that class has to match the adapter built here.
        if (isBuy) {
            buyAdapter = new SeedManagerBuyListAdapter<>(getContext(), linearLayoutHelper, buyList);
            buyAdapter.setListener(this);
            adapters.add(buyAdapter);
        } else {
            sellAdapter = new SeedManagerSellListAdapter<>(getContext(), linearLayoutHelper, sellList);
            sellAdapter.setListener(this);
            adapters.add(sellAdapter);
        }

        delegateAdapter.addAdapters(adapters);
    }

    private void readTypeArg() {
        StatusBarUtils.translucent(getActivity());
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
        }
        // Only the exact first tab title from SeedManagerFragment selects the buy list; any other
        // string selects the sell list.
        if (type.equals("我的求购")) {
            isBuy = true;
        } else {
            isBuy = false;
        }
    }

    private void findViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        statusView = findViewById(R.id.multipleStatusView);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void loadData(boolean isRefresh) {
        // Reads the stored user saved under "pref_userinfo"; its user id limits each list request
        // to that user.
        UserInfoEntity userInfoEntity = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");
        if (isBuy) {
            // page and pageSize are read when the request is built, so changing page later does
            // not alter a request already sent. The call runs on the io scheduler, and results
            // come back on the main thread where the views can be updated.
            SeedHttpWrapper.getMzqgManagerLists(pageSize, page, userInfoEntity.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RWObserver<List<SeedMzqgListBean>>() {
                        @Override
                        public void SUCCESS(List<SeedMzqgListBean> seedMzqgListBeans) {
                            onListLoaded(seedMzqgListBeans);
                        }

                        @Override
                        public void ERROR_ID(String id) {
                            // isRefresh is captured from the enclosing call, so a failure is
                            // handled according to the kind of load that started it.
                            onLoadFailed(isRefresh);
                        }

                        public void onListLoaded(List<SeedMzqgListBean> lists){
                            showData(isRefresh, lists);
                        }

                    });
        } else {
            // Same flow as the buy path, using the sell endpoint and bean type.
            SeedHttpWrapper.getMzcsManagerLists(pageSize, page, userInfoEntity.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RWObserver<List<SeedMzcsListBean>>() {
                        @Override
                        public void SUCCESS(List<SeedMzcsListBean> seedMzcsListBeans) {
                            onListLoaded(seedMzcsListBeans);
                        }

                        @Override
                        public void ERROR_ID(String id) {
                            onLoadFailed(isRefresh);
                        }

                        public void onListLoaded(List<SeedMzcsListBean> lists){
                            showData(isRefresh, lists);
                        }
                    });
        }
    }

    /**
     * lists is untyped, so the class of its first element picks the adapter. That lookup needs a
     * non-empty list, which is why every branch checks the size first.
     */
    private void showData(boolean isRefresh, List<?> lists) {
        if (isRefresh) {
            // Only a non-empty result replaces the rows. An empty one leaves the adapter unchanged
            // and just switches the status view to its empty state.
            if (lists.size() > 0) {
                if (lists.get(0) instanceof SeedMzqgListBean) {
                    buyAdapter.replaceItems(lists);
                } else {
                    sellAdapter.replaceItems(lists);
                }
            }

            // Stops the refresh animation whatever the result.
            refreshLayout.finishRefresh();
            if (lists.size() > 0)
                statusView.showContent();
            else
                statusView.showEmpty();
        } else {
            if (lists.size() > 0) {
                if (lists.get(0) instanceof SeedMzqgListBean) {
                    buyAdapter.addItems(lists);
                } else {
                    sellAdapter.addItems(lists);
                }
            } else {
                // Example: if page 4 comes back empty, page drops from 4 to 3, and the next
                // load-more asks for page 4 again.
                XToastUtils.toast("没有更多啦");
                page--;
            }

            // Stops the load-more animation in both the appended and the empty case.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * A failed refresh shows the error state and leaves page unchanged. A failed load-more undoes
     * the increment made in onLoadMore. Both finish calls run, so whichever animation was started
     * gets stopped.
     */
    private void onLoadFailed(boolean isRefresh) {
        if (isRefresh) {
            statusView.showError();
        } else {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onItemSelected(View itemView, int position, Object item) {
        // Buy beans go to SeedMzqgFragment. Any other item is treated as a sell bean and cast to
        // SeedMzcsListBean.
        if (item instanceof SeedMzqgListBean) {
            SeedMzqgListBean listBean = (SeedMzqgListBean) item;
            if (itemView.getId() == R.id.btn_update) {
                Bundle args = new Bundle();
                // The edit page receives the chosen bean under the "seed_bean" key.
                args.putSerializable("seed_bean", listBean);
                openPage(SeedMzqgFragment.class, args);
            }

            // The delete button goes through delete(), which asks for confirmation first.
            if (itemView.getId() == R.id.btn_delete) {
                delete(listBean);
            }
        } else {
            SeedMzcsListBean listBean = (SeedMzcsListBean) item;
            if (itemView.getId() == R.id.btn_update) {
                Bundle args = new Bundle();
                args.putSerializable("seed_bean", listBean);
                openPage(SeedMzcsFragment.class, args);
            }

            if (itemView.getId() == R.id.btn_delete) {
                delete(listBean);
            }
        }
    }

    @Override
    public void onItemUnselected(View itemView, int position, Object item) {
        // Here the delete button calls deleteItem, which sends the request at once with no
        // confirmation dialog.
        if (item instanceof SeedMzqgListBean) {
            SeedMzqgListBean listBean = (SeedMzqgListBean) item;
            if (itemView.getId() == R.id.btn_delete) {
                deleteItem(listBean);
            }
        } else {
            SeedMzcsListBean listBean = (SeedMzcsListBean) item;
            if (itemView.getId() == R.id.btn_delete) {
                deleteItem(listBean);
            }
        }
    }

    /**
     * Shows a confirm dialog and sends the delete request only from its confirm click. The item's
     * class picks both the endpoint and the adapter that loses the row.
     */
    private void delete(Object item) {
        showConfirmDialog(getString(R.string.confirm_del), getString(R.string.title_reminder),
                getContext().getString(R.string.cancel),
                getContext().getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is closed before the request starts, so it does not stay open
                        // while the call is in progress.
                        dialog.dismiss();
                        if (item instanceof SeedMzqgListBean) {

                            SeedHttpWrapper.deleteMzqg(((SeedMzqgListBean) item).getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new RWObserver<String>() {
                                        @Override
                                        public void SUCCESS(String s) {
                                            onDeleteSuccess(s);
                                        }

                                        @Override
                                        public void ERROR_ID(String id) {
                                            ToastUtils.showText("删除失败");
                                        }

                                        public void onDeleteSuccess(String result) {
                                            // The row leaves the adapter only after the server
                                            // reports success, so a failed delete leaves it on
                                            // screen with a toast.
                                            buyAdapter.removeItem((SeedMzqgListBean) item);
                                            ToastUtils.showText("删除成功");
                                        }
                                    });
                        } else {
                            SeedHttpWrapper.deleteMzcs(((SeedMzcsListBean) item).getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new RWObserver<String>() {
                                        @Override
                                        public void SUCCESS(String s) {
                                            onDeleteSuccess(s);
                                        }

                                        @Override
                                        public void ERROR_ID(String id) {
                                            ToastUtils.showText("删除失败");
                                        }

                                        public void onDeleteSuccess(String result) {
                                            sellAdapter.removeItem((SeedMzcsListBean) item);
                                            ToastUtils.showText("删除成功");
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Sends the same delete request with the same success and failure handling as delete, but with
     * no dialog.
     */
    private void deleteItem(Object item) {
        if (item instanceof SeedMzqgListBean) {
            SeedHttpWrapper.deleteMzqg(((SeedMzqgListBean) item).getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RWObserver<String>() {
                        @Override
                        public void SUCCESS(String s) {
                            onDeleteSuccess(s);
                        }

                        @Override
                        public void ERROR_ID(String id) {
                            ToastUtils.showText("删除失败");
                        }

                        public void onDeleteSuccess(String result) {
                            buyAdapter.removeItem((SeedMzqgListBean) item);
                            ToastUtils.showText("删除成功");
                        }
                    });
        } else {
            SeedHttpWrapper.deleteMzcs(((SeedMzcsListBean) item).getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RWObserver<String>() {
                        @Override
                        public void SUCCESS(String s) {
                            onDeleteSuccess(s);
                        }

                        @Override
                        public void ERROR_ID(String id) {
                            ToastUtils.showText("删除失败");
                        }

                        public void onDeleteSuccess(String result) {
                            sellAdapter.removeItem((SeedMzcsListBean) item);
                            ToastUtils.showText("删除成功");
                        }
                    });
        }
    }


    @Override
    public void loadInitialData() {
        // The first load uses page 1. It does not reset page itself, so it relies on the field
        // still holding its starting value.
        loadData(true);
    }

}
