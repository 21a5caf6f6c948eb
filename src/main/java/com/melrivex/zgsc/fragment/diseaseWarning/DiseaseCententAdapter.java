/*
 * Supplies a single-row section of a delegate list whose row holds a year spinner and a month
 * spinner, each filled from a string array resource at bind time. A selection in either spinner
 * goes to spinnerItemSelectedListener with both spinners and a code saying which one fired, so one
 * callback can read or reset the pair. The layout helper is the SingleLayoutHelper created in the
 * constructor, and it is returned unchanged.
 */
package com.melrivex.zgsc.fragment.diseaseWarning;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.utils.Utils;
import com.melrivex.zgsc.widget.CustomMaterialSpinner;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;

/**
 * Single-row header holding a year spinner and a month spinner. It is built with the no-argument
 * constructor, so tag and the listener stay unset unless assigned
 * elsewhere.
 */
public class DiseaseCententAdapter
        extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Receives the selections from both spinners; it must be set before the user picks an item,
     * because both callbacks call it directly.
     */
    DiaeaseSpinnerItemSelectedInterface spinnerItemSelectedListener;

    public interface DiaeaseSpinnerItemSelectedInterface {
        /**
         * current is 1 when the year spinner fired and 2 when the month spinner did; position, id
         * and item come unchanged from that spinner's event.
         */
        void onItemSelected(CustomMaterialSpinner editSpinner1,CustomMaterialSpinner eidtSpinner2,
                            int current,int position, long id, Object item);
    }

    /**
     * Only used as the log tag when the row is bound.
     */
    String tag;

    public DiseaseCententAdapter() {
        layoutHelper = new SingleLayoutHelper();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((RecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /*返回 layoutHelper */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.disease_centent_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Refills both spinners from their array resources and replaces their listeners on every bind;
     * a holder of any other type is ignored.
     */
    public void bindItemViewHolder(@NonNull RecyclerViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;

            holder.editSpinner1.setItems(ResUtils.getStringArray(R.array.disease_year));
            holder.editSpinner1.setOnItemSelectedListener(new CustomMaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(CustomMaterialSpinner view, int position, long id, Object item) {
                    // Passes the holder's spinners rather than the callback's view argument, so
                    // the receiver always gets the year spinner first and the month spinner
                    // second.
                    spinnerItemSelectedListener.onItemSelected(holder.editSpinner1,holder.editSpinner2,1,position, id, item);
                }
            });

            holder.editSpinner2.setItems(ResUtils.getStringArray(R.array.disease_month));
            holder.editSpinner2.setOnItemSelectedListener(new CustomMaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(CustomMaterialSpinner view, int position, long id, Object item) {
                    spinnerItemSelectedListener.onItemSelected(holder.editSpinner1,holder.editSpinner2,2,position, id, item);
                }
            });

            Log.e(tag, "onBindViewHolder: "+ Utils.getDebugText()+ Utils.getDebugDetail());
        }
    }

    // 返回数据数量
    @Override
    public int getItemCount() {
        // Always one row, regardless of any data.
        return 1;
    }

    // 获取每个view的type
    @Override
    public int getItemViewType(int position) {
        // With a single row this is always 0.
        return position;
    }

    /**
     * Its fields stay package-private because the binding class assigns them directly when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.editSpinner1)
        CustomMaterialSpinner editSpinner1;
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.editSpinner2)
        CustomMaterialSpinner editSpinner2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
