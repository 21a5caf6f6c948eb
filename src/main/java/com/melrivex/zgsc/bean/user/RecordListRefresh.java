/*
 * Carries an int code, a message, or both; each single-argument constructor leaves the other field
 * at its default, 0 or null.
 */
package com.melrivex.zgsc.bean.user;

public class RecordListRefresh {

    private int msgInt;
    private String message;

    public RecordListRefresh(String message, int msgInt) {
        this.message = message;
        this.msgInt = msgInt;
    }

    public RecordListRefresh(int msgInt) {
        this.msgInt = msgInt;
    }

    /**
     * An instance built this way reports getMsgInt() as 0, the same value as one built with a code
     * of 0.
     */
    public RecordListRefresh(String message) {
        this.message = message;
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
