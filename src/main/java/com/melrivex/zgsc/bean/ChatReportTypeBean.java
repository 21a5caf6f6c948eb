/*
 * Wraps the list of label and value pairs found under complaintAllType.
 */
package com.melrivex.zgsc.bean;

import java.util.List;

/**
 * The report reasons of the dictionary.
 */
public class ChatReportTypeBean {
    private List<ComplaintAllTypeBean> complaintAllType;

    public List<ComplaintAllTypeBean> getComplaintAllType() {
        return complaintAllType;
    }

    /**
     * One reason as a label and value pair. It has no setters, so both fields are read-only here.
     */
    public static class ComplaintAllTypeBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
