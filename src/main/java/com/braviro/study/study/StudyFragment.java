/*
 * A study-dashboard fragment that, when its view is created, wires click handling, prepares the
 * per-user download manager and stored downloads, and sets global player flags before loading
 * anything else. When a user id is present, it shows the avatar and sends report-summary,
 * course-list and class-announcement requests whose results are posted to main-thread handlers
 * that fill the text views and two adapters. Pull-to-refresh waits one second and reruns the same
 * init() sequence, onResume refetches the user profile, and a one-time tip dialog is controlled by
 * a SharedPreferences flag. Clicks route to other screens, with most gated on login and
 * connectivity.
 */
package com.braviro.study.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.alivcplayerexpand.util.database.LoadDbDatasListener;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.FileUtils;
import com.aliyun.vodplayerview.global.Global;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.StudyCompleteAdapter;
import com.braviro.study.adapter.StudyUncompleteAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.onlineqbank.OnlineActivity;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.javaBean.BeanCommonClassAnnouncement;
import com.braviro.study.javaBean.BeanReportReports;
import com.braviro.study.javaBean.BeanReportStudyResult;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.my.already.CourseAlreadyActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.study.project.StudyProjectActivity;
import com.braviro.study.study.servicefile.ServiceRecordActivity;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.MarqueeTextView;
import com.braviro.study.view.RoundImageView;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is itself the click listener for every wired view and for both adapters' item
 * clicks, so all navigation goes through onClick and the two onItemClick overloads.
 */
