/*
 * Wraps a video SurfaceView with a selection checkbox and a loading overlay that holds a tip text,
 * a play icon and a percentage text. The constructors inflate the layout and look up the child
 * views once. The state methods then switch visibility: start loading shows the percentage,
 * failure shows the tip and play icon, stop shows only the play icon, and success hides the
 * overlay. The surface and the checkbox are handed out for callers to drive.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrivex.zgsc.R;

import java.util.Random;

public class EzvizPlayerView extends RelativeLayout {

    private SurfaceView surfaceView;
    private CheckBox indicatorCb;

    private RelativeLayout loadingLayout;
    private ImageView playIcon;
    private LoadingTextView loadingText;
    private TextView tipText;

    public EzvizPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EzvizPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EzvizPlayerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * All three constructors call this, so every child field is set before any public method runs;
     * if the layout lacks one of these ids, later calls on that view throw a NullPointerException.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_ezviz_player, this);
        surfaceView = findViewById(R.id.player_sv);
        indicatorCb = findViewById(R.id.indicator_cb);

        findLoadingViews();
    }

    private void findLoadingViews() {
        loadingLayout = findViewById(R.id.realplay_loading_rl);
        tipText = findViewById(R.id.realplay_tip_tv);
        playIcon = findViewById(R.id.realplay_play_iv);
        loadingText = findViewById(R.id.realplay_loading);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public CheckBox getIndicatorCb() {
        return indicatorCb;
    }

    /**
     * GONE rather than INVISIBLE, so the checkbox takes no space outside select mode.
     */
    public void setSelectMode(boolean isSelected) {
        if (isSelected) {
            indicatorCb.setVisibility(View.VISIBLE);
        } else {
            indicatorCb.setVisibility(View.GONE);
        }
    }

    public void setPlayListener(OnClickListener listener) {
        playIcon.setOnClickListener(listener);
    }

    /**
     * The tag records the latest progress so the delayed task can tell whether a newer value has
     * replaced it.
     */
    public void setProgress(final int progress) {
        loadingText.setTag(progress);
        loadingText.setText(progress + "%");
        // If no newer progress arrived meanwhile, show a slightly advanced value
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingText != null) {
                    Integer tag = (Integer) loadingText.getTag();
                    if (tag != null && tag == progress) {
                        Random random = new Random();
                        int offset = random.nextInt(20);
                        loadingText.setText(Math.min(progress + offset, 100) + "%");
                    }
                }
            }
        }, 500);
    }

    public void setStartLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        loadingText.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the overlay's space in the layout while hiding it.
     */
    public void setStopLoading() {
        loadingLayout.setVisibility(View.INVISIBLE);
        tipText.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
    }

    public void setLoadingFail(int errorCode) {
        loadingLayout.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        // errorCode goes to TextView.setText(int), which reads it as a string resource ID, so it
        // must name one.
        tipText.setText(errorCode);
        loadingText.setVisibility(View.GONE);
    }

    /**
     * Unlike setStopLoading, this also hides the play icon, leaving only the video surface
     * visible.
     */
    public void setLoadingSuccess() {
        loadingLayout.setVisibility(View.INVISIBLE);
        tipText.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
    }

}
