package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/** Stand-in for EaseUI's voice-message player: plays one file at a time. */
public class EaseChatRowVoicePlayer {
    private static EaseChatRowVoicePlayer instance;
    private MediaPlayer player;

    public static synchronized EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            // The context goes unused in this stub; EaseUI's player keeps it to reach the audio
            // service.
            instance = new EaseChatRowVoicePlayer();
        }
        return instance;
    }

    public synchronized void play(String path) throws IOException {
        stop();
        player = new MediaPlayer();
        player.setDataSource(path);
        player.setOnCompletionListener(mp -> stop());
        player.prepare();
        player.start();
    }

    public synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public synchronized void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
