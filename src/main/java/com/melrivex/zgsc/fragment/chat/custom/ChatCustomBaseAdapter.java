/*
 * A template adapter for the custom chat panels. onCreateViewHolder inflates the subclass's layout
 * and wraps it with createViewHolder, while onBindViewHolder forwards to bindItem. Subclasses also
 * share a context and an optional click listener.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatCustomBaseAdapter<T> extends RecyclerView.Adapter{
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public Context context;
    public ChatCustomBaseAdapter(Context context) {
        this.context = context;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so its layout params apply.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(),parent,false));
    }

    protected abstract int getLayoutId();

    protected abstract RecyclerView.ViewHolder createViewHolder(View view);

    /**
     * This method is package-private, so only subclasses in this package can implement it.
     */
    abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    public ChatCustomBaseInterface listener;
    public void setListener(ChatCustomBaseInterface listener) {
        this.listener = listener;
    }

    public interface ChatCustomBaseInterface {
        void onClick(View v,int type);
    }
}
