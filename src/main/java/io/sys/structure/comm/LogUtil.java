/*
 * Sends every message to Android's error log under one fixed tag.
 */
package io.sys.structure.comm;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "structure";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
