/*
 * Recycler adapter that shows the keyword text of each search history record in a tag item layout;
 * a null record leaves its row unbound.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.cd;

import androidx.annotation.NonNull;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.db.entity.DiseaseSearchRecord;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class SearchDiseaseTagAdapter extends BaseRecyclerAdapter<DiseaseSearchRecord> {
    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, DiseaseSearchRecord item) {
        // Null records are skipped, so the row keeps whatever text it last had.
        if (item != null) {
            holder.text(R.id.tv_tag, item.getContent());
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_search_record_tag_item;
    }
}
