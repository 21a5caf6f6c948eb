package com.melrivex.zgsc.fragment.chat.custom;

import android.media.MediaPlayer;

/**
 * Holds one shared static MediaPlayer.
 */
public class MediaManager {
    static MediaPlayer player;
}
