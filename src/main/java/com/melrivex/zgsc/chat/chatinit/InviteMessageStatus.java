package com.melrivex.zgsc.chat.chatinit;

/** State of a stored contact or group invitation. */
public enum InviteMessageStatus {
    /** a contact invitation received, not yet answered */
    BEINVITEED,
    /** a contact whose profile is known locally */
    ACTIVEUSER,
    GROUPINVITATION,
    GROUPINVITATION_ACCEPTED,
    GROUPINVITATION_DECLINED,
    /** a request to join one of my groups */
    BEAPPLYED
}
