/*
 * Maps a chat peer's profile to a local table through ORMLite. The annotations define the columns,
 * the no-argument constructor lets the library build rows it reads, and the three-argument
 * constructor makes a new row before it is saved.
 */
package com.melrivex.zgsc.bean.msg;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The cached profile (nick name, avatar) of a chat peer, kept in the local "user_api_model" table.
 */
@DatabaseTable(tableName = "user_api_model")
public class UserApiModel {
    /**
     * Null on new objects; ORMLite fills it with the database-generated key when the row is
     * created.
     */
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField(columnName = "username")
    private String username;
    @DatabaseField
    private String nickName;
    @DatabaseField
    public String headImg;

    public UserApiModel() {
    }

    public UserApiModel(String username, String nickName, String headImg) {
        this.username = username;
        this.nickName = nickName;
        this.headImg = headImg;
    }

    public String getUsername() {
        return username;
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
}
