/*
 * Holds a shared static MediaPlayer and an error listener that resets that player when playback
 * fails.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.media.MediaPlayer;

public class MediaManager {
    static MediaPlayer player;

    static final class ResetPlayerOnError implements MediaPlayer.OnErrorListener {
        ResetPlayerOnError() {
        }

        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            // Resets the shared static player, not the one passed in; returning false lets
            // MediaPlayer go on to call its completion listener.
            MediaManager.player.reset();
            return false;
        }
    }
}
