package com.hyphenate;

import java.util.List;

/** Stand-in for the Hyphenate chat SDK: events from the account's other devices (none here). */
public interface EMMultiDeviceListener {
    void onContactEvent(int event, String target, String ext);

    void onGroupEvent(int event, String groupId, List<String> usernames);
}
