package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for linkage-recyclerview's LinkageSecondaryFooterViewHolder (library not served here): holder of a
 * secondary-list footer row.
 */
public class LinkageSecondaryFooterViewHolder extends BaseViewHolder {

    public LinkageSecondaryFooterViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
