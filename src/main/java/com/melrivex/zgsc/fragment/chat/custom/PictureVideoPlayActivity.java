/*
 * Plays the video at the video_path extra in a full-screen VideoView with playback controls, and
 * closes itself when playback completes.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 播放 video_path 指定的视频
 */
public class PictureVideoPlayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("video_path"));
        videoView.setOnCompletionListener(mp -> finish());
        videoView.start();
    }
}
