package com.billy.android.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SmartSwipe's SwipeConsumerExclusiveGroup (library not served here): when one member
 * opens, every other open member is closed.
 */
public class SwipeConsumerExclusiveGroup {

    private final List<SwipeConsumer> members = new ArrayList<>();

    void add(SwipeConsumer consumer) {
        if (!members.contains(consumer)) members.add(consumer);
    }

    void markOpened(SwipeConsumer opened) {
        for (SwipeConsumer c : members) {
            if (c != opened && c.isOpened()) c.close(true);
        }
    }
}
