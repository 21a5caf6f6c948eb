/*
 * Shows picked LocalMedia items as a grid of thumbnails, each with a delete control, followed by
 * one plus tile while the list holds fewer than maxCount items. getItemCount and getItemViewType
 * together decide the layout: the plus tile sits at index mediaList.size(), which exists only when
 * the count was padded by one. Tapping the plus tile calls the OnAddPicClickListener and tapping a
 * thumbnail calls the OnItemClickListener. The delete control removes the item from the list
 * passed to the constructor and notifies the adapter, so the plus tile reappears once the grid is
 * no longer full.
 */
package com.melrivex.zgsc.adapter.userinfo;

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

import java.util.List;

public class ImageSelectGridAdapter extends RecyclerView.Adapter<ImageSelectGridAdapter.ViewHolder> {
    private int maxCount;// 最大显示图片的数量
    private LayoutInflater inflater;
    private OnAddPicClickListener addPicClickListener;// 点击加号的监听器
    private List<LocalMedia> mediaList;
    protected OnItemClickListener itemClickListener;

    private static final int TYPE_CAMERA = 1;// 最后一个条目是添加图片的加号
    private static final int TYPE_PICTURE = 2;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public ImageSelectGridAdapter(Context context, List<LocalMedia> mediaList, int maxCount) {
        this.inflater = LayoutInflater.from(context);
        this.mediaList = mediaList;
        this.maxCount = maxCount;
    }

    public void setAddPicClickListener(OnAddPicClickListener l) {
        this.addPicClickListener = l;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View contentView = inflater.inflate(R.layout.adapter_select_image_grid_item, viewGroup, false);
        return new ViewHolder(contentView);
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * Example with maxCount 9: 4 items give 5 tiles, the fifth being the plus tile, while 9 items
     * give 9 tiles and no plus tile.
     */
    @Override
    public int getItemCount() {
        int count;
        if (mediaList.size() < maxCount) {
            count = mediaList.size() + 1;
        } else {
            count = mediaList.size();
        }
        return count;
    }

    /**
     * True only for the slot right after the last item. When the list is full, that slot lies past
     * getItemCount, so it is never bound.
     */
    private boolean isAddItem(int position) {
        return position == mediaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Both types share one layout, so each branch resets the delete control's visibility for
        // holders reused across types.
        if (getItemViewType(i) == TYPE_CAMERA) {
            viewHolder.imageView.setImageResource(R.drawable.plus);
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the listener given to setAddPicClickListener, so that listener is
                    // expected to be set before the plus tile is tapped.
                    addPicClickListener.onAddPicClick();
                }
            });
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            // The position is read from the holder at click time because an earlier deletion may
            // have shifted it since binding. NO_POSITION means the holder no longer maps to an
            // adapter position, so nothing is removed.
            viewHolder.deleteLayout.setOnClickListener(v -> {
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    mediaList.remove(index);
                    notifyItemRemoved(index);
                    // A grid that was full shows the plus tile again at its end.
                    if (mediaList.size() == maxCount - 1) {
                        notifyItemInserted(mediaList.size());
                    }
                    // Refreshes the tiles from the removed index onward, which now hold shifted
                    // items.
                    notifyItemRangeChanged(index, mediaList.size());
                }
            });
            LocalMedia image = mediaList.get(i);
            int mimeType = image.getMimeType();
            String path;
            if (image.isCut() && !image.isCompressed()) {
                // 裁剪过
                path = image.getCutPath();
            } else if (image.isCompressed() || (image.isCut() && image.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = image.getCompressPath();
            } else {
                // 原图
                path = image.getPath();
            }
            // Audio items get a fixed placeholder drawable, while every other type is handed to
            // Glide with the resolved path and the options built below.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.imageView.setImageResource(R.drawable.pic_audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .f()
                        .a(R.color.color_f4)
                        .a(DiskCacheStrategy.ALL);
                Glide.with(viewHolder.itemView.getContext())
                        .a(path)
                        .a(options)
                        .a(viewHolder.imageView);
            }
            // The item click listener is attached only if one is set at bind time. A listener set
            // later reaches only tiles bound after that.
            if (itemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    int index = viewHolder.getAdapterPosition();
                    itemClickListener.onItemClick(index, v);
                });
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_select_pic);
            deleteLayout = itemView.findViewById(R.id.ll_delete);
        }
    }
}
