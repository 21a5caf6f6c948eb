/*
 * Lets the user pick an expert from a paged list that can be narrowed by fish breed, and hands the
 * choice back to the calling page. Breed data is fetched once from initViews and flattened into
 * grouped header and item rows. Those rows fill a linkage picker inside the single drop-down tab.
 * Choosing a breed, pulling to refresh, the menu's all-click listener and load-more all send the
 * same expert query, and they differ only in how they set the shared pageNum and breedId fields.
 * initListeners ends with autoRefresh, so the first page loads with no breed set. Tapping an
 * expert returns its id and name as the fragment result and closes the page.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.ExpertSelectAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.ExpertEntity;
import com.melrivex.zgsc.bean.SysBreed;
import com.melrivex.zgsc.fragment.expands.linkage.custom.CustomLinkagePrimaryAdapterConfig;
import com.melrivex.zgsc.fragment.expands.linkage.custom.CustomLinkagePrimaryViewHolder;
import com.melrivex.zgsc.fragment.expands.linkage.image.BreedGroupedItem;
import com.melrivex.zgsc.fragment.expands.linkage.image.CustomLinkageImageSecondaryAdapterConfig;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.widget.CustomDropDownMenu;
import com.melrivex.zgsc.widget.CustomLinkageRecyclerView;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择专家
 */
