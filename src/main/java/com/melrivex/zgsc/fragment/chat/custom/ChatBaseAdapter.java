/*
 * A RecyclerView adapter base that also lets callers fetch the EMMessage shown at a given
 * position.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;

public abstract class ChatBaseAdapter  extends RecyclerView.Adapter{
    public abstract EMMessage getMessage(int position);
}
