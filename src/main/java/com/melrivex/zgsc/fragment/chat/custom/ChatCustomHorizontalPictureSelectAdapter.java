/*
 * Feeds a horizontal RecyclerView with square thumbnails of local media, each with a corner check
 * box. The selection lives in selectImages and is matched to items by file path. Toggling a box
 * edits that list and hands it to the listener, while tapping the thumbnail reports the media and
 * its current adapter position. setImages and setSelectImages both refresh every row.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrivex.zgsc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向的最近图片/视频列表：点图预览，点右上角勾选
 */
public class ChatCustomHorizontalPictureSelectAdapter extends RecyclerView.Adapter<ChatCustomHorizontalPictureSelectAdapter.ViewHolder> {
    private final Context context;
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * Current selection in tap order; the listener receives this same list object, not a copy.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    private OnImageSelectChangeListener listener;

    public ChatCustomHorizontalPictureSelectAdapter(Context context) {
        this.context = context;
    }

    public void setOnImageSelectChangeListener(OnImageSelectChangeListener listener) {
        this.listener = listener;
    }

    public List<LocalMedia> getSelectImages() {
        return selectImages;
    }

    public void setSelectImages(List<LocalMedia> selectImages) {
        // Copies the incoming list, so later toggles here never add to or remove from the caller's
        // list.
        this.selectImages = new ArrayList<>(selectImages);
        notifyDataSetChanged();
    }

    public void setImages(List<LocalMedia> images) {
        // Keeps the caller's list itself, so changes made to it elsewhere show up after the next
        // notify.
        this.images = images;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    /**
     * Compares by file path, so a LocalMedia object from another list with the same path counts as
     * selected; returns -1 when absent.
     */
    private int indexOfSelected(LocalMedia media) {
        for (int i = 0; i < selectImages.size(); i++) {
            if (selectImages.get(i).getPath().equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Builds each cell in code: a square frame of the strip size holding a centre-cropped
        // image and a check box pinned to the top-end corner.
        int size = context.getResources().getDimensionPixelSize(R.dimen.chat_picture_strip_size);
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(size, size));
        CheckBox check = new CheckBox(context);
        frame.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new ViewHolder(frame, image, check);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalMedia media = images.get(position);
        Glide.with(context).load(media.getPath()).placeholder(R.drawable.default_photo).into(holder.image);
        // Detaches the old listener first; otherwise setChecked on a recycled holder would fire
        // the previous item's listener and change the selection during binding.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(indexOfSelected(media) >= 0);
        holder.check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Looks up the index again at toggle time, so a repeated check never adds a duplicate
            // and an uncheck removes the right entry even after the list has shifted.
            int index = indexOfSelected(media);
            if (isChecked && index < 0) {
                selectImages.add(media);
            } else if (!isChecked && index >= 0) {
                selectImages.remove(index);
            }
            if (listener != null) {
                listener.onSelectChange(selectImages);
            }
        });
        holder.image.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition gives the row's current position, which can differ from the
                // bound position after inserts or removals.
                listener.onPictureClick(media, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null image list is treated as empty.
        return images == null ? 0 : images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckBox check;

        ViewHolder(FrameLayout itemView, ImageView image, CheckBox check) {
            super(itemView);
            this.image = image;
            this.check = check;
        }
    }

    public interface OnImageSelectChangeListener {
        void onSelectChange(List<LocalMedia> selectImages);

        void onPictureClick(LocalMedia media, int position);
    }
}
