/*
 * Loads and shows one course or one lesson on the video player screen and gets play authorisation
 * for it, which it hands to the hosting AliyunPlayerActivity. The host's type field picks the
 * mode. When type is 20 the fragment works with a single lesson through course/getPerferId and
 * course/getPerferList, and buying means settlement or a point exchange. For other types it loads
 * course info, a lesson catalogue and a course list. getPost starts the first round of requests.
 * Each response is parsed inside a Runnable posted to a Handler, and the results go into shared
 * fields such as beanCourseCourseInfo, beanCourseCourseLessonInfo, index, size and lessonId, into
 * PV statics, and into the host's public fields. Later clicks on lessons, courses, exercises and
 * the host's player controls run those same flows again.
 */
package com.braviro.study.home.videoplay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.braviro.study.R;
import com.braviro.study.adapter.CourseCourseLessonAdapter;
import com.braviro.study.adapter.CourseEexercisesAdapter;
import com.braviro.study.adapter.CourseGetCourseListAdapter;
import com.braviro.study.adapter.GoodLessonAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.answerteacher.AnswerTeacherActivity;
import com.braviro.study.home.goodlesson.GoodLessonActivity;
import com.braviro.study.home.goodlesson.SettlementGoodActivity;
import com.braviro.study.home.morelessons.MoreLessonsActivity;
import com.braviro.study.home.onlineqbank.QuestionBankActivity;
import com.braviro.study.javaBean.BeanCcourseGetCourseList;
import com.braviro.study.javaBean.BeanCourseCourseInfo;
import com.braviro.study.javaBean.BeanCourseCourseLessonInfo;
import com.braviro.study.javaBean.BeanCourseGetPerferId;
import com.braviro.study.javaBean.BeanCourseGetPerferList;
import com.braviro.study.javaBean.BeanCourseJoinCourse;
import com.braviro.study.javaBean.BeanCoursePlayAuth;
import com.braviro.study.javaBean.BeanCourseQuestionInfo;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.javaBean.ExchangeBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.GlideRoundTransform;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.SystemUtil;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.MaxHeightRecyclerView;
import com.braviro.study.view.RoundImageView;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the host's player controls, the three list adapters and its own
 * buttons, so every user action arrives at one of the callbacks below. onCreateView must run
 * first, because those callbacks read mContext and the views bound there.
 */
