package com.videogo.util;

import android.content.Context;

/**
 * Stand-in for the Ezviz SDK's helper class (not served here): converts dp to pixels.
 */
public class Utils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
