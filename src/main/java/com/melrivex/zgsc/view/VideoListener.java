/*
 * Implements the player's full callback interface with empty bodies. Each event it reports is
 * accepted and ignored, from preparation and start clicks through fullscreen and small-widget
 * changes, touch seeks, completion and errors.
 */
package com.melrivex.zgsc.view;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * A subclass can override only the callbacks it needs, and the ones it leaves alone keep doing
 * nothing. Each callback receives a String and a varargs Object array, and neither is read here.
 */
public class VideoListener implements StandardVideoAllCallBack {
    @Override
    public void onPrepared(String s, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {

    }

    @Override
    public void onClickStartError(String s, Object... objects) {

    }

    @Override
    public void onClickStop(String s, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickResume(String s, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    @Override
    public void onAutoComplete(String s, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {

    }

    /**
     * Playback errors reported here are dropped unless a subclass overrides this method.
     */
    @Override
    public void onPlayError(String s, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {

    }

    @Override
    public void onClickBlank(String s, Object... objects) {

    }
}
