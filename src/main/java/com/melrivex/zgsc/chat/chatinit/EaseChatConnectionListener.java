/*
 * Reports the chat server connection state: a successful connection is only logged, while a
 * disconnect is logged with its error code and turned into a toast chosen by the cause.
 */
package com.melrivex.zgsc.chat.chatinit;

import android.app.Activity;
import android.util.Log;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.NetUtils;
import com.melrivex.joinxutil.util.tip.ToastUtils;

public class EaseChatConnectionListener implements EMConnectionListener {
    private String logTag=getClass().getSimpleName();
    Activity activity;

    public EaseChatConnectionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
        Log.e(logTag, "onConnected: 成功连接im服务器");
    }

    @Override
    public void onDisconnected(final int error) {
        Log.e(logTag, "onDisconnected: "+error );
        if (error == EMError.USER_REMOVED) {
            ToastUtils.showText("显示帐号已经被移除");
        } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
            ToastUtils.showText( "显示帐号在其他设备登录");
        } else {
            // Any other error code is split by network availability, so the toast says whether the
            // server or the device's own network is unreachable.
            if (NetUtils.hasNetwork(activity)) {
                ToastUtils.showText("连接不到聊天服务器");
            } else {
                ToastUtils.showText("当前网络不可用，请检查网络设置");
            }
        }
    }
}
