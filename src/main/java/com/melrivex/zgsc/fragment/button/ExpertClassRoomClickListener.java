/*
 * Click handler for an expert-classroom list row. It sets the transition flag on the row's entity
 * and opens the lecture video page, passing that entity under the page's extra key.
 */
package com.melrivex.zgsc.fragment.button;

import android.view.View;

import com.melrivex.zgsc.fragment.remoteconsultation.el.ExpertLecVedioFragment;
import com.melrivex.zgsc.rxhttp.entity.ExpertClassRoomEntity;
import com.xuexiang.xaop.annotation.SingleClick;

class ExpertClassRoomClickListener implements View.OnClickListener {

    final RemoteConsultationFragment fragment;
    final ExpertClassRoomEntity entity;

    ExpertClassRoomClickListener(final RemoteConsultationFragment fragment, final ExpertClassRoomEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    @SingleClick
    public void onClick(final View view) {
        entity.setTransition(true);
        fragment.openPageWithParam(ExpertLecVedioFragment.class,
                ExpertLecVedioFragment.entityExtraKey,
                entity);
    }
}
