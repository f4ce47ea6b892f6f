/*
 * Stand-in for the Aliyun player demo module's LoadDbDatasListener: receives the downloads stored
 * for a user (AliyunDownloadManager.findDatasByDb).
 */
package com.aliyun.player.alivcplayerexpand.util.database;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.List;

public interface LoadDbDatasListener {
    void onLoadSuccess(List<AliyunDownloadMediaInfo> dataList);
}
