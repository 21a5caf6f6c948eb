/*
 * Turns any Throwable from a request into a code and a display message. It first takes a message
 * from ExceptionHelper for connectivity failures, then checks the exception type in order and
 * overwrites that message, and sometimes the code, from the server's error body or from the
 * exception itself. OnError builds one of these for each failure it receives. Instances are plain
 * mutable holders after construction.
 */
package com.melrivex.zgsc.rxhttp.error;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.melrivex.zgsc.rxhttp.CustomException;
import com.melrivex.zgsc.rxhttp.bean.Response;
import com.melrivex.zgsc.rxhttp.helper.ExceptionHelper;
import com.melrivex.zgsc.utils.GsonUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.logs.UILog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {
   private String code;
    private String msg;
    private Throwable throwable;

    public ErrorInfo(Throwable e) {
        throwable = e;
        e.printStackTrace();
        // Starts from the network message, which is null for any type ExceptionHelper does not
        // recognise; every branch below may replace it.
        String errorMsg =  ExceptionHelper.handleNetworkException(e);
        if (e instanceof HttpStatusCodeException) {
            String result = ((HttpStatusCodeException) e).getResult();
            // An empty body or unparsable JSON leaves the network message in place and the code
            // null.
            if (!StringUtils.isEmpty(result)) {
                TypeToken<Response<String>> typeToken = new TypeToken<Response<String>>() {
                };
                Response<String> baseError = null;
                try {
                    baseError = GsonUtils.fromJson(result, typeToken);
                } catch (JsonSyntaxException e1) {
                    e1.printStackTrace();
                }
                if (baseError != null) {
                    // A missing server message becomes "" rather than null, so the server's
                    // silence replaces the earlier network text.
                    errorMsg = baseError.getMsg()!=null ? baseError.getMsg() : "";
                    this.code = baseError.getCode();
                }
            }
        } else if (e instanceof JsonSyntaxException) {
            errorMsg = "数据解析失败，请稍后再试";
        } else if (e instanceof ParseException) {
            // Parse failures carry the business code; the code is read from the localized message,
            // and the plain message is used as text unless it is empty.
            String localizedMessage = e.getLocalizedMessage();
            errorMsg = e.getMessage();
            code = localizedMessage;
            if (StringUtils.isEmpty(errorMsg)) {
                errorMsg = localizedMessage;
            }
        } else if (e instanceof HttpException) {
            // Unlike the status-code branch above, a JSON error here is not caught in this block
            // and propagates out of the constructor.
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                String content = body.string();
                Log.e("dev", "content:" + content);
                if (!StringUtils.isEmpty(content)) {
                    TypeToken<Response<String>> typeToken = new TypeToken<Response<String>>() {
                    };
                    Response<String> baseError = GsonUtils.fromJson(content, typeToken);
                    errorMsg = baseError.getMsg()!=null ? baseError.getMsg() : "";
                    code = baseError.getCode();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else if ((e instanceof CustomException)){
            CustomException customException = ((CustomException) e);
            code = customException.getCode();
            errorMsg = customException.getMsg();
        } else if ((e instanceof NullPointerException)){
            UILog.d("NullPointerException:"+e.toString());
            // Null-pointer failures get the fixed code "101" so callers can tell them apart from
            // server codes.
            code = String.valueOf(101);
            errorMsg = e.getMessage();
        }

        // For exception types matched by no branch and not recognised by ExceptionHelper, msg ends
        // up null and code stays null.
        msg = errorMsg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
