package com.melrivex.zgsc.utils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Helpers of the seedling trade.
 */
public final class SeedUtils {

    private SeedUtils() {
    }

    /**
     * The picture picker of a listing: up to 6 images, several at once.
     */
    public static PictureSelectionModel openPictureSelector(Fragment fragment) {
        return PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(6)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(false);
    }
}
