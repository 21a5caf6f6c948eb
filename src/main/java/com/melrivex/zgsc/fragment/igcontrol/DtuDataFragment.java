/*
 * Lists a company's devices with their data, lets the user pick some, and returns the chosen ids
 * to the caller. initData turns the ids passed in the arguments into placeholder items.
 * initListeners then starts an automatic refresh. Each refresh looks up the company by its code,
 * fetches data for its devices, and passes the list to onDataLoaded on the main thread. The first
 * non-empty result builds the adapter, and later results refill the same devices list. The confirm
 * action puts the selected ids into the fragment result and closes the screen.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.joinxutil.util.display.DensityUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.CompanyInfoEntity;
import com.melrivex.zgsc.bean.IDtuDeviceItem;
import com.melrivex.zgsc.bean.igcontrol.DTUDataEntity;
import com.melrivex.zgsc.bean.igcontrol.DtuDataItemWithDashboard;
import com.melrivex.zgsc.rxhttp.HttpWrapperRC;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

@Page(name = "水质监控")
public class DtuDataFragment extends BaseFragment {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.content_lv)
    ListView mListView;

    private TextView emptyView;
    /**
     * The list handed to the adapter. refreshList clears and refills this same instance rather
     * than replacing it.
     */
    private ArrayList<IDtuDeviceItem> devices = new ArrayList<>();
    /**
     * Placeholder items that hold only an id. They become the adapter's starting selection in
     * setupList.
     */
    private ArrayList<IDtuDeviceItem> selectedItems = new ArrayList<>();

    private String cachedDevices;
    private DtuDeviceListAdapter adapter;

    @Override
    protected void initData() {
        super.initData();
        // Read from shared preferences under the key DtuDevices. The cast assumes a String was
        // stored there.
        cachedDevices = (String) SharedPrefUtil.getInstance().getObject("DtuDevices");
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Ids chosen earlier arrive under selectedList, the same key the confirm action uses
            // to return them.
            ArrayList<String> deviceIds = bundle.getStringArrayList("selectedList");
            if (!ListUtils.isEmpty(deviceIds)) {
                for (String id : deviceIds) {
                    DTUDataEntity entity = new DTUDataEntity();
                    entity.setId(id);
                    IDtuDeviceItem item = new DtuDataItemWithDashboard(entity);
                    selectedItems.add(item);
                }
            }
        }
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackgroundColor(ResUtils.getColor(R.color.znglblack));
        mListView.setDivider(null);
        mListView.setVerticalScrollBarEnabled(true);

        // The cast requires the ListView's parent to be a FrameLayout. The top margin is 5 dp
        // converted to pixels.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mListView.getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.dp2px(5F), 0, 0);
    }

    private void loadCompanyDtuData() {
        // Two requests run in sequence: first the company record, then, through flatMap, the data
        // for that company's devices. RxLife ties the chain to this fragment's lifecycle and
        // delivers the results on the main thread.
        HttpWrapperRC.getCompanyInfoByCode(AccountUtils.getCompanyId())
                .flatMap((CompanyInfoEntity entity) -> fetchDtuData(entity))
                .as(RxLife.asOnMain(DtuDataFragment.this))
                .subscribe(list -> onDataLoaded(list), (OnError) error -> onLoadError(error));
    }

    private static ObservableSource<List<DTUDataEntity>> fetchDtuData(CompanyInfoEntity entity) throws Exception {
        return HttpWrapperRC.getDtuData(entity.getDtuDevices());
    }

    /**
     * The refresh spinner is stopped first, so it ends for empty results too.
     */
    private void onDataLoaded(List<DTUDataEntity> data) throws Exception {
        mRefreshLayout.finishRefresh();
        if (ListUtils.isEmpty(data)) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
            // devices is empty only before the first successful load, so the adapter is built once
            // and later loads go to refreshList.
            if (ListUtils.isEmpty(devices)) {
                for (int i = 0; i < data.size(); i++) {
                    DTUDataEntity entity = data.get(i);
                    IDtuDeviceItem device = new DtuDataItemWithDashboard(entity);
                    devices.add(device);
                }
                setupList();
            } else {
                refreshList(data);
            }
        }
    }

    /**
     * A failure in either request ends the refresh and shows the error state, and the rows already
     * shown remain in the list.
     */
    void onLoadError(ErrorInfo error) {
        mRefreshLayout.finishRefresh();
        multipleStatusView.showError();
    }

    @Override
    protected void initListeners() {
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.confirm) {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent();
                ArrayList<String> selected = new ArrayList<>();
                // Only DtuDataItemWithDashboard items carry an id and are returned; others are
                // skipped. Before data has loaded the preselected ids are returned.
                for (IDtuDeviceItem item : adapter == null ? selectedItems : adapter.getSelectedItems()) {
                    if (item instanceof DtuDataItemWithDashboard) {
                        String id = ((DtuDataItemWithDashboard) item).getEntity().getId();
                        selected.add(id);
                    }
                }
                intent.putStringArrayListExtra("selectedList", selected);
                // -1 is the value of Activity.RESULT_OK.
                setFragmentResult(-1, intent);
                popToBack();
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // Fires the refresh listener set just above, which performs the first load, so the
        // listener must be registered before this call.
        mRefreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadCompanyDtuData();
    }

    private void setupList() {
        if (devices.size() > 0) {
            adapter = new DtuDeviceListAdapter(getActivity(), devices);
            // The preselected placeholder items are added to the adapter's selection before the
            // adapter is attached to the list.
            adapter.getSelectedItemObservable().addItems(selectedItems);
            mListView.setAdapter(adapter);
            mListView.setFastScrollEnabled(false);
            adapter.sortItems();
        } else {
            mListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new item for each entity and then notifies the adapter. An empty list leaves the
     * current rows untouched, and any exception is only printed.
     */
    private void refreshList(List<DTUDataEntity> deviceList) {
        if (!ListUtils.isEmpty(deviceList)) {
            try {
                devices.clear();
                for (DTUDataEntity entity : deviceList) {
                    IDtuDeviceItem device = new DtuDataItemWithDashboard(entity);
                    devices.add(device);
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_with_twin_action_button;
    }
}
