/*
 * Binds every view of a post row in the user home page list to the matching field of an
 * ItemViewHolder by looking each one up by resource ID in the inflated row, and clears those
 * fields again on unbind. All lookups happen in the constructor, so the holder's fields are usable
 * as soon as binding returns. unbind clears its own reference to the holder before nulling the
 * fields, which makes a second call throw instead of passing silently.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.CustomGSYVideoPlayer;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.CommentLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class UserHomePageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is null once unbind has run, and unbind uses that
   * to detect a repeated call.
   */
  private UserHomePageAdapter.ItemViewHolder target;

  @UiThread
  public UserHomePageAdapter$ItemViewHolder_ViewBinding(UserHomePageAdapter.ItemViewHolder target,
      View source) {
    // Kept so that unbind can later clear the same holder's fields.
    this.target = target;

    // A required lookup fails with an exception if the ID is absent from the row or the view has
    // another type; the quoted description names the field in that message. Every ID listed here
    // must therefore exist in userinfo_home_item.
    target.userTx = Utils.findRequiredViewAsType(source, R.id.user_tx, "field 'userTx'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.titleUsernameLayout = Utils.findRequiredViewAsType(source, R.id.title_username_layout, "field 'titleUsernameLayout'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.titlePhoneLayout = Utils.findRequiredViewAsType(source, R.id.title_phone_layout, "field 'titlePhoneLayout'", LinearLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", RelativeLayout.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", XUIAlphaTextView.class);
    // The video player is bound like any other view; nothing here configures or releases it.
    target.gsyvideoplay = Utils.findRequiredViewAsType(source, R.id.gsyvideoplay, "field 'gsyvideoplay'", CustomGSYVideoPlayer.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    target.collectionImg = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'collectionImg'", ImageView.class);
    target.collectionNum = Utils.findRequiredViewAsType(source, R.id.collection_num, "field 'collectionNum'", TextView.class);
    target.collectionLayout = Utils.findRequiredViewAsType(source, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    target.commentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'commentImg'", ImageView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    // This is the field that UserHomePageAdapter.bindViewHolder uses, passing it the list and a
    // click callback, so it must be bound before any bind pass reaches the holder.
    target.commentListLayout = Utils.findRequiredViewAsType(source, R.id.comment_list_layout, "field 'commentListLayout'", CommentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is set to null.
    UserHomePageAdapter.ItemViewHolder target = this.target;
    // Guards against double unbinding: the first call leaves this.target null, so any later call
    // ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; after this, any access
    // through the holder fields gives a NullPointerException.
    target.userTx = null;
    target.userName = null;
    target.userPhone = null;
    target.titleUsernameLayout = null;
    target.time = null;
    target.titlePhoneLayout = null;
    target.nameLayout = null;
    target.userInfoLayout = null;
    target.contentText = null;
    target.gsyvideoplay = null;
    target.location = null;
    target.locationLayout = null;
    target.collectionImg = null;
    target.collectionNum = null;
    target.collectionLayout = null;
    target.likeImg = null;
    target.likeNum = null;
    target.likeLayout = null;
    target.commentImg = null;
    target.commentNum = null;
    target.commentLayout = null;
    target.shareLayout = null;
    target.commentListLayout = null;
  }
}
