package com.hyphenate.push;

/** Stand-in for the Hyphenate chat SDK: errors of the push channel. */
public abstract class PushListener {
    public void onError(EMPushType pushType, long errorCode) {
    }
}
