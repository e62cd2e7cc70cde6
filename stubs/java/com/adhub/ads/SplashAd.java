// Stand-in for the AdHub ad SDK (com.adhub.ads): this host serves no ads, so a splash ad fails to
// load at once and never holds up the app's start.
package com.adhub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable failure;

    public SplashAd(Context context, ViewGroup container, View skipView, String adId, AdListener listener, long timeout) {
        failure = () -> listener.onAdFailedToLoad(-1);
        handler.post(failure);
    }

    public void cancel(Context context) {
        handler.removeCallbacks(failure);
    }
}
