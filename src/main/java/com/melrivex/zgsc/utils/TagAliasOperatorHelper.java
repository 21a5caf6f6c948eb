/*
 * Receives JPush results for tag, tag-check, alias and mobile-number operations and writes each
 * one to the debug log. Every public callback passes a label to logResult, which reports success
 * or failure, the sequence and the error code, and nothing else is done with the result.
 */
package com.melrivex.zgsc.utils;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.xuexiang.xui.logs.UILog;

/**
 * 极光推送标签、别名、手机号操作结果处理
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Creates the single instance on first use. The method is synchronized, so two threads calling
     * it first at the same time cannot each build one.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("tag", jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("check tag", jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("alias", jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("mobile number", jPushMessage);
    }

    /**
     * A successful alias result logs as "alias operation succeeded, sequence:1, errorCode:0"; any
     * nonzero code logs as failed with that code.
     */
    private void logResult(String action, JPushMessage jPushMessage) {
        // errorCode 0 means the operation succeeded
        UILog.dTag(TAG, action + " operation " + (jPushMessage.getErrorCode() == 0 ? "succeeded" : "failed")
                + ", sequence:" + jPushMessage.getSequence() + ", errorCode:" + jPushMessage.getErrorCode());
    }
}
