package com.melrivex.zgsc.rxhttp;

/**
 * A failure the app raises itself, with a code and a message for display.
 */
public class CustomException extends Exception {
    private final String code;
    private final String msg;

    public CustomException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
