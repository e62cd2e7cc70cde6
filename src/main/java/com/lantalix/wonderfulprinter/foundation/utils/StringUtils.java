package com.lantalix.wonderfulprinter.foundation.utils;

import android.text.TextUtils;

import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * String helpers: app strings by resource id, null-safe checks, URL encoding.
 */
public class StringUtils {

    public static String getString(int resId) {
        return WonderfulPrinterApplication.getInstance().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return WonderfulPrinterApplication.getInstance().getString(resId, formatArgs);
    }

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /** The text URL-encoded as UTF-8 ("" for null). */
    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /** True for a non-empty string of decimal digits only. */
    public static boolean isNumericString(String s) {
        return !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s);
    }
}
