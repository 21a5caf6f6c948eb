package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Hyphenate chat SDK's group manager: no group is created by this app, so none exist. */
public class EMGroupManager {
    private final List<EMGroup> groups = new ArrayList<>();
    final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    public synchronized EMGroup getGroup(String groupId) {
        for (EMGroup group : groups) {
            if (group.getGroupId().equals(groupId)) {
                return group;
            }
        }
        return null;
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups);
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    public void loadAllGroups() {
        // groups live in memory
    }
}
