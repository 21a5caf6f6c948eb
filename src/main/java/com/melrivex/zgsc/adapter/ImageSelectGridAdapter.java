/*
 * Shows locally picked media as a grid of thumbnails, each with a delete button, followed by an
 * "add" tile while fewer than maxSelectNum items are held. View type 1 marks the add tile at index
 * media.size(); type 2 marks a media item. Binding wires the add tile to OnAddPicClickListener and
 * each item's delete button to remove that entry in place. The media list is the caller's own
 * object, so deletions here change it too. setMedia does not notify, so the caller must refresh
 * after replacing the list.
 */
package com.melrivex.zgsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrivex.zgsc.R;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectGridAdapter extends RecyclerView.Adapter {
    private List<LocalMedia> media = new ArrayList<>();
    private LayoutInflater inflater;
    private OnAddPicClickListener addPicListener;
    /**
     * The default limit is 9; setMaxSelectNum changes it without refreshing the grid.
     */
    private int maxSelectNum = 9;

    public ImageSelectGridAdapter(Context context, OnAddPicClickListener addPicListener) {
        inflater = LayoutInflater.from(context);
        this.addPicListener = addPicListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setMedia(@NonNull List<LocalMedia> media) {
        this.media = media;
    }

    // One extra slot for the "add" button while below the limit
    @Override
    public int getItemCount() {
        // With the limit at 9, 3 items give 4 rows with the add tile at index 3, while 9 items
        // give 9 rows and no add tile.
        return media.size() < maxSelectNum ? media.size() + 1 : media.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? 1 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_select_image_grid_item, parent, false);
        return new ViewHolder(view);
    }

    private boolean isAddPosition(int position) {
        // Only the index one past the last item matches, and that index exists only while the
        // count is below the limit.
        return position == media.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItem((ViewHolder) holder, position);
    }

    public void onBindItem(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            holder.image.setImageResource(R.drawable.ic_add_image);
            // On the add tile the click goes on the image view, not the whole item view.
            holder.image.setOnClickListener(this::onAddPicClicked);
            // INVISIBLE rather than GONE keeps the delete area's layout space.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(v -> this.onDeleteClicked(holder, v));
            LocalMedia item = media.get(position);
            int mimeType = item.getMimeType();

            String path;
            // Cropped but uncompressed items show the cropped file, and items neither cropped nor
            // compressed show the original path. Any compressed item shows the compressed file.
            if (item.isCut() && !item.isCompressed()) {
                path = item.getCutPath();
            } else if (!item.isCompressed() && (!item.isCut() || !item.isCompressed())) {
                path = item.getPath();
            } else {
                path = item.getCompressPath();
            }
            // Audio entries get a fixed drawable instead of a Glide load.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.image.setImageResource(R.drawable.pic_audio_placeholder);
            } else {
                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.color.color_f4).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext()).load(path).apply(requestOptions).into(holder.image);
            }
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
            }
        }
    }

    private void onAddPicClicked(View v) {
        // Called only from the add tile's image click.
        addPicListener.onAddPicClick();
    }

    private void onDeleteClicked(@NonNull ViewHolder holder, View v) {
        int index = holder.getAdapterPosition();
        // NO_POSITION covers a tap on a row whose removal is still pending, so remove is never
        // called with -1.
        if (index != RecyclerView.NO_POSITION) {
            media.remove(index);
            notifyItemRemoved(index);
            // A grid that was full shows the add tile again at its end.
            if (media.size() == maxSelectNum - 1) {
                // Example with limit 9: deleting from 9 items leaves 8, so the add tile is
                // inserted at index 8.
                notifyItemInserted(media.size());
            }
            // Rebinds rows from the removed index onward so their contents match the shifted list.
            notifyItemRangeChanged(index, media.size());
        }
    }

    private void onItemClicked(@NonNull ViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        itemClickListener.onItemClick(position, v);
    }

    protected OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_select_pic);
            deleteView = itemView.findViewById(R.id.ll_delete);
        }
    }
}
