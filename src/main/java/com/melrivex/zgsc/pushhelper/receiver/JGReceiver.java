/*
 * Handles JPush callbacks for the app. Opening a notification whose extras carry a linkUrl
 * launches AgentWebActivity on that URL. Tag, alias, tag-check and mobile-number results go to the
 * TagAliasOperatorHelper singleton before the base class sees them. Custom messages are logged and
 * handed to handleCustomMessage, button clicks are matched against three known action extras and
 * logged, and the remaining callbacks only log what they receive.
 */
package com.melrivex.zgsc.pushhelper.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSONObject;
import com.melrivex.zgsc.base.webview.AgentWebActivity;
import com.melrivex.zgsc.utils.TagAliasOperatorHelper;
import com.xuexiang.xui.logs.UILog;

public class JGReceiver extends JPushMessageReceiver {
    private static final String TAG = "JGReceiver";

    /**
     * JPush does not display custom pass-through messages as notifications, so this callback is
     * the only place they arrive.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        UILog.dTag(TAG, "[onMessage] " + customMessage);
        handleCustomMessage(context,customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        UILog.dTag(TAG, "[onNotifyMessageOpened] " + message.toString());

        try {
            // notificationExtras is a JSON string; without a linkUrl key the tap opens nothing
            // from here. Any failure, such as absent or malformed extras, is caught by the
            // Throwable handler and only logged.
            JSONObject extraObject = JSONObject.parseObject(message.notificationExtras);
            if(extraObject.containsKey("linkUrl")) {
                //打开通知中携带的链接
                Intent intent = new Intent(context, AgentWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("com.xuexiang.xuidemo.base.webview.title", message.notificationTitle);
                bundle.putString("com.xuexiang.xuidemo.base.webview.key_url", extraObject.getString("linkUrl"));
                intent.putExtras(bundle);
                // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required
                // to start one. CLEAR_TOP closes activities above an existing AgentWebActivity in
                // its task instead of stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }catch (Throwable e){
            UILog.dTag(TAG,"err:"+e.getMessage());
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        UILog.dTag(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The action extra identifies which notification button was tapped; only a null value ends
        // early, and any unrecognised value falls to the final branch.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            UILog.dTag(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each recognised extra only logs which button was tapped.
        if (nActionExtra.equals("my_extra1")) {
            UILog.dTag(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            UILog.dTag(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            UILog.dTag(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            UILog.dTag(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        UILog.dTag(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        UILog.dTag(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        UILog.dTag(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        UILog.dTag(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        UILog.dTag(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The shared helper receives the result first, then the base implementation runs; the
        // three methods below keep the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Here the base implementation runs before the log, which records whether notifications
        // are enabled and the source value JPush supplied.
        super.onNotificationSettingsCheck(context, isOn, source);
        UILog.dTag(TAG,"[onNotificationSettingsCheck] isOn:"+isOn+",source:"+source);
    }

    private void handleCustomMessage(Context context, CustomMessage customMessage){
    }
}
