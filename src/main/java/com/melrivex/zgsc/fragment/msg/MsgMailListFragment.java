/*
 * Shows the contact list: a new-friend-request row with a pending count, two fixed rows and the
 * user's friends sorted by pinyin, all in one vlayout linear adapter. A pull to refresh runs
 * loadFriendList, which fetches friends over HTTP, caches each friend's id, name and avatar,
 * refills and sorts friendBeans, then starts loadApplyFriends to rebuild the request row. The
 * fragment keeps the three row lists as fields and clears and refills them in place before
 * notifying the adapters built from them. The letter sidebar scrolls to a friend position shifted
 * past the system rows. Tapping a friend first asks the server whether that friend has removed the
 * user.
 */
package com.melrivex.zgsc.fragment.msg;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.hyphenate.chat.EMClient;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.MsgMailListAdapter;
import com.melrivex.zgsc.adapter.msg.SearchTextViewAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.msg.MsgChatEntity;
import com.melrivex.zgsc.bean.msg.MsgMailBean;
import com.melrivex.zgsc.bean.msg.MsgMailSystemBean;
import com.melrivex.zgsc.bean.msg.NewsFriendsBean;
import com.melrivex.zgsc.bean.msg.UserApiModel;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.chat.chatinit.ChatContactInvited;
import com.melrivex.zgsc.chat.chatinit.EaseChatDBManager;
import com.melrivex.zgsc.chat.chatinit.EaseChatOperation;
import com.melrivex.zgsc.eventBus.EventBusMsg;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.utils.Constants;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.utils.pinyin4j.PinyinComparator;
import com.melrivex.zgsc.widget.EaseSearchTextView;
import com.melrivex.zgsc.widget.EaseSidebar;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the sidebar touch listener so that pressing or dragging over a letter scrolls the
 * list to that section.
 */
@Page(name="通讯录")
public class MsgMailListFragment extends BaseFragment implements EaseSidebar.OnTouchEventListener {

