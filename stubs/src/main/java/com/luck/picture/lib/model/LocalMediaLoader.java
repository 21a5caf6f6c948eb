/*
 * A background thread queries images, then videos, each newest first, so in mixed mode the all
 * folder lists every image before any video. Media are then grouped into one folder per parent
 * directory, in order of first appearance, and the list reaches the listener on the UI thread. The
 * isGif argument is ignored here.
 */
package com.luck.picture.lib.model;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for PictureSelector 2.x's LocalMediaLoader (library not served here): reads the device's
 * media store (images, videos or both; videos only between the given min and max length in ms),
 * newest first, and hands back the folders, the first one holding all media, on the main thread.
 */
public class LocalMediaLoader {

    private final FragmentActivity activity;
    private final int type;
    private final long videoMaxMs;
    private final long videoMinMs;

    public LocalMediaLoader(FragmentActivity activity, int type, boolean isGif, long videoMaxMs, long videoMinMs) {
        this.activity = activity;
        this.type = type;
        this.videoMaxMs = videoMaxMs;
        this.videoMinMs = videoMinMs;
    }

    public void loadAllMedia(LocalMediaLoadListener listener) {
        new Thread(() -> {
            List<LocalMedia> all = new ArrayList<>();
            if (type != PictureMimeType.ofVideo()) {
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, all);
            }
            if (type != PictureMimeType.ofImage()) {
                query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, all);
            }
            List<LocalMediaFolder> folders = new ArrayList<>();
            if (!all.isEmpty()) {
                LocalMediaFolder allFolder = new LocalMediaFolder("all");
                allFolder.getImages().addAll(all);
                folders.add(allFolder);
                Map<String, LocalMediaFolder> byDir = new LinkedHashMap<>();
                for (LocalMedia m : all) {
                    String dir = new File(m.getPath()).getParent();
                    LocalMediaFolder f = byDir.get(dir);
                    if (f == null) {
                        f = new LocalMediaFolder(new File(dir == null ? "" : dir).getName());
                        byDir.put(dir, f);
                    }
                    f.getImages().add(m);
                }
                folders.addAll(byDir.values());
            }
            activity.runOnUiThread(() -> listener.loadComplete(folders));
        }).start();
    }

    private void query(Uri uri, boolean video, List<LocalMedia> out) {
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        String selection = video ? MediaStore.Video.Media.DURATION + " BETWEEN ? AND ?" : null;
        String[] args = video ? new String[]{String.valueOf(videoMinMs), String.valueOf(videoMaxMs)} : null;
        try (Cursor c = activity.getContentResolver().query(uri, columns, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                out.add(new LocalMedia(c.getString(0), video ? c.getLong(2) : 0, c.getString(1)));
            }
        } catch (RuntimeException e) {
            // No readable media store (e.g. permission refused): nothing is found.
        }
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }
}
