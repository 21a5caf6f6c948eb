/*
 * Wraps one EZOpenSDK EZPlayer for a single device camera and drives an EzvizPlayerView tile.
 * bindView must run first, since it supplies the surface holder, the Handler for SDK messages and
 * the click listeners that startPlay, release and handleMessage rely on. startPlay creates the
 * EZPlayer lazily and moves state to STARTED. SDK messages then reach handleMessage, which raises
 * the loading progress and either marks SUCCESS or stops and shows a failure text. Surface
 * callbacks keep the player's surface in step with the view, and taps on the tile or its checkbox
 * are reported to the OnStateChangedListener by position.
 */
package com.melrivex.zgsc.ezviz;

import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.igcontrol.DeviceInfo;
import com.melrivex.zgsc.utils.ParserHelper;
import com.melrivex.zgsc.widget.EzvizPlayerView;
import com.tmall.wireless.tangram.util.LogUtils;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;

/**
 * 将 EZOpenSDK 的播放窗口提取成单独的播放器
 */
public class EzvizPlayer implements Handler.Callback, SurfaceHolder.Callback, View.OnClickListener {

    private final static String TAG = "EzvizPlayer";
    /**
     * 播放器状态：开始
     */
    private final static int PLAYER_STATE_BEGIN = 0;
    /**
     * 播放器状态：播放中
     */
    private final static int PLAYER_STATE_STARTED = 1;
    /**
     * 播放器状态：停止
     */
    private final static int PLAYER_STATE_STOPPED = 2;
    /**
     * 播放器状态：播放成功
     */
    private final static int PLAYER_STATE_SUCCESS = 3;

    private SurfaceView surfaceView;
    private EzvizPlayerView playerView;
    private DeviceInfo deviceInfo;
    private EZPlayer player;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    /**
     * Moves from BEGIN to STARTED in startPlay, from STARTED to SUCCESS on the success message,
     * and from STARTED or SUCCESS to STOPPED in stopPlay. STOPPED goes back to STARTED on the next
     * startPlay.
     */
    private int state = PLAYER_STATE_BEGIN;
    /**
     * Index of this device in the full device list. It is passed back in listener callbacks, and
     * EzvizView uses it as the pager item in full screen.
     */
    private int position;
    private boolean selectMode;
    private boolean released;

    /**
     * 播放器点击及选中状态变化的回调
     */
    private OnStateChangedListener stateListener;

    public EzvizPlayer(DeviceInfo deviceInfo, int
            position, boolean selectMode, OnStateChangedListener stateListener) {
        this.deviceInfo = deviceInfo;
        this.position = position;
        this.selectMode = selectMode;
        this.stateListener = stateListener;
    }

    /**
     * Returns true at once when already STARTED or SUCCESS, without calling the SDK. Otherwise it
     * returns the result of startRealPlay. The player is created on the first call and reused
     * after stopPlay. The handler and the stored surface holder are set again on every start, so a
     * surface created while stopped is picked up here. Needs bindView first, because playerView
     * and handler come from it.
     */
    public boolean startPlay() {
        // 防止重复调用
        if (state == PLAYER_STATE_STARTED || state == PLAYER_STATE_SUCCESS) {
            return true;
        }
        if (player == null) {
            player = EZOpenSDK.getInstance().createPlayer(deviceInfo.getDeviceSerial(), ParserHelper.toInt(deviceInfo.getCameraNo()));
        }
        player.setHandler(handler);
        player.setSurfaceHold(surfaceHolder);

        // State becomes STARTED before startRealPlay and stays STARTED even when startRealPlay
        // returns false.
        state = PLAYER_STATE_STARTED;
        playerView.setStartLoading();
        boolean result = player.startRealPlay();
        // Progress is reset to 0 after the start call. handleMessage raises it in steps of 20, up
        // to 80, as SDK messages arrive.
        playerView.setProgress(0);
        return result;
    }

    /**
     * Only a STARTED or SUCCESS player is stopped. In any other state, or before the player
     * exists, nothing is called and false is returned. The EZPlayer is kept, so a later startPlay
     * reuses it.
     */
    public boolean stopPlay() {
        boolean result = false;
        if (player != null && (state == PLAYER_STATE_STARTED || state == PLAYER_STATE_SUCCESS)) {
            result = player.stopRealPlay();
            state = PLAYER_STATE_STOPPED;
        }
        return result;
    }

