/*
 * Shared stateless singleton that passes any result object, uncast, to
 * LearnChinesePrintPriviewWebActivity.onResultIgnored.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import callback.ResponseCallback;

public final class PrintPreviewResultCallback implements ResponseCallback {
    public static final PrintPreviewResultCallback INSTANCE;

    static {
        INSTANCE = new PrintPreviewResultCallback();
    }

    @Override
    public final void callback(final Object o) {
        LearnChinesePrintPriviewWebActivity.onResultIgnored(o);
    }
}
