// Stand-in for the Xiaomi app-store update SDK (com.xiaomi.market.sdk): this host has no store, so
// an update check always finds no update.
package com.xiaomi.market.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class XiaomiUpdateAgent {
    /** The status the store reports when there is no newer version. */
    private static final int NO_UPDATE = 1;
    private static XiaomiUpdateListener listener;
    private static boolean autoPopup = true;

    private XiaomiUpdateAgent() {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        XiaomiUpdateAgent.autoPopup = autoPopup;
    }

    public static void setUpdateListener(XiaomiUpdateListener listener) {
        XiaomiUpdateAgent.listener = listener;
    }

    public static void update(Context context) {
        final XiaomiUpdateListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onUpdateReturned(NO_UPDATE, null));
        }
    }
}
