/*
 * vlayout section that shows one row containing a nested RecyclerView, which is a horizontal list
 * by default. The section always has one item of view type 4, and createHolder inflates layoutRes
 * for it. bindHolder first lets the optional title binder see the whole list. It then gives the
 * nested view with id itemView a layout manager and a new HorizontalItemAdapter, which binds each
 * item through itemBinder. setItems replaces the list and redraws the row, and that redraw builds
 * a fresh inner adapter with the new items.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.utils.ListUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动的列表
 */
public class HorizontalAdapter<T> extends DelegateAdapter.Adapter {

    /**
     * Used for the default layout manager and for the inner adapter; the no-argument constructor
     * leaves it null.
     */
    private Context context;
    private int layoutRes;
    /**
     * Layout for each item inside the nested list, while layoutRes is the layout of the outer row.
     */
    private int itemLayoutRes;
    private LayoutHelper layoutHelper;
    private OnItemBindView itemBinder;
    private OnTitleBindView titleBinder;
    /**
     * An owned copy: setItems and the list constructor copy into it, and it is passed live to the
     * title binder.
     */
    private List<T> items = new ArrayList<>();
    private HorizonLayoutManagerType layoutManagerType;


    /**
     * 给单个item布局绑定数据的接口
     */
    public interface OnItemBindView<T> {
        void bindView(RecyclerViewHolder holder, T item);
    }

    /**
     * 给HorizontalAdapter绑定数据的接口
     */
    public interface OnTitleBindView<T> {
        void bindView(RecyclerViewHolder holder, List<T> items);
    }

    public interface OnItemClickListener<T> {
        void onClick(RecyclerViewHolder holder, T item);
    }

    /**
     * Called on every bind, so each bind gives the nested list a new layout manager instance.
     */
    public interface HorizonLayoutManagerType {
        RecyclerView.LayoutManager createLayoutManager();
    }


    /**
     * 线性RecyclerView.LayoutManager类型
     */
    public static class LinearLayoutManagerType implements HorizonLayoutManagerType {
        private int orientation;
        private Context context;

        /**
         * 构造方法
         */
        public LinearLayoutManagerType(Context context, int orientation) {
            this.orientation = orientation;
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public int getOrientation() {
            return orientation;
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Any orientation other than RecyclerView.VERTICAL, including an unexpected value,
            // falls back to horizontal.
            if (getOrientation() == RecyclerView.VERTICAL) {
                return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            }
            return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        }


    }


    /**
     * 网格RecyclerView.LayoutManager类型
     */
    public static class GridLayoutManagerType implements HorizonLayoutManagerType {
        private Context context;

        /**
         * 一行多少列
         */
        private int spanCount;

        public int getSpanCount() {
            return spanCount;
        }

        public Context getContext() {
            return context;
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Lays the nested list out as a vertical grid with spanCount columns in each row.
            return new GridLayoutManager(getContext(), getSpanCount());
        }
    }




    public HorizontalAdapter() {
    }

    public HorizontalAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, int itemLayoutRes, OnItemBindView<T> itemBinder) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutRes = layoutRes;
        this.itemLayoutRes = itemLayoutRes;
        this.itemBinder = itemBinder;
    }

    /**
     * Same as the five-argument constructor, with a title binder added.
     */
    public HorizontalAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, int itemLayoutRes, OnItemBindView<T> itemBinder, OnTitleBindView titleBinder) {
        this(context, layoutHelper, layoutRes, itemLayoutRes, itemBinder);
        this.titleBinder = titleBinder;
    }

    public HorizontalAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, int itemLayoutRes, OnItemBindView<T> itemBinder, OnTitleBindView titleBinder, HorizonLayoutManagerType layoutManagerType) {
        // Passes null as the title binder and sets it on the next line, so the result matches the
        // six-argument constructor plus a layout manager type.
        this(context, layoutHelper, layoutRes, itemLayoutRes, itemBinder, null);
        this.titleBinder = titleBinder;
        this.layoutManagerType = layoutManagerType;
    }

    /**
     * A null or empty list leaves items empty.
     */
    public HorizontalAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, int itemLayoutRes, List<T> dataList, OnItemBindView<T> itemBinder) {
        this(context, layoutHelper, layoutRes, itemLayoutRes, itemBinder);
        if (!ListUtils.isEmpty(dataList)) {
            this.items.clear();
            this.items.addAll(dataList);
        }
    }


    @Override
    public int getItemCount() {
        // One row for the whole list, even when the list is empty; the nested list then simply has
        // no items.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    public RecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Only the fixed type 4 reported by getItemViewType is inflated; other types return null.
        if (viewType == 4) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            return new RecyclerViewHolder(itemView);
        }

        return null;
    }


    /**
     * 绑定RecyclerView的itemView
     */
    public void bindHolder(RecyclerViewHolder holder, int position) {
        // Runs before the nested list is set up and receives the outer row's holder together with
        // the full list.
        if (titleBinder != null) {
            titleBinder.bindView(holder, items);
        }

        // Without a RecyclerView under id itemView, only the title binder runs; position is never
        // used.
        if (holder.findViewById(R.id.itemView) instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.itemView);
            if (layoutManagerType != null) {
                recyclerView.setLayoutManager(layoutManagerType.createLayoutManager());
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            // HorizontalItemAdapter copies items, so this inner adapter keeps a snapshot until the
            // next bind replaces it.
            recyclerView.setAdapter(new HorizontalItemAdapter<>(context, itemLayoutRes, items, itemBinder));
        }
    }

    public void setItems(List<T> dataList) {
        // Null and empty input both clear the list; in every case notifyDataSetChanged rebinds the
        // row and, with it, the nested list.
        if (!ListUtils.isEmpty(dataList)) {
            this.items.clear();
            this.items.addAll(dataList);
        } else {
            this.items.clear();
        }
        notifyDataSetChanged();
    }

}
