/*
 * Parses envelopes that carry a numeric code and a rows list of mType elements. It returns the
 * rows only when the code is 200 and the list has entries. An empty list, a null list or any other
 * code raises ParseException.
 */
package com.melrivex.zgsc.rxhttp.parser;

import com.melrivex.zgsc.rxhttp.bean.RowsResponse;
import com.melrivex.zgsc.utils.ListUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * 处理返回值为rows的泛型，经过一轮处理后的返参列表
 */
@Parser
public class ResponseRowsListParser<T> extends AbstractParser<List<T>> {
    protected ResponseRowsListParser () {

    }



    public ResponseRowsListParser(Type type) {
        super(type);
    }

    @Override
    public List<T> onParse(Response response) throws IOException {
        RowsResponse<List<T>> r = convert(response, ParameterizedTypeImpl.get(RowsResponse.class, List.class, mType));
        List<T> data = r.getRows();
        // The code here is compared as a number, unlike the string "200" check in the
        // Response-based parsers, and an empty rows list counts as a failure.
        if (r.getCode() == 200 && !ListUtils.isEmpty(data)) {
            return data;
        } else {
            // Appending "" turns a null server message into the text "null" instead of passing
            // null.
            throw new ParseException(String.valueOf(r.getCode()), r.getMsg() + "", response);
        }
    }
}
