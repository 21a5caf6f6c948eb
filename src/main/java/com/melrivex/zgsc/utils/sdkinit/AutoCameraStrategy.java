/*
 * Picks the picture size whose pixel count is closest to the target given at construction,
 * scanning every offered size once.
 */
package com.melrivex.zgsc.utils.sdkinit;

import com.google.android.cameraview.Size;
import com.google.android.cameraview.strategy.ICameraStrategy;

import java.util.SortedSet;

/**
 * 相机拍照尺寸自动选择：取像素数最接近给定像素数的尺寸
 */
public class AutoCameraStrategy implements ICameraStrategy {

    private final long pixels;

    public AutoCameraStrategy(long pixels) {
        this.pixels = pixels;
    }

    @Override
    public Size chooseOptimalPictureSize(SortedSet<Size> sizes) {
        Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Size size : sizes) {
            // Multiplying as long avoids int overflow. With a target of 2,000,000, 1920x1080 (diff
            // 73,600) beats 1600x1200 (diff 80,000). On a tie the earlier size is kept, and an
            // empty set returns null.
            long diff = Math.abs((long) size.getWidth() * size.getHeight() - pixels);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
