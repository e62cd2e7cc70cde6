// Stand-in for the Heytap (OPPO) push SDK: this host has no push service, so the call does nothing.
package com.heytap.msp.push;

public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static void requestNotificationPermission() {
    }
}
