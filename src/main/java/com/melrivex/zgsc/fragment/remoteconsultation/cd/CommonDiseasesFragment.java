/*
 * Shows the disease library as one flat list: bold group headers, each followed by its diseases.
 * The list reloads whenever the refresh layout refreshes. The first load comes from the automatic
 * refresh in initListeners, so the views found in initViews must already exist. Tapping a disease
 * fetches its description and opens the detail page with a rebuilt ItemInfo that carries the
 * fetched title and HTML; the search action opens the disease search page.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.cd;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.DiseaseContent;
import com.melrivex.zgsc.fragment.expands.linkage.custom.GroupedItem;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.entity.DiseaseInfo;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常见疾病: the disease library by group; a disease opens its description, the search action
 * the disease search.
 */
@Page(name = "常见疾病")
public class CommonDiseasesFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private MultipleStatusView multipleStatusView;
    /**
     * Header rows show the group name in bold and disease rows the disease title in normal weight,
     * both in the same search-result layout.
     */
    private final BaseRecyclerAdapter<GroupedItem> adapter = new BaseRecyclerAdapter<GroupedItem>() {
        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.article_search_result_item;
        }

        @Override
        protected void bindData(@NonNull RecyclerViewHolder holder, int position, GroupedItem item) {
            TextView title = holder.findView(R.id.article_title_tv);
            title.setText(item.isHeader ? item.header : item.info.getTitle());
            title.setTypeface(null, item.isHeader ? Typeface.BOLD : Typeface.NORMAL);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycler_view_refresh;
    }

    @Override
    protected void initViews() {
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.icon_action_query) {
            @Override
            public void performAction(View view) {
                openPage(SearchDiseaseFragment.class);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        multipleStatusView = findViewById(R.id.multipleStatusView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
        // Retry goes through autoRefresh, so it shows the same refresh indicator and runs the same
        // listener as the first load.
        multipleStatusView.setOnRetryClickListener(v -> refreshLayout.autoRefresh());
        refreshLayout.setOnRefreshListener(layout -> loadLabels());
        // Fires the refresh listener, which makes the first loadLabels call.
        refreshLayout.autoRefresh();
    }

    private void loadLabels() {
        // RxLife delivers the result on the main thread and ties the request to this fragment's
        // lifecycle.
        YchzHttpWrapper.getDiseaseinfoList()
                .as(RxLife.asOnMain(this))
                .subscribe(this::showLabels, (OnError) this::showError);
    }

    private void showLabels(List<DiseaseInfo> groups) {
        refreshLayout.finishRefresh();
        List<GroupedItem> items = new ArrayList<>();
        // Example: group A with diseases a1 and a2 and group B with none give the rows A, a1, a2,
        // B; a group without diseases still gets its header.
        for (DiseaseInfo group : groups) {
            items.add(new GroupedItem(true, group.getLabel()));
            if (!ListUtils.isEmpty(group.getChildren())) {
                for (DiseaseInfo.Children disease : group.getChildren()) {
                    // The content is left empty here; the description is only fetched when the
                    // disease is tapped.
                    items.add(new GroupedItem(new GroupedItem.ItemInfo(disease.getLabel(), group.getLabel(), "", disease.getId())));
                }
            }
        }
        // Empty only when the server returned no groups at all; in that case the adapter keeps its
        // previous rows behind the empty view.
        if (items.isEmpty()) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
            adapter.refresh(items);
        }
    }

    private void showError(ErrorInfo errorInfo) {
        refreshLayout.finishRefresh();
        multipleStatusView.showError();
        XToastUtils.error(errorInfo.getMsg());
    }

    private void onItemClick(View view, GroupedItem item, int position) {
        // Tapping a header row does nothing.
        if (item.isHeader) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("diseaseinfoId", item.info.getId());
        YchzHttpWrapper.getFishDiseaseinfoContent(params)
                .as(RxLife.asOnMain(this))
                .subscribe(contents -> openDetail(item.info, contents), (OnError) e -> XToastUtils.error(e.getMsg()));
    }

    private void openDetail(GroupedItem.ItemInfo disease, List<DiseaseContent> contents) {
        if (ListUtils.isEmpty(contents)) {
            XToastUtils.toast("暂无该疾病的介绍");
        } else {
            // Only the first content entry is used: its title and HTML replace the list title,
            // while the group and id come from the tapped row.
            openPage(DiseaseDetailFragment.class, "Disease", new GroupedItem.ItemInfo(contents.get(0).getTitle(),
                    disease.getGroup(), contents.get(0).getContent(), disease.getId()));
        }
    }
}
