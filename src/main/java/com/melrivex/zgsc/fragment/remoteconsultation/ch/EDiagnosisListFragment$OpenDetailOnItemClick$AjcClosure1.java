/*
 * Carries the captured arguments of one onItemClick call so that the single-click aspect can run
 * the real handler later, or skip it.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;

import com.melrivex.zgsc.bean.SysConsultationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EDiagnosisListFragment$OpenDetailOnItemClick$AjcClosure1 extends AroundClosure { 
	public EDiagnosisListFragment$OpenDetailOnItemClick$AjcClosure1(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The state array is unpacked by position as listener, item view, entity, boxed position
		// and join point. This must match the array built in onItemClick, and the result is always
		// null because the handler returns void.
		EDiagnosisListFragment.OpenDetailOnItemClick.handleItemClick((EDiagnosisListFragment.OpenDetailOnItemClick) state[0], (View) state[1], (SysConsultationEntity) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
		return null;
	}
}
