package com.xuexiang.xrouter.facade.callback;

import com.xuexiang.xrouter.facade.Postcard;

/**
 * Stand-in for XRouter's NavCallback (library not served here): told how a navigation ended.
 */
public abstract class NavCallback {
    public void onFound(Postcard postcard) {
    }

    public void onLost(Postcard postcard) {
    }

    public abstract void onArrival(Postcard postcard);

    public void onInterrupt(Postcard postcard) {
    }
}
