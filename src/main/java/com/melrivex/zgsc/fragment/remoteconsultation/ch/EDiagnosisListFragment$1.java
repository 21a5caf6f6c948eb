package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;

import com.melrivex.zgsc.bean.SysConsultationEntity;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item-click listener wrapped by the SingleClick aspect. Repeated taps are filtered out before
 * handleItemClick runs.
 */
class EDiagnosisListFragment$1 implements RecyclerViewHolder.OnItemClickListener<SysConsultationEntity> {
    private static JoinPoint.StaticPart staticPart = null;
    static {
        initFactory();
    }
    /**
     * Describes onItemClick for the join point. The parameter-type string has to match the real
     * method signature.
     */
    private static void initFactory() {
        Factory factory = new Factory("EDiagnosisListFragment.java", EDiagnosisListFragment$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.melrivex.zgsc.fragment.remoteconsultation.ch.EDiagnosisListFragment$1", "android.view.View:com.melrivex.zgsc.bean.SysConsultationEntity:int", "itemView:item:position", "", "void"), 95);
    }
    final EDiagnosisListFragment fragment;
    EDiagnosisListFragment$1(EDiagnosisListFragment fragment) {
        this.fragment = fragment;
    }

    @SingleClick
    @Override
    public void onItemClick(View itemView, SysConsultationEntity item, int position) {
        try {
            JoinPoint point = Factory.makeJP(staticPart, this, this, new Object[]{itemView, item, Conversions.intObject(position)});
            SingleClickAspectJ singleClickAspectJ = SingleClickAspectJ.aspectOf();
            // EDiagnosisListFragment$1$AjcClosure1.run reads this array by index, so the two must
            // stay in step.
            Object[] state = new Object[]{this, itemView, item, Conversions.intObject(position), point};
            AroundClosure linkClosure = new EDiagnosisListFragment$1$AjcClosure1(state);
            ProceedingJoinPoint proceedingPoint = linkClosure.linkClosureAndJoinPoint(69648);
            // The annotation is found by reflection on the first click and cached in the static
            // field after that.
            Annotation annotation = EDiagnosisListFragment$1.annotation;
            if (annotation == null) {
                annotation = EDiagnosisListFragment$1.class.getDeclaredMethod("onItemClick", new Class[]{View.class, SysConsultationEntity.class, Integer.TYPE}).getAnnotation(SingleClick.class);
                EDiagnosisListFragment$1.annotation = annotation;
            }
            singleClickAspectJ.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void handleItemClick(EDiagnosisListFragment$1 listener, View itemView, SysConsultationEntity item, int position, JoinPoint joinPoint) {
        // The item's consultationId becomes the "consultationId" argument of the detail page.
        listener.fragment.createPageWithArg(EDiagnosisDetailFragment.class, "consultationId", item.getConsultationId());
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    private static Annotation annotation;
}
