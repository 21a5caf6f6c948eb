/*
 * Runs a camera capture screen that joins a saved Wi-Fi access point and then shows live video
 * from one of two sources: a network device client drawn into streamView, or a second camera
 * library drawn into tpView. The source is chosen by whether the saved SSID contains "CAM" or
 * "cam". onResume calls connectWifi, which either waits for WifiReceiver to report the access
 * point as connected or calls showPreview directly. showPreview then posts BEGIN_REFRESH or
 * START_TP_CAMERA, and CaptureCCDImageHandler chains device lookup, connect, stream opening and
 * error dialogs from those messages. The volatile connecting and initializing flags block
 * overlapping attempts, and the shutter button switches the screen into a review mode whose
 * confirm button returns the photo path under "url".
 */
package com.melrivex.captureccdmodule;

import ChirdSdk.CHD_Client;
import ChirdSdk.CHD_LocalScan;
import ChirdSdk.ClientCallBack;
import ChirdSdk.StreamView;

import QualaRex.TpLib;
import QualaRex.TpView;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melrivex.captureccdmodule.base.BaseActivity;
import com.melrivex.captureccdmodule.utils.DateExtendUtils;
import com.melrivex.captureccdmodule.utils.DialogUtils;
import com.melrivex.captureccdmodule.utils.FileUtils;
import com.melrivex.captureccdmodule.utils.ImageLoader;
import com.melrivex.captureccdmodule.utils.SharedPreferencesUtils;
import com.melrivex.captureccdmodule.utils.Utils;
import com.melrivex.captureccdmodule.utils.WifiUtil;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class CaptureCCDImageActivity extends BaseActivity {

    /**
     * These are the what codes handled by CaptureCCDImageHandler, so each value must stay distinct
     * within that handler.
     */
    private static final int INIT_DEVICE = 0;
    private static final int INIT_FAILED = 1;
    private static final int CONNECT_FAILED = 3;
    private static final int CONNECT_SUCCESSFUL = 2;
    private static final int FETCH_VIDEO_SUCCESSFUL = 4;
    private static final int FETCH_VIDEO_FAILED = 5;
    private static final int HIDE_PROGRESS = 6;
    private static final int CONNECT_DEVICE_TIMEOUT = 8;
    private static final int BEGIN_REFRESH = 9;
    private static final int START_TP_CAMERA = 10;
    private static final int UPDATE_SSID_ADAPTER = 11;

    /**
     * These are the what codes handled by TpHandler, which also receives 1410 from the camera
     * library, so they must not equal 1410.
     */
    private static final int TAKE_PICTURE = 1425;
    private static final int CANCEL_CAMERA = 1426;

    /**
     * This field is static, so the library instance outlives a single activity; onCreate only
     * creates it when it is null and re-points its local handler at the new activity.
     */
    private static TpLib camLib;
    private CaptureCCDImageHandler handler2 = new CaptureCCDImageHandler(this);

    /**
     * The network the phone was on when the screen opened; onDestroy reconnects to it unless it is
     * null or is the access point itself.
     */
    private String initialSsid;
    /**
     * The SSID seen when connectWifi started; WifiReceiver only reacts to network changes while
     * this differs from apSsid.
     */
    private String connectedSsid;

    /**
     * These are re-entry guards read and written from both the main thread and worker threads,
     * hence volatile; onResume, the back key and the reconnect button clear them.
     */
    private volatile boolean connecting;
    private volatile boolean initializing;

    private String deviceAddress;
    private String devicePassword;
    private String apSsid;
    private String apPassword;
    private String capturedFilePath;

    /**
     * Registration happens in both onPermissionGranted and connectWifi, so this flag keeps the
     * receiver registered at most once and lets onPause unregister only when needed.
     */
    private boolean receiverRegistered;

    private WifiUtil wifiUtil;
    private WifiReceiver wifiReceiver;
    private IntentFilter wifiIntentFilter;

    private SoundPool shutterSound;

    private CHD_Client ccdClient;
    private CHD_LocalScan localScan;
    private StreamView streamView;
    private FrameLayout videoLayout;

    private ImageView previewImageView;
    private Button snapButton;

    private ImageButton leftButton;
    private ImageButton rightButton;
    private ProgressBar progressBar;

    private AlertDialog setupDialog;
    private Dialog connectErrorDialog;

    private EditText ssidEditText;
    private EditText passwordEditText;
    private TextView notificationTextView;
    private Spinner ssidSpinner;
    private SpinnerWifiAdapter ssidAdapter;

    private View.OnClickListener backClickListener;
    private View.OnClickListener closeClickListener;
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener setupClickListener;

    /****************ToupTek摄像头****************/
    private TpView tpView = null;
    private int cameraCount = 0;
    private Matrix rotateMatrix = new Matrix();
    private Handler tpHandler = new TpHandler(this);
    /**
     * Selects the preview path, e.g. "LAB-CAM01" gives true (camera library) and "Scope_5G" gives
     * false (device client).
     */
    private boolean usesTpCamera = false;
    /**
     * Set once tpView.initCam succeeds in startCamera; showPreview then restarts the camera
     * instead of enumerating it again.
     */
    private boolean cameraReady = false;

    /**
     * wifiScanning stops a second WifiScanThread from starting; wifiScanFinished becomes true once
     * a scan has results, after which the receiver starts no more scans until onPermissionGranted
     * resets both.
     */
    private volatile boolean wifiScanning;
    private volatile boolean wifiScanFinished;
    /**
     * ssidItems is the list given to the spinner adapter at construction; camSsidItems collects
     * filtered scan names and is swapped into the adapter by replaceItems.
     */
    private List<String> ssidItems = new ArrayList<>();
    private List<String> camSsidItems = new ArrayList<>();

    /**
     * Receives messages from the camera library through setLocalHandler, plus the delayed
     * TAKE_PICTURE from the shutter listener, and forwards them to activity methods.
     */
    public class TpHandler extends Handler {
        private WeakReference<CaptureCCDImageActivity> activityRef;

        public TpHandler(CaptureCCDImageActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void handleMessage(Message msg) {
            CaptureCCDImageActivity activity = this.activityRef.get();
            switch (msg.what) {
                // live size reported by the camera library
                case 1410:
                    // arg1 carries the width and arg2 the height.
                    activity.onLiveSizeChanged(msg.arg1, msg.arg2);
                    break;
                case TAKE_PICTURE:
                    activity.onTpMessage(TAKE_PICTURE);
                    break;
                case CANCEL_CAMERA:
                    activity.onTpMessage(CANCEL_CAMERA);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setLayout(R.layout.activity_capature_image);
        videoLayout = findViewById(R.id.VideoLayout);
        streamView = new StreamView(CaptureCCDImageActivity.this, null);
        tpView = findViewById(R.id.tp_view);

        // streamView is built in code and placed into VideoLayout, while tpView comes from the
        // layout; the two overlap and only visibility decides which one shows.
        videoLayout.addView(streamView);

        previewImageView = findViewById(R.id.preview_image_view);
        snapButton = findViewById(R.id.snap_button);
        leftButton = findViewById(R.id.capture_img_left_btn);
        rightButton = findViewById(R.id.capture_img_right_btn);
        progressBar = findViewById(R.id.capture_img_pb);

        wifiIntentFilter = new IntentFilter();
        wifiIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        wifiReceiver = new WifiReceiver(this);

        // The first sample loaded into a new SoundPool gets ID 1, which is the ID the shutter
        // listener plays.
        shutterSound = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        shutterSound.load(CaptureCCDImageActivity.this, R.raw.shutter, 1);

        wifiUtil = WifiUtil.getInstance();
        wifiUtil.init(getApplicationContext());

        ccdClient = new CHD_Client();
        localScan = new CHD_LocalScan();

        // contains is called on the result directly, so the stored SSID must be non-null here.
        apSsid = SharedPreferencesUtils.getSsid(getApplicationContext());
        usesTpCamera = apSsid.contains("CAM") || apSsid.contains("cam");
        apPassword = SharedPreferencesUtils.getPassword(getApplicationContext());
        // Read before any connect attempt so that onDestroy can restore the user's original
        // network.
        initialSsid = wifiUtil.getCurrentSsid();

        createSetupDialog();
        createConnectErrorDialog();
        // setupCallbacks runs only when config.properties loads; on IOException the snap button
        // and the left and right buttons get no listeners, and deviceAddress stays null.
        Properties properties = new Properties();

        try {
            properties.load(getApplicationContext().getAssets().open("config.properties"));
            deviceAddress = properties.getProperty("CDD_DEVICE_ADDRESS");
            devicePassword = properties.getProperty("CCD_DEVICE_PASSWORD");
            setupCallbacks();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (camLib == null)
            camLib = TpLib.getInstance();
        camLib.setLocalHandler(tpHandler);
        // Location is requested alongside storage; on grant, onPermissionGranted registers the
        // receiver and starts a scan whose results feed the SSID spinner.
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(list -> onPermissionGranted(list))
                .onDenied(list -> onPermissionDenied(list))
                .start();
    }

    /**
     * Resets both scan flags so that the next SCAN_RESULTS_AVAILABLE broadcast starts a fresh
     * WifiScanThread.
     */
    private void onPermissionGranted(List list) {
        if (!receiverRegistered) {
            registerReceiver(wifiReceiver, wifiIntentFilter);
            receiverRegistered = true;
        }
        wifiScanning = false;
        wifiScanFinished = false;
        wifiUtil.scan();
    }

    /**
     * Denial does nothing, so the screen keeps running with an empty SSID spinner.
     */
    private static void onPermissionDenied(List list) {
    }

    public void updateVideoSize(int width, int height) {
        if (tpView != null) {
            tpView.setVideoSize(width, height);
        }
    }

    @Override
    public void onBackPressed() {
        // While the loading dialog shows, back cancels the attempt: both guards are cleared and
        // every pending message and runnable on both handlers is dropped, including the 10 second
        // watchdog and any delayed START_TP_CAMERA or BEGIN_REFRESH. Otherwise back runs
        // backClickListener, which finishes the activity.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            initializing = false;
            connecting = false;
            handler2.removeCallbacksAndMessages(null);
            tpHandler.removeCallbacksAndMessages(null);
        } else {
            if (backClickListener != null) {
                backClickListener.onClick(null);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flags lets a new attempt start even if one was cut short by the pause.
        initializing = false;
        connecting = false;
        // With both credentials saved it connects at once; otherwise it shows loading for 5
        // seconds and then opens the setup dialog.
        if (!Utils.isEmpty(apSsid) && !Utils.isEmpty(apPassword)) {
            connectWifi();
        } else {
            showLoading();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    showSetupDialog();
                }
            }, 5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The device client is disconnected only inside this branch, i.e. only when the receiver
        // was registered.
        if (receiverRegistered) {
            unregisterReceiver(wifiReceiver);
            receiverRegistered = false;
            if (ccdClient.isConnect())
                ccdClient.disconnectDevice();
        }

        // Pausing, detaching the callback and clearing data leaves the library alive, so
        // showPreview can later restart it with RestartCamera.
        if (camLib != null && camLib.IsAlive()) {
            tpView.onPause();
            camLib.PauseCamera();
            camLib.setCamCallback(null);
            camLib.ClearData();
        }
    }

    /**
     * Looks for deviceAddress among the entries found by localScan and sends INIT_DEVICE if
     * present, otherwise INIT_FAILED. For example, a scan count of 0 skips the loop and leads to
     * the connect error dialog. synchronized together with initializing stops two checks from
     * overlapping.
     */
    private synchronized void checkLocalDevice() {
        if (!initializing) {
            initializing = true;
        } else {
            return;
        }
        boolean found = false;
        int count = localScan.getLocalScanNum();
        for (int i = 0; i < count; i++) {
            if (deviceAddress.equals(localScan.getLocalDevAddress(i))) {
                found = true;
                break;
            }
        }

        if (found) {
            handler2.sendEmptyMessage(INIT_DEVICE);
            // initializing is cleared on both branches so that a later BEGIN_REFRESH can check
            // again.
            initializing = false;
        } else {
            initializing = false;
            handler2.sendEmptyMessage(INIT_FAILED);
        }
    }


    /**
     * Makes sure the phone is on apSsid before any preview starts, then arms a 10 second watchdog.
     */
    private void connectWifi() {

        if (!receiverRegistered) {
            registerReceiver(wifiReceiver, wifiIntentFilter);
            receiverRegistered = true;
        }

        // connecting is only read here; connectDevice and startCamera set it, so a call during a
        // device connect or camera start does nothing.
        if (!connecting) {
            showLoading();
            if (wifiUtil.isEnabled()) {
                connectedSsid = wifiUtil.getCurrentSsid();
            } else {
                connectedSsid = null;
            }

            // After 10 seconds, Wi-Fi being off or the current SSID differing from apSsid sends
            // CONNECT_DEVICE_TIMEOUT, which shows the error dialog; if the SSID matches, nothing
            // happens.
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!wifiUtil.isEnabled()) {
                        handler2.sendEmptyMessage(CONNECT_DEVICE_TIMEOUT);
                        return;
                    }
                    String currentSsid = wifiUtil.getCurrentSsid();
                    if (!apSsid.equals(currentSsid)) {
                        handler2.sendEmptyMessage(CONNECT_DEVICE_TIMEOUT);
                    }
                }
            }, 10000);

            // When the phone is not on the access point, both video sources are stopped before
            // switching networks, and WifiReceiver calls showPreview once the network reports
            // CONNECTED. When the phone is already on it, the preview starts immediately.
            if (!wifiUtil.isEnabled() || (!apSsid.equals(connectedSsid))) {
                if (ccdClient.isConnect()) {
                    ccdClient.disconnectDevice();
                }

                if (camLib != null && camLib.IsAlive()) {
                    tpView.onPause();
                    camLib.PauseCamera();
                    camLib.setCamCallback(null);
                    camLib.ClearData();
                }
                wifiUtil.connect(apSsid, apPassword, WifiUtil.WifiCipherType.WIFICIPHER_WPA);
            } else {
                showPreview();
            }
        }
    }


    /**
     * On the camera-library path, a ready camera is shown and restarted after 2 seconds, while one
     * that is not ready is enumerated through START_TP_CAMERA after 200 ms. On the device path, an
     * unconnected client triggers BEGIN_REFRESH after 2 seconds, and a connected one only needs
     * the loading dialog hidden.
     */
    private void showPreview() {
        if (usesTpCamera) {
            if (cameraReady) {
                hideLoading();
                tpView.setVisibility(View.VISIBLE);
                streamView.setVisibility(View.GONE);
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (camLib != null && camLib.IsAlive()) {
                            tpView.onResume();
                            camLib.RestartCamera();
                            requestRender();
                        }
                    }
                }, 2000);
            } else {
                handler2.sendEmptyMessageDelayed(START_TP_CAMERA, 200);
            }
        } else {
            if (!ccdClient.isConnect()) {
                handler2.sendEmptyMessageDelayed(BEGIN_REFRESH, 2000);
            } else {
                hideLoading();
            }
        }
    }


    /**
     * Reconnect clears both guards before calling connectWifi, because a failed attempt can leave
     * them set.
     */
    private void createConnectErrorDialog() {
        connectErrorDialog = DialogUtils.buildDialog(this, R.string.ccd_connect_error, null, false)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ccd_reconnect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initializing = false;
                        connecting = false;
                        connectWifi();
                    }
                }).create();
    }

    /**
     * Builds the credentials dialog once; picking a spinner entry copies that SSID into the SSID
     * field, and setSelection(0, false) sets the first entry without animating.
     */
    private void createSetupDialog() {
        LinearLayout setupLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_ccd_setup, null);
        ssidEditText = setupLayout.findViewById(R.id.ccd_ap_ssid_et);
        passwordEditText = setupLayout.findViewById(R.id.ccd_ap_pwd_et);
        notificationTextView = setupLayout.findViewById(R.id.ccd_setup_notification_tv);
        ssidSpinner = setupLayout.findViewById(R.id.wifi_ssid_select);
        ssidAdapter = new SpinnerWifiAdapter(this, R.layout.wifi_spinner_item, R.id.spinner_icon, ssidItems);
        ssidSpinner.setAdapter(ssidAdapter);
        ssidSpinner.setSelection(0, false);
        ssidSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ssidEditText.setText(ssidAdapter.getEntry(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setupDialog = DialogUtils.buildDialog(this, R.string.ccd_setup, setupLayout, false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String ssid = ssidEditText.getText().toString();
                        String password = passwordEditText.getText().toString();
                        // An empty SSID or password reveals the notification text and calls
                        // setDialogShowing with false. Valid input is stored, recomputes
                        // usesTpCamera and starts connectWifi, so a new SSID can switch the
                        // preview path.
                        if (Utils.isEmpty(ssid) || Utils.isEmpty(password)) {
                            DialogUtils.setDialogShowing(dialog, false);
                            notificationTextView.setVisibility(View.VISIBLE);
                        } else {
                            DialogUtils.setDialogShowing(dialog, true);
                            apSsid = ssid;
                            apPassword = password;
                            usesTpCamera = apSsid.contains("CAM") || apSsid.contains("cam");
                            SharedPreferencesUtils.saveSsid(getApplicationContext(), apSsid);
                            SharedPreferencesUtils.savePassword(getApplicationContext(), apPassword);
                            connectWifi();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogUtils.setDialogShowing(dialog, true);
                    }
                }).create();
    }

    /**
     * Prefills the fields with the current credentials and hides any earlier validation hint
     * before showing the dialog.
     */
    private void showSetupDialog() {
        if (!setupDialog.isShowing()) {
            if (!Utils.isEmpty(apSsid))
                ssidEditText.setText(apSsid);
            if (!Utils.isEmpty(apPassword))
                passwordEditText.setText(apPassword);
            notificationTextView.setVisibility(View.INVISIBLE);
            setupDialog.show();
        }
    }

    private void showConnectError() {

        if (!connectErrorDialog.isShowing()) {
            connectErrorDialog.show();
        }
    }

    /**
     * Only two client callbacks are used: decoded video frames are drawn into streamView, and
     * snapshot bitmaps go to showSnapshot.
     */
    private void setupCallbacks() {
        ccdClient.setClientCallBack(new ClientCallBack() {

            @Override
            public void videoStreamDataCallBack(int id, int length, int type, int timeStamp, byte[] data) {

            }

            @Override
            public void videoStreamBitmapCallBack(final Bitmap bitmap) {
                streamView.showBitmap(bitmap);
            }

            @Override
            public void audioDataCallBack(int id, byte[] data) {

            }

            @Override
            public void paramChangeCallBack(int paramType) {
            }

            @Override
            public void snapBitmapCallBack(final Bitmap bitmap) {
                showSnapshot(bitmap);
            }

            @Override
            public void recordStopBitmapCallBack(Bitmap bitmap) {

            }

            @Override
            public void recordTimeCountCallBack(String paramString) {

            }

            @Override
            public void disConnectCallBack() {

            }

            @Override
            public void serialDataCallBack(int dataLen, byte[] dataBuff) {

            }
        });

        // Switches to review mode by hiding both live views, showing the preview image and a
        // progress bar, and pointing the left button at close and the right button at confirm. The
        // confirm button stays hidden until hideProgress runs. The photo is then requested from
        // whichever source is active, written to capturedFilePath.
        snapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is named by a compact timestamp inside the cache directory, so two snaps
                // in the same timestamp unit would share a path.
                capturedFilePath = new java.io.File(FileUtils.getCacheDirectory(CaptureCCDImageActivity.this, null), DateExtendUtils.getCompactTimestamp() + ".jpg").getPath();
                shutterSound.play(1, 1.0f, 1.0f, 0, 0, 1.0f);
                tpView.setVisibility(View.GONE);
                streamView.setVisibility(View.GONE);
                previewImageView.setVisibility(View.VISIBLE);
                snapButton.setVisibility(View.INVISIBLE);
                leftButton.setImageResource(R.drawable.white_close_button_selector);
                leftButton.setOnClickListener(closeClickListener);
                rightButton.setImageResource(R.drawable.confirm_button_white_selector);
                rightButton.setOnClickListener(confirmClickListener);
                rightButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                if (usesTpCamera) {
                    if (camLib != null && camLib.IsAlive()) {
                        camLib.TakeSnapShot(capturedFilePath);
                        // Without still-capture support, a TAKE_PICTURE sent after 1 second makes
                        // onTpMessage load the saved file into the preview.
                        if (!camLib.SupportStillCapture()) {
                            tpHandler.sendEmptyMessageDelayed(TAKE_PICTURE, 1000);
                        }
                    }

                } else {
                    ccdClient.snapShot(capturedFilePath);
                }
            }
        });

        backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };

        closeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPreview();
            }
        };

        // Returns the photo path to the caller under the "url" extra with RESULT_OK.
        confirmClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("url", capturedFilePath);
                setResult(RESULT_OK, data);
                finish();
            }
        };

        setupClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSetupDialog();
            }
        };

        // The initial button pairing is left = back and right = setup; resetPreview restores
        // exactly this pairing.
        leftButton.setOnClickListener(backClickListener);
        rightButton.setOnClickListener(setupClickListener);
    }

    /**
     * The connecting check runs inside the synchronized method, before the thread starts, and is
     * what keeps two device connects from running together.
     */
    private synchronized void connectDevice() {
        if (!connecting) {
            connecting = true;
        } else {
            return;
        }
        // The blocking connect runs off the main thread; a return code of 0 counts as success, and
        // the outcome reaches the main thread as a handler2 message.
        new Thread() {
            @Override
            public void run() {
                if (ccdClient.isConnect()) {
                    ccdClient.disconnectDevice();
                }
                int result = ccdClient.connectDevice(deviceAddress, devicePassword);
                handler2.sendEmptyMessage(result == 0 ? CONNECT_SUCCESSFUL : CONNECT_FAILED);
            }
        }.start();
    }

    /**
     * Rotates 90 degrees with filtering, so a 1280x720 frame becomes 720x1280, then hides the
     * progress bar after 5 seconds.
     */
    private void showSnapshot(Bitmap bitmap) {
        rotateMatrix.setRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotateMatrix, true);
        previewImageView.setImageBitmap(bitmap);
        handler2.sendEmptyMessageDelayed(HIDE_PROGRESS, 5000);
    }

    /**
     * Acts only while the progress bar is visible, so a second HIDE_PROGRESS message changes
     * nothing.
     */
    private void hideProgress() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            rightButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns from review mode to the live view that matches usesTpCamera and restores the back
     * and setup buttons.
     */
    private void resetPreview() {
        hideProgress();
        if (usesTpCamera) {
            streamView.setVisibility(View.GONE);
            tpView.setVisibility(View.VISIBLE);
        } else {
            streamView.setVisibility(View.VISIBLE);
            tpView.setVisibility(View.GONE);
        }
        previewImageView.setVisibility(View.INVISIBLE);
        snapButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(setupClickListener);
        rightButton.setImageResource(R.drawable.operations_button_white_selector);
        leftButton.setOnClickListener(backClickListener);
        leftButton.setImageResource(R.drawable.go_back_button_white_selector);
    }

    @Override
    public void onDestroy() {

        // If there was no original network, or it was the access point, the access point's saved
        // network is removed; otherwise the phone reconnects to the original SSID.
        if (initialSsid == null || apSsid.equals(initialSsid)) {
            wifiUtil.removeSavedNetwork(apSsid);
        } else {
            wifiUtil.connect(initialSsid);
        }
        if (shutterSound != null) {
            shutterSound.release();
        }
        if (camLib != null)
            camLib.ReleaseCamera();
        tpHandler = null;
        camLib.setLocalHandler(null);
        camLib.Fini();
        super.onDestroy();
    }


    /**
     * Runs on the main thread and turns the message codes into UI changes and the next connection
     * step; it holds the activity weakly so that queued messages do not keep it alive.
     */
    private static class CaptureCCDImageHandler extends Handler {

        private WeakReference<CaptureCCDImageActivity> activityRef;

        public CaptureCCDImageHandler(CaptureCCDImageActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void handleMessage(Message msg) {
            final CaptureCCDImageActivity activity = this.activityRef.get();
            // Messages that arrive after the activity is gone or finishing are dropped.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case INIT_DEVICE:
                    activity.connectDevice();
                    break;
                case INIT_FAILED:
                    activity.hideLoading();
                    activity.showConnectError();
                    break;
                case CONNECT_DEVICE_TIMEOUT:
                    activity.hideLoading();
                    activity.showConnectError();
                    break;
                case CONNECT_SUCCESSFUL:
                    // Resolution 1280x720 at 30 fps is set before opening the stream on a worker
                    // thread; connecting is cleared here, after the device connect has succeeded.
                    new Thread() {
                        @Override
                        public void run() {
                            activity.ccdClient.Video_setResolu(1280, 720);
                            activity.ccdClient.Video_setFps(30);
                            activity.connecting = false;
                            int result = activity.ccdClient.openVideoStream();
                            // sendEmptyMessage belongs to this handler, so the result comes back
                            // on the main thread.
                            sendEmptyMessage(result == 0 ? FETCH_VIDEO_SUCCESSFUL : FETCH_VIDEO_FAILED);
                        }
                    }.start();
                    break;
                case CONNECT_FAILED:
                    activity.showConnectError();
                    break;
                case FETCH_VIDEO_SUCCESSFUL:
                    activity.hideLoading();
                    break;
                case FETCH_VIDEO_FAILED:
                    activity.showConnectError();
                    break;
                case HIDE_PROGRESS:
                    activity.hideProgress();
                    break;
                // Shows the device stream view, then checks that the device is visible on the
                // network before connecting.
                case BEGIN_REFRESH:
                    activity.streamView.setVisibility(View.VISIBLE);
                    activity.tpView.setVisibility(View.GONE);
                    activity.checkLocalDevice();
                    break;
                // Shows the camera-library view, starts enumeration, and refreshes the spinner
                // with the scanned camera SSIDs.
                case START_TP_CAMERA:
                    activity.tpView.setVisibility(View.VISIBLE);
                    activity.streamView.setVisibility(View.GONE);
                    activity.startTpCamera();
                    activity.ssidAdapter.replaceItems((ArrayList) activity.camSsidItems);
                    break;
                case UPDATE_SSID_ADAPTER:
                    activity.ssidAdapter.replaceItems((ArrayList) activity.camSsidItems);
            }
        }
    }

    /**
     * The wifiScanning flag lets only one WifiScanThread run until a scan with no results resets
     * it.
     */
    private void startWifiScan() {
        if (!wifiScanning) {
            wifiScanning = true;
            WifiScanThread scanThread = new WifiScanThread();
            scanThread.start();
        }
    }

    private class WifiScanThread extends Thread {

        /**
         * Evaluated when the thread object is constructed, so the results are read on the thread
         * that calls startWifiScan, not inside run.
         */
        private List<ScanResult> scanResults = wifiUtil.getScanResults();

        @Override
        public void run() {
            // When there are no results, both flags are reset so that the next
            // SCAN_RESULTS_AVAILABLE broadcast tries again.
            if (!Utils.isEmpty(scanResults)) {
                wifiScanFinished = true;
                // The list is filled on the main thread, where the adapter reads it.
                handler2.post(new Runnable() {
                    @Override
                    public void run() {
                for (int i = 0; i < scanResults.size(); i++) {
                    String ssid = scanResults.get(i).SSID.trim();
                    if (!Utils.isEmpty(ssid)) {
                        // The saved access point goes first and other names containing "CAM",
                        // "cam" or "yw" are appended. For example, scanning "Office", "LAB-CAM01"
                        // and "yw_2" with apSsid "LAB-CAM01" gives ["LAB-CAM01", "yw_2"].
                        if (ssid.equals(apSsid)) {
                            camSsidItems.add(0, ssid);
                        } else if (ssid.contains("CAM") || ssid.contains("cam") || ssid.contains("yw")) {
                            camSsidItems.add(ssid);
                        }
                    }
                }
                    }
                });
                // This message is queued on the same main-thread handler right after the fill
                // runnable, so the adapter refresh runs after the list is filled.
                handler2.sendEmptyMessage(UPDATE_SSID_ADAPTER);
            } else {
                wifiScanFinished = false;
                wifiScanning = false;
            }
        }
    }

    /**
     * Starts SSID scans on scan broadcasts and drives showPreview or the timeout from network
     * state changes while the phone is switching to the access point.
     */
    private static class WifiReceiver extends BroadcastReceiver {

        private WeakReference<CaptureCCDImageActivity> activityRef;

        public WifiReceiver(CaptureCCDImageActivity activityInstance) {
            this.activityRef = new WeakReference<>(activityInstance);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final CaptureCCDImageActivity activity = this.activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                if (!activity.wifiScanFinished)
                    activity.startWifiScan();
            }

            // When the phone was already on the access point, connectWifi called showPreview
            // itself, so network broadcasts are ignored here.
            if (activity.apSsid == null || !activity.apSsid.equals(activity.connectedSsid)) {
                switch (intent.getAction()) {
                    case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        String currentSsid = activity.wifiUtil.getCurrentSsid();
                        if (activity.apSsid != null && activity.apSsid.equals(currentSsid)) {
                            // CONNECTED on the access point starts the preview; FAILED reuses the
                            // timeout path and shows the error dialog.
                            switch (info.getDetailedState()) {
                                case CONNECTED:
                                    activity.showPreview();
                                    break;
                                case FAILED:
                                    activity.handler2.sendEmptyMessage(CONNECT_DEVICE_TIMEOUT);
                                    break;
                            }
                        }
                        break;
                }
            }
        }
    }


    /****************ToupTek摄像头****************/

    public void countCameras() {
        cameraCount = camLib.EnumCams();
    }

    /**
     * Sets connecting so that connectWifi stays idle, then after 200 ms initialises the view,
     * sizes it to the library's live size and marks the camera ready; loading is hidden whether or
     * not initCam succeeds.
     */
    public synchronized void startCamera() {
        connecting = true;
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tpView.initCam()) {
                    Point result = camLib.GetLiveSize();
                    updateVideoSize(result.x, result.y);
                    cameraReady = true;
                    connecting = false;
                }
                hideLoading();
            }
        }, 200);
    }

    /**
     * Guarded by initializing; it initialises the library if needed and installs a callback whose
     * message 1411 triggers camEnumHandler, which clears the guard, counts cameras, activates each
     * index from 0 to count-1 and starts the camera only when the count is above zero.
     */
    private void startTpCamera() {
        if (!initializing) {
            initializing = true;
        } else {
            return;
        }

        if (camLib != null && !camLib.IsAlive()) {
            camLib.Init();
        }

        Handler camEnumHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                initializing = false;
                countCameras();
                for (int i = 0; i < cameraCount; i++) {
                    camLib.ChangeActiveCamera(i);
                }
                if (cameraCount > 0) {
                    camLib.setCamCallback(null);
                    startCamera();
                } else {
                    cameraReady = false;
                    hideLoading();
                }
            }
        };

        // The previous callback is cleared before the new one is installed.
        camLib.setCamCallback(null);
        camLib.setCamCallback(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // camera status reported by the camera library
                    case 1411:
                        camEnumHandler.sendMessage(new Message());
                        break;
                }
            }
        });
    }

    /**
     * CANCEL_CAMERA shows a centred failure toast; TAKE_PICTURE loads the saved file into the
     * preview and hides the progress bar after 200 ms.
     */
    public void onTpMessage(int msgType) {
        switch (msgType) {
            case CANCEL_CAMERA:
                Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.str_capture_failed).toString(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case TAKE_PICTURE:
                ImageLoader.loadImage(this, capturedFilePath, previewImageView);
                handler2.sendEmptyMessageDelayed(HIDE_PROGRESS, 200);
                break;
        }
    }

    /**
     * Resizes the camera view to the reported live size and asks for a redraw.
     */
    public void onLiveSizeChanged(int width, int height) {
        updateVideoSize(width, height);
        requestRender();
    }

    public void requestRender() {
        tpView.requestRender();
    }
}
