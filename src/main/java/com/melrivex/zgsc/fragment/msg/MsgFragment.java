/*
 * Shows the message tab: a list of system-message groups fetched over HTTP, stacked above the chat
 * client's local conversations, both served by one DelegateAdapter on a single RecyclerView.
 * Chat-client message callbacks, pull-to-refresh, EventBus events, badge drags and popup-menu
 * actions all funnel into refreshConversations. That method queues handler message 2, which
 * rebuilds the sorted conversation list, and refetches the system groups. A conversation counts as
 * pinned when its ext field holds a timestamp, and pinned conversations sort ahead of the rest.
 * initViews must run before any refresh because it creates both adapters and registers the
 * listeners that onDestroy later removes.
 */
package com.melrivex.zgsc.fragment.msg;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.exceptions.HyphenateException;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.EaseConversationRecyclerAdapter;
import com.melrivex.zgsc.adapter.msg.MsgSystemAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.msg.MsgAddFriendBean;
import com.melrivex.zgsc.bean.msg.MsgChatEntity;
import com.melrivex.zgsc.bean.msg.MsgSendHomeBean;
import com.melrivex.zgsc.chat.chatinit.ChatContactInvited;
import com.melrivex.zgsc.chat.chatinit.EaseChatDBManager;
import com.melrivex.zgsc.chat.chatinit.EaseChatOperation;
import com.melrivex.zgsc.chat.ui.ChatActivity;
import com.melrivex.zgsc.eventBus.EventBusMsg;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.NoDoubleClickListener;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.DragBadgeView;
import com.melrivex.zgsc.widget.EaseConversationRecyclerView;
import com.melrivex.zgsc.widget.popup.PopupUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * function: 消息列表 Fragment
 */

public class MsgFragment<T> extends BaseFragment implements EMMessageListener, PopupUtils.PopClickEvent {
    private String tag = getClass().getSimpleName();

