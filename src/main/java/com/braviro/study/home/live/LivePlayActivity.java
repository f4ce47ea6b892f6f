/*
 * Plays a live stream in a portrait or landscape player, beside a chat tab and an introduction
 * tab, and shows chat messages as danmaku over the video. onCreate reports the viewer as joined
 * and requests the user's profile; when the profile arrives it initialises the room, enters it if
 * a room number was passed, and starts the player. Leaving runs exitRoom, then saveTime4Live, then
 * getCourseSavePlayLog and finally liveUserChange, and a leaveFlag of 2 finishes the activity with
 * RESULT_OK. startTime is shared by the lifecycle callbacks, the player observer and the log
 * request, and marks where the watched span begins.
 */
package com.braviro.study.home.live;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.FragmentAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.live.common.AnchorInfo;
import com.braviro.study.home.live.common.AudienceInfo;
import com.braviro.study.home.live.common.ErrorDialogFragment;
import com.braviro.study.home.live.common.TCInputTextMsgDialog;
import com.braviro.study.home.live.danmaku.TCDanmuMgr;
import com.braviro.study.home.live.im.IMLVBLiveRoomListener;
import com.braviro.study.home.live.im.LiveRoomImpl;
import com.braviro.study.javaBean.BeanCourseSavePlayLog;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.WxShareDialog;
import com.braviro.study.util.timearea.TimeUtil;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONException;

/**
 * 直播
 */
public class LivePlayActivity extends BaseActivity1 implements IMLVBLiveRoomListener, TCInputTextMsgDialog.OnTextSendListener {

    private static final String TAG = "LivePlayActivity";
    /**
     * Start of the watched span in milliseconds. It is reset in onResume, on the first audio
     * Playing status and after each successful log save, and saveTime4Live and the remote-offline
     * handler subtract it from the current time.
     */
    public long startTime;
    public String liveTitle;
    public String liveContent;
    public String teacherName;
    public String timeStr;

