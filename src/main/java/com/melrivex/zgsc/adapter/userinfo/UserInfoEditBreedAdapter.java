/*
 * Shows DicsEntity.KVEntity items as a RecyclerView of plain CheckBoxes whose checked state
 * follows each item's isSelect. A click leaves the item unchanged. The OnClickCheckBoxInterface
 * receiver is expected to update the item and refresh the adapter. getSelectedList then collects
 * the labels of the selected items in list order.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.rxhttp.entity.DicsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善资料页的养殖类别网格：每项一个勾选框；点击时把点击前的选中状态和位置交给调用方
 */
public class UserInfoEditBreedAdapter extends RecyclerView.Adapter<UserInfoEditBreedAdapter.ViewHolder> {
    private final Context context;
    /**
     * A private copy that setData refills, so later changes to the caller's list are not seen.
     */
    private final List<DicsEntity.KVEntity> items = new ArrayList<>();
    private OnClickCheckBoxInterface onClickCheckBoxInterface;

    public interface OnClickCheckBoxInterface {
        void onCheckBoxClick(boolean isChecked, int index);
    }

    public UserInfoEditBreedAdapter(Context context, List<DicsEntity.KVEntity> items) {
        this.context = context;
        setData(items);
    }

    public void setData(List<DicsEntity.KVEntity> data) {
        // Without this check, passing this same list would clear it before it is copied, leaving
        // it empty; a null argument also leaves the adapter empty.
        if (data != items) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public DicsEntity.KVEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * 选中的类别名称
     */
    public List<String> getSelectedList() {
        List<String> selected = new ArrayList<>();
        for (DicsEntity.KVEntity item : items) {
            if (item.isSelect()) {
                selected.add(item.getLabel());
            }
        }
        return selected;
    }

    public void setOnClickCheckBoxInterface(OnClickCheckBoxInterface onClickCheckBoxInterface) {
        this.onClickCheckBoxInterface = onClickCheckBoxInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a CheckBox created in code, with no layout file.
        return new ViewHolder(new CheckBox(context));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DicsEntity.KVEntity item = items.get(position);
        holder.checkBox.setText(item.getLabel());
        holder.checkBox.setChecked(item.isSelect());
        holder.checkBox.setOnClickListener(v -> {
            // The CheckBox has already toggled itself on click, so this resets it to the model
            // value.
            holder.checkBox.setChecked(item.isSelect());
            if (onClickCheckBoxInterface != null) {
                // getAdapterPosition is NO_POSITION (-1) if the row was removed before the click
                // was handled.
                onClickCheckBoxInterface.onCheckBoxClick(item.isSelect(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        ViewHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }
}
