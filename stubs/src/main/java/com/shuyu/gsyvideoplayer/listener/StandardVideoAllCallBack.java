package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's StandardVideoAllCallBack (library not served here), under the
 * one-letter names its implementer uses. Each gets the URL and the player's title and view.
 */
public interface StandardVideoAllCallBack {

    /** onPrepared */
    void a(String url, Object... objects);

    /** onClickStartIcon */
    void b(String url, Object... objects);

    /** onClickStartError */
    void c(String url, Object... objects);

    /** onClickStop */
    void d(String url, Object... objects);

    /** onClickStopFullscreen */
    void e(String url, Object... objects);

    /** onClickResume */
    void f(String url, Object... objects);

    /** onClickResumeFullscreen */
    void g(String url, Object... objects);

    /** onClickSeekbar */
    void h(String url, Object... objects);

    /** onClickSeekbarFullscreen */
    void i(String url, Object... objects);

    /** onAutoComplete */
    void j(String url, Object... objects);

    /** onEnterFullscreen */
    void k(String url, Object... objects);

    /** onQuitFullscreen */
    void l(String url, Object... objects);

    /** onQuitSmallWidget */
    void m(String url, Object... objects);

    /** onEnterSmallWidget */
    void n(String url, Object... objects);

    /** onTouchScreenSeekVolume */
    void o(String url, Object... objects);

    /** onTouchScreenSeekPosition */
    void p(String url, Object... objects);

    /** onTouchScreenSeekLight */
    void q(String url, Object... objects);

    /** onPlayError */
    void r(String url, Object... objects);

    /** onClickStartThumb */
    void s(String url, Object... objects);

    /** onClickBlank */
    void t(String url, Object... objects);
}
