package com.xuexiang.xaop.aspectj;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

import com.xuexiang.xaop.annotation.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Stand-in for XAOP's SingleClickAspectJ (library not served here): the around-advice that the
 * hand-woven @SingleClick handlers call. A click on the same view within the annotation's interval
 * of the last one that went through is dropped.
 */
public class SingleClickAspectJ {
    private static final SingleClickAspectJ INSTANCE = new SingleClickAspectJ();
    private WeakReference<View> lastView = new WeakReference<>(null);
    private long lastClickTime;

    public static SingleClickAspectJ aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view == null) {
            return joinPoint.proceed();
        }
        long now = SystemClock.uptimeMillis();
        long interval = singleClick != null ? singleClick.value() : 1000;
        if (view == lastView.get() && now - lastClickTime < interval) {
            return null;
        }
        lastView = new WeakReference<>(view);
        lastClickTime = now;
        return joinPoint.proceed();
    }
}