    /**
     * MsgFragment_ViewBinding fills these view fields when the layout is bound and sets them back
     * to null in unbind.
     */
    @BindView(R.id.msg_recyclerView)
    EaseConversationRecyclerView msgRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * These views make up the friend-invitation banner, which showInvitedContact fills in and
     * setAddFriendVisible shows or hides.
     */
    @BindView(R.id.user_tx)
    CircleImageView userTx;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.item_msg)
    TextView itemMsg;
    @BindView(R.id.add_yes)
    TextView addYes;
    @BindView(R.id.add_no)
    TextView addNo;
    @BindView(R.id.list_itease_layout)
    XUIAlphaLinearLayout listIteaseLayout;
    /**
     * Holds the invitation the banner currently shows; it is set by showInvitedContact and read by
     * onViewClicked when accept is tapped.
     */
    private ChatContactInvited invitedContact;

    /**
     * This is only the initial backing list given to the conversation adapter; after that, the
     * handler replaces the rows through setData.
     */
    private List<T> items = new ArrayList<>();
    private MsgSystemAdapter systemAdapter;
    private EaseConversationRecyclerAdapter conversationAdapter;
    private PopupUtils popupUtils;
    /**
     * Holds the last long-pressed conversation, set in showPopupMenu; onPopClick and the pin
     * helpers act on it, so every popup action applies to that row.
     */
    private EMConversation currentConversation;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_list_layout;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        // Registering here pairs with onHidden/onVisible, which toggle the registration, and with
        // onDestroy, which unregisters.
        EventBus.getDefault().register(this);   //注册事件
        // Both chat-client listeners are removed in onDestroy, so callbacks stop reaching a
        // destroyed fragment.
        EMClient.getInstance().chatManager().addMessageListener(this);
        EMClient.getInstance().addConnectionListener(connectionListener);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        msgRecyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        msgRecyclerView.setAdapter(delegateAdapter);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Uses a dedicated pool that keeps up to 20 recycled views of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 20);
        msgRecyclerView.setRecycledViewPool(recycledViewPool);
        // This helper is used only by the system adapter; the conversation adapter gets its own
        // LinearLayoutHelper instance below.
        LinearLayoutHelper helper = new LinearLayoutHelper();
        /*菜单栏*/
        popupUtils = new PopupUtils(getContext());
        // These strings are only labels; showPopupMenu sets the menu IDs for each long-press, and
        // onPopClick dispatches on those IDs.
        popupUtils.setMenuItems(new String[]{
                getContext().getString(R.string.msg_conversation_delete),
                getContext().getString(R.string.msg_conversation_top),
                getContext().getString(R.string.msg_unread)
        });
        popupUtils.setPopClickEvent(this);


        // Each row binds the group title, and shows the badge with the total when it is above
        // zero; for example, a total of 3 shows "3", and 0 hides the badge.
        systemAdapter = new MsgSystemAdapter<MsgSendHomeBean, RecyclerViewHolder>(getContext(), helper) {
            @Override
            protected void bindItem(@NonNull RecyclerViewHolder holder, final int position, final MsgSendHomeBean bean) {
                if (bean != null) {
                    holder.text(R.id.item_msg, bean.getTitle());
                    if (bean.getTotal() > 0) {
                        holder.visible(R.id.drag_view, View.VISIBLE);
                        ((DragBadgeView) holder.getView(R.id.drag_view)).setText(String.valueOf(bean.getTotal()));
                    } else {
                        holder.visible(R.id.drag_view, View.GONE);
                    }
                }
                // A tap hides that row's badge locally, refetches all groups, and opens
                // MsgSystemFragment with the row position under "key_msg_type".
                holder.click(R.id.list_itease_layout, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        holder.visible(R.id.drag_view, View.GONE);
                        fetchMsgSendHome();
                        MsgFragment.this.openPage(MsgSystemFragment.class, "key_msg_type", position);
                    }
                });
            }
        };

        conversationAdapter = new EaseConversationRecyclerAdapter<T>(getContext(), R.layout.msg_list_item_layout, items, new LinearLayoutHelper());
        conversationAdapter.setListHelper(new EaseConversationList.EaseConversationListHelper() {
            // For a CUSTOM last message this returns the body's event name in brackets, so an
            // event "order" gives "[order]"; any other type, or a null message, returns null.
            @Override
            public String onSetItemSecondaryText(EMMessage lastMessage) {
                String digestString = null;
                if (lastMessage != null) {
                    if (lastMessage.getType() == EMMessage.Type.CUSTOM) {
                        EMCustomMessageBody customBody = (EMCustomMessageBody) lastMessage.getBody();
                        digestString = "[" + customBody.event() + "]";
                    }
                }
                return digestString;
            }
        });
        conversationAdapter.setOnClickItemListener(new EaseConversationRecyclerAdapter.OnClickItemListener() {
            @Override
            public void onClick(EMConversation conversation, MsgChatEntity msgChatEntity) {
                openChat(msgChatEntity);
            }

            @Override
            public void onItemLongClick(View view, EMConversation conversation, int position) {
                showPopupMenu(view, conversation, position);
            }
        });
        // Dragging a badge away marks every message in that conversation read and then refreshes
        // the list.
        conversationAdapter.setDragBadgeViewDisappearListener(new EaseConversationRecyclerAdapter.DragBadgeViewDisappearListener() {
            @Override
            public void onDisappear(EMConversation conversation, String position) {
                markConversationRead(conversation);
            }
        });
        // The order in which adapters are added is their layout order, so system groups appear
        // above the conversations.
        adapters.add(systemAdapter);
        adapters.add(conversationAdapter);
        delegateAdapter.setAdapters(adapters);

    }

    /**
     * The second menu item depends on pin state: an empty ext field offers pinning, and a
     * non-empty one offers unpinning; delete and mark-read are always offered.
     */
    private void showPopupMenu(View view, EMConversation conversation, int position) {
        currentConversation = conversation;
        if (StringUtils.isEmpty(currentConversation.getExtField())) {
            popupUtils.setMenuIds(new int[]{
                    R.string.msg_conversation_delete,
                    R.string.msg_conversation_top,
                    R.string.msg_read});
        } else {
            popupUtils.setMenuIds(new int[]{
                    R.string.msg_conversation_delete,
                    R.string.msg_conversation_cancel_top,
                    R.string.msg_read});
        }
        popupUtils.show(view);
    }


    @Override
    protected void initListeners() {
        // The refresh indicator is finished by onMsgSendHomeLoaded or onLoadError, that is, when
        // the system-group request completes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshConversations();
            }
        });
    }

    /**
     * Expert chats open ChatActivity directly. Any other chat first fetches the peer's info, then
     * opens the chat if the local user type or the peer's returned type is 4; otherwise it asks
     * the server whether the peer deleted the friendship. A result of "1" shows a dialog that
     * offers applyFriend, and any other result opens the chat.
     */
    private void openChat(MsgChatEntity msgChatEntity) {
        if (msgChatEntity.getMsgChatObject() == MsgChatEntity.MsgChatObject.Experts) {
            Intent intent1 = new Intent();
            intent1.putExtra("msgChatEntity", msgChatEntity);
            intent1.setClass(getActivity(), ChatActivity.class);
            getActivity().startActivity(intent1);
        } else {
            HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.getFriendInfo(new String[]{msgChatEntity.getUserName()}), new HttpMsgWrapper.GetFdInfo() {
                @Override
                public void success(Object object) {
                    handleFriendInfo((List<MsgAddFriendBean>) object);
                }

                public void handleFriendInfo(List<MsgAddFriendBean> object) {
                    // Reads the stored user type, falling back to 0 when nothing is stored.
                    int type = (int) SharedPrefUtil.getInstance().getValue("pref_usertype", 0);
                    if (type == 4) {
                        Intent intent = new Intent();
                        intent.putExtra("msgChatEntity", msgChatEntity);
                        intent.setClass(getActivity(), ChatActivity.class);
                        getActivity().startActivity(intent);
                    } else if (!ListUtils.isEmpty(object) && "4".equals(object.get(0).getUserType())) {
                        Intent intent = new Intent();
                        intent.putExtra("msgChatEntity", msgChatEntity);
                        intent.setClass(getActivity(), ChatActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        HttpMsgWrapper.isFriendDelete(msgChatEntity.getUserName(), new HttpMsgWrapper.GetFdInfo() {
                            @Override
                            public void success(Object object) {
                                handleFriendDelete((String) object);
                            }

                            public void handleFriendDelete(String bean) {
                                //"1" 时提示对方已删除，可重新添加好友
                                if (bean.equals("1")) {
                                    showConfirmDialog(getString(R.string.tips_party_delete), getString(R.string.title_reminder),
                                            getContext().getString(R.string.cancel),
                                            getContext().getString(R.string.msg_add_friends),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                    applyFriend(msgChatEntity.getUserName());

                                                }
                                            });
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("msgChatEntity", msgChatEntity);
                                    intent.setClass(getActivity(), ChatActivity.class);
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * The hasMessages check collapses bursts: while a rebuild is already queued no second one is
     * added, so ten callbacks in a row cause one resort, although each still triggers its own HTTP
     * fetch.
     */
    public void refreshConversations() {
        if (!handler.hasMessages(2))
            handler.sendEmptyMessage(2);
        fetchMsgSendHome();
    }


    /**
     * RxLife.asOnMain delivers results on the main thread and ties the subscription to this
     * fragment's lifecycle, so adapter updates never run on a background thread.
     */
    private void fetchMsgSendHome() {
        HttpMsgWrapper.getMsgSendHome()
                .as(RxLife.asOnMain(this))
                .subscribe(this::onMsgSendHomeLoaded, (OnError) this::onLoadError);
    }

    /**
     * A non-empty list replaces the adapter's items, and a null or empty list clears them; either
     * way the refresh animation ends.
     */
    private void onMsgSendHomeLoaded(List msgSendHomeBeans) throws Exception {
        if (!ListUtils.isEmpty(msgSendHomeBeans)) {
            systemAdapter.setItems(msgSendHomeBeans);
        } else {
            systemAdapter.clearItems();
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Shows the error text only when an ErrorInfo is present, but always ends the refresh
     * animation so the spinner does not hang.
     */
    private void onLoadError(ErrorInfo errorInfo) {
        if (errorInfo != null)
            XToastUtils.error(errorInfo.getMsg());
        refreshLayout.finishRefresh();
    }

    /**
     * Conversations with no loaded messages are skipped. Those whose ext field is a timestamp go
     * to the pinned list keyed by that pin time; the rest are keyed by last-message time. Both
     * lists are sorted newest first and the pinned list is placed in front. For example, pins at
     * 500 and 900 with others at 700 and 300 give the order 900, 500, 700, 300.
     */
    protected List<Object> getSortedConversations() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, Object>> sortList = new ArrayList<Pair<Long, Object>>();
        List<Pair<Long, Object>> sortTopList = new ArrayList<Pair<Long, Object>>();
        /**
         * lastMsgTime will change if there is new message during sorting
         * so use synchronized to make sure timestamp of last message won't change.
         */
        synchronized (conversations) {
            // Iterates while holding the map's lock, so the last-message times read here stay
            // consistent during the pass.
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    String tEXT = conversation.getExtField();
                    if (!TextUtils.isEmpty(tEXT) && EaseCommonUtils.isTimestamp(tEXT)) {
                        sortTopList.add(new Pair<Long, Object>(Long.valueOf(tEXT), conversation));
                    } else {
                        sortList.add(new Pair<Long, Object>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }
            }
        }
        // If sorting throws, the exception is only printed and the lists keep whatever order they
        // had.
        try {
            if (sortTopList.size() > 0) {
                sortByTime(sortTopList);//消息置顶
            }
            sortByTime(sortList);//按照最后一条消息的时间排序

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inserting at index 0 keeps the pinned block's own order and puts all of it ahead of the
        // time-ordered conversations.
        sortList.addAll(0, sortTopList);

        List<Object> list = new ArrayList<Object>();
        for (Pair<Long, Object> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * Newest first.
     */
    private void sortByTime(List<Pair<Long, Object>> sortList) {
        // Returns 1 when the second key is larger, so larger timestamps come first; equal keys
        // return 0, and because Collections.sort is stable, ties keep their iteration order.
        Collections.sort(sortList, new Comparator<Pair<Long, Object>>() {
            @Override
            public int compare(Pair<Long, Object> con1, Pair<Long, Object> con2) {
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Only the five listed error codes set the flag; any other disconnect code leaves it
     * unchanged, and onConnected always clears it.
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(int error) {
            UILog.d(tag + " EMConnectionListener onDisconnected");
            if (error == 207 || error == 206 || error == 305 ||
                    error == 216 || error == 217) {
                disconnected = true;
            }
        }

        @Override
        public void onConnected() {
            UILog.d(tag + " EMConnectionListener onConnected");
            disconnected = false;
        }
    };

    /**
     * Written by the connection listener and read by onVisible, which skips its refresh while this
     * is true; it defaults to false.
     */
    protected boolean disconnected;

    /**
     * Only the last message of the batch is used, to cache its sender's nickname and avatar
     * attributes. If reading an attribute throws HyphenateException, caching is skipped, but the
     * refresh still runs.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onMessageReceived(List<EMMessage> list) {

        Log.e(tag, "onMessageReceived: " + list.size());
        EMMessage message = list.get(list.size() - 1);
        if (message != null) {
            try {
                UserInfoCacheSvc.saveUserInfo(message.getFrom(),
                        message.getStringAttribute("message_nickname"),
                        message.getStringAttribute("message_headimg"));
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
        //收到消息时直接刷新消息界面
        refreshConversations();
    }

    /**
     * These remaining listener callbacks only log the batch size or the message and do not change
     * the list.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        Log.e(tag, "onCmdMessageReceived: " + list.size());
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
        Log.e(tag, "onMessageRead: " + list.size());
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        Log.e(tag, "onMessageDelivered: " + list.size());
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        Log.e(tag, "onMessageRecalled: " + list.size());
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        Log.e(tag, "onMessageChanged: " + emMessage.toString());
    }


    /**
     * A no-argument Handler runs on the looper of the thread that created the fragment; message 2
     * rebuilds the adapter from getSortedConversations. It also runs the banner-hide timer, and
     * onDestroy clears everything queued on it.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    conversationAdapter.setData(getSortedConversations());
                    break;
            }
        }
    };

    /**
     * Dispatches on the menu ID chosen in showPopupMenu, acting on currentConversation, and
     * dismisses the popup after any choice, including an unmatched ID.
     */
    @Override
    public void onPopClick(View v, int menuId, String node) {
        Log.e(tag, "OnClickListener: " + node);
        switch (menuId) {
            case R.string.msg_conversation_delete://删除
                deleteConversation2(currentConversation.conversationId());
                break;
            case R.string.msg_conversation_top://置顶
                setConversationTop();
                break;
            case R.string.msg_conversation_cancel_top://取消置顶
                cancelConversationTop();
                break;
            case R.string.msg_read://设为已读
                markConversationRead(currentConversation);
                break;
        }
        popupUtils.dismiss();

    }

    /**
     * 会话置顶
     */
    private void setConversationTop() {
        // Storing the current millis as the pin time means the most recently pinned conversation
        // sorts first among the pinned ones.
        currentConversation.setExtField("" + System.currentTimeMillis());
        refreshConversations();
    }

    /**
     * 会话取消置顶
     */
    private void cancelConversationTop() {
        // An empty ext field fails the timestamp test in getSortedConversations, which returns the
        // conversation to last-message-time order.
        currentConversation.setExtField("");
        refreshConversations();
    }


    public void markConversationRead(EMConversation conversation) {
        // Marks the messages read locally and then refreshes, so unread badges are recomputed from
        // the rebuilt list.
        conversation.markAllMessagesAsRead();
        refreshConversations();
    }

    public void deleteConversation2(String conversationId) {
        // The true argument asks the client to delete the conversation's messages as well; on a
        // false result the list stays unchanged and a toast is shown.
        if (EMClient.getInstance().chatManager().deleteConversation(conversationId, true)) {
            refreshConversations();
        } else {
            Toast.makeText(getContext(), getString(R.string.msg_conversation_not_null), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs on the main thread: code 1102 shows the invitation banner from the payload, 1104 clears
     * the system groups, and 1105 refreshes both lists; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.getCode()) {
            case 1102:
                UILog.dTag(tag, "onEvent: " + msg.getData().toString());
                showInvitedContact(msg.getData());
                break;
            case 1104:
                UILog.dTag(tag, "onEvent loginOut");
                systemAdapter.clearItems();
                break;
            case 1105:
                UILog.dTag(tag, "onEvent login");
                refreshConversations();
                break;
        }

    }

    /**
     * The payload must be a ChatContactInvited, or the cast throws. The reason line is hidden when
     * the reason is empty.
     */
    private void showInvitedContact(Object contact) {
        invitedContact = (ChatContactInvited) contact;
        setAddFriendVisible(true);
        name.setText(String.format(getContext().getResources().getString(R.string.text_addfriend),
                invitedContact.getFullName()));
        Glide.with(getContext()).load(invitedContact.getHeadImage()).placeholder(R.drawable.default_photo).into(userTx);
        if (StringUtils.isEmpty(invitedContact.getReason())) {
            itemMsg.setVisibility(View.GONE);
        } else {
            itemMsg.setVisibility(View.VISIBLE);
            itemMsg.setText(invitedContact.getReason() + "");
        }
        //5秒后隐藏
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setAddFriendVisible(false);
            }
        }, 5000);
    }

    /**
     * Accept sends the add-friend request for the invited user; only on success does it accept the
     * invitation in the chat client, delete the stored invite record, and hide the banner. Reject
     * only hides the banner and makes no server call.
     */
    @OnClick({R.id.add_yes, R.id.add_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_yes:
                //接受好友申请
                HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.getAddFriends(invitedContact.getUsername()), new HttpMsgWrapper.GetFdInfo() {
                    @Override
                    public void success(Object object) {
                        handleAddResult((String) object);
                    }

                    public void handleAddResult(String result) {
                        Log.e(tag, "SUCCESS: " + result);
                        EaseChatOperation.acceptInvitation(invitedContact.getUsername());
                        EaseChatDBManager.getInstance().deleteBeInvited(invitedContact.getUsername());
                        setAddFriendVisible(false);
                    }
                });

                break;
            case R.id.add_no:
                //隐藏好友申请提示
                setAddFriendVisible(false);
                break;
        }
    }

    /**
     * While hidden the fragment is off the EventBus, so events posted in the meantime are not
     * delivered to it; the chat-client listeners stay registered.
     */
    @Override
    public void onHidden() {
        super.onHidden();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        UILog.dTag(tag, "onHidden: ");

    }

    /**
     * Re-registers with the EventBus and refreshes, unless the connection listener has flagged a
     * disconnect.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!disconnected)
            refreshConversations();
        UILog.dTag(tag, "onVisible: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        // Passing null removes every queued message and runnable, including pending rebuilds and
        // banner-hide timers.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sets a slide-in or slide-out animation on the banner before changing its visibility.
     */
    public void setAddFriendVisible(boolean isVisible) {
        if (isVisible) {
            listIteaseLayout.setAnimation(AnimationUtils.makeInAnimation(getContext(), true));
            listIteaseLayout.setVisibility(View.VISIBLE);
        } else {
            listIteaseLayout.setAnimation(AnimationUtils.makeOutAnimation(getContext(), true));
            listIteaseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On a successful apply request, adds the contact through EaseChatOperation and shows a toast;
     * there is no handling here for a failed request.
     */
    public void applyFriend(String userName) {
        HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.getApplyFriends(userName), new HttpMsgWrapper.GetFdInfo() {
            @Override
            public void success(Object object) {
                handleApplyResult((String) object);
            }

            public void handleApplyResult(String result) {
                EaseChatOperation.addContact(userName);
                ToastUtils.showText("申请成功");
            }
        });
    }
}
