package com.melrivex.zgsc.chat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat settings and contacts read by the EaseUI providers. The app offers no switch for sound,
 * vibration, notification or muting, so all are on and nobody is muted.
 */
public class ChatModel {
    public boolean isSpeakerEnabled() {
        return true;
    }

    public boolean isMsgVibrateEnabled() {
        return true;
    }

    public boolean isMsgSoundEnabled() {
        return true;
    }

    public boolean isMsgNotifyEnabled() {
        return true;
    }

    public List<String> getDisabledUserIds() {
        return null;
    }

    public List<String> getDisabledGroupIds() {
        return null;
    }

    /** The IM contacts of the logged-in account by id (empty when nobody is logged in). */
    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> contacts = new HashMap<>();
        if (EMClient.getInstance().isLoggedInBefore()) {
            try {
                for (String username : EMClient.getInstance().contactManager().getAllContactsFromServer()) {
                    contacts.put(username, new EaseUser(username));
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
        return contacts;
    }

    /** No users besides the contacts are known. */
    public Map<String, EaseUser> getExtraUsers() {
        return null;
    }
}
