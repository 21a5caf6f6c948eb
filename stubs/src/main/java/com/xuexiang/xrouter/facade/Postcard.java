package com.xuexiang.xrouter.facade;

import android.content.Context;
import android.net.Uri;

import com.xuexiang.xrouter.facade.callback.NavCallback;
import com.xuexiang.xrouter.launcher.XRouter;

/** Stand-in for XRouter's Postcard (library not served here): one navigation request. */
public class Postcard {
    private final Uri uri;

    public Postcard(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return uri == null ? null : uri.getPath();
    }

    public Object navigation(Context context, NavCallback callback) {
        return XRouter.getInstance().navigation(context, this, callback);
    }
}