    /**
     * MsgMailListFragment_ViewBinding assigns these views from the layout ids, and they are null
     * again after unbind.
     */
    @BindView(R.id.ease_search)
    EaseSearchTextView easeSearch;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.dialog_text)
    TextView dialogText;

    @BindView(R.id.sidrbar)
    EaseSidebar sidrbar;

    private String logTag = getClass().getSimpleName();
    /**
     * Rebuilt by loadApplyFriends, which clears the list and adds the single request row with
     * onClickID 1011.
     */
    private List<MsgMailSystemBean> systemBeans = new ArrayList<>();
    /**
     * Filled in initViews with the two fixed rows, onClickID 1012 and 1013, each with typeID 0 and
     * count 0.
     */
    private List<MsgMailSystemBean> extraSystemBeans = new ArrayList<>();
    /**
     * Replaced on every friend-list load and sorted with pinyinComparator. The same list is passed
     * to the search adapter and to the add-friends and new-friends pages.
     */
    private List<MsgMailBean> friendBeans = new ArrayList<>();

    private MsgMailListAdapter mailListAdapter;
    private SearchTextViewAdapter searchAdapter;
    /**
     * Kept as a field so the sidebar callbacks can start smooth scrolls on it.
     */
    VirtualLayoutManager layoutManager;
    private PinyinComparator pinyinComparator;

    @Override
    protected void initViews() {
        // Registration follows visibility: onHidden and onDestroyView unregister, and onVisible
        // registers again.
        EventBus.getDefault().register(this);
        StatusBarUtils.translucent(getActivity());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e(logTag,"onRefresh: ");
                // The header closes after a fixed 1000 ms delay, not when the asynchronous load
                // ends.
                refreshLayout.finishRefresh(1000);
                loadFriendList();
            }
        });
        refreshLayout.setEnableRefresh(true);
        pinyinComparator = new PinyinComparator();
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftInput();
                popBack();
            }
        });

        titleBar.addAction(new TitleBar.ImageAction(R.drawable.add_friends) {
            @Override
            public void performAction(View view) {
                openPageWithExtra(MsgAddFriendsFragment.class,"friendsList",friendBeans);
            }
        });

        titleBar.setFocusable(false);
        easeSearch.setSearchOnClick(new EaseSearchTextView.SearchOnDown() {
            @Override
            public void onSearch(String text) {
                hideSoftInput();
                Log.e(logTag,"setSearchOnClick: " + text);
                onSearchText(text);
            }

            @Override
            public void onCancel() {
                hideSoftInput();
                clearSearchText();
            }
        });
        // The search button is labelled with the cancel string, and pressing it reaches onCancel,
        // which empties the search box.
        easeSearch.setSearchBtnText(getContext().getString(R.string.cancel));
        // Built over friendBeans, so each refill in updateFriendList is followed by a notify on
        // this adapter as well.
        searchAdapter = new SearchTextViewAdapter(getContext(),friendBeans);
        easeSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new SearchTextViewAdapter.SearchItemOnClickInterface() {
            @Override
            public void onClick(MsgMailBean mailBean, int position) {
                Log.e(logTag,"onClick: " + mailBean.toString());
                MsgChatEntity chat = new MsgChatEntity();
                chat.setEmaChatType(1);
                // The first element of getValue() supplies the chat peer, so an empty value list
                // would throw here.
                chat.setUserName(mailBean.getValue().get(0).getFriendId());
                chat.setNickName(mailBean.getValue().get(0).getFullName());
                chat.setMsgChatObject(MsgChatEntity.MsgChatObject.User);
                openChat(getActivity(),chat);
            }
        });
        // Raises the letter overlay above the list so it stays visible while scrolling.
        dialogText.bringToFront();
        sidrbar.setOnTouchEventListener(this);
        extraSystemBeans.add(new MsgMailSystemBean(1012, 0, R.drawable.msg_mail_follow, getString(R.string.msg_my_follow), 0));
        extraSystemBeans.add(new MsgMailSystemBean(1013, 0, R.drawable.msg_mail_fans, getString(R.string.msg_my_fans), 0));

        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // Uses a dedicated pool that keeps up to 20 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool  = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0,20);
        recyclerView.setRecycledViewPool(viewPool);

        LinearLayoutHelper mailListHelper = new LinearLayoutHelper();
        // The sidebar scroll adds both system list sizes to a friend position, which matches
        // system rows being laid out before the friends.
        mailListAdapter = new MsgMailListAdapter(getContext(),mailListHelper,R.layout.msg_mail_list_item_layout,systemBeans,extraSystemBeans,friendBeans);
        adapters.add(mailListAdapter);
        delegateAdapter.setAdapters(adapters);
        mailListAdapter.setOnItemClickListener(new MsgMailListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, RecyclerViewHolder holder, Object object) {
                // System rows act only when typeID is 0, and then dispatch on onClickID; 1014 only
                // logs.
                if (object instanceof MsgMailSystemBean) {
                    Log.e(logTag,"onClick: " + object.toString());
                    MsgMailSystemBean systemBean = (MsgMailSystemBean) object;
                    if (systemBean.getTypeID() == 0){
                        switch (systemBean.getOnClickID()) {
                            case 1011:
                                // Opened for a result with friendsRequestCode, so returning from
                                // that page reloads the friend list in onFragmentResult.
                                openPageWithExtraForResult(MsgNewFriendsFragment.class,"friendsList",(Serializable) friendBeans,friendsRequestCode);
                                break;
                            case 1012:
                                Log.e(logTag,"onClick: 我的关注");
                                openPage(MsgFollowFragment.class);
                                break;
                            case 1013:
                                Log.e(logTag,"onClick: 我的粉丝");
                                openPage(MsgFansFragment.class);
                                break;
                            case 1014:
                                Log.e(logTag,"onClick: 加入群组");
                                break;
                        }
                    }
                }
                // The row body and its delete button share this handler and are told apart by the
                // clicked view id.
                if (object instanceof MsgMailBean) {
                    MsgMailBean mailBean = (MsgMailBean) object;
                    Log.e(logTag,"onClick: " + mailBean.toString());

                    MsgChatEntity chat = new MsgChatEntity();
                    chat.setEmaChatType(1);
                    chat.setUserName(mailBean.getValue().get(0).getFriendId());
                    chat.setNickName(mailBean.getValue().get(0).getFullName());
                    chat.setMsgChatObject(MsgChatEntity.MsgChatObject.User);
                    chat.setHeadImg(mailBean.getValue().get(0).getHead_image());
                    if (v.getId() ==R.id.item_layout) {
                        checkFriendAndOpenChat(chat);
                    }
                    if (v.getId() ==R.id.tv_delete) {
                        deleteFriend(mailBean);
                    }
                }
            }

            @Override
            public void onItemLongClick(View v, RecyclerViewHolder holder, Object object) {
                // showDeleteSheet ignores anything that is not a friend row, so long-pressing a
                // system row does nothing.
                showDeleteSheet(object);
            }
        });


        // Fires the refresh listener, so the first load also goes through loadFriendList.
        refreshLayout.autoRefresh();
    }

    /**
     * Asks the server about the peer's username. The login prompt appears when no "pref_userinfo"
     * object is stored; a result of "1" offers to re-send a friend request; any other result opens
     * the chat.
     */
    private void checkFriendAndOpenChat(MsgChatEntity chat) {
        HttpMsgWrapper.isFriendDelete(chat.getUserName(), new HttpMsgWrapper.GetFdInfo() {
            @Override
            public void success(Object result) {
                handleFriendCheck((String) result);
            }

            public void handleFriendCheck(String result) {
                if (( UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo") == null ) {
                    showConfirmDialog(getString(R.string.tips_authentication_failed),getString(R.string.title_reminder),getContext().getString(R.string.cancel),getContext().getString(R.string.goto_login),new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            openPage(LoginFragment.class);
                        }
                    });
                } else {
                    if (result.equals("1")){
                        showConfirmDialog(getString(R.string.tips_party_delete),getString(R.string.title_reminder),getContext().getString(R.string.cancel),getContext().getString(R.string.msg_add_friends),new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                applyFriend(chat.getUserName());
                            }
                        });
                    } else {
                        openChat(getActivity(),chat);
                    }
                }
            }
        });

    }

    /**
     * onFragmentResult compares against this code to decide whether to reload the friend list.
     */
    private int friendsRequestCode = 82;

    /**
     * Fetches pending friend requests on the io scheduler. RxLife.asOnMain delivers results on the
     * main thread and ends the subscription with the fragment's lifecycle.
     */
    private void loadApplyFriends() {

        HttpMsgWrapper.getApplyFriendsList().subscribeOn(Schedulers.io())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<List<NewsFriendsBean>>() {
                    @Override
                    public void SUCCESS(List<NewsFriendsBean> result) {
                        handleNewsFriends(result);
                    }
                    @Override
                    public void ERROR_ID(String errorCode) {
                        Log.e(logTag,"ERROR_ID: " + errorCode);
                    }

                    public void handleNewsFriends(List<NewsFriendsBean> result) {
                        Log.e(logTag,"SUCCESS: " + result.toString());
                        // The list that isNewsFriend hands back sets the badge count. For example,
                        // three returned entries give a request row showing 3.
                        HttpMsgWrapper.isNewsFriend(result, new HttpMsgWrapper.GetFdInfo() {
                            @Override
                            public void success(Object object) {
                                updateNewsFriends((List<NewsFriendsBean>) object);
                            }

                            public void updateNewsFriends(List<NewsFriendsBean> object) {
                                // Clearing before adding keeps a single 1011 row however many
                                // times the request list is reloaded.
                                systemBeans.clear();
                                mailListAdapter.notifyDataSetChanged();
                                systemBeans.add(new MsgMailSystemBean(1011, 0,  R.drawable.msg_mail_xpy,getContext().getString(R.string.msg_xpy),object.size()));
                                mailListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });

    }

    private void clearSearchText() {
        easeSearch.setSearchText("");
    }

    /**
     * Only friend rows get the sheet. Its one item is the delete label, so the tag comparison
     * below matches that item.
     */
    private void showDeleteSheet(Object object){
        if (object instanceof MsgMailBean) {
            MsgMailBean mailBean = (MsgMailBean) object;
            BottomSheet sheet = new BottomSheet.BottomListSheetBuilder(getActivity())
                    .addItem(getContext().getString(R.string.lab_delete))
                    .setIsCenter(true)
                    .setOnSheetItemClickListener(new BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(BottomSheet dialog, View itemView, int position, String tag) {
                            dialog.dismiss();
                            if (tag.equals(getContext().getString(R.string.lab_delete))) {
                                deleteFriend(mailBean);
                            }
                        }
                    }).build();
            sheet.show();

        }
    }

    /**
     * Removes the friend on the server first. Only on success does it clean up locally: the list
     * entry, the chat contact, the cached user info, the invitation record, and the conversation
     * together with its messages.
     */
    private void deleteFriend(MsgMailBean bean) {
        HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.getDeleteFriends(bean.getValue().get(0).getFriendId()), new HttpMsgWrapper.GetFdInfo() {
            @Override
            public void success(Object object) {
               handleDeleteResult((String) object);
            }

            public void handleDeleteResult(String object) {
                Log.e(logTag, "SUCCESS: " + object);

                // Removes the clicked bean from the shared list; both adapters are notified
                // afterwards so the list and the search suggestions drop it.
                friendBeans.remove(bean);
                XToastUtils.success(getContext().getString(R.string.msg_success_delete));
                EaseChatOperation.deleteContact(bean.getValue().get(0).getFriendId());
                //清除数据库好友信息
                UserInfoCacheSvc.deleteUserInfo(bean.getValue().get(0).getFriendId());

                //删除邀请记录
                EaseChatDBManager.getInstance().deleteBeInvited(bean.getValue().get(0).getFriendId());

                EMClient.getInstance().chatManager().deleteConversation(bean.getValue().get(0).getFriendId(),true);
                mailListAdapter.notifyDataSetChanged();
                searchAdapter.notifyDataSetChanged();
            }
        });


    }

    private void onSearchText(String text){
    }

    /**
     * The local contact list is read only to log its size. loadApplyFriends starts right after the
     * friend request is subscribed, so the two requests run at the same time and may finish in
     * either order.
     */
    private void loadFriendList() {

        List allFriends = EaseChatDBManager.getInstance().getAllContactList();

        Log.e(logTag,"getAllFriends: " + allFriends.size());
        HttpMsgWrapper.getMsgMailInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<List<MsgMailBean>>() {
                    @Override
                    public void  SUCCESS(List<MsgMailBean> result) {
                        handleFriendList(result);
                    }
                    @Override
                    public void  ERROR_ID(String errorCode) {
                        // Only the unauthorized code prompts for login; other error codes are only
                        // seen by this branch and ignored.
                        if (errorCode.equals(Constants.UNAUTHORIZED_CODE)){
                            showConfirmDialog(getString(R.string.tips_authentication_failed), getString(R.string.title_reminder), getContext().getString(R.string.cancel), getContext().getString(R.string.goto_login), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    openPage(LoginFragment.class);
                                }
                            });
                        }
                    }
                    public void handleFriendList(List<MsgMailBean> result) {
                        updateFriendList(result);
                    }
                });
        loadApplyFriends();

    }

    /**
     * Caches every friend that has at least one value entry, then replaces friendBeans, sorts it
     * and refreshes both adapters.
     */
    private void updateFriendList(List<MsgMailBean> result) {
        Log.e(logTag, "SUCCESS: " + result.toString());
        for (MsgMailBean mailBean : result) {
            // Entries with an empty value list are skipped for caching but still added to
            // friendBeans below.
            if (mailBean.getValue().size() > 0) {
                //缓存好友用户信息
                UserApiModel userModel = new UserApiModel(StringUtils.isEmpty(mailBean.getValue().get(0).getFriendId())
                    ? "":(mailBean.getValue().get(0).getFriendId())
                    ,StringUtils.isEmpty(mailBean.getValue().get(0).getFullName())
                            ? "":(mailBean.getValue().get(0).getFullName())
                    , StringUtils.isEmpty(mailBean.getValue().get(0).getHead_image())
                            ? "":(mailBean.getValue().get(0).getHead_image()));
                UserInfoCacheSvc.saveUserModel(userModel);
            }
        }
        friendBeans.clear();
        friendBeans.addAll(result);
        // Sorting after the refill keeps getPositionForSection in line with the order the list
        // shows.
        Collections.sort(friendBeans,pinyinComparator);
        mailListAdapter.notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();
        // The title bar is set unfocusable in initViews and becomes focusable once a friend list
        // has loaded.
        titleBar.setFocusable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_mail_list_layout;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check is needed because onHidden may already have unregistered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onTouchDown(MotionEvent event, String letter) {
        dialogText.setVisibility(View.VISIBLE);
        dialogText.setText(letter);
        int position = mailListAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1){
            layoutManager.startSmoothScroll(mailListAdapter.createSmoothScroller(position + systemBeans.size() + extraSystemBeans.size(),getActivity()));
        }
    }

    @Override
    public void onTouchMove(MotionEvent event, String letter) {
        dialogText.setVisibility(View.VISIBLE);
        dialogText.setText(letter);
        int position = mailListAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1){
            layoutManager.startSmoothScroll(mailListAdapter.createSmoothScroller(position + systemBeans.size() + extraSystemBeans.size(),getActivity()));
        }
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        dialogText.setVisibility(View.GONE);
    }


    /**
     * Runs on the main thread. Type 1102 reloads the friend-request row, and other event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msgEvent) {

        switch (msgEvent.getType()) {
            case 1102:
                Log.e(logTag, "onEvent: "+ msgEvent.getData().toString());

                onContactInvited(msgEvent.getData());
                break;
        }
    }

    private void onContactInvited(Object obj) {
        // The payload is cast to ChatContactInvited, so a 1102 event carrying any other object
        // throws here before the reload.
        ChatContactInvited invited = (ChatContactInvited) obj;
        loadApplyFriends();
    }
    @Override
    public void onHidden() {
        super.onHidden();
        // The guard avoids unregistering twice; onVisible uses the matching check so that EventBus
        // does not get a second registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.e(logTag, "onHidden: " );
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.e(logTag, "onVisible: " );
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the new-friends request code triggers a reload, whatever the result code.
        if (requestCode == friendsRequestCode) {
            loadFriendList();
        }
        Log.e(logTag, "onFragmentResult: " + requestCode);

    }

    /**
     * Sends a friend request for the given id. On success it also adds the contact through
     * EaseChatOperation and shows a toast.
     */
    public void applyFriend(String friendID) {
        HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.getApplyFriends(friendID), new HttpMsgWrapper.GetFdInfo() {
            @Override
            public void success(Object object) {
                handleApplyResult((String) object);
            }

            public void handleApplyResult(String object) {
                EaseChatOperation.addContact(friendID);
                ToastUtils.showText("申请成功");
            }
        });
    }
}
