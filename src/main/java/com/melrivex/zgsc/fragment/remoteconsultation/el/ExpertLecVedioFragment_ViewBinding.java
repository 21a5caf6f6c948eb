/*
 * Binds the seven @BindView fields of ExpertLecVedioFragment to views looked up by id in the
 * inflated source view, and each one must exist with the stated type. unbind clears every field
 * and the stored target, and a second call throws IllegalStateException.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.el;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.melrivex.zgsc.R;

public class ExpertLecVedioFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the bindings as cleared.
   */
  private ExpertLecVedioFragment target;

  @UiThread
  public ExpertLecVedioFragment_ViewBinding(ExpertLecVedioFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType is given a message naming the field, which it can use to report a view that is
    // missing or of the wrong type.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", StandardGSYVideoPlayer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvTitle'", TextView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertLecVedioFragment target = this.target;
    // Reading and then nulling target makes unbind one-shot, so a repeated call fails instead of
    // writing into the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are no longer in use.
    target.mVideoView = null;
    target.tvTitle = null;
    target.tvBreed = null;
    target.tvDisease = null;
    target.tvDate = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
