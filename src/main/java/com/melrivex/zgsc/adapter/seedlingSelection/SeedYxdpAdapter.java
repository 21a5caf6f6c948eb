/*
 * Supplies a single-row section to a vlayout DelegateAdapter. The row inflates seed_yxdp_view,
 * sets up its title bar with a logo and the text 优选店铺, and fills a nested horizontal RecyclerView
 * with a SeedYxdpItemAdapter. The caller passes in a LinearLayoutHelper, which is handed back to
 * the DelegateAdapter unchanged to place the section. The stored Context is used only at bind
 * time, to build the nested layout manager and the item adapter.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CustomItemTitleLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * 描述：优选店铺
 **/
public class SeedYxdpAdapter extends DelegateAdapter.Adapter<RecyclerViewHolder> {
    private String TAG = getClass().getSimpleName();
    Context context;
    LinearLayoutHelper layoutHelper;
    /**
     * Both arguments are kept as given. The context is needed later in onBindViewHolder, not here.
     */
    public SeedYxdpAdapter(Context cx, LinearLayoutHelper layoutHelper){
        this.context = cx;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Position 0 maps to type 0 and any other position maps to its own index. Since getItemCount
     * is fixed at 1, only type 0 ever occurs, and onCreateViewHolder ignores the type anyway.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position){
            case 0:
                return 0;
        }
        return position;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.seed_yxdp_view, viewGroup, false);
        return new CententViewHolder(view);
    }

    /**
     * Every bind builds a new horizontal LinearLayoutManager and a new SeedYxdpItemAdapter, so
     * rebinding the row replaces the nested list rather than reusing it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder viewHolder, int i) {
        // onCreateViewHolder always returns a CententViewHolder, so this check passes for every
        // holder this adapter creates.
        if (viewHolder instanceof CententViewHolder){
            CententViewHolder holder = (CententViewHolder)viewHolder;
            holder.titleLayout.setCenterIv(R.drawable.seed_logo_white);
            holder.titleLayout.setLayoutVis(false,true,false);
            holder.titleLayout.setCenterTitle("优选店铺");
            holder.titleLayout.setCenterTitleColor(R.color.white);
            LinearLayoutManager manager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
            holder.recyclerView.setLayoutManager(manager);
            SeedYxdpItemAdapter adapter = new SeedYxdpItemAdapter(context);
            holder.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Exactly one row, whatever data exists.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    public static class CententViewHolder extends RecyclerViewHolder {

        private CustomItemTitleLayout titleLayout;
        private SmartRefreshLayout refreshLayout;
        private ClassicsHeader header;
        private RecyclerView recyclerView;

        public CententViewHolder(@NonNull View view) {
            super(view);
            this.titleLayout = view.findViewById(R.id.customItemLayout);
            this.refreshLayout = view.findViewById(R.id.refreshLayout);
            this.header = view.findViewById(R.id.header);
            this.recyclerView = view.findViewById(R.id.recyclerView);
        }

    }
}
