package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.cameraview.strategy.ICameraStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CameraView fork (library not served here). There is no camera device here: the
 * view is a dark preview area, {@code start()} finds no camera and so opens nothing, and
 * {@code takePicture()} delivers nothing, as a device with no camera attached would.
 */
public class CameraView extends FrameLayout {

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_AUTO = 3;

    private static ICameraStrategy cameraStrategy;

    private final List<Callback> callbacks = new ArrayList<>();
    private int flash = FLASH_AUTO;
    private boolean opened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public static void setICameraStrategy(ICameraStrategy strategy) {
        cameraStrategy = strategy;
    }

    /** Opens the camera if the device has one; here it has none. */
    public void start() {
        opened = false;
    }

    public void stop() {
        if (opened) {
            opened = false;
            for (Callback c : callbacks) c.onCameraClosed(this);
        }
    }

    /** Takes a picture when a camera is open; with none, no picture is delivered. */
    public void takePicture() {
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
