/*
 * Feeds the messages of one EMConversation to a RecyclerView, each row drawn by a presenter chosen
 * by message type or by an optional ChatCustomRowProvider. The list is a snapshot array rebuilt in
 * refreshMessages, which also marks everything read and scrolls to the end. Refreshes go through a
 * Handler. scheduleRefresh drops a request while one is already queued, and scheduleRefreshDelayed
 * replaces queued ones with a refresh 100 ms later. Because the view type equals the position,
 * onCreateViewHolder can look up the message from its type argument, and each row gets its own
 * presenter. setItemStyle, setItemClickListener and setRowProvider take effect at the next create
 * or bind.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.melrivex.zgsc.fragment.chat.custom.chatrow.ChatCustomRow;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomBigExpressionPresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomFilePresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomImagePresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomLocationPresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomPresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomRowPresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomTextPresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomVideoPresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomVoicePresenter;
import com.melrivex.zgsc.fragment.chat.custom.row.ChatCustomRowProvider;

import java.util.List;

/**
 * 消息适配器
 */
public class ChatCustomMessageAdapter extends ChatBaseAdapter {

    private String tag = "ChatCustomMessageAdapter";
    private Context context;
    private EMConversation conversation;
    private String toChatUsername;
    private RecyclerView recyclerView;
    private Drawable sendBubble;
    private Drawable receiveBubble;
    /**
     * Null until the first refresh; meanwhile getItemCount reports zero and getMessage returns
     * null.
     */
    private EMMessage[] messages = null;
    private EaseMessageListItemStyle itemStyle;
    private String myNickname;
    private String otherNickname;

    private EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private ChatCustomRowProvider rowProvider;

    /**
     * The RecyclerView must already have a layout manager, because refreshes scroll through it.
     */
    public ChatCustomMessageAdapter(Context context, EMConversation conversation, String toChatUsername, int conversationType, RecyclerView recyclerView, String myNickname, String otherNickname) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.toChatUsername = toChatUsername;
        this.conversation = conversation;
        this.myNickname = myNickname;
        this.otherNickname = otherNickname;
    }

    private void refreshMessages() {
        Log.e(tag, "refreshList: ");
        List<EMMessage> messageList = conversation.getAllMessages();
        // Copying into an array fixes what the adapter shows until the next refresh, even if the
        // conversation changes in between.
        messages = messageList.toArray(new EMMessage[messageList.size()]);
        conversation.markAllMessagesAsRead();
        //滚动到底部
        recyclerView.getLayoutManager().scrollToPosition(messages.length - 1);
        notifyDataSetChanged();
    }

    public void scheduleRefresh() {
        // Coalesces requests: while a refresh is queued, more calls add nothing, so a burst of new
        // messages triggers one rebuild.
        if (handler.hasMessages(0)) {
            return;
        }
        Message msg = handler.obtainMessage(0);
        handler.sendMessage(msg);
    }

    public void scheduleRefreshDelayed() {
        // Removing both codes first means repeated calls within 100 ms keep pushing the refresh
        // back instead of stacking several.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(0, 100);
        handler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the adapter, so
     * refreshes and notifyDataSetChanged run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Code 0 rebuilds the list; code 2 scrolls to the last message.
            switch (msg.what) {
                case 0:
                    refreshMessages();
                    break;
                case 1:
                    if (messages != null) {
                        int msgPos = messages.length;
                    }
                    break;
                case 2:
                    int position1 = msg.arg1;
                    recyclerView.getLayoutManager().scrollToPosition(messages.length - 1);
                    break;
            }
        }
    };


    @Override
    public EMMessage getMessage(int position) {
        // Positions at or past the end give null.
        if (messages != null && position < messages.length) {
            return messages[position];
        }
        return null;
    }


    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int i) {
        // Here i is the view type, which getItemViewType sets to the position, so it identifies
        // the message for this row.
        EMMessage message = getMessage(i);
        // The presenter is created together with its row and kept in the holder, so later binds
        // reuse it.
        ChatCustomRowPresenter presenter = createPresenter(message, i);
        ChatCustomRow row = presenter.createChatRow(context, message, i, this);
        return new ViewHolder(row, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        EMMessage message = getMessage(i);
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            holder.presenter.setup(message, i, itemClickListener, itemStyle);
            // Nicknames are reapplied on every bind.
            holder.presenter.getChatRow().setTxView(myNickname, otherNickname);
        }
    }

    protected ChatCustomRowPresenter createPresenter(EMMessage message, int viewType) {
        // A non-null provider result wins, and the provider is asked a second time for the
        // presenter that is returned. Otherwise, TXT messages whose em_is_big_expression attribute
        // is true get the big-expression presenter, other text gets the text presenter, and the
        // remaining listed types map one to one.
        if (rowProvider != null && rowProvider.createRowPresenter(message, viewType, this) != null) {
            return rowProvider.createRowPresenter(message, viewType, this);
        }
        ChatCustomRowPresenter presenter = null;
        switch (message.getType()) {
            case TXT:
                presenter = message.getBooleanAttribute("em_is_big_expression", false) ?
                        new ChatCustomBigExpressionPresenter() : new ChatCustomTextPresenter();
                break;
            case LOCATION:
                presenter = new ChatCustomLocationPresenter();
                break;
            case FILE:
                presenter = new ChatCustomFilePresenter();
                break;
            case IMAGE:
                presenter = new ChatCustomImagePresenter();
                break;
            case VOICE:
                presenter = new ChatCustomVoicePresenter();
                break;
            case VIDEO:
                presenter = new ChatCustomVideoPresenter();
                break;
            case CUSTOM:
                presenter = new ChatCustomPresenter();
                break;
        }
        // A type not listed in the switch leaves this null.
        return presenter;
    }

    public void setItemStyle(EaseMessageListItemStyle itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRowProvider(ChatCustomRowProvider rowProvider) {
        this.rowProvider = rowProvider;
    }

    public Drawable getSendBubble() {
        return sendBubble;
    }

    public Drawable getReceiveBubble() {
        return receiveBubble;
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just positions.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position gives every row its own view type, so RecyclerView never recycles
        // a row built for one message into another position.
        return i;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ChatCustomRowPresenter presenter;

        public ViewHolder(@NonNull View itemView, ChatCustomRowPresenter presenter) {
            super(itemView);
            this.presenter = presenter;
        }
    }
}
