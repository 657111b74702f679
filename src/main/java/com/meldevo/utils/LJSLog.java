/*
 * Wraps android.util.Log so that verbose, debug, info and warning messages are written only while
 * ConstString.mDebug is true, while error messages are always written.
 */
package com.meldevo.utils;

import android.util.Log;

import com.meldevo.ConstString;

public class LJSLog {

    public static void v(String tag, String msg) {
        if (ConstString.mDebug) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (ConstString.mDebug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (ConstString.mDebug) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (ConstString.mDebug) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

}
