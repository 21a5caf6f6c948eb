package com.melrivex.zgsc.rxhttp.bean;

/**
 * The envelope {code: 200, msg, rows} of list endpoints that answer with rows.
 */
public class RowsResponse<T> {
    private int code;
    private String msg;
    private T rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getRows() {
        return rows;
    }
}
