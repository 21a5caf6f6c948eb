package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Stand-in for GSYVideoPlayer's LockClickListener (library not served here): told when the lock
 * button is tapped, with the new lock state.
 */
public interface LockClickListener {

    void onClick(View view, boolean lock);
}
