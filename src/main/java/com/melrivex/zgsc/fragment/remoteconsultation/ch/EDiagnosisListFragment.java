/*
 * Shows one paged list of consultations for the current user, filtered by a status of 0 or 1 that
 * is passed through newInstance and read back into caseStatus by XRouter injection. The parent
 * room fragment owns the refresh layout and calls refreshData or loadMoreData on whichever list is
 * visible. Each of these waits 500 ms, builds the request parameters, fetches on the io scheduler
 * and updates the adapter and status view on the main thread. The two paths share pageNum. An item
 * click passes through a single-click aspect before it opens the detail page with that item's
 * consultation id.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.ExpDiagnosisListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.TokenUtils;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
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

public class EDiagnosisListFragment extends BaseFragment {

    /**
     * @param caseStatus 案例状态(0待处理,1已处理)
     */

    public static EDiagnosisListFragment newInstance(int caseStatus) {
        // The status travels in the arguments rather than a constructor parameter, and initRouter
        // reads it back under the same key.
        Bundle args = new Bundle();
        args.putInt(KEY_CASE_STATUS, caseStatus);
        EDiagnosisListFragment fragment = new EDiagnosisListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String KEY_CASE_STATUS = "key_case_status";

    /**
     * 案例状态(0待处理,1已处理)
     */
    @AutoWired()
    int caseStatus;

    /**
     * These views are assigned by EDiagnosisListFragment_ViewBinding and set back to null by its
     * unbind.
     */
    RecyclerView mRecyclerView;
    MultipleStatusView multipleStatusView;

    /**
     * The page counter is 1-based. refreshData resets it to 1, loadMoreData increments it before
     * each request, and a failed load-more decrements it again.
     */
    int pageNum = 1;

    ExpDiagnosisListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exp_diagnosis_list;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initRouter() {
        // caseStatus is filled in here, so this must run before any refresh, since caseStatus
        // selects the status parameter that is sent.
        XRouter.getInstance().inject(this);
    }

    @Override
    protected void initViews() {
        // The list gets a 10 dp divider in whitesmoke between items.
        WidgetUtils.initRecyclerView(mRecyclerView, DensityUtils.dp2px(10f), ResUtils.getColor(R.color.whitesmoke));
        adapter = new ExpDiagnosisListAdapter(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // The listener holds this fragment explicitly so that the static handler can open the
        // detail page from it.
        adapter.setOnItemClickListener(new OpenDetailOnItemClick(this));

    }

    public void refreshData(RefreshLayout layout) {
        // The work is posted with a 500 ms delay on the layout's view, so it runs on the main
        // thread where it can touch views directly.
        layout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNum = 1;
                Map<String, Object> params = new HashMap<>();
                // Without a token no request is sent. layout.finishRefresh() is still called, as on the
                // success and error paths.
                if (!TokenUtils.hasToken()) {
                    multipleStatusView.showEmpty();
                    layout.finishRefresh();
                } else {
                    // Only 0 and 1 fill in parameters. For example, caseStatus 2 leaves params
                    // empty and the request is still sent.
                    switch (caseStatus) {
                        case 0://0待处理
                            // The user id is read from shared preferences under "pref_userid".
                            params.put("speciauserId", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                            params.put("pageNum", pageNum);
                            params.put("status", 0);
                            break;
                        case 1://1已处理

                            params.put("speciauserId", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                            params.put("pageNum", pageNum);
                            params.put("status", 1);
                            break;
                    }
                    // The fetch runs on the io scheduler and the results are observed on the main
                    // thread, so both callbacks may update the status view and the adapter.
                    YchzHttpWrapper.getSysConsultationList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                        if (ListUtils.isEmpty(list))
                            multipleStatusView.showEmpty();
                        else
                            multipleStatusView.showContent();
                        // The adapter is refreshed with whatever list arrived, including an empty
                        // one, before the refresh animation is finished.
                        adapter.refresh(list);
                        adapter.notifyDataSetChanged();
                        layout.finishRefresh();
                    }, errorInfo -> {
                        // On error the refresh is ended and the error state is shown, while the
                        // adapter keeps its previous rows.
                        layout.finishRefresh();
                        multipleStatusView.showError();
                    });
                }
            }
        }, 500);
    }

    public void loadMoreData(RefreshLayout layout) {
        layout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The counter is incremented before the request, so after a refresh that left it
                // at 1 this call asks for page 2.
                pageNum++;
                Map<String, Object> params = new HashMap<>();
                if (!TokenUtils.hasToken()) {
                    multipleStatusView.showEmpty();
                    layout.finishLoadMore();
                } else {
                    switch (caseStatus) {
                        case 0://0待处理
                            params.put("speciauserId", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                            params.put("pageNum", pageNum);
                            params.put("status", 0);
                            break;
                        case 1://1已处理
                            params.put("speciauserId", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                            params.put("pageNum", pageNum);
                            params.put("status", 1);
                            break;
                    }
                    YchzHttpWrapper.getSysConsultationList(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(list -> {
                                // An empty page calls layout.finishLoadMoreWithNoMoreData() and leaves the adapter unchanged.
                                if (ListUtils.isEmpty(list))
                                    layout.finishLoadMoreWithNoMoreData();
                                else {
                                    multipleStatusView.showContent();
                                    // loadMore adds the new page to the rows already in the
                                    // adapter.
                                    adapter.loadMore(list);
                                    layout.finishLoadMore();
                                }
                            }, error -> {
                                // The counter is rolled back so the same page is asked for again.
                                // For example, if page 3 fails the counter returns to 2, and the
                                // next load-more requests page 3 again.
                                pageNum--;
                                layout.finishLoadMore();
                                multipleStatusView.showError();
                            });
                }
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        // The adapter's resources are released while the view still exists, before the base class
        // tears the view down.
        adapter.releaseBroccoli();
        super.onDestroyView();
    }

    /**
     * A static nested listener whose item clicks pass through SingleClickAspectJ before
     * handleItemClick runs.
     */
    static class OpenDetailOnItemClick implements RecyclerViewHolder.OnItemClickListener<SysConsultationEntity> {
        private static JoinPoint.StaticPart staticPart = null;
        static {
            initFactory();
        }
        /**
         * The static part describing onItemClick's signature is built once in the static
         * initializer and shared by every join point made for this method.
         */
        private static void initFactory() {
            Factory factory = new Factory("EDiagnosisListFragment.java", OpenDetailOnItemClick.class);
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.melrivex.zgsc.fragment.remoteconsultation.ch.EDiagnosisListFragment$OpenDetailOnItemClick", "android.view.View:com.melrivex.zgsc.bean.SysConsultationEntity:int", "itemView:item:position", "", "void"), 95);
        }
        final EDiagnosisListFragment fragment;
        OpenDetailOnItemClick(EDiagnosisListFragment fragment) {
            this.fragment = fragment;
        }

        @SingleClick
        @Override
        public void onItemClick(View itemView, SysConsultationEntity item, int position) {
            try {
                // Each click gets a join point that records this listener and its arguments, with
                // position boxed.
                JoinPoint point = Factory.makeJP(staticPart, this, this, new Object[]{itemView, item, Conversions.intObject(position)});
                SingleClickAspectJ singleClickAspectJ = SingleClickAspectJ.aspectOf();
                // EDiagnosisListFragment$OpenDetailOnItemClick$AjcClosure1.run reads this array by index, so the two must
                // stay in step.
                Object[] state = new Object[]{this, itemView, item, Conversions.intObject(position), point};
                // The state array is passed to the closure, which runs handleItemClick only if the
                // aspect proceeds.
                AroundClosure linkClosure = new EDiagnosisListFragment$OpenDetailOnItemClick$AjcClosure1(state);
                ProceedingJoinPoint proceedingPoint = linkClosure.linkClosureAndJoinPoint(69648);
                Annotation annotation = OpenDetailOnItemClick.annotation;
                // The SingleClick annotation is looked up once by reflection and then cached in
                // the static field for later clicks.
                if (annotation == null) {
                    annotation = OpenDetailOnItemClick.class.getDeclaredMethod("onItemClick", new Class[]{View.class, SysConsultationEntity.class, Integer.TYPE}).getAnnotation(SingleClick.class);
                    OpenDetailOnItemClick.annotation = annotation;
                }
                // The aspect decides whether this click goes on to the handler.
                singleClickAspectJ.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
            } catch (Throwable thrown) {
                // Any throwable is passed through sneakyThrow, so checked exceptions propagate
                // without being declared or wrapped.
                throw sneakyThrow(thrown);
            }
        }

        static final void handleItemClick(OpenDetailOnItemClick listener, View itemView, SysConsultationEntity item, int position, JoinPoint joinPoint) {
            // Opens EDiagnosisDetailFragment with the item's consultation id as the
            // "consultationId" argument, so item must be non-null.
            listener.fragment.createPageWithArg(EDiagnosisDetailFragment.class, "consultationId", item.getConsultationId());
        }

        // Rethrows any throwable unchanged, without wrapping checked exceptions
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
        /**
         * This field caches the SingleClick annotation of onItemClick and is null until the first
         * click.
         */
        private static Annotation annotation;
    }
}
