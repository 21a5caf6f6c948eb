/*
 * Carries the click state into the SingleClick aspect and, when the aspect proceeds, calls
 * LoginFragment.handleClick with the fragment, view and join point taken from that state.
 */
package com.melrivex.zgsc.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 执行 LoginFragment 的点击处理，供 SingleClick 切面调用
 */
public class LoginFragmentClickClosure extends AroundClosure {
    public LoginFragmentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginFragment.handleClick((LoginFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
