/*
 * Binds the views of the user home page header row (avatar, name, phone, introduction and three
 * counter groups) to the fields of a TopViewHolder by resource ID, and clears them on unbind. The
 * constructor does every lookup at once. unbind clears the holder reference first, so it can run
 * only once per binding.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CircleImageView;

public class UserHomePageAdapter$TopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a second unbind is detected.
   */
  private UserHomePageAdapter.TopViewHolder target;

  @UiThread
  public UserHomePageAdapter$TopViewHolder_ViewBinding(UserHomePageAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // These first IDs match the ones used by the item row binding, so both layouts must define
    // them. A missing ID or wrong view type throws, and the message names the quoted field.
    target.userTx = Utils.findRequiredViewAsType(source, R.id.user_tx, "field 'userTx'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.titleUsernameLayout = Utils.findRequiredViewAsType(source, R.id.title_username_layout, "field 'titleUsernameLayout'", RelativeLayout.class);
    target.userIntroduce = Utils.findRequiredViewAsType(source, R.id.user_introduce, "field 'userIntroduce'", TextView.class);
    target.titlePhoneLayout = Utils.findRequiredViewAsType(source, R.id.title_phone_layout, "field 'titlePhoneLayout'", LinearLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", RelativeLayout.class);
    // Each counter group binds five views: a number, a label, a dot, an inner RelativeLayout and
    // an outer LinearLayout.
    target.tvFsNum = Utils.findRequiredViewAsType(source, R.id.tv_fs_num, "field 'tvFsNum'", TextView.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
    target.dotFs = Utils.findRequiredViewAsType(source, R.id.dot_fs, "field 'dotFs'", TextView.class);
    target.layoutWithinFs = Utils.findRequiredViewAsType(source, R.id.layout_within_fs, "field 'layoutWithinFs'", RelativeLayout.class);
    target.fsLayout = Utils.findRequiredViewAsType(source, R.id.fs_layout, "field 'fsLayout'", LinearLayout.class);
    target.tvGzNum = Utils.findRequiredViewAsType(source, R.id.tv_gz_num, "field 'tvGzNum'", TextView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    target.dotGz = Utils.findRequiredViewAsType(source, R.id.dot_gz, "field 'dotGz'", TextView.class);
    target.layoutWithinGz = Utils.findRequiredViewAsType(source, R.id.layout_within_gz, "field 'layoutWithinGz'", RelativeLayout.class);
    target.layoutGz = Utils.findRequiredViewAsType(source, R.id.layout_gz, "field 'layoutGz'", LinearLayout.class);
    // In this group the number view uses the ID tv_collectCount instead of the _num pattern used
    // by the two groups above, and its outer layout is named qzLayout.
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collectCount, "field 'tvCollectCount'", TextView.class);
    target.tvQz = Utils.findRequiredViewAsType(source, R.id.tv_qz, "field 'tvQz'", TextView.class);
    target.dotQz = Utils.findRequiredViewAsType(source, R.id.dot_qz, "field 'dotQz'", TextView.class);
    target.layoutWithinQz = Utils.findRequiredViewAsType(source, R.id.layout_within_qz, "field 'layoutWithinQz'", RelativeLayout.class);
    target.qzLayout = Utils.findRequiredViewAsType(source, R.id.qz_layout, "field 'qzLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local so the fields can be nulled after the shared reference is cleared.
    UserHomePageAdapter.TopViewHolder target = this.target;
    // A second call finds this.target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the holder had; the fields must not be read after this.
    target.userTx = null;
    target.userName = null;
    target.userPhone = null;
    target.titleUsernameLayout = null;
    target.userIntroduce = null;
    target.titlePhoneLayout = null;
    target.nameLayout = null;
    target.userInfoLayout = null;
    target.tvFsNum = null;
    target.tvFs = null;
    target.dotFs = null;
    target.layoutWithinFs = null;
    target.fsLayout = null;
    target.tvGzNum = null;
    target.tvGz = null;
    target.dotGz = null;
    target.layoutWithinGz = null;
    target.layoutGz = null;
    target.tvCollectCount = null;
    target.tvQz = null;
    target.dotQz = null;
    target.layoutWithinQz = null;
    target.qzLayout = null;
  }
}
