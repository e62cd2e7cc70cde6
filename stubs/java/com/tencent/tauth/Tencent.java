// Stand-in for the QQ open SDK (com.tencent.tauth): this host has no QQ client, so every share ends
// not done, reported through the listener's onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notDone(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notDone(listener);
    }

    /** Hands a QQ activity result to the listener; with no QQ client no result is ever QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, android.content.Intent data, IUiListener listener) {
        return false;
    }

    private static void notDone(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ is not available on this host", null));
        }
    }
}
