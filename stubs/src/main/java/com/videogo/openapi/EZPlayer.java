package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;

/**
 * Stand-in for the Ezviz real-play player (camera service not served here). It shows no picture:
 * a started play reports the first connect step and then, since no camera is attached, a connect
 * failure (message 103 with an {@link ErrorInfo}) to the handler it was given.
 */
public class EZPlayer {

    /** Progress message sent when a play starts connecting. */
    public static final int MSG_REALPLAY_CONNECTION_START = 100;
    /** Message sent when a play fails; obj is an {@link ErrorInfo}. */
    public static final int MSG_REALPLAY_PLAY_FAIL = 103;
    /** Error code of a device that cannot be connected. */
    public static final int ERROR_DEVICE_CONNECT = 400034;

    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private boolean playing;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    public boolean startRealPlay() {
        playing = true;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_REALPLAY_CONNECTION_START);
            ErrorInfo error = new ErrorInfo(ERROR_DEVICE_CONNECT,
                    "device " + deviceSerial + " camera " + cameraNo + " not reachable");
            handler.sendMessage(handler.obtainMessage(MSG_REALPLAY_PLAY_FAIL, error));
        }
        return true;
    }

    public boolean stopRealPlay() {
        boolean wasPlaying = playing;
        playing = false;
        return wasPlaying;
    }

    public void release() {
        playing = false;
        handler = null;
        surfaceHolder = null;
    }
}
