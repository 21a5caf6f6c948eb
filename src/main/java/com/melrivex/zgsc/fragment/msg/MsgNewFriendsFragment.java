/*
 * Shows incoming friend requests in a list and lets the user accept one. createAdapters builds the
 * adapter over newsFriends, and loadNewFriends refills that same list. loadNewFriends fetches the
 * apply list, passes it through isNewsFriend, and copies that result into the list. It runs from
 * init and again on each EventBus event of type 1102; the subscription is dropped in onHidden and
 * restored in onVisible. Tapping a row sends an add-friend request; on success the friend is added
 * to chat and the local store, and the row is marked handled.
 */
package com.melrivex.zgsc.fragment.msg;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rxjava.rxlife.RxLife;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.MsgNewFriendsAdapter;
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.bean.msg.MsgMailBean;
import com.melrivex.zgsc.bean.msg.NewsFriendsBean;
import com.melrivex.zgsc.chat.chatinit.EaseChatDBManager;
import com.melrivex.zgsc.chat.chatinit.EaseChatOperation;
import com.melrivex.zgsc.eventBus.EventBusMsg;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.xuexiang.xpage.annotation.Page;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 新的朋友
 */
@Page(name = "新的朋友")
public class MsgNewFriendsFragment extends MsgBaseFragment {
    /**
     * The adapter is given this instance, so updates replace its contents with clear and addAll
     * instead of assigning a new list.
     */
    private List<NewsFriendsBean> newsFriends = new ArrayList<>();
    private MsgNewFriendsAdapter adapter;
    private List<MsgMailBean> mailList;
    private List<DelegateAdapter.Adapter> adapters2 = new LinkedList<>();

    @Override
    protected void loadArguments() {
        super.loadArguments();
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments at all mailList becomes an empty list, but if the bundle lacks the
            // "friendsList" key getSerializable returns null and mailList stays null.
            mailList = (List<MsgMailBean>) args.getSerializable("friendsList");
        } else {
            mailList = new ArrayList<>();
        }
    }

    @Override
    protected void init() {
        super.init();
        setSearchVisible(true);
        EventBus.getDefault().register(this);
        loadNewFriends();
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventBusMsg messageEvent) {
        // Only type 1102 triggers a reload; every other event type is ignored.
        if (messageEvent.getType() == 1102) {
            Log.e(tag, "onEvent: " + messageEvent.getData().toString());
            loadNewFriends();//刷新列表
        }
    }

    private void loadNewFriends() {
        // Two chained callbacks: the apply list is fetched first, and only the list returned by
        // isNewsFriend reaches the screen.
        HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.getApplyFriendsList(), new HttpMsgWrapper.GetFdInfo() {
            @Override
            public void success(Object data) {
                handleApplyList((List<NewsFriendsBean>) data);
            }

            private void handleApplyList(List<NewsFriendsBean> applyList) {
                Log.e(tag, "SUCCESS: " + applyList.toString());
                HttpMsgWrapper.isNewsFriend(applyList, new HttpMsgWrapper.GetFdInfo() {
                    @Override
                    public void success(Object data) {
                        handleNewsFriends((List<NewsFriendsBean>) data);
                    }

                    void handleNewsFriends(List<NewsFriendsBean> list) {
                        // adapter is dereferenced here, so createAdapters must have run before a
                        // response arrives.
                        newsFriends.clear();
                        newsFriends.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    /**
     * 重写父类方法，返回适配器集合
     *
     * @return
     */
    @Override
    protected List<DelegateAdapter.Adapter> createAdapters() {
        LinearLayoutHelper helper2 = new LinearLayoutHelper();

        adapter = new MsgNewFriendsAdapter<>(getContext(), helper2, R.layout.msg_mail_list_item_layout, newsFriends, 1011);
        adapter.setSelectAll(true);
        adapter.setEditable(true);
        adapter.setOnClickItemListener(new OnClickItemListener() {//设置Item点击事件
            @Override
            public void onItemClick(View view, Object object, int position) {
                Log.e(tag, "onClickItemLayout: " + position);
                final NewsFriendsBean bean = (NewsFriendsBean) object;
                // RxLife ties the request to the activity, so the result is delivered on the main
                // thread and dropped once that page's lifecycle ends.
                HttpMsgWrapper.getAddFriends(bean.getPostId())
                        .as(RxLife.asOnMain(getActivity()))//绑定页面生命周期
                        .subscribe(new RWObserver() {
                            @Override
                            public void SUCCESS(Object data) {
                                handleAddSuccess((String) data);
                            }

                            @Override
                            public void ERROR_ID(String data) {
                            }

                            //添加好友
                            private void handleAddSuccess(String mailId) {
                                Log.e(tag, "SUCCESS: " + mailId);
                                // Chat registration comes first, then the local friend record, and
                                // only then is the row marked and redrawn.
                                EaseChatOperation.addFriend(bean.getPostId());//即时通讯-添加好友
                                EaseChatDBManager.getInstance().saveFriend(bean.getPostId());//与好友绑定关系
                                // A non-empty action marks the request as handled, so the row
                                // redraws without the add control.
                                bean.setAction("1");
                                adapter.notifyDataSetChanged();
                            }
                        });
            }
        });

        adapters2.add(adapter);

        return adapters2;
    }


    /**
     * 重写父类方法，搜索
     *
     * @param keyword
     */
    @Override
    protected void onSearch(String keyword) {

    }

    /**
     * 重写父类方法，搜索重置
     */
    @Override
    protected void onSearchReset() {

    }

    /**
     * 重写父类方法，获取取消搜索文字
     *
     * @return
     */
    @Override
    protected String getCancelText() {
        return "搜索";
    }

    /**
     * 页面不可见
     */
    @Override
    public void onHidden() {
        super.onHidden();
        // The isRegistered checks keep register and unregister from running twice when the page is
        // hidden and shown repeatedly, so no reload happens while the page is hidden.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.e(tag, "onHidden: ");
    }

    /**
     * 页面可见
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.e(tag, "onVisible: ");
    }
}
