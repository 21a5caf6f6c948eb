/*
 * Shows one tank's detail screen: a vertical list of four sections (water-quality dashboards, then
 * three device groups) plus a camera player. A refresh waits 500 ms, then loadTankData fetches the
 * tank, stores it in configuredTank, starts the camera and fetches the tank's devices as JSON
 * objects. handleDevices sorts those objects into four lists and posts them to updateAdapters on
 * the UI thread. Flipping a device switch sends a remote-control request, and on failure
 * onRemoteControlError fetches the devices again for the stored tank. Rotation and visibility
 * callbacks change list visibility, root margins and player pause or resume.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.joinxutil.util.display.DensityUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.HorizontalAdapter;
import com.melrivex.zgsc.base.BaseLazyFragment;
import com.melrivex.zgsc.bean.ConfiguredTank;
import com.melrivex.zgsc.bean.igcontrol.DTUDataEntity;
import com.melrivex.zgsc.bean.igcontrol.PCBSettingsEntity;
import com.melrivex.zgsc.bean.igcontrol.TankConfiguration;
import com.melrivex.zgsc.ezviz.EzvizView;
import com.melrivex.zgsc.rxhttp.CustomException;
import com.melrivex.zgsc.rxhttp.HttpWrapperRC;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.melrivex.zgsc.utils.GsonUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.NoDoubleClickListener;
import com.melrivex.zgsc.utils.ParserHelper;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TimerUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.widget.ClockView;
import com.melrivex.zgsc.widget.dashboard.CustomDashboardPanel;
import com.melrivex.zgsc.widget.dashboard.DashboardPanelAttr;
import com.videogo.openapi.EZOpenSDK;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 智能控制详情：水质数据、设备控制与视频监控
 */
public class IgcDetailFragment extends BaseLazyFragment {
    /**
     * Filled from the "key_tank_id" argument by the injector that injectRouter runs; loadTankData
     * sends "" in its place when it is null or empty.
     */
    @AutoWired
    String tankId;
    /**
     * Device sections: handleDevices puts a device into aeratorAdapter, feederAdapter or
     * waterChangeAdapter when its PCB type is 1, 2 or 3, and all three render their rows through
     * bindPcbDevice.
     */
    private HorizontalAdapter<PCBSettingsEntity> aeratorAdapter;
    private HorizontalAdapter<PCBSettingsEntity> feederAdapter;
    private HorizontalAdapter<PCBSettingsEntity> waterChangeAdapter;
    /**
     * Joins the four section adapters into the one adapter the RecyclerView shows; it is built on
     * the same VirtualLayoutManager the RecyclerView uses.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Sections appear on screen in this list's order: environment, aerator, feeder, water change.
     * Only initViews adds to it and clearAdapters empties it.
     */
    private List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
    /**
     * The tank returned by the latest loadTankData, assigned inside its first flatMap;
     * onRemoteControlError uses it to fetch the device list again.
     */
    private ConfiguredTank configuredTank;
    EzvizView ezvizPlayer;
    RecyclerView recyclerView;
    LinearLayout rootLayout;
    VirtualLayoutManager layoutManager;
    private HorizontalAdapter<DTUDataEntity> envAdapter;
    private boolean isPaused = false;

    /**
     * Stores tankId under "key_tank_id", the same key the injector reads back into tankId, so the
     * id travels with the arguments Bundle when the fragment is re-created.
     */
    public static IgcDetailFragment newInstance(String tankId, IgControlTabFragment fg) {
        Bundle bundle = new Bundle();
        bundle.putString("key_tank_id", tankId);
        IgcDetailFragment igcDetailFragment = new IgcDetailFragment();
        igcDetailFragment.setArguments(bundle);
        return igcDetailFragment;
    }

