/*
 * Sends debug messages to the Android log, by default under one fixed tag; null messages print as
 * "null".
 */
package com.melvanix.Helper;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public class MyLog {

    private final static String TAG = "RFIDReader";

    public static void P(String msg) {
        P(TAG, msg);
    }

    public static void P(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
