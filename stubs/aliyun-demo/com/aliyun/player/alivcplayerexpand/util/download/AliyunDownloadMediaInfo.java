/*
 * Stand-in for the Aliyun player demo module's AliyunDownloadMediaInfo: one downloaded video.
 */
package com.aliyun.player.alivcplayerexpand.util.download;

/**
 * Empty here, unlike the demo's class, which carries each download's details and state.
 */
public class AliyunDownloadMediaInfo {
}
