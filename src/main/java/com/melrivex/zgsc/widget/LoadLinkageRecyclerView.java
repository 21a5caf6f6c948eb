/*
 * Shows a left list of primary labels beside a right list of grouped secondary items, both
 * inflated from one layout in every constructor. setData builds both adapters, then fills the left
 * list from each child's label and the right list from the grouped items. The adapters stay null
 * until setData runs, so setGridMode, setDefaultOnItemBindListener and the adapter getters need it
 * first. The right list's layout manager follows the adapter's header flag: a grid with full-width
 * headers when headers are shown, a plain vertical list otherwise.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.kunminx.linkage.defaults.DefaultLinkageSecondaryAdapterConfig;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.fragment.expands.linkage.custom.CustomLinkagePrimaryAdapter;
import com.melrivex.zgsc.fragment.expands.linkage.custom.CustomLinkagePrimaryViewHolder;
import com.melrivex.zgsc.fragment.expands.linkage.custom.CustomLinkageSecondaryAdapter;
import com.melrivex.zgsc.fragment.expands.linkage.custom.DefaultLinkagePrimaryAdapterConfig;
import com.melrivex.zgsc.fragment.expands.linkage.custom.ICustomLinkagePrimaryAdapterConfig;
import com.melrivex.zgsc.rxhttp.entity.DiseaseInfo;
import com.melrivex.zgsc.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two linked lists: primary labels on the left and grouped secondary items on the right. Every
 * constructor inflates the layout.
 */
public class LoadLinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends RelativeLayout {

    private RecyclerView primaryRecyclerView, secondaryRecyclerView;

    private CustomLinkagePrimaryAdapter primaryAdapter;

    private CustomLinkageSecondaryAdapter secondaryAdapter;

    private LinearLayoutManager secondaryLayoutManager;

    private LinearLayoutManager primaryLayoutManager;


    private Context context;

    private List<DiseaseInfo.Children> children;

    private List<BaseGroupedItem<T>> items;

    private List<String> primaryLabels;

    private LinearLayout linkageLayout;

    /**
     * getHeaderPositions hands out this same list object, not a copy, so callers' changes reach
     * it.
     */
    private List<Integer> headerPositions = new ArrayList<>();

    public LoadLinkageRecyclerView(Context context) {
        super(context);
        initView(context, null);
    }

