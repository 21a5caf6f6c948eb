/*
 * Every method has an empty default, so a listener overrides only the pair of names it uses.
 * SpecialButton calls both pairs on each click.
 */
package com.melrivex.zgsc.widget.specialView;

/**
 * 点赞状态被用户改变时的回调（调用方用 liked/unLiked 或 onLike/onUnlike 两套名字，两套都会被回调）
 */
public interface OnLikeListener {
    default void liked(SpecialButton likeButton) {
    }

    default void unLiked(SpecialButton likeButton) {
    }

    default void onLike(SpecialButton likeButton) {
    }

    default void onUnlike(SpecialButton likeButton) {
    }
}
