/*
 * Hosts the chat message list. It inflates chat_custom_message_list, reads list style attributes
 * from the EaseChatMessageList styleable, and in setupChat opens the conversation and attaches a
 * ChatCustomMessageAdapter to the RecyclerView. The refresh, click-listener and row-provider
 * methods only forward to that adapter, so they do nothing before setupChat. The style is built
 * once at construction and handed to the adapter in setupChat.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.fragment.chat.custom.row.ChatCustomRowProvider;

/**
 * 聊天记录布局
 */
public class ChatCustomRecordLayout extends FrameLayout {
    private Context context;
    private RecyclerView recyclerView;
    private String toChatUsername;
    /**
     * Built only by the constructors that take attributes; the single-argument constructor leaves
     * it null.
     */
    protected EaseMessageListItemStyle itemStyle;
    private EMConversation conversation;
    private int conversationType;
    private ChatCustomMessageAdapter messageAdapter;
    protected SmartRefreshLayout refreshLayout;

    /**
     * defStyleAttr is ignored; this delegates to the two-argument constructor.
     */
    public ChatCustomRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public ChatCustomRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        parseStyleAttributes(context, attrs);
        initView(context);
    }

    protected void parseStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseChatMessageList);
        EaseMessageListItemStyle.Builder builder = new EaseMessageListItemStyle.Builder();
        // Both bubble drawables are read from the same index, so sent and received messages share
        // one background. The indices are positions within the EaseChatMessageList styleable.
        EaseMessageListItemStyle itemStyle = builder.showAvatar(ta.getBoolean(2, true))
                .showUserNick(ta.getBoolean(3, false))
                .myBubbleBg(ta.getDrawable(0))
                .otherBuddleBg(ta.getDrawable(0))
                .build();
        this.itemStyle = itemStyle;
        // Recycling releases the TypedArray, so it has to come after every read.
        ta.recycle();
    }

    public ChatCustomRecordLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(com.melrivex.zgsc.R.layout.chat_custom_message_list, this);
        recyclerView = findViewById(com.melrivex.zgsc.R.id.recyclerView);
    }

    public void setupChat(String username, int chatType, ChatCustomRowProvider rowProvider, String myNickname, String otherNickname) {
        this.conversationType = chatType;
        this.toChatUsername = username;
        // The true argument asks the SDK to create the conversation when none exists yet.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        // The layout manager is set before the adapter and the first refresh, because
        // refreshMessages scrolls through it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        messageAdapter = new ChatCustomMessageAdapter(context, conversation, toChatUsername, chatType, recyclerView, myNickname, otherNickname);
        messageAdapter.setItemStyle(itemStyle);
        messageAdapter.setRowProvider(rowProvider);
        recyclerView.setAdapter(messageAdapter);
        // The first load goes through the delayed path, so the list fills about 100 ms after
        // setup.
        refreshMessagesDelayed();
    }

    public void refreshMessages() {
        if (messageAdapter != null) {
            // Before setupChat, these refresh methods do nothing.
            messageAdapter.scheduleRefresh();
        }
    }

    public void refreshMessagesDelayed() {
        if (messageAdapter != null) {
            messageAdapter.scheduleRefreshDelayed();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setShowUserNick(boolean showUserNick) {
        // Changes the style object the adapter received in setupChat; rows use the new value on
        // their next bind.
        itemStyle.setShowUserNick(showUserNick);
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener messageListItemClickListener) {
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(messageListItemClickListener);
        }
    }

    public void setCustomChatRowProvider(ChatCustomRowProvider rowProvider) {
        if (messageAdapter != null) {
            // Replaces the provider given to setupChat; only rows created after this call use it.
            messageAdapter.setRowProvider(rowProvider);
        }
    }
}
