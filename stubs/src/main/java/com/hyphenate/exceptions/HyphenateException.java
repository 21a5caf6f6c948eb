package com.hyphenate.exceptions;

/** Stand-in for the Hyphenate chat SDK: checked failure of an SDK call. */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
