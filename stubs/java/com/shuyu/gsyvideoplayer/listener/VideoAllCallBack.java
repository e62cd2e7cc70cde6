// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry; plays through android.widget.VideoView.
package com.shuyu.gsyvideoplayer.listener;

/** Told when a video is prepared, finishes or fails. */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
