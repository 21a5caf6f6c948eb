/*
 * Parses a standard Response envelope whose data is a list of mType elements. It succeeds only
 * when the code is the string "200" and data is present. Otherwise it throws ParseException
 * carrying the server code and message, which ErrorInfo turns into its code and msg.
 */
package com.melrivex.zgsc.rxhttp.parser;

import com.melrivex.zgsc.rxhttp.bean.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * {@link Response} 解析器（支持 {@link java.util.List }）
 */
@Parser
public class ResponseListParser<T> extends AbstractParser<List<T>> {
    private String TAG = this.getClass().getSimpleName();

    /**
     * The no-argument constructor lets AbstractParser resolve the element type itself rather than
     * taking it as an argument.
     */
    protected ResponseListParser() {
    }



    public ResponseListParser(Type type) {
        super(type);
    }

    @Override
    public List<T> onParse(okhttp3.Response response) throws IOException {
        //AbstractParser 提供了一些实用的 api 方法，例如本例中使用了 convert(Response, Type) 方法，该方法能将 response 内置的 body
        //流转成 mType 对应的类型
        Response<List<T>> result = convert(response
                , ParameterizedTypeImpl.get(Response.class, List.class, mType));
        List<T> data = result.getData();
        // A 200 response with null data is treated as a failure, while an empty list is returned
        // as a success.
        if (result.getCode().equals("200") && data != null) {
            return data;
        } else {
            throw new ParseException(String.valueOf(result.getCode()), result.getMsg(), response);
        }
    }


}