    public LoadLinkageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LoadLinkageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    /**
     * Inflating with this view as parent attaches the layout, so rootView is this view and the
     * lookups search its new children.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {

        this.context = context;

        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_linkage_view_load, this);

        primaryRecyclerView = rootView.findViewById(R.id.rv_primary);

        secondaryRecyclerView = rootView.findViewById(R.id.rv_secondary);

        linkageLayout = rootView.findViewById(R.id.linkage_layout);

    }

    /**
     * Rebuilds the right list's layout manager from the adapter's current header flag, so
     * secondaryAdapter must already exist.
     */
    private void updateSecondaryLayoutManager() {
        if (secondaryAdapter.isHeaderShown()) {
            secondaryLayoutManager = new GridLayoutManager(context, secondaryAdapter.getConfig().getSpanCountOfGridMode());
            ((GridLayoutManager) secondaryLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span sizes follow the adapter's current groups: with a span count of 3, a
                    // header at position 0 returns 3 and fills a row, while the items after it
                    // return 1 each and sit three to a row.
                    if (((BaseGroupedItem) secondaryAdapter.getGroups().get(position)).isHeader) {
                        return secondaryAdapter.getConfig().getSpanCountOfGridMode();
                    }
                    return 1;
                }
            });

        } else {
            secondaryLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        }
        secondaryRecyclerView.setLayoutManager(secondaryLayoutManager);
    }


    private void setupAdapters(ICustomLinkagePrimaryAdapterConfig primaryAdapterConfig, ILinkageSecondaryAdapterConfig
            secondaryAdapterConfig) {


        // primaryLabels still holds the previous setData call's labels, or null the first time;
        // setData passes the new labels through setItems right after.
        primaryAdapter = new CustomLinkagePrimaryAdapter(primaryLabels, primaryAdapterConfig, (holder, item) -> onPrimaryItemClick(holder, item));


        primaryLayoutManager = new LinearLayoutManager(context);
        primaryRecyclerView.setLayoutManager(primaryLayoutManager);
        primaryRecyclerView.setAdapter(primaryAdapter);


        // items likewise holds the previous call's groups until setData passes the new ones to
        // updateGroups.
        secondaryAdapter = new CustomLinkageSecondaryAdapter(items, secondaryAdapterConfig);

        // Must follow adapter creation, because the choice of layout manager reads the new
        // adapter's header flag.
        updateSecondaryLayoutManager();
        secondaryRecyclerView.setAdapter(secondaryAdapter);

    }

    private void onPrimaryItemClick(CustomLinkagePrimaryViewHolder holder, String item) {

        // Logged at error level on every click.
        Log.e("linkage", "getAdapterPosition:" + holder.getAdapterPosition());
        // A negative position (RecyclerView.NO_POSITION) means the holder no longer maps to an
        // adapter item, so the click is dropped; otherwise the click only moves the selection.
        if (holder.getAdapterPosition() < 0)
            return;
        primaryAdapter.setSelectedPosition(holder.getAdapterPosition());
    }


    public void setData(List<DiseaseInfo.Children> children, List<BaseGroupedItem<T>> items, ICustomLinkagePrimaryAdapterConfig primaryAdapterConfig,
                        ILinkageSecondaryAdapterConfig secondaryAdapterConfig) {

        // New adapters are created on every call, so adapter references taken earlier through the
        // getters no longer match the lists.
        setupAdapters(primaryAdapterConfig, secondaryAdapterConfig);

        this.children = children;
        List<String> labels = new ArrayList<>();
        // When ListUtils.isEmpty returns true for children, no labels are added and the primary list
        // gets an empty list.
        if (!ListUtils.isEmpty(this.children)) {
            // One row per child in list order; a null label is added as it is.
            for (DiseaseInfo.Children item : this.children) {
                labels.add(item.getLabel());
            }
        }
        primaryLabels = labels;
        //左侧一级列表对应的数据
        primaryAdapter.setItems(primaryLabels);

        this.items = items;
        //右侧的具体服务列表对应的数据
        if (!ListUtils.isEmpty(this.items)) {
            secondaryAdapter.updateGroups(this.items);
        } else {
            // An empty list, not null, is passed when ListUtils.isEmpty reports the groups as
            // empty, so the adapter always receives a list.
            secondaryAdapter.updateGroups(new ArrayList<>());
        }

    }

    /**
     * 在已提供默认的适配器的前提下，设置 item 绑定的监听器，让使用者来绑定一些个性化数据（如果您自己提供了适配器，则不需要调用此方法，
     * 因为事件监听已由您自己在适配器中处理）
     */
    public void setDefaultOnItemBindListener(DefaultLinkagePrimaryAdapterConfig.OnPrimaryItemClickListner onPrimaryItemClickListner,
                                             DefaultLinkagePrimaryAdapterConfig.OnPrimaryItemBindListener onPrimaryItemBindListener,
                                             DefaultLinkageSecondaryAdapterConfig.OnSecondaryItemBindListener onSecondaryItemBindListener, DefaultLinkageSecondaryAdapterConfig.OnSecondaryHeaderBindListener onSecondaryHeaderBindListener, DefaultLinkageSecondaryAdapterConfig.OnSecondaryFooterBindListener
                                                     onSecondaryFooterBindListener) {
        // Each non-null config must be a DefaultLinkagePrimaryAdapterConfig or
        // DefaultLinkageSecondaryAdapterConfig respectively, or the cast throws
        // ClassCastException; a null config skips its listeners.
        if (primaryAdapter.getConfig() != null) {
            ((DefaultLinkagePrimaryAdapterConfig) primaryAdapter.getConfig()).setListeners(onPrimaryItemBindListener, onPrimaryItemClickListner);
        }
        if (secondaryAdapter.getConfig() != null) {
            ((DefaultLinkageSecondaryAdapterConfig) secondaryAdapter.getConfig()).setItemBindListener(onSecondaryItemBindListener, onSecondaryHeaderBindListener, onSecondaryFooterBindListener);
        }
    }

    /**
     * 设置布局高度
     */
    public void setLayoutHeight(float height) {
        ViewGroup.LayoutParams lp = linkageLayout.getLayoutParams();
        // height is in dp and becomes pixels through dpToPx.
        lp.height = dpToPx(getContext(), height);
        linkageLayout.setLayoutParams(lp);
    }

    /**
     * 设置是否为网格模式
     */
    public void setGridMode(boolean isGridMode) {
        // Grid mode and header display share one flag: turning grid on shows headers, and
        // updateSecondaryLayoutManager then picks the grid manager from that flag.
        secondaryAdapter.setShowHeader(isGridMode);
        updateSecondaryLayoutManager();
        //切换为普通布局或网格布局后都需要刷新一下
        secondaryRecyclerView.requestLayout();
    }

    public CustomLinkagePrimaryAdapter getPrimaryAdapter() {
        return primaryAdapter;
    }

    public CustomLinkageSecondaryAdapter getSecondaryAdapter() {
        return secondaryAdapter;
    }

    public List<Integer> getHeaderPositions() {
        return headerPositions;
    }

    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values: 33 dp
        // at density 1.5 gives 49.5 + 0.5 = 50.
        return (int) (dp * scale + 0.5f);
    }


}
