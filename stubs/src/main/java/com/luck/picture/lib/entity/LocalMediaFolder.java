package com.luck.picture.lib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's LocalMediaFolder (library not served here): a named folder of
 * media found on the device.
 */
public class LocalMediaFolder {

    private final String name;
    private final List<LocalMedia> images = new ArrayList<>();
    private boolean checked;

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
