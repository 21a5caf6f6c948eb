/*
 * Looks up the image and text views of a ChatCustomPlusMenuAdapter.ViewHolder by id in its item
 * view, stores them in the holder's fields, and clears them on unbind. A second unbind throws
 * IllegalStateException, because the first one sets target to null.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class ChatCustomPlusMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChatCustomPlusMenuAdapter.ViewHolder target;

    @UiThread
    public ChatCustomPlusMenuAdapter$ViewHolder_ViewBinding(ChatCustomPlusMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatCustomPlusMenuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.text = null;
    }
}
