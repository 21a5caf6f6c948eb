/*
 * Configures the custom chat screen by acting as its own ChatCustomFragmentHelper. The base
 * fragment calls back here for robot flags, chat-info and avatar taps, long presses, deletability
 * and row rendering. Special text messages are routed to dedicated presenters by checking message
 * attributes. Chat room details and the message context menu open for results, with request codes
 * 13 and 14.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.msg.MsgChatEntity;
import com.melrivex.zgsc.chat.ui.ContextMenuActivity;
import com.melrivex.zgsc.fragment.chat.ChatRoomDetailFragment;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomRecallPresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomRowConferenceInvitePresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomRowLivePresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomRowPresenter;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomVoicePresenter;
import com.melrivex.zgsc.fragment.chat.custom.row.ChatCustomRowProvider;
import com.xuexiang.xpage.annotation.Page;

@Page(name = "自定义聊天界面")
public class ChatCustomFragment2 extends ChatCustomFragment implements ChatCustomFragmentHelper {

    @Override
    protected void initViews() {
        // The helper is installed first, so the base views set up with its row provider.
        setFragmentHelper(this);
        super.initViews();
    }

    @Override
    public void setRobotFlag(EMMessage message) {
        // 设置消息extension
        if (isRobotChat) {
            // Only robot chats reach this line, so other messages never carry the em_robot_message
            // attribute.
            message.setAttribute("em_robot_message", isRobotChat);
        }
    }

    @Override
    public void onChatInfoClick() {
        // For chatType 2, a toast appears only when the group is missing locally, and otherwise
        // nothing happens; chatType 3 opens the room details; any other type is ignored.
        if (chatType == 2) {
            // 点击群组
            if (EMClient.getInstance().groupManager().getGroup(chatUserName) == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
            }
        } else if (chatType == 3) {
            // 点击聊天室群组
            openPageForResult(ChatRoomDetailFragment.class,"roomId",chatUserName,13);
        }
    }

    @Override
    public void onAvatarClick(String userId, MsgChatEntity msgChatEntity) {
        msgChatEntity.getMsgChatObject();
        Log.e(logTag, "onAvatarClick: " +userId);

    }

    @Override
    public void sendText(String userId) {
       // Delegates to the inherited insertAt with the tapped user's id.
       insertAt(userId);
    }


    @Override
    public void onMessageLongClick(EMMessage message) {
        // 消息长按点击事件
        startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class).putExtra("message", message)
                .putExtra("ischatroom", chatType == 3), 14);
    }

    @Override
    public ChatCustomRowProvider createRowProvider() {
        // A new provider is created on each call; it holds no state.
        return new CustomChatRowProvider();
    }

    @Override
    public boolean isMessageDeletable(EMMessage message) {
        // Every message is reported as not deletable.
        return false;
    }

    /**
     * 自定义 chatRow 展示
     */
    private final class CustomChatRowProvider implements ChatCustomRowProvider {

        /**
         * Checks run in order and the first match wins: a call flag beats a recall flag, which
         * beats a non-empty conferenceId, which beats em_conference_op "invite". For example, a
         * text message with both is_video_call and message_recall set to true gets
         * ChatCustomVoicePresenter. Non-text messages, and text messages matching none of these
         * checks, get null.
         */
        @Override
        public ChatCustomRowPresenter createRowPresenter(EMMessage message, int position, RecyclerView.Adapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false) || message.getBooleanAttribute("is_video_call", false)) {
                    //通话消息
                    return new ChatCustomVoicePresenter();
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    //撤回消息
                    return new ChatCustomRecallPresenter();
                } else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    return new ChatCustomRowConferenceInvitePresenter();
                } else if ("invite".equals(message.getStringAttribute("em_conference_op", ""))) {
                    return new ChatCustomRowLivePresenter();
                }
            }
            return null;
        }
    }

}
