package com.hyphenate.push;

/** Stand-in for the Hyphenate chat SDK's push helper: no push channel here, it only keeps the listener. */
public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();
    private PushListener pushListener;

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void setPushListener(PushListener pushListener) {
        this.pushListener = pushListener;
    }
}
