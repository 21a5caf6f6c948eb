/*
 * Carries the fragment and join point, in that order, so the permission aspect can proceed into
 * HomeFragment.startCityPicker.
 */
package com.melrivex.zgsc.fragment.button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PickCityClosure extends AroundClosure {
    public PickCityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeFragment.startCityPicker((HomeFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