@Page(name = "选择专家")
public class ExpertSelectFragment extends BaseFragment
        implements CustomLinkagePrimaryAdapterConfig.OnPrimaryItemClickListener, CustomLinkageImageSecondaryAdapterConfig.OnSecondaryItemClickListener<BreedGroupedItem.ItemInfo> {

    @BindView(R.id.ddm_content)
    CustomDropDownMenu mDropDownMenu;
    /**
     * Single tab title, paired with the one linkage layout that initViews adds to tabViews.
     */
    private String[] tabTitles = {"品种"};
    private List<View> tabViews = new ArrayList<>();
    private CustomLinkageRecyclerView linkageView;

    private RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultipleStatusView statusView;
    ExpertSelectAdapter adapter;

    /**
     * One-based page of the expert list currently shown; load-more raises it and the other paths
     * reset it to 1.
     */
    private int pageNum = 1;
    /**
     * Breed used to narrow the expert query; 0 means none, and any value at or below 0 is sent as
     * an empty string.
     */
    private int breedId = 0;
    /**
     * Flat list of header rows each followed by its fish rows, rebuilt on every breed load and
     * handed to the linkage view.
     */
    private List<BreedGroupedItem> breedItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_recommend;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));

        // The breed request starts before the layout is placed in the menu, so the linkage view is
        // filled asynchronously once the list arrives.
        final View layout = getLayoutInflater().inflate(R.layout.layout_linkage_tab, null);
        linkageView = layout.findViewById(R.id.linkage);
        loadBreedList();
        tabViews.add(layout);

        mDropDownMenu.setDropDownMenu(tabTitles, tabViews);

        // These views are looked up inside the drop-down menu's content view rather than the
        // fragment's own root.
        refreshLayout = (SmartRefreshLayout) mDropDownMenu.getContentView().findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) mDropDownMenu.getContentView().findViewById(R.id.recyclerView);
        statusView = (MultipleStatusView) mDropDownMenu.getContentView().findViewById(R.id.multipleStatusView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ExpertSelectAdapter(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void loadBreedList() {
        // The result arrives through RxLife.asOnMain, so the callback is tied to this fragment's
        // lifecycle and runs on the main thread; failures only show a toast.
        YchzHttpWrapper.getSysBreedlist()
                .as(RxLife.asOnMain(this))
                .subscribe(sysBreeds ->
                        buildBreedData(sysBreeds), (OnError) ExpertSelectFragment::showError);
    }

    /**
     * Static so it can serve as a method reference for OnError; it toasts the server-supplied
     * message.
     */
    private static void showError(ErrorInfo error) {
        XToastUtils.error(error.getMsg());
    }

    /**
     * Expects the first SysBreed's children to be water types, each holding fish-type categories
     * that hold fish. A null or empty response does nothing, so the linkage view is never filled.
     */
    private void buildBreedData(List<SysBreed> sysBreedList) throws Exception {
        if (!ListUtils.isEmpty(sysBreedList)) {
            List<SysBreed.WaterType> waterTypeList = sysBreedList.get(0).getChildren();
            for (SysBreed.WaterType waterType : waterTypeList) {
                List<SysBreed.WaterType.FishType> fishTypeList = waterType.getChildren();
                if (!ListUtils.isEmpty(fishTypeList)) {
                    for (int i = 0; i < fishTypeList.size(); i++) {
                        if (fishTypeList.get(i) != null) {
                            // Every category in every water type is flagged as a header, including
                            // those that are later merged away.
                            fishTypeList.get(i).setHeader(true);
                        }
                    }
                }
            }

            // Only the first water type's categories become picker groups; the others contribute
            // fish solely through the merge below.
            List<SysBreed.WaterType.FishType> fishTypeList = waterTypeList.get(0).getChildren();

            // 将其余水体类型中同名分类下的品种合并到第一个水体类型中
            if (waterTypeList.size() > 1) {
                for (int i = 1; i < waterTypeList.size(); i++) {

                    List<SysBreed.WaterType.FishType> fishTypes = waterTypeList.get(i).getChildren();

                    if (!ListUtils.isEmpty(fishTypes)) {
                        for (int j = 0; j < fishTypes.size(); j++) {
                            for (int k = 0; k < fishTypeList.size(); k++) {

                                // Worked example: if water type A has category "Carp" with [x] and
                                // type B has "Carp" with [y], A's Carp becomes [x, y]. A category
                                // in B with no same-label match in A is dropped. Both lists must
                                // be non-empty, so a category that is empty in A gains nothing.
                                if (fishTypes.get(j).getLabel().equals(fishTypeList.get(k).getLabel())) {
                                    if (!ListUtils.isEmpty(fishTypeList.get(k).getChildren())
                                            && !ListUtils.isEmpty(fishTypes.get(j).getChildren())) {
                                        fishTypeList.get(k).getChildren().addAll(fishTypes.get(j).getChildren());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Cleared so a repeated load does not append duplicate rows.
            breedItems.clear();

            for (SysBreed.WaterType.FishType header :
                    fishTypeList) {
                // Header row: the true flag marks it as a group title, and the label serves both
                // as its title and as its group name.
                breedItems.add(new BreedGroupedItem(
                        true,
                        header.getLabel(),
                        header.getId(),
                        header.getLabel()));
                if (!ListUtils.isEmpty(header.getChildren())) {
                    for (int i = 0; i < header.getChildren().size(); i++) {
                        SysBreed.WaterType.FishType.Fish fish = header.getChildren().get(i);
                        if (fish != null) {
                            // Item row, grouped under its header's label; the fish image URL is
                            // passed for both image arguments.
                            breedItems.add(new BreedGroupedItem(new BreedGroupedItem.ItemInfo(
                                    fish.getLabel(),
                                    header.getLabel(),
                                    fish.getId(),
                                    fish.getParentId(),
                                    fish.getImg(),
                                    fish.getImg())));
                        }
                    }
                }
            }

            // The picker is filled only after breedItems is fully rebuilt, with the call posted to
            // the UI thread.
            XUtil.runOnUiThread(this::initLinkageView);
        }
    }

    @Override
    public void onPrimaryItemClick(CustomLinkagePrimaryViewHolder holder, View clickedView, String title, int position) {

    }

    private void initLinkageView() {

        // Both adapter configs report clicks back to this fragment, so breed taps reach
        // onSecondaryItemClick.
        linkageView.setData(breedItems, new CustomLinkagePrimaryAdapterConfig(this),
                new CustomLinkageImageSecondaryAdapterConfig<BreedGroupedItem.ItemInfo>(this) {

                    @Override
                    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<BreedGroupedItem.ItemInfo> item) {
                        // The base binding runs first, and then Glide loads the item's image URL
                        // into the iv_img view.
                        super.onBindViewHolder(holder, item);
                        Glide.with(ExpertSelectFragment.this.getContext())
                                .load(item.info.getImgUrl())
                                .into((ImageView) holder.getView(R.id.iv_img));
                    }
                });

        // Shows the fish rows as a grid.
        linkageView.setGridMode(true);
    }

    @Override
    @SingleClick
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onSecondaryItemClick(LinkageSecondaryViewHolder holder, ViewGroup clickedView, BaseGroupedItem<BreedGroupedItem.ItemInfo> item) {
        // Starts a fresh first-page query for the tapped breed, replacing whatever list was shown.
        statusView.showLoading();
        pageNum = 1;
        breedId = item.info.getBreedId();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("postId", "2");
        paramMap.put("pageNum", pageNum);
        // For example, breedId 0 sends "" and breedId 12 sends 12.
        paramMap.put("spBreedsId", breedId <= 0 ? "" : breedId);
        requestExperts(paramMap, new Consumer<List<ExpertEntity>>() {
            @Override
            public void accept(List<ExpertEntity> expertList) throws Exception {
                handleExperts(expertList);
            }

            public void handleExperts(List<ExpertEntity> expertList) {
                if (!ListUtils.isEmpty(expertList)) {
                    statusView.showContent();
                    adapter.refresh(expertList);
                } else {
                    statusView.showEmpty();
                }
                // Stops the refresh indicator even when the request was started by a tap rather
                // than a pull.
                refreshLayout.finishRefresh();
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                statusView.showError();
                refreshLayout.finishRefresh();
            }
        });


        // The menu closes as soon as the request is sent, without waiting for the reply.
        mDropDownMenu.closeMenu();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void initListeners() {
        // Registers the expert tap, the menu's all-click, and the pull-to-refresh and load-more
        // handlers.
        adapter.setOnItemClickListener(this::onExpertItemClick);
        mDropDownMenu.setOnclickAllListener(this::onDropDownAllClick);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // pageNum is raised before the request and rolled back on error, so the next
                // load-more asks for the same page again.
                pageNum += 1;
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("postId", "2");
                paramMap.put("pageNum", pageNum);
                paramMap.put("spBreedsId", breedId <= 0 ? "" : breedId);
                requestExperts(paramMap, new Consumer<List<ExpertEntity>>() {
                    @Override
                    public void accept(List<ExpertEntity> expertList) throws Exception {
                        // An empty page keeps the raised pageNum and ends paging with no more
                        // data; only an error rolls the page back.
                        if (!ListUtils.isEmpty(expertList)) {
                            statusView.showContent();
                            adapter.loadMore(expertList);
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        // For example, a failed request for page 3 returns pageNum to 2.
                        pageNum -= 1;
                        statusView.showError();
                        refreshLayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull resets breedId as well, so refreshing always drops any chosen breed and
                // reloads page 1 unfiltered.
                pageNum = 1;
                breedId = 0;
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("postId", "2");
                paramMap.put("pageNum", pageNum);
                paramMap.put("spBreedsId", breedId <= 0 ? "" : breedId);
                requestExperts(paramMap, new Consumer<List<ExpertEntity>>() {
                    @Override
                    public void accept(List<ExpertEntity> expertList) throws Exception {
                        handleExperts(expertList);
                    }

                    public void handleExperts(List<ExpertEntity> expertList) {
                        if (!ListUtils.isEmpty(expertList)) {
                            statusView.showContent();
                            // refresh replaces the adapter's rows, whereas load-more appends them
                            // with loadMore.
                            adapter.refresh(expertList);
                        } else {
                            statusView.showEmpty();
                        }
                        refreshlayout.finishRefresh();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        statusView.showError();
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });
        // Triggers onRefresh above, which performs the initial unfiltered load; it must come after
        // the listener is set.
        refreshLayout.autoRefresh();
    }

    /**
     * Clears the breed and page, then lets onRefresh issue the unfiltered first-page request.
     */
    private void onDropDownAllClick(View view) {
        breedId = 0;
        pageNum = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Returns the expert's user id and nickname under the keys ExpertId and ExpertName with
     * RESULT_OK, then pops back.
     */
    private void onExpertItemClick(View view, ExpertEntity expertEntity, int position) {
        Intent intent = new Intent();
        intent.putExtra("ExpertId", expertEntity.getUserId());
        intent.putExtra("ExpertName", expertEntity.getNickName());
        setFragmentResult(Activity.RESULT_OK, intent);
        popToBack();
    }

    /**
     * Shared expert query for every path; callers supply the parameter map and decide how success
     * and failure update the list, status view and refresh layout.
     */
    private void requestExperts(Map<String, Object> paramMap, Consumer<List<ExpertEntity>> consumer, OnError onError) {
        YchzHttpWrapper.getAllUsrEnt(paramMap)
                .as(RxLife.asOnMain(this))
                .subscribe(consumer, onError);
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter's resources before the base class tears the view down.
        adapter.releaseBroccoli();
        super.onDestroyView();
    }
}