public class IntroduceFragment extends Fragment implements AliyunPlayerActivity.OnItemClickLitener, CourseCourseLessonAdapter.OnItemClickLitener, CourseGetCourseListAdapter.OnItemClickLitener, CourseEexercisesAdapter.OnItemClickLitener, View.OnClickListener, GoodLessonAdapter.OnItemClickLitener {
    Button btnSole;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.iv_teacher_photo)
    RoundImageView ivTeacherPhoto;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_catalog_rv)
    TextView tvCatalogRv;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_learning)
    TextView tvLearning;
    @BindView(R.id.tvll_more)
    TextView tvllMore;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_teacher_lectures)
    TextView tvTeacherLectures;
    @BindView(R.id.rv_teacher_subjects)
    RecyclerView rvTeacherSubjects;
    @BindView(R.id.tv_details2)
    TextView tvDetails2;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.list_exercises_rv)
    RecyclerView listExercisesRv;
    @BindView(R.id.list_catalog_rv)
    RecyclerView listCatalogRv;
    @BindView(R.id.view_catalog_rv)
    View viewCatalogRv;
    @BindView(R.id.view_subject)
    View viewSubject;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.view_class_hour)
    View viewClassHour;
    @BindView(R.id.tv_class_hour)
    TextView tvClassHour;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.btn_get_questions)
    Button btnGetQuestions;
    @BindView(R.id.btn_get_buy)
    Button btnGetBuy;
    /**
     * Number of lessons in the last catalogue that setCourseCourseLessonInfo accepted. It is
     * forwarded to the host with each play request.
     */
    private int size = 0;
    /**
     * Course list adapter. It is created only when the host's type is not 20 at the time
     * initAdapter runs, and stays null otherwise.
     */
    private CourseGetCourseListAdapter mAdapter;
    /**
     * Hosting activity, cast in onCreateView. Almost every method reads or writes its public
     * fields, so the fragment only works inside AliyunPlayerActivity.
     */
    private AliyunPlayerActivity mContext;
    private CourseCourseLessonAdapter mCatalogAdapter;
    private CourseEexercisesAdapter mEexercisesAdapter;
    /**
     * Each default-constructed Handler is bound to the looper of the thread that builds the
     * fragment. Response Runnables posted to them run there, after the network callback has
     * returned.
     */
    private Handler handler = new Handler();
    private Handler handler1 = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();
    private Handler handler4 = new Handler();
    private Handler handler5 = new Handler();
    private Handler handler6 = new Handler();
    private Handler handler7 = new Handler();
    /**
     * Latest lesson-list response. It stays null until course/course/lesson/info succeeds, and the
     * catalogue, next-lesson and unlock logic all read it.
     */
    private BeanCourseCourseLessonInfo beanCourseCourseLessonInfo;
    /**
     * Set from the courseId argument in init and replaced when another course or lesson is picked.
     * It keys the host's map of resume positions in getCourseGetPerferId.
     */
    public int courseId = -1;//课程ID
    public String teacherName = ""; //老师名
    public String teacherType = "";
    public String courseName = "";
    /**
     * Video of the current catalogue lesson, sent by getCoursePlayAuth(boolean, int). goodvideoId
     * below is the single-lesson counterpart sent by getCoursePlayAuth(boolean).
     */
    private String videoId = ""; //视频ID
    private String goodvideoId = ""; //视频ID
    /**
     * Only the values 2 and 3 are checked in this class. Either one shows the buy button instead
     * of the questions button and blocks playback in playWithAuth. getBuy sends 2 to settlement
     * and 3 to the point exchange.
     */
    public int freeFlag = 0;
    public int goodcourseId = 0;
    /**
     * Seconds already played in the current lesson, passed to the host so playback can resume
     * there.
     */
    private int playLessonSecond = 0;//视频播放时长
    public int lessonId = 0;//课时ID
    private BeanCourseCourseInfo beanCourseCourseInfo;
    /**
     * Response of course/getPerferId. showBuyDialog reads its lesson name, fee and cover from it.
     */
    private BeanCourseGetPerferId bean;
    private int goodlessonId = 0;//精品好课ID
    private String subjectName = "";//课程名
    /**
     * Current lesson's position, taken from LessonsBean.getIndex rather than counted in the list.
     * The code also uses it as a list position with get(index), and as index + 1 for the next
     * lesson.
     */
    private int index = 0;
    /**
     * Catalogue dialog, built once by showIndexDialog and reused. It is dismissed when a lesson's
     * play authorisation arrives.
     */
    private TDialog indexDialog;
    /**
     * Lesson the user tapped in the catalogue. It is played only when the string event "6" arrives
     * in onEvent.
     */
    private BeanCourseCourseLessonInfo.DataBean.LessonsBean currentBean;
    private boolean isSetc = false;
    /**
     * Ids sent as relativeIds to course/join/course. buyVideo appends the current course id before
     * each join request.
     */
    private List<String> relativeIds = new ArrayList<>(); //加入课程id
    /**
     * Single-lesson list adapter. It is created only when the host's type is 20 at initAdapter
     * time.
     */
    private GoodLessonAdapter mAdapter1;
    /**
     * Confirmation dialog opened by showSureDialog. exchange dismisses it after a successful
     * exchange.
     */
    private TDialog tDialog;


    /**
     * Registers with EventBus here, and onDestroy unregisters to match, so onEvent only receives
     * posts between these two lifecycle calls.
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the one instance held by GetSingleHolder. Java initialises that holder class on the
     * first call, so the instance is created then. The static unlock path below acts on this
     * instance, not on any other fragment object.
     */
    public static IntroduceFragment getInstance() {
        return GetSingleHolder.INSTANCE;
    }

    /**
     * mContext has to be assigned and the views bound before init runs, because init registers
     * listeners on both and immediately reads the host's type.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_introduce, container, false);
        mContext = (AliyunPlayerActivity) getActivity();
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    /**
     * Wires listeners and adapters, reads the arguments, starts loading, and then sets which
     * sections are visible for the host's mode. The visibility set here is not recalculated when a
     * list click later switches the mode.
     */
    private void init() {
        mContext.setOnItemClickLitener(this);
        btnGetQuestions.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
        btnGetBuy.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        tvIndexMore.setOnClickListener(this);
        initAdapter();
        Bundle arguments = getArguments();
        // The arguments Bundle must exist and hold courseId as a numeric string, for example "42"
        // becomes 42. A missing value throws NullPointerException from requireNonNull, and a
        // non-numeric one throws NumberFormatException.
        courseId = Integer.parseInt(Objects.requireNonNull(arguments.getString("courseId")));
        teacherName = arguments.getString("teacherName");
        teacherType = arguments.getString("teacherType");
        courseName = arguments.getString("courseName");
        // The single-lesson extras are read only in mode 20. In the other mode they keep their
        // defaults of 0 and the empty string.
        if (mContext.type == 20) {
            goodlessonId = arguments.getInt("goodlessonId");
            goodvideoId = arguments.getString("goodvideoId");
            goodcourseId = arguments.getInt("goodcourseId");
            subjectName = arguments.getString("subjectName");
            freeFlag = arguments.getInt("freeFlag");
        }

        // Without a connection nothing is requested, and the screen keeps its empty views until a
        // later action calls getPost.
        if (Network.isNetworkConnected(mContext)) {
            getPost();
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
        // Mode 20 hides the catalogue, the exercises and the download icon, leaving the detail
        // block and the list of other lessons.
        if (mContext.type == 20) {
            tvCatalogRv.setVisibility(View.GONE);
            tvIndexMore.setVisibility(View.GONE);
            listCatalogRv.setVisibility(View.GONE);
            viewCatalogRv.setVisibility(View.GONE);
            llExercises.setVisibility(View.GONE);
            listExercisesRv.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tvllMore.setText("精品好课");
            ivDownload.setVisibility(View.GONE);
            // freeFlag 2 and 3 give the same layout: buy button shown, questions button hidden.
            // Any other value shows the questions button.
            if (freeFlag == 2) {
                btnGetBuy.setVisibility(View.VISIBLE);
                btnGetQuestions.setVisibility(View.GONE);
            } else if (freeFlag == 3) {
                btnGetBuy.setVisibility(View.VISIBLE);
                btnGetQuestions.setVisibility(View.GONE);
            } else {
                btnGetBuy.setVisibility(View.GONE);
                btnGetQuestions.setVisibility(View.VISIBLE);
            }
        } else {
            tvCatalogRv.setVisibility(View.VISIBLE);
            tvIndexMore.setVisibility(View.VISIBLE);
            listCatalogRv.setVisibility(View.VISIBLE);
            viewCatalogRv.setVisibility(View.VISIBLE);
            llExercises.setVisibility(View.VISIBLE);
            listExercisesRv.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvllMore.setText("精品好课");
            ivDownload.setVisibility(View.VISIBLE);
            btnGetBuy.setVisibility(View.GONE);
            btnGetQuestions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fires its requests one after another without waiting, so responses can arrive in any order.
     * Each one updates only its own section. The lesson-list request goes out in both modes, using
     * the current courseId.
     */
    private void getPost() {
        if (mContext.type == 20) {
            getCourseGetPerferId();
        } else {
            getCourseCourseInfo();
        }
        // getPost passes false, which reaches setCourseCourseLessonInfo as isRestore. So the
        // initial load fills the catalogue but asks for no play authorisation.
        getCourseCourseLessonInfo(false);
        if (mContext.type == 20) {
            getCourseGetPerferList();
        } else {
            getCourseGetCourseList();
        }
        getCourseQuestionInfo();
    }

    /**
     * The catalogue scrolls horizontally and the exercises vertically. The adapter for listRv is
     * chosen from the host's type only once, when the view is created.
     */
    private void initAdapter() {
        mCatalogAdapter = new CourseCourseLessonAdapter(mContext);
        mCatalogAdapter.setOnItemClickLitener(this);
        listCatalogRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listCatalogRv.setItemAnimator(new DefaultItemAnimator());
        listCatalogRv.setAdapter(mCatalogAdapter);
        mEexercisesAdapter = new CourseEexercisesAdapter(mContext);
        mEexercisesAdapter.setOnItemClickLitener(this);
        listExercisesRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listExercisesRv.setItemAnimator(new DefaultItemAnimator());
        listExercisesRv.setAdapter(mEexercisesAdapter);
        if (mContext.type == 20) {
            mAdapter1 = new GoodLessonAdapter(mContext);
            mAdapter1.setOnItemClickLitener(this);
            listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            listRv.setItemAnimator(new DefaultItemAnimator());
            listRv.setAdapter(mAdapter1);
        } else {
            mAdapter = new CourseGetCourseListAdapter(mContext);
            mAdapter.setOnItemClickLitener(this);
            listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            listRv.setItemAnimator(new DefaultItemAnimator());
            listRv.setAdapter(mAdapter);
        }
    }

    /**
     * Fetches details for goodlessonId. userId is sent only when the user is logged in, which the
     * non-empty PV.userId check reflects. The response fills the title, cover, learner count,
     * subject label and teacher name, and it resets freeFlag and the buy and questions buttons.
     */
    private void getCourseGetPerferId() {
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(PV.userId)) {
            reqParamMap.put("userId", PV.userId);
        }
        reqParamMap.put("lessonId", goodlessonId);
        GeneratorHy.<BeanCourseGetPerferId>creatRequest(mContext, "course/getPerferId", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Throws ReqException for a failed response, so nothing is posted and the
                    // catch shows the server message or the default text.
                    ReqException.check(response, mContext);
                    // Parsing and view updates run later inside this Runnable. The surrounding
                    // try/catch covers only the check and the post call, not anything that fails
                    // inside run().
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            bean = JsonUtil.fromJson(response, BeanCourseGetPerferId.class);
                            if (bean.getStatus() == 0) {
                                //课程详情
                                if (bean.getData() != null) {
                                    tvTitle.setText(bean.getData().getLessonName());//课程名字
                                    // Also passes the lesson name to the player's control view, so
                                    // the player shows the same title as this detail block.
                                    mContext.mAliyunVodPlayerView.mControlView.lessonName = bean.getData().getLessonName();
                                    RequestOptions options = new RequestOptions()
                                            .centerCrop()
                                            .placeholder(R.drawable.icon_head_portrait)//图片加载出来前，显示的图片
                                            .error(R.drawable.icon_head_portrait)//图片加载失败后，显示的图片
                                            .priority(Priority.HIGH)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                                    if (!mContext.isDestroyed()) {
                                        Glide.with(mContext).load(bean.getData().getUrl())
                                                .apply(options)
                                                .into(ivTeacherPhoto);
                                    }

                                    //续播时间
                                    if (!TextUtils.isEmpty(bean.getData().getLastSecond())) {
                                        // Stores the server's resume second under courseId in the
                                        // host's map. An empty value leaves the map unchanged, and
                                        // a non-numeric one makes parseInt throw inside the
                                        // Runnable.
                                        mContext.map.put(courseId, Integer.parseInt(bean.getData().getLastSecond()));
                                    }

                                    // freeFlag is overwritten by the server value on every detail
                                    // load. This is how a purchase or exchange unlocks the buy and
                                    // questions buttons when the detail is reloaded.
                                    freeFlag = bean.getData().getFreeFlag();
                                    if (freeFlag == 2) {
                                        btnGetBuy.setVisibility(View.VISIBLE);
                                        btnGetQuestions.setVisibility(View.GONE);
                                    } else if (freeFlag == 3) {
                                        btnGetBuy.setVisibility(View.VISIBLE);
                                        btnGetQuestions.setVisibility(View.GONE);
                                    } else {
                                        btnGetBuy.setVisibility(View.GONE);
                                        btnGetQuestions.setVisibility(View.VISIBLE);
                                    }

                                    tvValidityTerm.setVisibility(View.GONE);
                                    tvLearning.setText(bean.getData().getStudyStuCount() + "人在学");
                                    tvSubject.setText(subjectName);
                                    tvSubject.setVisibility(View.VISIBLE);
                                    viewSubject.setVisibility(View.VISIBLE);

                                    tvClassHour.setVisibility(View.GONE);
                                    viewClassHour.setVisibility(View.GONE);

                                    tvTeacherName.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(teacherName)) {
                                        tvTeacherName.setText("授课老师：" + teacherName);
                                    } else {
                                        tvTeacherName.setText("授课老师：");
                                    }
                                    rvTeacherSubjects.setVisibility(View.INVISIBLE);
                                    tvTeacherLectures.setVisibility(View.INVISIBLE);
                                    if (tvDetails2 != null) {
                                        tvDetails2.setText("详情介绍:" + bean.getData().getIntroduction());
                                    }
                                    // The subject id travels in the questions button's tag.
                                    // onClick reads it back as a string for both the subjectId and
                                    // title extras.
                                    btnGetQuestions.setTag(bean.getData().getSubjectId());

                                }
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    // post only queues the Runnable, so this call closes the progress dialog
                    // before the response has been applied to the views.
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
            public void onError(String pErrorMessage) {
                mContext.closeProgressDialog();
            }
        });

    }

    /**
     * Shows the progress dialog and loads the full course. The response fills the header, validity
     * period, learner and lesson counts and teacher name, sets the host's favourite state, and
     * calls addStudy(true) to check the course dates.
     */
    private void getCourseCourseInfo() {
        mContext.showProgressDialog();
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        reqParamMap.put("userId", PV.userId);
        reqParamMap.put("courseId", courseId);
        GeneratorHy.<BeanCourseCourseInfo>creatRequest(mContext, "course/course/info", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler1.post(new Runnable() {
                        @Override
                        public void run() {
                            mContext.closeProgressDialog();
                            beanCourseCourseInfo = JsonUtil.fromJson(response, BeanCourseCourseInfo.class);
                            if (beanCourseCourseInfo.getStatus() == 0) {
                                //课程详情
                                if (beanCourseCourseInfo.getData().getCourse() != null) {
                                    tvTitle.setText(beanCourseCourseInfo.getData().getCourse().getCourseName());//课程名字
                                    RequestOptions options = new RequestOptions()
                                            .centerCrop()
                                            .placeholder(R.drawable.icon_head_portrait)//图片加载出来前，显示的图片
                                            .error(R.drawable.icon_head_portrait)//图片加载失败后，显示的图片
                                            .priority(Priority.HIGH)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                                    if (!mContext.isDestroyed()) {
                                        Glide.with(mContext).load(beanCourseCourseInfo.getData().getCourse().getUrl())
                                                .apply(options)
                                                .into(ivTeacherPhoto);
                                    }

                                    // Takes the first ten characters, expected in YYYY-MM-DD form,
                                    // and splits them on '-'. They are rebuilt as year年month月day日.
                                    // A shorter string throws StringIndexOutOfBoundsException, and
                                    // fewer than three parts throw ArrayIndexOutOfBoundsException.
                                    String startDate = beanCourseCourseInfo.getData().getCourse().getStartDate().substring(0, 10);
                                    String endDate = beanCourseCourseInfo.getData().getCourse().getEndDate().substring(0, 10);
                                    String[] split = startDate.split("-");
                                    String[] split1 = endDate.split("-");
                                    startDate = split[0] + "年" + split[1] + "月" + split[2] + "日";
                                    endDate = split1[0] + "年" + split1[1] + "月" + split1[2] + "日";

                                    tvValidityTerm.setText("有效期：" + startDate + "-" + endDate);
                                    tvLearning.setText(beanCourseCourseInfo.getData().getCourse().getStudyStuCount() + "人在学");
                                    tvSubject.setVisibility(View.GONE);
                                    viewSubject.setVisibility(View.GONE);

                                    tvClassHour.setText("共" + beanCourseCourseInfo.getData().getCourse().getLessonCount() + "课时");

                                    tvTeacherName.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(teacherName)) {
                                        tvTeacherName.setText("授课老师：" + teacherName);
                                    } else {
                                        tvTeacherName.setText("授课老师：");
                                    }
                                    rvTeacherSubjects.setVisibility(View.INVISIBLE);
                                    tvTeacherLectures.setVisibility(View.INVISIBLE);

                                    // The subject id is stored in the tag before addStudy runs, so
                                    // the questions button has it even if addStudy shows a toast.
                                    btnGetQuestions.setTag(beanCourseCourseInfo.getData().getCourse().getSubjectId());
                                    // Passing true means addStudy only updates the host and shows
                                    // the not-started or expired toasts. The tip dialog and the
                                    // join request need false.
                                    addStudy(true);

                                    if (tvDetails2 != null) {
                                        tvDetails2.setText("详情介绍:" + beanCourseCourseInfo.getData().getCourse().getDescription());
                                    }
                                    // A favourites flag of 0 means not saved. Any other value
                                    // counts as saved. The host's isCollection and its icon are
                                    // kept in step.
                                    if (beanCourseCourseInfo.getData().getFavoritesFlag() == 0) {
                                        mContext.isCollection = false;
                                        mContext.ivCollection.setImageResource(R.drawable.icon_collection_nvl);
                                    } else {
                                        mContext.isCollection = true;
                                        mContext.ivCollection.setImageResource(R.drawable.icon_collection);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(mContext, beanCourseCourseInfo.getMessage());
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
            public void onError(String pErrorMessage) {
                mContext.closeProgressDialog();
            }
        });

    }

    /**
     * Loads the lesson catalogue for courseId. isNext is passed on as isRestore, which controls
     * whether setCourseCourseLessonInfo also requests play authorisation for the current lesson.
     */
    private void getCourseCourseLessonInfo(boolean isNext) {
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        reqParamMap.put("userId", PV.userId);
        reqParamMap.put("courseId", courseId);
        GeneratorHy.<BeanCourseCourseLessonInfo>creatRequest(mContext, "course/course/lesson/info", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            beanCourseCourseLessonInfo = JsonUtil.fromJson(response, BeanCourseCourseLessonInfo.class);
                            if (beanCourseCourseLessonInfo.getStatus() == 0) {
                                //章节列表
                                if (!CollectorUtils.isEmpty(beanCourseCourseLessonInfo.getData().getLessons())) {
                                    setCourseCourseLessonInfo(true, false, isNext);
                                }
                            } else {
                                ToastUtils.showToast(mContext, beanCourseCourseLessonInfo.getMessage());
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
            public void onError(String pErrorMessage) {
                mContext.closeProgressDialog();
            }
        });

    }

    /**
     * Rebuilds the catalogue around the server's current lesson. It sets index to that lesson's
     * getIndex, and it can request play authorisation. isPlay chooses between playback and the
     * download view, isResume comes from the play button and isRestore from the lesson-list load.
     */
    private void setCourseCourseLessonInfo(boolean isPlay, boolean isResume, boolean isRestore) {
        if (beanCourseCourseLessonInfo == null) {
            return;
        }
        size = beanCourseCourseLessonInfo.getData().getLessons().size();
        if (size == 0) {
            ToastUtils.showToast(mContext, "该课程没有视频，请选择其他课程观看");
            return;
        }
        // lessonIds ends as nowLessonId in all three cases: the restore and resume branches read
        // it directly, and the override below replaces the next-lesson choice whenever isResume is
        // false.
        int lessonIds;
        if (isRestore) {
            lessonIds = beanCourseCourseLessonInfo.getData().getNowLessonId();
        } else if (isResume) {
            lessonIds = beanCourseCourseLessonInfo.getData().getNowLessonId();
        } else {
            if (size > index + 1) {
                lessonIds = beanCourseCourseLessonInfo.getData().getLessons().get(index + 1).getId();
            } else {
                lessonIds = beanCourseCourseLessonInfo.getData().getNowLessonId();
            }
        }
        if (!isResume) {
            lessonIds = beanCourseCourseLessonInfo.getData().getNowLessonId();
        }

        // Copies every lesson's played seconds into the host's map, keyed by lesson id. If no
        // lesson matches lessonIds, index keeps its previous value. For example, nowLessonId 77
        // matching a lesson whose getIndex is 3 sets index to 3.
        for (BeanCourseCourseLessonInfo.DataBean.LessonsBean bean : beanCourseCourseLessonInfo.getData().getLessons()) {
            if (lessonIds == bean.getId()) {
                index = bean.getIndex();
            }
            mContext.map.put(bean.getId(), bean.getPlayLessonSecond());
        }
        mCatalogAdapter.setNowLesson(lessonIds);
        mCatalogAdapter.setDatas(beanCourseCourseLessonInfo.getData().getLessons());
        listCatalogRv.smoothScrollToPosition(index);
        mAdapter.notifyDataSetChanged();
        if (isRestore) {
            // On restore the current lesson's video, resume second and id are copied in before
            // play authorisation is requested. get(index) assumes the lessons' getIndex values are
            // valid positions in the list.
            videoId = beanCourseCourseLessonInfo.getData().getLessons().get(index).getVideoId();
            playLessonSecond = beanCourseCourseLessonInfo.getData().getLessons().get(index).getPlayLessonSecond();
            lessonId = beanCourseCourseLessonInfo.getData().getLessons().get(index).getId();
            mContext.lessonId = lessonId;
            getCoursePlayAuth(isPlay, index);
        } else {
            // Without restore or resume the host learns only the current lesson id, and nothing
            // starts playing.
            mContext.lessonId = lessonIds;
        }
        if (isResume) {
            videoId = beanCourseCourseLessonInfo.getData().getLessons().get(index).getVideoId();
            playLessonSecond = beanCourseCourseLessonInfo.getData().getLessons().get(index).getPlayLessonSecond();
            lessonId = beanCourseCourseLessonInfo.getData().getLessons().get(index).getId();
            mContext.lessonId = lessonId;
            getCoursePlayAuth(isPlay, index);
        }

        String lessonName = beanCourseCourseLessonInfo.getData().getLessons().get(index).getLessonName();
        mContext.mAliyunVodPlayerView.mControlView.lessonName = lessonName;
    }

    /**
     * Loads the course's exercises. The whole exercise section is shown only for a non-empty list
     * and hidden otherwise. setUnLockClick calls this again so that newly unlocked exercises are
     * shown.
     */
    private void getCourseQuestionInfo() {
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        reqParamMap.put("userId", PV.userId);
        reqParamMap.put("courseId", courseId);
        GeneratorHy.<BeanCourseQuestionInfo>creatRequest(mContext, "course/question/info", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCourseQuestionInfo bean = JsonUtil.fromJson(response, BeanCourseQuestionInfo.class);
                            if (bean.getStatus() == 0) {
                                //列表
                                if (!CollectorUtils.isEmpty(bean.getData().getData())) {
                                    llExercises.setVisibility(View.VISIBLE);
                                    view.setVisibility(View.VISIBLE);
                                    mEexercisesAdapter.setDatas(bean.getData().getData());
                                } else {
                                    llExercises.setVisibility(View.GONE);
                                    view.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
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
            public void onError(String pErrorMessage) {
                mContext.closeProgressDialog();
            }
        });


    }

    /**
     * Loads other courses for the bottom list. A non-zero status or an empty list shows the
     * no-data image instead of the list.
     */
    private void getCourseGetCourseList() {
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        reqParamMap.put("userId", PV.userId);
        reqParamMap.put("sortType", 2);
        GeneratorHy.<BeanCcourseGetCourseList>creatRequest(mContext, "course/getCourseList", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler4.post(new Runnable() {
                        @Override
                        public void run() { // 课程列表
                            BeanCcourseGetCourseList courseList = JsonUtil.fromJson(response, BeanCcourseGetCourseList.class);
                            if (courseList.getStatus() == 0 && !CollectorUtils.isEmpty(courseList.getData().getData())) {
                                //列表
                                noDataIv.setVisibility(View.GONE);
                                listRv.setVisibility(View.VISIBLE);
                                mAdapter.setDatas(courseList.getData().getData());
                            } else {
                                noDataIv.setVisibility(View.VISIBLE);
                                listRv.setVisibility(View.GONE);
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
            public void onError(String pErrorMessage) {
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * Loads the first page of other single lessons, five per page, into mAdapter1. userId is sent
     * only when logged in. A non-zero status leaves the list unchanged.
     */
    private void getCourseGetPerferList() {
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        reqParamMap.put("pageNo", 1);
        reqParamMap.put("pageSize", 5);
        if (!TextUtils.isEmpty(PV.userId)) {
            reqParamMap.put("userId", PV.userId);
        }
        GeneratorHy.<BeanCourseGetPerferList>creatRequest(mContext, "course/getPerferList", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() { // 课程列表
                            BeanCourseGetPerferList bean = JsonUtil.fromJson(response, BeanCourseGetPerferList.class);
                            if (bean.getStatus() == 0) {
                                if (!CollectorUtils.isEmpty(bean.getData().getPerferLessonList())) {
                                    //列表
                                    noDataIv.setVisibility(View.GONE);
                                    listRv.setVisibility(View.VISIBLE);
                                    mAdapter1.setDatas(bean.getData().getPerferLessonList());
                                    mAdapter1.notifyDataSetChanged();
                                } else {
                                    noDataIv.setVisibility(View.VISIBLE);
                                    listRv.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException kre) {
                    mContext.closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String pErrorMessage) {
                mContext.closeProgressDialog();
            }
        });

    }

    /**
     * Does nothing when isAlert is false. It reads the course id from beanCourseCourseInfo, which
     * addStudy has already checked for null before calling here.
     */
    private void buyVideo(boolean isAlert) {
        if (isAlert) {
            relativeIds.add(String.valueOf(beanCourseCourseInfo.getData().getCourse().getId()));
            getCourseJoinCourse();
        }
    }

    /**
     * Sends relativeIds to join the course. Success runs getPost again, so the pay and join flags
     * and every section reflect the new state.
     */
    private void getCourseJoinCourse() {
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        reqParamMap.put("userId", PV.userId);
        reqParamMap.put("relativeIds", relativeIds);
        GeneratorHy.<BeanCourseJoinCourse>creatRequest(mContext, "course/join/course", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler5.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCourseJoinCourse joinCourse = JsonUtil.fromJson(response, BeanCourseJoinCourse.class);
                            if (joinCourse.getStatus() == 0) {
                                ToastUtils.showToast(mContext, "加入成功");
                                getPost();
                            } else {
                                ToastUtils.showToast(mContext, joinCourse.getMessage());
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
            public void onError(String pErrorMessage) {
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * Requests play authorisation for goodvideoId and only stores the video id, auth string,
     * teacher name and teacher type in PV, without telling the host.
     */
    private void getPlayAuth() {
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        reqParamMap.put("videoId", goodvideoId);
        reqParamMap.put("phoneModel", SystemUtil.getSystemVersion());
        reqParamMap.put("phoneVersion", SystemUtil.getDeviceModel());
        GeneratorHy.<BeanCoursePlayAuth>creatRequest(mContext, "course/play/auth", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler6.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCoursePlayAuth auth = JsonUtil.fromJson(response, BeanCoursePlayAuth.class);
                            PV.Vid = auth.getData().getVideoId();
                            PV.PlayAuth = auth.getData().getPlayAuth();
                            PV.Teacher = teacherName;
                            PV.Level = teacherType;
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
            public void onError(String pErrorMessage) {
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * Single-lesson version, used from playWithAuth in mode 20. It stores the authorisation in PV
     * and then either hands the good-lesson ids, size, index, resume second and freeFlag to
     * host.getPlayAuth1 or opens the download view.
     */
    private void getCoursePlayAuth(boolean isPlay) {
        mContext.showProgressDialog();
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        reqParamMap.put("videoId", goodvideoId);
        reqParamMap.put("phoneModel", SystemUtil.getSystemVersion());
        reqParamMap.put("phoneVersion", SystemUtil.getDeviceModel());
        GeneratorHy.<BeanCoursePlayAuth>creatRequest(mContext, "course/play/auth", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler6.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCoursePlayAuth auth = JsonUtil.fromJson(response, BeanCoursePlayAuth.class);

                            PV.Vid = auth.getData().getVideoId();
                            PV.PlayAuth = auth.getData().getPlayAuth();
                            PV.Teacher = teacherName;
                            PV.Level = teacherType;
                            if (isPlay) {
                                mContext.getPlayAuth1(auth.getData(), goodcourseId, goodvideoId, goodlessonId, size, index, playLessonSecond, freeFlag);
                            } else {
                                mContext.setDownloadView();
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
            public void onError(String pErrorMessage) {
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * Catalogue version, keyed by videoId. Its index parameter shadows the field of the same name.
     * It resets the host's playing-time counters before sending, so the timing starts from this
     * request.
     */
    private void getCoursePlayAuth(boolean isPlay, int index) {
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        reqParamMap.put("videoId", videoId);
        reqParamMap.put("phoneModel", SystemUtil.getSystemVersion());
        reqParamMap.put("phoneVersion", SystemUtil.getDeviceModel());
        // startTime is recorded at request time, not when playback begins, and totalTime starts
        // again from 0 for the new lesson.
        mContext.startTime = System.currentTimeMillis();
        mContext.totalTime = 0;
        GeneratorHy.<BeanCoursePlayAuth>creatRequest(mContext, "course/play/auth", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    // Closes the progress dialog as soon as the response passes the check. The
                    // catches and the finally block close it again, so it is closed on every
                    // outcome of onSuccess.
                    mContext.closeProgressDialog();
                    handler7.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCoursePlayAuth auth = JsonUtil.fromJson(response, BeanCoursePlayAuth.class);
                            // The catalogue dialog is dismissed only while it is resumed. A closed
                            // or never-shown dialog is left alone.
                            if (indexDialog != null) {
                                if (indexDialog.isResumed()) {
                                    indexDialog.dismiss();
                                }
                            }

                            PV.Vid = auth.getData().getVideoId();
                            PV.PlayAuth = auth.getData().getPlayAuth();
                            PV.Teacher = teacherName;
                            PV.Level = teacherType;
                            // isPlay true hands the authorisation, course, video, lesson, lesson
                            // count, index and resume second to the host's player. false is the
                            // download-icon path and opens the host's download view instead.
                            if (isPlay) {
                                mContext.getPlayAuth(auth.getData(), courseId, videoId, lessonId, size, index, playLessonSecond);
                            } else {
                                mContext.setDownloadView();
                            }
                        }

                    });
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                } finally {
                    mContext.closeProgressDialog();
                }
            }

            @Override
            public void onError(String pErrorMessage) {
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * Centred tip dialog, 70% of the screen wide over a dimmed background. Both handled buttons
     * only dismiss it. addStudy opens it for a course inside its dates whose payFlag is 0.
     */
    private void showTipDialog() {
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.exchange_tip_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Stops if the course info, its data or its course is null. Otherwise it passes the info to
     * the host and compares the current time with the course window, joining or warning according
     * to payFlag and joinFlag.
     */
    private void addStudy(boolean isGet) {
        if (beanCourseCourseInfo == null) {
            return;
        }
        if (beanCourseCourseInfo.getData() == null) {
            return;
        }
        if (beanCourseCourseInfo.getData().getCourse() == null) {
            return;
        }
        mContext.getCourseCourseInfo(beanCourseCourseInfo);
        long aLong = new Date().getTime();
        // Both bounds are strict and compared with Date.getTime() milliseconds. With start 1000
        // and end 2000, a time of 2000 falls into the else branch but matches neither toast, so
        // nothing is shown.
        if (aLong > beanCourseCourseInfo.getData().getCourse().getStartDateUnix() && aLong < beanCourseCourseInfo.getData().getCourse().getEndDateUnix()) {
            // For payFlag 0 only the tip dialog can appear, and only for a click (isGet false).
            // For a paid course a click either warns that it is already joined (joinFlag 1) or
            // joins through buyVideo.
            if (beanCourseCourseInfo.getData().getPayFlag() == 0) {
                if (!isGet) {
                    showTipDialog();
                }
            } else {
                if (!isGet) {
                    if (beanCourseCourseInfo.getData().getJoinFlag() == 1) {
                        ToastUtils.showToast(mContext, "课程已加入，请勿重复添加");
                    } else {
                        buyVideo(true);
                    }
                }
            }
        } else {
            if (aLong < beanCourseCourseInfo.getData().getCourse().getStartDateUnix()) {
                ToastUtils.showToast(mContext, "课程未开始");
            }
            if (aLong > beanCourseCourseInfo.getData().getCourse().getEndDateUnix()) {
                ToastUtils.showToast(mContext, "课程已失效");
            }
        }
    }

    /**
     * Host callback for the join button. It uses isGet false, so the tip dialog or a join request
     * can follow.
     */
    @Override
    public void onAddStudyClick() {//加入学习
        if (Network.isNetworkConnected(mContext)) {
            addStudy(false);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * Checks against the lesson count whether a next lesson exists: with 3 lessons and index 2, 3
     * < 3 is false and the course-finished toast is shown. When one exists it only refreshes the
     * course list.
     */
    @Override
    public void onNextClick() { //下一个
        if (Network.isNetworkConnected(mContext)) {
            if (beanCourseCourseLessonInfo != null) {
                if (index + 1 < beanCourseCourseLessonInfo.getData().getLessons().size()) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, "该课程已学习完成");
                }
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * Static entry point that reaches setUnLockClick through the GetSingleHolder instance, so it
     * affects that instance's state and views.
     */
    static void unLockClick() {
        unLockClick1(getInstance());
    }

    private static void unLockClick1(IntroduceFragment introduceFragment) {
        introduceFragment.unLockClick2();
    }

    private void unLockClick2() {
        Log.d("cj", "unLockClick2: ");
        setUnLockClick();
    }

    @Override
    public void onUnLockClick() {
        Log.d("cj", "onUnLockClick: ");
        if (Network.isNetworkConnected(mContext)) {
            setUnLockClick();
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * Requires a loaded catalogue, because beanCourseCourseLessonInfo is used without a null
     * check. If the next lesson has playFlag 0, it is set to 1 only in the local copy, the
     * catalogue is redrawn and the host's isUnlock is cleared. The exercises are reloaded in every
     * case.
     */
    public void setUnLockClick() {
        if (index + 1 < beanCourseCourseLessonInfo.getData().getLessons().size()) {
            BeanCourseCourseLessonInfo bean = new BeanCourseCourseLessonInfo();
            if (beanCourseCourseLessonInfo.getData().getLessons().get(index + 1).getPlayFlag() == 0) {
                beanCourseCourseLessonInfo.getData().getLessons().get(index + 1).setPlayFlag(1);
                mCatalogAdapter.setDatas(beanCourseCourseLessonInfo.getData().getLessons());
                mAdapter.notifyDataSetChanged();
                mContext.isUnlock = false;
            }
        }
        getCourseQuestionInfo();
    }

    @Override
    public void onStartClick() { //播放
        // Play button from the host. It always asks for playback, unlike the download icon, which
        // goes through playWithAuth(false).
        playWithAuth(true);
    }

    /**
     * Decides whether play authorisation may be requested. In mode 20 nothing happens while
     * goodlessonId is 0. freeFlag 2 or 3 gives a toast and shows the start icon again, and any
     * other value requests auth for goodvideoId. In course mode payFlag 0 gives a toast, and
     * otherwise the server's current lesson is resumed.
     */
    private void playWithAuth(boolean isPlay) {
        if (Network.isNetworkConnected(mContext)) {
            if (mContext.type == 20) {
                if (goodlessonId != 0) {
                    if (freeFlag == 2) {
                        ToastUtils.showToast(mContext, "请先购买课程");
                        mContext.closeProgressDialog();
                        mContext.ivStart.setVisibility(View.VISIBLE);
                    } else if (freeFlag == 3) {
                        ToastUtils.showToast(mContext, "暂未开通课程");
                        mContext.closeProgressDialog();
                        mContext.ivStart.setVisibility(View.VISIBLE);
                    } else
                        getCoursePlayAuth(isPlay);

                }
            } else {
                // When the course info has not loaded yet, this does nothing, with no toast. If
                // its data is null, the payFlag check is skipped and the resume proceeds.
                if (beanCourseCourseInfo != null) {
                    if (beanCourseCourseInfo.getData() != null && beanCourseCourseInfo.getData().getPayFlag() == 0) {
                        ToastUtils.showToast(mContext, "暂未开通课程");
                        mContext.closeProgressDialog();
                    } else {
                        setCourseCourseLessonInfo(isPlay, true, false);
                    }
                }

            }

        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * Copies the lesson's video, resume second, id and index into the fields before checking
     * playFlag, so even a locked lesson becomes the current index. Only an unlocked lesson is
     * highlighted, scrolled to, recorded and played.
     */
    private void setPlay(BeanCourseCourseLessonInfo.DataBean.LessonsBean bean) {
        videoId = bean.getVideoId();
        playLessonSecond = bean.getPlayLessonSecond();
        lessonId = bean.getId();
        index = bean.getIndex();
        if (bean.getPlayFlag() == 0) {
            ToastUtils.showToast(mContext, "嗨！请按照顺序播放");
            mContext.closeProgressDialog();
        } else {
            mContext.closeProgressDialog();
            mCatalogAdapter.setNowLesson(lessonId);
            mCatalogAdapter.setDatas(beanCourseCourseLessonInfo.getData().getLessons());
            listCatalogRv.smoothScrollToPosition(bean.getIndex());
            mAdapter.notifyDataSetChanged();
            // Recording the lesson as nowLessonId makes later resume and restore passes through
            // setCourseCourseLessonInfo start from the lesson the user picked.
            beanCourseCourseLessonInfo.getData().setNowLessonId(lessonId);
            getCoursePlayAuth(true, index);
        }
    }

    @Override
    public void onItemClick(BeanCourseCourseLessonInfo.DataBean.LessonsBean bean) {//列表点击
        if (Network.isNetworkConnected(mContext)) {
            if (beanCourseCourseInfo != null) {
                if (beanCourseCourseInfo.getData().getPayFlag() == 1) {
                    currentBean = bean;
                    mContext.mAliyunVodPlayerView.mControlView.lessonName = currentBean.getLessonName();
                    mContext.savePlayLog();
                } else {
                    ToastUtils.showToast(mContext, "暂未开通课程");
                }
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }

    }

    /**
     * Delivered on the main thread for every String posted to the default EventBus. Only "6" acts,
     * and only after a catalogue tap has set currentBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("6")) {
            if (currentBean != null)
                setPlay(currentBean);
        }

    }

    @Override
    public void onItemClick(BeanCcourseGetCourseList.DataBeanX.DataBean bean) {//课程列表
        if (Network.isNetworkConnected(mContext)) {
            mContext.mOnDestroy();
            PV.PlayAuth = "";
            mContext.courseId = bean.getCourseId();
            mContext.teacherName = bean.getTeacherName();
            mContext.teacherType = bean.getTeacherType();
            mContext.courseName = bean.getCourseName();
            mContext.coverUri = bean.getUrl();
            mContext.type = 1;
            mContext.tvTitle.setText(bean.getCourseName());
            mContext.setData();
            courseId = bean.getCourseId();
            teacherName = bean.getTeacherName();
            teacherType = bean.getTeacherType();
            getPost();
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }

    }

    @Override
    public void onItemClick(BeanCourseQuestionInfo.DataBeanX.DataBean bean) { //习题列表
        if (Network.isNetworkConnected(mContext)) {
            if (bean.getFlag() == 0) {
                ToastUtils.showToast(mContext, "请观看视频后解锁");
            } else if (bean.getFlag() == 1) {
                if (!TextUtils.isEmpty(PV.userId) && !TextUtils.isEmpty(PV.token)) {
                    Intent intent = new Intent(mContext, QuestionBankActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("questionId", bean.getQuestionId());
                    intent.putExtra("title", bean.getQuestionName());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), UserLoginActivity.class));
                }
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }

    }

    /**
     * Handles results only when an Intent with extras comes back. A cancelled screen that returns
     * no data changes nothing, even for REQUEST_GOOD_CODE.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == data) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (null == data || null == bundle) {
            return;
        }
        switch (requestCode) {
            case REQUEST_COURSE_CODE: //课程
                // Success with type 1 reloads the page. A failure clears the cached video id and
                // auth, then calls the host's getPlayAuth with null auth data and the current
                // lesson fields.
                if (bundle.getBoolean("success")) {
                    int type = bundle.getInt("type", 0);
                    if (type == 1) {
                        if (Network.isNetworkConnected(mContext)) {
                            getPost();
                        } else {
                            ToastUtils.showToast(mContext, "请开启网络");
                        }

                    }
                } else {
                    ToastUtils.showToast(mContext, "兑换失败！");
                    PV.PlayAuth = "";
                    PV.Vid = "";
                    mContext.getPlayAuth(null, courseId, videoId, lessonId, size, index, playLessonSecond);
                }
                break;
            case REQUEST_LESSON_CODE: //课时

                // Success with type 2 takes the lesson's video, resume second, id and index from
                // the extras, redraws the catalogue and requests playback. This needs
                // beanCourseCourseLessonInfo to be loaded already.
                if (bundle.getBoolean("success")) {
                    int type = bundle.getInt("type", 0);
                    if (type == 2) {
                        videoId = bundle.getString("videoId");
                        playLessonSecond = bundle.getInt("playLessonSecond");
                        lessonId = bundle.getInt("lessonId", 0);
                        index = bundle.getInt("index", 0);
                        mCatalogAdapter.setNowLesson(lessonId);
                        mCatalogAdapter.setDatas(beanCourseCourseLessonInfo.getData().getLessons());
                        listCatalogRv.smoothScrollToPosition(index);
                        mAdapter.notifyDataSetChanged();

                        getCoursePlayAuth(true, index);
                    }
                } else {
                    ToastUtils.showToast(mContext, "兑换失败！");
                }
                break;
            // Returning from the settlement screen started by getBuy always reloads the lesson
            // detail, so freeFlag and the buttons reflect a completed purchase.
            case REQUEST_GOOD_CODE:
                getCourseGetPerferId();
                break;
        }
    }


    /**
     * Reloads the single-lesson detail each time the fragment resumes while a lesson id is set. On
     * first display this repeats the request getPost has already sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (goodlessonId != 0) {
            getCourseGetPerferId();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Routes the fragment's own clicks. The more label and the more icon share one case, and
        // which list they open depends on the mode.
        switch (view.getId()) {
            case R.id.btn_get_buy:
                getBuy();
                break;

            case R.id.iv_download:
                // An empty cached PlayAuth means the current lesson has not been authorised, so
                // the request runs first with isPlay false and ends in the download view.
                if (TextUtils.isEmpty(PV.PlayAuth)) {
                    playWithAuth(false);
                } else {
                    mContext.setDownloadView();
                }
                break;

            case R.id.btn_get_questions:
                if (Network.isNetworkConnected(mContext)) {
                    // Mode 20 opens the questions screen without any pay check. Course mode needs
                    // course info with payFlag 1. If the tag was never set, String.valueOf gives
                    // "null" for both extras.
                    if (mContext.type == 20) {
                        Intent intent1 = new Intent(mContext, AnswerTeacherActivity.class);
                        intent1.putExtra("type", 2);
                        intent1.putExtra("subjectId", String.valueOf(btnGetQuestions.getTag()));
                        intent1.putExtra("title", String.valueOf(btnGetQuestions.getTag()));
                        startActivity(intent1);
                    } else {
                        if (beanCourseCourseInfo == null) {
                            return;
                        }
                        if (beanCourseCourseInfo.getData().getPayFlag() == 1) {
                            Intent intent1 = new Intent(mContext, AnswerTeacherActivity.class);
                            intent1.putExtra("type", 2);
                            intent1.putExtra("subjectId", String.valueOf(btnGetQuestions.getTag()));
                            intent1.putExtra("title", String.valueOf(btnGetQuestions.getTag()));
                            startActivity(intent1);
                        } else {
                            ToastUtils.showToast(mContext, "暂未开通课程");
                        }
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;

            case R.id.tv_more:
            case R.id.iv_more:
                if (mContext.type == 20) {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, GoodLessonActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }

                } else {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, MoreLessonsActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                }
                break;

            case R.id.tv_index_more:
                showIndexDialog();
                break;
        }
    }

    @BindView(R.id.tv_index_more)
    TextView tvIndexMore;

    /**
     * Builds the catalogue dialog once, bottom-aligned and full width, and shows it again on later
     * calls. It reuses mCatalogAdapter, so the dialog's two-column grid shows the same lessons and
     * current-lesson highlight as the strip.
     */
    private void showIndexDialog() {
        if (indexDialog == null) {
            indexDialog = new TDialog.Builder(mContext.getSupportFragmentManager())
                    .setLayoutRes(R.layout.index_dialog)
                    .setScreenWidthAspect(mContext, 1.0f)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelableOutside(true)
                    .addOnClickListener(R.id.tv_cancel, R.id.tv_today_words, R.id.tv_history_words)
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) viewHolder.itemView.findViewById(R.id.recycler_view);
                            ImageView ivClose = (ImageView) viewHolder.itemView.findViewById(R.id.iv_close);
                            ivClose.setOnClickListener(view -> indexDialog.dismiss());
                            TextView title = (TextView) viewHolder.itemView.findViewById(R.id.tv_title);
                            // Limits the list to 65% of the screen height, for example 1300 px on
                            // a 2000 px screen, so a long catalogue scrolls inside the dialog.
                            mRecyclerView.setMaxHeight((int) (ScreenUtil.getScreenHeight(mContext) * 0.65));
                            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                            mRecyclerView.setAdapter(mCatalogAdapter);
                            // The title shows the number of lessons at the time the dialog content
                            // is bound, written between full-width brackets.
                            title.setText("（" + mCatalogAdapter.getItemCount() + "）");
                            mCatalogAdapter.notifyDataSetChanged();
                        }
                    })
                    .create();
        }
        indexDialog.show();

    }

    /**
     * freeFlag 2 opens the settlement screen for a result, which onActivityResult handles.
     * freeFlag 3 fetches the user's points for the exchange dialog. Any other value does nothing.
     */
    private void getBuy() {
        if (freeFlag==2){
            if (Network.isNetworkConnected(mContext)) {
                startActivityForResult(new Intent(mContext, SettlementGoodActivity.class), REQUEST_GOOD_CODE);
            } else {
                ToastUtils.showToast(mContext, "请开启网络");
            }
        } else if (freeFlag==3){
            getUserInfo();
        }
    }

    /**
     * Fetches the user's points and opens the buy dialog only for status 0. No progress dialog is
     * shown, and network errors are ignored.
     */
    private void getUserInfo() {
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        reqParamMap.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/info", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            BeanUserInfo info = gson.fromJson(response, BeanUserInfo.class);
                            if (info.getStatus() == 0) {
                                showBuyDialog(info.getData().getPoint());
                            }
                        }
                    });
                } catch (ReqException e) {

                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String pErrorMessage) {

            }
        });
    }

    /**
     * Exchanges points for the given lesson. On status 0 it reloads the lesson detail to pick up
     * the new freeFlag, shows a toast and dismisses the tDialog field. A non-zero status shows
     * nothing.
     */
    private void exchange(int lessonId) {
        Map<String, Object> reqParamMap = new HashMap<String, Object>();
        reqParamMap.put("userId", PV.userId);
        reqParamMap.put("lessonId", lessonId);
        GeneratorHy.creatRequest(mContext, "/order/exchange/order", reqParamMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            com.google.gson.Gson gson = new Gson();
                            ExchangeBean exchangeBean = gson.fromJson(response, ExchangeBean.class);
                            if (exchangeBean.getStatus() == 0) {
                                getCourseGetPerferId();
                                ToastUtil.toastShortMessage("兑换成功");
                                tDialog.dismiss();
                            }

                        }
                    });
                } catch (ReqException e) {

                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String pErrorMessage) {

            }
        });
    }

    /**
     * Bottom sheet, full width and 60% of the screen tall, showing the lesson from the bean field
     * (name, fee in points, rounded cover). It compares the user's points with the fee before
     * allowing the exchange.
     */
    private void showBuyDialog(int point) {
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_buy)
                .setScreenWidthAspect(mContext, 1.0f)
                .setScreenHeightAspect(mContext, 0.6f)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.iv_close, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                // Opens the confirmation dialog for goodlessonId and then closes
                                // this sheet. The exchange is sent only after the user confirms
                                // there.
                                showSureDialog(goodlessonId);
                                tDialog.dismiss();
                                break;

                        }
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {


                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ImageView iv = (ImageView) viewHolder.itemView.findViewById(R.id.iv_shop);
                        TextView tvTip = (TextView) viewHolder.itemView.findViewById(R.id.tv_tip);
                        TextView tvSure = (TextView) viewHolder.itemView.findViewById(R.id.tv_sure);
                        viewHolder.setText(R.id.tv_title, bean.getData().getLessonName());
                        viewHolder.setText(R.id.tv_points, "￥" + bean.getData().getTotalFee() + "积分");
                        Glide.with(mContext)
                                .load(bean.getData().getUrl())
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 20)))
                                .into(iv);
                        // The exchange needs strictly more points than the fee. With 100 points
                        // and a fee of 100 the button is disabled and the shortage tip is shown.
                        // With 101 points it becomes the exchange button.
                        if (point <= bean.getData().getTotalFee()) {
                            tvTip.setVisibility(View.VISIBLE);
                            tvSure.setText("积分不足（" + point + "积分）");
                            tvSure.setEnabled(false);
                        } else {
                            tvTip.setVisibility(View.GONE);
                            tvSure.setText("立即兑换");
                            tvSure.setEnabled(true);
                        }

                    }
                })
                .create()
                .show();
    }

    /**
     * Centred confirmation dialog that cannot be dismissed by tapping outside. Confirm sends
     * exchange for lessonId. Inside the listener, the tDialog parameter shadows the field of the
     * same name.
     */
    private void showSureDialog(int lessonId) {
        tDialog = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.sure_dialog)
                .setScreenWidthAspect(getContext(), 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                exchange(lessonId);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        tDialog.show();
    }


    @Override
    public void onItemClick(BeanCourseGetPerferList.DataBean.PerferLessonListBean bean) {
        if (Network.isNetworkConnected(mContext)) {
            mContext.mOnDestroy();
            PV.PlayAuth = "";
            mContext.courseId = 999999;
            mContext.teacherName = " ";
            mContext.teacherType = "";
            mContext.goodlessonId = bean.getId();
            mContext.goodvideoId = bean.getVideoId();
            mContext.freeFlag = bean.getFreeFlag();
            mContext.subjectName = bean.getSubjectName();
            mContext.courseName = bean.getLessonName();
            mContext.coverUri = bean.getUrl();
            mContext.type = 20;
            mContext.tvTitle.setText(bean.getLessonName());
            Log.d("cj", "onItemClick: ");
            mContext.setData();
            courseId = 999999;
            teacherName = " ";
            teacherType = "";
            goodlessonId = bean.getId();
            goodvideoId = bean.getVideoId();
            freeFlag = bean.getFreeFlag();
            goodcourseId = bean.getSubjectId();
            subjectName = bean.getLessonName();
            mContext.mAliyunVodPlayerView.mControlView.lessonName = bean.getLessonName();
            getPost();
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @BindView(R.id.tv_teacher_ifonline)
    TextView tvTeacherIfonline;
    /**
     * Shows the validity text built in getCourseCourseInfo. getCourseGetPerferId hides it.
     */
    @BindView(R.id.tv_validity_term)
    TextView tvValidityTerm;
    @BindView(R.id.ll_exercises)
    LinearLayout llExercises;

    /**
     * Holds the one instance returned by getInstance. Java creates it when this class is first
     * initialised.
     */
    public static class GetSingleHolder {
        public final static IntroduceFragment INSTANCE = new IntroduceFragment();
    }

    /**
     * Request codes for onActivityResult. Only REQUEST_GOOD_CODE is started here, by getBuy.
     * Results for the course and lesson codes are handled when they come back to this fragment.
     */
    private final static int REQUEST_COURSE_CODE = 1;
    private final static int REQUEST_LESSON_CODE = 2;
    private final static int REQUEST_GOOD_CODE = 3;
    public static boolean isunLockClick = false;
}
