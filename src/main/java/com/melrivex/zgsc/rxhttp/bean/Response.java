package com.melrivex.zgsc.rxhttp.bean;

/**
 * The server's envelope {code, msg, data}; code "200" means success.
 */
public class Response<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
