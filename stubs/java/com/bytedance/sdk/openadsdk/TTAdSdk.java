// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): this host serves no ads, so every
// splash request ends at once with an error and never holds up the app's start.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = context -> (adSlot, listener, timeout) ->
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(-1, "no ad on this host"));

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