    /**
     * Clears messages already queued on the handler, then frees the EZPlayer and nulls it, so the
     * next startPlay from BEGIN or STOPPED creates a new one. State is not reset, so a startPlay
     * from STARTED or SUCCESS returns true without creating a player. handler is created in
     * bindView, so this expects bindView to have run.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        released = true;
    }

    /**
     * 绑定播放器视图
     *
     * @param playerView 播放器视图
     */
    public void bindView(EzvizPlayerView playerView) {
        this.playerView = playerView;
        surfaceView = this.playerView.getSurfaceView();
        surfaceHolder = surfaceView.getHolder();
        // Handler(this) binds to the calling thread's looper and routes each SDK message to
        // handleMessage.
        handler = new Handler(this);
        surfaceHolder.addCallback(this);
        // Registers this object as the view's play listener, and onClick then handles clicks by
        // view id.
        this.playerView.setPlayListener(this);
        this.playerView.setSelectMode(selectMode);
        // 多选模式下配置选中状态及选中变化监听
        if (selectMode) {
            // selectMode is already true inside this branch, so the checkbox simply mirrors
            // deviceInfo.isSelected().
            this.playerView.getIndicatorCb().setChecked(selectMode && deviceInfo.isSelected());
            this.playerView.getIndicatorCb()
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            // The device's selected flag is written before the listener is told,
                            // so a listener reading deviceInfo sees the new value.
                            deviceInfo.setSelected(isChecked);
                            if (stateListener != null) {
                                stateListener.onSelectionChanged(position);
                            }
                        }
                    });
        }
        // A tap on the surface reports position, and EzvizView uses it to toggle full screen.
        this.playerView.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stateListener != null) {
                    stateListener.onPlayerClicked(position);
                }
            }
        });
    }

    /**
     * For the play icon, a STARTED or SUCCESS player is stopped, while a BEGIN or STOPPED player
     * is started again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.realplay_play_iv:
                // Only a started or playing player is stopped; a never-started one starts.
                if (state == PLAYER_STATE_STARTED || state == PLAYER_STATE_SUCCESS) {
                    stopPlay();
                } else {
                    startPlay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // While STOPPED, the holder is only stored, and startPlay hands it to the player on the
        // next start.
        if (player != null && state != PLAYER_STATE_STOPPED) {
            player.setSurfaceHold(holder);
        }
        surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the destroyed surface from a player that isn't stopped. The stored holder is
        // cleared, so a startPlay before the next surfaceCreated passes null.
        if (player != null && state != PLAYER_STATE_STOPPED) {
            player.setSurfaceHold(null);
        }
        surfaceHolder = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // SDK 播放过程中的消息：播放成功、播放失败及各阶段的加载进度
        switch (msg.what) {
            // 102 and 103 go to the success and failure handlers. Each of the other four listed
            // codes sets a fixed loading percentage, from 20 to 80.
            case 102:
                onPlaySuccess(msg);
                break;
            case 103:
                handlePlayFail(msg.obj);
                break;
            case 100:
                playerView.setProgress(20);
                break;
            case 125:
                playerView.setProgress(40);
                break;
            case 126:
                playerView.setProgress(60);
                break;
            case 127:
                playerView.setProgress(80);
                break;
            default:
                break;
        }
        // Returning false lets Handler also call its own handleMessage, which does nothing for a
        // plain Handler(this).
        return false;
    }

    /**
     * A success that arrives while the surface isn't VISIBLE stops the stream instead of marking
     * SUCCESS. stopPlay then moves STARTED to STOPPED, so the tile isn't treated as playing.
     */
    private void onPlaySuccess(Message msg) {
        if (getPlayerView().getSurfaceView().getVisibility() == View.VISIBLE) {
            state = PLAYER_STATE_SUCCESS;
            playerView.setLoadingSuccess();
        } else { // 视图不可见时停止播放
            stopPlay();
        }
    }

    /**
     * 处理播放失败
     *
     * @param obj 错误信息，可能为空
     */
    private void handlePlayFail(Object obj) {
        // errorCode stays 0 when no ErrorInfo comes with the message, and showPlayFail maps 0 to
        // the generic failure text.
        int errorCode = 0;
        if (obj != null) {
            ErrorInfo error = (ErrorInfo) obj;
            errorCode = error.errorCode;
            LogUtils.e(TAG, "handlePlayFail:" + error.errorCode);
        }
        // stopPlay runs before the failure text is shown, so state leaves STARTED and the next
        // play click calls startPlay rather than stopPlay.
        stopPlay();
        showPlayFail(errorCode);
    }

    /**
     * Maps two SDK error codes to specific strings, and every other code, including 0, to
     * realplay_play_fail.
     */
    private void showPlayFail(int code) {
        LogUtils.d(TAG, "updateRealPlayFailUI: errorCode:" + code);
        int resId;
        switch (code) {
            /** 设备不存在或者已经被删除*/
            case 400901:
                resId = R.string.realplay_fail_device_not_exist;
                break;
            /** 设备连接异常 */
            case 400034:
                resId = R.string.realplay_fail_connect_device;
                break;
            default:
                resId = R.string.realplay_play_fail;
                break;
        }
        playerView.setLoadingFail(resId);
    }

    public int getPosition() {
        return position;
    }

    public EzvizPlayerView getPlayerView() {
        return playerView;
    }

}
