package com.melrivex.zgsc.bean;

/**
 * A report on a chat user, as sent to the server.
 */
public class ChatAddReportBean {
    private String content;
    private String type;
    private String time;
    private String respondentUser;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setRespondentUser(String respondentUser) {
        this.respondentUser = respondentUser;
    }
}
