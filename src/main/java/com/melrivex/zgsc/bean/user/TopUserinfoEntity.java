package com.melrivex.zgsc.bean.user;

/**
 * An entry of the top row of the mine tab.
 */
public class TopUserinfoEntity {
    private int imgID;
    private String content;
    private int code;

    public TopUserinfoEntity(int imgID, String content, int code) {
        this.imgID = imgID;
        this.content = content;
        this.code = code;
    }

    public int getImgID() {
        return imgID;
    }

    public String getContent() {
        return content;
    }

    public int getCode() {
        return code;
    }
}
