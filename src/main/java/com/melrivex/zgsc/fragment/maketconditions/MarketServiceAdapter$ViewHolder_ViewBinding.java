/*
 * Binds and clears the two view fields of an adapter row holder. The constructor finds the item
 * layout and the outer layout in the row view by id and stores them on the holder. unbind drops
 * the holder and nulls both fields, and a second call throws because target is already null.
 */
package com.melrivex.zgsc.fragment.maketconditions;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CustomItemLinearLayout;

public class MarketServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MarketServiceAdapter.ViewHolder target;

    @UiThread
    public MarketServiceAdapter$ViewHolder_ViewBinding(MarketServiceAdapter.ViewHolder holder, View view) {
        this.target = holder;
        // A missing id, or a view of another type, makes this lookup throw while the holder is
        // being built.
        holder.itemLayout = Utils.findRequiredViewAsType(view, R.id.item_layout, "field 'itemLayout'", CustomItemLinearLayout.class);
        holder.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketServiceAdapter.ViewHolder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.itemLayout = null;
            holder.layout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
