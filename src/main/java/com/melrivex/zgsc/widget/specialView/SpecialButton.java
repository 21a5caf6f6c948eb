/*
 * An image view that flips a liked flag on each click and shows one of two drawables to match. The
 * liked flag changes only in setLiked. The drawables change only in setLikeDrawable,
 * setUnlikeDrawable and setIcon. Each of these ends in refresh, so the image matches the current
 * flag and drawables. A click flips the flag before calling the listener, so inside a callback the
 * button already shows its new state.
 */
package com.melrivex.zgsc.widget.specialView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * 点赞按钮：点击在点赞与未点赞之间切换，显示对应图标并回调 {@link OnLikeListener}
 */
public class SpecialButton extends AppCompatImageView {
    private Drawable likeDrawable;
    private Drawable unlikeDrawable;
    private boolean liked;
    private OnLikeListener likeListener;

    public SpecialButton(Context context) {
        this(context, null);
    }

    public SpecialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls liked then onLike, or unLiked then onUnlike, on the same listener. With no
        // listener set, the click only toggles.
        setOnClickListener(v -> {
            setLiked(!liked);
            if (likeListener != null) {
                if (liked) {
                    likeListener.liked(this);
                    likeListener.onLike(this);
                } else {
                    likeListener.unLiked(this);
                    likeListener.onUnlike(this);
                }
            }
        });
    }

    public void setLikeDrawable(Drawable likeDrawable) {
        this.likeDrawable = likeDrawable;
        refresh();
    }

    public void setUnlikeDrawable(Drawable unlikeDrawable) {
        this.unlikeDrawable = unlikeDrawable;
        refresh();
    }

    public void setIcon(Icon icon) {
        likeDrawable = ContextCompat.getDrawable(getContext(), icon.getOnIconResourceId());
        unlikeDrawable = ContextCompat.getDrawable(getContext(), icon.getOffIconResourceId());
        refresh();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Setting the flag from code calls no listener. Only a click does.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        refresh();
    }

    private void refresh() {
        // A drawable that has not been set is null, and passing null clears the image.
        setImageDrawable(liked ? likeDrawable : unlikeDrawable);
    }
}
