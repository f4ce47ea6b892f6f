/*
 * Stand-in for the Aliyun player demo module's DatabaseManager, the store of the video downloads.
 * No video can be downloaded here, so it only remembers that the store was opened; the download
 * records live in AliyunDownloadManager.
 */
package com.aliyun.player.alivcplayerexpand.util.database;

import android.content.Context;

public class DatabaseManager {

    private static DatabaseManager sInstance;
    private Context mContext;

    public static synchronized DatabaseManager getInstance() {
        if (sInstance == null) {
            sInstance = new DatabaseManager();
        }
        return sInstance;
    }

    public void createDataBase(Context context) {
        mContext = context.getApplicationContext();
    }
}
