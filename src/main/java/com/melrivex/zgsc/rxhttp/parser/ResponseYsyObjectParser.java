/*
 * Parses a body that reports success with a flag instead of a code and carries its payload in an
 * object field of type mType. A set flag returns the payload, which may be null. A cleared flag
 * raises ParseException carrying the body's error message.
 */
package com.melrivex.zgsc.rxhttp.parser;

import com.melrivex.zgsc.rxhttp.bean.ResponseYsyObject;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * 说明：继承 AbstractParser为自定义解析器提供便利
 */
@Parser
public class ResponseYsyObjectParser<T> extends AbstractParser<T> {

    public ResponseYsyObjectParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        //AbstractParser 提供了一些实用的 api 方法，例如本例中使用了 convert(Response, Type) 方法，该方法能将 response 内置的 body
        //流转成 mType 对应的类型
        ResponseYsyObject<T> result = convert(response
                , ParameterizedTypeImpl.get(ResponseYsyObject.class, mType));
        T data = result.getObject();
        // Success comes only from isSuccessed(); no code field is read.
        if (result.isSuccessed()) {
            return data;
        } else {
            // The code passed is always the string "200", and a null error message becomes "" so
            // ErrorInfo gets a non-null message.
            throw new ParseException("200", result.getErrorMsg() == null ? "" : result.getErrorMsg(), response);
        }
    }
}
