package com.melrivex.zgsc.rxhttp.bean;

/**
 * A page of a list: the "records" member of data.
 */
public class Records<T> {
    private T records;

    public T getRecords() {
        return records;
    }
}