public class StudyFragment extends Fragment implements View.OnClickListener, StudyUncompleteAdapter.OnItemClickLitener, StudyCompleteAdapter.OnItemClickLitener {
    /**
     * Each Handler is created with the no-argument constructor while the fragment is constructed,
     * so it binds to that thread's looper; runnables posted from network callbacks run there,
     * which is where the view updates happen.
     */
    private Handler handler = new Handler();
    private Handler handler1 = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();
    private Handler handler4 = new Handler();
    /**
     * Filled in onCreateView by casting the host activity, so the fragment must be hosted by
     * MainActivity or that cast throws; the progress dialog, Glide and SharedPreferences calls all
     * go through it.
     */
    private MainActivity mContext;
    @BindView(R.id.tv_all_learn)
    TextView tvAllLearn;
    @BindView(R.id.iv_ranking)
    ImageView ivRanking;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_home_message1)
    MarqueeTextView tvHomeMessage1;
    @BindView(R.id.tv_home_message2)
    TextView tvHomeMessage2;
    @BindView(R.id.iv_cache)
    ImageView ivCache;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.llded)
    LinearLayout llded;
    @BindView(R.id.tv_today_learn)
    TextView tvTodayLearn;
    @BindView(R.id.tv_contin_learn)
    TextView tvContinLearn;
    @BindView(R.id.tv_complete_course)
    TextView tvCompleteCourse;
    @BindView(R.id.list_uncomplete_rv)
    RecyclerView listUncompleteRv;
    @BindView(R.id.list_complete_rv)
    RecyclerView listCompleteRv;
    @BindView(R.id.ll_study_report)
    LinearLayout llStudyReport;
    @BindView(R.id.ll_learn_history)
    LinearLayout llLearnHistory;
    @BindView(R.id.ll_summary_wrong)
    LinearLayout llSummaryWrong;
    @BindView(R.id.ll_online_qbank)
    LinearLayout llOnlineQbank;
    /**
     * Index into arrList for the rotating message, advanced once per tick of the runnable below.
     */
    private int count = 0;
    private AliyunDownloadManager mAliyunDownloadManager;
    /**
     * Source strings for the rotating message; no code here fills it.
     */
    private List<String> arrList = new ArrayList<>();
    // 滚轮
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself first, so a failure in the lines after it does not stop the 3000
            // ms cycle. With an empty arrList, count % 0 throws ArithmeticException, which is
            // caught and logged, and the next tick tries again. With three entries, count values
            // 0, 1, 2, 3 show items 0, 1, 2, 0.
            try {
                handler1.postDelayed(this, 3000);
                tvHomeMessage2.setText(arrList.get(count % arrList.size()));
                count++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    @BindView(R.id.iv_user_photo)
    RoundImageView ivUserPhoto;
    @BindView(R.id.fl_header)
    FrameLayout flHeader;
    @BindView(R.id.main_swiperefreshlayout)
    SwipeRefreshLayout mainSwiperefreshlayout;
    private StudyCompleteAdapter mCompleteAdapter;
    private StudyUncompleteAdapter mUncompleteAdapter;

    /**
     * Binding must happen before init(), because init() immediately dereferences the bound views
     * when it attaches listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        mContext = (MainActivity) getActivity();
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Runs on view creation and again after every pull-to-refresh, so each step here must tolerate
     * being repeated. The download setup comes first because initDataBase uses the manager and
     * list that initDownloadInfo creates, and the adapters are created before the study-result
     * request whose callback fills them.
     */
    private void init() {
        tvHomeMessage1.setOnClickListener(this);
        tvHomeMessage2.setOnClickListener(this);
        llStudyReport.setOnClickListener(this);
        llLearnHistory.setOnClickListener(this);
        llSummaryWrong.setOnClickListener(this);
        llOnlineQbank.setOnClickListener(this);
        ivCache.setOnClickListener(this);
        tvCache.setOnClickListener(this);
        tvRanking.setOnClickListener(this);
        ivRanking.setOnClickListener(this);
        flHeader.setOnClickListener(this);
        initDownloadInfo();
        initGlobalConfig();
        initDataBase();
        // Without a user id, the fragment only sets up listeners, downloads and player flags; no
        // requests are sent and the lists stay empty.
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext)) {
                // The avatar is loaded only from a cached profile whose status is 0. Disk caching
                // is turned off, so a changed photo at the same URL is fetched again instead of
                // being served from disk.
                if (!CollectorUtils.isEmpty(PV.beanUserInfo) && PV.beanUserInfo.getStatus() == 0) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.icon_seat)
                            .error(R.drawable.icon_seat)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    if (PV.beanUserInfo.getData() != null && mContext != null) {
                        Glide.with(mContext)
                                .load(PV.beanUserInfo.getData().getUrl())
                                .apply(options)
                                .into(ivUserPhoto);
                    }
                }
            }
            // Each request checks connectivity on its own, so when offline the adapters are still
            // created but none of the three requests are sent.
            if (Network.isNetworkConnected(mContext)) {
                getReportReports();
            }
            // Creates new adapters on each call, so a refresh replaces the old list contents until
            // the study-result response arrives.
            initAdapter();
            if (Network.isNetworkConnected(mContext)) {
                getReportStudyResult();
            }

            // A class id of 0 is treated as having no class: the announcement strip is hidden and
            // no announcement request is made.
            if (!CollectorUtils.isEmpty(PV.beanUserInfo.getData()) && PV.beanUserInfo.getData().getClassId() != 0) {
                llded.setVisibility(View.VISIBLE);
                if (Network.isNetworkConnected(mContext)) {
                    getCommonClassAnnouncement();
                }
            } else {
                llded.setVisibility(View.GONE);
            }
        }
        // The refresh listener is attached again on every init() run, which replaces the previous
        // one rather than adding to it.
        mainSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits one second, then stops the spinner and reruns the whole init() sequence,
                // including the download-list reload.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainSwiperefreshlayout.setRefreshing(false);
                        init();
                    }
                }, 1000);
            }
        });

    }

    /**
     * Fetches announcements for the cached user's class id and shows the first title in the second
     * message view.
     */
    private void getCommonClassAnnouncement() {
        Map<String, Object> map = new HashMap<>();
        map.put("classId", PV.beanUserInfo.getData().getClassId());
        // The boolean argument and the listener are passed through to GeneratorHy; only onSuccess
        // and onError are handled here.
        GeneratorHy.creatRequest(mContext, "common/class/announcement", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // ReqException.check runs before anything is parsed, so a response it rejects
                    // goes to the toast branch and never reaches the handler.
                    ReqException.check(response, mContext);
                    // Parsing and view updates run in the posted runnable; the progress dialog is
                    // closed right after posting, before that runnable executes.
                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommonClassAnnouncement beanCommonClassAnnouncement = JsonUtil.fromJson(response,
                                    BeanCommonClassAnnouncement.class);
                            // The result is cached in PV only when the status is 0; otherwise the
                            // server message is shown and the previous cached announcement is
                            // kept.
                            if (beanCommonClassAnnouncement.getStatus() == 0) {
                                PV.mBeanCommonClassAnnouncement = beanCommonClassAnnouncement;
                                if (Network.isNetworkConnected(mContext)) {
                                    if (!CollectorUtils.isEmpty(PV.mBeanCommonClassAnnouncement) && PV.mBeanCommonClassAnnouncement.getStatus() == 0) {
                                        // An empty or missing announcement list leaves the view's
                                        // current text unchanged.
                                        if (beanCommonClassAnnouncement.getData().getData() != null && beanCommonClassAnnouncement.getData().getData().size() > 0) {
                                            tvHomeMessage2.setText(beanCommonClassAnnouncement.getData().getData().get(0).getTitle());
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(mContext, beanCommonClassAnnouncement.getMessage());
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    Log.i("cj", " kre = " + kre.getMessage());
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
                mContext.closeProgressDialog();
            }
        });

    }

    /**
     * Both lists use vertical linear layouts with default item animations, and both adapters
     * report item clicks back to this fragment's onItemClick overloads.
     */
    private void initAdapter() {
        mUncompleteAdapter = new StudyUncompleteAdapter(mContext);
        mUncompleteAdapter.setOnItemClickLitener(this);
        listUncompleteRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listUncompleteRv.setItemAnimator(new DefaultItemAnimator());
        listUncompleteRv.setAdapter(mUncompleteAdapter);

        mCompleteAdapter = new StudyCompleteAdapter(mContext);
        mCompleteAdapter.setOnItemClickLitener(this);
        listCompleteRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listCompleteRv.setItemAnimator(new DefaultItemAnimator());
        listCompleteRv.setAdapter(mCompleteAdapter);
    }

    @Override
    public void onResume() {

        // The profile is refetched on every resume while a user id is present, which keeps
        // PV.beanUserInfo current for init() and the click handlers. The request is started before
        // super.onResume.
        if (!TextUtils.isEmpty(PV.userId)) {
            getUserInfo();
        }
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key defaults to false, so the tip dialog appears until the user confirms it once,
        // after which showTipDialog writes true. mContext is already set here because onCreateView
        // runs before onActivityCreated.
        boolean showTip = mContext.getSharedPreferences("first_data", Context.MODE_PRIVATE).getBoolean("showTip", false);
        if (!showTip){
            showTipDialog();
        }
    }

    /**
     * Replaces the shared profile in PV and refreshes the avatar; onError is empty, so a failed
     * request leaves the old profile in place.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // PV.beanUserInfo is overwritten even when the status is non-zero, so
                            // later checks in init() and onClick see the rejected response rather
                            // than the previous profile.
                            BeanUserInfo beanUserInfo = JsonUtil.fromJson(response, BeanUserInfo.class);
                            PV.beanUserInfo = beanUserInfo;
                            if (beanUserInfo.getStatus() == 0) {
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.icon_seat)
                                        .error(R.drawable.icon_seat)
                                        .priority(Priority.HIGH)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                                // Skips the Glide call when the activity is already destroyed,
                                // since the response can arrive after the user has left.
                                // PV.userPhoto is still updated.
                                if (!mContext.isDestroyed()){
                                    Glide.with(mContext)
                                            .load(beanUserInfo.getData().getUrl())
                                            .apply(options)
                                            .into(ivUserPhoto);
                                }
                                PV.userPhoto = beanUserInfo.getData().getUrl();
                            } else {
                                ToastUtils.showToast(mContext, beanUserInfo.getMessage());
                            }
                        }
                    });
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Opens the progress dialog, then fills the two course lists from one response with unfinished
     * and finished entries.
     */
    private void getReportStudyResult() {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "report/study/result", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler4.post(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is closed both here and right after posting, so it goes
                            // away whichever runs first.
                            mContext.closeProgressDialog();
                            BeanReportStudyResult studyResult = JsonUtil.fromJson(response, BeanReportStudyResult.class);
                            if (studyResult.getStatus() == 0) {
                                // An empty or missing list leaves that adapter with no data,
                                // because the adapters are new from initAdapter and are only set
                                // when entries exist.
                                if (!CollectorUtils.isEmpty(studyResult.getData().getUnCompleteDtos())) {
                                    mUncompleteAdapter.setDatas(studyResult.getData().getUnCompleteDtos());
                                }
                                if (!CollectorUtils.isEmpty(studyResult.getData().getCompleteDtos())) {
                                    mCompleteAdapter.setDatas(studyResult.getData().getCompleteDtos());
                                }
                            } else {
                                ToastUtils.showToast(mContext, studyResult.getMessage());
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
                mContext.closeProgressDialog();
            }
        });
    }

    // 缓存
    private void initDownloadInfo() {
        // A new list is assigned on each call, so the reload in initDataBase does not append
        // duplicates after a refresh.
        Global.mDownloadMediaLists = new ArrayList<AliyunDownloadMediaInfo>();
        DatabaseManager.getInstance().createDataBase(mContext);
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(mContext.getApplicationContext());
        // set download path
        String sdDir = FileUtils.getDir(mContext.getApplicationContext());
        // The download directory is separated by user. For example, userId "42" gives the app
        // directory from FileUtils, then "42/", then the DOWNLOAD_DIR_PATH1 constant, so two
        // accounts on one device do not share files.
        String downloadDir = sdDir + PV.userId + "/" + GlobalPlayerConfig.DOWNLOAD_DIR_PATH1;
        mAliyunDownloadManager.setDownloadDir(downloadDir);
        mAliyunDownloadManager.setUserId(PV.userId);
    }

    private void initDataBase() {
        // Loads the stored download records for this user and appends them to the global list
        // created in initDownloadInfo. Only success is handled, so a failed load leaves the list
        // empty.
        mAliyunDownloadManager.findDatasByDb(PV.userId,
                new LoadDbDatasListener() {

                    @Override
                    public void onLoadSuccess(List<AliyunDownloadMediaInfo> downloadedMedias) {
                        Global.mDownloadMediaLists.addAll(downloadedMedias);
                    }
                });
    }

    /**
     * Sets process-wide static player flags that the player screens read later: hardware decoding
     * on, auto switching, background play and accurate seek off, no rotation or mirroring, and the
     * marquee on.
     */
    private void initGlobalConfig() {
        GlobalPlayerConfig.mEnableHardDecodeType = true;
        GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen = false;
        GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = false;
//设置enableaccuratehseekmodule
        GlobalPlayerConfig.PlayConfig.mEnableAccurateSeekModule = false;
        // 设置IPlayer.RotateMode.ROTATE_0,
// IPlayer.RotateMode.ROTATE_90,
// IPlayer.RotateMode.ROTATE_180,
// IPlayer.RotateMode.ROTATE_270
// 中的任何一个。
        GlobalPlayerConfig.mRotateMode = IPlayer.RotateMode.ROTATE_0;
//设置MIRROR_MODE_NONE，MIRROR_MODE_HORIZONTAL，
// MIRROR_MODE_VERTICAL中的任何一个。
        GlobalPlayerConfig.mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
        //是否开启跑马灯功能
        GlobalPlayerConfig.IS_MARQUEE = true;
    }

    /**
     * Fills the four summary counters. The progress dialog opened here may be closed by the
     * study-result request, which opens and closes the same dialog.
     */
    private void getReportReports() {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "report/reports", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanReportReports beanReportReports = JsonUtil.fromJson(response, BeanReportReports.class);
                            if (beanReportReports.getStatus() == 0) {

                                // The "0" pattern prints no decimals and rounds using
                                // DecimalFormat's default half-even mode, so 125.6 shows as "126"
                                // and 2.5 shows as "2". The continuous-day and completed-course
                                // counts are printed as they are.
                                DecimalFormat df = new DecimalFormat("0");
                                tvTodayLearn.setText(df.format(beanReportReports.getData().getTodaySecond()) + "");
                                tvContinLearn.setText(beanReportReports.getData().getContinuousDayCount() + "");
                                tvCompleteCourse.setText(beanReportReports.getData().getCompleteCount() + "");
                                tvAllLearn.setText(df.format(beanReportReports.getData().getAllSecond()) + "");

                            } else {
                                ToastUtils.showToast(mContext, beanReportReports.getMessage());
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
                mContext.closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Most cases use the same gate: with no user id, open the login screen; when offline, show
        // a toast; otherwise open the target screen.
        switch (v.getId()) {
            case R.id.tv_home_message1:
            case R.id.tv_home_message2:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        // Does nothing when no profile is cached yet, because the notice address
                        // needs the class id from that profile.
                        if (PV.beanUserInfo == null || PV.beanUserInfo.getData() == null) {
                            break;
                        }
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // The web page is chosen by appending the user's class id as a query
                        // parameter. The title and back-label extras are read by WebViewActivity.
                        intent.putExtra("url", "https://study.example/studys/#/classNotice?classId=" + PV.beanUserInfo.getData().getClassId());
                        intent.putExtra("title", "示例班级公告");
                        intent.putExtra("back", "返回");
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }

                break;

            case R.id.iv_cache:
            case R.id.tv_cache:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        // A quick repeat tap is dropped. The return exits onClick just as the
                        // break would.
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        // Opens the player screen with fixed extras: type 10, courseId 1 and empty
                        // strings for the other fields. How these values are used is up to
                        // AliyunPlayerActivity.
                        Intent intent = new Intent(mContext, AliyunPlayerActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("courseId", 1);
                        intent.putExtra("teacherName", "");
                        intent.putExtra("teacherType", "");
                        intent.putExtra("courseName", "");
                        intent.putExtra("url", "");
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }

                break;

            case R.id.iv_ranking:
            case R.id.tv_ranking:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, CourseAlreadyActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }

                break;

            case R.id.ll_study_report:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, StudyReportActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }

                break;

            case R.id.ll_learn_history:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, LearnHistoryActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }

                break;

            case R.id.ll_summary_wrong:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, StudyProjectActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;

            case R.id.ll_online_qbank:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, OnlineActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }

                break;

            // Unlike the other cases, this one opens the screen with no login or network check and
            // passes PV.userId as it is, even when it is empty.
            case R.id.fl_header:
                Intent intent = new Intent(mContext, ServiceRecordActivity.class);
                intent.putExtra("userId", PV.userId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens the player for a course from the unfinished list. PV.PlayAuth is cleared first so the
     * player does not reuse an auth value from an earlier course. The completed-list overload
     * below sends the same extras with type 1.
     */
    @Override
    public void onItemClick(BeanReportStudyResult.DataBean.UnCompleteDtosBean bean) {
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext)) {
                Intent intent = new Intent(mContext, AliyunPlayerActivity.class);
                PV.PlayAuth = "";
                intent.putExtra("courseId", bean.getCourseId());
                intent.putExtra("teacherName", bean.getTeacherName());
                intent.putExtra("teacherType", bean.getTeacherType());
                intent.putExtra("courseName", bean.getCourseName());
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("type", 1);
                startActivity(intent);
            } else {
                ToastUtils.showToast(mContext, "请开启网络");
            }
        } else {
            startActivity(new Intent(mContext, UserLoginActivity.class));
        }


    }

    /**
     * Handles taps in the completed list with the same gate and extras as the unfinished-list
     * overload, so both lists open the player in the same way.
     */
    @Override
    public void onItemClick(BeanReportStudyResult.DataBean.CompleteDtosBean bean) {
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext)) {
                Intent intent = new Intent(mContext, AliyunPlayerActivity.class);
                PV.PlayAuth = "";
                intent.putExtra("courseId", bean.getCourseId());
                intent.putExtra("teacherName", bean.getTeacherName());
                intent.putExtra("teacherType", bean.getTeacherType());
                intent.putExtra("courseName", bean.getCourseName());
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("type", 1);
                startActivity(intent);
            } else {
                ToastUtils.showToast(mContext, "请开启网络");
            }
        } else {
            startActivity(new Intent(mContext, UserLoginActivity.class));
        }
    }

    /**
     * Shows a full-screen dialog with the background dimmed to 0.3. Tapping outside does not close
     * it, so the user has to press the confirm button.
     */
    private void showTipDialog() {
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.show_tip_dialog)
                .setScreenWidthAspect(mContext, 1f)
                .setScreenHeightAspect(mContext, 1f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.3f)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // The confirm view is the only view registered through addOnClickListener,
                        // so it is the only case that needs handling.
                        switch (view.getId()) {
                            case R.id.tv_sure:
                                // Saving true here stops onActivityCreated from showing the dialog
                                // again. apply() writes the preference in the background, so the
                                // value is updated in memory straight away.
                                mContext
                                        .getSharedPreferences("first_data", Context.MODE_PRIVATE)
                                        .edit()
                                        .putBoolean("showTip",true)
                                        .apply();
                                // The dialog is dismissed only after the flag is stored, so
                                // closing it always records that the tip was seen.
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }
}
