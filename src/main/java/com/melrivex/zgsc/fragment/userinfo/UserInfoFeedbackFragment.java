package com.melrivex.zgsc.fragment.userinfo;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;

/**
 * 意见反馈：功能未上线，页面给出提示
 */
@Page(name = "意见反馈")
public class UserInfoFeedbackFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_userinfo_feedback;
    }
}
