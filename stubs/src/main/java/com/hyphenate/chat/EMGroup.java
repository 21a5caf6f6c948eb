package com.hyphenate.chat;

/** Stand-in for the Hyphenate chat SDK: a group. */
public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String owner;

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }
}
