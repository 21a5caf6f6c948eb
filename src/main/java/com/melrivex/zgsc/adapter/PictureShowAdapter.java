/*
 * Shows a list of picture addresses as image tiles in a RecyclerView and reports taps to an
 * optional listener. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * inflateViewHolder and bindPicture, and bindPicture loads each address with Glide into the
 * holder's image view. The picture list and the listener are shared state that is read at bind
 * time, so setItemClickListener must be called before rows bind for those rows to become
 * clickable.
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

public class PictureShowAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Starts empty so getItemCount returns 0 until setPictures is called.
     */
    private List<String> pictures = new ArrayList<>();
    protected OnItemClickListener itemClickListener;
    private int maxCount = 9;


    public PictureShowAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show up only
     * after another notify call; every call redraws the whole list.
     */
    public void setPictures(@NonNull List<String> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int typeId) {
        View view = inflater.inflate(R.layout.adapter_picture_show_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindPicture(@NonNull final ViewHolder holder, final int position) {
        String picture = pictures.get(position);

        // Center-crops into the tile, shows a flat color until the image arrives, and caches both
        // the source and the transformed image on disk.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f4)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(holder.itemView.getContext())
                .load(picture)
                .apply(requestOptions)
                .into(holder.imageView);

        // The click handler is attached only if a listener is set at bind time; rows bound earlier
        // stay unclickable until they are rebound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> handleItemClick(holder, view));
        }
    }

    private void handleItemClick(@NonNull ViewHolder holder, View view) {
        // Reads the position at click time instead of capturing the bind position, so moves after
        // binding still report the current index; it can be RecyclerView.NO_POSITION while an
        // update is pending.
        int adapterPosition = holder.getAdapterPosition();
        itemClickListener.onItemClick(adapterPosition, view);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's own
        // ViewHolder.
        bindPicture((ViewHolder) holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_pic);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
