package com.melrivex.zgsc.bean.msg;

/**
 * A message kind with its unread count.
 */
public class MsgSendHomeBean {
    private String title;
    private int total;

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }
}
