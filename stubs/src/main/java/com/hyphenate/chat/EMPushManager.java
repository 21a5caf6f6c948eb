package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/** Stand-in for the Hyphenate chat SDK's push manager: keeps the nickname shown in pushes. */
public class EMPushManager {
    private String pushNickname;

    public void asyncUpdatePushNickname(String nickname, EMCallBack callBack) {
        pushNickname = nickname;
        callBack.onSuccess();
    }
}
