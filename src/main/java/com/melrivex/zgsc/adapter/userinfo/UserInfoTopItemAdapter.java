/*
 * Draws the grid entries of the user header. Each item is cast to TopUserinfoEntity, its image
 * resource and content text are shown, and a tap on the entry's container forwards the entry and
 * its own code to the listener shared with UserInfoTopAdapter. The adapter keeps its own copy of
 * the list, taken at construction, so later changes to the caller's list don't reach an existing
 * instance.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.user.TopUserinfoEntity;
import com.melrivex.zgsc.utils.ListUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 用户信息TopItem适配器
 */

public class UserInfoTopItemAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    /**
     * Filled once in the constructor and never reassigned, so counts and lookups always use this
     * copy.
     */
    private List<T> items = new ArrayList<>();
    private UserInfoTopAdapter.OnItemClickListener<T> listener;

    public UserInfoTopItemAdapter(Context context, List<T> items, UserInfoTopAdapter.OnItemClickListener<T> listener) {
        this.context = context;
        this.listener = listener;
        // addAll throws on a null list, so callers must pass at least an empty one.
        this.items.addAll(items);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.userinfo_gridview_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            // Items are treated as TopUserinfoEntity whatever T is; any other element type fails
            // this cast at bind time.
            TopUserinfoEntity t = (TopUserinfoEntity) items.get(position);
            itemHolder.rivItem.setImageResource(t.getImgID());
            itemHolder.tvSubTitle.setText(t.getContent());
            itemHolder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry's own getCode value becomes the click code, so each grid cell
                    // reports a code taken from its data rather than chosen by this adapter.
                    listener.onClick(holder, (T) t, t.getCode());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.riv_item)
        ImageView rivItem;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.ll_container)
        XUIAlphaLinearLayout llContainer;

        /**
         * ButterKnife.bind fills the four fields through
         * UserInfoTopItemAdapter$ViewHolder_ViewBinding and throws if the item layout lacks any of
         * them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
