package com.melrivex.zgsc.chat.chatinit;

import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/** Keeps the IM contacts in step with the friend list of the server; failures are logged. */
public class EaseChatOperation {
    private static final String TAG = "EaseChatOperation";

    /** Sends a friend invitation to userId. */
    public static void addContact(String userId) {
        try {
            EMClient.getInstance().contactManager().addContact(userId, "");
        } catch (HyphenateException e) {
            Log.e(TAG, "addContact: " + e.getMessage());
        }
    }

    /** Accepts the invitation of userId. */
    public static void acceptInvitation(String userId) {
        try {
            EMClient.getInstance().contactManager().acceptInvitation(userId);
        } catch (HyphenateException e) {
            Log.e(TAG, "acceptInvitation: " + e.getMessage());
        }
    }

    /** Becoming friends with an applicant is accepting the applicant's invitation. */
    public static void addFriend(String userId) {
        acceptInvitation(userId);
    }

    public static void deleteContact(String userId) {
        try {
            EMClient.getInstance().contactManager().deleteContact(userId);
        } catch (HyphenateException e) {
            Log.e(TAG, "deleteContact: " + e.getMessage());
        }
    }
}
