/*
 * Page fragment that only inflates fragment_comcenter; its view setup does nothing.
 */
package com.melrivex.zgsc.fragment;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;

@Page(name = "交流中心")
public class ComCenterFragmet extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comcenter;
    }

    @Override
    protected void initViews() {

    }

}
