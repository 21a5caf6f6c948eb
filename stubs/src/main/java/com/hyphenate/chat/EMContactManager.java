package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate chat SDK's contact manager: friendships and pending invitations kept
 * in this process. An event for an account that is not logged in waits until it logs in. Every
 * listener set is kept and told of each event.
 */
public class EMContactManager {
    /**
     * Friendships live only in this map in this process's memory and are lost when the process
     * ends, unlike the Hyphenate SDK, where the server keeps them and getAllContactsFromServer
     * fetches them over the network.
     */
    private final Map<String, Set<String>> contacts = new HashMap<>();
    /** invitee -> (inviter -> reason) */
    private final Map<String, Map<String, String>> invitations = new HashMap<>();
    /** account -> events waiting for its login */
    private final Map<String, List<Event>> pending = new HashMap<>();
    final List<EMContactListener> listeners = new CopyOnWriteArrayList<>();

    private interface Event {
        void fire(EMContactListener listener);
    }

    public void setContactListener(EMContactListener listener) {
        listeners.add(listener);
    }

    public void removeContactListener(EMContactListener listener) {
        listeners.remove(listener);
    }

    private synchronized Set<String> contactsOf(String user) {
        Set<String> set = contacts.get(user);
        if (set == null) {
            set = new HashSet<>();
            contacts.put(user, set);
        }
        return set;
    }

    private String me() throws HyphenateException {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            throw new HyphenateException("not logged in");
        }
        return me;
    }

    private synchronized void tell(String user, Event event) {
        List<Event> events = pending.get(user);
        if (events == null) {
            events = new ArrayList<>();
            pending.put(user, events);
        }
        events.add(event);
        deliver(user);
    }

    /** Fires the events waiting for the given account when it is the logged-in one. */
    synchronized void deliver(String user) {
        if (user == null || !user.equals(EMClient.getInstance().getCurrentUser()) || !pending.containsKey(user)) {
            return;
        }
        for (final Event event : pending.remove(user)) {
            EMClient.getInstance().post(() -> {
                for (EMContactListener listener : listeners) {
                    event.fire(listener);
                }
            });
        }
    }

    public void addContact(String username, final String reason) throws HyphenateException {
        final String me = me();
        if (!EMClient.getInstance().isRegistered(username)) {
            throw new HyphenateException("user not found: " + username);
        }
        synchronized (this) {
            Map<String, String> map = invitations.get(username);
            if (map == null) {
                map = new HashMap<>();
                invitations.put(username, map);
            }
            map.put(me, reason);
        }
        tell(username, listener -> listener.onContactInvited(me, reason));
    }

    public void acceptInvitation(String username) throws HyphenateException {
        final String me = me();
        synchronized (this) {
            Map<String, String> map = invitations.get(me);
            if (map == null || map.remove(username) == null) {
                throw new HyphenateException("no invitation from " + username);
            }
            contactsOf(me).add(username);
            contactsOf(username).add(me);
        }
        tell(me, listener -> listener.onContactAdded(username));
        tell(username, listener -> listener.onFriendRequestAccepted(me));
    }

    public void declineInvitation(String username) throws HyphenateException {
        final String me = me();
        synchronized (this) {
            Map<String, String> map = invitations.get(me);
            if (map != null) {
                map.remove(username);
            }
        }
        tell(username, listener -> listener.onFriendRequestDeclined(me));
    }

    public void deleteContact(String username) throws HyphenateException {
        final String me = me();
        synchronized (this) {
            contactsOf(me).remove(username);
            contactsOf(username).remove(me);
        }
        tell(username, listener -> listener.onContactDeleted(me));
    }

    public synchronized List<String> getAllContactsFromServer() throws HyphenateException {
        return new ArrayList<>(contactsOf(me()));
    }
}
