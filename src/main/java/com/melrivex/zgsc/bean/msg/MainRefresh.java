/*
 * Event carrying an integer code, a text message or both; a constructor given only one leaves the
 * other at 0 or null.
 */
package com.melrivex.zgsc.bean.msg;

public class MainRefresh {
    private int msgInt;
    private String message;

    public MainRefresh(int msgInt, String message) {
        this.msgInt = msgInt;
        this.message = message;
    }

    public MainRefresh(String message) {
        this.message = message;
    }

    public MainRefresh(int msgInt) {
        this.msgInt = msgInt;
    }

    public int getMsgInt() {
        return msgInt;
    }

    public void setMsgInt(int msgInt) {
        this.msgInt = msgInt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
