package com.melrivex.zgsc.fragment.chat.custom;

import android.media.MediaPlayer;

final class MediaManager$1 implements MediaPlayer.OnErrorListener {
    MediaManager$1() {
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // Resets the shared player on error; returning false lets the completion listener be
        // called as well.
        MediaManager.player.reset();
        return false;
    }
}
