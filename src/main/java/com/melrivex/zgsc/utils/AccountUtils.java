/*
 * Keeps the signed-in user in the shared preference helper and announces sign-in and sign-out on
 * the default EventBus. login writes the user object plus its id, unit and type under separate
 * keys, and the getters read them back: getUserInfo returns the stored object, while getCompanyId
 * and isEnterpriseUser read single keys. logout and clearUserInfo both clear the preferences and
 * the token, but only logout posts the refresh events.
 */
package com.melrivex.zgsc.utils;

import com.melrivex.zgsc.bean.msg.MainRefresh;
import com.melrivex.zgsc.bean.user.RecordListRefresh;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.eventBus.EventBusMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号工具类
 */

public class AccountUtils {

    /**
     * 登录
     */
    public static void login(UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null) {
            SharedPrefUtil.getInstance().putObject("pref_userinfo", userInfoEntity);
            SharedPrefUtil.getInstance().putValue("pref_userid", userInfoEntity.getUserId());
            // When the unit is null the company key is not written, so getCompanyId keeps whatever
            // that key already held, or "" if it holds nothing.
            if (userInfoEntity.getUnit() != null) {
                SharedPrefUtil.getInstance().putValue("pref_company_id", userInfoEntity.getUnit());
            }
            SharedPrefUtil.getInstance().putValue("pref_usertype", userInfoEntity.getUserType());
            // Subscribers tell sign-in from sign-out by these codes: login posts 1107 and 1105,
            // logout posts 1106 and 1104.
            EventBus.getDefault().post(new MainRefresh(1107));
            //通知更新视图
            EventBus.getDefault().post(userInfoEntity);
            EventBus.getDefault().post(new EventBusMsg(1105));
            // 发送消息
            EventBus.getDefault().post(new RecordListRefresh("登录成功"));
        }
    }

    /**
     * 获得用户信息
     */
    public static UserInfoEntity getUserInfo() {
        return (UserInfoEntity) SharedPrefUtil.getInstance().getSerialized("pref_userinfo");
    }

    public static String getCompanyId(){
        return (String) SharedPrefUtil.getInstance().getValue("pref_company_id", "");
    }

    /**
     * 是否企业用户
     */
    public static boolean isEnterpriseUser() {
        // -1 is the default when no type is stored, so a signed-out user is never an enterprise
        // user.
        int type = (int) SharedPrefUtil.getInstance().getValue("pref_usertype", -1);
        return type == 4;
    }

    /**
     * 是否专家（用户类型4）
     */
    public static boolean isExpert() {
        return isEnterpriseUser();
    }

    /**
     * 清除本地的用户信息与登录令牌（不发送登出消息）
     */
    public static void clearUserInfo() {
        SharedPrefUtil.getInstance().clear();
        TokenUtils.clearToken();
    }

    /**
     * 登出
     */
    public static void logout() {
        SharedPrefUtil.getInstance().clear();
        TokenUtils.clearToken();
        // 发送消息，更新视图
        EventBus.getDefault().post(new MainRefresh(1106));
        //通知更新视图
        EventBus.getDefault().post(new EventBusMsg(1104));
        // 发送消息
        EventBus.getDefault().post(new RecordListRefresh("注销成功"));
    }

}
