package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;

import com.melrivex.zgsc.bean.SysConsultationEntity;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item click listener whose body is reached only through the SingleClick aspect.
 */
class DiagnosingFragment$1 implements RecyclerViewHolder.OnItemClickListener<SysConsultationEntity> {
    private static JoinPoint.StaticPart onItemClickPart = null;
    private static Annotation singleClickAnnotation;
    final DiagnosingFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DiagnosingFragment.java", DiagnosingFragment$1.class);
        // Built once in the static initializer; every click reuses this static part for its join
        // point.
        onItemClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.melrivex.zgsc.fragment.remoteconsultation.ch.DiagnosingFragment$1", "android.view.View:com.melrivex.zgsc.bean.SysConsultationEntity:int", "itemView:item:position", "", "void"), 106);
    }

    DiagnosingFragment$1(DiagnosingFragment diagnosingFragment) {
        this.fragment = diagnosingFragment;
    }

    //原点击逻辑，由SingleClick切面调用
    static final void openDetail(DiagnosingFragment$1 listener, View view, SysConsultationEntity sysConsultationEntity, int position, JoinPoint joinPoint) {
        // A null item throws here, since getConsultationId is called on it.
        listener.fragment.createPageWithArg(EDiagnosisDetailFragment.class, "consultationId", sysConsultationEntity.getConsultationId());
    }

    @Override
    @SingleClick
    public void onItemClick(View view, SysConsultationEntity sysConsultationEntity, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemClickPart, (Object) this, (Object) this, new Object[]{view, sysConsultationEntity, Conversions.intObject(position)});
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new DiagnosingFragment$1$AjcClosure1(new Object[]{this, view, sysConsultationEntity, Conversions.intObject(position), joinPoint}).linkClosureAndJoinPoint(69648);
            // The annotation comes from a reflective lookup, so it is looked up on the first click
            // and cached for later clicks.
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = DiagnosingFragment$1.class.getDeclaredMethod("onItemClick", new Class[]{View.class, SysConsultationEntity.class, Integer.TYPE}).getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //原样抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so nothing is wrapped; the RuntimeException
        // return type lets the catch block end in a throw statement.
        throw (T) thrown;
    }
}
