/*
 * Holds one system message as read-only strings: its creation time, title, a type code and the id
 * it links to.
 */
package com.melrivex.zgsc.bean.msg;

/**
 * A system message.
 */
public class MsgSendBean {
    private String createTime;
    private String title;
    private String type;
    private String linkId;

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getLinkId() {
        return linkId;
    }
}
