package com.google.android.cameraview.strategy;

import com.google.android.cameraview.Size;

import java.util.SortedSet;

/**
 * Stand-in for the CameraView fork's ICameraStrategy (library not served here): picks the picture
 * size a camera should use from the sizes it offers.
 */
public interface ICameraStrategy {

    Size chooseOptimalPictureSize(SortedSet<Size> sizes);
}
