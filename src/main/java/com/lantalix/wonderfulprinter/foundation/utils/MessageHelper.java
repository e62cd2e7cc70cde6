/*
 * Offers a message hook whose only method takes a context and text and returns at once.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.content.Context;

public class MessageHelper {

    /**
     * 空实现，不做任何处理
     */
    public static void showMessage(final Context context, final String message) {
    }
}
