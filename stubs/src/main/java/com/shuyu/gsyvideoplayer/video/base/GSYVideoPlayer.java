package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GSYVideoPlayer's base player (library not served here): a framework VideoView that
 * plays the URL given to {@code setUp}, telling the callback when it is prepared, done or failed.
 * {@code onVideoPause()} pauses, {@code onVideoResume()} resumes, static {@code releaseAllVideos()}
 * releases every player.
 */
public class GSYVideoPlayer extends FrameLayout {

    private static final List<GSYVideoPlayer> PLAYERS = new ArrayList<>();

    protected final VideoView videoView;
    protected String url;
    protected String title = "";
    protected StandardVideoAllCallBack callBack;
    private int pausedAt = -1;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            if (callBack != null) callBack.onPrepared(url, title, this);
        });
        videoView.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url, title, this);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (callBack != null) callBack.onPlayError(url, title, this);
            return true;
        });
    }

    /**
     * cacheWithPlay is ignored here, while GSYVideoPlayer with true caches the video as it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        return url != null && !url.isEmpty();
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /** Starts playing the URL set up. */
    protected void startPlay() {
        // Unlike GSYVideoPlayer, whose one shared manager stops the last video when another
        // starts, several of these players can play at once.
        if (url == null || url.isEmpty()) return;
        if (!PLAYERS.contains(this)) PLAYERS.add(this);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /** Pause. */
    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedAt = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    /** Resume. */
    public void onVideoResume() {
        if (pausedAt >= 0) {
            videoView.seekTo(pausedAt);
            videoView.start();
            pausedAt = -1;
        }
    }

    protected void release() {
        videoView.stopPlayback();
        pausedAt = -1;
    }

    /** Releases every player. */
    public static void releaseAllVideos() {
        for (GSYVideoPlayer p : new ArrayList<>(PLAYERS)) p.release();
        PLAYERS.clear();
    }

    protected View newButton(String text, int gravity) {
        android.widget.TextView b = new android.widget.TextView(getContext());
        b.setText(text);
        b.setTextColor(Color.WHITE);
        b.setPadding(24, 16, 24, 16);
        addView(b, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return b;
    }
}
