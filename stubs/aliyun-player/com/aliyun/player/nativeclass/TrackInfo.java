/*
 * Stand-in for the Aliyun player SDK's TrackInfo: one video, audio, subtitle or definition track
 * of a source, as passed to IPlayer.OnTrackChangedListener.
 */
package com.aliyun.player.nativeclass;

public class TrackInfo {

    public enum Type {
        TYPE_VIDEO,
        TYPE_AUDIO,
        TYPE_SUBTITLE,
        TYPE_VOD
    }

    private Type mType = Type.TYPE_VIDEO;
    private int mVideoBitrate;
    private String mVodDefinition;
    private String mDescription;

    public Type getType() {
        return mType;
    }

    public int getVideoBitrate() {
        return mVideoBitrate;
    }

    public String getVodDefinition() {
        return mVodDefinition;
    }

    public String getDescription() {
        return mDescription;
    }
}
