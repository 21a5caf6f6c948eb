package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for linkage-recyclerview's LinkageSecondaryHeaderViewHolder (library not served here): holder of a
 * secondary-list header row.
 */
public class LinkageSecondaryHeaderViewHolder extends BaseViewHolder {

    public LinkageSecondaryHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
