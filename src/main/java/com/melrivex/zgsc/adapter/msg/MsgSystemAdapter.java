/*
 * Base adapter for a fixed three-row message menu inside a vlayout DelegateAdapter. Rows 0, 1 and
 * 2 each get a fixed title string and icon. Every row inflates the same layout into a
 * RecyclerViewHolder. bindViewHolder sets the title, icon and click handler, then hands the row
 * and the matching element of items (or null) to the subclass's bindItem. setItems and clearItems
 * reset the selection and refresh the views.
 */
package com.melrivex.zgsc.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.NoDoubleClickListener;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息适配器基类
 */
public abstract class MsgSystemAdapter<T,V extends RecyclerViewHolder> extends DelegateAdapter.Adapter {

    private String className = getClass().getSimpleName();

    protected List<T> items = new ArrayList<>();
    private  Context context;
    private LinearLayoutHelper layoutHelper;
    /**
     * Protected so subclasses can read it. It is reset to NO_POSITION whenever the list is
     * replaced or cleared.
     */
    protected int selectedPosition = RecyclerView.NO_POSITION;

    private OnClickItemListener<T> listener;

    public MsgSystemAdapter(Context context,LinearLayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
       return createItemViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((RecyclerViewHolder)viewHolder,i);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so row holders are never shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on items. Rows exist before setItems, and
        // with two items, row 2 binds with a null item from getItem.
        return 3;
    }

    @NonNull
    public V createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.msg_list_item_layout, parent, false);
        // The cast to V is unchecked; the object is always a plain RecyclerViewHolder, whatever V
        // is.
        final V viewHolder = (V) new RecyclerViewHolder(itemView);
        return (V) viewHolder;
    }

    public void bindViewHolder(@NonNull RecyclerViewHolder viewHolder, int position) {

        if (viewHolder instanceof RecyclerViewHolder){

            // Positions outside 0 to 2 keep the layout's own title and icon, though with a count
            // of 3 none occur.
            switch (position){
                case 0:
                    viewHolder.text(R.id.name,"系统消息");
                    viewHolder.image(R.id.user_tx,context.getResources().getDrawable(R.drawable.msg_xtxx_ic));
                    break;
                case 1:
                    viewHolder.text(R.id.name,"行业资讯");
                    viewHolder.image(R.id.user_tx,context.getResources().getDrawable(R.drawable.msg_hyzx_ic));
                    break;
                case 2:
                    viewHolder.text(R.id.name,"市场行情");
                    viewHolder.image(R.id.user_tx,context.getResources().getDrawable(R.drawable.msg_schq_ic));
                    break;
                default:
                    break;
            }
            // NoDoubleClickListener screens out repeated taps before onNoDoubleClick runs. The
            // item is fetched at click time, so a setItems after binding is seen. Clicks are
            // ignored while listener is null.
            viewHolder.getView(R.id.list_itease_layout).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (listener!=null){
                        listener.onClick(position,viewHolder,getItem(position));
                    }
                }
            });
        }
        // Runs after the fixed title and icon are set, so a subclass may overwrite them.
        bindItem(viewHolder,position,getItem(position));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    protected abstract void bindItem(@NonNull RecyclerViewHolder holder, int position, T item);


    public T getItem(int position) {
        // Returns null for an empty list or an out-of-range index. For example, with size 2,
        // position 2 gives null.
        if (!ListUtils.isEmpty(items)&&items.size()>position){
            return items.get(position);
        }
        return null;
    }

    public boolean isEmpty() {
        return getItemCount()==0;
    }



    /**
     * A null or empty argument leaves the current items and selection unchanged. Otherwise the
     * elements are copied into the adapter's own list, so later changes to the argument are not
     * seen. Returns this so calls can be chained.
     */
    public MsgSystemAdapter setItems(List<T> items) {
        if (!ListUtils.isEmpty(items)) {
            if (!ListUtils.isEmpty(this.items)) {
                this.items.clear();
            }
            this.items.addAll(items);
            selectedPosition = RecyclerView.NO_POSITION;
            notifyDataSetChanged();
        }
        return this;
    }

    public void clearItems() {
        // Guarded by isEmpty, which follows getItemCount rather than the size of items.
        if (!isEmpty()) {
            this.items.clear();
            selectedPosition = RecyclerView.NO_POSITION;
            notifyDataSetChanged();
        }
    }

    public interface OnClickItemListener<T>{

        void onClick(int position,RecyclerViewHolder viewHolder,T item);
    }

}
