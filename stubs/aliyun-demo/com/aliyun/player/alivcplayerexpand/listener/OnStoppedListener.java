/*
 * Stand-in for the Aliyun player demo module's OnStoppedListener: told when the player view's
 * playback stops.
 */
package com.aliyun.player.alivcplayerexpand.listener;

public interface OnStoppedListener {
    void onStop();
}
