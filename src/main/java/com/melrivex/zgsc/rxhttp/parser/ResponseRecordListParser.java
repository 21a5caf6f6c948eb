/*
 * Parses a Response envelope whose data is a paging wrapper holding a records list of mType. It
 * unwraps both layers and returns the records list. A non-"200" code or missing records raises
 * ParseException with the server code and message.
 */
package com.melrivex.zgsc.rxhttp.parser;

import com.melrivex.zgsc.rxhttp.bean.Records;
import com.melrivex.zgsc.rxhttp.bean.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * {@link Response} 解析器
 */
@Parser
public class ResponseRecordListParser<T> extends AbstractParser<List<T>> {
    /**
     * The no-argument constructor leaves element type resolution to AbstractParser.
     */
    protected ResponseRecordListParser () {

    }



    public ResponseRecordListParser(Type type) {
        super(type);
    }

    @Override
    public List<T> onParse(okhttp3.Response response) throws IOException {
        //AbstractParser 提供了一些实用的 api 方法，例如本例中使用了 convert(Response, Type) 方法，该方法能将 response 内置的 body
        //流转成 mType 对应的类型
        Response<Records<List<T>>> result = convert(response
                , ParameterizedTypeImpl.get(Response.class, Records.class, List.class, mType));
        Records<List<T>> records = result.getData();
        // A missing paging wrapper is handled like a missing list, so both lead to the exception
        // below instead of a NullPointerException.
        List<T> data = records == null ? null : records.getRecords();
        if (result.getCode().equals("200") && data != null) {
            return data;
        } else {
            throw new ParseException(String.valueOf(result.getCode()), result.getMsg(), response);
        }
    }


}
