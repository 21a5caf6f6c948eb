/*
 * Carries one report reason with a flag for whether it is ticked. Being Serializable, it can be
 * put into a Bundle or an Intent extra.
 */
package com.melrivex.zgsc.bean;

import java.io.Serializable;

/**
 * One report reason, as the report page lists it.
 */
public class ChatReportBean implements Serializable {
    /**
     * This fixed version id keeps serialized forms compatible as long as the fields stay the same.
     */
    private static final long serialVersionUID = 1L;
    private String reportId;
    private String reportName;
    /**
     * Whether this reason is selected, changed through setCheckBox.
     */
    private boolean checkBox;
    private String userid;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public boolean isCheckBox() {
        return checkBox;
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
