/*
 * Shows the percentage results for a comma-joined set of selected symptom ids and lets the user
 * open the detail page of one result. readArguments stores the ids, and initView builds the list
 * and starts the request. The response switches the MultipleStatusView between loading, empty,
 * content and error states. Tapping retry repeats the same request, and tapping a row opens
 * IllnessDetailFragment with that row's illness id.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.DiseaseResultListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.ZdPercentEntity;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.List;

/**
 * 自诊百分比
 */
@Page(name = "诊断结果")
public class DiseaseResultFragment extends BaseFragment {

    RecyclerView mRecyclerView;

    MultipleStatusView multipleStatusView;

    DiseaseResultListAdapter adapter;
    /**
     * Comma-separated option ids, as built by ProcessDiseaseFragment with String.join; the field
     * stays null when no arguments were given and is passed as is to the request.
     */
    private String ids;


    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            ids= bundle.getString("IDS");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_disease_result;
    }

    @Override
    protected void initView() {
        //设置Toolbar透明
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DiseaseResultListAdapter(true);
        mRecyclerView.setAdapter(adapter);
        //数据填充
        returnSelection();
    }

    /*
        获取自诊百分比数据
     */
    private void returnSelection() {
        multipleStatusView.showLoading();
        // Loading is shown first; RxLife ties the call to this fragment's lifecycle and delivers
        // results on the main thread, where the status view is updated.
        YchzHttpWrapper.getZdPercent(ids)
                .as(RxLife.asOnMain(this))
                .subscribe(this::showResult,(OnError) this::showError );
    }

    private void showResult(List<ZdPercentEntity> list) throws Exception {
        // An empty result shows the empty state and leaves the adapter untouched; otherwise the
        // content is shown and the rows are handed to adapter.refresh.
        if(ListUtils.isEmpty(list)){
            multipleStatusView.showEmpty();
        }else {
            multipleStatusView.showContent();
            adapter.refresh(list);
        }
    }

    private void showError(ErrorInfo er){
        multipleStatusView.showError();
    }

    @Override
    protected void bindListeners() {
        // The retry button reruns returnSelection with the same ids.
        multipleStatusView.setOnRetryClickListener(this::onBackClick);
        // The adapter is created in initView, so this registration must run after initView or
        // adapter is still null.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onBackClick(View view){
        returnSelection();
    }

    private void onItemClick(View view, ZdPercentEntity diseaseEntity, int position){
        // The illness id is passed under the key ILLNESS_Id, which IllnessDetailFragment reads
        // with getInt.
        createPageWithDefaultFlag(IllnessDetailFragment.class,"ILLNESS_Id",diseaseEntity.getIllnessId());
    }

    @Override
    public void onDestroyView() {
        adapter.releaseBroccoli();
        super.onDestroyView();
    }
}
