/*
 * Closes the owning TipsFragment's dialog, then opens LoginFragment; fragment must be assigned
 * before any click.
 */
package com.melrivex.zgsc.fragment;

import android.view.View;

class TipsDismissListener implements View.OnClickListener {
    TipsFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.tipsDialog2.dismiss();
        fragment.createPage(LoginFragment.class);
    }
}
