/*
 * Drops references that the input method manager holds to views of a given context. It reads three
 * of its private fields by reflection and nulls each one whose view belongs to that context.
 */
package com.melrivex.zgsc.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 解决输入框造成内存泄露
 */
public class CleanLeakUtils {
    /**
     * 输入法对Android内存泄漏
     *
     * @param context
     */
    public static void clearInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (String param : arr) {
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }

                obj_get = f.get(imm);
                // A null or non-view value is skipped and the next field is tried.
                if (!(obj_get != null && obj_get instanceof View)) {
                    continue;
                }

                View v_get = (View) obj_get;
                if (v_get.getContext() == context) {
                    f.set(imm, null);
                } else {
                    // A view from another context ends the loop, so later fields are not checked;
                    // any failure, such as a field that does not exist, is printed and the loop
                    // goes on.
                    break;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
