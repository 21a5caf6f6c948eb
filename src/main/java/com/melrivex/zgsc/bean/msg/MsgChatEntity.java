/*
 * Describes the other side of a chat: its chat type code, account name, display name and avatar,
 * which kind of party it is, and a map of extra values. All fields are mutable, and the class is
 * Serializable so a filled instance can be kept or passed as one object.
 */
package com.melrivex.zgsc.bean.msg;

import java.io.Serializable;
import java.util.Map;

/**
 * Whom a chat is with.
 */
public class MsgChatEntity implements Serializable {
    /**
     * A fixed version id lets instances serialized earlier still be read after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    private int emaChatType;
    private String userName;
    private String nickName;
    private String headImg;
    private MsgChatObject msgChatObject;
    /**
     * Serializing the entity succeeds only if the map implementation and every value in it are
     * serializable; the Object values are not checked here.
     */
    private Map<String, Object> expandMap;

    public int getEmaChatType() {
        return emaChatType;
    }

    public void setEmaChatType(int emaChatType) {
        this.emaChatType = emaChatType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public MsgChatObject getMsgChatObject() {
        return msgChatObject;
    }

    public void setMsgChatObject(MsgChatObject msgChatObject) {
        this.msgChatObject = msgChatObject;
    }

    public Map<String, Object> getExpandMap() {
        return expandMap;
    }

    public void setExpandMap(Map<String, Object> expandMap) {
        this.expandMap = expandMap;
    }

    /**
     * Java serializes enum constants by name, so renaming a constant breaks reading instances
     * serialized before the rename.
     */
    public enum MsgChatObject {
        User, Official, Experts
    }
}
