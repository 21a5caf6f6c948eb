package com.melrivex.zgsc.fragment.chat.custom;

import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.bean.msg.MsgChatEntity;
import com.melrivex.zgsc.fragment.chat.custom.row.ChatCustomRowProvider;

/**
 * 自定义Fragment操作类
 */
public interface ChatCustomFragmentHelper {
    /**
     *
     * @param userId  被点击人的用户id
     * @param msgChatEntity  被点击人的基本信息
     */
    void onAvatarClick(String  userId,MsgChatEntity msgChatEntity);
    /***
     * 插入+id
     */
    void sendText(String userId);

    /**
     * 设置机器人消息属性
     */
    void setRobotFlag( EMMessage message);
    /**
     * 聊天信息点击事件
     */
    void onChatInfoClick();
    /**
     * 长按消息按钮
     */
    void onMessageLongClick(EMMessage message);
    /**
     * 自定义消息
     */
    ChatCustomRowProvider createRowProvider();

    /**
     * 自定义是否可以删除
     */
    boolean isMessageDeletable(EMMessage message);
}
