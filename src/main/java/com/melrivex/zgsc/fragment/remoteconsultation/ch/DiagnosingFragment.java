/*
 * Shows a paged list of consultations for one case status, which comes in through the fragment
 * arguments. newInstance stores the status, initParams copies it into caseStatus through XRouter,
 * and initView builds the list and adapter before bindListeners attaches the click handler.
 * refresh and loadMore take the caller's RefreshLayout and post a runnable that, half a second
 * later, builds a request map from caseStatus and pageNum. The request runs on an IO thread and
 * updates the adapter, status view and refresh layout on the main thread. Item clicks pass through
 * the SingleClick aspect before the detail page opens.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.DiagnosingListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ThemeUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;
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
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.TokenUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagnosingFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * Filled from the key_case_status argument in initParams. Only 0 and 1 add query fields; any
     * other value leaves the request map empty.
     */
    @AutoWired(name = "key_case_status")
    int caseStatus;

    DiagnosingListAdapter adapter;
    /**
     * Page last requested. RefreshRunnable resets it to 1 and LoadMoreRunnable raises it before
     * each request, lowering it again only on a failed load-more.
     */
    int pageNum = 1;

    /**
     * Stores caseStatus under the same key the AutoWired injector reads, so initParams can copy it
     * back into the field.
     */
    public static DiagnosingFragment newInstance(int caseStatus) {

        Bundle args = new Bundle();
        args.putInt("key_case_status", caseStatus);
        DiagnosingFragment fragment = new DiagnosingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diagnosing;
    }

    @Override
    protected void initParams() {
        // Must run before anything reads caseStatus, because this call is what fills the field
        // from the arguments.
        XRouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        //添加默认的分隔线
        WidgetUtils.initRecyclerView(mRecyclerView, DensityUtils.dp2px(1.0F),
                ThemeUtils.resolveColor(getContext(), R.attr.xui_config_color_background));

        //设置适配器
        adapter = new DiagnosingListAdapter(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindListeners() {

        // adapter is created in initView; reaching this line before initView has run would throw
        // NullPointerException.
        adapter.setOnItemClickListener(new OpenDetailOnItemClick(this));
    }

    /**
     * 刷新，然后第一次加载数据
     */
    public void refresh(RefreshLayout refreshLayout) {
        // Posts onto the layout's view with a 500 ms delay; the runnable keeps this fragment and
        // the layout until it runs.
        refreshLayout.getLayout().postDelayed(new RefreshRunnable(this, refreshLayout), 500L);
    }

    public void loadMore(RefreshLayout refreshLayout) {
        // Same delay as refresh; the page number is raised only when the runnable runs, not at
        // posting time.
        refreshLayout.getLayout().postDelayed(new LoadMoreRunnable(this, refreshLayout), 500L);
    }

    @Override
    public void onDestroyView() {
        // The adapter is released before the superclass tears down the view.
        adapter.releaseBroccoli();
        super.onDestroyView();
    }

    /**
     * Click listener whose onItemClick hands the call to SingleClickAspectJ, which decides whether
     * openDetail runs through the closure.
     */
    static class OpenDetailOnItemClick implements RecyclerViewHolder.OnItemClickListener<SysConsultationEntity> {
        /**
         * Static description of onItemClick's execution, built once in the static initializer and
         * shared by every click's join point.
         */
        private static JoinPoint.StaticPart onItemClickPart = null;
        private static Annotation singleClickAnnotation;
        final DiagnosingFragment fragment;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("DiagnosingFragment.java", OpenDetailOnItemClick.class);
            // The parameter type list and the names itemView, item and position must match
            // onItemClick's actual signature.
            onItemClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.melrivex.zgsc.fragment.remoteconsultation.ch.DiagnosingFragment$OpenDetailOnItemClick", "android.view.View:com.melrivex.zgsc.bean.SysConsultationEntity:int", "itemView:item:position", "", "void"), 106);
        }

        OpenDetailOnItemClick(DiagnosingFragment diagnosingFragment) {
            this.fragment = diagnosingFragment;
        }

        //原点击逻辑，由SingleClick切面调用
        static final void openDetail(OpenDetailOnItemClick listener, View view, SysConsultationEntity sysConsultationEntity, int position, JoinPoint joinPoint) {
            // Opens EDiagnosisDetailFragment, passing the clicked item's consultationId under the
            // consultationId argument name.
            listener.fragment.createPageWithArg(EDiagnosisDetailFragment.class, "consultationId", sysConsultationEntity.getConsultationId());
        }

        @Override
        @SingleClick
        public void onItemClick(View view, SysConsultationEntity sysConsultationEntity, int position) {
            try {
                // Packs this call's arguments into a join point for the aspect, boxing position to
                // an Integer.
                JoinPoint joinPoint = Factory.makeJP(onItemClickPart, this, this, new Object[]{view, sysConsultationEntity, Conversions.intObject(position)});
                SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
                // The closure's array order (listener, view, item, position, join point) must
                // match the indexes that AjcClosure1.run unpacks.
                ProceedingJoinPoint proceedingJoinPoint = new DiagnosingFragment$OpenDetailOnItemClick$AjcClosure1(new Object[]{this, view, sysConsultationEntity, Conversions.intObject(position), joinPoint}).linkClosureAndJoinPoint(69648);
                Annotation annotation = singleClickAnnotation;
                // On the first click only, fetch the annotation by reflection and store it in the
                // static field.
                if (annotation == null) {
                    annotation = OpenDetailOnItemClick.class.getDeclaredMethod("onItemClick", new Class[]{View.class, SysConsultationEntity.class, Integer.TYPE}).getAnnotation(SingleClick.class);
                    singleClickAnnotation = annotation;
                }
                // The aspect receives the closure and the annotation's settings. The detail page
                // opens only if the aspect proceeds the join point, because openDetail is reached
                // only through the closure.
                aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                // Any Throwable from the aspect, checked or not, leaves onItemClick as it was
                // thrown, without wrapping.
                throw rethrow(throwable);
            }
        }

        //原样抛出受检异常
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original Throwable is thrown while
            // callers do not have to declare or catch a checked type.
            throw (T) thrown;
        }
    }

    /**
     * Reloads the list from page 1 and ends the refresh on the layout it was given.
     */
    static class RefreshRunnable implements Runnable {
        final DiagnosingFragment fragment;
        final RefreshLayout refreshLayout;

        RefreshRunnable(DiagnosingFragment diagnosingFragment, RefreshLayout layout) {
            this.fragment = diagnosingFragment;
            this.refreshLayout = layout;
        }

        @Override
        public void run() {
            // Reset before the map is built, so a refresh always asks for the first page.
            this.fragment.pageNum = 1;
            final Map<String, Object> hashMap = new HashMap<>();
            // Without a token no request is sent; the empty view shows and the refresh ends at
            // once.
            if (TokenUtils.hasToken()) {
                // status mirrors caseStatus, and pageNum goes in as a boxed Integer. For
                // caseStatus 1 the map holds userId, pageNum 1 and status 1.
                switch (this.fragment.caseStatus) {
                    case 0:
                        hashMap.put("userId", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                        hashMap.put("pageNum", this.fragment.pageNum);
                        hashMap.put("status", 0);
                        break;
                    case 1:
                        hashMap.put("userId", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                        hashMap.put("pageNum", this.fragment.pageNum);
                        hashMap.put("status", 1);
                        break;
                }
                // The request runs on an IO thread, and both callbacks run on the main thread,
                // where the views may be touched.
                YchzHttpWrapper.getSysConsultationList(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SysConsultationEntity>>() {
                    public void accept(List<SysConsultationEntity> list) throws Exception {
                        RefreshRunnable.this.onRefreshSuccess(RefreshRunnable.this.refreshLayout, list);
                    }
                }, (OnError) errorInfo -> onRefreshError(refreshLayout, errorInfo));
                // Returns here so the no-token path below is skipped; one of the callbacks ends
                // the refresh.
                return;
            }
            this.fragment.multipleStatusView.showEmpty();
            this.refreshLayout.finishRefresh();
        }

        private void onRefreshSuccess(RefreshLayout refreshLayout, List<SysConsultationEntity> list) throws Exception {
            // Picks the empty or content view from the result. The adapter still receives the list
            // either way, before the refresh indicator stops.
            if (ListUtils.isEmpty(list)) {
                this.fragment.multipleStatusView.showEmpty();
            } else {
                this.fragment.multipleStatusView.showContent();
            }
            this.fragment.adapter.refresh(list);
            refreshLayout.finishRefresh();
        }

        /**
         * pageNum is left at 1, since every refresh starts from the first page.
         */
        private void onRefreshError(RefreshLayout refreshLayout, ErrorInfo errorInfo) {
            refreshLayout.finishRefresh();
            this.fragment.multipleStatusView.showError();
        }
    }

    /**
     * Requests the page after pageNum and appends its items to the adapter.
     */
    static class LoadMoreRunnable implements Runnable {
        final DiagnosingFragment fragment;
        final RefreshLayout refreshLayout;

        LoadMoreRunnable(DiagnosingFragment diagnosingFragment, RefreshLayout layout) {
            this.fragment = diagnosingFragment;
            this.refreshLayout = layout;
        }

        @Override
        public void run() {
            // Raised before the map is built so the request carries the new page; for example,
            // after a refresh it goes from 1 to 2.
            this.fragment.pageNum++;
            final Map<String, Object> hashMap = new HashMap<>();
            if (TokenUtils.hasToken()) {
                switch (this.fragment.caseStatus) {
                    case 0:
                        hashMap.put("userId", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                        hashMap.put("pageNum", this.fragment.pageNum);
                        hashMap.put("status", 0);
                        break;
                    case 1:
                        hashMap.put("userId", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                        hashMap.put("pageNum", this.fragment.pageNum);
                        hashMap.put("status", 1);
                        break;
                }
                YchzHttpWrapper.getSysConsultationList(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SysConsultationEntity>>() {
                    public void accept(List<SysConsultationEntity> list) throws Exception {
                        LoadMoreRunnable.this.onLoadMoreSuccess(LoadMoreRunnable.this.refreshLayout, list);
                    }
                }, (OnError) errorInfo -> onLoadMoreError(refreshLayout, errorInfo));
                return;
            }
            // No token: show the empty view and end load-more without sending a request.
            this.fragment.multipleStatusView.showEmpty();
            this.refreshLayout.finishLoadMore();
        }

        private void onLoadMoreSuccess(RefreshLayout refreshLayout, List<SysConsultationEntity> list) throws Exception {
            // An empty page marks the end of the data and leaves the adapter, the status view and
            // pageNum unchanged.
            if (ListUtils.isEmpty(list)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            this.fragment.multipleStatusView.showContent();
            this.fragment.adapter.loadMore(list);
            refreshLayout.finishLoadMore();
        }

        private void onLoadMoreError(RefreshLayout refreshLayout, ErrorInfo errorInfo) {
            // Undoes the increment so the next load-more asks for the same page again; for
            // example, a failed page 3 leaves pageNum at 2.
            this.fragment.pageNum--;
            refreshLayout.finishLoadMore();
            this.fragment.multipleStatusView.showError();
        }
    }
}
