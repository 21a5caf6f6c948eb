/*
 * Wires ForumDetailFragment's view fields to views in an inflated layout and clears them again.
 * The constructor looks up each view by id and assigns it straight into the fragment's
 * package-visible fields, and unbind nulls them.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.el;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.melrivex.zgsc.R;

public class ForumDetailFragment_ViewBinding implements Unbinder {
    private ForumDetailFragment target;

    @UiThread
    public ForumDetailFragment_ViewBinding(ForumDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong
        // type, so a layout lacking any of these six views fails at bind time.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", StandardGSYVideoPlayer.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvTitle'", TextView.class);
        target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
        target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumDetailFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches any of these six fields sees null until the
        // fragment is bound again.
        target.mVideoView = null;
        target.tvTitle = null;
        target.tvBreed = null;
        target.tvDisease = null;
        target.tvDate = null;
        target.mRecyclerView = null;
    }
}
