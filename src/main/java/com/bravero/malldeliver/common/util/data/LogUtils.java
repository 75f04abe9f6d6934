/*
 * Wraps Android Log info and error calls behind one static switch.
 */
package com.bravero.malldeliver.common.util.data;

import android.util.Log;

public class LogUtils {

    /**
     * Starts false, so nothing is logged until some code sets it true.
     */
    public static boolean isShowLog = false;

    public static void showLogI(String TAG, String msg) {
        if (isShowLog) {
            Log.i(TAG, msg);
        }
    }

    public static void showLogE(String TAG, String msg) {
        if (isShowLog) {
            Log.e(TAG, msg);
        }
    }
}
