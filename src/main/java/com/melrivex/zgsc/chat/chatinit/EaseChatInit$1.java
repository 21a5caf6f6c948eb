package com.melrivex.zgsc.chat.chatinit;

import android.util.Log;

import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;

/**
 * Logs push registration errors with the push type and code; chatInit must be set before errors
 * arrive.
 */
class EaseChatInit$1 extends PushListener {
    EaseChatInit chatInit;
    @Override
    public void onError(EMPushType pushType, long errorCode) {
        Log.e(chatInit.logTag, "onError: "+pushType+"错误代码"+errorCode );
    }
}
