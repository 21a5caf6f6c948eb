/*
 * A single callback that receives the Android key code and the full KeyEvent.
 */
package com.melrivex.zgsc.base.webview;

import android.view.KeyEvent;

/**
 * 由页面处理Activity的按键事件，返回true表示已处理
 */
public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
