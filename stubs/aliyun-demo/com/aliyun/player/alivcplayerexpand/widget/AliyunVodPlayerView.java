/*
 * Stand-in for the Aliyun player demo module's AliyunVodPlayerView, the video player view with its
 * controls. Nothing can be decoded here, so it renders no picture: it is a FrameLayout (inflatable
 * from XML) that keeps the source, position, duration, speed, volume, scale mode, loop and state,
 * shows the cover, the running watermark text, the controls (ControlView) and the tips panel
 * (TipsView), and tells the listeners what a player tells them: prepared and first frame after
 * play, the position once a second while playing, seek complete, completion at the end (or a new
 * round when looping), and an error when there is no source to play.
 */
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.listener.OnStoppedListener;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.aliyunplayerbase.view.tipsview.OnTipsViewBackClickListener;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;

public class AliyunVodPlayerView extends FrameLayout {

    /** Told when the play/pause button is tapped, with the player state after the tap. */
    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    /** Told when the user starts dragging the seek bar, with its position in milliseconds. */
    public interface OnSeekStartListener {
        void onSeekStart(int seekBarPosition);
    }

    /** Told when the controls' back button is tapped. */
    public interface OnFinishListener {
        void onFinishClick();
    }

    /** Told when the user changes the brightness on the player (0 to 100). */
    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    /** The length given to a source: an address says nothing about its length without decoding. */
    private static final long DEFAULT_DURATION_MS = 10 * 60 * 1000;
    private static final long TICK_MS = 1000;

    public ControlView mControlView;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ImageView mCoverView;
    private final TextView mMarqueeView;
    private final TipsView mTipsView;

    private UrlSource mSource;
    private int mState = IPlayer.STATE_IDLE;
    private long mPosition;
    private long mDuration = DEFAULT_DURATION_MS;
    private float mSpeed = SpeedValue.One.getValue();
    private float mVolume = 1f;
    private IPlayer.ScaleMode mScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private boolean mLoop;
    private boolean mAutoPlay = true;
    private boolean mPausedByStop;
    private int mScreenBrightness;
    private Theme mTheme;

