package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for linkage-recyclerview's LinkageSecondaryViewHolder (library not served here): holder of a
 * secondary-list item row.
 */
public class LinkageSecondaryViewHolder extends BaseViewHolder {

    public LinkageSecondaryViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
