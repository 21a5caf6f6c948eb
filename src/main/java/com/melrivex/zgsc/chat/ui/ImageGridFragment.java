/*
 * Lists the device's videos, newest first, in a three-column grid and returns the tapped one to
 * the previous page. loadVideos fills the list once in initViews before the adapter is attached,
 * and the adapter reads that list by position. A tap sets the fragment result and pops back.
 */
package com.melrivex.zgsc.chat.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.chat.VideoEntity;
import com.xuexiang.xpage.annotation.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频选择：列出本机视频，点选后把路径（path）和时长（dur，毫秒）交回上一页
 */
@Page(name = "视频选择")
public class ImageGridFragment extends BaseFragment {
    private final List<VideoEntity> videos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.chat_image_grid;
    }

    @Override
    protected void initViews() {
        // Loading happens before the adapter is set, so getItemCount already sees every video.
        loadVideos();
        RecyclerView grid = findView(R.id.recyclerView);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setPadding(12, 24, 12, 24);
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                VideoEntity video = videos.get(position);
                ((TextView) holder.itemView).setText(video.title + "\n" + video.duration / 1000 + "\"");
                // Duration is in milliseconds and the label cuts it to whole seconds, so 65432
                // shows as 65".
                holder.itemView.setOnClickListener(v -> {
                    // -1 equals Activity.RESULT_OK; "dur" carries the duration in milliseconds.
                    setFragmentResult(-1, new Intent().putExtra("path", video.path).putExtra("dur", video.duration));
                    popToBack();
                });
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
    }

    private void loadVideos() {
        // The cursor reads below go by position, so this column order must match indices 0 to 4.
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor ends the loop at once, and try-with-resources closes the cursor on
            // every path.
            while (cursor != null && cursor.moveToNext()) {
                VideoEntity video = new VideoEntity();
                video.videoId = cursor.getInt(0);
                video.title = cursor.getString(1);
                video.path = cursor.getString(2);
                video.duration = cursor.getInt(3);
                video.size = cursor.getInt(4);
                // The content Uri is built from the row id so the video can be opened without its
                // file path.
                video.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.videoId);
                videos.add(video);
            }
        }
    }
}
