/*
 * Runs a lesson player screen that hands each lesson's video id and play auth to an Aliyun VOD
 * player view and tracks how much of the lesson is really watched. Player callbacks reach the
 * activity through weakly held listeners: onPrepared seeks to a resume second, onPosition adds up
 * forward playback steps, and onCompletion marks the lesson complete. savePlayLog sends those
 * counters, resets them, and then posts "6" on EventBus or closes the screen. Public fields hold
 * the current course, lesson and resume map. mOnDestroy must run before a switch to another
 * course, and setData after it.
 */
package com.braviro.study.home.videoplay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.global.Global;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCourseCourseInfo;
import com.braviro.study.javaBean.BeanCoursePlayAuth;
import com.braviro.study.javaBean.BeanCourseSavePlayLog;
import com.braviro.study.javaBean.BeanUserFavoritesChange;
import com.braviro.study.javaBean.StatusBean;
import com.braviro.study.my.consultant.CourseConsultantActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.KeybordS;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.WxShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程播放页：上方播放器，下方"简介"(IntroduceFragment)和"评论"(CommentFragment)两个标签。
 * 课时的播放凭证由 IntroduceFragment 取得后交给 getPlayAuth / getPlayAuth1 播放；观看记录由本页保存
 * (course/save/play/log)，收藏和快捷评论也由本页发送。
 */
