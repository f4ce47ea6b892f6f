/*
 * Stand-in for the Aliyun player demo module's GlobalPlayerConfig: the process-wide player
 * settings the screens write before they create a player view and the view reads.
 */
package com.aliyun.player.alivcplayerexpand.constants;

import com.aliyun.player.IPlayer;

public class GlobalPlayerConfig {

    /** The folder under a user's download folder that downloaded videos go to. */
    public static final String DOWNLOAD_DIR_PATH1 = "video_download";

    public static boolean mEnableHardDecodeType = true;
    public static IPlayer.RotateMode mRotateMode = IPlayer.RotateMode.ROTATE_0;
    public static IPlayer.MirrorMode mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
    /** Whether the player view shows its running watermark text (setMarqueeView). */
    public static boolean IS_MARQUEE = false;
    /** Whether the screen plays a course video (true) or a live replay (false). */
    public static boolean IS_VIDEO = true;

    public static class PlayConfig {
        public static boolean mAutoSwitchOpen = false;
        /** When false, the player view pauses while its screen is stopped. */
        public static boolean mEnablePlayBackground = false;
        public static boolean mEnableAccurateSeekModule = false;
    }
}
