package com.hyphenate;

/** Stand-in for the Hyphenate chat SDK: client upgrade events. */
public interface EMClientListener {
    void onMigrate2x(boolean success);
}
