/*
 * Shows the group-chat layout with no title bar; initViews and each lifecycle override only call
 * the superclass and log under the class-name tag.
 */
package com.melrivex.zgsc.fragment.msg;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(name = "群聊")
public class MsgGroupChatFragment extends BaseFragment {
    private String tag = getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.msg_groupchat_layout;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        Log.e(tag, "initViews: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(tag, "onResume: ");
    }

    /**
     * Logs whether the fragment has just been hidden or shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(tag, "onHiddenChanged: " + hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(tag, "onViewCreated: ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate: ");
    }


}
