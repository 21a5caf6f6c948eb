/*
 * Generic response envelope: an error message, a record count, a success flag and a payload of
 * caller-chosen type T.
 */
package com.melrivex.zgsc.rxhttp.bean;

/**
 * The payload field is named List but is typed T, so T may be any type, for example
 * List<ExpertEntity> or a single object.
 */
public class ResponseYsyList<T> {
    private String ErrorMsg;
    private int RecordCount;
    private boolean Successed;
    private T List;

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

    public T getList() {
        return List;
    }

    public void setList(T list) {
        List = list;
    }
}
