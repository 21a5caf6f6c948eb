/*
 * Binds the thirteen view fields of MsgNewFriendsAdapter.ViewHolder to views in one inflated row,
 * and clears them again. The constructor looks each field's view up in the row and assigns it.
 * unbind nulls every one of those fields and drops the holder reference, so each binding can be
 * unbound only once.
 */
package com.melrivex.zgsc.adapter.msg;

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
import com.melrivex.zgsc.widget.SmoothCheckBox;

/**
 * Binder for the new-friends ViewHolder. Each Utils.findRequiredViewAsType call looks up one view by id in the row and
 * assigns it to the matching field.
 */
public class MsgNewFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are being filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private MsgNewFriendsAdapter.ViewHolder target;

    @UiThread
    public MsgNewFriendsAdapter$ViewHolder_ViewBinding(MsgNewFriendsAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another type, makes the lookup throw here with the quoted
        // field name in the message, instead of leaving the field null.
        target.headCheckBox = Utils.findRequiredViewAsType(source, R.id.head_check_box, "field 'headCheckBox'", SmoothCheckBox.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
        target.tabCheckBox = Utils.findRequiredViewAsType(source, R.id.tab_check_box, "field 'tabCheckBox'", SmoothCheckBox.class);
        target.tabText = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RelativeLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
        target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
        target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
        target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operation_layout, "field 'operationLayout'", RelativeLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgNewFriendsAdapter.ViewHolder target = this.target;
        // A second unbind fails loudly rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind reaches the check above.
        this.target = null;

        // Nulling each view reference lets the row's views be released even while the holder
        // object is still referenced.
        target.headCheckBox = null;
        target.tv1 = null;
        target.topLayout = null;
        target.tabCheckBox = null;
        target.tabText = null;
        target.tabLayout = null;
        target.icon = null;
        target.userid = null;
        target.title = null;
        target.addBtn = null;
        target.tipText = null;
        target.operationLayout = null;
        target.itemLayout = null;
    }
}
