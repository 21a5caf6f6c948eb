/*
 * Unwraps a body whose list field holds mType elements and returns that list as it is. No status
 * code or null check is made, so a missing list reaches the caller as null.
 */
package com.melrivex.zgsc.rxhttp.parser;

import com.melrivex.zgsc.rxhttp.bean.ResponseYsyList;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * 说明：继承 AbstractParser为自定义解析器提供便利
 */
@Parser
public class ResponseYsyListParser<T> extends AbstractParser<List<T>> {

    protected ResponseYsyListParser() {
        super();
    }
    public ResponseYsyListParser(Type type) {
        super(type);
    }

    @Override
    public List<T> onParse(Response response) throws IOException {
        //AbstractParser 提供了一些实用的 api 方法，例如本例中使用了 convert(Response, Type) 方法，该方法能将 response 内置的 body
        //流转成 mType 对应的类型
        ResponseYsyList<List<T>> data = convert(response
                , ParameterizedTypeImpl.get(ResponseYsyList.class, List.class, mType));

        return data.getList();
    }
}
