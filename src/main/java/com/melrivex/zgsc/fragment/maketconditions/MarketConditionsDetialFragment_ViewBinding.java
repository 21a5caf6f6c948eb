/*
 * Connects MarketConditionsDetialFragment to its layout. The constructor looks up each view by id
 * in source, casts it to the declared type and stores it in the fragment's matching field. It also
 * routes clicks on tv_action_right to the fragment's onViewClicked. Utils.findRequiredViewAsType
 * and Utils.castView throw IllegalStateException when an id is missing or the view has another
 * type, so a layout that lacks any of these ids fails at bind time. unbind undoes all of it by
 * nulling every field and removing the click listener; it can run only once per binding.
 */
package com.melrivex.zgsc.fragment.maketconditions;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.utils.loadingbtn.LoadingButton;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.CommentInputLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class MarketConditionsDetialFragment_ViewBinding implements Unbinder {
  private MarketConditionsDetialFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the fragment's tvActionRight field
   * is already nulled before that happens.
   */
  private View tvActionRightView;

  @UiThread
  public MarketConditionsDetialFragment_ViewBinding(final MarketConditionsDetialFragment target,
      View source) {
    this.target = target;

    // The first lookup that fails stops binding, so fields after it stay unset.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.txImage = Utils.findRequiredViewAsType(source, R.id.tx_image, "field 'txImage'", CircleImageView.class);
    target.releaseName = Utils.findRequiredViewAsType(source, R.id.release_name, "field 'releaseName'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", LoadingButton.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.titleType = Utils.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names both the field and the click method, so a failed lookup reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_action_right, "field 'tvActionRight' and method 'onViewClicked'");
    target.tvActionRight = Utils.castView(view, R.id.tv_action_right, "field 'tvActionRight'", TextView.class);
    tvActionRightView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a re-enable posted to the main thread has run. A quick double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter rather than this.target, which unbind
        // sets to null.
        target.onViewClicked();
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'commentInputLayout'", CommentInputLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarHeadIv = Utils.findRequiredViewAsType(source, R.id.toolbar_head_iv, "field 'toolbarHeadIv'", RadiusImageView.class);
    target.toolbarFollowName = Utils.findRequiredViewAsType(source, R.id.toolbar_follow_name, "field 'toolbarFollowName'", TextView.class);
    target.toolbarFollowStatus = Utils.findRequiredViewAsType(source, R.id.toolbar_follow_btn, "field 'toolbarFollowStatus'", LoadingButton.class);
    target.toolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarCenterLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_center_layout, "field 'toolbarCenterLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketConditionsDetialFragment target = this.target;
    // The binding is cleared before the fields, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.txImage = null;
    target.releaseName = null;
    target.followBtn = null;
    target.topLayout = null;
    target.titleType = null;
    target.tvReadNum = null;
    target.tvLikeNum = null;
    target.tvFollowNum = null;
    target.webview = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvActionRight = null;
    target.ivRight = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.refreshLayout = null;
    target.commentInputLayout = null;
    target.toolbarBack = null;
    target.toolbarHeadIv = null;
    target.toolbarFollowName = null;
    target.toolbarFollowStatus = null;
    target.toolbarRightIv = null;
    target.toolbarLayout = null;
    target.toolbar = null;
    target.toolbarCenterLayout = null;

    // Removing the listener drops its reference to the fragment.
    tvActionRightView.setOnClickListener(null);
    tvActionRightView = null;
  }
}
