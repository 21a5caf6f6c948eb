/*
 * Caches an EaseUser for the current account, built lazily on first request; every method locks
 * the instance.
 */
package com.melrivex.zgsc.chat.parse;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

/** The logged-in account's own chat profile. */
public class UserProfileManager {
    private String currentUserName;
    private EaseUser currentUser;

    public synchronized void setCurrentUserName(String username) {
        currentUserName = username;
        // Clearing the cache makes the next getCurrentUserInfo rebuild it for the new name.
        currentUser = null;
    }

    public synchronized void loadCurrentUserInfo() {
        // With no name set, the IM client's current user supplies the id.
        currentUser = new EaseUser(currentUserName != null ? currentUserName : EMClient.getInstance().getCurrentUser());
    }

    public synchronized EaseUser getCurrentUserInfo() {
        if (currentUser == null) {
            loadCurrentUserInfo();
        }
        return currentUser;
    }

    public synchronized void reset() {
        currentUserName = null;
        currentUser = null;
    }
}
