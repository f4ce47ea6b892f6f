/*
 * Stand-in for the Tencent LiteAV live SDK's V2TXLivePlayerImpl, the live stream player. Nothing
 * can be pulled or decoded here, so it keeps the address, the render settings and the state
 * (started, video paused, audio paused) and reports to the observer on the main thread what a
 * player reports: on startPlay the video and the audio go to loading, then to playing; pausing
 * stops them, resuming plays them again and stopPlay stops both.
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * onStatisticsUpdate is never called here, while the library's player reports statistics
 * periodically.
 */
public class V2TXLivePlayerImpl implements V2TXLivePlayer {

    private static final int CODE_OK = 0;
    private static final int CODE_INVALID_PARAMETER = -2;

    private static final V2TXLiveDef.V2TXLivePlayStatus STOPPED = V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusStopped;
    private static final V2TXLiveDef.V2TXLivePlayStatus PLAYING = V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying;
    private static final V2TXLiveDef.V2TXLivePlayStatus LOADING = V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusLoading;
    private static final V2TXLiveDef.V2TXLiveStatusChangeReason LOCAL_STARTED = V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonLocalStarted;
    private static final V2TXLiveDef.V2TXLiveStatusChangeReason LOCAL_STOPPED = V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonLocalStopped;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver mObserver;
    private TXCloudVideoView mRenderView;
    private V2TXLiveDef.V2TXLiveRotation mRotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;
    private V2TXLiveDef.V2TXLiveFillMode mFillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
    private String mUrl;
    private boolean mStarted;
    private boolean mVideoPaused;
    private boolean mAudioPaused;

    public V2TXLivePlayerImpl(Context context) {
        mContext = context;
    }

    @Override
    public int setObserver(V2TXLivePlayerObserver observer) {
        mObserver = observer;
        return CODE_OK;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        mRenderView = view;
        return CODE_OK;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        mRotation = rotation;
        return CODE_OK;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        mFillMode = mode;
        return CODE_OK;
    }

    /**
     * Accepts rtmp, http and https addresses; anything else is refused with -2. A stream that was
     * already playing is replaced by the new one.
     */
    @Override
    public int startPlay(String url) {
        // trtc and webrtc addresses, which the library's player takes, are refused here.
        if (TextUtils.isEmpty(url)
                || !(url.startsWith("rtmp://") || url.startsWith("http://") || url.startsWith("https://"))) {
            return CODE_INVALID_PARAMETER;
        }
        mHandler.removeCallbacksAndMessages(null);
        mUrl = url;
        mStarted = true;
        mVideoPaused = false;
        mAudioPaused = false;
        post(true, LOADING, LOCAL_STARTED);
        post(false, LOADING, LOCAL_STARTED);
        post(true, PLAYING, LOCAL_STARTED);
        post(false, PLAYING, LOCAL_STARTED);
        return CODE_OK;
    }

    @Override
    public int stopPlay() {
        mHandler.removeCallbacksAndMessages(null);
        if (mStarted) {
            mStarted = false;
            post(true, STOPPED, LOCAL_STOPPED);
            post(false, STOPPED, LOCAL_STOPPED);
        }
        mUrl = null;
        return CODE_OK;
    }

    @Override
    public int pauseAudio() {
        if (mStarted && !mAudioPaused) {
            mAudioPaused = true;
            post(false, STOPPED, LOCAL_STOPPED);
        }
        return CODE_OK;
    }

    @Override
    public int resumeAudio() {
        if (mStarted && mAudioPaused) {
            mAudioPaused = false;
            post(false, PLAYING, LOCAL_STARTED);
        }
        return CODE_OK;
    }

    @Override
    public int pauseVideo() {
        if (mStarted && !mVideoPaused) {
            mVideoPaused = true;
            post(true, STOPPED, LOCAL_STOPPED);
        }
        return CODE_OK;
    }

    @Override
    public int resumeVideo() {
        if (mStarted && mVideoPaused) {
            mVideoPaused = false;
            post(true, PLAYING, LOCAL_STARTED);
        }
        return CODE_OK;
    }

    /** Reports a status change to the observer set at the time it is delivered, if any. */
    private void post(final boolean video, final V2TXLiveDef.V2TXLivePlayStatus status,
                      final V2TXLiveDef.V2TXLiveStatusChangeReason reason) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                V2TXLivePlayerObserver observer = mObserver;
                if (observer == null) {
                    return;
                }
                if (video) {
                    observer.onVideoPlayStatusUpdate(V2TXLivePlayerImpl.this, status, reason, new Bundle());
                } else {
                    observer.onAudioPlayStatusUpdate(V2TXLivePlayerImpl.this, status, reason, new Bundle());
                }
            }
        });
    }
}
