/*
 * Fills each view field of a ConsultDetailAdapter.ViewHolder from the view with the matching id
 * under a root view, and later clears those fields. The constructor does every lookup at once, so
 * a layout that lacks any one of the ids fails as soon as the binding is built. unbind sets every
 * field to null and works only once for each binding.
 */
package com.melrivex.zgsc.adapter.consulting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.ExpandableTextView;

public class ConsultDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private ConsultDetailAdapter.ViewHolder target;

  @UiThread
  public ConsultDetailAdapter$ViewHolder_ViewBinding(ConsultDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // It throws if the view is missing or of another type, and puts the quoted field name in the
    // message.
    target.txImage = Utils.findRequiredViewAsType(source, R.id.tx_image, "field 'txImage'", CircleImageView.class);
    target.releaseName = Utils.findRequiredViewAsType(source, R.id.release_name, "field 'releaseName'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", Button.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleType = Utils.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandAllText = Utils.findRequiredViewAsType(source, R.id.expand_all_text, "field 'expandAllText'", TextView.class);
    target.expandAllImgage = Utils.findRequiredViewAsType(source, R.id.expand_all_imgage, "field 'expandAllImgage'", ImageView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", LinearLayout.class);
    // The ExpandableTextView is bound on its own id, apart from the expand/collapse label, icon
    // and container found just above it.
    target.expandableTv = Utils.findRequiredViewAsType(source, R.id.expandable_tv, "field 'expandableTv'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder to a local before the field is cleared, so its views can still be set to
    // null after this.target is reset.
    ConsultDetailAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each reference to null stops the holder from keeping the inflated views reachable
    // through these fields.
    target.txImage = null;
    target.releaseName = null;
    target.followBtn = null;
    target.topLayout = null;
    target.title = null;
    target.titleType = null;
    target.tvReadNum = null;
    target.tvLikeNum = null;
    target.tvFollowNum = null;
    target.expandableText = null;
    target.expandAllText = null;
    target.expandAllImgage = null;
    target.expandCollapse = null;
    target.expandableTv = null;
  }
}
