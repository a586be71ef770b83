/*
 * Writes error or debug lines under the wellavan tag, joining the string forms of the arguments
 * with no separator: e("SDCard", " total:", 100) logs SDCard total:100.
 */
package com.wellavan.tools;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志：把所有参数连成一行
 */
public class Logger {

    public static final String TAG = "wellavan";

    public static void e(Object... values) {
        Log.e(TAG, TextUtils.join("", values));
    }

    public static void d(Object... values) {
        Log.d(TAG, TextUtils.join("", values));
    }
}
