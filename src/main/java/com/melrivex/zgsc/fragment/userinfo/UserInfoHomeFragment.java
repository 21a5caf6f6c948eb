/*
 * Shows the "my home page" screen as a RecyclerView driven by a vlayout DelegateAdapter holding
 * one UserHomePageAdapter section, set up with the same layout manager and recycled-view pool as
 * the personal page. The other overrides only add a log line to the base lifecycle behavior.
 */
package com.melrivex.zgsc.fragment.userinfo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.userinfo.UserHomePageAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Page(name = "我的主页")
public class UserInfoHomeFragment extends BaseFragment {

    /**
     * Assigned by UserInfoHomeFragment_ViewBinding's constructor, so it must be bound before
     * initViews() uses it.
     */
    RecyclerView recyclerView;

    /**
     * getClass() gives the runtime class, so a subclass would log under its own name.
     */
    private String tag = getClass().getSimpleName();
    private VirtualLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_home_layout;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        layoutManager = new VirtualLayoutManager(getContext());
        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Up to 20 recycled views are kept for view type 0 only.
        recycledViewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(recycledViewPool);

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // A raw, empty list is passed to the adapter, so the section starts with no items.
        ArrayList items = new ArrayList<>();
        UserHomePageAdapter homePageAdapter = new UserHomePageAdapter(getContext(), layoutHelper, items);
        adapters.add(homePageAdapter);

        delegateAdapter.setAdapters(adapters);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(tag, "onResume: ");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(tag, "onHiddenChanged: " + hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(tag, "onViewCreated: ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate: ");
    }
}
