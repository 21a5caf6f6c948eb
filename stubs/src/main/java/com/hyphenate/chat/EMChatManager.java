package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate chat SDK's chat manager. Every account has its own store of
 * conversations in this process; a sent message is stored in the sender's conversation and a copy
 * in the recipient's, and the recipient's listeners hear of it when the recipient is logged in.
 */
public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    synchronized Map<String, EMConversation> storeOf(String user) {
        Map<String, EMConversation> store = stores.get(user);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(user, store);
        }
        return store;
    }

    private Map<String, EMConversation> mine() {
        return storeOf(String.valueOf(EMClient.getInstance().getCurrentUser()));
    }

    private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        return EMConversation.EMConversationType.values()[chatType.ordinal()];
    }

    private static EMConversation conversationIn(Map<String, EMConversation> store, String id,
                                                 EMConversation.EMConversationType type) {
        synchronized (store) {
            EMConversation conversation = store.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id, type);
                store.put(id, conversation);
            }
            return conversation;
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> store = mine();
        synchronized (store) {
            if (!createIfNotExists && !store.containsKey(id)) {
                return null;
            }
        }
        return conversationIn(store, id, type);
    }

    public Map<String, EMConversation> getAllConversations() {
        return mine();
    }

    /**
     * deleteMessages is ignored in this stub, since removing the conversation from memory drops
     * its messages either way; the Hyphenate SDK uses the flag to decide whether stored messages
     * are deleted too.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        Map<String, EMConversation> store = mine();
        synchronized (store) {
            return store.remove(id) != null;
        }
    }

    public EMMessage getMessage(String msgId) {
        Map<String, EMConversation> store = mine();
        synchronized (store) {
            for (EMConversation conversation : store.values()) {
                EMMessage message = conversation.find(msgId);
                if (message != null) {
                    return message;
                }
            }
        }
        return null;
    }

    public void saveMessage(EMMessage message) {
        conversationIn(mine(), message.conversationId(), typeOf(message.getChatType())).append(message);
    }

    public void loadAllConversations() {
        // every conversation is already in memory
    }

    public int getUnreadMessageCount() {
        int count = 0;
        Map<String, EMConversation> store = mine();
        synchronized (store) {
            for (EMConversation conversation : store.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    /**
     * Stores the message as sent by the logged-in account and hands a copy to the recipient (a
     * one-to-one peer; groups and rooms have no members here besides the sender).
     */
    public void sendMessage(final EMMessage message) {
        final EMClient client = EMClient.getInstance();
        final String sender = client.getCurrentUser();
        if (sender == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (message.callback != null) {
                client.post(() -> message.callback.onError(EMError.USER_NOT_LOGIN, "not logged in"));
            }
            return;
        }
        message.setFrom(sender);
        message.setStatus(EMMessage.Status.INPROGRESS);
        boolean cmd = message.getType() == EMMessage.Type.CMD;
        if (!cmd && getMessage(message.getMsgId()) == null) {
            saveMessage(message);
        }
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            final EMMessage copy = message.receivedCopy();
            if (!cmd) {
                conversationIn(storeOf(message.getTo()), sender, EMConversation.EMConversationType.Chat).append(copy);
            }
            client.post(() -> {
                if (message.getTo().equals(client.getCurrentUser())) {
                    for (EMMessageListener listener : listeners) {
                        if (cmd) {
                            listener.onCmdMessageReceived(Collections.singletonList(copy));
                        } else {
                            listener.onMessageReceived(Collections.singletonList(copy));
                        }
                    }
                }
            });
        }
        // Sending completes before this method returns, so the status reaches SUCCESS at once and
        // onProgress is never called, whereas the Hyphenate SDK sends over the network and reports
        // the outcome later.
        message.setStatus(EMMessage.Status.SUCCESS);
        if (message.callback != null) {
            client.post(message.callback::onSuccess);
        }
    }
}
