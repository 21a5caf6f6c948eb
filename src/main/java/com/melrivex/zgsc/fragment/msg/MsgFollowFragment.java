/*
 * Shows a fixed list of followed accounts with no search. initViews hides the search box after the
 * base setup, so the search hooks do nothing, and getCancelText returns null to use the base
 * default. createAdapters wraps four hard-coded entries in a single adapter with selection off and
 * the operation control shown. A row click only logs its position.
 */
package com.melrivex.zgsc.fragment.msg;

import android.util.Log;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.MsgMyFocusAdapter;
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.bean.msg.MsgMailSystemBean;
import com.xuexiang.xpage.annotation.Page;

import java.util.ArrayList;
import java.util.List;

@Page(name = "我的关注")
public class MsgFollowFragment extends MsgBaseFragment {

    @Override
    protected void initViews() {
        super.initViews();
        // Hidden after super.initViews(), because the base class shows and wires the search box
        // first.
        setSearchVisible(false);
    }

    @Override
    protected String getCancelText() {
        // Null makes the base class use its default cancel label.
        return null;
    }

    @Override
    protected void onSearch(String content) {

    }

    @Override
    protected void onSearchReset() {

    }

    @Override
    protected List<DelegateAdapter.Adapter> createAdapters() {
        //模拟数据
        List<MsgMailSystemBean> systemBeans = new ArrayList<>();
        systemBeans.add(new MsgMailSystemBean(1, R.drawable.icon_avatar2, "张杰", "", 1));
        systemBeans.add(new MsgMailSystemBean(1, R.drawable.icon_avatar1, "许嵩", "", 1));
        systemBeans.add(new MsgMailSystemBean(1, R.drawable.icon_040_cover, "周杰伦", "", 2));
        systemBeans.add(new MsgMailSystemBean(1, R.drawable.icon_040_cover, "张韶涵", "", 1));

        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        MsgMyFocusAdapter myFocusAdapter = new MsgMyFocusAdapter(getContext(), linearLayoutHelper2, R.layout.msg_mail_list_item_layout, systemBeans);
        // Selection mode off and the per-row operation control on.
        myFocusAdapter.setSelectMode(false);
        myFocusAdapter.setOperationVisible(true);
        myFocusAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                Log.e(tag,"onClickItemLayout: " + position);
            }
        });
        // Added to the shared list the base class installs.
        adapters.add(myFocusAdapter);

        return adapters;
    }
}
