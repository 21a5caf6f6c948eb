package com.hyphenate.push;

/** Stand-in for the Hyphenate chat SDK: push channel kinds. */
public enum EMPushType {
    NORMAL, FCM, MIPUSH, HMSPUSH, MEIZUPUSH, OPPOPUSH, VIVOPUSH
}
