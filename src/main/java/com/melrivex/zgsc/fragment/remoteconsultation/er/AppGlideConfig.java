/*
 * Points Glide's disk cache at a 100 MiB directory named GlideDisk. The directory goes under the
 * external storage root when that storage is mounted, and under the app's internal cache directory
 * otherwise. Glide calls applyOptions while it builds its instance, and that call fills in the
 * fallback path before the location is chosen.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 描述： 用于定制Glide的磁盘缓存位置和大小
 */

@GlideModule
public class AppGlideConfig extends AppGlideModule {
    private String externalPath = Environment.getExternalStorageDirectory().getPath();
    private String cachePath = null;
    private String getDiskCachePath(){
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return externalPath;
        }
        return cachePath;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // This must be set before getDiskCachePath runs below, because that method returns this
        // field when external storage is not mounted.
        cachePath = context.getCacheDir().getPath();
        //自定义磁盘缓存位置和大小
        builder.setDiskCache(new DiskLruCacheFactory(getDiskCachePath()+"/GlideDisk", 1024 * 1024 * 100));
        super.applyOptions(context, builder);
    }
}