    @BindView(R.id.et_input_message)
    EditText etInputMessage;
    @BindView(R.id.confrim_btn)
    Button confrimBtn;
    @BindView(R.id.rl_inputdlg_view)
    LinearLayout rlInputdlgView; //输入框布局
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.anchor_video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_panel)
    LinearLayout llPanel;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_show_danmu)
    ImageView ivShowDanmu;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.iv_change_1)
    ImageView ivChange1;
    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.iv_go_back_1)
    ImageView ivGoBack1;
    @BindView(R.id.anchor_danmaku_view)
    DanmakuView mDanmuView;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_watch_num)
    LinearLayout llWatchNum;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;
    @BindView(R.id.iv_watch_num)
    ImageView ivWatchNum;
    @BindView(R.id.iv_size)
    ImageView ivSize;
    @BindView(R.id.iv_play_pause)
    ImageView ivPlayPause;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    private TCDanmuMgr mDanmuMgr;
    /**
     * True while the user has turned danmaku off with iv_show_danmu; setFullScreen reads it so
     * that rotating does not override that choice.
     */
    private boolean flag;
    /**
     * Sent as the second parameter of every play log request.
     */
    public long currentTime = 0;
    private V2TXLivePlayer mLivePlayer;
    /**
     * Current fill mode, kept here so startPlay can apply it to a new player and iv_size can
     * toggle it.
     */
    private V2TXLiveDef.V2TXLiveFillMode mRenderMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
    private V2TXLiveDef.V2TXLiveRotation mRenderRotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;
    /**
     * When true, onResume leaves the player paused.
     */
    private boolean mVideoPause;
    /**
     * True after a successful startPlay and flipped by the play/pause button; stopPlay acts only
     * while it is true.
     */
    private boolean mIsPlaying;
    /**
     * Set when video or audio reports the Playing status and never cleared here; saveTime4Live
     * skips the log while it is false.
     */
    private boolean playing;
    /**
     * checkPlayURL accepts RTMP and FLV addresses only while this is 1.
     */
    private int mActivityPlayType = 1;
    String mPlayURL = ""; //直播链接
    private Timer timer;
    private int id;
    private String imageUrl = "";
    /**
     * Room client; initView registers this activity as its listener, so room events arrive in the
     * IMLVBLiveRoomListener methods below.
     */
    private LiveRoomImpl mLiveRoom = new LiveRoomImpl();
    /**
     * One dialog instance for the whole session; showErrorAndQuit checks isAdded so repeated
     * errors do not stack dialogs.
     */
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    /**
     * Makes the first audio Playing status the only one that resets startTime.
     */
    private boolean loaded;
    /**
     * Index 0 holds the chat fragment and index 1 the introduction, in the order initTablayout
     * adds them; message handling casts by these positions.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Sent unchanged as completeFlag with every play log.
     */
    private int completeFlag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before setContentView, because the framework throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_live_play);
        // FLAG_SECURE keeps this window, video included, out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.BLACK, 0);
        StatusBarUtil.setDarkMode(this);
        // initView reads bound views, so ButterKnife.bind must run before it or those fields would
        // still be null.
        initView();
        // Created before getUserInfo so that startPlay and onResume find a player.
        mLivePlayer = new V2TXLivePlayerImpl(this);
        mPlayURL = getIntent().getStringExtra("url");
        id = getIntent().getIntExtra("id", 0);
        // Must run before any code reads fragments by index.
        initTablayout();
        liveTitle = getIntent().getStringExtra("LiveTitle");
        liveContent = getIntent().getStringExtra("LiveContent");
        // A missing or empty TeacherName extra falls back to a generic teacher label.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("TeacherName"))) {
            teacherName = "老师：" + getIntent().getStringExtra("TeacherName");
        } else {
            teacherName = "老师：主讲老师";
        }
        timeStr = "时间：" + getIntent().getStringExtra("timeStr");
        if (fragments.get(1) != null) {
            LiveIntroduceFragment liveIntroduceFragment = (LiveIntroduceFragment) fragments.get(1);
        }
        imageUrl = getIntent().getStringExtra("imageUrl");
        startLoadingAnimation();
        // Reports the viewer as joined with leaveFlag 1; for that flag the response changes
        // nothing on screen.
        liveUserChange(1);
        // Playback and room entry wait for this profile request, so a failed request shows its
        // error and leaves the screen without a stream.
        getUserInfo();
        int studyCount = getIntent().getIntExtra("StudyCount", 0);
        // Shows the count passed by the caller until the first online-count query returns.
        tvWatchNum.setText(studyCount + "");
        timer = new Timer();
        // Replaces the count with the group's online member count, first after 100 ms and then
        // every 60 seconds, until onDestroy cancels the timer; errors keep the old value.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mLiveRoom.getGroupOnlineMemberCount(new V2TIMValueCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        tvWatchNum.setText(integer + "");
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        }, 100, 60000);
    }


    /**
     * Builds the chat and introduction tabs. The offscreen page limit equals the page count, so
     * the ViewPager keeps both pages alive when the user switches tabs.
     */
    private void initTablayout() {
        fragments.add(new LiveChatFragment());
        fragments.add(new LiveIntroduceFragment());

        titles.add("聊天室");
        titles.add("简介");

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        xTablayout.setupWithViewPager(viewPager);
    }

    /**
     * Requests the profile for PV.userId. Parsing and room setup are posted to the main looper, so
     * the view and player work runs on the UI thread whichever thread delivers the response.
     */
    private void getUserInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/info", paramsMap, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // check throws ReqException for a failed response, which skips room
                            // setup and shows the message instead.
                            ReqException.check(response, mContext);
                            Handler h = new Handler(getMainLooper());
                            h.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUserInfo beanUserInfo = JsonUtil.fromJson(response, BeanUserInfo.class);
                                    // Any other status leaves the room uninitialised and playback
                                    // unstarted, without a message.
                                    if (beanUserInfo.getStatus() == 0) {
                                        String imageUrl = beanUserInfo.getData().getUrl();
                                        // An empty name becomes a single space, and a name longer
                                        // than 6 characters keeps only its last 4. For example
                                        // "abcdefgh" has length 8, so substring(4) gives "efgh",
                                        // while a 6-character name is kept whole.
                                        String nickName = TextUtils.isEmpty(beanUserInfo.getData().getName()) ? " " :
                                                          beanUserInfo.getData().getName().length() > 6 ? beanUserInfo.getData().getName().substring(beanUserInfo.getData().getName().length() - 4) : beanUserInfo.getData().getName();
                                        // The room is initialised with this identity before
                                        // entering or sending messages.
                                        mLiveRoom.init(PV.userId, nickName, imageUrl);
                                        // The room number is optional; without it no room is
                                        // entered, but the stream still starts.
                                        if (!TextUtils.isEmpty(getIntent().getStringExtra("roomNo"))) {
                                            enterRoom(getIntent().getStringExtra("roomNo"));
                                        }
                                        startPlay();
                                    }
                                }
                            });
                        } catch (ReqException reqException) {
                            ToastUtils.getDefaultErrorMsg(reqException.getMessage(), mContext, "获取失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Without the profile the room is not entered: the error is shown and the
                    // loading animation stops.
                    @Override
                    public void onError(String code) {
                        ToastUtils.getDefaultErrorMsg(code, mContext, "获取失败");
                        runOnUiThread(() -> stopLoadingAnimation());
                    }
                });
    }

    /**
     * Uploads the watched span and then decides whether to leave. actualPlayTime is whole seconds
     * from saveTime4Live, and startTimeUnix is startTime as stored, in milliseconds.
     */
    private void getCourseSavePlayLog(boolean isFinish, long actualPlayTime, long startTimeUnix) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", PV.userId);
        paramsMap.put("courseId", "666666");
        paramsMap.put("courseLessonId", id);
        paramsMap.put("completeFlag", completeFlag);
        paramsMap.put("second", currentTime);
        // The cast drops the upper bits of the long, which only matters for spans beyond the int
        // range.
        paramsMap.put("actualPlaySecond", (int) actualPlayTime);
        paramsMap.put("startTimeUnix", startTimeUnix);


        GeneratorHy.creatRequest(mContext, "course/save/play/log", paramsMap, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ReqException.check(response, mContext);
                            BeanCourseSavePlayLog beanCourseSavePlayLog = JsonUtil.fromJson(response, BeanCourseSavePlayLog.class);
                            if (beanCourseSavePlayLog.getStatus() == 0) {
                                // Resetting here makes a later save measure only the time after
                                // this one.
                                startTime = System.currentTimeMillis();
                                // With inner data "1", isFinish true sends leaveFlag 2 and leaves,
                                // while false sends 1 and stays. Any other value sends 2. A null
                                // inner value throws here and falls to the generic catch, which
                                // also sends 2.
                                if (beanCourseSavePlayLog.getData().getData().equals("1")) {
                                    if (isFinish) {
                                        liveUserChange(2);
                                    } else {
                                        liveUserChange(1);
                                    }
                                } else {
                                    liveUserChange(2);
                                }
                            } else {
                                // A non-zero status only shows the message; no leave report is
                                // sent, so the activity stays open.
                                ToastUtils.showToast(mContext, beanCourseSavePlayLog.getMessage());
                            }
                            closeProgressDialog();
                        } catch (ReqException reqException) {
                            ToastUtils.getDefaultErrorMsg(reqException.getMessage(), mContext, "获取失败");
                            // A failed response still follows isFinish, so a back press still
                            // leaves.
                            if (isFinish) {
                                liveUserChange(2);
                            } else {
                                liveUserChange(1);
                            }
                            closeProgressDialog();
                        } catch (Exception e) {
                            // Any other failure, such as a parse error, reports leaving and so
                            // finishes.
                            liveUserChange(2);
                            closeProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code) {
                        // On a transport failure only the progress dialog closes, and nothing
                        // finishes the activity.
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Enters the chat room for roomNo. A failure is logged and toasted, and viewing continues
     * without chat; the success and play callbacks do nothing.
     */
    private void enterRoom(String roomNo) {
        mLiveRoom.enterRoom(roomNo, new LiveRoomImpl.LiveCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.d(TAG, "onError: " + errorMsg + "---" + errorMsg);
                ToastUtil.toastShortMessage("发送失败，请重新进入直播间");
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void play() {

            }
        });
    }

    /**
     * Both outcomes save the watch time with isFinish true, so a failed exit still ends through
     * the same save-and-leave path.
     */
    private void exitRoom() {
        mLiveRoom.exitRoom(new LiveRoomImpl.LiveCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                saveTime4Live(true);
            }

            @Override
            public void onSuccess() {
                saveTime4Live(true);
            }

            @Override
            public void play() {
            }
        });
    }

    /**
     * Whole seconds since startTime. For example, 9,500 ms gives 9, which is under 10, so the
     * activity finishes at once without a log or leave report; 12,300 ms gives 12 and is uploaded.
     */
    private void saveTime4Live(boolean isFinish) {
        long diff = (System.currentTimeMillis() - startTime) / 1000;
        if (diff < 10 || !playing) {
            finish();
            return;
        }
        getCourseSavePlayLog(isFinish, diff, startTime);
    }

    /**
     * Reports a join (1) or a leave (2) for lesson id. For 2 the activity finishes with RESULT_OK
     * on every outcome: success, failed response, JSON failure or transport error. For 1 nothing
     * follows. finish is always posted to the main looper.
     */
    private void liveUserChange(int leaveFlag) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", PV.userId);
        paramsMap.put("leaveFlag", leaveFlag);
        paramsMap.put("id", id);
        GeneratorHy.creatRequest(mContext, "/course/live/user/change", paramsMap, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ReqException.check(response, mContext);
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (leaveFlag == 2) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        } catch (ReqException reqException) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (leaveFlag == 2) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (leaveFlag == 2) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String code) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (leaveFlag == 2) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Gives the video view the 16:9 portrait height under the title bar and registers for room
     * events. It also creates the danmaku manager hidden, until the user or landscape mode shows
     * it.
     */
    private void initView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, getHeight());
        params.addRule(RelativeLayout.BELOW, R.id.rl_title);
        mVideoView.setLayoutParams(params);
        mLiveRoom.setListener(this);
        mDanmuView.setVisibility(View.VISIBLE);
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmuView);
        mDanmuMgr.hide();
    }

    private int getHeight() {
        // 16:9 height for the screen width, 300 when unknown
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Dividing before multiplying rounds the width down to a multiple of 16 first. For
        // example, 1080 px gives 67 * 9 = 603, and 1000 px gives 62 * 9 = 558 rather than 562.
        int height = dm.widthPixels / 16 * 9;
        // The height is zero only when the width is under 16 pixels.
        if (height == 0) {
            height = 300;
        }
        return height;
    }

    /**
     * Validates mPlayURL, applies the stored rotation and fill mode, and starts the player. The
     * start result then goes to onPlayStart for loading or error feedback.
     */
    private void startPlay() {
        // Already running, so only the icon is set and onPlayStart is not reached.
        if (mIsPlaying) {
            ivPlayPause.setImageResource(R.drawable.ic_play);
            return;
        }
        mPlayURL = this.mPlayURL;
        int result = checkPlayURL(mPlayURL);
        // A rejected address never reaches the player; onPlayStart still runs, so a -2 result
        // shows the invalid-address toast.
        if (result != 0) {
            mIsPlaying = false;
            ivPlayPause.setImageResource(R.drawable.ic_play);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, getHeight());
            params.addRule(RelativeLayout.BELOW, R.id.rl_title);
            mVideoView.setLayoutParams(params);
            // The player is re-created here if it has been cleared.
            if (mLivePlayer == null) {
                mLivePlayer = new V2TXLivePlayerImpl(LivePlayActivity.this);
            }
            mLivePlayer.setRenderView(mVideoView);
            // A fresh observer is attached on each start, and stopPlay detaches it.
            mLivePlayer.setObserver(new MyPlayerObserver());
            mLivePlayer.setRenderRotation(mRenderRotation);
            mLivePlayer.setRenderFillMode(mRenderMode);
            result = mLivePlayer.startPlay(mPlayURL);
            mIsPlaying = (result == 0);
            ivPlayPause.setImageResource(R.drawable.ic_pause);
            Log.d("video render", "timetrack start play");
        }

        onPlayStart(result);
    }

    /**
     * Returns early unless mIsPlaying is true, and the play/pause button also clears that flag.
     * The observer is detached before stopping, so the player's own stop status no longer reaches
     * MyPlayerObserver.
     */
    private void stopPlay() {
        if (!mIsPlaying) {
            return;
        }
        if (mLivePlayer != null) {
            mLivePlayer.setObserver(null);
            mLivePlayer.stopPlay();
        }
        mIsPlaying = false;
        onPlayStop();
    }


    /**
     * A result of 0 shows the loading animation until the audio Playing status hides it. -2 shows
     * an invalid-address toast, and -1 (empty address) shows nothing.
     */
    public void onPlayStart(int result) {
        if (result == 0) {
            startLoadingAnimation();
        } else if (result == -2) {
            Toast.makeText(mContext, "直播地址不合法", Toast.LENGTH_SHORT).show();
        }
    }

    public void onPlayStop() {
        stopLoadingAnimation();
    }

    /**
     * The cast requires ivLoading's drawable to be an AnimationDrawable; the null check covers a
     * missing bound view.
     */
    private void startLoadingAnimation() {
        if (ivLoading != null) {
            ivLoading.setVisibility(View.VISIBLE);
            ((AnimationDrawable) ivLoading.getDrawable()).start();
        }
    }

    private void stopLoadingAnimation() {
        if (ivLoading != null) {
            ivLoading.setVisibility(View.GONE);
            ((AnimationDrawable) ivLoading.getDrawable()).stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting the span on every resume means time before the latest resume is not part of
        // the next saved span.
        startTime = System.currentTimeMillis();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
        // mLivePlayer is non-null here because onCreate creates it before the first onResume.
        if (!mVideoPause) {
            mLivePlayer.resumeAudio();
            mLivePlayer.resumeVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
        // Audio and video are paused whenever the activity leaves the foreground.
        mLivePlayer.pauseAudio();
        mLivePlayer.pauseVideo();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops the online-count queries. Playback is stopped twice: stopPlay
        // handles a running stream, and the direct stop handles a stream the user paused, where
        // mIsPlaying is false and stopPlay returns early.
        super.onDestroy();
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
        }
        if (timer != null) {
            timer.cancel();
        }
        stopPlay();
        if (mLivePlayer != null) {
            mLivePlayer.setObserver(null);
            mLivePlayer.stopPlay();
        }
        mLivePlayer = null;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity closes only through the exit, time save and leave
        // report chain.
        exitRoom();
    }


    @OnClick({R.id.confrim_btn, R.id.iv_share, R.id.iv_play_pause, R.id.iv_size, R.id.rl_content, R.id.iv_show_danmu,
            R.id.iv_change, R.id.iv_change_1, R.id.iv_go_back, R.id.iv_go_back_1})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every click before dispatching by view id.
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(etInputMessage.getWindowToken(), 0);
        }
        switch (view.getId()) {
            case R.id.confrim_btn:
                // Trimming makes whitespace-only input count as empty.
                String content = etInputMessage.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // false is passed for the danmaku flag, which onTextSend ignores; the message
                    // is echoed as danmaku anyway.
                    onTextSend(content, false);
                    manager.showSoftInput(etInputMessage, InputMethodManager.SHOW_FORCED);
                    manager
                            .hideSoftInputFromWindow(etInputMessage.getWindowToken(),
                                    0);
                    etInputMessage.setText("");
                } else {
                    Toast.makeText(mContext, "输入不可为空!", Toast.LENGTH_LONG).show();
                }
                // The input is cleared in both branches.
                etInputMessage.setText(null);
                break;
            case R.id.iv_show_danmu:
                // flag true means hidden, so the first tap hides the danmaku and shows the
                // unchecked icon.
                flag = !flag;
                if (flag) {
                    mDanmuMgr.hide();
                    ivShowDanmu.setImageResource(R.drawable.check_off);
                } else {
                    mDanmuMgr.show();
                    ivShowDanmu.setImageResource(R.drawable.check_on);
                }
                break;
            case R.id.iv_change:
            case R.id.iv_change_1:
            // iv_go_back shares the rotate handling: in landscape it returns to portrait instead
            // of leaving.
            case R.id.iv_go_back:
                // This compares the requested orientation, not the current one. Any requested
                // value other than landscape, including the default, switches to landscape with
                // the landscape-only controls.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ivGoBack.setVisibility(View.VISIBLE);
                    rlTitle.setVisibility(View.GONE);
                    llContent.setVisibility(View.GONE);
                    ivSize.setVisibility(View.VISIBLE);
                    ivChange1.setVisibility(View.VISIBLE);
                    ivChange.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != getRequestedOrientation()) {
                        rlTitle.setVisibility(View.VISIBLE);
                        ivGoBack.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        ivSize.setVisibility(View.GONE);
                        ivChange1.setVisibility(View.GONE);
                        ivChange.setVisibility(View.VISIBLE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
                break;
            // The landscape panel's back button leaves through the same exit path as the system
            // back press.
            case R.id.iv_go_back_1:
                exitRoom();
                break;
            case R.id.iv_play_pause:
                // Pausing instead of stopping lets resume continue the same stream; mIsPlaying
                // tracks the button state.
                if (mIsPlaying) {
                    mLivePlayer.pauseVideo();
                    mLivePlayer.pauseAudio();
                    ivPlayPause.setImageResource(R.drawable.ic_play);
                    mIsPlaying = false;
                } else {
                    mLivePlayer.resumeVideo();
                    mLivePlayer.resumeAudio();
                    ivPlayPause.setImageResource(R.drawable.ic_pause);
                    mIsPlaying = true;
                }
                break;
            case R.id.iv_size:
                // The mode toggles between Fit and Fill: Fill becomes Fit with the ic_size icon,
                // and Fit becomes Fill with ic_size_1. Any other mode is applied unchanged.
                V2TXLiveDef.V2TXLiveFillMode mode = getRenderMode();
                if (getRenderMode() == V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill) {
                    ivSize.setImageResource(R.drawable.ic_size);
                    mode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
                } else if (getRenderMode() == V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit) {
                    ivSize.setImageResource(R.drawable.ic_size_1);
                    mode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
                }
                setRenderMode(mode);
                break;
            case R.id.rl_content:
                getRenderRotation();
                // A tap on the video toggles the landscape overlay and fullscreen window flags; in
                // portrait it does nothing.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (llPanel.getVisibility() == View.GONE) {
                        ivSize.setVisibility(View.VISIBLE);
                        ivGoBack.setVisibility(View.VISIBLE);
                        ivChange1.setVisibility(View.VISIBLE);
                        llPanel.setVisibility(View.VISIBLE);
                        llWatchNum.setVisibility(View.VISIBLE);
                        // Clearing these flags brings the status bar back while the controls are
                        // visible.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    } else {
                        ivSize.setVisibility(View.GONE);
                        ivGoBack.setVisibility(View.GONE);
                        ivChange1.setVisibility(View.GONE);
                        llPanel.setVisibility(View.GONE);
                        llWatchNum.setVisibility(View.GONE);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    }
                }
                break;
            case R.id.iv_share:
                // Sharing needs a logged-in user, otherwise the login screen opens; it also needs
                // a network connection.
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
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


    private int checkPlayURL(String playURL) {
        if (TextUtils.isEmpty(playURL)) {
            return -1;
        }
        // A leading "/" passes this prefix check but matches neither accepted form below, so it
        // still ends at -2.
        if (!playURL.startsWith("http://") && !playURL.startsWith("https://") && !playURL.startsWith("rtmp://") && !playURL.startsWith("/")) {
            return -2;
        }
        boolean isRTMP = playURL.startsWith("rtmp://");
        boolean isFLV = (playURL.startsWith("http://") || playURL.startsWith("https://")) && playURL.contains(".flv");
        if (mActivityPlayType == 1) {
            if (isRTMP) {
                return 0;
            }
            if (isFLV) {
                return 0;
            }
        }
        return -2;
    }

    /**
     * Keeps the field and the player in step, so startPlay can reapply the rotation to a
     * re-created player.
     */
    private void setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        mRenderRotation = rotation;
        mLivePlayer.setRenderRotation(mRenderRotation);
    }

    private V2TXLiveDef.V2TXLiveRotation getRenderRotation() {
        return mRenderRotation;
    }

    /**
     * Keeps the field and the player in step, so startPlay can reapply the fill mode to a
     * re-created player.
     */
    private void setRenderMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        mRenderMode = mode;
        mLivePlayer.setRenderFillMode(mode);
    }

    private V2TXLiveDef.V2TXLiveFillMode getRenderMode() {
        return mRenderMode;
    }


    /**
     * Anchor, PK, room message and audience events need no action on this screen, so most of the
     * handlers below are empty.
     */
    @Override
    public void onAnchorExit(AnchorInfo anchor) {
        onDoAnchorExit(anchor);
    }

    private void onDoAnchorExit(AnchorInfo anchor) {

    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchor, String reason) {


    }

    @Override
    public void onKickoutJoinAnchor() {
        Toast.makeText(getApplicationContext(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchor) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchor) {

    }

    @Override
    public void onRecvRoomTextMsg(String roomid, String userId, String userName, String headImg, String text) {

    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String headPic, String cmd, String msg) {

    }

    /**
     * Group chat messages go to both the chat tab and the danmaku layer.
     */
    @Override
    public void onRecvGroupTextMessage(String groupID, String userID, V2TIMGroupMemberInfo info, String text) {
        Log.d(TAG, "onRecvGroupTextMessage: " + text);
        if (fragments.get(0) != null) {
            LiveChatFragment liveChatFragment = (LiveChatFragment) fragments.get(0);
            liveChatFragment.onRecvGroupTextMessage(groupID, userID, info, text);
        }
        if (mDanmuMgr != null) {
            // The sender's nickname comes from info, so this assumes the room supplies member info
            // with each message.
            mDanmuMgr.addDanmu("", info.getNickName(), text);
        }
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchor) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {

    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {

    }

    @Override
    public void onRoomDestroy(String roomId) {

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        // Every room error except code -7 stops playback and shows the error dialog.
        if (errorCode != -7) {
            showErrorAndQuit("视频流播放失败，Error:");

        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    /**
     * Stops playback and sets RESULT_OK, then adds the error dialog only once and only while the
     * activity is not finishing. commitAllowingStateLoss lets the dialog be added after the state
     * has been saved.
     */
    private void showErrorAndQuit(String errorMsg) {
        stopPlay();
        setResult(RESULT_OK);
        if (!mErrDlgFragment.isAdded() && !isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);
            // The dialog goes through the platform fragment manager, matching the
            // android.app.FragmentTransaction used here.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(mErrDlgFragment, "loading");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Echoes the message locally in the chat tab and as danmaku prefixed with a self label, then
     * sends it to the room. The echo happens before the send result is known.
     */
    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }

        if (fragments.get(0) != null) {
            LiveChatFragment liveChatFragment = (LiveChatFragment) fragments.get(0);
            liveChatFragment.onTextSend(msg);
        }

        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu("", "我:", msg);
        }

        mLiveRoom.sendTextMsg(msg, new LiveRoomImpl.StandardCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.d(TAG, "sendRoomTextMsg error:" + errorCode + errorInfo);
                // Error 10017 gets its own toast; other send errors are only logged.
                if (errorCode == 10017) {
                    ToastUtil.toastShortMessage("你已被禁言");
                }
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "sendRoomTextMsg success:");
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs only when the activity handles orientation changes itself. Any orientation other
        // than portrait, including undefined, is treated as landscape.
        super.onConfigurationChanged(newConfig);
        boolean isLandscape = newConfig.orientation != Configuration.ORIENTATION_PORTRAIT;
        tryFullScreen(isLandscape);
    }

    /**
     * Hides the action bar in fullscreen and shows it otherwise. The null check covers a window
     * that has no action bar, as requested by FEATURE_NO_TITLE in onCreate.
     */
    private void tryFullScreen(boolean fullScreen) {


        if (mContext instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) mContext).getSupportActionBar();
            if (actionBar != null) {
                if (fullScreen) {
                    actionBar.hide();
                } else {
                    actionBar.show();
                }
            }
        }
        setFullScreen(fullScreen);
    }

    /**
     * Landscape fills the screen with video, shows the control panel and uses larger watch-count
     * text and icon width. Portrait restores the 16:9 height and hides the panel. Danmaku
     * visibility follows the orientation unless the user has turned it off.
     */
    private void setFullScreen(boolean fullScreen) {
        getWindow().getAttributes();
        if (fullScreen) {
            llPanel.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            params1.addRule(RelativeLayout.BELOW, R.id.rl_title);
            mVideoView.setLayoutParams(params1);
            tvWatchNum.setTextSize(14);
            // The width is set in raw pixels.
            ivWatchNum.getLayoutParams().width = 45;
            ivWatchNum.getLayoutParams().width = 45;
            if (!flag) {
                mDanmuMgr.show();
            }
        } else {
            llPanel.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, getHeight());
            params1.addRule(RelativeLayout.BELOW, R.id.rl_title);
            mVideoView.setLayoutParams(params1);
            tvWatchNum.setTextSize(12);
            ivWatchNum.getLayoutParams().width = 36;
            ivWatchNum.getLayoutParams().width = 36;
            if (!flag) {
                mDanmuMgr.hide();
            }
        }

    }


    /**
     * Shows the full-screen end-of-live dialog with the teacher label, the elapsed time and a
     * circular avatar from imageUrl. Its back button dismisses the dialog, sets RESULT_OK and
     * finishes the activity.
     */
    private void showLiveOutDialog(long time) {

        TDialog.Builder builder = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.live_end_dialog)
                .setScreenWidthAspect(mContext, 1.0f)
                .setScreenHeightAspect(mContext, 1.0f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_teacher = viewHolder.itemView.findViewById(R.id.tv_teacher);
                        ImageView iv_avatar = viewHolder.itemView.findViewById(R.id.iv_avater);
                        TextView tv_time = viewHolder.itemView.findViewById(R.id.tv_time);
                        tv_teacher.setText(teacherName);
                        // time is the elapsed milliseconds passed by the remote-offline handler,
                        // formatted with the HH:mm:ss pattern.
                        tv_time.setText(TimeUtil.getDateToString(time, "HH:mm:ss"));
                        if (mContext != null) {
                            Glide.with(mContext)
                                    .load(imageUrl)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .placeholder(R.drawable.icon_head_portrait).error(R.drawable.icon_head_portrait)
                                    .into(iv_avatar);
                        }
                    }
                })
                .setDimAmount(0.6f) //透明度
                //设置监听事件
                .addOnClickListener(R.id.tv_go_back)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_go_back:
                                tDialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
        builder.create().show();
    }


    /**
     * Player callbacks. They drive the loading animation, the playing flag and startTime, and
     * handle the stream ending.
     */
    private class MyPlayerObserver extends V2TXLivePlayerObserver {
        @Override
        public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
            // Any player error stops playback and shows the player's message.
            stopPlay();
            ToastUtil.toastShortMessage(msg);
        }

        @Override
        public void onVideoPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
            switch (status) {
                case V2TXLivePlayStatusStopped:
                    // Only a stop caused by the remote side going offline is handled; stops from
                    // stopPlay never arrive because the observer is detached first.
                    if (V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteOffline == reason) {
                        stopPlay();
                        // A non-zero startTime shows the end dialog and saves the span with
                        // isFinish false. Depending on the server reply, that either keeps the
                        // dialog up or finishes the activity.
                        if (startTime != 0) {
                            long diff = (System.currentTimeMillis() - startTime);
                            if (mContext != null) {
                                showLiveOutDialog(diff);
                            }
                            saveTime4Live(false);
                        } else {
                            ToastUtil.toastShortMessage("直播暂无内容，请稍后重试。");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                    break;
                case V2TXLivePlayStatusPlaying:
                    // Marks that the stream actually played, which allows saveTime4Live to upload.
                    playing = true;
                    break;
                case V2TXLivePlayStatusLoading:
                    startLoadingAnimation();
                    break;
            }
        }

        @Override
        public void onAudioPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
            switch (status) {
                case V2TXLivePlayStatusStopped:
                    if (V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteOffline == reason) {
                        stopPlay();
                    }
                    break;
                case V2TXLivePlayStatusPlaying:
                    playing = true;
                    // The loading animation is hidden by the audio status, not the video status.
                    stopLoadingAnimation();
                    // Only the first audio start resets startTime, so the span begins when sound
                    // first plays.
                    if (!loaded) {
                        startTime = System.currentTimeMillis();
                        loaded = true;
                    }
                    break;
                case V2TXLivePlayStatusLoading:
                    startLoadingAnimation();
                    break;
            }
        }

        @Override
        public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
            // Statistics are only logged.
            Log.d(TAG, "onStatisticsUpdate: fps: " + statistics.fps);
        }

        @Override
        public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {

        }

        @Override
        public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {

        }

        @Override
        public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {

        }
    }


}
