/*
 * Maps one row of the chat_contact_invited table through ORMLite annotations: id is generated by
 * the database on insert, and the other fields are text columns holding the inviter's name, head
 * image, address, phone number, reason, time and invitation state.
 */
package com.melrivex.zgsc.chat.chatinit;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A stored contact invitation with the inviter's profile (table of the app database). */
@DatabaseTable(tableName = "chat_contact_invited")
public class ChatContactInvited {
    /**
     * Leave id null on a new row; ORMLite fills it from the generated key after the insert.
     */
    @DatabaseField(generatedId = true)
    private Integer id;
    /**
     * Only username and inviteMessageStatus name their column; the rest take the field name as
     * column name, so renaming a field renames its column.
     */
    @DatabaseField(columnName = "username")
    private String username;
    @DatabaseField
    private String fullName;
    @DatabaseField
    private String headImage;
    @DatabaseField
    private String address;
    @DatabaseField
    private String phoneNum;
    @DatabaseField
    private String reason;
    @DatabaseField
    private String time;
    @DatabaseField(columnName = "inviteMessageStatus")
    private String inviteMessageStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * ORMLite reads and writes the annotated fields directly, so fields with only a setter are
     * still stored.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setInviteMessageStatus(String inviteMessageStatus) {
        this.inviteMessageStatus = inviteMessageStatus;
    }
}
