/*
 * Shows one sale listing, identified by the "csDetailsId" argument, as a vlayout list with a top
 * section and a content section, plus a consult button that dials the listing's phone number.
 * initViews builds the toolbar, the views and the adapters first, while detailBean is still null.
 * loadDetails then fetches the listing, and on success bindDetails stores it and pushes it into
 * the title and the adapters. A custom VirtualLayoutManager reports the scroll offset from
 * recorded child heights.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzcsDetailCententAdapter;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzcsDetailCententAdapter2;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzcsDetailCententAdapter3;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzcsDetailCententAdapter4;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzcsDetailTopAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.seedingSelection.SeedHttpWrapper;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 苗子出售详情子界面
 */
@Page(name = "苗种出售详情页")
public class SeedMzcsDetailsFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * kfLayout and scLayout are hidden in findViews and not shown again here.
     */
    private LinearLayout kfLayout;
    private LinearLayout scLayout;
    private AppCompatButton consultButton;

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private SeedMzcsDetailTopAdapter topAdapter;
    /**
     * Only the adapter chosen by createContentAdapter's argument is created; initDataView passes
     * 0, so contentAdapter2 to contentAdapter4 stay null.
     */
    private SeedMzcsDetailCententAdapter contentAdapter;
    private SeedMzcsDetailCententAdapter2 contentAdapter2;
    private SeedMzcsDetailCententAdapter3 contentAdapter3;
    private SeedMzcsDetailCententAdapter4 contentAdapter4;
    /**
     * Null until loadDetails succeeds; callPhone and bindDetails depend on it.
     */
    private SeedMzcsListBean detailBean;

    private String tag = this.getClass().getSimpleName();
    /**
     * Stays empty when the fragment has no arguments, and the details request is still sent with
     * it.
     */
    private String detailsId = "";
    /**
     * List order is display order in the DelegateAdapter: top section first, then content.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private List<SeedMzcsListBean> relatedList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.seed_mzcs_details_frament;
    }

    @Override
    protected void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString yields null when the key is absent, so detailsId can be null here.
            detailsId = bundle.getString("csDetailsId");
        } else {
            detailsId = "";
        }
        super.initArgs();
    }

    @Override
    protected void initViews() {
        initToolbar();
        findViews();
        initDataView();
    }

    private void initToolbar() {
        StatusBarUtils.translucent(getActivity());
        //修改toolbar的背景
        mTitleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        // 设置返回键
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                popToBack();
            }
        });
        mTitleBar.setFocusable(false);
    }

    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        kfLayout = (LinearLayout) findViewById(R.id.kf_layout);
        scLayout = (LinearLayout) findViewById(R.id.sc_layout);
        consultButton = (AppCompatButton) findViewById(R.id.btn_consult);

        kfLayout.setVisibility(View.GONE);
        scLayout.setVisibility(View.GONE);
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone();
            }
        });
    }

    /**
     * ACTION_VIEW with a tel: URI opens the dialer with the number filled in, without placing the
     * call.
     */
    private void callPhone() {
        // 详情尚未加载时没有电话号码
        if (detailBean == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("tel:" + detailBean.getPhoneNum()));
        getActivity().startActivity(intent);
    }


    private void initDataView() {
        Log.e(tag, "initDataView: " + detailsId);

        layoutManager = new VirtualLayoutManager(getContext()) {
            // Heights in pixels, keyed by child index among the views present at the last layout
            // pass.
            private Map<Integer, Integer> heights = new HashMap<>();

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                int itemCout = getChildCount();
                for (int i = 0; i < itemCout; i++) {
                    final View child = getChildAt(i);
                    heights.put(i, child.getHeight());
                }
            }

            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                if (getChildCount() == 0) {
                    return 0;
                }
                try {
                    final int firstChildPos = findFirstVisibleItemPosition();
                    final View firstChildView = findViewByPosition(firstChildPos);
                    int offset = -(int) firstChildView.getY();
                    for (int i = 0; i < firstChildPos; i++) {
                        // A height never recorded counts as 0.
                        offset += heights.get(i) == null ? 0 : heights.get(i);
                    }
                    return offset;
                } catch (Exception e) {
                    return 0;
                }

            }
        };


        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool holds up to 20 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(layoutManager);

        // Both adapters are built while detailBean is still null; bindDetails fills them in once
        // the request returns.
        adapters.add(createTopAdapter());
        adapters.add(createContentAdapter(0));

        //设置适配器
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);
        loadDetails();

    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread; ERROR_ID does nothing,
     * so on failure detailBean stays null and the consult button has no effect.
     */
    private void loadDetails() {
        SeedHttpWrapper
                .getMzcsDetails(detailsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        SeedMzcsListBean bean = (SeedMzcsListBean) o;
                        handleDetails(bean);
                    }

                    @Override
                    public void ERROR_ID(String mistake) {

                    }

                    public void handleDetails(SeedMzcsListBean bean) {
                        Log.e(tag, "SUCCESS: " + bean.toString());
                        detailBean = bean;
                        bindDetails(bean);
                    }
                });
    }

    private void bindDetails(SeedMzcsListBean bean) {
        // The title shows the listing's product name once details arrive.
        mTitleBar.setTitle(bean.getProduct());
        // topAdapter and contentAdapter were created in initDataView before loadDetails started,
        // so they exist by the time this runs.
        topAdapter.setListBean(bean);
        contentAdapter.setDetail(bean);
        // contentAdapter4 只在 createContentAdapter(3) 时创建
        if (contentAdapter4 != null) {
            contentAdapter4.setListBean(bean);
        }
    }

    private DelegateAdapter.Adapter createTopAdapter() {
        topAdapter =
                new SeedMzcsDetailTopAdapter(
                        getContext(),
                        new LinearLayoutHelper(),
                        detailBean);
        return topAdapter;
    }


    /**
     * The argument selects the section: 0 builds the detail content, 1 and 2 start with empty
     * lists, and any other value builds contentAdapter4. Each branch stores the adapter in its
     * field before returning it.
     */
    private DelegateAdapter.Adapter createContentAdapter(int position) {
        if (position == 0) {
            contentAdapter = new SeedMzcsDetailCententAdapter(
                    getContext(),
                    new LinearLayoutHelper(),
                    detailBean

            );
            return contentAdapter;

        } else if (position == 1) {
            contentAdapter2 = new SeedMzcsDetailCententAdapter2(
                    getContext(),
                    new LinearLayoutHelper(),
                    new ArrayList<>()

            );
            return contentAdapter2;

        } else if (position == 2) {
            contentAdapter3 = new SeedMzcsDetailCententAdapter3(
                    getContext(),
                    new LinearLayoutHelper(),
                    new ArrayList<>()

            );
            return contentAdapter3;

        } else {
            contentAdapter4 =
                    new SeedMzcsDetailCententAdapter4(
                            getContext(),
                            new LinearLayoutHelper(),
                            detailBean);
            return contentAdapter4;
        }


    }


}
