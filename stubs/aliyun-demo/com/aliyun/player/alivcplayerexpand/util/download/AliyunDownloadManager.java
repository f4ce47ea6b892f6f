/*
 * Stand-in for the Aliyun player demo module's AliyunDownloadManager, the video download service.
 * Nothing can be downloaded here: it keeps the download folder and the user, and a user's stored
 * downloads are always none.
 */
package com.aliyun.player.alivcplayerexpand.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.alivcplayerexpand.util.database.LoadDbDatasListener;

import java.util.ArrayList;
import java.util.List;

public class AliyunDownloadManager {

    private static AliyunDownloadManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mDownloadDir;
    private String mUserId;

    private AliyunDownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AliyunDownloadManager(context);
        }
        return sInstance;
    }

    public void setDownloadDir(String downloadDir) {
        mDownloadDir = downloadDir;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    /** Hands the user's downloads to the listener on the main thread, after this call returns. */
    public void findDatasByDb(String userId, final LoadDbDatasListener listener) {
        final List<AliyunDownloadMediaInfo> result = new ArrayList<>();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadSuccess(result);
                }
            }
        });
    }
}