    @Override
    protected void injectRouter() {
        // Runs the generated injector, which copies the tankId argument into the field; this has
        // to happen before loadTankData reads tankId.
        XRouter.getInstance().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligent_control;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * bindViews runs first because every later step here works on recyclerView.
     */
    @Override
    protected void initViews() {
        // 初始化界面
        bindViews();

        // 初始化RecyclerView
        layoutManager = new VirtualLayoutManager(getContext());
        // This same layoutManager instance is handed to DelegateAdapter below; vlayout needs the
        // adapter and the RecyclerView to share it.
        recyclerView.setLayoutManager(layoutManager);
        // A pool of its own, so recycled rows are not shared with other RecyclerViews; the cap
        // below allows up to 20 pooled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        //设置回收池最大数量
        viewPool.setMaxRecycledViews(0, 20);

        // Each adapter is created only while its field is null, so a repeated initViews keeps
        // existing adapters and their items. clearAdapters nulls only envAdapter, so after it a
        // new environment adapter is built while the device adapters are reused.
        if (envAdapter == null) {
            // Arguments are the section layout, the row layout, the row binder and the title
            // binder; only the environment section also passes a LinearLayoutManagerType built
            // with 1.
            envAdapter = new HorizontalAdapter<>(getContext(), new LinearLayoutHelper(),
                    R.layout.adapter_vlayout_horizon_dtu,
                    R.layout.vlayout_dtu_env_list_item_with_dashboard_detail,
                    (holder, item) -> bindEnvItem(
                            holder, item),
                    (holder, title) -> bindEnvTitle(holder, title),
                    new HorizontalAdapter.LinearLayoutManagerType(getContext(), 1));
        }
        if (aeratorAdapter == null) {
            aeratorAdapter = new HorizontalAdapter<>(getContext(), new LinearLayoutHelper(),
                    R.layout.adapter_vlayout_horizon_dtu,
                    R.layout.dtu_vlayout_list_item,
                    (holder, item) -> bindAeratorItem(holder, item),
                    (holder, title) -> bindAeratorTitle(holder, title));
        }
        if (feederAdapter == null) {
            feederAdapter = new HorizontalAdapter<>(getContext(), new LinearLayoutHelper(),
                    R.layout.adapter_vlayout_horizon_dtu,
                    R.layout.dtu_vlayout_list_item,
                    (holder, item) -> bindFeederItem(holder, item),
                    (holder, title) -> bindFeederTitle(holder, title));
        }
        if (waterChangeAdapter == null) {
            waterChangeAdapter = new HorizontalAdapter<>(getContext(), new LinearLayoutHelper(),
                    R.layout.adapter_vlayout_horizon_dtu,
                    R.layout.dtu_vlayout_list_item, (holder, item) -> bindWaterChangeItem(holder, item),
                    (holder, title) -> bindWaterChangeTitle(holder, title));
        }

        delegateAdapter = new DelegateAdapter(layoutManager);
        adapterList.add(envAdapter);
        adapterList.add(aeratorAdapter);
        adapterList.add(feederAdapter);
        adapterList.add(waterChangeAdapter);
        // setAdapters takes the list as it stands at this point, so section order follows the four
        // add calls above.
        delegateAdapter.setAdapters(adapterList);
        recyclerView.setAdapter(delegateAdapter);
        // In landscape the list starts GONE; later rotations go through updateListVisibility,
        // which switches between INVISIBLE and VISIBLE instead.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The casts need fragment_intelligent_control to hold these ids with these view types; a
     * different view type makes a cast throw ClassCastException.
     */
    private void bindViews() {
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        ezvizPlayer = (EzvizView) findViewById(R.id.ezviz_player);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Environment rows are drawn entirely by bindEnvEntity.
     */
    private void bindEnvItem(RecyclerViewHolder holder, DTUDataEntity item) {
        bindEnvEntity(holder, item);
    }

    /**
     * Each title binder writes a fixed heading, here "水质监控" (water-quality monitoring), and sets
     * the lv_title header to GONE when ListUtils reports the given list empty, so a section
     * without rows shows no header.
     */
    private static void bindEnvTitle(RecyclerViewHolder holder, List title) {
        holder.text(R.id.tv_title, "水质监控");
        if (ListUtils.isEmpty(title)) {
            holder.visible(R.id.lv_title, View.GONE);
        } else {
            holder.visible(R.id.lv_title, View.VISIBLE);
        }
    }
    /**
     * Aerator, feeder and water-change rows share one row layout and all delegate to
     * bindPcbDevice.
     */
    private void bindAeratorItem(RecyclerViewHolder holder, PCBSettingsEntity item) {
        bindPcbDevice(holder, item);
    }

    /**
     * Heading "增氧设备" (aeration equipment), with the same empty-list header rule as the other
     * sections.
     */
    private static void bindAeratorTitle(RecyclerViewHolder holder, List title) {
        holder.text(R.id.tv_title, "增氧设备");
        if (ListUtils.isEmpty(title)) {
            holder.visible(R.id.lv_title, View.GONE);
        } else {
            holder.visible(R.id.lv_title, View.VISIBLE);
        }
    }
    private void bindFeederItem(RecyclerViewHolder holder, PCBSettingsEntity item) {
        bindPcbDevice(holder, item);
    }

    /**
     * Heading "投饵设备" (feeding equipment), with the same empty-list header rule.
     */
    private static void bindFeederTitle(RecyclerViewHolder holder, List title) {
        holder.text(R.id.tv_title, "投饵设备");
        if (ListUtils.isEmpty(title)) {
            holder.visible(R.id.lv_title, View.GONE);
        } else {
            holder.visible(R.id.lv_title, View.VISIBLE);
        }
    }
    private void bindWaterChangeItem(RecyclerViewHolder holder, PCBSettingsEntity item) {
        bindPcbDevice(holder, item);
    }

    /**
     * Heading "换水设备" (water-change equipment), with the same empty-list header rule.
     */
    private static void bindWaterChangeTitle(RecyclerViewHolder holder, List title) {
        holder.text(R.id.tv_title, "换水设备");
        if (ListUtils.isEmpty(title)) {
            holder.visible(R.id.lv_title, View.GONE);
        } else {
            holder.visible(R.id.lv_title, View.VISIBLE);
        }
    }

    /**
     * Draws one device row. The Device block must be non-null, since its description and "ID:"
     * label are read before any status check; DtuID 12 and ChannelID 3 give "ID:12-3". Status
     * text, indicator colour and switch state then come from the Auto, Hand and Timer blocks, and
     * the clock views appear only when a timer setting list exists.
     */
    private void bindPcbDevice(RecyclerViewHolder holder, PCBSettingsEntity item) {
        if (item == null) {
            return;
        }
        holder.text(R.id.dtu_item_desc, item.getDevice().getDesc());
        holder.text(R.id.id_tv,
                "ID:" + item.getDevice().getDtuID() + "-" + item.getDevice().getChannelID());
        // The listener is set again on every bind so its closure captures this row's item; a
        // recycled holder would otherwise send requests for the device it showed before.
        SwitchButton switchButton = (SwitchButton) holder.findViewById(R.id.dtu_device_toggle);
        switchButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                UILog.d("swichButton isChecked:" + switchButton.isChecked());
                // The request carries the switch's checked state as read when the click is
                // handled; the row is not redrawn afterwards unless the request fails.
                setDeviceStatus(switchButton.isChecked(), item);
            }
        });
        // Rows without an Auto block show an empty status, a transparent indicator, a visible
        // switch and no clock layout, and return before Hand and Timer are read.
        if (item == null || item.getAuto() == null) {
            holder.text(R.id.dtu_status, "");
            holder.backgroundResId(R.id.dtu_status_indicator, android.R.color.transparent);
            holder.visible(R.id.dtu_device_toggle, View.VISIBLE);
            holder.visible(R.id.dtu_timer_status_layout, View.GONE);
            return;
        }
        holder.text(R.id.dtu_status, item.getDesc());
        // The status description "不在线" (offline) paints the indicator yellow and hides the switch,
        // leaving its checked state as it was.
        if ("不在线".equals(item.getDesc())) {
            holder.backgroundResId(R.id.dtu_status_indicator, R.color.yellow);
            holder.visible(R.id.dtu_device_toggle, View.GONE);

        } else {
            // Hand and Timer must be non-null whenever Auto is. Example: auto, hand and timer all
            // stopped gives an unchecked switch and an orangered indicator; any one of them
            // running gives a checked switch and a lawngreen indicator.
            if (!item.getAuto().isRunning() && !item.getHand().isRunning() && !item.getTimer().isRunning()) {
                holder.visible(R.id.dtu_device_toggle, View.VISIBLE);
                // 状态关闭
                if (switchButton.isChecked()) {
                    switchButton.setChecked(false);
                }
                holder.backgroundResId(R.id.dtu_status_indicator, R.color.orangered);
            } else {
                holder.visible(R.id.dtu_device_toggle, View.VISIBLE);
                if (!switchButton.isChecked()) {
                    switchButton.setChecked(true);
                }
                holder.backgroundResId(R.id.dtu_status_indicator, R.color.lawngreen);
            }
        }
        // Offline rows reach this too, so Timer is read for every row that has an Auto block. The
        // one parsed boolean array feeds both clocks, and the true or false flag tells the am and
        // pm views apart.
        if (!ListUtils.isEmpty(item.getTimer().getSetting())) {
            boolean[] amDataArray = TimerUtils.parseTimerSetting(item.getTimer().getSetting());
            final ClockView amCV = (ClockView) holder.findViewById(R.id.am_cv);
            final ClockView pmCV = (ClockView) holder.findViewById(R.id.pm_cv);
            amCV.setData(amDataArray, true);
            pmCV.setData(amDataArray, false);
            holder.visible(R.id.dtu_timer_status_layout, View.VISIBLE);
        } else {
            holder.visible(R.id.dtu_timer_status_layout, View.GONE);
        }
    }

