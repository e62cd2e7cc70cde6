/*
 * Thin wrappers over android.util.Log that each check the shared static flag enabled. The
 * one-argument forms log their argument as the message under the fixed tag DefaultTag.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.util.Log;

public class Logger {
    /**
     * Setting this to false silences every method in this class at once.
     */
    public static boolean enabled = true;

    public static void debug(String tag) {
        if (enabled) {
            Log.d("DefaultTag", tag);
        }
    }

    public static void debugTag(String tag,String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag) {
        if (enabled) {
            Log.e("DefaultTag", tag);
        }
    }

    public static void errorTag(String tag,String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, Throwable throwable) {
        if (enabled) {
            Log.e("DefaultTag", tag, throwable);
        }
    }

    public static void info(String tag) {
        if (enabled) {
            Log.i("DefaultTag", tag);
        }
    }

    public static void infoTag(String tag,String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

}
