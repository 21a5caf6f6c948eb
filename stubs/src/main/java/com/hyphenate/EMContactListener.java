package com.hyphenate;

/** Stand-in for the Hyphenate chat SDK: contact events addressed to the logged-in account. */
public interface EMContactListener {
    void onContactAdded(String username);

    void onContactDeleted(String username);

    void onContactInvited(String username, String reason);

    void onFriendRequestAccepted(String username);

    void onFriendRequestDeclined(String username);
}
