/*
 * Runs the home screen: a banner carousel, a course list, a rotating tip line, an exam countdown,
 * a year-end report entry, a continue-learning bar, an unread-message badge and a province
 * selector. Startup goes from onCreate through onCreateView into init, which wires the views and
 * fires the first network loads. onActivityCreated then uses the cached user info to decide
 * whether to install the conversation list, fetch user info, ask for profile details or offer a
 * location tip. Most requests answer on a callback thread and post their view work to a
 * main-looper Handler, and the banner, course-list and guide loads share the counter c so the
 * progress dialog closes once more than max of them have finished. The chosen province lives in
 * DemoApplication.provCode and in the "first_data" preferences, which also hold the first-run,
 * auth and location-refusal flags.
 */
package com.braviro.study.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.CourseGetCourseListAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.englishstudy.WordClockActivity;
import com.braviro.study.home.goodlesson.GoodLessonActivity;
import com.braviro.study.home.live.LiveListActivity;
import com.braviro.study.home.lottery.LotteryActivity;
import com.braviro.study.home.morelessons.MoreLessonsActivity;
import com.braviro.study.home.onlineqbank.OnlineActivity;
import com.braviro.study.home.upgrading.UpGradingActivity;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.javaBean.BannerBean;
import com.braviro.study.javaBean.BeanCcourseGetCourseList;
import com.braviro.study.javaBean.BeanCommonApplyTress;
import com.braviro.study.javaBean.BeanCommonGuides;
import com.braviro.study.javaBean.BeanCommonStudyMajors;
import com.braviro.study.javaBean.BeanCommonStudySchools;
import com.braviro.study.javaBean.BeanCommonVersion;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.javaBean.BeanUserEdit;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.javaBean.LastPlayBean;
import com.braviro.study.javaBean.LiveListBean;
import com.braviro.study.javaBean.YearReportBean;
import com.braviro.study.my.ReportWebViewActivity;
import com.braviro.study.my.already.CourseAlreadyActivity;
import com.braviro.study.my.consultant.CourseConsultantActivity;
import com.braviro.study.my.personal.PersonalInfoActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.pointshop.PointShopActivity;
import com.braviro.study.tuiKit.ConversationActivity;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.tuiKit.push.OfflineMessageDispatcher;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.FastClickUtil;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.PermissionUtils;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.VersionUtil;
import com.braviro.study.util.dialog.TutorialDialog;
import com.braviro.study.util.dialog.UpdateVersionDialog;
import com.braviro.study.view.AutoTextView;
import com.braviro.study.view.MarqueeTextView;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.UnReadCountEvent;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the click listener for every bound view and for the rows of the province popup, so all
 * taps meet in one switch in onClick. It is also the course adapter's item callback, so course
 * rows open the player through onItemClick.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, CourseGetCourseListAdapter.OnItemClickLitener {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.myCoordinatorLayout)
    CoordinatorLayout myCoordinatorLayout;
    @BindView(R.id.tv_time_words)
    TextView tvTimeWords;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_upgrade)
    LinearLayout llUpgrade;
    @BindView(R.id.ll_free_lessons)
    LinearLayout llFreeLessons;
    @BindView(R.id.ll_online_shop)
    LinearLayout llOnlineShop;
    @BindView(R.id.ll_home_message2)
    LinearLayout llHomeMessage2;
    @BindView(R.id.main_swiperefreshlayout)
    SwipeRefreshLayout mainSwiperefreshlayout;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_tip_text)
    TextView tvTipText;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_tip)
    RelativeLayout llTip;
    @BindView(R.id.ll_braviro)
    RelativeLayout llBraviro;
    @BindView(R.id.ll_consult)
    RelativeLayout llConsult;
    @BindView(R.id.ll_word_clock)
    LinearLayout llWordClock;
    @BindView(R.id.ll_online_qbank)
    LinearLayout llOnlineQbank;
    @BindView(R.id.btn_home_message2)
    Button btnHomeMessage2;
    @BindView(R.id.tv_home_message2)
    TextView tvHomeMessage2;
    @BindView(R.id.tv_home_message1)
    MarqueeTextView tvHomeMessage1;
    @BindView(R.id.tv_home_message3)
    AutoTextView tvHomeMessage3;
    @BindView(R.id.chat_container)
    FrameLayout chatContainer;
    @BindView(R.id.iv_tag)
    GifImageView ivTag;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.ll_hotlive)
    RelativeLayout llHotlive;
    @BindView(R.id.rl_calendar)
    RelativeLayout rlCalendar;
    @BindView(R.id.ll_limittime)
    RelativeLayout llLimittime;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_come_on)
    ImageView ivComeOn;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rl_year_end_report)
    RelativeLayout rlYearEndReport;
    @BindView(R.id.tv_encouraging_words)
    TextView tvEncouragingWords;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_timer)
    RelativeLayout rlTimer;
    @BindView(R.id.iv_timer)
    ImageView ivTimer;
    @BindView(R.id.iv_clock)
    ImageView ivClock;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;

    /**
     * Bound to the main looper explicitly, so runnables posted from network callback threads, such
     * as the banner data and course list results, run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the last total reported by the IM conversation manager in initUnreadCountReceiver; the
     * EventBus path in Event updates the badge but does not write this field.
     */
    private long totalUnreadCount;
    /**
     * Created fresh on each opening tap of the province selector; isDown records whether the
     * fragment believes it is showing.
     */
    private PopupWindow popWin;
    private MainActivity mContext;
    private int mMonth;
    private int mDay;
    private CourseGetCourseListAdapter mAdapter;
    /**
     * Each dialog here is built on its first show and kept in its field, so later calls only show
     * the existing instance and do not run the builder again.
     */
    private TDialog tDialog, tDialog1, tDialog2,  tDialog3,  tDialog4;
    /**
     * Read from the "first_data" preferences in init; when it is false and the user is logged in
     * and online, init launches the tutorial screen. Nothing in this class writes it.
     */
    boolean isFirstIn;
    /**
     * Holds the latest parsed guides response so that checkVersion can run from onActivityCreated
     * and userInfo without a second request; checkVersion1 fetches and stores it when it is still
     * null.
     */
    private BeanCommonGuides beanCommonGuides;
    /**
     * Request codes for startActivityForResult; onActivityResult reacts only to REQUEST_USER_CODE.
     */
    private static final int REQUEST_MSG_CODE = 3;
    private static final int REQUEST_USER_CODE = 2;
    private static final int REQUEST_TUTORIA_CODE = 1;

    /**
     * Lookup data for the profile dialog's pickers. Both schools and majors must be non-null
     * before showInfoTipDialog is shown directly; otherwise the load chain that starts in
     * getCommonStudySchools fetches them first and shows the dialog at its end.
     */
    private BeanCommonStudySchools beanBeanCommonStudySchools;
    private BeanCommonStudyMajors beanBeanCommonStudyMajors;
    private BeanCommonApplyTress beanBeanCommonApplyTress;

    private EditText et_name;
    private TextView tv_school, tv_major, tv_enrollment_year, reportTextView;
    /**
     * Ids taken from the school and major pickers; a value of 0 means nothing was picked this
     * session, and editPersonInfo then leaves the id out of the request.
     */
    private int studySchoolId, studyMajorId;
    /**
     * url and reportName are set together in getCommonGuides at the moment the year-end entry
     * becomes visible, and yearReportEncry reads both when the entry is tapped.
     */
    private String enrollmentYear, url, reportName, tv_apply_major_id, tv_apply_school_id;
    private  TextView tv_apply_cate, tv_apply_school, tv_apply_major;
    private int mYear;
    /**
     * The course that the continue-learning bar (llTip) opens on tap; it is filled from the
     * application cache or from the last-play request in lastPlay.
     */
    private LastPlayBean lastPlayBean;
    /**
     * handler1 drives the rotating tip runnable, handler2 applies user info and handler3 applies
     * the version check. A Handler built with no looper argument binds to the looper of the thread
     * that constructs the fragment.
     */
    private  Handler handler1 = new Handler();
    private  Handler handler2 = new Handler();
    private  Handler handler3 = new Handler();
    /**
     * True once the user has answered the location tip dialog or denied the permission; while it
     * is true, onActivityCreated does not offer the tip again.
     */
    private boolean locationRefuse;
    /**
     * Ever-growing counter; the runnable shows arrList entry count % arrList.size(), so the
     * rotation wraps around whatever list is current.
     */
    private int count = 0;
    private List<String> arrList = new ArrayList<>();
    /**
     * Toggle state for the province popup: false means the next tap on llLocation opens it, and
     * true means the next tap dismisses it.
     */
    private boolean isDown;
    /**
     * The list handed to the banner adapter in initBanner; getBannerList replaces this reference
     * and passes the new list to banner.setDatas.
     */
    List<BannerBean.DataBeanX.DataBean> bannerList = new ArrayList<>();
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_days)
    TextView tvDays;
    /**
     * Admission-year values appended by getCommonDicts; the year picker shows them, and its pick
     * stores the chosen entry in enrollmentYear.
     */
    private List<String> years = new ArrayList<>();
    private Handler handler8 = new Handler();
    /**
     * Completion counter shared by the banner, course-list and guide loads. Each finished load
     * adds one and the progress dialog closes once c exceeds max. For example, with max 2 the
     * answers take c to 1, 2 and then 3, and the close happens on the third. refresh and the swipe
     * handler reset it to 0.
     */
    AtomicInteger c = new AtomicInteger();
    int max = 2;

    /**
     * Registers with EventBus before any view exists so Event receives UnReadCountEvent posts;
     * onDestroyView unregisters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * mContext must be assigned and ButterKnife bound before init runs, because init reaches both
     * the activity and the bound views. reportTextView is looked up after init, but
     * getCommonGuides touches it only inside a main-thread runnable posted after a network answer,
     * and that runnable runs after this method has returned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.fragment_home, container, false);
        // The cast assumes the host activity is MainActivity; many methods here call MainActivity
        // members such as showProgressDialog, getImImGetUserSig and show.
        mContext = (MainActivity) getActivity();
        ButterKnife.bind(this, mContentView);
        init();
        reportTextView= mContentView.findViewById(R.id.rl_year_end_report_title);
        // Sets the starting title of the year-end entry; getCommonGuides overwrites it with the
        // first '|' segment of the year flag name when it shows the entry.
        reportTextView.setText("文本");
        return mContentView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("cj", "onSuccess11: " + getUserVisibleHint());
        if (getUserVisibleHint()) {
            Log.d("cj", "435trsgfadQr25ty3hebsv: ");
        }
    }


    /**
     * Asks the IM conversation manager once for the total unread count and mirrors it into the
     * on-screen badge and the launcher badge. Later changes arrive through Event.
     */
    public void initUnreadCountReceiver() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long s) {
                // intValue keeps only the low 32 bits of the Long, so totalUnreadCount and the
                // badge use this narrowed value.
                int l = s.intValue();
                totalUnreadCount = l;
                // Zero or a negative count hides the badge with INVISIBLE, which keeps its layout
                // space so neighbouring views do not shift.
                if (l > 0) {
                    tvMessageNum.setVisibility(View.VISIBLE);
                } else {
                    tvMessageNum.setVisibility(View.INVISIBLE);
                }
                String text = l + "";
                // Counts above 100 collapse to the text "99+": 150 shows "99+", while 42 shows
                // "42".
                if (l > 100) {
                    text = "99+";
                }
                tvMessageNum.setText(text);
                // Passes the same narrowed count to the dispatcher that updates the app icon
                // badge.
                OfflineMessageDispatcher.updateBadge(mContext, l);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Applies the same visibility and "99+" rules as initUnreadCountReceiver, but for counts
     * pushed through EventBus; ThreadMode.MAIN delivers it on the UI thread, so it can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void   Event(UnReadCountEvent unReadCountEvent) {
        // unreadCount is a long here and is cast to int only for the icon badge.
        long l = unReadCountEvent.unreadCount;
        if (l > 0) {
            tvMessageNum.setVisibility(View.VISIBLE);
        } else {
            tvMessageNum.setVisibility(View.INVISIBLE);
        }
        String s = l + "";
        if (l > 100) {
            s = "99+";
        }
        tvMessageNum.setText(s);
        OfflineMessageDispatcher.updateBadge(mContext, (int) l);
    }

    /**
     * The order matters here. Views and the adapter are wired first, then the saved province is
     * restored, and only after that do the first loads and the version check go out. The date is
     * captured once, when the view is created, so the countdown header keeps this year until the
     * view is rebuilt.
     */
    private void init() {
        // mMonth and mDay are filled here but nothing else in the class reads them; mYear is shown
        // by getTime.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); //获取当前年份
        mMonth = c.get(Calendar.MONTH) + 1;//获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        // The adapter must exist before loadData, because the course-list answer calls
        // mAdapter.setDatas.
        initAdapter();
        initUnreadCountReceiver();
        listener();
        // "first_data" is the preference file this class uses for isFirstIn, locationRefuse, auth
        // and the saved province code.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("first_data", Context.MODE_PRIVATE);
        isFirstIn = sharedPreferences.getBoolean("isFirstIn", false);
        locationRefuse = sharedPreferences.getBoolean("locationRefuse", false);

        // Restores the province label and DemoApplication.provCode from preferences before
        // loadData sends the first requests.
        initLocation();
        loadData();
        // The version check runs only when online; its answer may open the maintenance dialog or
        // the update screen.
        if (Network.isNetworkConnected(mContext)) {
            getCommonVersion();
        }

        // The tutorial needs a non-empty PV.userId, a connection and isFirstIn still false.
        if (!TextUtils.isEmpty(PV.userId) && Network.isNetworkConnected(mContext)) {
            if (!isFirstIn) {
                setGoTutorialDialog();
            }
        }
    }

    /**
     * Turns a remaining time in milliseconds into whole days and writes it to the countdown views.
     * For example, 200,000,000 ms passes through /1000/60/60/24 as 2 days.
     */
    private void getTime(long limitTime, String encouragingWords) {
        // The chained long divisions already truncate toward zero, so Math.floor sees a whole
        // number. A negative remainder of -3,600,000 ms gives 0 days, not -1.
        int day1 = (int) (Math.floor(limitTime / 1000 / 60 / 60 / 24));
        tvYear.setText(mYear + "");
        tvTimeWords.setText("- 专升本倒计时" + day1 + "天 -");

        tvDays.setText(day1 + "");
        // An empty encouraging string leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(encouragingWords)) {
            tvEncouragingWords.setText(encouragingWords);
        }
    }

    /**
     * First load after the view is created. Unlike refresh, it neither resets c, which starts at
     * 0, nor calls getLiveInfo, which onResume covers, nor posts "refresh_info".
     */
    private void loadData() {
        // The banner adapter must be attached before getBannerList can post setDatas to it.
        initBanner();
        if (Network.isNetworkConnected(mContext)) {
            getBannerList();
        }
        if (Network.isNetworkConnected(mContext)) {
            getCourseGetCourseList();
        }
        // The guide and last-play loads go out even when offline; their failures end in onError or
        // in the catch blocks, which also count toward c for the guides.
        getCommonGuides();
        lastPlay();
    }


    /**
     * Reloads the screen after the province changes. c goes back to 0 so the three counted loads
     * can again close the progress dialog that getBannerList opens.
     */
    private void refresh() {
        // This reset has to happen before getBannerList, which increments c from its callback.
        c.set(0);
        if (Network.isNetworkConnected(mContext)) {
            getBannerList();
        }
        if (Network.isNetworkConnected(mContext)) {
            getCourseGetCourseList();
        }
        getCommonGuides();
        lastPlay();
        getLiveInfo();
        // Sets the application-wide refreshSubjects flag and posts the plain string "refresh_info"
        // on the default EventBus for any subscriber that should reload after the province change.
        DemoApplication.instance().refreshSubjects = true;
        EventBus.getDefault().post("refresh_info");
    }


    /**
     * Attaches an image adapter over bannerList and ties the banner's auto loop to the fragment
     * lifecycle through the observer. Each page's click is routed by the banner's loopDir value.
     */
    private void initBanner() {
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<BannerBean.DataBeanX.DataBean>(bannerList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerBean.DataBeanX.DataBean bannerBean, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // FIT_XY stretches each image to the page bounds; Glide shows
                        // icon_place_banner until the picture loads.
                        Glide.with(holder.imageView).load(bannerBean.getUrl()).placeholder(R.drawable.icon_place_banner).into(holder.imageView);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // loopDir selects the target: 2 opens forwardUrl in the web view,
                                // 3 plays a course, 5 opens the lesson list with type 2, and 6
                                // opens the point shop. Any other value makes the tap do nothing.
                                if (bannerBean.getLoopDir() == 2) {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    intent.putExtra("url", bannerBean.getForwardUrl());
                                    intent.putExtra("title", bannerBean.getName());
                                    intent.putExtra("banner", position);
                                    //  返回
                                    intent.putExtra("back", "返回");
                                    mContext.startActivity(intent);
                                } else if (bannerBean.getLoopDir() == 3) {
                                    // Course playback requires a logged-in user, checked before
                                    // the network; logged-out users go to the login screen even
                                    // when offline.
                                    if (!TextUtils.isEmpty(PV.userId)) {
                                        if (Network.isNetworkConnected(mContext)) {
                                            Intent intent = new Intent(mContext, AliyunPlayerActivity.class);
                                            // PlayAuth is reset to empty before every player
                                            // launch in this class.
                                            PV.PlayAuth = "";
                                            // For loopDir 3, forwardUrl must hold a decimal course
                                            // id; Integer.valueOf throws NumberFormatException for
                                            // anything else.
                                            intent.putExtra("courseId", Integer.valueOf(bannerBean.getForwardUrl()));
                                            intent.putExtra("teacherName", "");
                                            intent.putExtra("teacherType", "");
                                            intent.putExtra("courseName", bannerBean.getName());
                                            intent.putExtra("url", bannerBean.getUrl());
                                            intent.putExtra("type", 1);
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showToast(mContext, "请开启网络");
                                        }
                                    } else {
                                        Intent intent = new Intent(mContext, UserLoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else if (bannerBean.getLoopDir() == 5) {
                                    // loopDir 5 opens the same screen as the ll_braviro button in
                                    // onClick, with the same type value 2.
                                    Intent intent = new Intent(mContext, GoodLessonActivity.class);
                                    intent.putExtra("type", 2);
                                    startActivity(intent);
                                } else if (bannerBean.getLoopDir() == 6) {//积分商城
                                    // The point shop, like the ll_limittime button, sends
                                    // logged-out users to login; this path skips the network
                                    // check.
                                    if (!TextUtils.isEmpty(PV.userId)) {
                                        Intent intent = new Intent(mContext, PointShopActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, UserLoginActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                    }
                })
                .setBannerRound(20)
                .setIndicator(new CircleIndicator(mContext))
                .isAutoLoop(true);
    }

    /**
     * Shows llTag when the live list with status 1 is non-empty and hides it when the list is
     * empty or null. It is skipped when no user is logged in and runs on every onResume and
     * refresh.
     */
    private void getLiveInfo() {
        if (TextUtils.isEmpty(PV.userId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("status", 1);
        GeneratorHy.creatRequest(getContext(), "/course/live/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // A response that fails the check throws before the post, so llTag keeps its
                    // earlier visibility.
                    ReqException.check(response,getContext());
                    new Handler(Looper.getMainLooper()).post(() -> {
                        LiveListBean liveListBean = new Gson().fromJson(response, LiveListBean.class);
                        // A null inner data list and an empty one are both treated as having no
                        // live sessions.
                        if (liveListBean.getData().getData() != null && liveListBean.getData().getData().size() > 0) {
                            llTag.setVisibility(View.VISIBLE);
                        } else {
                            llTag.setVisibility(View.GONE);
                        }
                    });
                } catch (ReqException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Reports the located coordinates as strings, longitude first. The response is only checked
     * for errors and does not change any view.
     */
    private void user_location_save(String longitude, String latitude) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        GeneratorHy.creatRequest(getContext(), "user/location/save", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, getContext());
                } catch (ReqException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void getTokessn() {
        String message = "{\"code\":\"ILLEGAL_TOKEN_CHANGE_DEVICE_ERROR\",\"message\":\"用户切换设备，请重新登录\",\"status\":9931}\n";
        try {
            ReqException.check(message,mContext);

        } catch (ReqException e) {

            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes the listed views to onClick; the popup rows tv_1 to tv_3 are attached later, when the
     * popup is built.
     */
    private void listener() {
        ivSearch.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        llWordClock.setOnClickListener(this);
        llOnlineQbank.setOnClickListener(this);
        llOnlineShop.setOnClickListener(this);
        llFreeLessons.setOnClickListener(this);
        llUpgrade.setOnClickListener(this);
        tvHomeMessage2.setOnClickListener(this);
        btnHomeMessage2.setOnClickListener(this);
        llHomeMessage2.setOnClickListener(this);
        llLimittime.setOnClickListener(this);
        llHotlive.setOnClickListener(this);
        llBraviro.setOnClickListener(this);
        llConsult.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        llTip.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        rlYearEndReport.setOnClickListener(this);
    }

    /**
     * Sets up the vertical course list and the pull-to-refresh handler. The course list answer
     * later calls setDatas and notifyDataSetChanged on this adapter.
     */
    private void initAdapter() {
        mAdapter = new CourseGetCourseListAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);

        // 设置RecyclerView管理器
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a relayout of itself when the data changes.
        listRv.setHasFixedSize(true);
        // With nested scrolling off, the list does not act as a nested scrolling child;
        // getCourseGetCourseList invalidates scrollView after new data.
        listRv.setNestedScrollingEnabled(false);
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        //监听事件
        mainSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The onRefresh callback comes on the UI thread, so this Handler posts to the main
                // looper. The one-second delay runs before any request, so the spinner hides after
                // a fixed second rather than when the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This repeats refresh's loads but does not set refreshSubjects or post
                        // "refresh_info".
                        mainSwiperefreshlayout.setRefreshing(false);
                        // The reset must come before the loads, or stale counts from earlier loads
                        // could close the progress dialog too early.
                        c.set(0);
                        if (Network.isNetworkConnected(mContext)) {
                            getBannerList();
                        }
                        if (Network.isNetworkConnected(mContext)) {
                            getCourseGetCourseList();
                        }
                        getCommonGuides();
                        lastPlay();
                        getLiveInfo();
                    }
                }, 1000);
            }
        });
        // Fixed welcome text; it is not updated when the profile is completed.
        tvHomeMessage2.setText("欢迎来到知行课堂~\n赶快完善个人信息解锁更多功能吧");
    }

    /**
     * Requests an encrypted key for the current year's report and opens ReportWebViewActivity at
     * url plus that key. It relies on url and reportName, which getCommonGuides sets at the moment
     * it makes the report entry visible.
     */
    private void yearReportEncry() {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        Calendar date = Calendar.getInstance();
        // The year comes from the device clock when tapped, not from mYear captured at view
        // creation.
        map.put("year", date.get(Calendar.YEAR));

        GeneratorHy.creatRequest(mContext, "year/report/encry", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    // The dialog is closed on the callback thread before the posted parsing and
                    // navigation run.
                    mContext.closeProgressDialog();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            YearReportBean bean = new Gson().fromJson(response, YearReportBean.class);
                            // A non-zero status closes the spinner and does nothing else.
                            if (bean.getStatus() == 0) {
                                String s = bean.getData();
                                Intent intent = new Intent(mContext, ReportWebViewActivity.class);
                                // The -1 limit keeps trailing empty parts. "T|D|" splits into
                                // three parts, giving share title T and description D, while "T|D"
                                // has two parts and falls back to the default share texts.
                                String[] split = reportName.split("\\|", -1);
                                if (split.length > 2) {
                                    intent.putExtra("shareTitle", split[0]);
                                    intent.putExtra("shareDes", split[1]);
                                } else {
                                    intent.putExtra("shareTitle", "知行课堂");
                                    intent.putExtra("shareDes", "好老师，好氛围!");
                                }

                                // The key is appended as the keyStr query parameter with a leading
                                // "?".
                                intent.putExtra("url", url + "?keyStr=" + s);
                                startActivity(intent);
                            }
                        }
                    });

                } catch (ReqException kre) {
                    // On a failed check or parsing error, the spinner closes and no screen opens.
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Loads the guides (page 1, size 2) and drives three features from them: the rotating tip
     * titles, the exam countdown and the year-end report entry. Every outcome, whether success,
     * exception or error, adds one to c.
     */
    private void getCommonGuides() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        // pageSize 2 limits the response to two entries per page; the tip titles come from
        // gradeGuides in that response.
        map.put("pageSize", 2);
        GeneratorHy.creatRequest(mContext, "common/guides", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Counted on the main thread before parsing, so a response that later
                            // fails to parse in this runnable still counts as finished.
                            c.getAndAdd(1);
                            if (c.get() > max) {
                                mContext.closeProgressDialog();
                            }
                            // Stops the pending tip rotation before arrList is rebuilt;
                            // handler1.post at the end starts it again, so only one rotation is
                            // scheduled at a time.
                            handler1.removeCallbacks(runnable);
                            beanCommonGuides = JsonUtil.fromJson(response, BeanCommonGuides.class);
                            if (beanCommonGuides.getStatus() == 0) {
                                // Only titles from gradeGuides are kept. count is not reset, so
                                // the rotation carries on at count % new size.
                                arrList.clear();
                                for (int i = 0; i < beanCommonGuides.getData().getGradeGuides().size(); i++) {
                                    String name = beanCommonGuides.getData().getGradeGuides().get(i).getTitle();
                                    arrList.add(name);
                                }
                                // Only the first entry of the grade-map flag list is read; a null
                                // map or an empty or null flag list skips both the countdown and
                                // the year-end checks below.
                                if (beanCommonGuides.getData().getGradeMap() != null && beanCommonGuides.getData().getGradeMap().getFlag().getData() != null
                                        && beanCommonGuides.getData().getGradeMap().getFlag().getData().size() > 0) {
                                    BeanCommonGuides.DataBean.GradeMap.FlagBean.DataBeanX dataBeanX = beanCommonGuides.getData().getGradeMap().getFlag().getData().get(0);
                                    // A flag value of 1 shows the countdown; any other value hides
                                    // rlTimer.
                                    if (dataBeanX.getValue() == 1) {
                                        rlTimer.setVisibility(View.VISIBLE);
                                        // readOnly is treated as a target time in epoch
                                        // milliseconds; subtracting currentTimeMillis gives the
                                        // remaining time that getTime turns into days.
                                        final long readOnly = dataBeanX.getReadOnly();
                                        List<BeanCommonGuides.DataBean.GradeMap.DescBean.DataBeanX> data1 = beanCommonGuides.getData().getGradeMap().getDesc().getData();
                                        Random random = new Random();
                                        // nextInt needs a non-empty list. An empty desc list
                                        // gives no words, and the countdown shows without them.
                                        String name = "";
                                        if (!data1.isEmpty()) {
                                            int i = random.nextInt(data1.size());
                                            BeanCommonGuides.DataBean.GradeMap.DescBean.DataBeanX dataBeanX1 = data1.get(i);
                                            name = dataBeanX1.getName();
                                        }
                                        // A target in the past gives a zero or negative remainder;
                                        // getTime truncates toward zero, so a small negative
                                        // remainder shows 0 days.
                                        getTime(readOnly - System.currentTimeMillis(), name);
                                    } else {
                                        rlTimer.setVisibility(View.GONE);
                                    }


                                    // This check sits inside the grade-map branch, so a response
                                    // without grade-map flag data leaves rlYearEndReport as it
                                    // was.
                                    if (beanCommonGuides.getData().getYearmap() != null) {
                                        BeanCommonGuides.DataBean.YearMap.FlagBean.DataBeanX yearFlag = beanCommonGuides.getData().getYearmap().getFlag().getData().get(0);
                                        // The entry is shown only when user info with a yearLimit
                                        // is loaded; otherwise it is hidden.
                                        if (PV.beanUserInfo != null && PV.beanUserInfo.getData() != null
                                                && PV.beanUserInfo.getData().getYearLimit() != null) {
                                            if (yearFlag.getValue() == 1) {

                                                // The flag name holds title|description|yearLimit. A
                                                // third part of "" shows the entry for everyone,
                                                // while "Title|Desc|G1" shows it only when the
                                                // user's yearLimit equals "G1".
                                                String[] split1 = yearFlag.getName().split("\\|", -1);
                                                if (split1.length > 2) {
                                                    // When there are more than two parts but the third
                                                    // matches neither "" nor the user's yearLimit,
                                                    // visibility is left unchanged.
                                                    if (split1[2].equals("") || PV.beanUserInfo.getData().getYearLimit().equals(split1[2])) {
                                                        rlYearEndReport.setVisibility(View.VISIBLE);
                                                        url = yearFlag.getReadOnly();
                                                        reportName = yearFlag.getName();
                                                        reportTextView.setText(split1[0]);
                                                    }
                                                } else {
                                                    // A name with two parts or fewer hides the entry.
                                                    rlYearEndReport.setVisibility(View.GONE);
                                                }

                                            } else {
                                                rlYearEndReport.setVisibility(View.GONE);
                                            }
                                        } else {
                                            rlYearEndReport.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // Restarts the tip rotation only when the status is 0; with
                                // another status the loop stays stopped after removeCallbacks.
                                handler1.post(runnable);
                            }
                        }
                    });

                } catch (Exception e) {

                    // This exception path counts the load on the callback thread itself; c is an
                    // AtomicInteger, so the increment is atomic.
                    c.getAndAdd(1);
                    if (c.get() > max) {
                        mContext.closeProgressDialog();
                    }

                }
            }

            @Override
            public void onError(String error) {
                // A transport error still counts as a finished load, so the progress dialog can
                // close.
                c.getAndAdd(1);
                if (c.get() > max) {
                    mContext.closeProgressDialog();
                }
            }
        });
    }

    /**
     * Decides whether the message icon is shown and, when it is, asks the activity to fetch the IM
     * signature. PV.beanUserInfo and its data must be present; both callers ensure that before
     * calling.
     */
    private void checkVersion(BeanCommonGuides guides) {
        if (guides.getData().getImmap() != null) {
            List<BeanCommonGuides.DataBean.Immap.FlagBean.DataBeanX> data = guides.getData().getImmap().getFlag().getData();
            // Only the first immap flag entry decides the result.
            BeanCommonGuides.DataBean.Immap.FlagBean.DataBeanX dataBeanX = data.get(0);
            // Users with status 0 follow the immap flag (value 1 shows the icon and anything else
            // hides it), while every other status shows the icon without checking the flag.
            if (PV.beanUserInfo.getData().getStatus() == 0) {
                if (dataBeanX.getValue() == 1) {
                    ivMessage.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(PV.userId)) {
                        // The false argument is used for this automatic path; the message icon's
                        // tap in onClick passes true.
                        mContext.getImImGetUserSig(false);
                    }
                } else {
                    ivMessage.setVisibility(View.GONE);
                }
            } else {
                // For non-zero status, the signature request still needs a non-empty userId.
                ivMessage.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(PV.userId)) {
                    mContext.getImImGetUserSig(false);
                }
            }
        }
    }

    /**
     * Fills the continue-learning bar. A cached DemoApplication.lastPlay is used without any
     * request; only when that cache is null and a user is logged in does it ask
     * "course/last/play".
     */
    private void lastPlay() {

        // The cache is read but never written here, so each call that finds it null sends the
        // request again.
        if (DemoApplication.instance().lastPlay != null) {
            if (DemoApplication.instance().lastPlay.getStatus() == 0) {
                lastPlayBean = DemoApplication.instance().lastPlay;
                // A courseId of 0 means there is nothing to resume, so the bar is hidden.
                if (DemoApplication.instance().lastPlay.getData().getCourseId() != 0) {
                    llTip.setVisibility(View.VISIBLE);
                    tvTipText.setText("继续学习《" + DemoApplication.instance().lastPlay.getData().getLessonName() + "》");
                } else {
                    llTip.setVisibility(View.GONE);
                }
            } else {
                llTip.setVisibility(View.GONE);
            }
        } else {
            // Logged-out users with no cache get no request, and llTip keeps whatever visibility
            // it had.
            if (TextUtils.isEmpty(PV.userId)) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PV.userId);
            GeneratorHy.creatRequest(mContext, "course/last/play", map, true, new CommonOkhttpReqListener() {
                @Override
                public void onSuccess(final String response) {
                    try {
                        ReqException.check(response, mContext);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The answer is stored in lastPlayBean, which the ll_tip tap uses
                                // to pick the course.
                                lastPlayBean = new Gson().fromJson(response, LastPlayBean.class);
                                if (lastPlayBean.getStatus() == 0) {
                                    if (lastPlayBean.getData().getCourseId() != 0) {
                                        llTip.setVisibility(View.VISIBLE);
                                        tvTipText.setText("继续学习《" + lastPlayBean.getData().getLessonName() + "》");
                                    } else {
                                        llTip.setVisibility(View.GONE);
                                    }
                                } else {
                                    llTip.setVisibility(View.GONE);
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(String error) {

                }
            });
        }

    }

    /**
     * Fetches the guides solely for checkVersion. It neither counts toward c nor touches the tip
     * rotation, but it does replace the cached beanCommonGuides.
     */
    private void checkVersion1() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 2);
        GeneratorHy.creatRequest(mContext, "common/guides", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            // Caches the parsed response so later checkVersion calls can reuse it.
                            beanCommonGuides = JsonUtil.fromJson(response, BeanCommonGuides.class);
                            if (beanCommonGuides.getStatus() == 0) {
                                checkVersion(beanCommonGuides);
                            }
                        }
                    });

                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Runs once user info may already be cached. It installs the conversation list, checks the
     * message icon and starts the profile prompt when the fill flag is not 1. Without cached info
     * it fetches user info instead. Independently, a logged-in user who has not refused may get
     * the location tip.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All user-info work here needs a connection; the location tip below does not.
        if (Network.isNetworkConnected(mContext)) {
            if (PV.beanUserInfo != null && PV.beanUserInfo.getData() != null) {
                // commitAllowingStateLoss lets the replace go through even after the activity has
                // saved its state, where a plain commit would throw.
                mContext.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.chat_container, new TUIConversationFragment())
                        .commitAllowingStateLoss();
                // Only status 1 triggers checkVersion here; userInfo calls checkVersion for every
                // status.
                if (PV.beanUserInfo.getData() != null && PV.beanUserInfo.getData().getStatus() == 1) {
                    if (beanCommonGuides != null) {
                        checkVersion(beanCommonGuides);
                    } else {
                        checkVersion1();
                    }

                }
                // A fill flag other than 1 means the profile still needs completing, so the dialog
                // is shown or its lookups are loaded first.
                if (PV.beanUserInfo.getData().getFillFlag() != 1) {
                    // The chain runs schools, then admission years, then majors, and majors ends
                    // by showing the dialog.
                    if (beanBeanCommonStudyMajors == null || beanBeanCommonStudySchools == null) {
                        getCommonStudySchools();
                    } else {
                        // The dialog is shown only while the activity is alive and its show flag
                        // is true.
                        if (!mContext.isDestroyed() && mContext.show) {
                            showInfoTipDialog(PV.beanUserInfo);
                        }
                    }
                }

            } else {
                // Without cached user info, a logged-in user gets userInfo, which repeats the
                // branches above once the data arrives.
                if (!TextUtils.isEmpty(PV.userId)) {
                    userInfo();
                }
            }
        }
        // The tip needs a logged-in user, no earlier refusal and a true result from the activity's
        // checkPermission.
        if (!TextUtils.isEmpty(PV.userId)) {
            if (!locationRefuse) {
                if (mContext.checkPermission()) {
                    showLocationTipDialog();
                }
            }
        }
    }

    /**
     * Starts a one-shot location fix on each start when coarse location is granted; location
     * returns at once if a province is already saved.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            location();
        }
    }

    /**
     * Refreshes the live tag each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getLiveInfo();
    }

    /**
     * Keeps only the four-digit year of the timestamp, using the default time zone and locale.
     */
    public String timeStamp2Date(long timestamp) {
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        return year.format(new Date(timestamp));
    }

    /**
     * Shows the profile-completion form with name, school, major and admission year, prefilled
     * from beanUserInfo. Picker choices set the ids and year that editPersonInfo sends. It returns
     * silently when there is no user info or no data.
     */
    private void showInfoTipDialog(BeanUserInfo beanUserInfo) {
        //无用户信息
        if (beanUserInfo == null) {
            return;
        } else if (beanUserInfo.getData() == null) {//未登录
            return;
        }
        // The dialog and its bind and click listeners are created once; later calls only show it
        // again.
        if (tDialog == null) {
            tDialog = new TDialog.Builder(mContext.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_info_tip)
                    .setScreenWidthAspect(mContext, 0.7f)
                    .setGravity(Gravity.CENTER)
                    .setCancelableOutside(true)
                    .setDimAmount(0.6f)     //弹窗后其他地方透明度，范围：0-1，0完全透明。
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            //设置控件
                            et_name = viewHolder.itemView.findViewById(R.id.et_name);
                            tv_school = viewHolder.itemView.findViewById(R.id.tv_school);
                            tv_major = viewHolder.itemView.findViewById(R.id.tv_major);
                            tv_enrollment_year = viewHolder.itemView.findViewById(R.id.tv_enrollment_year);
                            // Only non-empty server values are prefilled, so empty fields keep the
                            // layout's own text.
                            if (!TextUtils.isEmpty(beanUserInfo.getData().getRealName())) {
                                et_name.setText(beanUserInfo.getData().getRealName());
                            }
                            if (!TextUtils.isEmpty(beanUserInfo.getData().getStudyMajorName())) {
                                tv_major.setText(beanUserInfo.getData().getStudyMajorName());
                            }
                            if (!TextUtils.isEmpty(beanUserInfo.getData().getStudySchoolName())) {
                                tv_school.setText(beanUserInfo.getData().getStudySchoolName());
                            }

                            // The year is shown with the "年" suffix, which the submit check strips
                            // before testing for emptiness.
                            if (!TextUtils.isEmpty(beanUserInfo.getData().getAdmissionYear())) {
                                tv_enrollment_year.setText(beanUserInfo.getData().getAdmissionYear() + "年");
                            }
                        }
                    })
                    .addOnClickListener(R.id.iv_close, R.id.tv_sure, R.id.tv_school, R.id.tv_major, R.id.tv_enrollment_year)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {

                            switch (view.getId()) {

                                case R.id.iv_close:
                                    tDialog.dismiss();
                                    break;
                                case R.id.tv_sure:

                                    // Fields are checked in a fixed order; the first empty one
                                    // shows a toast and returns, leaving the dialog open.
                                    if (TextUtils.isEmpty(et_name.getText().toString())) {
                                        ToastUtil.toastShortMessage("请输入您的真实姓名");
                                        return;
                                    }

                                    if (TextUtils.isEmpty(tv_school.getText().toString())) {
                                        ToastUtil.toastShortMessage("请选择学校名称");
                                        return;
                                    }

                                    if (TextUtils.isEmpty(tv_major.getText().toString())) {
                                        ToastUtil.toastShortMessage("请选择您的专业");
                                        return;
                                    }
                                    // With the suffix removed, a label holding only "年" counts as
                                    // empty.
                                    if (TextUtils.isEmpty(tv_enrollment_year.getText().toString().replace("年", ""))) {
                                        ToastUtil.toastShortMessage("请选择入学年份");
                                        return;
                                    }

                                    // All four fields are filled here; the request is sent and the
                                    // dialog stays open until the server confirms.
                                    editPersonInfo(tDialog);
                                    break;
                                case R.id.tv_school:
                                    // School names are added in server order, so the picker index
                                    // maps straight to the same index in the school list when the
                                    // id is looked up.
                                    List<String> school = new ArrayList<>();
                                    if (!CollectorUtils.isEmpty(beanBeanCommonStudySchools.getData().getData())) {
                                        for (BeanCommonStudySchools.DataBeanX.DataBean dataBean : beanBeanCommonStudySchools.getData().getData()) {
                                            String studySchoolName = dataBean.getSchoolName();
                                            school.add(studySchoolName);
                                        }
                                    }

                                    showOption(school, tv_school, new CallBack() {
                                        @Override
                                        public void callBack(int index) {
                                            // The picked index is turned into the id that
                                            // editPersonInfo sends.
                                            studySchoolId = beanBeanCommonStudySchools.getData().getData().get(index).getId();
                                        }
                                    });
                                    break;
                                case R.id.tv_major:

                                    List<String> major = new ArrayList<>();
                                    // An empty major list leaves the switch without showing a
                                    // picker.
                                    if (!CollectorUtils.isEmpty(beanBeanCommonStudyMajors.getData().getData())) {
                                        for (BeanCommonStudyMajors.DataBeanX.DataBean dataBean : beanBeanCommonStudyMajors.getData().getData()) {
                                            String studyMajorName = dataBean.getName();
                                            major.add(studyMajorName);
                                        }
                                    } else {
                                        // Breaks out of the switch, so tapping the major field
                                        // does nothing.
                                        break;
                                    }
                                    showOption(major, tv_major, new CallBack() {
                                        @Override
                                        public void callBack(int index) {
                                            studyMajorId = beanBeanCommonStudyMajors.getData().getData().get(index).getId();
                                        }
                                    });
                                    break;
                                case R.id.tv_enrollment_year:
                                    // years holds raw values; the picker adds "年" to the label,
                                    // while enrollmentYear keeps the value without it.
                                    showYearOption(years, tv_enrollment_year, new CallBack() {
                                        @Override
                                        public void callBack(int index) {
                                            enrollmentYear = years.get(index);
                                        }
                                    });
                                    break;
                            }
                        }
                    })
                    .create();      //创建TDialog
        }
        // show runs on every call, so a dismissed form can be shown again with the same views.
        tDialog.show();


    }

    @SuppressLint("ResourceAsColor")
    private void showApplyInfoTipDialog(BeanUserInfo beanUserInfo) {
        //无用户信息
        if (beanUserInfo == null) {
            return;
        } else if (beanUserInfo.getData() == null) {//未登录
            return;
        }


        if (tDialog4 == null) {
            tDialog4 = new TDialog.Builder(mContext.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_apply_info_tip)
                    .setScreenWidthAspect(mContext, 0.7f)
                    .setGravity(Gravity.CENTER)
                    .setCancelableOutside(true)
                    .setDimAmount(0.6f)     //弹窗后其他地方透明度，范围：0-1，0完全透明。
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            tv_apply_cate = viewHolder.itemView.findViewById(R.id.tv_apply_cate);
                            tv_apply_school = viewHolder.itemView.findViewById(R.id.tv_apply_school);
                            tv_apply_major = viewHolder.itemView.findViewById(R.id.tv_apply_major);
                            if (!TextUtils.isEmpty(PV.beanUserInfo.getData().getCataName())) {
                                tv_apply_cate.setText(PV.beanUserInfo.getData().getCataName());
                            }
                            if (!TextUtils.isEmpty(PV.beanUserInfo.getData().getApplySchoolName())) {
                                tv_apply_school.setText(PV.beanUserInfo.getData().getApplySchoolName());
                            }

                            if (!TextUtils.isEmpty(PV.beanUserInfo.getData().getApplySchoolId() + "")) {
                                tv_apply_school_id = PV.beanUserInfo.getData().getApplySchoolId() + "";
                            }
                            if (!TextUtils.isEmpty(PV.beanUserInfo.getData().getApplyMajorName())) {
                                tv_apply_major.setText(PV.beanUserInfo.getData().getApplyMajorName());
                            }
                            if (!TextUtils.isEmpty(PV.beanUserInfo.getData().getApplyMajorId() + "")) {

                                tv_apply_major_id = PV.beanUserInfo.getData().getApplyMajorId() + "";
                            }
                        }
                    })
                    .addOnClickListener(R.id.iv_close, R.id.tv_sure, R.id.tv_apply_cate, R.id.tv_apply_school, R.id.tv_apply_major)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {

                            switch (view.getId()) {
                                case R.id.iv_close:
                                    tDialog.dismiss();
                                    break;
                                case R.id.tv_apply_school:
                                case R.id.tv_apply_major:
                                case R.id.tv_apply_cate:
                                    getCommonApplyTress();
                                    break;
                                case R.id.tv_sure:

                                    if (TextUtils.isEmpty(tv_apply_school.getText().toString())) {
                                        ToastUtil.toastShortMessage("请选择报考学校");
                                        return;
                                    }

                                    if (TextUtils.isEmpty(tv_apply_major.getText().toString())) {
                                        ToastUtil.toastShortMessage("请选择报考专业");
                                        return;
                                    }
                                    saveApplySchoolInfo(tDialog);
                                    break;

                            }
                        }
                    })
                    .create();      //创建TDialog
        }
        tDialog4.show();
    }

    private void getCommonApplyTress() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "common/apply/tress", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler8.post(new Runnable() {
                        @Override
                        public void run() {
                            beanBeanCommonApplyTress = JsonUtil.fromJson(response, BeanCommonApplyTress.class);
                            showApplySchoolPickerView();
                        }
                    });
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void showApplySchoolPickerView() {
        // 选择器视图
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<List<String>> options2Items = new ArrayList<>();
        ArrayList<List<List<String>>> options3Items = new ArrayList<>();

        List<BeanCommonApplyTress.DataBeanX.DataBean> datas = beanBeanCommonApplyTress.getData().getData();
        for (int i = 0; i < datas.size(); i++) {//遍历报考类别
            BeanCommonApplyTress.DataBeanX.DataBean data = datas.get(i);
            options1Items.add(data.getCataName());
            List<BeanCommonApplyTress.DataBeanX.DataBean.ApplySchoolDtoListBean> applySchoolDtoList = data.getApplySchoolDtoList();
            List<String> schoolList = new ArrayList<>();
            List<List<String>> majorLists = new ArrayList<>();
            for (int j = 0; j < applySchoolDtoList.size(); j++) {//遍历该类别的所有学校
                BeanCommonApplyTress.DataBeanX.DataBean.ApplySchoolDtoListBean applySchoolDtoListBean = applySchoolDtoList.get(j);
                schoolList.add(applySchoolDtoListBean.getSchoolName());

                List<BeanCommonApplyTress.DataBeanX.DataBean.ApplySchoolDtoListBean.ApplyMajorDtoListBean> applyMajorDtoList = applySchoolDtoListBean.getApplyMajorDtoList();
                List<String> majorList = new ArrayList<>();
                for (int k = 0; k < applyMajorDtoList.size(); k++) {//遍历该学校的所有专业
                    BeanCommonApplyTress.DataBeanX.DataBean.ApplySchoolDtoListBean.ApplyMajorDtoListBean applyMajorDtoListBean = applyMajorDtoList.get(k);
                    String majorName = applyMajorDtoListBean.getMajorName();
                    majorList.add(majorName);

                }
                majorLists.add(majorList);

            }
            options2Items.add(schoolList);
            options3Items.add(majorLists);

        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_apply_cate.setText(options1Items.get(options1));
                tv_apply_school.setText(options2Items.get(options1).get(options2));
                tv_apply_major.setText(options3Items.get(options1).get(options2).get(options3));
            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .isDialog(true)
                .setOutSideColor(R.color.common_gray_color)
                .build();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        pvOptions.getDialogContainerLayout().setLayoutParams(params);
        Window dialogWindow = pvOptions.getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * Shows a single-column picker over list. On a pick it writes the item into tvText, keeps the
     * selection on the picker and reports the index to callBack, which maps it to an id.
     */
    private void showOption(List<String> list, TextView tvText, CallBack callBack) {
        OptionPicker picker = new OptionPicker(mContext, list);
        picker.setDividerRatio(0);
        picker.setSubmitText("确定");
        picker.setSubmitTextColor(0xff00A9A9);
        picker.setSubmitTextSize(16);
        picker.setCancelText("取消");
        picker.setCancelTextColor(0xff666666);
        picker.setCancelTextSize(16);
        picker.setTextColor(0xff00A9A9);
        picker.setDividerColor(0xffE6EAF0);
        picker.setTopLineColor(0xffE6EAF0);
        // Cycling is off, so the wheel stops at the first and last items instead of wrapping.
        picker.setCycleDisable(true);
        picker.setAnimationStyle(R.style.main_menu_anim_style);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvText.setText(item);
                // Remembers the picked position on this picker instance.
                picker.setSelectedIndex(index);
                callBack.callBack(index);
            }
        });
        picker.show();
    }

    /**
     * Receives the picked position in the list given to the picker; callers turn it into an id or
     * a stored value.
     */
    private interface CallBack {
        void callBack(int index);
    }

    /**
     * Same as showOption but with a "年份" label, and the picked text gets a "年" suffix.
     */
    private void showYearOption(List<String> list, TextView tvText, CallBack callBack) {
        OptionPicker picker = new OptionPicker(mContext, list);
        picker.setDividerRatio(0);
        picker.setSubmitText("确定");
        picker.setSubmitTextColor(0xff00A9A9);
        picker.setSubmitTextSize(16);
        picker.setCancelText("取消");
        picker.setCancelTextColor(0xff666666);
        picker.setCancelTextSize(16);
        picker.setTextColor(0xff00A9A9);
        picker.setDividerColor(0xffE6EAF0);
        picker.setTopLineColor(0xffE6EAF0);
        picker.setLabel("年份");
        picker.setCycleDisable(true);
        picker.setAnimationStyle(R.style.main_menu_anim_style);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The suffix is why the profile form's check strips "年" before testing for
                // emptiness.
                tvText.setText(item + "年");
                picker.setSelectedIndex(index);
                callBack.callBack(index);
            }
        });
        picker.show();
    }

    private void saveApplySchoolInfo(TDialog tDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("applySchoolName", tv_apply_school.getText().toString());
        map.put("applyMajorName", tv_apply_major.getText().toString());

        if (beanBeanCommonApplyTress != null && beanBeanCommonApplyTress.getData().getData() != null) {
            for (int i = 0; i < beanBeanCommonApplyTress.getData().getData().size(); i++) {
                if (beanBeanCommonApplyTress.getData().getData().get(i).getCataName().equals(tv_apply_cate.getText().toString())) {
                    map.put("cataId", beanBeanCommonApplyTress.getData().getData().get(i).getCataId());
                    for (int j = 0; j < beanBeanCommonApplyTress.getData().getData().get(i).getApplySchoolDtoList().size(); j++) {
                        if (beanBeanCommonApplyTress.getData().getData().get(i).getApplySchoolDtoList().get(j).getSchoolName().equals(tv_apply_school.getText().toString())) {

                            tv_apply_school_id = beanBeanCommonApplyTress.getData().getData().get(i).getApplySchoolDtoList().get(j).getSchoolId() + "";
                            for (int k = 0; k < beanBeanCommonApplyTress.getData().getData().get(i).getApplySchoolDtoList().get(j).getApplyMajorDtoList().size(); k++) {
                                if (beanBeanCommonApplyTress.getData().getData().get(i).getApplySchoolDtoList().get(j).getApplyMajorDtoList().get(k).getMajorName().equals(tv_apply_major.getText().toString())) {

                                    tv_apply_major_id = beanBeanCommonApplyTress.getData().getData().get(i).getApplySchoolDtoList().get(j).getApplyMajorDtoList().get(k).getMajorId() + "";
                                }
                            }
                        }
                    }

                }
            }
        }
        map.put("applySchoolId", tv_apply_school_id);
        map.put("applyMajorId", tv_apply_major_id);

        mContext.showProgressDialog();

        GeneratorHy.creatRequest(mContext, "user/applying/save", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            BeanUserEdit beanUserEdit = JsonUtil.fromJson(response, BeanUserEdit.class);
                            if (beanUserEdit.getStatus() == 0) {
                                if (tDialog != null) {
                                    tDialog.dismiss();
                                }

                                yearReportEncry();
                                mContext.getUserInfo();
                            }
                        }
                    });

                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mContext.closeProgressDialog();
                        }
                    });
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mContext.closeProgressDialog();
                    }
                });
            }
        });

    }


    /**
     * Sends the profile form to "user/edit". Names always go in; ids are left out when they are 0,
     * which happens when the user keeps the prefilled names without picking, and the admission
     * year is left out unless one was picked. On status 0 it closes the form and has the activity
     * reload user info.
     */
    private void editPersonInfo(TDialog tDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("realName", et_name.getText().toString());
        map.put("studyMajorName", tv_major.getText().toString());
        // studyMajorId is only non-zero after a pick in this session, so a prefilled major name is
        // sent without an id.
        if (studyMajorId != 0) {
            map.put("studyMajorId", studyMajorId);
        }
        map.put("studySchoolName", tv_school.getText().toString());
        if (studySchoolId != 0) {
            map.put("studySchoolId", studySchoolId);
        }
        // enrollmentYear stays null until the year picker is used.
        if (!TextUtils.isEmpty(enrollmentYear)) {
            map.put("admissionYear", enrollmentYear);
        }

        // Every exit path closes this progress dialog, whether success, exception or transport
        // error.
        mContext.showProgressDialog();

        GeneratorHy.creatRequest(mContext, "user/edit", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            BeanUserEdit beanUserEdit = JsonUtil.fromJson(response, BeanUserEdit.class);
                            if (beanUserEdit.getStatus() == 0) {
                                ToastUtil.toastShortMessage("信息完善成功");
                                if (tDialog != null) {
                                    tDialog.dismiss();
                                }
                                // Reloading through the activity lets the fill flag reflect the
                                // saved profile.
                                mContext.getUserInfo();
                            }
                        }
                    });

                    // Runs on the callback thread right after the post, so the spinner may close
                    // before the posted runnable handles the result.
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    // Failures close the spinner on the main thread and leave the form open for
                    // another try.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mContext.closeProgressDialog();
                        }
                    });
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mContext.closeProgressDialog();
                    }
                });
            }
        });

    }

    /**
     * Fetches user info and, on status 0, stores it in PV.beanUserInfo before applying it. It then
     * runs the message-icon check, installs the conversation list, saves auth to preferences and
     * starts the profile prompt when the fill flag is not 1.
     */
    public void userInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);

        GeneratorHy.creatRequest(mContext, "user/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserInfo beanUserInfo = JsonUtil.fromJson(response, BeanUserInfo.class);
                            // Null data skips everything, and so does a non-zero status, so
                            // PV.beanUserInfo is left unchanged.
                            if (beanUserInfo.getData() != null) {
                                if (beanUserInfo.getStatus() == 0) {
                                    // Stored before the mContext check, so the global user info is
                                    // updated even if the remaining steps stop.
                                    PV.beanUserInfo = beanUserInfo;
                                    int auth = beanUserInfo.getData().getAuth();
                                    // If the activity reference is gone, the remaining UI steps
                                    // are skipped.
                                    if (mContext == null) {
                                        return;
                                    }
                                    // Reuses cached guides when present; otherwise checkVersion1
                                    // fetches them first.
                                    if (beanCommonGuides != null) {
                                        checkVersion(beanCommonGuides);
                                    } else {
                                        checkVersion1();
                                    }

                                    // Replaces the conversation container, as onActivityCreated
                                    // does when the info was already cached.
                                    mContext.getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.chat_container, new TUIConversationFragment())
                                            .commitAllowingStateLoss();
                                    // The saved auth value is what checkLocationInfo reads when
                                    // user info is not in memory.
                                    mContext.getSharedPreferences("first_data", Context.MODE_PRIVATE).edit().putInt("auth", auth).apply();
                                    // Same branching as onActivityCreated: the lookup chain, or a
                                    // direct show when the lookups are loaded and the activity is
                                    // alive and showing.
                                    if (beanUserInfo.getData().getFillFlag() != 1) {

                                        if (beanBeanCommonStudyMajors == null || beanBeanCommonStudySchools == null) {
                                            getCommonStudySchools();
                                        } else {
                                            if (!mContext.isDestroyed() && mContext.show) {
                                                showInfoTipDialog(beanUserInfo);
                                            }
                                        }
                                    }
                                }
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
            public void onError(String error) {

            }
        });
    }

    /**
     * Final link of the lookup chain. It stores the majors and shows the profile form with
     * PV.beanUserInfo. Failures are swallowed, so the chain stops and no dialog appears.
     */
    private void getCommonStudyMajors() {
        HashMap<String, Object> map = new HashMap<>();
        GeneratorHy.creatRequest(mContext, "common/study/majors", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            beanBeanCommonStudyMajors = JsonUtil.fromJson(response, BeanCommonStudyMajors.class);
                            // This show does not check mContext.show or isDestroyed, unlike the
                            // direct paths in onActivityCreated and userInfo.
                            showInfoTipDialog(PV.beanUserInfo);
                        }
                    });

                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * First link of the lookup chain: it stores the schools and continues with the admission-year
     * dictionary. Any failure ends the chain silently.
     */
    private void getCommonStudySchools() {
        HashMap<String, Object> map = new HashMap<>();
        GeneratorHy.creatRequest(mContext, "common/study/schools", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            beanBeanCommonStudySchools = JsonUtil.fromJson(response, BeanCommonStudySchools.class);
                            // The year list must be filled before the majors load opens the form,
                            // because the form's year picker reads years.
                            getCommonDicts();
                        }
                    });

                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Loads the admission-year dictionary (type ADMISSIONYEAR) into years, then continues with the
     * majors load. A non-zero status stops the chain.
     */
    private void getCommonDicts() {

        Map<String, Object> map = new HashMap<>();
        // ADMISSIONYEAR selects which dictionary the server returns.
        map.put("type", "ADMISSIONYEAR");
        GeneratorHy.creatRequest(mContext, "common/dicts", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {


                            BeanUpGrad beanUpGrad = new Gson().fromJson(response, BeanUpGrad.class);
                            if (beanUpGrad.getStatus() == 0) {
                                List<BeanUpGrad.DataBeanX.DataBean> data = beanUpGrad.getData().getData();
                                // Values are appended to years, so their order follows the server
                                // list.
                                for (int i = 0; i < data.size(); i++) {
                                    years.add(data.get(i).getValue());
                                }
                                // Only a status 0 response moves on to the majors request.
                                getCommonStudyMajors();
                            }
                        }
                    });

                } catch (ReqException kre) {
                    kre.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }


    /**
     * Loads the carousel (loopType 1) and opens the progress dialog shared with the course-list
     * and guide loads; the dialog closes when c passes max.
     */
    private void getBannerList() {
        // Only this load shows the spinner, yet all three loads count toward closing it.
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("loopType", 1);

        GeneratorHy.creatRequest(mContext, "common/loops", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Counted before the error check, so a response that fails the check has
                    // already added one here.
                    c.getAndAdd(1);
                    if (c.get() > max) {
                        mContext.closeProgressDialog();
                    }
                    ReqException.check(response, mContext);
                    // This parses on the callback thread; the banner is set on the main thread.
                    BannerBean bannerBean = JsonUtil.fromJson(response, BannerBean.class);
                    if (bannerBean.getStatus() == 0) {
                        // Keeps the whole response in PV.bannerBean for use elsewhere.
                        PV.bannerBean = bannerBean;
                        bannerList = bannerBean.getData().getData();
                        // The view update must run on the main looper, so only setDatas is posted.
                        handler.post(() -> banner.setDatas(bannerList));
                    } else {
                        ToastUtils.showToast(mContext, bannerBean.getMessage());
                    }

                } catch (ReqException kre) {
                    kre.printStackTrace();
                    c.getAndAdd(1);
                    if (c.get() > max) {
                        mContext.closeProgressDialog();
                    }
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                c.getAndAdd(1);
                if (c.get() > max) {
                    mContext.closeProgressDialog();
                }
            }
        });
    }


    /**
     * Loads the course list sorted with sortType 1, adding userId when a user is logged in. Every
     * outcome adds one to c, so the shared spinner can close.
     */
    private void getCourseGetCourseList() {
        Map<String, Object> map = new HashMap<>();
        // Logged-out users still get the list; only the userId parameter is left out.
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }


        map.put("sortType", 1);

        GeneratorHy.creatRequest(mContext, "course/getCourseList", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Counted on the main thread before parsing, like the guides load.
                            c.getAndAdd(1);
                            if (c.get() > max) {
                                mContext.closeProgressDialog();
                            }
                            BeanCcourseGetCourseList beanCcourseGetCourseList = JsonUtil.fromJson(response, BeanCcourseGetCourseList.class);
                            if (beanCcourseGetCourseList.getStatus() == 0) {
                                // Replaces the whole adapter data set, then notifies a full
                                // change.
                                mAdapter.setDatas(beanCcourseGetCourseList.getData().getData());
                                mAdapter.notifyDataSetChanged();
                                scrollView.invalidate();
                            }
                        }
                    });

                } catch (ReqException kre) {
                    // A failed check is both counted and shown as an error toast on the main
                    // thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            c.getAndAdd(1);
                            if (c.get() > max) {
                                mContext.closeProgressDialog();
                            }
                            ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                        }
                    });
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            c.getAndAdd(1);
                            if (c.get() > max) {
                                mContext.closeProgressDialog();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                // A transport error counts too, or the spinner could stay open.
                c.getAndAdd(1);
                if (c.get() > max) {
                    mContext.closeProgressDialog();
                }
            }
        });
    }


    private void showLotteryDialog() {
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.lottery_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setDimAmount(0.6f)     //弹窗后其他地方透明度，范围：0-1，0完全透明。
                .addOnClickListener(R.id.iv_close, R.id.iv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.iv_close) {
                            tDialog.dismiss();
                        } else if (view.getId() == R.id.iv_sure) {
                            startActivity(new Intent(mContext, LotteryActivity.class));
                            tDialog.dismiss();
                        }
                    }
                })
                .create()      //创建TDialog
                .show();
    }

    /**
     * Dispatches every tap in the fragment. Most targets check for a login and a connection, and
     * the order of those checks decides the outcome when both fail: ll_hotlive, checking the
     * network first, shows the network toast, while ll_consult, checking the login first, opens
     * the login screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home_message2:
            case R.id.ll_home_message2:
            case R.id.tv_home_message2:
                // Personal info opens for a result, so onActivityResult can reload the course list
                // when it returns with data.
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        Intent intent1 = new Intent(mContext, PersonalInfoActivity.class);
                        intent1.putExtra("type", 1);
                        startActivityForResult(intent1, REQUEST_USER_CODE);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    Intent intent1 = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent1);
                }
                break;
            // Hides the continue bar for now; the next lastPlay call from refresh or the swipe
            // handler can show it again.
            case R.id.iv_close:
                if (llTip.getVisibility() == View.VISIBLE) {
                    llTip.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_message:
                if (!TextUtils.isEmpty(PV.userId)) {
                    // With PV.iM false, the tap asks the activity for the IM signature, passing
                    // true, instead of opening the conversation screen.
                    if (PV.iM) {
                        if (Network.isNetworkConnected(mContext)) {
                            Intent intent1 = new Intent(mContext, ConversationActivity.class);
                            startActivityForResult(intent1, REQUEST_MSG_CODE);
                        } else {
                            ToastUtils.showToast(mContext, "请开启网络");
                        }
                    } else {
                        // The true argument marks this path as tap-driven; the automatic path in
                        // checkVersion passes false.
                        mContext.getImImGetUserSig(true);
                    }
                } else {
                    Intent intent1 = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.iv_search:
            case R.id.iv_more:
            case R.id.tv_more:
                // Search and the two "more" targets open the same lesson list.
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent1 = new Intent(mContext, MoreLessonsActivity.class);
                    startActivity(intent1);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.tv_home_message1:
            case R.id.tv_home_message3:
            case R.id.ll_upgrade:
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent1 = new Intent(mContext, UpGradingActivity.class);
                    startActivity(intent1);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_online_qbank:
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent1 = new Intent(mContext, OnlineActivity.class);
                    startActivity(intent1);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_free_lessons:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        Intent intent1 = new Intent(mContext, GoodLessonActivity.class);
                        intent1.putExtra("type", 1);
                        startActivity(intent1);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    Intent intent1 = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_online_shop:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        Intent intent1 = new Intent(mContext, CourseAlreadyActivity.class);
                        startActivity(intent1);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    Intent intent1 = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent1);
                }
                break;
            // The continue bar checks the network first; a null lastPlayBean makes the tap do
            // nothing.
            case R.id.ll_tip:
                if (Network.isNetworkConnected(mContext)) {
                    if (!TextUtils.isEmpty(PV.userId)) {
                        PV.PlayAuth = "";

                        // courseId and lessonName come from the last-play data.
                        if (lastPlayBean != null) {
                            Intent intent = new Intent(mContext, AliyunPlayerActivity.class);
                            intent.putExtra("courseId", lastPlayBean.getData().getCourseId());
                            intent.putExtra("courseName", lastPlayBean.getData().getLessonName());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent1 = new Intent(mContext, UserLoginActivity.class);
                        startActivity(intent1);
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_braviro:
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent1 = new Intent(mContext, GoodLessonActivity.class);
                    intent1.putExtra("type", 2);
                    startActivity(intent1);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;

            // Live sessions check the network before the login.
            case R.id.ll_hotlive:
                if (Network.isNetworkConnected(mContext)) {
                    if (!TextUtils.isEmpty(PV.userId)) {
                        Intent intent3 = new Intent(mContext, LiveListActivity.class);
                        startActivity(intent3);
                    } else {
                        Intent intent3 = new Intent(mContext, UserLoginActivity.class);
                        startActivity(intent3);
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            // The year-end report has no network check here; yearReportEncry makes its own
            // request.
            case R.id.rl_year_end_report:
                if (!TextUtils.isEmpty(PV.userId)) {
                    yearReportEncry();

                } else {
                    Intent intent3 = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.ll_word_clock:
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent;
                    // Word clock checks the network first, then picks the target screen by login
                    // state.
                    if (!TextUtils.isEmpty(PV.userId)) {
                        intent = new Intent(mContext, WordClockActivity.class);
                    } else {
                        intent = new Intent(mContext, UserLoginActivity.class);
                    }
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_consult:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        Intent intent3 = new Intent(mContext, CourseConsultantActivity.class);
                        startActivity(intent3);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");

                    }

                } else {
                    Intent intent3 = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.ll_limittime:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        Intent intent = new Intent(mContext, PointShopActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    Intent intent3 = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent3);
                }
                break;
            // Tapping the province label toggles the popup. Opening builds a new popup whose rows
            // send their taps back to this onClick.
            case R.id.ll_location:

                if (!isDown) {
                    // A new popup is made on every open, so the old one is only reachable through
                    // popWin until it is replaced.
                    popWin = new PopupWindow(mContext);
                    View mPopView1 = LayoutInflater.from(mContext).inflate(R.layout.pop_layout, null);
                    TextView tv1 = mPopView1.findViewById(R.id.tv_1);
                    TextView tv2 = mPopView1.findViewById(R.id.tv_2);
                    TextView tv3 = mPopView1.findViewById(R.id.tv_3);
                    // The rows use this fragment as listener, so their taps reach the tv_1 to tv_3
                    // cases below.
                    tv1.setOnClickListener(this);
                    tv2.setOnClickListener(this);
                    tv3.setOnClickListener(this);

                    popWin.setContentView(mPopView1);
                    ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);// 是透明色
                    popWin.setBackgroundDrawable(color);
                    /*允许外部点击事件*/
                    popWin.setOutsideTouchable(true);
                    // The popup is anchored under llLocation, moved 60 px left and 20 px up.
                    popWin.showAsDropDown(llLocation, -60, -20);
                    isDown = true;
                } else {
                    // The second tap dismisses the popup recorded in popWin.
                    popWin.dismiss();
                    isDown = false;
                }
                break;

            // Each row sets the label, the global provCode and the saved preference to the same
            // code before refresh, so the reloads see the new province. These three codes are the
            // same ones initLocation and the location dialogs use.
            case R.id.tv_1:
                tvLocation.setText("安徽");
                DemoApplication.provCode = "340000";
                saveLocation("340000");
                refresh();
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                    isDown = false;
                }
                break;
            case R.id.tv_2:
                tvLocation.setText("湖南");
                DemoApplication.provCode = "430000";
                saveLocation("430000");
                refresh();
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                    isDown = false;
                }
                break;
            case R.id.tv_3:
                tvLocation.setText("河南");
                DemoApplication.provCode = "410000";
                saveLocation("410000");
                refresh();
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                    isDown = false;
                }
                break;
        }
    }


    /**
     * Opens the tutorial screen for a result under REQUEST_TUTORIA_CODE; onActivityResult does not
     * react to that code.
     */
    private void setGoTutorialDialog() {
        Intent intent = new Intent(mContext, TutorialDialog.class);
        startActivityForResult(intent, REQUEST_TUTORIA_CODE);
    }


    /**
     * Only the personal-info screen's return is handled: with non-null data the course list
     * reloads when online. The result code is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case REQUEST_USER_CODE:
                    if (Network.isNetworkConnected(mContext)) {
                        getCourseGetCourseList();
                    }
                    break;
            }
        }
    }


    private void checkNotifySetting() {
        if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            Snackbar snackbar = Snackbar.make(myCoordinatorLayout, "还没有开启通知权限，点击去开启", Snackbar.LENGTH_INDEFINITE)
                    .setAction("前往设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
                                intent.putExtra("android.intent.extra.CHANNEL_ID", mContext.getApplicationInfo().uid);
                                intent.putExtra("app_package", mContext.getPackageName());
                                intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
                                startActivity(intent);

                            } catch (Exception e) {
                                e.printStackTrace();
                                //如果出现异常，跳到系统设置的详情界面
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                                startActivity(intent);
                            }
                        }
                    });
            //修改默认背景颜色
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(Color.parseColor("#464646"));
            snackbar.setActionTextColor(Color.parseColor("#068FF3"));
            snackbar.show();
        }
    }

    /**
     * Unregisters before the view goes away, matching the registration in onCreate.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Opens the tapped course in the player with the same extras as a loopDir 3 banner page. It
     * proceeds only when FastClickUtil.isFastClick returns true, and checks the login before the
     * network.
     */
    @Override
    public void onItemClick(BeanCcourseGetCourseList.DataBeanX.DataBean bean) {
        // When isFastClick returns false, the tap is dropped.
        if (FastClickUtil.isFastClick()) {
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
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }
        }
    }


    /**
     * Asks for the latest Android version info and stores it in PV.mBeanCommonVersion. A stop flag
     * of "1" shows the maintenance dialog, and a positive version comparison opens the update
     * screen; both are checked on their own, so both can appear.
     */
    private void getCommonVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "android");

        GeneratorHy.creatRequest(mContext, "common/version", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommonVersion beanCommonVersion = JsonUtil.fromJson(response, BeanCommonVersion.class);
                            if (beanCommonVersion.getStatus() == 0) {
                                PV.mBeanCommonVersion=beanCommonVersion;
                                // The stop flag is compared as the string "1", so a null flag does
                                // not match.
                                if("1".equals(beanCommonVersion.getStopFlag())){
                                    showMaintainDialog();
                                }
                                // Opens the update screen when VersionUtil.getCompare returns true
                                // for the server version against the installed one.
                                if (VersionUtil.getCompare(beanCommonVersion.getData().getVersion(), VersionUtil.getVersion(mContext))) {
                                    Intent intent = new Intent();
                                    // NEW_TASK is set because the intent targets the application
                                    // context.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(mContext.getApplicationContext(), UpdateVersionDialog.class);
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtils.showToast(mContext, beanCommonVersion.getMessage());
                            }

                        }
                    });

                    // Closed on the callback thread right after the post; the version check does
                    // not count toward c.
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
            public void onError(String error) {
                mContext.closeProgressDialog();
            }
        });
    }


    /**
     * Shows a blocking maintenance notice: outside taps do not close it, and a first back press is
     * consumed. Its close button finishes the host activity.
     */
    private void showMaintainDialog() {
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.maintain_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setDimAmount(0.6f)     //弹窗后其他地方透明度，范围：0-1，0完全透明。
                .addOnClickListener(R.id.iv_close)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.iv_close) {
                            // Finishing the activity is the only way out that this dialog offers.
                            mContext.finish();
                            tDialog.dismiss();

                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only the first back event (repeat count 0) is consumed; held-key repeats
                        // return false and pass on.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { //点击了返回键
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .create()      //创建TDialog
                .show();
    }

    /**
     * Maps a region code to 1, 2 or 3 by its first two digits, and to 0 otherwise: "340104" gives
     * 1, "430102" gives 2 and "520000" gives 0. The argument must not be null.
     */
    private int checkLocation(String s) {
        if (s.startsWith("34")) {
            return 1;
        } else if (s.startsWith("43")) {
            return 2;
        } else if (s.startsWith("41")) {
            return 3;
        } else {
            return 0;
        }

    }

    /**
     * Restores the saved province into DemoApplication.provCode and the label. Nothing saved
     * leaves both as they were, and an unknown saved code sets provCode but keeps the current
     * label.
     */
    private void initLocation() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("first_data", Context.MODE_PRIVATE);
        String location = sharedPreferences.getString("location", "");
        // An empty saved value counts as no province chosen yet.
        if (!TextUtils.isEmpty(location)) {
            DemoApplication.provCode = location;
            if (location.equals("340000")) {
                tvLocation.setText("安徽");
            } else if (location.equals("430000")) {
                tvLocation.setText("湖南");
            } else if (location.equals("410000")) {
                // Only the three known codes have labels.
                tvLocation.setText("河南");
            }
        }

    }

    /**
     * apply writes asynchronously; the in-memory preferences already hold the value for the reads
     * in location and checkLocationInfo.
     */
    private void saveLocation(String province) {
        mContext.getSharedPreferences("first_data", Context.MODE_PRIVATE).edit().putString("location", province).apply();
    }

    /**
     * Called with the located region code and may offer a province switch. A saved province that
     * matches returns quietly: saved "430000" with code "430102" gives checkLocation 2, so nothing
     * is shown.
     */
    private void checkLocationInfo(String code) {
        //已保存的省份与定位一致时不提示
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("first_data", Context.MODE_PRIVATE);
        // Read again from preferences, so a province saved earlier in this session counts.
        String location1 = sharedPreferences.getString("location", "");
        if (!TextUtils.isEmpty(location1)) {
            // Any mismatch, including a saved code outside the three, falls through to the prompt
            // checks below.
            if (location1.equals("340000") && checkLocation(code) == 1) {
                return;
            } else if (location1.equals("430000") && checkLocation(code) == 2) {
                return;
            } else if (location1.equals("410000") && checkLocation(code) == 3) {
                return;
            }
        }

        //未认证或尚未保存省份时提示切换
        SharedPreferences sharedPreferences1 = mContext.getSharedPreferences("first_data", Context.MODE_PRIVATE);
        // && binds tighter than ||: the prompt shows when the user is unauthenticated in both
        // memory and the cache, or when no province is saved. User info not loaded counts as
        // unauthenticated.
        if ((PV.beanUserInfo == null || PV.beanUserInfo.getData() == null || PV.beanUserInfo.getData().getAuth() <= 1)
                && sharedPreferences1.getInt("auth", 0) <= 1 || TextUtils.isEmpty(location1)) {
            // The dialog follows the located region: 0 offers the single default choice, and 1 to
            // 3 offer a switch to that province. For example, "410105" maps to 3.
            if (checkLocation(code) == 0) {
                showLocation1Dialog();
            } else if (checkLocation(code) == 1) {
                showLocation2Dialog(1, "安徽");
            } else if (checkLocation(code) == 2) {
                showLocation2Dialog(2, "湖南");
            } else if (checkLocation(code) == 3) {
                showLocation2Dialog(3, "河南");
            }
        }
    }


    /**
     * Asks for coarse location with a rationale. When granted it starts a fix at once; when
     * refused it sets locationRefuse in memory only.
     */
    private void requestLocationPermission() {
        PermissionUtils.getInstance().permission(
                "知行课堂需要申请位置权限",
                "建议您开启定位权限，获取更多升本服务信息",
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtils.CallBack() {
                    @Override
                    public void onSuccess() {
                        location();
                    }

                    @Override
                    public void onFail() {
                        // This does not touch the preference; the tip dialog has already saved the
                        // refusal before requesting.
                        locationRefuse = true;
                    }
                });
    }


    /**
     * Starts a single battery-saving location fix, then hands the result to mLocationListener. It
     * does nothing when a province is already saved or when coarse location is not granted.
     */
    private void location() {
        String location = mContext.getSharedPreferences("first_data", Context.MODE_PRIVATE).getString("location", "");
        // A saved province, whether picked by hand or from an earlier fix, stops any further
        // automatic location.
        if (!TextUtils.isEmpty(location)) return;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                // The privacy flags are set before the client is built. The whole setup sits in a
                // try, so a failure while creating or starting the client is only logged. With
                // setOnceLocation(true) the listener gets a single fix.
                AMapLocationClient.updatePrivacyShow(DemoApplication.instance(), true, true);
                AMapLocationClient.updatePrivacyAgree(DemoApplication.instance(), true);


                //初始化定位
                mLocationClient = new AMapLocationClient(DemoApplication.instance());

                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                //设置是否只定位一次,默认为false
                mLocationOption.setOnceLocation(true);


                //设置定位回调监听
                mLocationClient.setLocationListener(mLocationListener);
                //给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
            } catch (Exception e) {
                // A setup failure leaves no fix, so no province dialog appears.
                e.printStackTrace();
                Log.e("TAG", "location: " + e.getMessage());

            }

        }
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Handles the single fix. An error code of 0 means success: the coordinates are sent to
        // the server, the region code goes to checkLocationInfo and the client is stopped. Other
        // codes are only logged.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                //解析定位结果
                if (location.getErrorCode() == 0) {
                    // Coordinates are passed as decimal strings, longitude first, to match
                    // user_location_save.
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    user_location_save(longitude + "", latitude + "");
                    Log.d("longitude", "onLocationChanged: " + location.getLongitude());
                    Log.d("latitude", "onLocationChanged: " + location.getLatitude());
                    // getAdCode supplies the region code whose first two digits checkLocation
                    // reads.
                    checkLocationInfo(location.getAdCode());
                    // Stopped after a successful fix; a failed fix leaves the client as it is.
                    mLocationClient.stopLocation();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());

                }
            }
        }
    };


    /**
     * Shown when the fix lies outside the three provinces. Its one button selects "340000" with
     * its label, saves it and refreshes.
     */
    private void showLocation1Dialog() {
        if (tDialog1 == null) {
            tDialog1 = new TDialog.Builder(mContext.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_location)
                    .setScreenWidthAspect(mContext, 0.7f)
                    .setGravity(Gravity.CENTER)
                    .setCancelableOutside(true)
                    .setDimAmount(0.6f)     //弹窗后其他地方透明度，范围：0-1，0完全透明。
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                        }
                    })
                    .addOnClickListener(R.id.tv_sure)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {

                            // The same four steps as a popup row: provCode, preference, label and
                            // refresh.
                            if (view.getId() == R.id.tv_sure) {
                                DemoApplication.provCode = "340000";
                                saveLocation("340000");
                                tvLocation.setText("安徽");
                                refresh();
                                tDialog.dismiss();
                            }

                        }
                    })
                    .create();      //创建TDialog
        }
        tDialog1.show();
    }

    /**
     * Offers a switch to the located province. On confirm, result 1 to 3 selects that code, label
     * and preference, then refreshes; cancel only dismisses.
     */
    private void showLocation2Dialog(final int result, String pro) {

        // The dialog and its listeners are built on the first call only.
        if (tDialog2 == null) {
            tDialog2 = new TDialog.Builder(mContext.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_location1)
                    .setScreenWidthAspect(mContext, 0.8f)
                    .setGravity(Gravity.CENTER)
                    .setCancelableOutside(true)
                    .setDimAmount(0.6f)     //弹窗后其他地方透明度，范围：0-1，0完全透明。
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            //设置控件
                            TextView tvContent = viewHolder.itemView.findViewById(R.id.tv_content);
                            tvContent.setText("您当前位置已在" + pro + "\n是否切换" + pro + "升本服务");

                        }
                    })
                    .addOnClickListener(R.id.tv_sure, R.id.tv_cancel)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.tv_cancel:
                                    tDialog.dismiss();
                                    break;
                                case R.id.tv_sure:
                                    tvLocation.setText(pro);
                                    // Each result writes the label, the preference and provCode
                                    // for its code, then refresh reloads the data for that
                                    // province.
                                    if (result == 1) {
                                        DemoApplication.provCode = "340000";
                                        tvLocation.setText("安徽");
                                        saveLocation("340000");
                                    } else if (result == 2) {
                                        saveLocation("430000");
                                        tvLocation.setText("湖南");
                                        DemoApplication.provCode = "430000";
                                    } else if (result == 3) {
                                        saveLocation("410000");
                                        tvLocation.setText("河南");
                                        DemoApplication.provCode = "410000";
                                    }
                                    refresh();
                                    tDialog.dismiss();
                                    break;

                            }
                        }
                    })
                    .create();      //创建TDialog
        }
        tDialog2.show();
    }

    /**
     * Explains why location is wanted. Both buttons save locationRefuse as true, so the tip is not
     * offered again; only the confirm button goes on to request the permission.
     */
    private void showLocationTipDialog() {
        if (tDialog3 == null) {
            tDialog3 = new TDialog.Builder(mContext.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_tip)
                    .setScreenWidthAspect(mContext, 0.8f)
                    .setGravity(Gravity.CENTER)
                    .setCancelableOutside(true)
                    .setDimAmount(0.6f)     //弹窗后其他地方透明度，范围：0-1，0完全透明。
                    .addOnClickListener(R.id.tv_sure, R.id.tv_cancel)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.tv_cancel:
                                    // Cancel saves the refusal so onActivityCreated skips the tip
                                    // next time.
                                    locationRefuse = true;
                                    SharedPreferences.Editor editor = mContext.getSharedPreferences("first_data", Context.MODE_PRIVATE).edit();
                                    editor.putBoolean("locationRefuse", locationRefuse);
                                    editor.apply();
                                    tDialog.dismiss();
                                    break;
                                case R.id.tv_sure:
                                    // Confirm also saves the flag before asking, so the tip is not
                                    // repeated whatever the permission answer.
                                    locationRefuse = true;
                                    SharedPreferences.Editor editor1 = mContext.getSharedPreferences("first_data", Context.MODE_PRIVATE).edit();
                                    editor1.putBoolean("locationRefuse", locationRefuse);
                                    editor1.apply();

                                    Intent intent = new Intent();
                                    // A grant starts the one-shot fix through
                                    // requestLocationPermission's callback.
                                    requestLocationPermission();
                                    tDialog.dismiss();
                                    break;

                            }
                        }
                    })
                    .create();      //创建TDialog
        }
        tDialog3.show();
    }

    /**
     * Rotates the tip line every three seconds through arrList.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The next run is scheduled before any work, so the loop keeps going even when the
            // body throws. With an empty arrList, count % 0 throws ArithmeticException, which is
            // swallowed, and the next tick tries again.
            try {
                //1、间隔时间，textview滚动
                handler1.postDelayed(this, 1000 * 3);
                // next() is called before setText; the layout's AutoTextView handles the change
                // from one text to the next.
                tvHomeMessage3.next();
                // count % size wraps the index: with three titles, count 4 shows the entry at
                // index 1.
                String s = arrList.get(count % arrList.size());
                if (!TextUtils.isEmpty(s)) {
                    tvHomeMessage3.setText(s);
                }
                // count grows without bound; only the modulo keeps the index in range.
                count++;
            } catch (Exception e) {

            }
        }
    };
}
