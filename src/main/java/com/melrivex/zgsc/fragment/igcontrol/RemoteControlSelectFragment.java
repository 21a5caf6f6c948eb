/*
 * Shows one tab's list of remote-control devices with per-item toggles and a select-all box, and
 * keeps each item's on/off and timer status in step with the server. initArguments injects
 * dtuType, then loadDevices fetches the device list, or only refreshes status when items already
 * exist. After a list arrives, a handler message triggers refreshStatus. Status replies from a
 * refresh or a toggle both go through mergeDeviceStatus, which swaps new entities into the
 * matching items. The selection comes from the parent through the callback, which must be set
 * before initViews runs.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.IDtuDeviceItem;
import com.melrivex.zgsc.bean.igcontrol.PCBDevice;
import com.melrivex.zgsc.bean.igcontrol.PCBSettingsEntity;
import com.melrivex.zgsc.bean.igcontrol.RemoteControlDeviceItem;
import com.melrivex.zgsc.fragment.igcontrol.remotecontrol.TimerComparator;
import com.melrivex.zgsc.rxhttp.HttpWrapperRC;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.ObservableSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class RemoteControlSelectFragment extends BaseFragment {
    protected RemoteControlFragmentHandler handler = new RemoteControlFragmentHandler(this);
    ListView mListView;
    protected CheckBox selectAllCb;

    protected String accountId;
    MultipleStatusView multipleStatusView;
    private RemoteControlFragmentCallback callback;

    @AutoWired
    int dtuType;
    /**
     * Filled once from the device list and never cleared here, so later loadDevices calls only
     * refresh status; mergeDeviceStatus casts each entry to RemoteControlDeviceItem.
     */
    protected ArrayList<IDtuDeviceItem> items = new ArrayList<>();
    protected DtuDeviceListAdapter adapter;

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remote_control_select;
    }

    public static RemoteControlSelectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("key_dtu_type", type);

        RemoteControlSelectFragment fragment = new RemoteControlSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(RemoteControlFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountId = AccountUtils.getCompanyId();
    }

    @Override
    protected void initArguments() {
        // Injection must come before loadDevices, which sends dtuType with the request.
        XRouter.getInstance().inject(this);
        multipleStatusView.showLoading();
        loadDevices();
    }

    @Override
    protected void initViews() {
        adapter = new DtuDeviceListAdapter(getActivity(), items);
        // The parent returns the same set on every call, so every tab's adapter starts from one
        // shared selection.
        if (callback.getSelectedItems() != null) {
            adapter.getSelectedItemObservable().setSelectedItems(callback.getSelectedItems());
        }

        adapter.setOnSelectionChangeListener(new DtuDeviceListAdapter.OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(HashSet<IDtuDeviceItem> items) {
                // The box is checked when the selection holds every item of this tab; with no
                // items loaded, containsAll returns true and the box shows as checked.
                selectAllCb.setChecked(items.containsAll(RemoteControlSelectFragment.this.items));
            }
        });

        selectAllCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user press reaches selectAll. Without this check, the setChecked call
                // above would also fire here whenever one item is unticked, and would then apply
                // select-all to the whole list.
                if (buttonView.isPressed()) {
                    adapter.selectAll(isChecked);
                }
            }
        });
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initTitleBar() {}

    private void loadDevices() {
        // The list is fetched only while items is empty; later calls refresh status for the items
        // already held.
        if (ListUtils.isEmpty(items)) {
            HttpWrapperRC.getDTUs(AccountUtils.getCompanyId(), dtuType)
                    .as(RxLife.asOnMain(this))
                    .subscribe(this::onDevicesLoaded, (OnError) this::onLoadStatusError);
        } else {
            refreshStatus();
        }
    }

    private void onDevicesLoaded(List<PCBDevice> deviceList) throws Exception {
        if (ListUtils.isEmpty(deviceList)) {
            multipleStatusView.showEmpty();
            return;
        }

        for (int i = 0; i < deviceList.size(); i++) {
            // Each item's toggle sends a set holding only that item, so one switch changes one
            // device.
            items.add(new RemoteControlDeviceItem(new PCBSettingsEntity(deviceList.get(i)), new RemoteControlDeviceItem.OnToggleListener(){

                @Override
                public void onToggle(boolean on, RemoteControlDeviceItem item) {
                    setDtuStatus(on, new HashSet<IDtuDeviceItem>(Arrays.asList(item)));
                }
            }));
        }

        adapter.sortItems();
        multipleStatusView.showContent();

        // Status is fetched through the handler as a separate step after the list is shown.
        handler.sendEmptyMessage(RemoteControlFragmentHandler.MSG_UPDATE_STATUS);
    }

    private void mergeDeviceStatus(List<PCBSettingsEntity> entities) {
        if (ListUtils.isEmpty(entities)) return;

        for (int i = 0; i < entities.size(); i++) {
            PCBSettingsEntity entity = entities.get(i);
            // Each entity's timer settings are put in TimerComparator order before the entity
            // replaces an item's.
            List infoBeanList = entity.getTimer().getSetting();
            if (!ListUtils.isEmpty(infoBeanList)) {
                Collections.sort(infoBeanList, new TimerComparator());
            }
            for (IDtuDeviceItem item : items) {
                RemoteControlDeviceItem deviceItem = (RemoteControlDeviceItem) item;
                PCBSettingsEntity originalEntity = deviceItem.getEntity();
                // An item matches when its device id followed by its channel id equals the new
                // entity's dtuID, as "ABC01" plus "07" matches "ABC0107". Only the first match is
                // replaced, and entities matching no item are dropped.
                if ((originalEntity.getDevice().getDtuID() + originalEntity.getDevice().getChannelID()).equals(entity.getDtuID())) {
                    // The new entity takes over the item's existing device, so device details
                    // survive the swap.
                    entity.setDevice(originalEntity.getDevice());
                    deviceItem.setEntity(entity);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    protected void setDtuStatus(boolean on, HashSet<IDtuDeviceItem> items) {
        // An empty set sends nothing and only warns the user.
        if (items.size() > 0) {
            HttpWrapperRC.setDTUStatus(items, on)
                    .flatMap(it -> requestDtuStatus(it))
                    .as(RxLife.asOnMain(this))
                    .subscribe(this::onDtuStatusUpdated, (OnError) this::onSetStatusError);
        } else {
            XToastUtils.warning(R.string.remote_control_no_dtu_selected);
        }
    }

    private ObservableSource<List<PCBSettingsEntity>> requestDtuStatus(String status) throws Exception {
        return HttpWrapperRC.getDTUStatus(items);
    }

    private void onDtuStatusUpdated(List<PCBSettingsEntity> upStatusList) throws Exception {
        // An empty reply here shows the error view, while the same reply after a plain refresh
        // shows the empty view.
        if (ListUtils.isEmpty(upStatusList)) {
            multipleStatusView.showError();
        } else {
            multipleStatusView.showContent();
            mergeDeviceStatus(upStatusList);
        }
    }

    private void onSetStatusError(ErrorInfo errorInfo) {
        multipleStatusView.showError();
    }

    protected void refreshStatus() {
        HttpWrapperRC.getDTUStatus(items).as(RxLife.asOnMain(this))
                .subscribe(this::onDtuStatusLoaded, (OnError) this::onLoadStatusError);
    }

    private void onDtuStatusLoaded(List<PCBSettingsEntity> upStatusList) throws Exception {
        if (!ListUtils.isEmpty(upStatusList)) {
            mergeDeviceStatus(upStatusList);
            multipleStatusView.showContent();
        } else {
            multipleStatusView.showEmpty();
        }
    }

    void onLoadStatusError(ErrorInfo errorInfo) {
        multipleStatusView.showError();
    }

    protected static final class RemoteControlFragmentHandler extends Handler {
        public static final int MSG_UPDATE_STATUS = 0;
        public static final int MSG_SETTING_SUCCESS = 1;

        /**
         * The weak reference lets the fragment be collected while messages are still queued;
         * messages arriving after that are ignored.
         */
        private WeakReference<RemoteControlSelectFragment> fragmentRef;

        public RemoteControlFragmentHandler(final RemoteControlSelectFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            RemoteControlSelectFragment fragment = fragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_UPDATE_STATUS:
                    case MSG_SETTING_SUCCESS:
                        fragment.refreshStatus();
                        break;
                }
            }
        }
    }

    /**
     * Implemented by the parent page, which supplies the selection shared by all tabs.
     */
    public interface RemoteControlFragmentCallback {
        HashSet<IDtuDeviceItem> getSelectedItems();
    }
}
