// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry; plays through android.widget.VideoView.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Knows the players that were set up, so all can be released at once. */
public class GSYVideoManager {
    private static final Set<GSYBaseVideoPlayer> PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());

    public static void register(GSYBaseVideoPlayer player) {
        PLAYERS.add(player);
    }

    public static void releaseAllVideos() {
        for (GSYBaseVideoPlayer player : PLAYERS.toArray(new GSYBaseVideoPlayer[0])) {
            if (player != null) player.release();
        }
        PLAYERS.clear();
    }
}
