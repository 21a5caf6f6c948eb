/*
 * Holds the fragment, the clicked view and the join point so the single-click aspect can call
 * IgcEditFragment.handleClick with them; run reads the stored state, not its argument.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IgcEditFragment$AjcClosure1 extends AroundClosure {
  public IgcEditFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] state) {
    Object[] args = this.state;
    IgcEditFragment.handleClick((IgcEditFragment) args[0], (View) args[1], (JoinPoint) args[2]);
    return null;
  }
}
