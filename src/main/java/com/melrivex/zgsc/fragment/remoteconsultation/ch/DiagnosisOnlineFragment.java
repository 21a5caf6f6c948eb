/*
 * Shows the online diagnosis screen with a translucent status bar and a blue header, and opens
 * UploadRecordFragment on click.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;

import butterknife.OnClick;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

@Page(name = "在线诊断")
public class DiagnosisOnlineFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diagnosis_online;
    }

    @Override
    protected void initView() {
        StatusBarUtils.translucent(getActivity());

        // titleBar is inherited from BaseFragment; its background is replaced with the blue header
        // drawable.
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
    }

    @OnClick
    public void onClick(View view) {
        // Opens UploadRecordFragment whichever bound view was clicked.
        createPage(UploadRecordFragment.class);
    }
}