    /**
     * Sends the requested on/off state for this device; RxLife.asOnMain ties the subscription to
     * this fragment and delivers both callbacks on the main thread.
     */
    private void setDeviceStatus(boolean isChecked, PCBSettingsEntity item) {
        HttpWrapperRC.setDTUStatus(item, isChecked).as(RxLife.asOnMain(this))
                .subscribe(this::onRemoteControlSuccess, (OnError) this::onRemoteControlError);
    }

    /**
     * Success only shows a toast; the list is not reloaded, so the switch keeps the state the user
     * set.
     */
    private void onRemoteControlSuccess(String bool) throws Exception {
        XToastUtils.success(getString(R.string.remote_control_success));
    }

    /**
     * After showing the error, reloads the device list for configuredTank and redraws every
     * section, so the switches show the states the server reports rather than the rejected click.
     */
    private void onRemoteControlError(ErrorInfo errorInfo) {
        XToastUtils.error(errorInfo.getMsg());
        // RxLife.as keeps the thread the result arrives on, so the error toast below is posted
        // with runOnUiThread and handleDevices posts its own adapter update.
        HttpWrapperRC.getConfiguredTankDevice(configuredTank).as(RxLife.as(this)).subscribe(new Consumer<List<JSONObject>>() {
            @Override
            public void accept(List<JSONObject> deviceObjects) throws Exception {
                handleDevices(deviceObjects);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                XUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        XToastUtils.error(error.getMsg());
                    }
                });
            }
        });
    }

    /**
     * Fills the environment row's dashboard strip. Each reading with text gets its own
     * CustomDashboardPanel, added in this order: RY, PH, TP, then RY2, PH2, TP2, RY3, PH3, TP3,
     * then Salinity, ORP, CON, COD, SP, TN and Illumination. The first three show even at zero;
     * the rest also need a parsed value above 0.
     */
    private void bindEnvEntity(RecyclerViewHolder holder, DTUDataEntity item) {
        if (item == null) {
            return;
        }
        holder.text(R.id.dtu_env_desc, item.getDtuDesc());
        holder.text(R.id.id_tv, "设备号:" + item.getId());
        holder.text(R.id.update_date_tv,
                "日期:" + DateExtendUtils.formatDateTimeString(item.getCaptureTime()));
        // Tapping rv_env opens the history page for this row's device id.
        holder.click(R.id.rv_env, view -> openEnvHistory(item, view));
        final LinearLayout rootPanelLayout = (LinearLayout) holder.findViewById(R.id.dtu_env_status_layout);
        try {
            // Holders are recycled, so the old panels are removed first; without this each bind
            // would append another full set.
            rootPanelLayout.removeAllViews();

            final int dashboard_padding = 20;
            // 20 / 2.0f gives 10 dp, converted to pixels and used as the top and right margin of
            // each panel.
            final int padding = DensityUtils.dp2px(dashboard_padding / 2.0f);
            // One 120 dp square LayoutParams object is given to every panel created below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(120) , DensityUtils.dp2px(120) );
            params.setMargins(0, padding, padding, 0);
            final Context context = holder.getContext();
            // A single attribute object is reused for every panel: each branch sets its maximum,
            // title and labels before applyAttr, and any other field keeps whatever the previous
            // branch left in it.
            DashboardPanelAttr pannelAttr = new DashboardPanelAttr(context, null, 0);
            pannelAttr.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_size_13));
            pannelAttr.setPointerColor(context.getResources().getColor(R.color.orange));
            pannelAttr.setStrokeWidth(DensityUtils.dp2px(10));
            pannelAttr.setMargin(DensityUtils.dp2px(5));
            pannelAttr.setScaleTextSize((float) DensityUtils.sp2px(8));

            pannelAttr.setTextColor(context.getResources().getColor(R.color.white));
            pannelAttr.setScaleColor(context.getResources().getColor(R.color.white));

            pannelAttr.setStartColor(ResUtils.getColor((R.color.panel_start_color)));
            pannelAttr.setEndColor(ResUtils.getColor(R.color.panel_end_color));
            pannelAttr.setTextColor(ResUtils.getColor(R.color.zngl_title_color));
            // Example: RY "3.5" is below 4, so the start, end and text colours switch to
            // zngl_ry_alarm_color before applyAttr, while "5.0" keeps the normal panel colours.
            // Float.valueOf throws NumberFormatException on non-numeric text.
            if (!StringUtils.isEmpty(item.getRY())) {
                CustomDashboardPanel doPanel = new CustomDashboardPanel(context);
                doPanel.setLayoutParams(params);
                pannelAttr.setMaxNum(20);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_do_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.do_scale_array));
                if (Float.valueOf(item.getRY()) < 4) {
                    pannelAttr.setStartColor(ResUtils.getColor((R.color.zngl_ry_alarm_color)));
                    pannelAttr.setEndColor(ResUtils
                            .getColor(R.color.zngl_ry_alarm_color));
                    pannelAttr.setTextColor(ResUtils
                            .getColor(R.color.zngl_ry_alarm_color));
                }
                doPanel.applyAttr(pannelAttr);
                doPanel.setValue(ParserHelper.parseFloat(item.getRY()));
                // The range comes from the config's RY zone string through setPanelRange; without
                // a config, setRange is not called for this panel.
                if (item.getConfig() != null)
                {
                    setPanelRange(item.getConfig().getRY_Safty_Zone(), doPanel);
                }
                rootPanelLayout.addView(doPanel);
            }
            // Resets the three colours after the RY branch so the alarm colours set for a low RY
            // do not carry into the pH and later panels.
            pannelAttr.setStartColor(ResUtils.getColor((R.color.panel_start_color)));
            pannelAttr.setEndColor(ResUtils.getColor(R.color.panel_end_color));
            pannelAttr.setTextColor(ResUtils.getColor(R.color.zngl_title_color));
            // pH uses a scale maximum of 16 and the config's pH zone; like TP below, it is shown
            // for any non-empty value, 0 included.
            if (!StringUtils.isEmpty(item.getPH())) {
                CustomDashboardPanel phPanel = new CustomDashboardPanel(context);
                phPanel.setLayoutParams(params);
                pannelAttr.setMaxNum(16);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_ph_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.ph_scale_array));
                phPanel.applyAttr(pannelAttr);
                phPanel.setValue(ParserHelper.parseFloat(item.getPH()));
                if (item.getConfig() != null)
                {
                    setPanelRange(item.getConfig().getPH_Safty_Zone(), phPanel);
                }
                rootPanelLayout.addView(phPanel);
            }
            // TP uses a scale maximum of 50 and the config's TP zone.
            if (!StringUtils.isEmpty(item.getTP())) {
                CustomDashboardPanel tempPanel = new CustomDashboardPanel(context);
                tempPanel.setLayoutParams(params);
                pannelAttr.setMaxNum(50);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_temp_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.temp_scale_array));
                tempPanel.applyAttr(pannelAttr);
                tempPanel.setValue(ParserHelper.parseFloat(item.getTP()));
                if (item.getConfig() != null)
                {
                    setPanelRange(item.getConfig().getTP_Safty_Zone(), tempPanel);
                }
                rootPanelLayout.addView(tempPanel);
            }
            // The second reading of each kind reuses the zone of the first (the RY zone here) and
            // gets no low-value alarm colours.
            if (!StringUtils.isEmpty(item.getRY2()) && ParserHelper.parseFloat(item.getRY2())>0) {
                CustomDashboardPanel doPanel = new CustomDashboardPanel(context);
                doPanel.setLayoutParams(params);
                pannelAttr.setMaxNum(20);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_do2_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.do_scale_array));
                doPanel.applyAttr(pannelAttr);
                doPanel.setValue(ParserHelper.parseFloat(item.getRY2()));
                if (item.getConfig() != null)
                {
                    setPanelRange(item.getConfig().getRY_Safty_Zone(), doPanel);
                }
                rootPanelLayout.addView(doPanel);
            }
            if (!StringUtils.isEmpty(item.getPH2()) && ParserHelper.parseFloat(item.getPH2())>0) {
                CustomDashboardPanel phPanel = new CustomDashboardPanel(context);
                phPanel.setLayoutParams(params);
                pannelAttr.setMaxNum(16);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_ph2_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.ph_scale_array));
                phPanel.applyAttr(pannelAttr);
                phPanel.setValue(ParserHelper.parseFloat(item.getPH2()));
                if (item.getConfig() != null)
                {
                    setPanelRange(item.getConfig().getPH_Safty_Zone(), phPanel);
                }
                rootPanelLayout.addView(phPanel);
            }
            if (!StringUtils.isEmpty(item.getTP2()) && ParserHelper.parseFloat(item.getTP2())>0) {
                CustomDashboardPanel tempPanel = new CustomDashboardPanel(context);
                tempPanel.setLayoutParams(params);
                pannelAttr.setMaxNum(50);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_temp2_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.temp_scale_array));
                tempPanel.applyAttr(pannelAttr);
                tempPanel.setValue(ParserHelper.parseFloat(item.getTP2()));
                if (item.getConfig() != null)
                {
                    setPanelRange(item.getConfig().getTP_Safty_Zone(), tempPanel);
                }
                rootPanelLayout.addView(tempPanel);
            }if (!StringUtils.isEmpty(item.getRY3()) && ParserHelper.parseFloat(item.getRY3())>0) {
                CustomDashboardPanel doPanel = new CustomDashboardPanel(context);
                doPanel.setLayoutParams(params);
                pannelAttr.setMaxNum(20);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_do3_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.do_scale_array));
                doPanel.applyAttr(pannelAttr);
                doPanel.setValue(ParserHelper.parseFloat(item.getRY3()));
                if (item.getConfig() != null)
                {
                    setPanelRange(item.getConfig().getRY_Safty_Zone(), doPanel);
                }
                rootPanelLayout.addView(doPanel);
            }
            if (!StringUtils.isEmpty(item.getPH3()) && ParserHelper.parseFloat(item.getPH3())>0) {
                CustomDashboardPanel phPanel = new CustomDashboardPanel(context);
                phPanel.setLayoutParams(params);
                pannelAttr.setMaxNum(16);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_ph3_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.ph_scale_array));
                phPanel.applyAttr(pannelAttr);
                phPanel.setValue(ParserHelper.parseFloat(item.getPH3()));
                if (item.getConfig() != null)
                {
                    setPanelRange(item.getConfig().getPH_Safty_Zone(), phPanel);
                }
                rootPanelLayout.addView(phPanel);
            }
            if (!StringUtils.isEmpty(item.getTP3()) && ParserHelper.parseFloat(item.getTP3())>0) {
                CustomDashboardPanel tempPanel = new CustomDashboardPanel(context);
                tempPanel.setLayoutParams(params);
                pannelAttr.setMaxNum(50);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_temp3_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.temp_scale_array));
                tempPanel.applyAttr(pannelAttr);
                tempPanel.setValue(ParserHelper.parseFloat(item.getTP3()));
                if (item.getConfig() != null)
                {
                    setPanelRange(item.getConfig().getTP_Safty_Zone(), tempPanel);
                }
                rootPanelLayout.addView(tempPanel);
            }
            // Salinity and the panels after it get no safety range; their scale maxima are 50,
            // 1000, 1000, 5, 2, 5 and 8 in order.
            if (!StringUtils.isEmpty(item.getSalinity()) && ParserHelper.parseFloat(item.getSalinity()) > 0) {
                CustomDashboardPanel salinity = new CustomDashboardPanel(context);
                salinity.setLayoutParams(params);
                pannelAttr.setMaxNum(50);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_salinity_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.salinity_scale_array));
                salinity.applyAttr(pannelAttr);
                salinity.setValue(ParserHelper.parseFloat(item.getSalinity()));
                rootPanelLayout.addView(salinity);
            }
            if (!StringUtils.isEmpty(item.getORP()) && ParserHelper.parseFloat(item.getORP()) > 0) {
                CustomDashboardPanel orpPannel = new CustomDashboardPanel(context);
                orpPannel.setLayoutParams(params);
                pannelAttr.setMaxNum(1000);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_orp_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.orp_scale_array));
                orpPannel.applyAttr(pannelAttr);
                orpPannel.setValue(ParserHelper.parseFloat(item.getORP()));
                rootPanelLayout.addView(orpPannel);
            }
            if (!StringUtils.isEmpty(item.getCON()) && ParserHelper.parseFloat(item.getCON()) > 0) {
                CustomDashboardPanel conPannel = new CustomDashboardPanel(context);
                conPannel.setLayoutParams(params);
                pannelAttr.setMaxNum(1000);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_con_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.con_scale_array));
                conPannel.applyAttr(pannelAttr);
                conPannel.setValue(ParserHelper.parseFloat(item.getCON()));
                rootPanelLayout.addView(conPannel);
            }
            if (!StringUtils.isEmpty(item.getCOD()) && ParserHelper.parseFloat(item.getCOD()) > 0) {
                CustomDashboardPanel conPannel = new CustomDashboardPanel(context);
                conPannel.setLayoutParams(params);
                pannelAttr.setMaxNum(5);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_cod_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.cod_scale_array));
                conPannel.applyAttr(pannelAttr);
                conPannel.setValue(ParserHelper.parseFloat(item.getCOD()));
                rootPanelLayout.addView(conPannel);
            }
            if (!StringUtils.isEmpty(item.getSP()) && ParserHelper.parseFloat(item.getSP()) > 0) {
                CustomDashboardPanel spPannel = new CustomDashboardPanel(context);
                spPannel.setLayoutParams(params);
                pannelAttr.setMaxNum(2);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_sp_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.sp_scale_array));
                spPannel.applyAttr(pannelAttr);
                spPannel.setValue(ParserHelper.parseFloat(item.getSP()));
                rootPanelLayout.addView(spPannel);
            }
            if (!StringUtils.isEmpty(item.getTN()) && ParserHelper.parseFloat(item.getTN()) > 0) {
                CustomDashboardPanel tnPannel = new CustomDashboardPanel(context);
                tnPannel.setLayoutParams(params);
                pannelAttr.setMaxNum(5);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_tn_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.tn_scale_array));
                tnPannel.applyAttr(pannelAttr);
                tnPannel.setValue(ParserHelper.parseFloat(item.getTN()));
                rootPanelLayout.addView(tnPannel);
            }
            if (!StringUtils.isEmpty(item.getIllumination()) && ParserHelper.parseFloat(item.getIllumination()) > 0) {
                CustomDashboardPanel illuminationPannel = new CustomDashboardPanel(context);
                illuminationPannel.setLayoutParams(params);
                pannelAttr.setMaxNum(8);
                pannelAttr.setTitle(context.getResources().getString(R.string.dtu_env_Illumination_title));
                pannelAttr.setLabels(context.getResources().getStringArray(R.array.Illumination_scale_array));
                illuminationPannel.applyAttr(pannelAttr);
                illuminationPannel.setValue(ParserHelper.parseFloat(item.getIllumination()));
                rootPanelLayout.addView(illuminationPannel);
            }
        } catch (NumberFormatException e) {
            // A NumberFormatException from any reading ends the method here: panels already added
            // stay, and readings after the bad one get no panel.
            e.printStackTrace();

        }
    }

    private void openEnvHistory(DTUDataEntity item, View view) {
        Bundle params = new Bundle();
        params.putString("id", item.getId());
        // Opens DtuDataHistoryFragment with the device id passed under the "id" key.
        openPage(DtuDataHistoryFragment.class,"id",item.getId());
    }


    /**
     * 设置仪表的安全范围
     */
    private void setPanelRange(String safetyZone, CustomDashboardPanel panel) {
        // An empty zone clears the range with nulls. Otherwise the text is split on "-", so "5-8"
        // gives setRange(5.0f, 8.0f); the zone has to contain "-" for split[1] to exist.
        if (StringUtils.isEmpty(safetyZone)) {
            panel.setRange(null, null);
        } else {
            String[] split = safetyZone.split("-");
            panel.setRange(ParserHelper.parseFloat(split[0]), ParserHelper.parseFloat(split[1]));
        }
    }

    /**
     * Entry point for pull-to-refresh: postDelayed on the refresh layout's view runs loadTankData
     * on the main thread 500 ms later, and both outcomes of loadTankData end the refresh
     * animation.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        //延迟500毫秒加载数据
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTankData(refreshLayout);
            }
        }, 500);
    }


    private void loadTankData(RefreshLayout refreshLayout) {
        // A null or empty tankId is sent as "". The chain fetches the tank, stores it and sets up
        // the camera, fetches its devices, then calls handleDevices; an error at any step skips to
        // the OnError below.
        HttpWrapperRC.getConfiguredTank(StringUtils.isEmpty(tankId) ? "" : tankId).flatMap(new Function<ConfiguredTank, Observable<ConfiguredTank>>() {
            @Override
            public Observable<ConfiguredTank> apply(ConfiguredTank configuredTank) throws Exception {
                return loadTankConfig(configuredTank);
            }

            private Observable<ConfiguredTank> loadTankConfig(final ConfiguredTank configuredTank) throws Exception {
                return Observable.create(new ObservableOnSubscribe<ConfiguredTank>() {
                    @Override
                    public void subscribe(ObservableEmitter<ConfiguredTank> emitter) throws Exception {
                        // Stored before anything is emitted, so a later switch failure can reload
                        // the devices for this tank.
                        IgcDetailFragment.this.configuredTank = configuredTank;
                        final TankConfiguration tankConfiguration = IgcDetailFragment.this.configuredTank.getConfiguration();
                        if (configuredTank != null) {
                            // Two main-thread posts: camera setup is posted at once and the tank
                            // is emitted 500 ms later, so the player is set up before the device
                            // request starts.
                            XUtil.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    emitter.onNext(configuredTank);
                                }
                            }, 500);
                            XUtil.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (ezvizPlayer != null) {
                                        // The player is shown first, then hidden again when the
                                        // access token or the camera list is empty.
                                        ezvizPlayer.setVisibility(View.VISIBLE);
                                        final String accessToken = tankConfiguration.getAccessToken();
                                        if (StringUtils.isEmpty(accessToken) || ListUtils.isEmpty(tankConfiguration.getCameraList())) {
                                            if (ezvizPlayer.getVisibility() == View.VISIBLE) {
                                                ezvizPlayer.setVisibility(View.GONE);
                                            }
                                        } else {
                                            // The token is handed to EZOpenSDK before playback
                                            // starts; playback gets the camera list, the token and
                                            // the current orientation.
                                            EZOpenSDK.getInstance().setAccessToken(accessToken);
                                            ezvizPlayer.playDevicesWithCallback(tankConfiguration.getCameraList(), accessToken,
                                                    getResources().getConfiguration().orientation, false, 1,
                                                    new EzvizView.OnFullScreenStateChanged() {
                                                        @Override
                                                        public void onFullScreenChanged(boolean fullScreen) {
                                                            // Entering full screen sets the root margins to 0
                                                            // and, from portrait, requests landscape; when
                                                            // already in landscape it calls
                                                            // onConfigurationChanged itself, since the
                                                            // orientation will not change. Leaving full screen
                                                            // requests portrait and restores 16 dp left and
                                                            // right margins.
                                                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
                                                            if (fullScreen) {
                                                                if (getResources().getConfiguration().orientation ==
                                                                        Configuration.ORIENTATION_LANDSCAPE) {
                                                                    // 横屏状态
                                                                    onConfigurationChanged(getResources().getConfiguration());
                                                                } else {
                                                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                                                }
                                                                layoutParams.setMargins(0, 0, 0, 0);
                                                            } else {
                                                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                                                layoutParams.leftMargin = DensityUtils.dp2px(16);
                                                                layoutParams.rightMargin = DensityUtils.dp2px(16);
                                                            }
                                                            rootLayout.setLayoutParams(layoutParams);
                                                        }
                                                    });
                                        }
                                    }
                                }
                            });
                        } else {
                            // A null tank ends the chain with a CustomException carrying "204" and
                            // "没有数据" (no data), which reaches the OnError below.
                            emitter.onError(new CustomException("204", "没有数据"));
                        }
                    }
                });
            }
        }).flatMap(new Function<ConfiguredTank, ObservableSource<List<JSONObject>>>() {
            @Override
            public ObservableSource<List<JSONObject>> apply(ConfiguredTank configuredTank) throws Exception {
                // Fetches the tank's devices as raw JSON objects, which handleDevices later sorts
                // by their keys.
                return loadTankDevices(configuredTank);
            }

            private ObservableSource<List<JSONObject>> loadTankDevices(ConfiguredTank configuredTank) throws Exception {
                return HttpWrapperRC.getConfiguredTankDevice(configuredTank);
            }
        }).as(RxLife.as(this)).subscribe(new Consumer<List<JSONObject>>() {
            @Override
            public void accept(List<JSONObject> deviceObjects) throws Exception {

                // Rows are updated before the refresh indicator stops; on error the indicator
                // stops and the message is shown, leaving the old rows in place.
                handleDevices(deviceObjects);
                refreshLayout.finishRefresh();
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                refreshLayout.finishRefresh();
                XToastUtils.error(error.getMsg());
            }
        });
    }

    /**
     * Sorts raw device objects into four lists, and a null or empty input returns early and keeps
     * the current rows. An object with a non-empty "Id" becomes an environment row even if it also
     * has "DtuID"; otherwise a non-empty "DtuID" makes it a device row. Objects with neither key,
     * a null parse or Device, or a PCB type other than 1, 2 or 3 are dropped.
     */
    private void handleDevices(final List<JSONObject> deviceObjects) {
        if (ListUtils.isEmpty(deviceObjects)) {
            return;
        }
        final List<DTUDataEntity> envList = new ArrayList<>();
        final List<PCBSettingsEntity> aeratorList = new ArrayList<>();
        final List<PCBSettingsEntity> feederList = new ArrayList<>();
        final List<PCBSettingsEntity> waterChangeList = new ArrayList<>();
        for (int i = 0; i < deviceObjects.size(); i++) {
            JSONObject object = deviceObjects.get(i);
            if (object == null) {
                continue;
            }
            if (!StringUtils.isEmpty(object.optString("Id"))) {
                DTUDataEntity item = GsonUtils.fromJson(object, DTUDataEntity.class);
                envList.add(item);
            } else if (!StringUtils.isEmpty(object.optString("DtuID"))) {
                PCBSettingsEntity item = GsonUtils.fromJson(object, PCBSettingsEntity.class);
                if (item != null && item.getDevice() != null) {
                    // Example: a device with PCB type 2 goes to feederList, while type 4 matches
                    // no case and is skipped.
                    switch (item.getDevice().getPCBType()) {
                        case 1:
                            aeratorList.add(item);
                            break;
                        case 2:
                            feederList.add(item);
                            break;
                        case 3:
                            waterChangeList.add(item);
                            break;
                    }
                }
            }
        }
        // The lists are built on the calling thread and only the adapter update is posted, because
        // both callers subscribe through RxLife.as, which does not switch to the main thread.
        XUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateAdapters(envList, aeratorList, feederList, waterChangeList);
            }
        });
    }

    private void updateAdapters(List<DTUDataEntity> envList, List<PCBSettingsEntity>
            aeratorList, List<PCBSettingsEntity> feederList, List<PCBSettingsEntity>
                                        waterChangeList) {
        // envAdapter is null after clearAdapters, so results that arrive after the view is
        // destroyed are dropped here.
        if (envAdapter == null) {
            return;
        }
        envAdapter.setItems(envList);
        aeratorAdapter.setItems(aeratorList);
        feederAdapter.setItems(feederList);
        waterChangeAdapter.setItems(waterChangeList);
        // A single notifyDataSetChanged on the combined adapter redraws all four sections after
        // every list has been replaced.
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the system on rotation and directly by the full-screen callback. It acts only
     * while the player is visible, so with no camera configured, rotation leaves the list's
     * visibility unchanged.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ezvizPlayer.getVisibility() == View.VISIBLE) {
            updateListVisibility(newConfig.orientation);
            ezvizPlayer.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Landscape hides the list with INVISIBLE, which keeps its layout space, and portrait shows it
     * again; with no recyclerView nothing happens.
     */
    private void updateListVisibility(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 隐藏列表
            if (recyclerView != null) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (recyclerView != null) {
                if (recyclerView.getVisibility() != View.VISIBLE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        UILog.d("onDestroyView");

        super.onDestroyView();
        clearAdapters();
        if (ezvizPlayer != null) {
            ezvizPlayer.releaseAll();
        }
    }

    /**
     * On first display in landscape the root layout's margins are set to 0, then the player
     * resumes.
     */
    @Override
    public void onFirstUserVisible() {
        UILog.d("onFirstUserVisible");
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置rootView的layout_margin参数
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            if (rootLayout != null) {
                rootLayout.setLayoutParams(layoutParams);
            }

        }
        if (ezvizPlayer != null) {
            ezvizPlayer.resume();
        }
    }

    /**
     * Repeats the onFirstUserVisible steps each time the page becomes visible again.
     */
    @Override
    public void onUserVisible() {
        UILog.d("onUserVisible");
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置rootView的layout_margin参数
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            if (rootLayout != null) {
                rootLayout.setLayoutParams(layoutParams);
            }

        }
        if (ezvizPlayer != null) {
            ezvizPlayer.resume();
        }
    }

    /**
     * The player resumes with the page; isPaused is never set here, so these guards always pass.
     */
    @Override
    public void onFragmentResume() {
        if (!isPaused && ezvizPlayer != null) {
            ezvizPlayer.resume();
        }
    }

    /**
     * Hiding the page pauses the player; onFragmentPause below does the same when the fragment
     * pauses.
     */
    @Override
    public void onUserInvisible() {
        if (!isPaused && ezvizPlayer != null) {
            ezvizPlayer.pause();
        }
    }

    public void onFragmentPause() {
        UILog.d("onFragmentPause");
        if (!isPaused && ezvizPlayer != null) {
            ezvizPlayer.pause();
        }
    }

    /**
     * Tears down the list: empties adapterList, drops the layoutManager reference, removes child
     * views, swaps in delegateAdapter with removeAndRecycleExistingViews set to true, clears the
     * pool and nulls envAdapter, which makes updateAdapters ignore later results.
     */
    public void clearAdapters() {
        if (adapterList != null) {
            adapterList.clear();
            layoutManager = null;
            if (recyclerView != null) {
                recyclerView.removeAllViews();
                recyclerView.removeAllViewsInLayout();
                recyclerView.swapAdapter(delegateAdapter, true);
                recyclerView.getRecycledViewPool().clear();
                envAdapter = null;
            }
        }

    }

}
