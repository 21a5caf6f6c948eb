/*
 * Lists breeds for self-diagnosis as fish-type headers followed by their fish, taken from the
 * first root of the server's breed tree. The adapter holds mixed rows, a String for a header and a
 * Fish for a fish, and bindData and onItemClick tell them apart by type. Loading shows the loading
 * state first and starts from initView and again from the retry button. Tapping a fish opens the
 * diagnosis process page with its ids and name.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.SysBreed;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自助诊断: the breed tree (as the breed picker reads it); a fish starts its self-diagnosis
 * questions.
 */
@Page(name = "自助诊断")
public class SelfDiagnosisFragment extends BaseFragment {
    private MultipleStatusView multipleStatusView;
    /** A group name (String) or a fish (SysBreed...Fish) per row. */
    private final BaseRecyclerAdapter<Object> adapter = new BaseRecyclerAdapter<Object>() {
        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.article_search_result_item;
        }

        @Override
        protected void bindData(@NonNull RecyclerViewHolder holder, int position, Object item) {
            TextView title = holder.findView(R.id.article_title_tv);
            // Any String counts as a header and everything else is cast to Fish, so only these two
            // types may go into the rows.
            boolean header = item instanceof String;
            title.setText(header ? (String) item : ((SysBreed.WaterType.FishType.Fish) item).getLabel());
            title.setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_disease_result;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        multipleStatusView = findViewById(R.id.multipleStatusView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Retry calls loadBreeds directly; loadBreeds itself switches to the loading state.
        multipleStatusView.setOnRetryClickListener(v -> loadBreeds());
        adapter.setOnItemClickListener(this::onItemClick);
        loadBreeds();
    }

    private void loadBreeds() {
        multipleStatusView.showLoading();
        YchzHttpWrapper.getSysBreedlist()
                .as(RxLife.asOnMain(this))
                .subscribe(this::showBreeds, (OnError) this::showError);
    }

    private void showBreeds(List<SysBreed> roots) {
        List<Object> rows = new ArrayList<>();
        // Only the first root is read; any further roots are ignored.
        if (!ListUtils.isEmpty(roots) && !ListUtils.isEmpty(roots.get(0).getChildren())) {
            // Water types get no row of their own, and a water type without fish types is skipped.
            for (SysBreed.WaterType waterType : roots.get(0).getChildren()) {
                if (ListUtils.isEmpty(waterType.getChildren())) {
                    continue;
                }
                // Example: fish type X with fish x1 and x2, and fish type Y with none, give the
                // rows X, x1, x2, Y; a fish type without fish still shows its header.
                for (SysBreed.WaterType.FishType fishType : waterType.getChildren()) {
                    rows.add(fishType.getLabel());
                    if (!ListUtils.isEmpty(fishType.getChildren())) {
                        rows.addAll(fishType.getChildren());
                    }
                }
            }
        }
        // Empty when there is no root, no water type or no fish type.
        if (rows.isEmpty()) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
            adapter.refresh(rows);
        }
    }

    private void showError(ErrorInfo errorInfo) {
        multipleStatusView.showError();
        XToastUtils.error(errorInfo.getMsg());
    }

    private void onItemClick(View view, Object item, int position) {
        // Header strings are ignored.
        if (item instanceof SysBreed.WaterType.FishType.Fish) {
            SysBreed.WaterType.FishType.Fish fish = (SysBreed.WaterType.FishType.Fish) item;
            Bundle bundle = new Bundle();
            bundle.putInt("FishId", fish.getId());
            // The fish's parent id is sent as KindId.
            bundle.putInt("KindId", fish.getParentId());
            bundle.putString("fishName", fish.getLabel());
            openPage(ProcessDiseaseFragment.class, bundle);
        }
    }
}
