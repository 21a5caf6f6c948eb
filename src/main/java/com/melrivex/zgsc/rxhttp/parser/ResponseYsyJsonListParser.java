/*
 * Reads a body whose list holds JSON rows encoded as strings and parses each string into a
 * JSONObject. Blank entries are skipped, so the result can be shorter than the server list. A row
 * that is not valid JSON aborts the whole parse with JsonSyntaxException, which ErrorInfo reports
 * as a data parsing failure. No status code is checked.
 */
package com.melrivex.zgsc.rxhttp.parser;

import com.google.gson.JsonSyntaxException;
import com.melrivex.zgsc.rxhttp.bean.ResponseYsyJsonList;
import com.melrivex.zgsc.utils.StringUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * 说明：继承 AbstractParser为自定义解析器提供便利，将字符串列表逐条解析为 JSONObject
 */
@Parser
public class ResponseYsyJsonListParser<T extends JSONObject> extends AbstractParser<List<T>> {

    protected ResponseYsyJsonListParser() {
        super();
    }
    public ResponseYsyJsonListParser(Type type) {
        super(type);
    }

    @Override
    public List<T> onParse(Response response) throws IOException {
        //AbstractParser 提供了一些实用的 api 方法，例如本例中使用了 convert(Response, Type) 方法，该方法能将 response 内置的 body
        //流转成指定的类型
        ResponseYsyJsonList data = convert(response
                , ParameterizedTypeImpl.get(ResponseYsyJsonList.class, List.class, String.class));

        List<String> stringList = data.getList();
        List<T> res = new ArrayList<>();

        // Rows are kept in server order; for example ["{\"a\":1}", "", "{\"b\":2}"] yields two
        // objects.
        for (String rowData : stringList) {
            if (!StringUtils.isEmpty(rowData)) {
                try {
                    res.add((T)new JSONObject(rowData));
                } catch (JSONException e) {
                    // Rethrown as a Gson exception so ErrorInfo maps it to its parse-failure
                    // message.
                    throw new JsonSyntaxException(e);
                }
            }
        }

        return res;
    }
}
