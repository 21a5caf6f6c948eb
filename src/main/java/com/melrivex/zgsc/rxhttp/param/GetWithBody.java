/*
 * A JSON-body request parameter that is sent with the GET method, for endpoints that read a JSON
 * body on GET.
 */
package com.melrivex.zgsc.rxhttp.param;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.Method;

/**
 * 说明：定义一个表示GET请求，但又需要传入body（JSON 形式）的参数。
 */
@Param
public class GetWithBody extends JsonParam {
    public GetWithBody(String url) {
        super(url, Method.GET);
    }
}
