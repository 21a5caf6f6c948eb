package com.melrivex.zgsc.rxhttp.entity;

import com.melrivex.zgsc.adapter.entity.NewInfo;
import com.melrivex.zgsc.rxhttp.bean.Records;

import java.util.List;

/**
 * A page of news, as the server answers it: {code, msg, data: {records: [...]}}.
 */
public class LecInfo {
    private String code;
    private String msg;
    private Records<List<NewInfo>> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<NewInfo> getData() {
        return data == null ? null : data.getRecords();
    }
}
