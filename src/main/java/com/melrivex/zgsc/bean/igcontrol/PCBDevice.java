/*
 * Data holder for a device record: numeric id, DTU id, channel id, description and an integer type
 * code, copyable through clone.
 */
package com.melrivex.zgsc.bean.igcontrol;

/**
 * 养殖设备
 */

public class PCBDevice implements Cloneable {

    private int ID;
    private String DtuID;
    private String ChannelID;
    private String Desc;
    private int PCBType;


    /**
     * A field-by-field copy is enough here because every field is a primitive or an immutable
     * String; PCBSettingsEntity calls this from the same package.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDtuID() {
        return DtuID;
    }

    public void setDtuID(String dtuID) {
        DtuID = dtuID;
    }

    public String getChannelID() {
        return ChannelID;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public int getPCBType() {
        return PCBType;
    }

    public void setPCBType(int PCBType) {
        this.PCBType = PCBType;
    }
}
