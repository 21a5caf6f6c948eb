/*
 * Shows a fixed list of fans with no search. initViews hides the search box after the base setup,
 * so the search hooks stay empty, and getCancelText returns null to fall back to the base default.
 * createAdapters builds one adapter over four hard-coded entries, with selection off and the
 * operation control shown. A row click only logs its position.
 */
package com.melrivex.zgsc.fragment.msg;

import android.util.Log;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.MsgMyFansAdapter;
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.bean.msg.MsgMailSystemBean;
import com.xuexiang.xpage.annotation.Page;

import java.util.ArrayList;
import java.util.List;

@Page(name = "我的粉丝")
public class MsgFansFragment extends MsgBaseFragment {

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
        systemBeans.add(new MsgMailSystemBean(1, R.drawable.icon_avatar2, "张三", "", 2));
        systemBeans.add(new MsgMailSystemBean(1, R.drawable.icon_avatar1, "李四", "", 0));
        systemBeans.add(new MsgMailSystemBean(1, R.drawable.icon_040_cover, "王二", "", 2));
        systemBeans.add(new MsgMailSystemBean(1, R.drawable.icon_040_cover, "麻子", "", 0));

        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        MsgMyFansAdapter myFansAdapter = new MsgMyFansAdapter(getContext(), linearLayoutHelper2, R.layout.msg_mail_list_item_layout, systemBeans);
        // Selection mode off and the per-row operation control on.
        myFansAdapter.setSelectMode(false);
        myFansAdapter.setOperationVisible(true);
        myFansAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                Log.e(tag,"onClickItemLayout: " + position);
            }
        });
        // Added to the shared list the base class installs.
        adapters.add(myFansAdapter);

        return adapters;
    }
}
