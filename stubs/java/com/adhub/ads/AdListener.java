// Stand-in for the AdHub ad SDK's listener (see SplashAd).
package com.adhub.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdTick(long millisUntilFinished);

    void onAdClicked();

    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();
}
