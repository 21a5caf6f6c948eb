/*
 * Holds the arguments of one OpenDetailOnItemClick.onItemClick call, so the SingleClick aspect can
 * run the real click logic later by calling run.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;

import com.melrivex.zgsc.bean.SysConsultationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DiagnosingFragment$OpenDetailOnItemClick$AjcClosure1 extends AroundClosure {

    public DiagnosingFragment$OpenDetailOnItemClick$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the listener, view, item, boxed position and join point, in the order
        // onItemClick packs them; the position is unboxed back to int here.
        DiagnosingFragment.OpenDetailOnItemClick.openDetail((DiagnosingFragment.OpenDetailOnItemClick) state[0], (View) state[1], (SysConsultationEntity) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        // openDetail is void, so there is no result to hand back to the aspect.
        return null;
    }
}
