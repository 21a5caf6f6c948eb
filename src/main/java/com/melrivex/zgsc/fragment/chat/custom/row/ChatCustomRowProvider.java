/*
 * Declares one factory method that builds a row presenter for a chat message, given its list
 * position and the adapter showing it.
 */
package com.melrivex.zgsc.fragment.chat.custom.row;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.fragment.chat.custom.presenter.ChatCustomRowPresenter;

/**
 * 自定义消息样式Provider
 */
public interface ChatCustomRowProvider {
    ChatCustomRowPresenter createRowPresenter(EMMessage message, int position, RecyclerView.Adapter adapter);
}