    private IPlayer.OnPreparedListener mOnPreparedListener;
    private IPlayer.OnRenderingStartListener mOnFirstFrameStartListener;
    private IPlayer.OnInfoListener mOnInfoListener;
    private IPlayer.OnCompletionListener mOnCompletionListener;
    private IPlayer.OnErrorListener mOnErrorListener;
    private IPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private IPlayer.OnTrackChangedListener mOnTrackChangedListener;
    private OnStoppedListener mOnStoppedListener;
    private OnPlayStateBtnClickListener mOnPlayStateBtnClickListener;
    private OnSeekStartListener mOnSeekStartListener;
    private OnFinishListener mOnFinishListener;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;
    private TipsView.OnTipClickListener mOnTipClickListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != IPlayer.STATE_STARTED) {
                return;
            }
            mPosition = Math.min(mDuration, mPosition + (long) (TICK_MS * mSpeed));
            reportPosition();
            if (mPosition >= mDuration) {
                if (mLoop) {
                    mPosition = 0;
                    reportPosition();
                } else {
                    mState = IPlayer.STATE_COMPLETION;
                    updateControls();
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion();
                    }
                    return;
                }
            }
            updateControls();
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mCoverView.setVisibility(GONE);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mMarqueeView = new TextView(context);
        mMarqueeView.setTextColor(0x99FFFFFF);
        mMarqueeView.setSingleLine(true);
        mMarqueeView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mMarqueeView.setMarqueeRepeatLimit(-1);
        mMarqueeView.setVisibility(GONE);
        addView(mMarqueeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        mControlView = new ControlView(context);
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mControlView.setOnBackClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFinishListener != null) {
                    mOnFinishListener.onFinishClick();
                }
            }
        });
        mControlView.setOnPlayStateClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == IPlayer.STATE_STARTED) {
                    pause();
                } else {
                    play();
                }
                if (mOnPlayStateBtnClickListener != null) {
                    mOnPlayStateBtnClickListener.onPlayBtnClick(mState);
                }
            }
        });
        mControlView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnSeekStartListener != null) {
                    mOnSeekStartListener.onSeekStart(seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
            }
        });

        mTipsView = new TipsView(context);
        addView(mTipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
                play();
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onContinuePlay();
                }
            }

            @Override
            public void onStopPlay() {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onStopPlay();
                }
            }

            @Override
            public void onRetryPlay(int errorCode) {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onRetryPlay(errorCode);
                }
            }

            @Override
            public void onReplay() {
                mPosition = 0;
                start();
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onReplay();
                }
            }

            @Override
            public void onExit() {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onExit();
                }
            }

            @Override
            public void onWait() {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onWait();
                }
            }

            @Override
            public void onRefreshSts() {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onRefreshSts();
                }
            }
        });
        updateControls();
    }

    // ---- source and playback ----

    /** Takes a new source; playback starts at once when auto play is on, else at play(). */
    public void setSource(UrlSource source) {
        boolean wasPlaying = mState == IPlayer.STATE_STARTED || mState == IPlayer.STATE_PAUSED;
        mHandler.removeCallbacksAndMessages(null);
        mSource = source;
        mState = IPlayer.STATE_INITIALIZED;
        mPosition = 0;
        mDuration = DEFAULT_DURATION_MS;
        mPausedByStop = false;
        mTipsView.hideAll();
        if (mCoverView.getDrawable() != null) {
            mCoverView.setVisibility(VISIBLE);
        }
        updateControls();
        if (wasPlaying && mOnStoppedListener != null) {
            mOnStoppedListener.onStop();
        }
        if (mAutoPlay) {
            prepareAndStart();
        }
    }

    /** Takes a video by its id and play auth; one without both has nothing to play. */
    public void setAuthInfo(VidAuth auth) {
        UrlSource source = new UrlSource();
        if (!TextUtils.isEmpty(auth.getVid()) && !TextUtils.isEmpty(auth.getPlayAuth())) {
            // The vid itself becomes the address here. The real player instead asks the VOD
            // service for a play address using the vid and play auth.
            source.setUri(auth.getVid());
        }
        setSource(source);
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /** Starts playback: from the beginning of the source, or on from where it was paused. */
    public void play() {
        switch (mState) {
            case IPlayer.STATE_STARTED:
                break;
            case IPlayer.STATE_PREPARED:
            case IPlayer.STATE_PAUSED:
                start();
                break;
            default:
                prepareAndStart();
                break;
        }
    }

    /** Stops whatever plays and prepares the same source again. */
    public void reTry() {
        boolean wasPlaying = mState == IPlayer.STATE_STARTED || mState == IPlayer.STATE_PAUSED;
        mHandler.removeCallbacksAndMessages(null);
        mState = IPlayer.STATE_STOPPED;
        mTipsView.hideAll();
        updateControls();
        if (wasPlaying && mOnStoppedListener != null) {
            mOnStoppedListener.onStop();
        }
        prepareAndStart();
    }

    /** Shows the replay panel; its button plays the source again from the start. */
    public void showReplay() {
        mTipsView.showReplayTip();
    }

    /**
     * On mobile data, pauses playback and shows the panel that asks whether to go on; true when
     * it is shown.
     */
    public boolean show4gTips() {
        if (!isOnMobileData()) {
            return false;
        }
        if (mState == IPlayer.STATE_STARTED) {
            pause();
        }
        mTipsView.showNetChangeTip();
        return true;
    }

    public void seekTo(int position) {
        mPosition = Math.max(0, Math.min(mDuration, position));
        updateControls();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    public void changeSpeed(SpeedValue speedValue) {
        // In this stub only the simulated position speeds up: at 1.5 each one-second tick adds
        // 1500 ms. The real view also changes the player's playback rate.
        mSpeed = speedValue.getValue();
    }

    public float getCurrentSpeed() {
        return mSpeed;
    }

    /** The volume, from 0 to 1. */
    public float getCurrentVolume() {
        return mVolume;
    }

    public void setCurrentVolume(float volume) {
        // The volume is only stored and clamped here. The real view passes it on to the player's
        // audio.
        mVolume = Math.max(0f, Math.min(1f, volume));
    }

    public IPlayer.ScaleMode getScaleMode() {
        return mScaleMode;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
        mCoverView.setScaleType(scaleMode == IPlayer.ScaleMode.SCALE_ASPECT_FIT ? ImageView.ScaleType.FIT_CENTER
                : scaleMode == IPlayer.ScaleMode.SCALE_TO_FILL ? ImageView.ScaleType.FIT_XY
                : ImageView.ScaleType.CENTER_CROP);
    }

    public boolean isLoop() {
        return mLoop;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    /** The brightness shown for the player, from 0 to 100. */
    public int getScreenBrightness() {
        return mScreenBrightness;
    }

    public void setScreenBrightness(int screenBrightness) {
        mScreenBrightness = screenBrightness;
    }

    // ---- what the player shows ----

    public void setTheme(Theme theme) {
        mTheme = theme;
        mControlView.setThemeColor(theme.getColor());
    }

    /** This stand-in has no bullet comments layer, so there is nothing to hide. */
    public void hideDanmuView() {
    }

    /** Shows the running watermark text over the picture when GlobalPlayerConfig.IS_MARQUEE is on. */
    public void setMarqueeView(String text) {
        mMarqueeView.setText(text);
        boolean show = GlobalPlayerConfig.IS_MARQUEE && !TextUtils.isEmpty(text);
        mMarqueeView.setVisibility(show ? VISIBLE : GONE);
        mMarqueeView.setSelected(show);
    }

    /** Shows the picture at url until the first frame plays. */
    public void setCoverView(String url, Context context, boolean flag) {
        if (TextUtils.isEmpty(url)) {
            mCoverView.setVisibility(GONE);
            return;
        }
        Context appContext = (context != null ? context : getContext()).getApplicationContext();
        Glide.with(appContext).load(url).into(mCoverView);
        if (mState != IPlayer.STATE_STARTED && mState != IPlayer.STATE_PAUSED) {
            mCoverView.setVisibility(VISIBLE);
        }
    }

    /** The native player's log does not exist here. */
    public void enableNativeLog() {
    }

    /** Network changes are not watched here; show4gTips checks the network when it is called. */
    public void startNetWatch() {
    }

    // ---- the screen's life ----

    /** Plays on when the screen comes back, if onStop paused it. */
    public void onResume() {
        if (mPausedByStop) {
            mPausedByStop = false;
            if (mState == IPlayer.STATE_PAUSED) {
                start();
            }
        }
    }

    /** Pauses while the screen is away, unless GlobalPlayerConfig allows playing in the background. */
    public void onStop() {
        if (mState == IPlayer.STATE_STARTED && !GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            pause();
            mPausedByStop = true;
        }
    }

    /** Ends playback for good; no listener is told anything after this. */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mState = IPlayer.STATE_IDLE;
        mSource = null;
    }

    /**
     * True when the key is left to the screen. This stand-in has no full-screen mode to leave on
     * back, so it leaves every key to the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    // ---- listeners ----

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    /** A source given by address has one track, so no track change is ever reported. */
    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener listener) {
        mOnTrackChangedListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        mOnPlayStateBtnClickListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        mOnSeekStartListener = listener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    /** The brightness is changed from the "more" panel; there is no brightness gesture here. */
    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        mOnScreenBrightnessListener = listener;
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        mTipsView.setOnTipsViewBackClickListener(listener);
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        mControlView.setOnShowMoreClickListener(listener);
    }

    // ---- inside ----

    /**
     * Prepares the source and starts it, telling prepared and then the first frame on the main
     * thread after this call returns; a missing source is an error instead.
     */
    private void prepareAndStart() {
        mHandler.removeCallbacksAndMessages(null);
        mTipsView.hideAll();
        if (mSource == null || TextUtils.isEmpty(mSource.getUri())) {
            mState = IPlayer.STATE_ERROR;
            updateControls();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    reportError(ErrorCode.ERROR_SOURCE_MISSING, "没有可播放的视频地址");
                }
            });
            return;
        }
        mPosition = 0;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mState = IPlayer.STATE_PREPARED;
                updateControls();
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
                if (mState != IPlayer.STATE_PREPARED) {
                    return;
                }
                start();
                mCoverView.setVisibility(GONE);
                if (mOnFirstFrameStartListener != null) {
                    mOnFirstFrameStartListener.onRenderingStart();
                }
            }
        });
    }

    private void start() {
        mHandler.removeCallbacks(mTick);
        mTipsView.hideAll();
        mState = IPlayer.STATE_STARTED;
        updateControls();
        mHandler.postDelayed(mTick, TICK_MS);
    }

    private void pause() {
        mHandler.removeCallbacks(mTick);
        mState = IPlayer.STATE_PAUSED;
        updateControls();
    }

    private void reportPosition() {
        if (mOnInfoListener != null) {
            InfoBean infoBean = new InfoBean();
            infoBean.setCode(InfoCode.CurrentPosition);
            infoBean.setExtraValue(mPosition);
            mOnInfoListener.onInfo(infoBean);
        }
    }

    private void reportError(ErrorCode code, String msg) {
        mState = IPlayer.STATE_ERROR;
        updateControls();
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setCode(code);
        errorInfo.setMsg(msg);
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(errorInfo);
        }
        mTipsView.showErrorTip(code.getValue(), msg);
    }

    private void updateControls() {
        mControlView.update(mState == IPlayer.STATE_STARTED, mPosition, mDuration);
    }

    private boolean isOnMobileData() {
        try {
            ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
        } catch (SecurityException e) {
            return false;
        }
    }
}
