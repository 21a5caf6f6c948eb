/*
 * Shows the system messages of one type, chosen by the "key_msg_type" argument, with
 * pull-to-refresh, and opens a detail page for the tapped message. init looks up the views,
 * creates the adapter and starts a load. initListeners attaches the refresh listener and calls
 * autoRefresh, whose onRefresh loads again. Each load ends in showList or showError, and both stop
 * the refresh spinner. Load-more closes its footer at once, because the list is not paged.
 */
package com.melrivex.zgsc.fragment.msg;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.MsgSystemItemAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.msg.MsgSendBean;
import com.melrivex.zgsc.fragment.consulting.ConsultDetailFragment;
import com.melrivex.zgsc.fragment.maketconditions.MarketConditionsDetialFragment;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.List;

@Page(name = "系统消息")
public class MsgSystemFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;

    private MultipleStatusView statusView;

    private RecyclerView recyclerView;

    private int msgType;
    private MsgSystemItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_system_fragment;
    }

    @Override
    protected void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // The type stays 0 when the key or the whole bundle is missing; with 0, tapping a row
            // falls to the default branch and opens nothing.
            msgType = args.getInt("key_msg_type", 0);
        }
    }

    @Override
    protected void init() {
        findViews();
        initStatusBar();
        loadMsgList();
    }

    // 读取系统消息列表
    private void loadMsgList() {
        // RxLife.asOnMain(this) delivers results on the main thread and ends the request with the
        // fragment; the OnError cast routes failures to showError.
        HttpMsgWrapper.getMsgSendList(msgType)
                .as(RxLife.asOnMain(this))
                .subscribe(this::showList, (OnError) this::showError);
    }

    private void showList(List list) throws Exception {
        // On an empty result the adapter is not refreshed, so its previous items remain behind the
        // empty state.
        if (ListUtils.isEmpty(list)) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
            adapter.refresh(list);
        }
        // Called in both branches, so the spinner stops whatever the list holds.
        refreshLayout.finishRefresh();
    }

    private void showError(ErrorInfo error) {
        statusView.showError();
        refreshLayout.finishRefresh();
    }

    private void initStatusBar() {
        StatusBarUtils.translucent(getActivity());
    }

    private void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        statusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // The adapter must exist before initListeners runs, since that method sets the adapter's
        // click listener.
        adapter = new MsgSystemItemAdapter();
        WidgetUtils.initRecyclerView(recyclerView, DensityUtils.dp2px(10.0F), ResUtils.getColor(R.color.whitesmoke));

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // The listener is set before autoRefresh, so the automatic refresh reaches onRefresh and
        // reloads the list.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                openDetail(itemView, (MsgSendBean) item, position);
            }

            private void openDetail(View itemView, MsgSendBean item, int position) {
                // For example, msgType 1 with linkId "7" opens ConsultDetailFragment with
                // key_consult_id "7"; msgType 2 opens the market detail page with
                // key_market_info_id instead.
                switch (msgType) {
                    case 1:
                        openPage(ConsultDetailFragment.class, "key_consult_id", item.getLinkId());
                        break;
                    case 2:
                        openPage(MarketConditionsDetialFragment.class, "key_market_info_id", item.getLinkId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No further page is requested; the footer is simply closed.
        refreshLayout.finishLoadMore();
    }

    // 刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadMsgList();
    }


}
