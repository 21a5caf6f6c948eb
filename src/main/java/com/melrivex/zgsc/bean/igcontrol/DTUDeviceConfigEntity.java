package com.melrivex.zgsc.bean.igcontrol;

/**
 * Holds one device's settings: an id, a command interval, two byte-sized status codes, a remark,
 * contact details, the RY, TP and PH zone strings, a warning setting, and an id and description
 * for a related DTU. Values are stored and returned as given, with no range or format checks.
 */
public class DTUDeviceConfigEntity {
    private String Id;
    /**
     * Any int is accepted, including zero or negative values, and no unit is attached here.
     */
    private int CommandInterval;
    /**
     * RunningStatus and CaptureType are signed Java bytes holding -128 to 127; a caller casting an
     * int down to byte keeps only its low eight bits, so 200 becomes -56.
     */
    private byte RunningStatus;
    private byte CaptureType;
    private String Remark;
    private String LinkPerson;
    /**
     * Each zone is one String; any bounds written inside it are not parsed or checked here.
     */
    private String RY_Safty_Zone;
    private String LinkMobile;
    private String TP_Safty_Zone;
    private String PH_Safty_Zone;
    private String WarningSetting;
    private String RY_PCB_DTU_ID;
    private String RY_PCB_DTU_Desc;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getCommandInterval() {
        return CommandInterval;
    }

    public void setCommandInterval(int commandInterval) {
        CommandInterval = commandInterval;
    }

    public byte getRunningStatus() {
        return RunningStatus;
    }

    public void setRunningStatus(byte runningStatus) {
        RunningStatus = runningStatus;
    }

    public byte getCaptureType() {
        return CaptureType;
    }

    public void setCaptureType(byte captureType) {
        CaptureType = captureType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getLinkPerson() {
        return LinkPerson;
    }

    public void setLinkPerson(String linkPerson) {
        LinkPerson = linkPerson;
    }

    public String getRY_Safty_Zone() {
        return RY_Safty_Zone;
    }

    /**
     * The parameter shares the field's exact name, so this is needed here; without it the
     * assignment would only overwrite the parameter.
     */
    public void setRY_Safty_Zone(String RY_Safty_Zone) {
        this.RY_Safty_Zone = RY_Safty_Zone;
    }

    public String getLinkMobile() {
        return LinkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        LinkMobile = linkMobile;
    }

    public String getTP_Safty_Zone() {
        return TP_Safty_Zone;
    }

    public void setTP_Safty_Zone(String TP_Safty_Zone) {
        this.TP_Safty_Zone = TP_Safty_Zone;
    }

    public String getPH_Safty_Zone() {
        return PH_Safty_Zone;
    }

    public void setPH_Safty_Zone(String PH_Safty_Zone) {
        this.PH_Safty_Zone = PH_Safty_Zone;
    }

    public String getWarningSetting() {
        return WarningSetting;
    }

    public void setWarningSetting(String warningSetting) {
        WarningSetting = warningSetting;
    }

    public String getRY_PCB_DTU_ID() {
        return RY_PCB_DTU_ID;
    }

    public void setRY_PCB_DTU_ID(String RY_PCB_DTU_ID) {
        this.RY_PCB_DTU_ID = RY_PCB_DTU_ID;
    }

    public String getRY_PCB_DTU_Desc() {
        return RY_PCB_DTU_Desc;
    }

    public void setRY_PCB_DTU_Desc(String RY_PCB_DTU_Desc) {
        this.RY_PCB_DTU_Desc = RY_PCB_DTU_Desc;
    }

}
