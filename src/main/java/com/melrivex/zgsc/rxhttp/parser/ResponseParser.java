/*
 * Parses a Response envelope whose data is a single mType value and returns that value when the
 * code is the string "200". Any other code raises ParseException with the server code and message,
 * so the failure reaches ErrorInfo through the error callback.
 */
package com.melrivex.zgsc.rxhttp.parser;

import com.melrivex.zgsc.rxhttp.bean.Response;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * {@link Response} 解析器
 */
@Parser
public class ResponseParser<T> extends AbstractParser<T> {

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        //AbstractParser 提供了一些实用的 api 方法，例如本例中使用了 convert(Response, Type) 方法，该方法能将 response 内置的 body
        //流转成 mType 对应的类型
        Response<T> result = convert(response
                , ParameterizedTypeImpl.get(Response.class, mType));
        T data = result.getData();
        // Only the code is checked, so a 200 response whose data field is missing returns null to
        // the caller.
        if (result.getCode().equals("200")) {
            return data;
        } else {
            throw new ParseException(String.valueOf(result.getCode()), result.getMsg(), response);
        }
    }
}
