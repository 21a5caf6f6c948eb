package com.heytap.msp.push;

import android.content.Context;

/**
 * Stand-in for the OPPO (Heytap) push client (push service not served here): it accepts the
 * app's init and, with no push service on the device, registers nothing and delivers nothing.
 */
public class HeytapPushManager {

    public static void init(Context context, boolean debug) {
        // No push service to register with.
    }
}
