/*
 * Shows the company's online monitoring cameras in a grid and lets the user pick some, returning
 * the picks to the caller. initView seeds the prior picks from the arguments and starts the device
 * request. The response is parsed, filtered and marked, then handed to the grid on the main
 * thread. CustomHandler receives integer codes and drives every outcome: finishing the load,
 * closing on empty or failed data, closing without a result, or returning the selection.
 * confirmSelection releases the players on a worker thread before either exit, and the submitting
 * flag keeps that sequence from running twice.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.igcontrol.DeviceInfo;
import com.melrivex.zgsc.ezviz.EzvizView;
import com.melrivex.zgsc.rxhttp.HttpWrapperRC;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.GsonUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.ScreenUtil;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Page(name = "选择监控设置")
public class EnvMonitoringFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.actionbar_iv_left)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.actionbar_iv_right)
    ImageView actionbarRight;
    @BindView(R.id.ezvizview)
    EzvizView ezvizView;

    /**
     * Receives the result codes 0 to 3 from the load and exit paths; it holds the fragment only
     * weakly.
     */
    private CustomHandler handler = new CustomHandler(this);
    /**
     * Picks passed in by the caller; matching against loaded devices uses DeviceInfo's equals and
     * hashCode, as HashSet does.
     */
    private HashSet<DeviceInfo> selectedDevices = new HashSet<>();
    private ArrayList<DeviceInfo> deviceList = new ArrayList<>();
    private String accountId;
    private String accessToken;
    /**
     * Set only when onPagePause actually paused the players, so onPageResume resumes only what it
     * paused.
     */
    private boolean ezvizPaused = false;
    /**
     * Set once by confirmSelection and never cleared, so the exit sequence runs at most once per
     * page.
     */
    private boolean submitting;
    /**
     * Becomes true on message 0; it decides whether confirmSelection must show its own loading
     * dialog.
     */
    private boolean dataLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_env_monitoring;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initView() {

        StatusBarUtils.translucent(getActivity());
        StatusBarUtil.adaptToolbar(getActivity(), mToolbar);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        actionbarBack.setImageResource(R.drawable.go_back_button_selector_zngl);
        actionbarTitle.setText(getTitleText());
        actionbarRight.setImageResource(R.drawable.confirm_button_selector);

        accountId = AccountUtils.getCompanyId();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Previous picks are preloaded so those devices show as selected once the list
            // arrives.
            ArrayList<DeviceInfo> selectedList = bundle.getParcelableArrayList("selectedList");
            if (!ListUtils.isEmpty(selectedList)) {
                selectedDevices.addAll(selectedList);
            }
        }

        // Without a company id only an error toast is shown; no request is made and no click
        // listeners are attached.
        if (StringUtils.isEmpty(accountId)) {
            XToastUtils.showErrorToast("没有监控设备");
        } else {

            ScreenUtil.setFullscreenMode(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(), getResources().getConfiguration().orientation);

            // Both buttons stay disabled until message 0 reports that the grid has started.
            actionbarBack.setEnabled(false);
            actionbarBack.setOnClickListener(this::onBackClick);
            actionbarRight.setEnabled(false);
            actionbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmSelection(true);
                }
            });

            showLoadingDialog();
            loadDevices();
        }

    }

    private void onBackClick(View view) {
        confirmSelection(false);
    }

    private void loadDevices() {

        HttpWrapperRC.getEzvizDeviceList(accountId)
                .as(RxLife.as(this))
                .subscribe(this::onDevicesResponse, (OnError) this::onLoadError);

    }

    /**
     * An exception thrown while parsing is passed by RxJava to the error consumer, which closes
     * the page.
     */
    private void onDevicesResponse(String response) throws Exception {

        JSONObject jsonObj = new JSONObject(response);
        accessToken = jsonObj.optString("accessToken");
        JSONObject resultObj = jsonObj.optJSONObject("result"); //设备列表信息
        JSONArray dataArray = resultObj == null ? null : resultObj.optJSONArray("data");//设备列表
        // A missing token, a missing result object or an empty data array all send code 1: a
        // toast, then the page closes.
        if (StringUtils.isEmpty(accessToken) || dataArray == null || dataArray.length() == 0) {
            handler.sendEmptyMessage(1);
            return;
        }

        String dataStr = dataArray.toString();
        deviceList = GsonUtils.fromJson(dataStr, new TypeToken<ArrayList<DeviceInfo>>() {
        });


        // Only devices whose status equals "1" are kept; list entries in other states are dropped
        // before display.
        List<DeviceInfo> validList = new ArrayList<>();
        for (DeviceInfo deviceInfo : deviceList) {
            if (StringUtils.isEqual(deviceInfo.getStatus(), "1")) {
                validList.add(deviceInfo);
            }
        }

        deviceList.clear();
        deviceList.addAll(validList);

        // Marks each kept device selected when an equal DeviceInfo was among the caller's picks.
        for (DeviceInfo deviceInfo : deviceList) {
            deviceInfo.setSelected(selectedDevices.contains(deviceInfo));
        }

        // The grid and the following message are posted to the main thread, so the view calls run
        // there whichever thread delivered the response.
        XUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ezvizView.playDevicesInGrid(deviceList,accessToken, getResources().getConfiguration().orientation, true, 4);
                handler.sendEmptyMessage(0);
            }
        });


    }

    /**
     * Code 2 dismisses the dialog and closes the page without setting a result.
     */
    private void onLoadError(ErrorInfo errorInfo) {
        handler.sendEmptyMessage(2);

    }

    @Override
    public void onPageResume() {
        if (ezvizPaused) {
            ezvizPaused = false;
            ezvizView.resume();
        }
    }

    @Override
    public void onPagePause() {
        // While exiting, the players are being released, so they are not paused and ezvizPaused
        // stays false.
        if (!submitting) {
            ezvizPaused = true;
            ezvizView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ezvizView != null) {
            ezvizView.releaseAll();
        }
    }

    /**
     * submit true leads to code 3, which returns the selection; false leads to code 2, which
     * closes without a result. The players are released off the main thread, and the message is
     * posted only afterwards.
     */
    public void confirmSelection(boolean submit) {
        if (!submitting) {
            submitting = true;
            actionbarBack.setEnabled(false);
            actionbarRight.setEnabled(false);
            // Before data has loaded, the dialog from initView is still showing, so no second one
            // is opened.
            if (dataLoaded) {
                showLoadingDialog();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ezvizView.releaseAll();
                    handler.obtainMessage(submit ? 3 : 2).sendToTarget();
                }
            }).start();
        }
    }

    /**
     * Builds the result from the selected flags on the loaded devices. An empty selection is still
     * returned with RESULT_OK, together with the access token from the last response.
     */
    public void returnSelection() {
        ArrayList<DeviceInfo> selectedList = new ArrayList<>();
        for (DeviceInfo deviceInfo : deviceList) {
            if (deviceInfo.isSelected()) {
                selectedList.add(deviceInfo);
            }
        }


        Intent intent = new Intent();
        intent.putExtra("accessToken", accessToken);
        intent.putParcelableArrayListExtra("selectedList", selectedList);
        setResult(Activity.RESULT_OK, intent);


        closePage();
    }

    /**
     * The weak reference lets a queued message arrive after the fragment is gone; such a message
     * is then ignored.
     */
    private static class CustomHandler extends Handler {
        private WeakReference<EnvMonitoringFragment> fragmentRef;

        public CustomHandler(EnvMonitoringFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            EnvMonitoringFragment theFragment = fragmentRef.get();

            if (theFragment != null) {
                switch (msg.what) {
                    case 0:
                        theFragment.dismissLoadingDialog();
                        theFragment.actionbarBack.setEnabled(true);
                        theFragment.actionbarRight.setEnabled(true);
                        theFragment.dataLoaded = true;
                        break;
                    case 1:
                        XToastUtils.showErrorToast(R.string.environmentmonitoring_not_registered);
                        theFragment.closePage();
                        break;
                    case 2:
                        theFragment.dismissLoadingDialog();
                        theFragment.closePage();
                        break;
                    case 3:
                        theFragment.dismissLoadingDialog();
                        theFragment.returnSelection();
                        break;
                    case 4:

                        XToastUtils.showErrorToast(R.string.no_data);
                        theFragment.dismissLoadingDialog();
                        break;
                    default:
                        break;
                }

            }
        }

    }
}