public class AliyunPlayerActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    /**
     * The player view; its lifecycle calls are passed on from onResume, onStop and onDestroy, and
     * its listeners are set in initAliyunPlayerView.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.iv_share)
    ImageView mShareImageView;
    @BindView(R.id.iv_download)
    ImageView mDownloadImageView;
    @BindView(R.id.recyclerview_player_list)
    RecyclerView recyclerviewPlayerList;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    /**
     * Download panel under the player; hidden by initView and shown by setDownloadView.
     */
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tool_bar_ll)
    LinearLayout toolBarLl;
    @BindView(R.id.iv_consulting)
    ImageView ivConsulting;
    @BindView(R.id.tv_consulting)
    TextView tvConsulting;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.btn_add_study)
    Button btnAddStudy;
    @BindView(R.id.consulte_ll)
    LinearLayout consulteLl;
    @BindView(R.id.tv_download_list)
    TextView mDownloadListTextView;
    @BindView(R.id.download_progress)
    ProgressBar mDownloadProgressBar;
    /**
     * Start button over the cover; it is shown while nothing plays and hidden while a lesson loads
     * or plays.
     */
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.ll_video_view)
    RelativeLayout llVideoView;
    @BindView(R.id.iv_write_review)
    ImageView ivWriteReview;
    /**
     * Bottom bar of a course on the introduction tab; llAddStudy1 is the premium-lesson (type 20)
     * counterpart, and setBottomBar shows at most one of them.
     */
    @BindView(R.id.ll_add_study)
    LinearLayout llAddStudy;
    /**
     * Quick-comment input read by getCourseCommentInsert; the keyboard for it is closed on leaving
     * the comment tab, on exit and in setOpen.
     */
    @BindView(R.id.et_edittext)
    ClearableEditTextToLogin etEdittext;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_consul_top)
    TextView ivConsulTop;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_write_review1)
    ImageView ivWriteReview1;
    @BindView(R.id.btn_add_study1)
    Button btnAddStudy1;
    @BindView(R.id.ll_add_study1)
    LinearLayout llAddStudy1;
    @BindView(R.id.ll_danmu)
    LinearLayout ll_danmu;
    @BindView(R.id.iv_danmu_input)
    ImageView iv_danmu_input;
    @BindView(R.id.iv_danmu)
    ImageView iv_danmu;

    /**
     * 1 course, 2 course opened from the favourites, 10 the cache list, 20 premium lesson.
     */
    public int type = 1;
    /**
     * 999999 stands for a premium lesson, which has no course.
     */
    public int courseId = 0;
    /**
     * The lesson being played; 0 until a lesson has its play auth (the comment tab waits for it).
     */
    public int lessonId = 0;
    /**
     * Premium-lesson fields from goodlessonId to subjectName are read from the intent only when
     * type is 20, and getPlayAuth1 overwrites some of them; otherwise they keep these defaults.
     */
    public int goodlessonId = 0;
    public int freeFlag = 0;
    /**
     * Shown in the comment tab's title by setCommentCount; setData sets it back to 0.
     */
    public int commentCount = 0;
    /**
     * Sent unchanged as anonymousFlag with each published comment.
     */
    public int anonymousFlag = 0;
    public String teacherName = "";
    public String teacherType = "";
    public String courseName = "";
    public String coverUri = "";
    public String goodvideoId = "";
    public String subjectName = "";
    /**
     * When the current lesson's play began (epoch ms), sent as startTimeUnix.
     */
    public long startTime;
    /**
     * Milliseconds actually played of the current lesson, sent as actualPlaySecond.
     */
    public long totalTime;
    /**
     * Favourite state behind the collection icon and text; set from the intent, from the loaded
     * course info, flipped by changeCollection and reset by mOnDestroy.
     */
    public boolean isCollection = false;
    /**
     * Set when a lesson has been watched to the end; IntroduceFragment clears it once it has
     * unlocked the next lesson.
     */
    public boolean isUnlock = false;
    /**
     * Resume positions in seconds: lessonId → second (premium lessons are kept under courseId).
     */
    public Map<Integer, Integer> map = new HashMap<>();

    /**
     * Registered through setOnItemClickLitener; while it is null, the start and add-study buttons
     * do nothing beyond the login check, and completion only saves the log.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private BeanCourseCourseInfo beanCourseCourseInfo;
    /**
     * Tab titles; their count also fixes the pager's page count at two, with index 1 for the
     * comment tab.
     */
    private final String[] titles = new String[]{"简介", "评论"};
    private MyPagerAdapter adapter;
    /**
     * Position of the played lesson, in seconds, as last reported by the player.
     */
    private long currentTime;
    /**
     * Previous position reported by the player, in milliseconds, against which onPosition measures
     * each step.
     */
    private long lastPosition;
    /**
     * 0 until onCompletion sets 1; startPlay sets it back to 0 for each new lesson, and each play
     * log sends it.
     */
    private int completeFlag = 0;
    /**
     * Second to seek to once the player is prepared; onPrepared uses it and sets it to 0, so the
     * seek happens once per startPlay.
     */
    private int resumeSecond = 0;
    /**
     * True from onPrepared until completion, an error or mOnDestroy.
     */
    private boolean playing = false;
    /**
     * Built while the activity is built, so it posts to that thread's looper; savePlayLog uses it
     * to show toasts and call finish from network callbacks.
     */
    private Handler handler = new Handler();

    /**
     * Callbacks from this screen to the registered listener: start and add-study clicks, and on
     * completion onUnLockClick and then onNextClick, in that order.
     */
    public interface OnItemClickLitener {
        void onAddStudyClick();

        void onNextClick();

        void onUnLockClick();

        void onStartClick();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Order matters: the layout is set before ButterKnife binds views, initIntent fills the fields
     * that the pager adapter and setData read, and initView sets up the tabs before setData
     * updates the comment tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on during playback; the player view is also told to keep the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_aliyun_player);
        //防截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.BLACK, 0);
        StatusBarUtil.setDarkMode(this);
        initIntent();
        initGlobalConfig();
        initAliyunPlayerView();
        initView();
        setData();
        // Type 10 (opened from the cache list) opens with the download panel shown.
        if (type == 10) {
            setDownloadView();
        }
    }

    /**
     * Missing extras fall back to type 1 and courseId 0; a missing string extra leaves that field
     * null.
     */
    private void initIntent() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        courseId = intent.getIntExtra("courseId", 0);
        teacherName = intent.getStringExtra("teacherName");
        teacherType = intent.getStringExtra("teacherType");
        courseName = intent.getStringExtra("courseName");
        coverUri = intent.getStringExtra("url");
        if (type == 20) {
            goodlessonId = intent.getIntExtra("goodlessonId", 0);
            goodvideoId = intent.getStringExtra("goodvideoId");
            subjectName = intent.getStringExtra("subjectName");
            freeFlag = intent.getIntExtra("freeFlag", 0);
        }
        // Opened from the favourites list, the course is known to be favourited before its info
        // loads.
        isCollection = intent.getBooleanExtra("collection", false);
    }

    /**
     * Writes static GlobalPlayerConfig settings before the player view is configured: hardware
     * decoding on, auto switch, background play and accurate seek off, no rotation or mirroring,
     * and the marquee and video flags on. Being static, they stay set after this screen closes.
     */
    private void initGlobalConfig() {
        GlobalPlayerConfig.mEnableHardDecodeType = true;
        GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen = false;
        GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = false;
        GlobalPlayerConfig.PlayConfig.mEnableAccurateSeekModule = false;
        GlobalPlayerConfig.mRotateMode = IPlayer.RotateMode.ROTATE_0;
        GlobalPlayerConfig.mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
        GlobalPlayerConfig.IS_MARQUEE = true;
        GlobalPlayerConfig.IS_VIDEO = true;
    }

    private void initAliyunPlayerView() {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setTheme(Theme.Blue);
        mAliyunVodPlayerView.hideDanmuView();
        // The marquee text names the logged-in user (real name and phone) when user info is
        // loaded; otherwise the fixed notice alone is used.
        if (PV.beanUserInfo != null && PV.beanUserInfo.getData() != null) {
            mAliyunVodPlayerView.setMarqueeView("示例教育版权所有，禁止录屏转载" + PV.beanUserInfo.getData().getRealName() + PV.beanUserInfo.getData().getPhone());
        } else {
            mAliyunVodPlayerView.setMarqueeView("示例教育版权所有，禁止录屏转载");
        }
        // Each listener holds the activity through a WeakReference, so the player keeping a
        // listener does not keep a closed activity reachable.
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setOnInfoListener(new MyOnInfoListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnErrorListener(new MyOnErrorListener(this));
        mAliyunVodPlayerView.setOnFinishListener(new MyOnFinishListener(this));
        // Playback waits for the start button (or a lesson picked in the catalog).
        mAliyunVodPlayerView.setAutoPlay(false);
    }

    /**
     * Starts with the danmu bar, loading spinner and download panel hidden, and wires the tabs and
     * buttons.
     */
    private void initView() {
        ll_danmu.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);

        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The bottom bar changes with the tab: the introduction page gets the add-study bar, the
        // comment page gets the input bar.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setBottomBar(position);
            }
        });
        // Applied once by hand, since the page listener is not called for the page shown first.
        setBottomBar(0);

        btnBack.setOnClickListener(v -> exit());
        // Needs a logged-in user; otherwise the login screen opens. The spinner replaces the start
        // button before the listener is asked, and getPlayAuth or getPlayAuth1 later starts the
        // video or brings the button back.
        ivStart.setOnClickListener(v -> {
            if (TextUtils.isEmpty(PV.userId)) {
                startActivity(new Intent(mContext, UserLoginActivity.class));
                return;
            }
            if (mOnItemClickLitener != null) {
                ivStart.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.VISIBLE);
                mOnItemClickLitener.onStartClick();
            }
        });
        // One handler serves both add-study buttons, the course bar and the premium bar, with the
        // same login check.
        View.OnClickListener addStudy = v -> {
            if (TextUtils.isEmpty(PV.userId)) {
                startActivity(new Intent(mContext, UserLoginActivity.class));
                return;
            }
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onAddStudyClick();
            }
        };
        btnAddStudy.setOnClickListener(addStudy);
        btnAddStudy1.setOnClickListener(addStudy);
        // Writing a review opens the comment tab, whose input bar replaces the bottom bar.
        ivWriteReview.setOnClickListener(v -> viewPager.setCurrentItem(1));
        ivWriteReview1.setOnClickListener(v -> viewPager.setCurrentItem(1));
        llCollection.setOnClickListener(v -> changeCollection());
        consulteLl.setOnClickListener(v -> {
            if (TextUtils.isEmpty(PV.userId)) {
                startActivity(new Intent(mContext, UserLoginActivity.class));
            } else if (Network.isNetworkConnected(mContext)) {
                startActivity(new Intent(mContext, CourseConsultantActivity.class));
            } else {
                ToastUtils.showToast(mContext, "请开启网络");
            }
        });
        // The share screen is started as an activity with type 1, and only for a logged-in user.
        mShareImageView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(PV.userId)) {
                startActivity(new Intent(mContext, UserLoginActivity.class));
            } else {
                Intent intent = new Intent(mContext, WxShareDialog.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        mDownloadImageView.setOnClickListener(v -> setDownloadView());
    }

    /**
     * Shows what belongs under the player for the current course: title, cover, favourite state,
     * the bottom bar of its kind and the start button. Called on open and whenever
     * IntroduceFragment switches to another course or premium lesson.
     */
    public void setData() {
        // The course name is used both as the screen title and as the lesson name on the player's
        // control view.
        tvTitle.setText(courseName);
        tvVideoTitle.setText(courseName);
        mAliyunVodPlayerView.mControlView.lessonName = courseName;
        mAliyunVodPlayerView.setCoverView(coverUri, mContext, false);
        ivCollection.setImageResource(isCollection ? R.drawable.icon_collection : R.drawable.icon_collection_nvl);
        tvCollection.setText(isCollection ? "已收藏" : "收藏");
        // Premium lessons (type 20) have no favourite button.
        llCollection.setVisibility(type == 20 ? View.GONE : View.VISIBLE);
        ivStart.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        // The comment tab shows just its title until the new course's count is set.
        commentCount = 0;
        setCommentCount();
        // The current tab is kept, but the bar under it depends on type, which can differ from the
        // course before.
        setBottomBar(viewPager.getCurrentItem());
    }

    /**
     * Course info loaded by IntroduceFragment: the add-to-study button shows whether the course
     * is already in the user's study list, and the favourite shows whether it is favourited.
     */
    public void getCourseCourseInfo(BeanCourseCourseInfo info) {
        // Stored even when null; without data, the buttons keep their current state.
        beanCourseCourseInfo = info;
        if (info == null || info.getData() == null) {
            return;
        }
        // A joinFlag of 1 means the course is already in the study list.
        btnAddStudy.setText(info.getData().getJoinFlag() == 1 ? "已加入学习" : "加入学习");
        // Any non-zero favoritesFlag counts as favourited, replacing the value from the intent.
        isCollection = info.getData().getFavoritesFlag() != 0;
        ivCollection.setImageResource(isCollection ? R.drawable.icon_collection : R.drawable.icon_collection_nvl);
        tvCollection.setText(isCollection ? "已收藏" : "收藏");
        if (info.getData().getCourse() != null) {
            courseName = info.getData().getCourse().getCourseName();
            tvVideoTitle.setText(courseName);
        }
    }

    /**
     * Plays a course lesson with the play auth IntroduceFragment fetched. A null auth (a failed
     * exchange) leaves the player stopped with the start button shown.
     */
    public void getPlayAuth(BeanCoursePlayAuth.DataBean auth, int courseId, String videoId, int lessonId, int size, int index, int playLessonSecond) {
        // The ids are stored before the auth is checked, so later comments and logs refer to this
        // lesson even if it failed to load.
        this.courseId = courseId;
        this.lessonId = lessonId;
        if (auth == null || TextUtils.isEmpty(auth.getPlayAuth())) {
            loadingProgress.setVisibility(View.GONE);
            ivStart.setVisibility(View.VISIBLE);
            return;
        }
        // Resume order: the server's playLessonSecond if above 0, else the second kept in map for
        // this lesson, else 0. For example, playLessonSecond 0 with map holding 120 for the lesson
        // starts at 120 seconds.
        Integer second = map.get(lessonId);
        startPlay(videoId, auth.getPlayAuth(), playLessonSecond > 0 ? playLessonSecond : (second == null ? 0 : second));
    }

    /**
     * Plays a premium lesson; its resume position is kept in map under courseId (999999).
     */
    public void getPlayAuth1(BeanCoursePlayAuth.DataBean auth, int goodcourseId, String goodvideoId, int goodlessonId, int size, int index, int playLessonSecond, int freeFlag) {
        // lessonId mirrors goodlessonId, so play logs and comments carry the premium lesson's id.
        this.goodlessonId = goodlessonId;
        this.goodvideoId = goodvideoId;
        this.freeFlag = freeFlag;
        this.lessonId = goodlessonId;
        if (auth == null || TextUtils.isEmpty(auth.getPlayAuth())) {
            loadingProgress.setVisibility(View.GONE);
            ivStart.setVisibility(View.VISIBLE);
            return;
        }
        // Keyed by the courseId field, the same key savePlayLog uses when type is 20. goodcourseId
        // is not stored here.
        Integer second = map.get(courseId);
        startPlay(goodvideoId, auth.getPlayAuth(), playLessonSecond > 0 ? playLessonSecond : (second == null ? 0 : second));
    }

    /**
     * Starts a lesson from scratch for logging: the counters are reset so that a log for this
     * lesson never includes time from the lesson before.
     */
    private void startPlay(String videoId, String playAuth, int second) {
        ivStart.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        completeFlag = 0;
        currentTime = 0;
        lastPosition = 0;
        totalTime = 0;
        // startTime is sent as startTimeUnix, and savePlayLog moves it forward after each send.
        startTime = System.currentTimeMillis();
        resumeSecond = second;
        // A lesson's video is addressed by its id and auth.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(videoId);
        vidAuth.setPlayAuth(playAuth);
        // Auto play is turned on only here; initAliyunPlayerView and mOnDestroy keep it off.
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setAuthInfo(vidAuth);
        // The comment tab waits for a lesson; now there is one.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("android.intent.action.MEDICAL_BROADCAST"));
    }

    /**
     * Shows the cached videos panel (the download list under the player).
     */
    public void setDownloadView() {
        scrollview.setVisibility(View.VISIBLE);
        // A null download list counts as 0. For example, three cached videos give a count of 3 and
        // a visible list, and none hides the list.
        int count = Global.mDownloadMediaLists == null ? 0 : Global.mDownloadMediaLists.size();
        mDownloadListTextView.setText("已缓存视频：" + count + "个");
        mDownloadProgressBar.setVisibility(View.GONE);
        recyclerviewPlayerList.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Saves the current lesson's play log, then posts "6" on EventBus so IntroduceFragment plays
     * the lesson just picked (also when there is nothing to save).
     */
    public void savePlayLog() {
        // Keeps the screen open and always ends by posting "6".
        savePlayLog(false, true);
    }

    /**
     * Saves what was played and stops the player before IntroduceFragment switches to another
     * course or premium lesson.
     */
    public void mOnDestroy() {
        // The log is saved before anything is reset, because savePlayLog reads lessonId and the
        // counters. Afterwards lessonId is 0, so another save sends nothing until a new lesson
        // gets its auth.
        savePlayLog(false, false);
        mAliyunVodPlayerView.setAutoPlay(false);
        mAliyunVodPlayerView.onStop();
        playing = false;
        lessonId = 0;
        beanCourseCourseInfo = null;
        isCollection = false;
        btnAddStudy.setText("加入学习");
    }

    /**
     * Done with the comment input (a comment is being published): hides the keyboard.
     */
    public void setOpen() {
        KeybordS.closeKeybord(etEdittext, mContext);
        etEdittext.clearFocus();
    }

    /**
     * Back from the full comment editor: the player goes on where it was stopped.
     */
    public void setsetPlayState() {
        mAliyunVodPlayerView.onResume();
    }

    /**
     * The tab at index 1 may not exist yet, so null is checked. For example, commentCount 12 gives
     * the title with "(12)" appended, and 0 gives the plain title.
     */
    public void setCommentCount() {
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (tab != null) {
            tab.setText(commentCount > 0 ? titles[1] + "(" + commentCount + ")" : titles[1]);
        }
    }

    //发表评论
    public void getCourseCommentInsert() {
        // The text is trimmed, so input of only spaces is refused without a request.
        String comment = etEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToast(mContext, "请输入评论内容");
            return;
        }
        showProgressDialog();
        // This local map is the request body; within this method it hides the resume-position
        // field of the same name.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("courseId", courseId);
        map.put("courseLessonId", lessonId);
        map.put("comment", comment);
        map.put("anonymousFlag", anonymousFlag);
        GeneratorHy.creatRequest(mContext, "course/comment/insert", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    // UI changes are posted to the main looper; the progress dialog is closed
                    // right after posting, not after the post has run.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            StatusBean bean = JsonUtil.fromJson(response, StatusBean.class);
                            // Status 0 means the comment was stored: the input is cleared and the
                            // broadcast asks for the list again. Any other status shows the
                            // server's message.
                            if (bean.getStatus() == 0) {
                                etEdittext.setText("");
                                ToastUtils.showToast(mContext, "评论成功");
                                // The list is reloaded once the comment is stored.
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("android.intent.action.MEDICAL_BROADCAST"));
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    // A failed ReqException.check shows its message, or the fallback text if there
                    // is none.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "评论失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                closeProgressDialog();
            }
        });
    }

    //收藏课程
    private void changeCollection() {
        if (TextUtils.isEmpty(PV.userId)) {
            startActivity(new Intent(mContext, UserLoginActivity.class));
            return;
        }
        if (!Network.isNetworkConnected(mContext)) {
            ToastUtils.showToast(mContext, "请开启网络");
            return;
        }
        // The list holds only the current course's id.
        List<Integer> relativeIds = new ArrayList<>();
        relativeIds.add(courseId);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        // Favourite types: 1/2 word tests, 3 questions, 4 words, 5 courses.
        map.put("type", 5);
        map.put("relativeIds", relativeIds);
        GeneratorHy.creatRequest(mContext, "user/favorites/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    // The flag, icon and text change only on status 0; on a request error nothing
                    // changes and nothing is shown.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserFavoritesChange bean = JsonUtil.fromJson(response, BeanUserFavoritesChange.class);
                            if (bean.getStatus() == 0) {
                                isCollection = !isCollection;
                                ivCollection.setImageResource(isCollection ? R.drawable.icon_collection : R.drawable.icon_collection_nvl);
                                tvCollection.setText(isCollection ? "已收藏" : "收藏");
                                ToastUtils.showToast(mContext, isCollection ? "收藏成功" : "已取消收藏");
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "收藏失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Sends course/save/play/log for the lesson played since startTime. isExit closes the screen
     * once the server has answered; isNotify posts "6" afterwards. Nothing is sent when no lesson
     * has played for a second.
     */
    private void savePlayLog(final boolean isExit, final boolean isNotify) {
        // Nothing is sent without a lesson, without a logged-in user, or with under 1000 ms
        // watched. The notify and exit steps still run, so the caller always gets "6" or the
        // screen closes as asked.
        if (lessonId == 0 || totalTime < 1000 || TextUtils.isEmpty(PV.userId)) {
            if (isNotify) {
                EventBus.getDefault().post("6");
            }
            if (isExit) {
                finish();
            }
            return;
        }
        // The position is kept so the lesson resumes there when it is played again.
        map.put(type == 20 ? courseId : lessonId, (int) currentTime);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("courseId", courseId);
        params.put("courseLessonId", lessonId);
        params.put("completeFlag", completeFlag);
        params.put("second", currentTime);
        // Milliseconds are turned into whole seconds by truncation. For example, 45500 ms watched
        // is sent as 45.
        params.put("actualPlaySecond", (int) (totalTime / 1000));
        params.put("startTimeUnix", startTime);
        // Counted from here on, so the same seconds are not sent twice.
        totalTime = 0;
        startTime = System.currentTimeMillis();
        GeneratorHy.creatRequest(mContext, "course/save/play/log", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    BeanCourseSavePlayLog bean = JsonUtil.fromJson(response, BeanCourseSavePlayLog.class);
                    if (bean.getStatus() != 0) {
                        handler.post(() -> ToastUtils.showToast(mContext, bean.getMessage()));
                    }
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "保存失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the response is handled, whatever its status, and from onError as
                // well, so notify and exit happen once on every outcome.
                done();
            }

            @Override
            public void onError(String msg) {
                done();
            }

            private void done() {
                if (isNotify) {
                    EventBus.getDefault().post("6");
                }
                if (isExit) {
                    // finish is posted to the activity's handler; the EventBus post above is made
                    // from the callback's own thread.
                    handler.post(() -> finish());
                }
            }
        });
    }

    /**
     * Shared by the back button, the toolbar back arrow and the player's finish button;
     * savePlayLog with isExit closes the screen, either at once or after the server answers.
     */
    private void exit() {
        KeybordS.closeKeybord(etEdittext, mContext);
        savePlayLog(true, false);
    }

    /**
     * super.onBackPressed is not called, so the screen closes only through savePlayLog's finish.
     */
    @Override
    public void onBackPressed() {
        // The log of what was watched is saved first; the screen closes once it is sent.
        exit();
    }

    /**
     * The introduction tab has the bottom bar of its kind (course or premium lesson); the comment
     * tab has the comment input.
     */
    private void setBottomBar(int position) {
        // Position 1 is the comment tab: both add-study bars give way to the input bar.
        if (position == 1) {
            llAddStudy.setVisibility(View.GONE);
            llAddStudy1.setVisibility(View.GONE);
            llPublish.setVisibility(View.VISIBLE);
        } else {
            // Leaving the comment tab closes its keyboard; the bar is chosen by type, with the
            // premium bar for 20 and the course bar otherwise.
            KeybordS.closeKeybord(etEdittext, mContext);
            llPublish.setVisibility(View.GONE);
            llAddStudy.setVisibility(type == 20 ? View.GONE : View.VISIBLE);
            llAddStudy1.setVisibility(type == 20 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called through MyPrepareListener once the source is ready: the spinner and start button go
     * away.
     */
    private void onPrepared() {
        playing = true;
        loadingProgress.setVisibility(View.GONE);
        ivStart.setVisibility(View.GONE);
        // For example, resumeSecond 30 seeks to 30000 ms. lastPosition is set to 30000 so the next
        // report, such as 31000, counts as a 1000 ms step instead of a jump from 0.
        if (resumeSecond > 0) {
            mAliyunVodPlayerView.seekTo(resumeSecond * 1000);
            lastPosition = resumeSecond * 1000L;
            resumeSecond = 0;
        }
    }

    /**
     * Called with each current-position report, in milliseconds.
     */
    private void onPosition(long position) {
        // Only forward steps of normal playback count as watched time; a seek does not.
        long step = position - lastPosition;
        // Steps above 2000 ms or backwards are skipped. For example, 10000 to 11000 adds 1000,
        // while a seek from 11000 to 60000 adds nothing and only moves lastPosition to 60000.
        if (step > 0 && step <= 2000) {
            totalTime += step;
        }
        lastPosition = position;
        // The position is kept in whole seconds for the log and the resume map; 60999 ms becomes
        // 60.
        currentTime = position / 1000;
    }

    /**
     * The listener unlocks and moves on before the log is saved, and the saved log carries
     * completeFlag 1.
     */
    private void onCompletion() {
        playing = false;
        completeFlag = 1;
        isUnlock = true;
        if (mOnItemClickLitener != null) {
            mOnItemClickLitener.onUnLockClick();
            mOnItemClickLitener.onNextClick();
        }
        savePlayLog(false, false);
        ivStart.setVisibility(View.VISIBLE);
    }

    /**
     * The player's own error message is shown, and the start button comes back for another try.
     */
    private void onError(ErrorInfo errorInfo) {
        playing = false;
        loadingProgress.setVisibility(View.GONE);
        ivStart.setVisibility(View.VISIBLE);
        ToastUtils.showToast(mContext, errorInfo.getMsg());
    }

    /**
     * The player follows the activity's lifecycle: onResume and onStop are passed on, and
     * onDestroy releases the player before the activity itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Holds the introduction page at index 0 and the comment page at index 1.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The fields are read when the pager builds the page, so the arguments reflect the
            // course known at that moment; courseId is passed as a String.
            if (position == 0) {
                IntroduceFragment fragment = new IntroduceFragment();
                Bundle bundle = new Bundle();
                bundle.putString("courseId", String.valueOf(courseId));
                bundle.putString("teacherName", teacherName);
                bundle.putString("teacherType", teacherType);
                bundle.putString("courseName", courseName);
                // The premium-lesson arguments are added only for type 20; goodcourseId comes
                // straight from the intent, as it has no field here.
                if (type == 20) {
                    bundle.putInt("goodlessonId", goodlessonId);
                    bundle.putString("goodvideoId", goodvideoId);
                    bundle.putInt("goodcourseId", getIntent().getIntExtra("goodcourseId", 0));
                    bundle.putString("subjectName", subjectName);
                    bundle.putInt("freeFlag", freeFlag);
                }
                fragment.setArguments(bundle);
                return fragment;
            }
            // The comment page gets no arguments.
            return new CommentFragment();
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    /**
     * Forwards onPrepared to the activity if it is still reachable; the listeners below follow the
     * same weak-reference pattern.
     */
    private static class MyPrepareListener implements IPlayer.OnPreparedListener {
        private WeakReference<AliyunPlayerActivity> weakReference;

        MyPrepareListener(AliyunPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            AliyunPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    private static class MyOnInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<AliyunPlayerActivity> weakReference;

        MyOnInfoListener(AliyunPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AliyunPlayerActivity activity = weakReference.get();
            // Only current-position events are used; their extra value is the position in
            // milliseconds that onPosition expects.
            if (activity != null && infoBean.getCode() == InfoCode.CurrentPosition) {
                activity.onPosition(infoBean.getExtraValue());
            }
        }
    }

    private static class MyCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<AliyunPlayerActivity> weakReference;

        MyCompletionListener(AliyunPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            AliyunPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    private static class MyOnErrorListener implements IPlayer.OnErrorListener {
        private WeakReference<AliyunPlayerActivity> weakReference;

        MyOnErrorListener(AliyunPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            AliyunPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onError(errorInfo);
            }
        }
    }

    /**
     * The player's finish control ends the screen the same way as the back button, saving the log
     * first.
     */
    private static class MyOnFinishListener implements AliyunVodPlayerView.OnFinishListener {
        private WeakReference<AliyunPlayerActivity> weakReference;

        MyOnFinishListener(AliyunPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onFinishClick() {
            AliyunPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.exit();
            }
        }
    }
}
