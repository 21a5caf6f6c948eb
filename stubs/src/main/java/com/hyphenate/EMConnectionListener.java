package com.hyphenate;

/** Stand-in for the Hyphenate chat SDK: connection state of the client. */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
