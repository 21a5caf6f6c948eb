package com.hyphenate.chat;

/** Stand-in for the Hyphenate chat SDK: a file shared in a group (none are shared here). */
public class EMMucSharedFile {
}
