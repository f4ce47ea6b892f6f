/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer.GSYVideoManager), which
 * is not served here. A plain stand-in (renderer): it knows which player is playing, so that
 * releaseAllVideos can stop it. Nothing is decoded or drawn.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> sPlaying = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    /** Releases the player that is playing, if any. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = sPlaying.get();
        sPlaying = new WeakReference<>(null);
        if (player != null) {
            player.release();
        }
    }

    /** Called by StandardGSYVideoPlayer when it starts playing (true) or is released (false). */
    public static void onPlayerStateChanged(StandardGSYVideoPlayer player, boolean playing) {
        if (playing) {
            sPlaying = new WeakReference<>(player);
        } else if (sPlaying.get() == player) {
            sPlaying = new WeakReference<>(null);
        }
    }
}
