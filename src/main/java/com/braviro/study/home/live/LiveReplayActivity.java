/*
 * Plays a recorded live session from a URL in the intent, shows its title, intro, teacher and
 * time, and reports watched time to the server when the user leaves. onCreate binds the views,
 * writes process-wide player settings and wires listeners into the player view with autoplay off;
 * the start button then calls play. The lifecycle, the player callbacks and the reporting code
 * share startTime (reset on resume, on prepare and after a successful report), playing (set on
 * prepare) and currentTime (from position events). The back key and the back icon both call
 * saveTime4Live, which finishes at once or after the play log request returns. Most listeners hold
 * weak references and forward to private methods.
 */
package com.braviro.study.home.live;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.listener.OnStoppedListener;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog;
import com.aliyun.player.alivcplayerexpand.view.more.AliyunShowMoreValue;
import com.aliyun.player.alivcplayerexpand.view.more.ShowMoreView;
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.ScreenUtils;
import com.aliyun.player.aliyunplayerbase.view.tipsview.OnTipsViewBackClickListener;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCourseSavePlayLog;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.WxShareDialog;
import com.jaeger.library.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * mContext and closeProgressDialog are used throughout but not declared here; they come from
 * BaseActivity1.
 */
public class LiveReplayActivity extends BaseActivity1 {

    @BindView(R.id.iv_go_back_1)
    ImageView ivGoBack1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * The player view. onDestroy sets it to null, so the lifecycle, key and brightness code checks
     * it before use.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView videoView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Its drawable must be an AnimationDrawable, because startLoadingAnimation and
     * stopLoadingAnimation cast it and would throw ClassCastException otherwise.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * An overlay start button. initAliyunPlayerView shows it unless the player view is showing its
     * mobile-network tip, and clicking it hides it and starts playback.
     */
    @BindView(R.id.iv_start)
    ImageView ivStart;
    /**
     * Each showMore call replaces it with a fresh dialog. The barrage listener dismisses whichever
     * instance is current.
     */
    private AlivcShowMoreDialog showMoreDialog;

    /**
     * Read from the intent in initView and used as the cover image in initAliyunPlayerView, so
     * initView has to run first.
     */
    private String imageUrl;

