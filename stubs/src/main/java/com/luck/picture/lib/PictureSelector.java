/*
 * Each selector stores its host's application context in a static field, which toMedia needs to
 * ask the content resolver for a picked URI's MIME type, file path and duration. The answer
 * returns through the host's onActivityResult under the code given to forResult.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's entry point (library not served here): picking goes through
 * the framework's media picker ({@code openGallery(kind)}, then {@code forResult(code)}); the
 * returned media are read back with {@code obtainMultipleResult(data)}, each with its file path
 * from the media store. {@code openExternalPreview} shows one file in the framework's viewer.
 */
public final class PictureSelector {

    private static Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        Context c = activity != null ? activity : fragment.getContext();
        if (c != null) appContext = c.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The theme of the library's own screens; the framework's screens keep theirs. */
    public PictureSelector themeStyle(int styleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> media) {
        if (media == null || position < 0 || position >= media.size()) return;
        LocalMedia item = media.get(position);
        String path = item.getPath();
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, item.getPictureType())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Context c = activity != null ? activity : fragment.requireContext();
        // The file opens in whatever app handles its type, and nothing happens if none does; the
        // library shows its own preview screen instead.
        if (intent.resolveActivity(c.getPackageManager()) != null) c.startActivity(intent);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) result.add(toMedia(clip.getItemAt(i).getUri()));
        } else if (data.getData() != null) {
            result.add(toMedia(data.getData()));
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        String mime = null;
        long duration = 0;
        if ("content".equals(uri.getScheme()) && appContext != null) {
            mime = appContext.getContentResolver().getType(uri);
            try (Cursor c = appContext.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    if (c.getString(0) != null) path = c.getString(0);
                    duration = c.getLong(1);
                }
            } catch (RuntimeException e) {
                // The provider has no file column: the content URI stands as the path.
            }
        }
        if (mime == null) {
            String ext = android.webkit.MimeTypeMap.getFileExtensionFromUrl(path);
            mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return new LocalMedia(path, duration, mime != null ? mime : "image/jpeg");
    }
}
