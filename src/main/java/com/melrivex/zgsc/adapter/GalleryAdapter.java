/*
 * Shows a grid of remote image URLs, one gallery item per URL, loaded through Glide with centre
 * cropping, a colour placeholder and full disk caching. setUrls swaps the whole list and refreshes
 * every row. A click listener is attached during binding only if itemClickListener is already set,
 * and it reports the holder's current adapter position.
 */
package com.melrivex.zgsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melrivex.zgsc.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {

    private List<String> urls = new ArrayList<>();
    private LayoutInflater inflater;
    private int maxCount = 9;

    public GalleryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setUrls(@NonNull List<String> urls) {
        // The caller's list is kept by reference, not copied, so later changes to it show up on
        // the next bind.
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_gallery_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItem((ViewHolder) holder, position);
    }

    public void onBindItem(@NonNull ViewHolder holder, int position) {
        String url = urls.get(position);
        // The colour resource fills the view until Glide finishes loading.
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.color.color_f4).diskCacheStrategy(DiskCacheStrategy.ALL);
        // DiskCacheStrategy.ALL caches both the downloaded image and its cropped result.
        Glide.with(holder.itemView.getContext()).load(url).apply(requestOptions).into(holder.image);

        // Rows bound before the listener is set get no click handler until they are bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
        }
    }

    private void onItemClicked(@NonNull ViewHolder holder, View v) {
        // Read at click time rather than captured at bind time, so the position stays correct
        // after items shift.
        int position = holder.getAdapterPosition();
        itemClickListener.onItemClick(position,v);
    }

    /**
     * This class has no setter, so only subclasses or same-package code can assign it.
     */
    protected OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_pic);
        }
    }
}
