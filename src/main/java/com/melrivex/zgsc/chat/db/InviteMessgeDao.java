/*
 * Keeps group invitation records in one static list shared by every instance, so they last only
 * while the process lives; every method locks that list.
 */
package com.melrivex.zgsc.chat.db;

import com.melrivex.zgsc.chat.InviteMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Group invitation records of this run and their unread count (nothing reads them back yet). */
public class InviteMessgeDao {
    private static final List<InviteMessage> MESSAGES = new ArrayList<>();
    private static int unreadCount;

    public void saveMessage(InviteMessage message) {
        synchronized (MESSAGES) {
            MESSAGES.add(message);
        }
    }

    /**
     * Removes every record whose group id equals groupId; groupId must not be null, and records
     * with a null group id stay.
     */
    public void deleteGroupMessage(String groupId) {
        synchronized (MESSAGES) {
            for (Iterator<InviteMessage> it = MESSAGES.iterator(); it.hasNext(); ) {
                if (groupId.equals(it.next().getGroupId())) {
                    it.remove();
                }
            }
        }
    }

    public void saveUnreadMessageCount(int count) {
        synchronized (MESSAGES) {
            // Adds to the running total rather than replacing it.
            unreadCount += count;
        }
    }
}
