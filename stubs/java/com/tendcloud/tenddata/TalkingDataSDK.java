// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata, new API): this host has no
// analytics service, so events and pages record nothing.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public final class TalkingDataSDK {
    private TalkingDataSDK() {
    }

    public static void onEvent(Context context, String eventId, double value, Map<String, ?> params) {
    }

    public static void onPageBegin(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
