package com.hyphenate.easeui;

/** Stand-in for EaseUI's constants holder (the old kit is not served); the app extends it and reads no constant. */
public class EaseConstant {
}
