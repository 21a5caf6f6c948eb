package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EaseUI's @-mention helper: keeps the members picked for @ while typing and finds
 * group conversations holding an unread message that mentions the logged-in account.
 */
public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();
    private static final String AT_ALL = "@all";
    private final List<String> toAtUsers = new ArrayList<>();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public synchronized void addAtUser(String username) {
        if (!toAtUsers.contains(username)) {
            toAtUsers.add(username);
        }
    }

    private static String nickOf(String username) {
        EaseUser user = EaseUserUtils.getUserInfo(username);
        return user != null ? user.getNickname() : username;
    }

    public synchronized boolean containsAtUsername(String content) {
        return !getAtMessageUsernames(content).isEmpty();
    }

    public boolean containsAtAll(String content) {
        return content != null && content.contains(AT_ALL);
    }

    public synchronized List<String> getAtMessageUsernames(String content) {
        List<String> list = new ArrayList<>();
        for (String username : toAtUsers) {
            if (content != null && content.contains("@" + nickOf(username))) {
                list.add(username);
            }
        }
        return list;
    }

    public JSONArray atListToJsonArray(List<String> atList) {
        return new JSONArray(atList);
    }

    /**
     * This stub works the answer out on each call by scanning only the unread tail of the group
     * conversation for an em_at_list of "ALL" or one naming the current user, whereas EaseUI
     * returns whether the group id is in a stored set that it updates as messages arrive.
     */
    public boolean hasAtMeMsg(String groupId) {
        String me = EMClient.getInstance().getCurrentUser();
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(groupId, EMConversation.EMConversationType.GroupChat, false);
        if (conversation == null || me == null) {
            return false;
        }
        List<EMMessage> messages = conversation.getAllMessages();
        for (int i = messages.size() - conversation.getUnreadMsgCount(); i < messages.size(); i++) {
            String atList = messages.get(i).getStringAttribute("em_at_list", "");
            if ("ALL".equals(atList) || atList.contains("\"" + me + "\"")) {
                return true;
            }
        }
        return false;
    }
}
