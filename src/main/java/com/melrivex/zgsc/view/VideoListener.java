package com.melrivex.zgsc.view;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * Implements every callback of StandardVideoAllCallBack with an empty body, so a subclass can
 * override only the events it cares about. The interface methods carry one-letter names here, so
 * each override has to keep the exact name and signature or it stops matching.
 */
public class VideoListener implements StandardVideoAllCallBack {
    @Override
    public void a(String s, Object... objects) {

    }

    @Override
    public void b(String s, Object... objects) {

    }

    @Override
    public void c(String s, Object... objects) {

    }

    @Override
    public void d(String s, Object... objects) {

    }

    @Override
    public void e(String s, Object... objects) {

    }

    @Override
    public void f(String s, Object... objects) {

    }

    @Override
    public void g(String s, Object... objects) {

    }

    @Override
    public void h(String s, Object... objects) {

    }

    @Override
    public void i(String s, Object... objects) {

    }

    @Override
    public void j(String s, Object... objects) {

    }

    @Override
    public void k(String s, Object... objects) {

    }

    @Override
    public void l(String s, Object... objects) {

    }

    @Override
    public void m(String s, Object... objects) {

    }

    @Override
    public void n(String s, Object... objects) {

    }

    @Override
    public void o(String s, Object... objects) {

    }

    @Override
    public void p(String s, Object... objects) {

    }

    @Override
    public void q(String s, Object... objects) {

    }

    @Override
    public void r(String s, Object... objects) {

    }

    @Override
    public void s(String s, Object... objects) {

    }

    @Override
    public void t(String s, Object... objects) {

    }
}
