/*
 * Wraps an AspectJ around-closure whose run method unpacks the stored fragment, clicked view and
 * join point and passes them to IntelligantControlFragment.handleBackClick.
 */
package com.melrivex.zgsc.fragment.button;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntelligantControlFragment$AjcClosure1 extends AroundClosure {
  public IntelligantControlFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The run argument is ignored; the array given to the constructor must hold the fragment, view
    // and join point in that order.
    Object[] state = ((Object[]) this.state);
    IntelligantControlFragment.handleBackClick((IntelligantControlFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
