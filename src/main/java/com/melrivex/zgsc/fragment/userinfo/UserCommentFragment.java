package com.melrivex.zgsc.fragment.userinfo;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

/**
 * 我的评论：没有评论时显示空页面
 */
@Page(name = "我的评论")
public class UserCommentFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_comment;
    }

    @Override
    protected void initViews() {
        MultipleStatusView statusView = findViewById(R.id.multipleStatusView);
        statusView.a();
    }
}
