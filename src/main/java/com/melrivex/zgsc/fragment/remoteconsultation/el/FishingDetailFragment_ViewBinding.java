/*
 * Binds the view fields of FishingDetailFragment from the inflated source view by id, and each
 * lookup requires the view to exist with the stated type. It also wires tv_action_right to the
 * fragment's onViewClicked through a debouncing click listener. The action view is kept in this
 * object so unbind can remove that listener; unbind otherwise nulls every field and may run only
 * once.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.el;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.CommentInputLayout;
import com.melrivex.zgsc.widget.ExpandableTextView;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class FishingDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; the constructor takes it as final so the anonymous click listener can
   * call it.
   */
  private FishingDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View actionRightView;

  @UiThread
  public FishingDetailFragment_ViewBinding(final FishingDetailFragment target, View source) {
    // Stored for unbind, which uses a null here to detect a second call.
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", StandardGSYVideoPlayer.class);
    target.txImage = Utils.findRequiredViewAsType(source, R.id.tx_image, "field 'txImage'", CircleImageView.class);
    target.releaseName = Utils.findRequiredViewAsType(source, R.id.release_name, "field 'releaseName'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", Button.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleType = Utils.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    // These five lookups fill the parts of the expandable description one by one, separately from
    // the ExpandableTextView bound after them.
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandAllText = Utils.findRequiredViewAsType(source, R.id.expand_all_text, "field 'expandAllText'", TextView.class);
    target.expandAllImgage = Utils.findRequiredViewAsType(source, R.id.expand_all_imgage, "field 'expandAllImgage'", ImageView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", LinearLayout.class);
    target.expandableTv = Utils.findRequiredViewAsType(source, R.id.expandable_tv, "field 'expandableTv'", ExpandableTextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The view is fetched once and then cast with Utils.castView, so one lookup serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_action_right, "field 'tvActionRight' and method 'onViewClicked'");
    target.tvActionRight = Utils.castView(view, R.id.tv_action_right, "field 'tvActionRight'", TextView.class);
    actionRightView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the fragment captured at bind time rather than this.target, so it keeps working
        // until unbind detaches the listener.
        target.onViewClicked();
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentInputLayout = Utils.findRequiredViewAsType(source, R.id.comment_input_layout, "field 'commentInputLayout'", CommentInputLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishingDetailFragment target = this.target;
    // unbind is one-shot: the first call clears target, and any later call throws here before
    // touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.txImage = null;
    target.releaseName = null;
    target.followBtn = null;
    target.topLayout = null;
    target.titleText = null;
    target.titleType = null;
    target.tvVideoNum = null;
    target.tvLikeNum = null;
    target.tvFollowNum = null;
    target.expandableText = null;
    target.expandAllText = null;
    target.expandAllImgage = null;
    target.expandCollapse = null;
    target.expandableTv = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvActionRight = null;
    target.ivRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.commentInputLayout = null;
    target.multipleStatusView = null;

    // Removing the listener drops the view's reference to it and, through it, to the fragment; the
    // stored view is then cleared as well.
    actionRightView.setOnClickListener(null);
    actionRightView = null;
  }
}
