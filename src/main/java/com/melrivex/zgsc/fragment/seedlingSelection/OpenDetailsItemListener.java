/*
 * Opens SeedMzcsDetailsFragment for the chosen entry, passing its id under "csDetailsId", the key
 * the details page reads in initArgs; unselecting does nothing.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import android.view.View;

import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;

class OpenDetailsItemListener implements OnSeedSelectItemListener {
    SeedMzcsDetailsFragment fragment;

    @Override
    public void onItemSelected(View itemView, int position, Object object) {
        // The payload must be a SeedMzcsListBean, and fragment must be set before any item is
        // chosen.
        SeedMzcsListBean bean = (SeedMzcsListBean) object;
        fragment.openPageWithParam(SeedMzcsDetailsFragment.class, "csDetailsId", bean.getId());
    }

    @Override
    public void onItemUnselected(View itemView, int position, Object object) {

    }
}
