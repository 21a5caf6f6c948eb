/*
 * Response envelope like ResponseYsyList, but the payload of type T sits in a field named Object.
 */
package com.melrivex.zgsc.rxhttp.bean;

/**
 * A field-name-based mapper looks for an "Object" key here and a "List" key in ResponseYsyList, so
 * the class to pick depends on which key a response carries.
 */
public class ResponseYsyObject<T> {

   private String ErrorMsg;
   private int RecordCount;
   private boolean Successed;
   private T Object;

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

    public T getObject() {
        return Object;
    }

    public void setObject(T object) {
        Object = object;
    }
}
