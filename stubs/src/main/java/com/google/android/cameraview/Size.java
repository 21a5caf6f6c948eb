package com.google.android.cameraview;

/**
 * Stand-in for CameraView's Size (library not served here): a width and height, ordered by area.
 */
public class Size implements Comparable<Size> {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int compareTo(Size o) {
        return Long.compare((long) width * height, (long) o.width * o.height);
    }
}
