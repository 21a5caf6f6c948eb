/*
 * A two-pane linked list: a primary RecyclerView lists group headers and a secondary RecyclerView
 * shows the rows of the selected group. setData takes one flat list in which header items separate
 * their groups, records the index of each header in headerPositions, fills the primary pane with
 * the header texts and shows the first group. Clicking a primary row uses headerPositions to cut
 * that header's rows out of the flat list and hand them to the secondary adapter. setData also
 * builds new adapters each time, so setDefaultOnItemBindListener, setGridMode and the adapter
 * getters act on the adapters from the latest setData call and need it to have run first.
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
import com.melrivex.zgsc.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomLinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends RelativeLayout {

    private Context context;
    private RecyclerView primaryRecycler;
    private RecyclerView secondaryRecycler;
    private LinearLayout linkageLayout;
    private CustomLinkagePrimaryAdapter primaryAdapter;
    private CustomLinkageSecondaryAdapter secondaryAdapter;
    private LinearLayoutManager secondaryLayoutManager;
    private List<String> headers;
    /**
     * The flat list from the last setData, headers and rows together; click handling slices it.
     */
    private List<BaseGroupedItem<T>> items;
    /**
     * Index in items of each header, in order; entry n belongs to primary row n, since the header
     * texts are collected in the same order. Every setData clears and refills it.
     */
    private List<Integer> headerPositions = new ArrayList<>();
    private LinearLayoutManager primaryLayoutManager;

    public CustomLinkageRecyclerView(Context context) {
        super(context);
    }

    public CustomLinkageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor looks up the child views.
        initViews(context, attrs);
    }

    public CustomLinkageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化views
     * @param context
     * @param attrs
     */
    private void initViews(Context context, @Nullable AttributeSet attrs) {
        this.context = context;

        // Inflating with this as root attaches the layout to this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_linkage_view_custom, this);
        primaryRecycler = (RecyclerView) view.findViewById(R.id.rv_primary);
        secondaryRecycler = (RecyclerView) view.findViewById(R.id.rv_secondary);
        linkageLayout = (LinearLayout) view.findViewById(R.id.linkage_layout);
    }

    /**
     * 初始化secondaryLayoutManager
     */
    private void setupSecondaryLayoutManager() {
        // Header mode uses a grid whose span lookup gives header items the full row; without
        // headers the rows go in a single vertical list.
        if (secondaryAdapter.isHeaderShown()) {
            secondaryLayoutManager = new GridLayoutManager(context, secondaryAdapter.getConfig().getSpanCountOfGridMode());
            ((GridLayoutManager) secondaryLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // With a span count of 3, a header at this position returns 3 and fills its row,
                // while every other item returns 1, so three fit side by side.
                @Override
                public int getSpanSize(int position) {
                    // 标题项占满整行
                    return ((BaseGroupedItem) secondaryAdapter.getGroups().get(position)).isHeader
                            ? secondaryAdapter.getConfig().getSpanCountOfGridMode() : 1;
                }
            });
        } else {
            secondaryLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        }
        // Setting a new layout manager makes RecyclerView lay out its items again in the new
        // arrangement.
        secondaryRecycler.setLayoutManager(secondaryLayoutManager);
    }

    /**
     * 初始化适配器
     * @param config
     */
    private void setupAdapters(ICustomLinkagePrimaryAdapterConfig config, ILinkageSecondaryAdapterConfig secondaryAdapterConfig) {
        // Both adapters start with lists of their own, so the rows of an earlier setData do not
        // show; setData fills them through setItems and updateGroups afterwards.
        primaryAdapter = new CustomLinkagePrimaryAdapter(new ArrayList<>(), config,
                (CustomLinkagePrimaryViewHolder holder, String item) -> onPrimaryItemClick(holder, item));
        primaryLayoutManager = new LinearLayoutManager(context);
        primaryRecycler.setLayoutManager(primaryLayoutManager);
        primaryRecycler.setAdapter(primaryAdapter);

        secondaryAdapter = new CustomLinkageSecondaryAdapter<>(new ArrayList<>(), secondaryAdapterConfig);
        // The secondary adapter must exist before its layout manager is built, because the grid
        // choice and the span lookup both read from it.
        setupSecondaryLayoutManager();
        secondaryRecycler.setAdapter(secondaryAdapter);
    }

    /**
     * 一级列表点击事件
     * @param holder
     * @param item
     */
    private void onPrimaryItemClick(CustomLinkagePrimaryViewHolder holder, String item) {
        Log.e("xuh", "getAdapterPosition:" + String.valueOf(holder.getAdapterPosition()));
        // getAdapterPosition returns a negative value (NO_POSITION) when the holder has no current
        // position, for example during a data change; such clicks are ignored.
        if(holder.getAdapterPosition() < 0){
            return;
        }
        // For every header except the last, its group runs from the row after it up to the next
        // header. With items [H, a, b, H, c], headerPositions is [0, 3], and clicking row 0 gives
        // subList(1, 3) = [a, b].
        if (holder.getAdapterPosition() < headerPositions.size() - 1) {
            if (headerPositions.get(holder.getAdapterPosition() + 1) - headerPositions.get(holder.getAdapterPosition()) > 1) {
                secondaryAdapter.updateGroups(items.subList(headerPositions.get(holder.getAdapterPosition()) + 1,
                        headerPositions.get(holder.getAdapterPosition() + 1)));
            } else {
                // Two adjacent headers mean an empty group, which is passed to the adapter as
                // null.
                secondaryAdapter.updateGroups(null);
            }
        } else {
            // The last header's group runs to the end of items; in the example above, clicking row
            // 1 gives subList(4, 5) = [c].
            if (headerPositions.get(holder.getAdapterPosition()) < items.size()) {
                secondaryAdapter.updateGroups(items.subList(headerPositions.get(holder.getAdapterPosition()) + 1, items.size()));
            } else {
                secondaryAdapter.updateGroups(null);
            }
        }
        // Rows whose group is empty are still marked selected, so the highlight moves even when
        // the secondary list is cleared.
        primaryAdapter.setSelectedPosition(holder.getAdapterPosition());
    }

    /**
     * 转像素
     * @param context
     * @param dpValue
     * @return
     */
    private int dpToPx(Context context, float dpValue){
        // Adding 0.5 before the int cast rounds to the nearest pixel: 11dp at density 1.5 is 16.5
        // + 0.5 = 17px, where plain truncation would give 16.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 外部数据接口，内部数据组装接口
     * @param items
     */
    public void setData(List<BaseGroupedItem<T>> items, ICustomLinkagePrimaryAdapterConfig config, ILinkageSecondaryAdapterConfig secondaryAdapterConfig) {

        //初始化适配器
        setupAdapters(config, secondaryAdapterConfig);

        // The caller's list is kept by reference and later clicks slice it, so changes made to it
        // afterwards change what those clicks show.
        this.items = items;
        List<String> headers = new ArrayList<>();
        headerPositions.clear();

        // A null or empty list leaves the new adapters with their empty lists and headerPositions
        // cleared.
        if (!ListUtils.isEmpty(this.items)) {
            for (BaseGroupedItem<T> item : this.items) {
                if (item.isHeader) {
                    headers.add(item.header);
                }
            }
        }
        this.headers = headers;
        if (!ListUtils.isEmpty(this.items)) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).isHeader) {
                    headerPositions.add(i);
                }
            }
            primaryAdapter.setItems(this.headers);//一级列表adapter调用setList方法
            // The first group shows at once: from index 1 up to the second header, or to the end
            // if there is only one header, which treats items[0] as the first header. With [H, a,
            // b, H, c] it shows [a, b].
            secondaryAdapter.updateGroups(this.items.subList(1, headerPositions.size() > 1 ? headerPositions.get(1) : this.items.size()));//更换数据
        }
    }

    public void setDefaultOnItemBindListener(DefaultLinkagePrimaryAdapterConfig.OnPrimaryItemClickListner clickListner,
                                             DefaultLinkagePrimaryAdapterConfig.OnPrimaryItemBindListener bindListener,
                                             DefaultLinkageSecondaryAdapterConfig.OnSecondaryItemBindListener secondaryItemBindListener,
                                             DefaultLinkageSecondaryAdapterConfig.OnSecondaryHeaderBindListener secondaryHeaderBindListener,
                                             DefaultLinkageSecondaryAdapterConfig.OnSecondaryFooterBindListener secondaryFooterBindListener
    ){
        // The casts expect the configs passed to setData to be the Default config classes; the
        // null checks skip a pane whose adapter has no config.
        if(primaryAdapter.getConfig() != null){
            ((DefaultLinkagePrimaryAdapterConfig)primaryAdapter.getConfig()).setListeners(bindListener,clickListner);
        }
        if(secondaryAdapter.getConfig() != null){
            ((DefaultLinkageSecondaryAdapterConfig)secondaryAdapter.getConfig()).setItemBindListener(
                    secondaryItemBindListener,secondaryHeaderBindListener,secondaryFooterBindListener);
        }
    }

    /**
     * 设置layout尺寸，dp转像素
     * @param dpValue
     */
    public void setLayoutHeight(float dpValue){
        ViewGroup.LayoutParams parames = linkageLayout.getLayoutParams();
        // linkageLayout's existing params are reused with only the height changed, then set back
        // so the new height takes effect.
        parames.height = dpToPx(getContext(), dpValue);//将dp转化为像素px
        linkageLayout.setLayoutParams(parames);
    }

    /**
     * 设置layout的网格样式
     * @param isGrid
     */
    public void setGridMode(boolean isGrid){
        // The header flag decides which layout manager setupSecondaryLayoutManager builds, so it
        // is set first; true gives the grid with full-width headers.
        secondaryAdapter.setShowHeader(isGrid);
        setupSecondaryLayoutManager();
        secondaryRecycler.requestLayout();
    }

    public CustomLinkagePrimaryAdapter getPrimaryAdapter(){
        return primaryAdapter;
    }

    public CustomLinkageSecondaryAdapter getSecondaryAdapter() {
        return secondaryAdapter;
    }

    public List<Integer> getHeaderPositions(){
        // Returns the live list, which the next setData clears and refills.
        return headerPositions;
    }
}
