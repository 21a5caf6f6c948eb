package com.hyphenate.chat;

/** Stand-in for the Hyphenate chat SDK: base of the message bodies. */
public abstract class EMMessageBody {
}
