package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (library not served here): the base player
 * with a thumbnail shown until play starts, back, lock and fullscreen buttons. {@code startPlayLogic}
 * starts playing; {@code startWindowFullscreen} puts a copy of the player over the activity's
 * content (callback {@code onEnterFullscreen}), and static {@code backFromWindowFull} removes it
 * again (callback {@code onQuitFullscreen}), returning whether there was one.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private static final String FULL_TAG = "gsy_full_window_player";

    private final View backButton;
    private final View fullscreenButton;
    private final View lockButton;
    private View thumbImageView;
    private LockClickListener lockClickListener;
    private boolean locked;
    private boolean rotateViewAuto = true;
    private boolean touchWidget = true;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = newButton("<", Gravity.TOP | Gravity.START);
        fullscreenButton = newButton("[ ]", Gravity.BOTTOM | Gravity.END);
        lockButton = newButton("lock", Gravity.CENTER_VERTICAL | Gravity.START);
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            if (lockClickListener != null) lockClickListener.onClick(v, locked);
        });
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    /**
     * Only stored: nothing here reads it, whereas GSYVideoPlayer uses it to turn the video with
     * the device.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    /**
     * Only stored: there are no swipe gestures here, whereas GSYVideoPlayer uses it to allow
     * swiping for volume, brightness and position.
     */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) removeView(thumbImageView);
        thumbImageView = view;
        addView(view, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts playing. */
    public void startPlayLogic() {
        if (thumbImageView != null) thumbImageView.setVisibility(GONE);
        startPlay();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static ViewGroup contentOf(Context context) {
        Activity activity = activityOf(context);
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }

    /**
     * actionBar and statusBar are ignored here; GSYVideoPlayer hides those bars when they are
     * true.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentOf(context);
        if (content == null) return null;
        StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(context);
        full.setTag(FULL_TAG);
        full.setUp(url, false, title);
        full.setStandardVideoAllCallBack(callBack);
        full.lockClickListener = lockClickListener;
        full.fullscreenButton.setOnClickListener(v -> backFromWindowFull(context));
        full.backButton.setOnClickListener(v -> backFromWindowFull(context));
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        onVideoPause();
        // The copy plays the video from its start, while GSYVideoPlayer's fullscreen carries on
        // from the current position.
        full.startPlayLogic();
        if (callBack != null) callBack.onEnterFullscreen(url, title, full);
        return full;
    }

    /** The player shown over the whole window, or null when not in fullscreen. */
    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup content = contentOf(getContext());
        return content == null ? null : content.findViewWithTag(FULL_TAG);
    }

    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = contentOf(context);
        StandardGSYVideoPlayer full = content == null ? null : content.findViewWithTag(FULL_TAG);
        if (full == null) return false;
        // The small player is left paused here; GSYVideoPlayer goes on playing in it.
        full.release();
        content.removeView(full);
        if (full.callBack != null) full.callBack.onQuitFullscreen(full.url, full.title, full);
        return true;
    }

    /** Enters or leaves the window fullscreen as the screen turns landscape or portrait. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        boolean inFull = getFullWindowPlayer() != null;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !inFull) {
            startWindowFullscreen(activity, true, true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && inFull) {
            backFromWindowFull(activity);
        }
    }
}
