/*
 * Shared string codes and small lookups that turn int codes into display text.
 */
package com.melrivex.zgsc.utils;

import android.content.Context;

import com.melrivex.zgsc.R;

/**
 * 常量
 */

public class Constants {

    public static String SERVER_ERROR_CODE = "500";
    public static String UNAUTHORIZED_CODE = "401";
    public static String NOT_FOUND_CODE = "404";

    public static final long durations[] = new long[]{0, -1, 80, 120};

    public static String getMessageLabel(int createType,Context context){
        // 0 picks msg_xtxx, 1 picks msg_gfzh, and any other value picks msg_wdhy.
        return createType == 0 ? context.getString(R.string.msg_xtxx) : (createType==1 ?context.getString(R.string.msg_gfzh):context.getString(R.string.msg_wdhy));
    }

    /**
     * 转换好友请求状态
     * @param status
     * @return
     */
    public static String getAddStatusText(int status){
        // Only 0 and 1 have their own text; -1 and every other value give the default "未添加".
        String result = "未添加";
        if(0==status){
            result = "已添加";
        }else if(-1==status){
            result = "未添加";
        }else if(1==status){
            result = "已申请";
        }else {
            result = "未添加";
        }

        return result;
    }
}
