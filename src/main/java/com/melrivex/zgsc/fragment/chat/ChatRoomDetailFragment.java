/*
 * Shows a chat room detail page whose toolbar title names the room given by the roomId argument,
 * with a back arrow that pops the page.
 */
package com.melrivex.zgsc.fragment.chat;

import androidx.appcompat.widget.Toolbar;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 聊天室详情：标题栏显示参数 roomId 所指聊天室的名称
 */
@Page(name = "聊天室详情")
public class ChatRoomDetailFragment extends BaseFragment {
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_room_detail;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        // Arguments carrying roomId must be present, since getArguments() is used without a check.
        String roomId = getArguments().getString("roomId");
        EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(roomId);
        // The room is looked up in the chat room manager's local data; when none is found, the raw
        // roomId is shown in place of a name.
        mToolbar.setTitle(room != null ? room.getName() : roomId);
        mToolbar.setNavigationIcon(R.drawable.icon_back_white);
        mToolbar.setNavigationOnClickListener(v -> popToBack());
    }
}
