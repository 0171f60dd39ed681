package com.elbelor.sdk.util;

import android.util.Log;

/**
 * Stand-in for the ElbeLor SDK's logger.
 */
public class VPLog {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
