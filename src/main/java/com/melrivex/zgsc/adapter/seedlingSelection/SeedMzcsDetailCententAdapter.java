/*
 * Renders the single detail block of one sale listing: its spec, region, category, inventory, gift
 * and added service texts, plus a horizontal strip that lists the ensure entries through
 * SeedBzListAdapter. The block always counts as one row. setDetail swaps in a listing and rebinds,
 * and while detail is null the row keeps its inflated content.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.widget.seedingSelection.HorizontalListView;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class SeedMzcsDetailCententAdapter<T> extends DelegateAdapter.Adapter {
    private String tag = getClass().getSimpleName();
    public Context context;
    public LinearLayoutHelper layoutHelper;
    /**
     * Listing shown by the row; it may be null until setDetail supplies one.
     */
    public SeedMzcsListBean detail;

    public SeedMzcsDetailCententAdapter(Context context, LinearLayoutHelper layoutHelper, SeedMzcsListBean detail) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.detail = detail;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((RecyclerViewHolder) holder, position);
    }

    @NonNull
    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seed_mzcs_detail_centent_view, parent, false));
    }

    public void bindItemView(@NonNull RecyclerViewHolder holder, int position) {
        // A null detail skips binding entirely, though getItemCount still reports the row.
        if (detail != null) {
            Log.e(tag, "onBindViewHolder: " + detail.getEnsureList());
            // The cast holds because createItemViewHolder always builds this class's ViewHolder.
            ViewHolder viewHolder = (ViewHolder) holder;
            // A new SeedBzListAdapter is built on each bind, so the strip always shows the ensure
            // list of the current detail; that list must not be null, because the inner adapter
            // calls size on it.
            SeedBzListAdapter adapter = new SeedBzListAdapter(context, detail.getEnsureList());
            viewHolder.listView.setAdapter(adapter);
            viewHolder.specText.setText(detail.getSpecName());
            viewHolder.addressText.setText(detail.getRegion());
            viewHolder.typeText.setText(detail.getCategoryName());
            // Joining with an empty string turns the inventory value into text before setText,
            // e.g. 120 shows as "120".
            viewHolder.quantityText.setText(detail.getInventory() + "");
            viewHolder.pictureText.setText(detail.getGift());
            viewHolder.serviceText.setText(detail.getIncrementService());
        }
    }

    /**
     * Passing null leaves the last bound texts on screen, because the bind then does nothing.
     */
    public void setDetail(SeedMzcsListBean detail) {
        this.detail = detail;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Exactly one block, whatever detail holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is the view type, so the single row has type 0.
        return position;
    }

    public static class ViewHolder extends RecyclerViewHolder {
        private TextView specText, quantityText, typeText, addressText, pictureLabel, pictureText, serviceLabel, serviceText;
        private HorizontalListView listView;
        private RelativeLayout pictureLayout, serviceLayout;

        public ViewHolder(View view) {
            super(view);
            specText = view.findViewById(R.id.tv_gg);
            quantityText = view.findViewById(R.id.tv_sl);
            typeText = view.findViewById(R.id.tv_lx);
            listView = view.findViewById(R.id.hor_listview);
            addressText = view.findViewById(R.id.tv_dizhi);
            pictureLayout = view.findViewById(R.id.zp_layout);
            pictureLabel = view.findViewById(R.id.zp);
            pictureText = view.findViewById(R.id.tv_zp);
            serviceLayout = view.findViewById(R.id.zzfw_layout);
            serviceLabel = view.findViewById(R.id.zzfw);
            serviceText = view.findViewById(R.id.tv_zzfw);
        }
    }
}