    /**
     * Wall-clock milliseconds marking the start of the span that saveTime4Live reports. It is
     * reset in onResume, in onPrepared and after a successful report, so only time since the
     * latest of these counts.
     */
    public long startTime;
    /**
     * The latest playback position in whole seconds. MyOnInfoListener writes it and the play log
     * sends it as "second".
     */
    private long currentTime;
    /**
     * Set to true in onPrepared and not cleared anywhere in this class. While it is false, leaving
     * the screen skips the play log.
     */
    private boolean playing;
    /**
     * Only read when building the play log. Nothing in this class assigns it, so it is sent with
     * Java's default of 0.
     */
    private int completeFlag;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the next flag this wakes the display and keeps it awake while this window
        // is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature has to be called before setContentView; Android throws an
        // AndroidRuntimeException if it comes later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_live_replay);
        //防截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Binding has to follow setContentView so the annotated fields resolve against the
        // inflated layout. The init methods below dereference them.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.BLACK, 0);
        StatusBarUtil.setDarkMode(this);
        // initView runs before initAliyunPlayerView because it stores imageUrl, which the player
        // setup uses as its cover.
        initView();
        // The global player settings are written before the next line configures the player view.
        initGlobalConfig();
        initAliyunPlayerView();
    }

    private void initView() {
        String liveTitle = getIntent().getStringExtra("LiveTitle");
        String liveContent = getIntent().getStringExtra("LiveContent");
        String teacherName = getIntent().getStringExtra("TeacherName");
        String timeStr = getIntent().getStringExtra("timeStr");
        imageUrl = getIntent().getStringExtra("imageUrl");
        tvTitle.setText(liveTitle);
        tv_intro.setText(liveContent);
        // A null or empty teacher name falls back to the default label, so the teacher line is
        // never left blank.
        if (!TextUtils.isEmpty(teacherName)){
            tvTeacher.setText("老师："+teacherName);
        }else {
            tvTeacher.setText("老师："+"示例老师");
        }
        tvTime.setText("时间："+timeStr);
    }

    /**
     * These are static fields of GlobalPlayerConfig, so the values are shared by the whole process
     * and stay set after this activity finishes unless other code overwrites them.
     */
    private void initGlobalConfig() {
        //是否硬解
        GlobalPlayerConfig.mEnableHardDecodeType = true;
        //关闭自动切换
        GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen = false;
        //关播放后台
        GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = false;
        //精确seek
        GlobalPlayerConfig.PlayConfig.mEnableAccurateSeekModule = false;
        //设置播放默认的角度
        GlobalPlayerConfig.mRotateMode = IPlayer.RotateMode.ROTATE_0;
        //mirrorMode
        GlobalPlayerConfig.mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
        GlobalPlayerConfig.IS_MARQUEE = true;
        GlobalPlayerConfig.IS_VIDEO = false;

    }

    private void initAliyunPlayerView() {
        videoView.setKeepScreenOn(true);
        videoView.setTheme(Theme.Blue);
        videoView.hideDanmuView();
        // MyPrepareListener and MyOnInfoListener are inner classes, unlike the other listeners, so
        // they write this activity's startTime, playing and currentTime directly.
        videoView.setOnPreparedListener(new LiveReplayActivity.MyPrepareListener(this));
        videoView.setOnInfoListener(new LiveReplayActivity.MyOnInfoListener(this));
        if (PV.beanUserInfo != null && PV.beanUserInfo.getData() != null) {
            videoView.setMarqueeView("示例教育版权所有，禁止录屏转载" + PV.beanUserInfo.getData().getRealName() + PV.beanUserInfo.getData().getPhone());
        } else {
            videoView.setMarqueeView("示例教育版权所有，禁止录屏转载");
        }

        videoView.setOnCompletionListener(new LiveReplayActivity.MyCompletionListener(this));
        //视频第一帧开始播放后触发的回调
        videoView.setOnFirstFrameStartListener(new LiveReplayActivity.MyFrameInfoListener(this));
        //设置切换音轨回调
        videoView.setOnTrackChangedListener(new LiveReplayActivity.MyOnTrackChangedListener(this));
        //停止
        videoView.setOnStoppedListener(new LiveReplayActivity.MyStoppedListener(this));
        //播放暂停/播放
        videoView.setOnPlayStateBtnClickListener(new LiveReplayActivity.MyPlayStateBtnClickListener(this));
        //seek监听器
        videoView.setOnSeekCompleteListener(new LiveReplayActivity.MySeekCompleteListener(this));
        videoView.setOnSeekStartListener(new LiveReplayActivity.MySeekStartListener(this));
        videoView.setOnFinishListener(new LiveReplayActivity.MyOnFinishListener(this));
        //调节亮度
        videoView.setOnScreenBrightness(new LiveReplayActivity.MyOnScreenBrightnessListener(this));
        // Seeds the player view with the window's current brightness, so gesture and slider
        // changes start from the real value.
        videoView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        videoView.setOnTipClickListener(new LiveReplayActivity.MyOnTipClickListener(this));
        videoView.setOnTipsViewBackClickListener(new LiveReplayActivity.MyOnTipsViewBackClickListener(this));
        videoView.setOnShowMoreClickListener(new LiveReplayActivity.MyShowMoreClickLisener(this));
        videoView.enableNativeLog();
        videoView.startNetWatch();
        //设置封面图
        videoView.setCoverView(imageUrl, mContext, false);
        // The playback address comes from the logPlayUrl extra. It is wrapped in a UrlSource and
        // handed to the player while autoplay is off.
        String logPlayUrl = getIntent().getStringExtra("logPlayUrl");
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(logPlayUrl);
        // Autoplay is off when the source is set. onResume later switches it on and onStop
        // switches it off again.
        videoView.setAutoPlay(false);
        videoView.setSource(urlSource);
        // While the player view shows its mobile-network tip, the start button is hidden.
        // Otherwise the button is visible for the user to begin playback.
        if (videoView.show4gTips()) {
            ivStart.setVisibility(View.GONE);
        } else {
            ivStart.setVisibility(View.VISIBLE);
        }
        // A click hides the button, starts playback and shows the loading animation. onPrepared
        // stops that animation once the player is ready.
        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivStart.setVisibility(View.GONE);
                videoView.play();
                startLoadingAnimation();
            }
        });
    }

    /**
     * Does nothing if the view is null. Otherwise it makes the loading image visible and starts
     * its frame animation.
     */
    private void startLoadingAnimation() {
        if (ivLoading != null) {
            ivLoading.setVisibility(View.VISIBLE);
            final AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
            animationDrawable.start();
        }
    }

    /**
     * Posts the play log, and every callback path then finishes the activity, so this is the last
     * step of leaving once playback has run. Example: startTime 1,000,000 ms and a back press at
     * 1,125,500 ms give actualPlaySecond 125 and startTimeUnix 1,000,000.
     */
    private void getCourseSavePlayLog(final long actualPlaySecond, final long startTimeUnix) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", PV.userId);
        // courseId is a fixed literal rather than a value taken from the intent.
        map.put("courseId", "666666");
        // The lesson id comes from the "id" intent extra and is 0 when the extra is missing.
        map.put("courseLessonId", getIntent().getIntExtra("id", 0));
        map.put("completeFlag", completeFlag);
        // "second" is the playback position taken from info events, while "actualPlaySecond" is
        // wall-clock time since startTime. The two differ after seeks, pauses or speed changes.
        map.put("second", currentTime);
        // Narrowed to int. Only a span longer than Integer.MAX_VALUE seconds would overflow.
        map.put("actualPlaySecond", (int) actualPlaySecond);
        // startTimeUnix is in milliseconds, because startTime comes from System.currentTimeMillis.
        map.put("startTimeUnix", startTimeUnix);
        GeneratorHy.creatRequest(mContext, "course/save/play/log", map, true, new CommonOkhttpReqListener(){
            @Override
            public void onSuccess(String obj) {
                try {
                    // A ReqException from here goes to the first catch below. That catch shows an
                    // error toast with a fallback message, sets RESULT_OK and finishes.
                    ReqException.check(obj, mContext);
                    BeanCourseSavePlayLog courseSavePlayLog = JsonUtil.fromJson(obj, BeanCourseSavePlayLog.class);
                    // Status 0 resets startTime and sets RESULT_OK. Any other status shows the
                    // server message as a toast and sets no result here. Both cases then finish.
                    if (courseSavePlayLog.getStatus() == 0) {
                        startTime = System.currentTimeMillis();
                        // If the nested data value is null, this line throws. The generic catch
                        // below still sets RESULT_OK and finishes.
                        if (courseSavePlayLog.getData().getData().equals("1")) {

                            setResult(RESULT_OK);
                        } else {
                            setResult(RESULT_OK);
                        }
                    } else {
                        ToastUtils.showToast(mContext, courseSavePlayLog.getMessage());

                    }
                    finish();
                    closeProgressDialog();
                } catch (ReqException err) {
                    ToastUtils.getDefaultErrorMsg(err.getMessage(), mContext, "获取失败");
                    setResult(RESULT_OK);
                    finish();
                    closeProgressDialog();
                } catch (Exception e) {
                    setResult(RESULT_OK);
                    finish();
                    closeProgressDialog();

                    e.printStackTrace();

                }
            }

            @Override
            public void onError(String errorStr) {
                closeProgressDialog();
                finish();

            }
        });
    }

    /**
     * The counterpart of startLoadingAnimation: it hides the loading image and stops its animation
     * once onPrepared fires.
     */
    private void stopLoadingAnimation() {
        if (ivLoading != null) {
            ivLoading.setVisibility(View.GONE);
            final AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
            animationDrawable.stop();
        }
    }

    @Override
    public void onBackPressed() {
        saveTime4Live();
    }

    /**
     * Example: with startTime 10,000 ms, a call at 10,800 ms gives 0 seconds and finishes without
     * a report. A call at 70,000 ms while playing gives 60 seconds and posts the log.
     */
    private void saveTime4Live() {
        long now = System.currentTimeMillis();
        long playSecond = (now - startTime) / 1000;
        // Under one second, or if the player was never prepared, there is nothing to report, so
        // the activity just finishes.
        if (playSecond < 1 || !playing) {
            finish();
        } else {
            getCourseSavePlayLog(playSecond, startTime);
        }
    }

    /**
     * The weak reference lets the player view hold this listener without keeping a finished
     * activity reachable. The other static listeners below follow the same pattern.
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {

        WeakReference<LiveReplayActivity> weakReference;

        MyShowMoreClickLisener(LiveReplayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {

            LiveReplayActivity activity = weakReference.get();
            if (activity != null) {
                // Returns early when FastClickUtil reports a fast click, which keeps rapid taps
                // from opening the dialog again.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                activity.showMore(activity);
            }

        }
    }

    /**
     * Called when playback reaches the end. It shows the player view's replay control unless the
     * view has already been destroyed.
     */
    private void onCompletion() {
        if (videoView != null) {
            videoView.showReplay();
        }
    }

    /**
     * Builds a new settings dialog from the player's current speed, volume, scale mode and loop
     * flag. It then wires each control so that changes go straight to the player view.
     */
    private void showMore(LiveReplayActivity activity) {
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue value = new AliyunShowMoreValue();

        value.setSpeed(videoView.getCurrentSpeed());
        // The settings value gets the current volume narrowed to int. The volume slider below is
        // seeded separately with the unconverted value.
        value.setVolume((int) videoView.getCurrentVolume());
        value.setScaleMode(videoView.getScaleMode());

        value.setLoop(videoView.isLoop());
        ShowMoreView moreView = new ShowMoreView(activity, value);

        showMoreDialog.setContentView(moreView);
        showMoreDialog.show();
        //设置投屏和弹幕点击事件
        moreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {

            }
        });
        // The barrage button only closes the dialog, and only if the dialog is still showing.
        moreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
            }
        });

        // Maps the checked radio id to a speed. An id that is not listed leaves the speed
        // unchanged.
        moreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rb_speed_normal) {
                    //1.0正常
                    videoView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    videoView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    //1.5倍
                    videoView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    //2.0倍
                    videoView.changeSpeed(SpeedValue.Twice);
                } else if (checkedId == R.id.rb_speed_1_25) {
                    videoView.changeSpeed(SpeedValue.OneTwoFive);
                }

            }
        });

        moreView.setOnScaleModeCheckedChangedListener(new ShowMoreView.OnScaleModeCheckedChangedListener() {
            @Override
            public void onScaleModeChanged(RadioGroup group, int checkedId) {
                // Starts at aspect fit, so an unknown id resets scaling to fit rather than keeping
                // the previous mode.
                IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                if (checkedId == R.id.rb_scale_aspect_fit) {
                    //画面缩放
                    scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                } else if (checkedId == R.id.rb_scale_aspect_fill) {
                    //填充
                    scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
                } else if (checkedId == R.id.rb_scale_to_fill) {
                    //拉伸
                    scaleMode = IPlayer.ScaleMode.SCALE_TO_FILL;
                }
                videoView.setScaleMode(scaleMode);
            }
        });

        moreView.setOnLoopCheckedChangedListener(new ShowMoreView.OnLoopCheckedChangedListener() {
            @Override
            public void onLoopChanged(RadioGroup group, int checkedId) {
                // Defaults to false, so an unknown id turns looping off.
                boolean isLoop = false;
                if (checkedId == R.id.rb_loop_open) {
                    //开启循环和播放
                    isLoop = true;
                } else if (checkedId == R.id.rb_loop_close) {
                    //关闭循环和播放
                    isLoop = false;
                }
                videoView.setLoop(isLoop);

            }
        });

        // Seeds the brightness slider from the value kept by the player view.
        if (videoView != null) {
            moreView.setBrightness(videoView.getScreenBrightness());
        }
        moreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is treated as 0–100. For example, 40 sets the window to 0.4 and stores
                // 40 in the player view, the same path the brightness gesture takes.
                setWindowBrightness(progress);
                if (videoView != null) {
                    videoView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        if (videoView != null) {
            moreView.setVoiceVolume(videoView.getCurrentVolume());
        }
        moreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress is scaled to a fraction before it reaches the player, so 50 becomes
                // 0.5f.
                videoView.setCurrentVolume(progress / 100f);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    /**
     * Only retry and exit act. Retry is honoured only for a loading timeout, and exit closes the
     * activity without sending a play log.
     */
    private static class MyOnTipClickListener implements TipsView.OnTipClickListener {
        private WeakReference<LiveReplayActivity> weakReference;

        public MyOnTipClickListener(LiveReplayActivity activity) {
            weakReference = new WeakReference<LiveReplayActivity>(activity);
        }

        @Override
        public void onContinuePlay() {

        }

        @Override
        public void onStopPlay() {

        }

        @Override
        public void onRetryPlay(int errorCode) {
            LiveReplayActivity aliyunPlayerSkinActivity = weakReference.get();
            if (aliyunPlayerSkinActivity != null) {
                // Other error codes are ignored, so no retry is issued for them.
                if (errorCode == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()) {
                    aliyunPlayerSkinActivity.videoView.reTry();
                }
            }
        }


        @Override
        public void onReplay() {
        }

        @Override
        public void onExit() {
            LiveReplayActivity aliyunPlayerSkinActivity = weakReference.get();
            if (aliyunPlayerSkinActivity != null) {
                aliyunPlayerSkinActivity.finish();
            }
        }

        @Override
        public void onWait() {
        }

        @Override
        public void onRefreshSts() {
        }
    }

    /**
     * Handles the back arrow on the tips panel. It routes to onTipsViewClick, which finishes
     * without going through saveTime4Live, so no play log is sent.
     */
    private static class MyOnTipsViewBackClickListener implements OnTipsViewBackClickListener {
        private WeakReference<LiveReplayActivity> weakReference;

        public MyOnTipsViewBackClickListener(LiveReplayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onBackClick() {
            LiveReplayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTipsViewClick();
            }
        }
    }

    /**
     * tips 面板点击事件处理.
     */
    private void onTipsViewClick() {
        finish();
    }

    private void changeTrackFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
        // The toast text is a formatted resource string filled with the error code and message.
        Toast.makeText(this, getString(R.string.alivc_player_track_change_error, errorInfo.getCode(), errorInfo.getMsg()), Toast.LENGTH_SHORT).show();
    }

    private void changeTrackSuccess(TrackInfo trackInfo) {
        // A null track is ignored. Otherwise the toast names the bitrate for a video track, the
        // definition for a VOD track, and the track description for anything else.
        if (trackInfo == null) {
            return;
        }
        if (trackInfo.getType() == TrackInfo.Type.TYPE_VIDEO) {
            Toast.makeText(this, getString(R.string.alivc_player_track_bitrate_change_success, "" + trackInfo.getVideoBitrate()), Toast.LENGTH_SHORT).show();
        } else if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
            Toast.makeText(this, getString(R.string.alivc_player_track_definition_change_success, trackInfo.getVodDefinition()), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.alivc_player_track_change_success, trackInfo.getDescription()), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        updatePlayerViewMode();
        // Resetting startTime here means time spent in the background before this resume is not
        // reported. Only time since the latest resume or prepare counts.
        startTime = System.currentTimeMillis();
        if (videoView != null) {
            // Autoplay is switched on before onResume is forwarded to the player view. onStop
            // switches it off again.
            videoView.setAutoPlay(true);
            videoView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (videoView != null) {
            // Mirrors onResume: autoplay is switched off before the player view is told to stop.
            videoView.setAutoPlay(false);
            videoView.onStop();
        }

    }

    @Override
    protected void onPause() {
        // Only calls super. The player lifecycle is forwarded in onResume and onStop, not here.
        super.onPause();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the portrait or landscape layout for the new configuration.
        updatePlayerViewMode();
    }

    /**
     * 根据屏幕方向切换播放器样式.
     */
    private void updatePlayerViewMode() {
        // Example in portrait on a 1080-pixel-wide screen: the height is 1080 × 9 / 16 = 607.5,
        // truncated to 607, and the title bar is shown. Landscape fills the screen, hides the
        // title bar and sets immersive flags. Any other orientation value leaves the layout
        // untouched.
        if (videoView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (Configuration.ORIENTATION_PORTRAIT == orientation) {//竖屏
                //显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                // The existing params object is edited in place. The cast requires the player
                // view's parent to supply RelativeLayout params, or it throws ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                //设置View宽高
                params.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                rlTitle.setVisibility(View.VISIBLE);
            } else if (Configuration.ORIENTATION_LANDSCAPE == orientation) {//横屏
                //隐藏状态栏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe reveal them
                // briefly without clearing these flags.
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                //设置View宽高
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                rlTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player view is destroyed and the field cleared before super.onDestroy, so any later
        // null checks skip the view.
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player view returns false, the key is reported as unhandled and the activity's
        // default handling is skipped. Otherwise the default handling runs.
        if (videoView != null && !videoView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 窗口焦点变化时更新播放器样式.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes, for example when the settings dialog closes, re-apply the layout and
        // system UI flags.
        updatePlayerViewMode();
    }


    /**
     * 停止回调
     */
    private void onStopped() {

    }

    /**
     * 更新亮度
     *
     * @param brightness 亮度(0-100)
     */
    private void setWindowBrightness(int brightness) {
        // Converts 0–100 into the 0.0–1.0 screenBrightness range for this window only, so 75
        // becomes 0.75f.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float f = brightness / 100.0f;
        lp.screenBrightness = f;
        window.setAttributes(lp);

    }


    /**
     * An inner rather than static class, so it writes this activity's fields directly. On prepare
     * it resets startTime so that reported time starts once the player is ready, sets playing to
     * true and stops the loading animation.
     */
    private class MyPrepareListener implements IPlayer.OnPreparedListener {
        private WeakReference<LiveReplayActivity> activityWeakReference;

        public MyPrepareListener(LiveReplayActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            startTime = System.currentTimeMillis();
            playing = true;
            stopLoadingAnimation();
        }
    }

    private void onFirstFrameStart() {

    }

    private static class MyFrameInfoListener implements IPlayer.OnRenderingStartListener {
        private WeakReference<LiveReplayActivity> activityWeakReference;

        public MyFrameInfoListener(LiveReplayActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onRenderingStart() {
            LiveReplayActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onFirstFrameStart();
            }

        }
    }

    private class MyOnInfoListener implements IPlayer.OnInfoListener {
        private int num = 0;

        private WeakReference<LiveReplayActivity> weakReference;

        public MyOnInfoListener(LiveReplayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            LiveReplayActivity aliyunPlayerSkinActivity = weakReference.get();
            // Ignores every info code except CurrentPosition, and any event that arrives after the
            // activity has been released.
            if (aliyunPlayerSkinActivity != null && infoBean.getCode() == InfoCode.CurrentPosition) {

                // Integer division truncates milliseconds to whole seconds, for example 65432 ms
                // becomes 65. Every current-position event overwrites the value, so the last one
                // received before saving wins.
                currentTime = infoBean.getExtraValue() / 1000;

            }
        }
    }


    private static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<LiveReplayActivity> weakReference;

        MySeekStartListener(LiveReplayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekStart(int seekBarPosition) {

        }
    }

    /**
     * The player view's finish action closes the activity directly, so no play log is sent on this
     * path.
     */
    private static class MyOnFinishListener implements AliyunVodPlayerView.OnFinishListener {
        WeakReference<LiveReplayActivity> weakReference;

        public MyOnFinishListener(LiveReplayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onFinishClick() {
            LiveReplayActivity activity = weakReference.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private static class MySeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        WeakReference<LiveReplayActivity> weakReference;

        MySeekCompleteListener(LiveReplayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekComplete() {
            LiveReplayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekComplete();
            }
        }
    }

    private void onSeekComplete() {

    }

    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<LiveReplayActivity> weakReference;

        MyPlayStateBtnClickListener(LiveReplayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPlayBtnClick(int playerState) {
            LiveReplayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onPlayStateSwitch(playerState);
            }
        }
    }

    private void onPlayStateSwitch(int playerState) {

    }

    private static class MyStoppedListener implements OnStoppedListener {
        private WeakReference<LiveReplayActivity> activityWeakReference;

        public MyStoppedListener(LiveReplayActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStop() {
            LiveReplayActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }

    /**
     * Turns track switch results into toasts through changeTrackSuccess and changeTrackFail.
     */
    private static class MyOnTrackChangedListener implements IPlayer.OnTrackChangedListener {
        private WeakReference<LiveReplayActivity> weakReference;

        public MyOnTrackChangedListener(LiveReplayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            LiveReplayActivity aliyunPlayerSkinActivity = weakReference.get();
            if (aliyunPlayerSkinActivity != null) {
                aliyunPlayerSkinActivity.changeTrackSuccess(trackInfo);
            }
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            LiveReplayActivity aliyunPlayerSkinActivity = weakReference.get();
            if (aliyunPlayerSkinActivity != null) {
                aliyunPlayerSkinActivity.changeTrackFail(trackInfo, errorInfo);
            }
        }
    }

    /**
     * Brightness gestures on the player update both the window and the player view's stored value,
     * matching the settings slider.
     */
    private static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<LiveReplayActivity> weakReference;

        public MyOnScreenBrightnessListener(LiveReplayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }


        @Override
        public void onScreenBrightness(int brightness) {
            LiveReplayActivity aliyunPlayerSkinActivity = weakReference.get();
            if (aliyunPlayerSkinActivity != null) {
                aliyunPlayerSkinActivity.setWindowBrightness(brightness);
                if (aliyunPlayerSkinActivity.videoView != null) {
                    aliyunPlayerSkinActivity.videoView.setScreenBrightness(brightness);

                }
            }
        }
    }


    /**
     * Forwards the end of playback to onCompletion, which shows the replay control.
     */
    private static class MyCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<LiveReplayActivity> activityWeakReference;

        public MyCompletionListener(LiveReplayActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void onCompletion() {
            LiveReplayActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    @OnClick({R.id.iv_go_back_1, R.id.iv_share})
    public void onViewClicked(View view) {
        // The back icon uses the same saveTime4Live path as the system back key. Sharing needs a
        // user id, or the login screen opens instead. With a user id it also needs a network
        // connection, or a toast asks the user to turn the network on.
        switch (view.getId()) {
            case R.id.iv_go_back_1:
                saveTime4Live();
                break;
            case R.id.iv_share:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        // WxShareDialog is launched as an activity with a "type" extra of 1.
                        Intent intent = new Intent(mContext, WxShareDialog.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
        }
    }
}
