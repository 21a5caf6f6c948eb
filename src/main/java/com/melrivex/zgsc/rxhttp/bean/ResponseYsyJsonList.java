/*
 * Response envelope carrying an error message, a record count, a success flag and a payload that
 * is always a list of strings.
 */
package com.melrivex.zgsc.rxhttp.bean;

import java.util.List;

/**
 * Unlike ResponseYsyList, the payload type cannot be chosen; field names start with capitals, and
 * a mapper that matches field names, such as Gson, reads those exact keys.
 */
public class ResponseYsyJsonList {

    private String ErrorMsg;
    private int RecordCount;
    private boolean Successed;
    private List<String> List;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public boolean isSuccessed() {
        return Successed;
    }

    public void setSuccessed(boolean successed) {
        Successed = successed;
    }

    public java.util.List<String> getList() {
        return List;
    }

    public void setList(java.util.List<String> list) {
        List = list;
    }
}
