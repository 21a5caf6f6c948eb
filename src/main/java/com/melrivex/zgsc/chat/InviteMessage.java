/*
 * Holds one invitation record: the sender, a long time, a reason, an InviteMessageStatus, the
 * group id, name and inviter, and an unread count, each with a plain getter and setter. Nothing is
 * checked or derived, so a new instance has every reference null, time 0 and unreadCount 0.
 */
package com.melrivex.zgsc.chat;

import com.melrivex.zgsc.chat.chatinit.InviteMessageStatus;

public class InviteMessage {
	private String from;
	private long time;
	private String reason;
	private InviteMessageStatus status;
	private String groupId;
	private String groupName;
	private String groupInviter;
	/**
	 * Stored as given; the class neither increments nor bounds it, so any int, including a
	 * negative one, is kept.
	 */
	private int unreadCount;
	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public InviteMessageStatus getStatus() {
		return status;
	}

	public void setStatus(InviteMessageStatus status) {
		this.status = status;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}


	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	/**
     * set the group invitor
     */
    public void setGroupInviter(String inviter){
        this.groupInviter = inviter;
    }
    /**
     * get group invitor
     */
    public String getGroupInviter() {
        return groupInviter;
    }
}
