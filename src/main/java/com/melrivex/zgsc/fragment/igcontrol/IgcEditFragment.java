/*
 * Shows and edits one configured tank: its name, its camera list, its water-quality DTUs and its
 * remote-control devices, which are split into oxygen, feed and water-change sections. initView
 * sets up the toolbar and a four-section list, then loadTank either fetches the tank by id or
 * creates a new local one. Once the tank is fetched, a delayed pull refresh loads the devices, and
 * CustomHandler messages show or hide the camera player. Toolbar and camera clicks pass through
 * the single-click aspect into handleClick, which opens the menu, saves the tank (add when there
 * is no id, otherwise edit) or opens a picker; picker pages answer in onFragmentResult by request
 * code and update the tank configuration. The back key, the left button and a successful delete
 * all leave through exitPage, which releases the player on a background thread and lets handler
 * message 4 refresh the tank list and pop the page.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.joinxutil.util.display.DensityUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.HorizontalAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.ConfiguredTank;
import com.melrivex.zgsc.bean.igcontrol.DTUDataEntity;
import com.melrivex.zgsc.bean.igcontrol.PCBSettingsEntity;
import com.melrivex.zgsc.bean.igcontrol.TankConfiguration;
import com.melrivex.zgsc.bean.user.ConfigureTankListRefresh;
import com.melrivex.zgsc.ezviz.EzvizView;
import com.melrivex.zgsc.rxhttp.HttpWrapperRC;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.GsonUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.NoDoubleClickListener;
import com.melrivex.zgsc.utils.ParserHelper;
import com.melrivex.zgsc.utils.ScreenUtil;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TimerUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.widget.ClockView;
import com.melrivex.zgsc.widget.dashboard.DashboardPanel;
import com.melrivex.zgsc.widget.dashboard.DashboardPanelAttr;
import com.videogo.openapi.EZOpenSDK;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;

import io.reactivex.functions.Consumer;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Page(name = "智能控制编辑页面")
public class IgcEditFragment extends BaseFragment {
    /**
     * Static description of the onViewClicked execution join point. It is built once in the static
     * initializer and reused by every click to create a per-call JoinPoint.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    private static Annotation singleClickAnnotation;

    static {
        initJoinPoints();
    }

    /**
     * Builds the join-point signature for the public void onViewClicked(View) method. The name,
     * owner class and parameter strings must match that method exactly. The trailing numbers are
     * passed through unchanged.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("IgcEditFragment.java", IgcEditFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.melrivex.zgsc.fragment.igcontrol.IgcEditFragment",
                        "android.view.View", "view", "", "void"), 869);
    }

    @BindView(R.id.actionbar_iv_left)
    ImageView actionbarBack;

    /**
     * The title doubles as the tank-name input. It is editable only in edit mode, and its text
     * becomes the tank name when the tank is saved.
     */
    @BindView(R.id.actionbar_title)
    EditText actionbarTitle;

    @BindView(R.id.actionbar_iv_right)
    ImageView actionbarRight;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rootLayout)
    ViewGroup rootLayout;

    /**
     * Camera player. It is released on exit, when the view is destroyed, when cameras are
     * reselected, and when a loaded tank has no cameras in edit mode.
     */
    @BindView(R.id.ezViewView)
    EzvizView ezvizView;

    @BindView(R.id.cctv_edit_ib)
    ImageView editCameraIb;

    /**
     * Parts of the camera area: cameraLayout is the whole area, editSurveillanceLayout is the edit
     * row shown only in edit mode, and noCameraTv is the placeholder for an empty camera list.
     */
    @BindView(R.id.edit_surveillance_layout)
    View editSurveillanceLayout;

    @BindView(R.id.camera_layout)
    View cameraLayout;

    @BindView(R.id.no_camera_tv)
    TextView noCameraTv;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    /**
     * The tank being shown or edited. It stays null until loadTank creates a new one (when there
     * is no tankId) or the server response arrives, so click and result handlers check it before
     * use.
     */
    ConfiguredTank tank;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    VirtualLayoutManager virtualLayoutManager;

    /**
     * Runs on the background thread started by exitPage. It releases the camera views, then sends
     * message 4 so the handler finishes the exit on the handler's own thread.
     */
    private Runnable closeRunnable;

    /**
     * Menu opened from the right toolbar button outside edit mode. Item 0 enters edit mode, item 1
     * asks before deleting, and item 2 does nothing.
     */
    private XUISimplePopup popupMenu;

    /**
     * One adapter per section, in display order: DTU water readings, then oxygen, feed and
     * water-change devices. Each is created once and handed to delegateAdapter in
     * initRecyclerView.
     */
    private HorizontalAdapter<DTUDataEntity> dtuAdapter;

    private HorizontalAdapter<PCBSettingsEntity> oxygenAdapter;

    private HorizontalAdapter<PCBSettingsEntity> feedAdapter;

    private HorizontalAdapter<PCBSettingsEntity> waterChangeAdapter;

    /**
     * An empty or null tankId means a new tank. loadTank then builds a local tank, and saving
     * calls add instead of edit, after which the id returned by the server is stored here.
     */
    @AutoWired(name = "key_tank_id")
    String tankId;

    @AutoWired(name = "key_tank_name")
    String tankName;

    /**
     * Starts from the route argument and is changed later only by setEditMode. The section title
     * binders read it on every bind, so the delegate adapter must be notified after it changes.
     */
    @AutoWired(name = "key_tank_is_edit")
    boolean editMode;

    /**
     * Merges the four section adapters into one list through the VirtualLayoutManager. It must
     * exist before loadTank or setEditMode call notifyDataSetChanged on it.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Handler bound to the looper of the thread that constructs the fragment. It keeps only a weak
     * reference to the fragment, and message codes 0 to 4 drive refresh, camera display and exit.
     */
    private CustomHandler handler = new CustomHandler(this);

    /**
     * Opens the DTU picker in select mode with the current DTU ids preselected; the chosen list
     * returns in onFragmentResult under request code 11. Nothing happens until the tank exists.
     */
    private void onWaterQualityEditClick(View view) {
        if (tank != null) {
            Bundle params = new Bundle();
            params.putBoolean("isSelectMode", true);
            //将已选中的项传递过去
            if (tank != null)
                params.putStringArrayList("selectedList", new ArrayList<String>(tank.getConfiguration().getWaterQualityDtuList()));
            openPageForResult(DtuDataFragment.class, params, 11);
        }
    }

    /**
     * The oxygen, feed and water-change editors open the same remote-control picker with type 1, 2
     * and 0 respectively, all under request code 12. All three preselect the one shared
     * remote-control device list, so a pick from any of them replaces that whole list.
     */
    private void onOxygenEditClick(View view) {
        if (tank != null) {
            Bundle params = new Bundle();
            params.putBoolean("isSelectMode", true);
            params.putInt("type", 1);
            if (tank != null)
                //将已选中的项传递过去
                params.putStringArrayList("selectedList", new ArrayList<String>(tank.getConfiguration().getRemoteControlDeviceList()));
            openPageForResult(RemoteControlFragment.class, params, 12);
        }
    }

    private void onFeedEditClick(View view) {
        if (tank != null) {
            Bundle params = new Bundle();
            params.putBoolean("isSelectMode", true);
            params.putInt("type", 2);
            if (tank != null)
                //将已选中的项传递过去
                params.putStringArrayList("selectedList", new ArrayList<String>(tank.getConfiguration().getRemoteControlDeviceList()));
            openPageForResult(RemoteControlFragment.class, params, 12);
        }
    }

    private void onWaterChangeEditClick(View view) {
        if (tank != null) {
            Bundle params = new Bundle();
            params.putBoolean("isSelectMode", true);
            params.putInt("type", 0);
            if (tank != null)
                //将已选中的项传递过去
                params.putStringArrayList("selectedList", new ArrayList<String>(tank.getConfiguration().getRemoteControlDeviceList()));
            openPageForResult(RemoteControlFragment.class, params, 12);
        }
    }

    /**
     * Section adapters in display order. This list is emptied in clearAdapters when the view is
     * destroyed.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligent_control_edit;
    }

    /**
     * The steps run in a set order: the list and delegateAdapter must exist before loadTank and
     * setEditMode, because both call delegateAdapter.notifyDataSetChanged. The back button stays
     * disabled until the tank is created locally or handler message 2 or 3 arrives.
     */
    @Override
    protected void initView() {
        StatusBarUtils.translucent(getActivity());
        StatusBarUtil.fitToolbar(getActivity(), mToolbar);
        actionbarBack.setImageResource(R.drawable.go_back_button_selector_zngl);
        actionbarBack.setEnabled(false);
        actionbarTitle.setText(tankName);
        // The title text can be edited only when the route opened the page in edit mode;
        // setEditMode changes this later.
        actionbarTitle.setEnabled(editMode);
        actionbarRight.setImageResource(R.drawable.more_button_selector);
        closeRunnable = new Runnable() {
            @Override
            public void run() {
                ezvizView.releaseAll();
                // 释放完成，通知退出页面
                handler.obtainMessage(4).sendToTarget();
            }
        };
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        initRecyclerView();
        initPopupMenu();
        loadTank();
        setEditMode(editMode);
    }

    /**
     * Builds a list on a VirtualLayoutManager in which each of the four section adapters uses a
     * LinearLayoutHelper. Adapters that already exist are kept, but the adapters list is appended
     * to, so it relies on being empty when this runs.
     */
    private void initRecyclerView() {
        virtualLayoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(virtualLayoutManager);
        // 设置回收复用池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Allows up to 20 recycled views of view type 0, above the RecycledViewPool default of 5
        // per type.
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(viewPool);
        if (dtuAdapter == null) {
            // Only the DTU section passes a vertical layout-manager type for its inner rows; the
            // three device sections pass none.
            dtuAdapter = new HorizontalAdapter<>(getContext(), new LinearLayoutHelper(),
                    R.layout.adapter_vlayout_horizon_dtu_edit, R.layout.vlayout_dtu_env_list_item_with_dashboard,
                    (holder, entity) -> bindDtuEnvItem(holder, entity),
                    (holder, list) -> bindWaterQualityTitle(holder, list),
                    new HorizontalAdapter.LinearLayoutManagerType(getContext(), LinearLayoutManager.VERTICAL));
        }
        if (oxygenAdapter == null) {
            oxygenAdapter = new HorizontalAdapter<>(getContext(), new LinearLayoutHelper(),
                    R.layout.adapter_vlayout_horizon_dtu_edit, R.layout.dtu_vlayout_list_item,
                    (holder, entity) -> bindOxygenItem(holder, entity),
                    (holder, list) -> bindOxygenTitle(holder, list));
        }
        if (feedAdapter == null) {
            feedAdapter = new HorizontalAdapter<>(getContext(), new LinearLayoutHelper(),
                    R.layout.adapter_vlayout_horizon_dtu_edit, R.layout.dtu_vlayout_list_item,
                    (holder, entity) -> bindFeedItem(holder, entity),
                    (holder, list) -> bindFeedTitle(holder, list));
        }
        if (waterChangeAdapter == null) {
            waterChangeAdapter = new HorizontalAdapter<>(getContext(), new LinearLayoutHelper(),
                    R.layout.adapter_vlayout_horizon_dtu_edit, R.layout.dtu_vlayout_list_item,
                    (holder, entity) -> bindWaterChangeItem(holder, entity),
                    (holder, list) -> bindWaterChangeTitle(holder, list));
        }

        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        adapters.add(dtuAdapter);
        adapters.add(oxygenAdapter);
        adapters.add(feedAdapter);
        adapters.add(waterChangeAdapter);
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);
        // In landscape the list starts GONE so the camera area gets the screen. Later rotations
        // are handled by updateRecyclerVisibility, which uses INVISIBLE instead.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            recyclerView.setVisibility(View.GONE);
        else
            recyclerView.setVisibility(View.VISIBLE);
    }

    private void bindDtuEnvItem(RecyclerViewHolder holder, DTUDataEntity entity) {
        bindDtuEnv(holder, entity);
    }

    /**
     * All four section titles follow the same visibility rule. In edit mode the header and its
     * edit button always show, and the no-device text shows only when the section list is empty.
     * Outside edit mode the edit button and that text are hidden, and the whole header hides when
     * the list is empty; for example, view mode with 0 DTUs hides the water-quality title
     * entirely.
     */
    private void bindWaterQualityTitle(RecyclerViewHolder holder, List list) {
        holder.text(R.id.tv_title, "水质监控");
        holder.image(R.id.iv_right, ResUtils.getDrawable(R.drawable.edit_button_selector));
        holder.click(R.id.iv_right, v -> onWaterQualityEditClick(v));
        if (editMode) {
            holder.visible(R.id.lv_title, View.VISIBLE);
            holder.visible(R.id.rv_right_edit, View.VISIBLE);
            if (!ListUtils.isEmpty(list)) {
                holder.visible(R.id.no_device_tv, View.GONE);
            } else {
                holder.visible(R.id.no_device_tv, View.VISIBLE);
            }
        } else {
            holder.visible(R.id.rv_right_edit, View.GONE);
            holder.visible(R.id.no_device_tv, View.GONE);
            if (!ListUtils.isEmpty(list)) {
                holder.visible(R.id.lv_title, View.VISIBLE);
            } else {
                holder.visible(R.id.lv_title, View.GONE);
            }
        }
    }

    /**
     * All three device sections render their rows the same way through bindPcbDevice.
     */
    private void bindOxygenItem(RecyclerViewHolder holder, PCBSettingsEntity entity) {
        bindPcbDevice(holder, entity);
    }

    /**
     * Same visibility rule as bindWaterQualityTitle; its edit button opens the remote-control
     * picker with type 1.
     */
    private void bindOxygenTitle(RecyclerViewHolder holder, List list) {
        holder.text(R.id.tv_title, "增氧设备");
        holder.image(R.id.iv_right, ResUtils.getDrawable(R.drawable.edit_button_selector));
        holder.click(R.id.iv_right, v -> onOxygenEditClick(v));
        if (editMode) {
            holder.visible(R.id.lv_title, View.VISIBLE);
            holder.visible(R.id.rv_right_edit, View.VISIBLE);
            if (!ListUtils.isEmpty(list)) {
                holder.visible(R.id.no_device_tv, View.GONE);
            } else {
                holder.visible(R.id.no_device_tv, View.VISIBLE);
            }
        } else {
            holder.visible(R.id.rv_right_edit, View.GONE);
            holder.visible(R.id.no_device_tv, View.GONE);
            if (!ListUtils.isEmpty(list)) {
                holder.visible(R.id.lv_title, View.VISIBLE);
            } else {
                holder.visible(R.id.lv_title, View.GONE);
            }
        }
    }

    private void bindFeedItem(RecyclerViewHolder holder, PCBSettingsEntity entity) {
        bindPcbDevice(holder, entity);
    }

    /**
     * Same visibility rule as bindWaterQualityTitle; its edit button opens the remote-control
     * picker with type 2.
     */
    private void bindFeedTitle(RecyclerViewHolder holder, List list) {
        holder.text(R.id.tv_title, "投饵设备");
        holder.image(R.id.iv_right, ResUtils.getDrawable(R.drawable.edit_button_selector));
        holder.click(R.id.iv_right, v -> onFeedEditClick(v));
        if (editMode) {
            holder.visible(R.id.lv_title, View.VISIBLE);
            holder.visible(R.id.rv_right_edit, View.VISIBLE);
            if (!ListUtils.isEmpty(list)) {
                holder.visible(R.id.no_device_tv, View.GONE);
            } else {
                holder.visible(R.id.no_device_tv, View.VISIBLE);
            }
        } else {
            holder.visible(R.id.rv_right_edit, View.GONE);
            holder.visible(R.id.no_device_tv, View.GONE);
            if (!ListUtils.isEmpty(list)) {
                holder.visible(R.id.lv_title, View.VISIBLE);
            } else {
                holder.visible(R.id.lv_title, View.GONE);
            }
        }
    }

    private void bindWaterChangeItem(RecyclerViewHolder holder, PCBSettingsEntity entity) {
        bindPcbDevice(holder, entity);
    }

    /**
     * Same visibility rule as bindWaterQualityTitle; its edit button opens the remote-control
     * picker with type 0.
     */
    private void bindWaterChangeTitle(RecyclerViewHolder holder, List list) {
        holder.text(R.id.tv_title, "换水设备");
        holder.image(R.id.iv_right, ResUtils.getDrawable(R.drawable.edit_button_selector));
        holder.click(R.id.iv_right, v -> onWaterChangeEditClick(v));
        if (editMode) {
            holder.visible(R.id.lv_title, View.VISIBLE);
            holder.visible(R.id.rv_right_edit, View.VISIBLE);
            if (!ListUtils.isEmpty(list)) {
                holder.visible(R.id.no_device_tv, View.GONE);
            } else {
                holder.visible(R.id.no_device_tv, View.VISIBLE);
            }
        } else {
            holder.visible(R.id.rv_right_edit, View.GONE);
            holder.visible(R.id.no_device_tv, View.GONE);
            if (!ListUtils.isEmpty(list)) {
                holder.visible(R.id.lv_title, View.VISIBLE);
            } else {
                holder.visible(R.id.lv_title, View.GONE);
            }
        }
    }

    /**
     * Only the item position is used. Position 0 switches to edit mode without saving, 1 opens a
     * yes/no dialog whose yes runs deleteTank, and 2 falls to the default branch.
     */
    private void initPopupMenu() {
        popupMenu = new XUISimplePopup<>(getContext(), new AdapterItem[]{
                new AdapterItem("修改", R.drawable.icon_zngl_edit),
                new AdapterItem("删除", R.drawable.icon_zngl_delete),
                new AdapterItem("取消", R.drawable.icon_zngl_cancel)
        }).setOnPopupItemClickListener((adapter, item, position) -> {
            switch (position) {
                case 0:
                    setEditMode(true);
                    break;
                case 1:
                    DialogLoader.getInstance().showConfirmDialog(getContext(), getString(R.string.confirm_del), getString(R.string.lab_yes), (di, i) -> deleteTank(di, i), getString(R.string.lab_no), (di, i) -> dismissDialog(di, i));
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Sends the delete for the current tank and closes the dialog at once without waiting for the
     * reply. RxLife.asOnMain delivers the result on the main thread and ties the request to this
     * fragment's lifecycle.
     */
    private void deleteTank(DialogInterface di, int i) {
        showLoading(R.string.deleting);
        HttpWrapperRC.deleteConfiguredTank(tank)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> onDeleteSucceeded(s), (OnError) e -> onDeleteFailed(e));
        di.dismiss();
    }

    /**
     * A successful delete leaves through exitPage, which also posts the tank-list refresh event.
     */
    private void onDeleteSucceeded(String x) throws Exception {
        dismissLoading();
        XToastUtils.toast(R.string.del_succeeded);
        exitPage();
    }

    /**
     * On failure the page stays open and the tank is unchanged locally.
     */
    private void onDeleteFailed(ErrorInfo e) {
        dismissLoading();
        XToastUtils.toast(R.string.del_error);
    }

    private static void dismissDialog(DialogInterface di, int i) {
        di.dismiss();
    }

    /**
     * Entering edit mode locks rotation and shows the confirm icon. Leaving it allows rotation
     * only if the tank has at least one camera; for example, a saved tank with 0 cameras stays
     * locked in view mode. The final notify rebinds the section titles, which read editMode.
     */
    private void setEditMode(boolean mode) {
        editMode = mode;
        actionbarTitle.setEnabled(mode);
        if (mode) {
            ScreenUtil.setAutoRotate(getActivity(), false);
            actionbarRight.setImageResource(R.drawable.zngl_confirm_button_selector);
        } else {
            ScreenUtil.setAutoRotate(getActivity(), (tank != null && !ListUtils.isEmpty(tank.getConfiguration().getCameraList())));
            actionbarRight.setImageResource(R.drawable.more_button_selector);
        }
        updateSurveillanceViews();
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * In edit mode the camera area and its edit row always show; if a loaded tank has no cameras,
     * the player is hidden and released and the placeholder shows. Outside edit mode only the edit
     * row and the placeholder are hidden, and the camera area itself is left to handler messages 2
     * and 3.
     */
    public void updateSurveillanceViews() {
        if (editMode) {
            cameraLayout.setVisibility(View.VISIBLE);
            editSurveillanceLayout.setVisibility(View.VISIBLE);
            if (tank != null && ListUtils.isEmpty(tank.getConfiguration().getCameraList())) {
                noCameraTv.setVisibility(View.VISIBLE);
                ezvizView.setVisibility(View.GONE);
                ezvizView.releaseAll();
            }
        } else {
            editSurveillanceLayout.setVisibility(View.GONE);
            noCameraTv.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the real click logic and is reached only through the closure that the single-click
     * aspect runs, which is why it takes the fragment as a parameter. The right button opens the
     * menu in view mode and saves in edit mode, the left button exits, and the camera button opens
     * the camera picker.
     */
    static final void handleClick(IgcEditFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.actionbar_iv_right:
                if (!fragment.editMode) {
                    fragment.popupMenu.showDown(view);
                } else {
                    // An empty name stops the save with an error toast, and the page stays in edit
                    // mode.
                    if (StringUtils.isEmpty(fragment.actionbarTitle.getText().toString())) {
                        XToastUtils.error(R.string.integrated_control_tank_name_invalid);
                        return;
                    }
                    // tank is null only while the fetch in loadTank is still pending, because a
                    // new tank is created locally.
                    if (fragment.tank == null)
                        return;
                    // The new name is written into the local tank before sending, so it stays
                    // there even if the request fails.
                    fragment.tank.setTankName(fragment.actionbarTitle.getText().toString());
                    fragment.showLoading(R.string.sending);

                    Consumer<ConfiguredTank> success = new Consumer<ConfiguredTank>() {
                        @Override
                        public void accept(ConfiguredTank tank) throws Exception {
                            onSaveSucceeded(tank);
                        }

                        // After the first save of a new tank, the id from the server is copied
                        // into both tankId and the local tank. The next save then takes the edit
                        // branch instead of adding a second tank.
                        public void onSaveSucceeded(ConfiguredTank tank) throws Exception {
                            fragment.dismissLoading();
                            if (StringUtils.isEmpty(fragment.tankId) && tank != null) {
                                fragment.tankId = tank.getTankId();
                                fragment.tank.setTankId(fragment.tankId);
                            }
                            fragment.setEditMode(false);
                            XToastUtils.toast("发送成功");
                        }
                    };

                    OnError failure = new OnError() {
                        @Override
                        public void onError(ErrorInfo error) {
                            fragment.dismissLoading();
                            // The error toast is posted to the main handler instead of being shown
                            // directly from this callback.
                            XUtil.getMainHandler().post(() -> showNetworkError());
                        }

                        private void showNetworkError() {
                            XToastUtils.toast(R.string.network_error);
                        }
                    };

                    // An empty tankId chooses add and any other value chooses edit; both share the
                    // same success and failure handlers.
                    if (StringUtils.isEmpty(fragment.tankId))
                        HttpWrapperRC.addConfiguredTank(fragment.tank).as(RxLife.asOnMain(fragment)).subscribe(success, failure);
                    else
                        HttpWrapperRC.editConfiguredTank(fragment.tank).as(RxLife.asOnMain(fragment)).subscribe(success, failure);
                }
                break;
            case R.id.actionbar_iv_left:
                fragment.exitPage();
                break;
            // The camera picker gets the current cameras as parcelables rather than id strings and
            // answers under request code 10. Without a tank it opens with nothing preselected.
            case R.id.cctv_edit_ib:
                Bundle params = new Bundle();
                params.putBoolean("isSelectMode", true);
                //将已选中的项传递过去
                if (fragment.tank != null)
                    params.putParcelableArrayList("selectedList", new ArrayList<>(fragment.tank.getConfiguration().getCameraList()));
                fragment.openPageForResult(EnvMonitoringFragment.class, params, 10);
                break;
        }
    }

    /**
     * ButterKnife click entry point for the three buttons. It does not handle the click itself: it
     * wraps this fragment, the view and a new JoinPoint in the closure and hands that to the
     * SingleClick aspect, which decides whether handleClick runs. Any Throwable from that chain is
     * rethrown unchecked through sneakyThrow.
     */
    @OnClick({R.id.actionbar_iv_right, R.id.actionbar_iv_left, R.id.cctv_edit_ib})
    @SingleClick
    public void onViewClicked(View view) {
        try {
            // 交由SingleClick切面执行点击处理
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            // Links the closure to the join point, so that when the aspect proceeds it calls the
            // closure's run method and through it handleClick.
            ProceedingJoinPoint proceedingJoinPoint = new IgcEditFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // The annotation is found by reflection only on the first click and then cached in the
            // static field.
            if (annotation == null) {
                annotation = IgcEditFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable without declaring it. The cast to T is unchecked and erased, so
     * checked exceptions leave onViewClicked as they are. The RuntimeException return type only
     * lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set by handler message 2 once camera playback has been set up. exitPage shows the exiting
     * dialog only when this is true, and message 4 dismisses it.
     */
    private boolean cameraLoaded = false;

    /**
     * A pull to refresh reloads the device sections for the current tank.
     */
    @Override
    protected void setupRefresh() {
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> onRefresh(layout));
    }

    private void onRefresh(RefreshLayout layout) {
        loadDevices();
    }

    /**
     * Ensures exitPage starts the release thread only once, even if the back key or button is
     * pressed again. It also stops onHidden from pausing a player that is already being released.
     */
    private boolean exiting = false;

    /** Hardware back leaves through exitPage too, so the tank list is refreshed after a save. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exiting is asynchronous. closeRunnable runs on a new thread, and the page is popped later by
     * handler message 4, which also dismisses the loading dialog and posts
     * ConfigureTankListRefresh on EventBus.
     */
    private void exitPage() {
        if (!exiting) {
            exiting = true;
            actionbarBack.setEnabled(false);
            if (cameraLoaded)
                showLoading(R.string.exiting);
            new Thread(closeRunnable).start();
        }
    }

    /**
     * With an id, the tank is fetched and onTankLoaded sets up the cameras and the refresh; a
     * failed fetch only shows a toast. Without an id, a new tank with the current account's
     * company id is created locally, the confirm icon is shown and back is enabled, with no server
     * call.
     */
    private void loadTank() {
        if (!StringUtils.isEmpty(tankId)) {
            HttpWrapperRC.getConfiguredTank(tankId)
                    .as(RxLife.asOnMain(this))
                    .subscribe(tank -> onTankLoaded(tank), (OnError) e -> showErrorToast(e));
        } else {
            actionbarRight.setImageResource(R.drawable.confirm_button_selector);
            actionbarBack.setEnabled(true);
            tank = new ConfiguredTank();
            tank.setCompanyId(AccountUtils.getCompanyId());
            updateSurveillanceViews();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the tank, then, if it has a configuration, schedules a pull refresh 500 ms later to
     * load the device sections. It then either plays the cameras or reports that there are none,
     * through handler messages 2 and 3. Playback needs both a non-empty access token and a
     * non-empty camera list.
     */
    private void onTankLoaded(ConfiguredTank tank) throws Exception {
        this.tank = tank;
        TankConfiguration configuration = this.tank.getConfiguration();
        if (tank != null && configuration != null) {
            //展示DTU
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            }, 500);
            if (ezvizView != null) {
                ScreenUtil.setAutoRotate(getActivity(), !ListUtils.isEmpty(this.tank.getConfiguration().getCameraList()));
                //展示监控
                String accessToken = configuration.getAccessToken();
                if (StringUtils.isEmpty(accessToken) || ListUtils.isEmpty(configuration.getCameraList())) {
                    // 无监控
                    handler.sendEmptyMessage(3);
                } else {
                    // The token is set on the shared SDK instance before the grid playback starts.
                    EZOpenSDK.getInstance().setAccessToken(accessToken);
                    ezvizView.playDevicesInGrid(configuration.getCameraList(), accessToken, getResources().getConfiguration().orientation, false, 1);
                    // 播放监控
                    handler.sendEmptyMessage(2);
                }
            }
        }
    }

    private static void showErrorToast(ErrorInfo error) {
        XToastUtils.error(error.getMsg());
    }

    /**
     * Uses RxLife.as rather than asOnMain, so results may arrive off the main thread; that is why
     * onDevicesLoaded hands its UI work to runOnUiThread.
     */
    private void loadDevices() {
        HttpWrapperRC.getConfiguredTankDevice(tank)
                .as(RxLife.as(this))
                .subscribe(list -> onDevicesLoaded(list), (OnError) e -> onLoadDevicesFailed(e));
    }

    /**
     * Items with a non-empty "Id" are DTU readings. Otherwise, items with a "DtuID" are control
     * devices grouped by PCBType, and any other PCBType is dropped. An empty response clears all
     * sections and ends the refresh.
     */
    private void onDevicesLoaded(List list) throws Exception {
        if (!ListUtils.isEmpty(list)) {
            List<DTUDataEntity> dtuList = new ArrayList<>();
            List<PCBSettingsEntity> oxygenList = new ArrayList<>();
            List<PCBSettingsEntity> feedList = new ArrayList<>();
            List<PCBSettingsEntity> waterChangeList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Each element is cast to JSONObject, so any other element type throws
                // ClassCastException; null elements are skipped.
                JSONObject item = (JSONObject) list.get(i);
                if (item != null) {
                    if (!StringUtils.isEmpty(item.optString("Id")))
                        dtuList.add(GsonUtils.fromJson(item, DTUDataEntity.class));
                    else if (!StringUtils.isEmpty(item.optString("DtuID"))) {
                        PCBSettingsEntity entity = GsonUtils.fromJson(item, PCBSettingsEntity.class);
                        // Entries that fail to parse or have no device are skipped.
                        if (entity != null && entity.getDevice() != null) {
                            // 按控制板类型分组：1增氧，2投饵，3换水
                            switch (entity.getDevice().getPCBType()) {
                                case 1:
                                    oxygenList.add(entity);
                                    break;
                                case 3:
                                    waterChangeList.add(entity);
                                    break;
                                case 2:
                                    feedList.add(entity);
                                    break;
                            }
                        }
                    }
                }
            }
            // The four lists are built here and applied together on the UI thread.
            XUtil.runOnUiThread(() -> applyDevices(dtuList, oxygenList, feedList, waterChangeList));
        } else {
            XUtil.runOnUiThread(() -> applyDevices(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
        }
    }

    /**
     * Replaces every section's items in one pass, then notifies the delegate adapter and ends the
     * pull refresh. The section headers rebind as well, so their empty-state visibility updates.
     */
    private void applyDevices(List<DTUDataEntity> dtuList, List<PCBSettingsEntity> oxygenList, List<PCBSettingsEntity> feedList, List<PCBSettingsEntity> waterChangeList) {
        dtuAdapter.setItems(dtuList);
        oxygenAdapter.setItems(oxygenList);
        feedAdapter.setItems(feedList);
        waterChangeAdapter.setItems(waterChangeList);
        delegateAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    /**
     * Ends the refresh on failure too, so the refresh indicator does not stay open.
     */
    private void onLoadDevicesFailed(ErrorInfo e) {
        XToastUtils.error(e.getMsg());
        refreshLayout.finishRefresh();
    }

    /**
     * Handles picker results by request code: 10 for cameras, 11 for water-quality DTUs and 12 for
     * remote-control devices. Any result other than RESULT_OK keeps the current selection.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            List<String> timers = data.getStringArrayListExtra("timers");
            boolean isEnabled = data.getBooleanExtra("isEnabled", false);
            switch (requestCode) {
                case 10:
                    ArrayList cameras = data.getParcelableArrayListExtra("selectedList");
                    if (tank != null) {
                        // The old camera list is cleared and the player released before the new
                        // selection is applied. An empty selection therefore leaves the tank with
                        // no cameras, and message 3 hides the player.
                        tank.getConfiguration().getCameraList().clear();
                        ezvizView.releaseAll();
                        if (ListUtils.isEmpty(cameras)) {
                            handler.sendEmptyMessage(3);
                        } else {
                            ezvizView.setVisibility(View.VISIBLE);
                            noCameraTv.setVisibility(View.GONE);
                            // An existing access token is kept; the token returned by the picker
                            // is used only when the tank has none.
                            if (StringUtils.isEmpty(tank.getConfiguration().getAccessToken())) {
                                tank.getConfiguration().setAccessToken(data.getStringExtra("accessToken"));
                            }
                            tank.getConfiguration().getCameraList().addAll(cameras);
                            ezvizView.playDevices(tank.getConfiguration().getCameraList(), tank.getConfiguration().getAccessToken(), getResources().getConfiguration().orientation);
                        }
                    }
                    break;
                case 11:
                    ArrayList<String> selectedList = data.getStringArrayListExtra("selectedList");
                    if (tank != null) {
                        // Replaces the DTU id list and auto-refreshes; loadDevices sends the
                        // updated tank, so the sections reload with the new selection.
                        tank.getConfiguration().setWaterQualityDtuList(selectedList);
                        refreshLayout.autoRefresh();
                    }
                    break;
                case 12:
                    ArrayList<String> selectedList2 = data.getStringArrayListExtra("selectedList");
                    if (tank != null) {
                        // Replaces the shared remote-control list and auto-refreshes, which
                        // reloads the oxygen, feed and water-change sections together.
                        tank.getConfiguration().setRemoteControlDeviceList(selectedList2);
                        refreshLayout.autoRefresh();
                    }
                    break;
            }
        }
    }

    /**
     * Rotation handling runs only while the camera player is visible. Fullscreen follows the
     * orientation, the list hides in landscape, and the player is told about the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ezvizView.getVisibility() == View.VISIBLE) {
            ScreenUtil.setFullscreenMode(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(), newConfig.orientation);
            updateRecyclerVisibility(newConfig.orientation);
            ezvizView.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Landscape makes the list INVISIBLE, which keeps its space; initRecyclerView uses GONE at
     * start. Portrait makes it visible again. Each change is made only when the current state
     * differs.
     */
    private void updateRecyclerVisibility(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE)
                recyclerView.setVisibility(View.INVISIBLE);
        } else {
            if (recyclerView != null && recyclerView.getVisibility() != View.VISIBLE)
                recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the section adapters and releases the camera player when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearAdapters();
        if (ezvizView != null)
            ezvizView.releaseAll();
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * XRouter injection fills tankId, tankName and editMode from the arguments; initView reads
     * them, so they must be filled by then.
     */
    @Override
    protected void injectArguments() {
        XRouter.getInstance().inject(this);
    }

    /**
     * Resumes camera playback whenever the page becomes visible again.
     */
    @Override
    public void onVisible() {
        Log.e("tankedit","11111onVisible11111");
        if (ezvizView != null)
            ezvizView.resume();
    }

    /**
     * Pausing is skipped once exiting has begun, because closeRunnable is then releasing the
     * player on another thread.
     */
    @Override
    public void onHidden() {
        Log.e("tankedit","1111onHidden11111");
        if (!exiting && ezvizView != null)
            ezvizView.pause();
    }

    /**
     * Empties the section list and drops the layout manager reference, then removes the child
     * views and clears the recycled pool of the list.
     */
    public void clearAdapters() {
        if (adapters != null) {
            adapters.clear();
            virtualLayoutManager = null;
            if (recyclerView != null) {
                recyclerView.removeAllViews();
                recyclerView.removeAllViewsInLayout();
                recyclerView.swapAdapter(delegateAdapter, true);
                recyclerView.getRecycledViewPool().clear();
                dtuAdapter = null;
            }
        }

    }

    /**
     * Binds one remote-control device row: description, an id of the form ID:dtu-channel, a toggle
     * that sends commands, a status colour and an optional timer clock. For example, DtuID 12 and
     * channel 3 show ID:12-3.
     */
    private void bindPcbDevice(RecyclerViewHolder holder, PCBSettingsEntity entity) {
        if (entity != null) {
            holder.text(R.id.dtu_item_desc, entity.getDevice().getDesc());
            holder.text(R.id.id_tv, "ID:" + entity.getDevice().getDtuID() + "-" + entity.getDevice().getChannelID());
            SwitchButton dtuToggle = holder.findViewById(R.id.dtu_device_toggle);
            // A new listener is set on every bind, so a recycled toggle always acts on the entity
            // currently bound to it.
            dtuToggle.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    UILog.d("swichButton isChecked:" + dtuToggle.isChecked());
                    //给DTU下设备发开关设备命令
                    toggleDtuStatus(dtuToggle.isChecked(), entity);
                }
            });

            // Status is drawn only when auto settings exist. An offline description hides the
            // toggle; otherwise the device counts as on if any of its auto, manual or timer
            // settings is running.
            if (entity != null && entity.getAuto() != null) {
                // 展示运行状态：运行中/待命中
                holder.text(R.id.dtu_status, entity.getDesc());
                if ("不在线".equals(entity.getDesc())) {
                    // 不在线
                    holder.backgroundResId(R.id.dtu_status_indicator, R.color.yellow);
                    // 隐藏开关
                    holder.visible(R.id.dtu_device_toggle, View.GONE);
                } else if (entity.getAuto().isRunning() || entity.getHand().isRunning() || entity.getTimer().isRunning()) {
                    // 开启中
                    holder.visible(R.id.dtu_device_toggle, View.VISIBLE);
                    // The toggle is changed only when its state differs, and commands are sent
                    // only from the click listener, so a rebind never sends a command.
                    if (!dtuToggle.isChecked())
                        dtuToggle.setChecked(true);
                    holder.backgroundResId(R.id.dtu_status_indicator, R.color.lawngreen);
                } else {
                    // 关闭中
                    holder.visible(R.id.dtu_device_toggle, View.VISIBLE);
                    if (dtuToggle.isChecked())
                        dtuToggle.setChecked(false);
                    holder.backgroundResId(R.id.dtu_status_indicator, R.color.orangered);
                }

                // 若存在自动有效的时段，则展示时间轴
                if (!ListUtils.isEmpty(entity.getTimer().getSetting())) {
                    // 自动有效的时间段
                    boolean[] binaryDaySlots = TimerUtils.toBinaryDaySlots(entity.getTimer().getSetting());
                    // 从8：00展示到20：00的时间轴视图
                    ClockView amClockView = holder.findViewById(R.id.am_cv);
                    // Both clock views get the same slot array; the boolean picks which part of
                    // the day each one draws.
                    amClockView.setData(binaryDaySlots, true);
                    // 从20：00到9：00的时间轴视图
                    ClockView pmClockView = holder.findViewById(R.id.pm_cv);
                    pmClockView.setData(binaryDaySlots, false);
                    holder.visible(R.id.dtu_timer_status_layout, View.VISIBLE);
                } else {
                    // 隐藏时间轴
                    holder.visible(R.id.dtu_timer_status_layout, View.GONE);
                }
            }
        }
    }

    /**
     * 给DTU下设备发手动开关命令
     */
    private void toggleDtuStatus(boolean status, PCBSettingsEntity entity) {
        // Sends the toggle's new checked state. Success only shows a toast. Failure shows the
        // error and sends handler message 1, which auto-refreshes so the toggle is reset from the
        // reloaded device status.
        HttpWrapperRC.setDTUStatus(entity, status)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> onRemoteControlSuccess(s), (OnError) e -> onToggleFailed(e));
    }

    private void onRemoteControlSuccess(String s) throws Exception {
        XToastUtils.toast(getString(R.string.remote_control_success));
    }

    private void onToggleFailed(ErrorInfo e) {
        XToastUtils.error(e.getMsg());
        // 刷新设备状态
        handler.sendEmptyMessage(1);
    }

    /**
     * Rebuilds the row's dashboards from scratch on every bind, with one 100dp square panel per
     * sensor reading and 10dp top and end margins. The first three sensors get a panel whenever
     * their value is non-empty; the numbered and extra sensors also need a parsed value above 0.
     * For example, PH2 "0" adds no panel but PH "0" does.
     */
    private void bindDtuEnv(RecyclerViewHolder holder, DTUDataEntity entity) {
        if (entity != null) {
            holder.text(R.id.dtu_env_desc, entity.getDtuDesc());
            holder.text(R.id.id_tv, "ID:" + entity.getId());
            holder.text(R.id.update_date_tv, entity.getCaptureTime());
            holder.click(R.id.rv_env, v -> openDtuHistory(entity, v));
            // 展示DTU下每个传感器的状态
            LinearLayout statusLayout = holder.findViewById(R.id.dtu_env_status_layout);
            try {
                statusLayout.removeAllViews();
                final int statusSize = DensityUtils.dp2px(100);
                final int statusMargin = DensityUtils.dp2px(10);
                FrameLayout.LayoutParams statusItemParams = new FrameLayout.LayoutParams(statusSize, statusSize);
                statusItemParams.setMargins(0, statusMargin, statusMargin, 0);

                Context c = holder.getContext();
                // One attribute object is reused for every panel. Each block overwrites max, title
                // and labels before applyAttr, so all three must be set in every block, while the
                // styling set here is shared.
                DashboardPanelAttr dashboardPanelAttr = new DashboardPanelAttr(c, null, 0);
                //绘制设置文字大小
                dashboardPanelAttr.setTextSize(c.getResources().getDimensionPixelSize(R.dimen.content_text_size_extra_small));
                //指针颜色
                dashboardPanelAttr.setPointerColor(c.getResources().getColor(R.color.orange));
                //绘制设置指针的宽度
                dashboardPanelAttr.setMargin(DensityUtils.dp2px(5));
                //绘制设置指针圆角矩形圆角
                dashboardPanelAttr.setStrokeWidth(DensityUtils.dp2px(2));
                //绘制设置指针的半径
                dashboardPanelAttr.setScaleTextSize((float) DensityUtils.sp2px(8));
                //指针外层圆填充颜色
                dashboardPanelAttr.setTextColor(c.getResources().getColor(R.color.white));
                //指针中间圆填充颜色
                dashboardPanelAttr.setScaleColor(c.getResources().getColor(R.color.white));
                //只为有数据的传感器添加仪表盘
                if (!StringUtils.isEmpty(entity.getRY())) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(20F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_do_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.do_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getRY()));
                    //安全区间
                    if (entity.getConfig() != null)
                        applySafetyZone(entity.getConfig().getRY_Safty_Zone(), dashboardPanel);
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getPH())) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(16F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_ph_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.ph_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getPH()));
                    //安全区间
                    if (entity.getConfig() != null)
                        applySafetyZone(entity.getConfig().getPH_Safty_Zone(), dashboardPanel);
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getTP())) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(50F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_temp_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.temp_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getTP()));
                    //安全区间
                    if (entity.getConfig() != null)
                        applySafetyZone(entity.getConfig().getTP_Safty_Zone(), dashboardPanel);
                    statusLayout.addView(dashboardPanel);
                }
                // The second and third readings of each sensor reuse that sensor's single safety
                // zone from config.
                if (!StringUtils.isEmpty(entity.getRY2()) && ParserHelper.parseFloat(entity.getRY2()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(20F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_do2_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.do_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getRY2()));
                    //安全区间
                    if (entity.getConfig() != null)
                        applySafetyZone(entity.getConfig().getRY_Safty_Zone(), dashboardPanel);
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getPH2()) && ParserHelper.parseFloat(entity.getPH2()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(16F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_ph2_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.ph_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getPH2()));
                    //安全区间
                    if (entity.getConfig() != null)
                        applySafetyZone(entity.getConfig().getPH_Safty_Zone(), dashboardPanel);
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getTP2()) && ParserHelper.parseFloat(entity.getTP2()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(50F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_temp2_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.temp_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getTP2()));
                    //安全区间
                    if (entity.getConfig() != null)
                        applySafetyZone(entity.getConfig().getTP_Safty_Zone(), dashboardPanel);
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getRY3()) && ParserHelper.parseFloat(entity.getRY3()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(20F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_do3_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.do_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getRY3()));
                    //安全区间
                    if (entity.getConfig() != null)
                        applySafetyZone(entity.getConfig().getRY_Safty_Zone(), dashboardPanel);
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getPH3()) && ParserHelper.parseFloat(entity.getPH3()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(16F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_ph3_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.ph_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getPH3()));
                    //安全区间
                    if (entity.getConfig() != null)
                        applySafetyZone(entity.getConfig().getPH_Safty_Zone(), dashboardPanel);
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getTP3()) && ParserHelper.parseFloat(entity.getTP3()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(50F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_temp3_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.temp_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getTP3()));
                    //安全区间
                    if (entity.getConfig() != null)
                        applySafetyZone(entity.getConfig().getTP_Safty_Zone(), dashboardPanel);
                    statusLayout.addView(dashboardPanel);
                }
                // Salinity and the blocks after it set no safety range on their panels.
                if (!StringUtils.isEmpty(entity.getSalinity()) && ParserHelper.parseFloat(entity.getSalinity()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(50F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_salinity_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.salinity_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getSalinity()));
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getORP()) && ParserHelper.parseFloat(entity.getORP()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(1000F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_orp_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.orp_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getORP()));
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getCON()) && ParserHelper.parseFloat(entity.getCON()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(1000F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_con_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.con_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getCON()));
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getCOD()) && ParserHelper.parseFloat(entity.getCOD()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(5F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_cod_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.cod_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getCOD()));
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getSP()) && ParserHelper.parseFloat(entity.getSP()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(2F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_sp_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.sp_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getSP()));
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getTN()) && ParserHelper.parseFloat(entity.getTN()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(5F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_tn_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.tn_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getTN()));
                    statusLayout.addView(dashboardPanel);
                }
                if (!StringUtils.isEmpty(entity.getIllumination()) && ParserHelper.parseFloat(entity.getIllumination()) > 0) {
                    DashboardPanel dashboardPanel = new DashboardPanel(c);
                    dashboardPanel.setLayoutParams(statusItemParams);
                    dashboardPanelAttr.setMaxNum(8F);
                    dashboardPanelAttr.setTitle(c.getResources().getString(R.string.dtu_env_Illumination_title));
                    //刻度范围
                    dashboardPanelAttr.setLabels(c.getResources().getStringArray(R.array.Illumination_scale_array));
                    dashboardPanel.applyAttr(dashboardPanelAttr);

                    //显示
                    dashboardPanel.setValue(ParserHelper.parseFloat(entity.getIllumination()));
                    statusLayout.addView(dashboardPanel);
                }
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 打开DTU历史数据
     *
     * @param entity IDTU对象
     */
    private void openDtuHistory(DTUDataEntity entity, View view) {
        Bundle history = new Bundle();
        history.putString("id", entity.getId());
        // The history page receives the DTU id under the key id.
        openPage(DtuDataHistoryFragment.class, "id", entity.getId());
    }

    /**
     * Splits the zone on '-' and uses the two parts as the low and high bounds; an empty zone
     * clears the range. For example, "4-14" sets 4 to 14. Expects exactly one '-' between two
     * numbers.
     */
    private void applySafetyZone(String s, DashboardPanel dashboardPanel) {
        //值安全区间，如"4-14"则是安全，小于4或大于14则是警告
        if (StringUtils.isEmpty(s))
            dashboardPanel.setRange(null, null);
        else {
            String zones[] = s.split("-");
            dashboardPanel.setRange(ParserHelper.parseFloat(zones[0]), ParserHelper.parseFloat(zones[1]));
        }
    }

    /**
     * Every message is dropped once the fragment has been collected. Messages 2 and 3 both
     * re-enable the back button that initView disabled, so leaving the page waits until camera
     * setup has settled.
     */
    private static class CustomHandler extends Handler {//使用静态的handler，对外部类不保持对象的引用
        //但Handler需要与Fragment通信，所以需要增加一个对Fragment的弱引用
        private WeakReference<IgcEditFragment> fragmentRef;

        public CustomHandler(IgcEditFragment fragment) {
            fragmentRef = new WeakReference<IgcEditFragment>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                IgcEditFragment fragment = fragmentRef.get();
                if (fragment != null) switch (msg.what) {
                    // 退出页面
                    case 4:
                        // Ends the exit started in exitPage. The tank list is told to refresh
                        // whether or not anything was saved, and then the page is popped.
                        fragment.dismissLoading();
                        EventBus.getDefault().post(new ConfigureTankListRefresh("刷新塘口列表"));
                        fragment.popToBack();
                        break;
                    // 播放监控
                    case 2:
                        fragment.cameraLayout.setVisibility(View.VISIBLE);
                        fragment.ezvizView.setVisibility(View.VISIBLE);
                        fragment.noCameraTv.setVisibility(View.GONE);
                        fragment.actionbarBack.setEnabled(true);
                        fragment.cameraLoaded = true;
                        break;
                    // 无监控
                    case 3:
                        fragment.actionbarBack.setEnabled(true);
                        // Acts only if the player is currently visible. In edit mode the camera
                        // area stays and shows the placeholder when the tank has no cameras; in
                        // view mode the whole camera area is hidden.
                        if (fragment.ezvizView.getVisibility() == View.VISIBLE) {
                            fragment.ezvizView.setVisibility(View.GONE);
                            if (fragment.editMode) {
                                fragment.cameraLayout.setVisibility(View.VISIBLE);
                                if (ListUtils.isEmpty(fragment.tank.getConfiguration().getCameraList())) {
                                    fragment.noCameraTv.setVisibility(View.VISIBLE);
                                } else {
                                    fragment.noCameraTv.setVisibility(View.GONE);
                                }
                            } else
                                fragment.cameraLayout.setVisibility(View.GONE);
                        }
                        break;
                    // 刷新
                    case 0:
                    case 1:
                        // Both codes start a pull refresh, which reloads the device sections
                        // through loadDevices.
                        fragment.refreshLayout.autoRefresh();
                        break;
                }
            }
        }
    }
}
