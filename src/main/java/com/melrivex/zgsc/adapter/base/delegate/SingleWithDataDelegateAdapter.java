/*
 * Shows a single vlayout row bound to one data object. setData stores the object, resets position
 * to -1 and refreshes, and onBindViewHolder hands the stored object to the subclass's bindData.
 * Holders are built in getViewHolder: it inflates the layout from getLayoutResId into a
 * RecyclerViewHolder, which is then cast to V. The no-argument constructor leaves layoutRes at 0
 * and layoutHelper null, so a subclass using it supplies both by overriding getLayoutResId and
 * onCreateLayoutHelper.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * 带自定义数据的单条目代理适配器
 *
 * @param <T>  数据类型
 * @param <V> ViewHolder
 */
public abstract class SingleWithDataDelegateAdapter<T, V extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<V> {

    //布局类
    private LayoutHelper layoutHelper;
    //数据
    protected T data;

    /**
     * Returned by getLayoutResId for every call unless a subclass overrides it.
     */
    private int layoutRes;

    //当前选中位置
    protected int position = -1;

    public SingleWithDataDelegateAdapter() {

    }

    public SingleWithDataDelegateAdapter(int layoutRes, LayoutHelper layoutHelper) {
        this.layoutRes = layoutRes;
        this.layoutHelper = layoutHelper;
    }


    /**
     * 根据位置获取布局资源文件
     *
     * @param position  位置
     * @return  布局资源id
     */
    protected int getLayoutResId(int position) {
        return layoutRes;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent    父布局容器
     * @param viewType  item的viewType
     * @return  ViewHolder
     */
    @NonNull
    protected RecyclerViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType is what is passed to getLayoutResId, so a subclass can pick a layout per
        // view type.
        return new RecyclerViewHolder(inflateView(parent, getLayoutResId(viewType)));
    }


    protected View inflateView(ViewGroup parent, @LayoutRes int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast is unchecked and only holds when V is RecyclerViewHolder or one of its
        // supertypes.
        return (V) getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        // The row is bound with the stored data, which stays null until setData receives a
        // non-null value.
        bindData(holder, position, data);
    }

    /**
     * 数据绑定
     *
     * @param holder    ViewHolder
     * @param position  位置
     * @param item      数据
     */
    protected abstract void bindData(@NonNull V holder, int position, T item);

    /**
     * A null argument is ignored, and the previous data and selection are kept with no refresh.
     */
    public SingleWithDataDelegateAdapter setData(T data) {
        if (data != null) {
            this.data = data;
            this.position = -1;
            notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public int getItemCount() {
        // Always one row, even while data is still null.
        return 1;
    }

}
