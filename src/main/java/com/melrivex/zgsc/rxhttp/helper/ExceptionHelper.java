/*
 * Maps low-level network exceptions to localised user messages from string resources and checks
 * whether the device has an active network. ErrorInfo calls handleNetworkException first, so its
 * result is the default message for every request failure. Both methods read the application
 * context through XUtil.
 */
package com.melrivex.zgsc.rxhttp.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class ExceptionHelper {

    /**
     * 获取网络异常
     *
     * @param throwable
     */
    public static <T> String handleNetworkException(T throwable) {
        // -1 marks "no matching exception type"; any value other than -1 is a string resource id.
        int errorMsg = -1;
        if (throwable instanceof UnknownHostException) {
            //这个一般是断网 返回这个
            if (!isNetWorkConnected(XUtil.getContext())) {
                //没有网络
                errorMsg = R.string.network_error;
            } else {
                errorMsg = R.string.notify_no_network;
            }

        } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            //这个一般是连接超时
            errorMsg = R.string.time_out_please_try_again_later;
        } else if (throwable instanceof ConnectException) {
            // A refused connection is treated as a service-side problem rather than a device
            // connectivity problem.
            errorMsg = R.string.esky_service_exception;
        }

        // Returns null instead of a message so callers can tell an unrecognised exception from a
        // network one.
        if (errorMsg == -1) return null;
        return XUtil.getContext().getString(errorMsg);

    }

    /**
     * 判断是否有网络连接
     *
     * @param context Context
     * @return true-网络可用
     */
    public static boolean isNetWorkConnected(Context context) {
        // A null context or no active network both count as offline, so the method returns false
        // rather than throwing.
        if (context != null) {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // An active network is counted as connected only if the platform also reports it
                // as available.
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

}
