/*
 * Emits one value that lets the login chain continue, after first logging out the current account
 * when the fragment is switching users and a token exists. That logout runs the server request on
 * the io scheduler, then clears local account data, then logs out of chat, and
 * ChangeUserImLogoutCallBack forwards the chat result to the emitter.
 */
package com.melrivex.zgsc.fragment;

import com.melrivex.zgsc.chat.EaseIMHelper;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TokenUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * 切换用户时先退出当前账号，再继续登录
 */
class ChangeUserLogoutOnSubscribe implements ObservableOnSubscribe<String> {
    final LoginFragment fragment;

    ChangeUserLogoutOnSubscribe(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        if (this.fragment.changeUser && !StringUtils.isEmpty(TokenUtils.getToken())) {
            HttpWrapper.logout().subscribeOn(Schedulers.io()).subscribe((s) -> {
                AccountUtils.logout();
                EaseIMHelper.getInstance().logout(true, new ChangeUserImLogoutCallBack(emitter));
            }, (OnError) (info) -> {
                // A code of 101 still clears local account data before the error is passed on.
                if (info != null && String.valueOf(101).equals(info.getCode())) {
                    AccountUtils.logout();
                }

                emitter.onError(info.getThrowable());
            });
        } else {
            // When no user switch is requested or no token exists, the value is emitted at once so
            // the chain continues.
            emitter.onNext("");
        }

    }
}
