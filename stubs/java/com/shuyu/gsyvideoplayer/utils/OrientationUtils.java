// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry; plays through android.widget.VideoView.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Turns the activity between portrait and landscape for full-screen playing. */
public class OrientationUtils {
    private Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
        mVideoPlayer = gsyVideoPlayer;
    }

    public void resolveByClick() {
        if (mActivity == null) return;
        boolean landscape = mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        mActivity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public int getScreenType() {
        return mActivity == null ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : mActivity.getRequestedOrientation();
    }

    public void releaseListener() {
        mActivity = null;
    }
}
