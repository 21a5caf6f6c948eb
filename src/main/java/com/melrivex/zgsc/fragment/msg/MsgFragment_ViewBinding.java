/*
 * Connects MsgFragment's view fields to the views found by ID in the inflated layout, and sends
 * clicks on both banner buttons to onViewClicked through debouncing listeners. unbind reverses the
 * work: it nulls every field and detaches both click listeners. A binder may be unbound only once.
 */
package com.melrivex.zgsc.fragment.msg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.EaseConversationRecyclerView;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public class MsgFragment_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind, where it also serves as the marker that the bindings are already
     * cleared.
     */
    private MsgFragment fragment;

    /**
     * The button views are kept so that unbind can remove their click listeners.
     */
    private View addYesView;
    private View addNoView;

    /**
     * Each required lookup throws if the ID is missing from the layout or the view has a different
     * type, so a layout change fails at bind time rather than later.
     */
    @UiThread
    public MsgFragment_ViewBinding(MsgFragment fragment, View view) {
        this.fragment = fragment;
        fragment.msgRecyclerView = Utils.findRequiredViewAsType(view, R.id.msg_recyclerView, "field 'msgRecyclerView'", EaseConversationRecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.userTx = Utils.findRequiredViewAsType(view, R.id.user_tx, "field 'userTx'", CircleImageView.class);
        fragment.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        fragment.itemMsg = Utils.findRequiredViewAsType(view, R.id.item_msg, "field 'itemMsg'", TextView.class);
        View add_yes = Utils.findRequiredView(view, R.id.add_yes, "field 'addYes' and method 'onViewClicked'");
        fragment.addYes = Utils.castView(add_yes, R.id.add_yes, "field 'addYes'", TextView.class);
        addYesView = add_yes;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on accept does
        // not send two add-friend requests.
        add_yes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View add_no = Utils.findRequiredView(view, R.id.add_no, "field 'addNo' and method 'onViewClicked'");
        fragment.addNo = Utils.castView(add_no, R.id.add_no, "field 'addNo'", TextView.class);
        addNoView = add_no;
        add_no.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        fragment.listIteaseLayout = Utils.findRequiredViewAsType(view, R.id.list_itease_layout, "field 'listIteaseLayout'", XUIAlphaLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgFragment fragment = this.fragment;
        // A second unbind call throws instead of silently passing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.msgRecyclerView = null;
        fragment.refreshLayout = null;
        fragment.userTx = null;
        fragment.name = null;
        fragment.itemMsg = null;
        fragment.addYes = null;
        fragment.addNo = null;
        fragment.listIteaseLayout = null;

        // Removes the listeners so the released views no longer hold references back into the
        // fragment.
        addYesView.setOnClickListener(null);
        addYesView = null;
        addNoView.setOnClickListener(null);
        addNoView = null;
    }
}
