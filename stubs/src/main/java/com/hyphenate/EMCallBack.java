package com.hyphenate;

/** Stand-in for the Hyphenate chat SDK (cannot run under Robolectric): result of an SDK call. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
