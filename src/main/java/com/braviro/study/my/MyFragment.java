/*
 * Builds the profile tab: onCreateView binds the views with ButterKnife, routes every row to
 * onClick and draws whatever profile PV already holds. onResume requests the profile when a user
 * id and a connection exist, stores it in PV.beanUserInfo and redraws the header, counts and
 * online state on the main thread. onClick sends taps to screens, to the staff/student view
 * toggle, to the online-switch request, or to a QR scan whose result returns through
 * onActivityResult and is posted to the pickup endpoint. The shared state is PV's user fields plus
 * onlineFlag and studentView, which setUserInfo and setOnline read and write.
 */
package com.braviro.study.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.activity.CaptureActivity;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.answerteacher.AnswerTeacherActivity;
import com.braviro.study.home.onlineqbank.OnlineActivity;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.javaBean.BeanUserInfoCount;
import com.braviro.study.javaBean.BeanUserTeacOnline;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.my.already.CourseAlreadyActivity;
import com.braviro.study.my.campusmanage.CampusManageActivity;
import com.braviro.study.my.classmanage.ClassManageActivity;
import com.braviro.study.my.collection.MyCollectionActivity;
import com.braviro.study.my.consultant.CourseConsultantActivity;
import com.braviro.study.my.exam.ExamListActivity;
import com.braviro.study.my.invite.InvitationActivity;
import com.braviro.study.my.myclass.MyClassActivity;
import com.braviro.study.my.orders.MyOrdersActivity;
import com.braviro.study.my.personal.PersonalInfoActivity;
import com.braviro.study.my.setup.FeedbackActivity;
import com.braviro.study.my.setup.SetUpActivity;
import com.braviro.study.my.signin.SigninActivity;
import com.braviro.study.my.summary.WrongSummaryActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.shop.AddressActivity;
import com.braviro.study.shop.ShopCartActivity;
import com.braviro.study.study.project.StudyProjectActivity;
import com.braviro.study.study.servicefile.ServiceRecordActivity;
import com.braviro.study.tuiKit.ConversationActivity;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.FastClickUtil;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.WxShareDialog;
import com.braviro.study.view.RoundImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 我的：个人信息、计数和各功能入口，"my" tab (index 4) of MainActivity. MainActivity calls onResume by
 * hand each time the tab is shown, so the profile is reloaded there. Staff (auth above 3) see the
 * management rows, the pickup scan and the online switch; everyone else sees the study rows.
 */
public class MyFragment extends Fragment implements View.OnClickListener {
    /**
     * ButterKnife.bind in onCreateView fills these fields and unbind in onDestroyView nulls them;
     * the async callbacks check one of them before drawing.
     */
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.iv_shop_cart)
    ImageView ivShopCart;
    @BindView(R.id.iv_user_photo)
    RoundImageView ivUserPhoto;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.view_teac_online)
    View viewTeacOnline;
    @BindView(R.id.tv_teac_online)
    TextView tvTeacOnline;
    @BindView(R.id.ll_teac_online)
    LinearLayout llTeacOnline;
    @BindView(R.id.tv_school_grade)
    TextView tvSchoolGrade;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_my_message)
    LinearLayout llMyMessage;
    @BindView(R.id.ll_check_clock)
    LinearLayout llCheckClock;
    @BindView(R.id.ll_my_class)
    LinearLayout llMyClass;
    @BindView(R.id.ll_wrong_summary)
    LinearLayout llWrongSummary;
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @BindView(R.id.ll_answer_teacher)
    LinearLayout llAnswerTeacher;
    @BindView(R.id.ll_course_consultant)
    LinearLayout llCourseConsultant;
    @BindView(R.id.ll_my_collection)
    LinearLayout llMyCollection;
    @BindView(R.id.ll_cache_course)
    LinearLayout llCacheCourse;
    @BindView(R.id.ll_online_question)
    LinearLayout llOnlineQuestion;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;
    @BindView(R.id.ll_share_apps)
    LinearLayout llShareApps;
    @BindView(R.id.ll_set_up)
    LinearLayout llSetUp;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_class_manage)
    LinearLayout llClassManage;
    @BindView(R.id.ll_campus_manage)
    LinearLayout llCampusManage;
    @BindView(R.id.ll_empty_manage)
    LinearLayout llEmptyManage;
    @BindView(R.id.ll_one_tow)
    LinearLayout llOneTow;
    @BindView(R.id.ll_my_release)
    LinearLayout llMyRelease;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_my_exam)
    LinearLayout llMyExam;
    @BindView(R.id.ll_study_project)
    LinearLayout llStudyProject;
    @BindView(R.id.ll_study_notes)
    LinearLayout llStudyNotes;

    /**
     * Request codes for startActivityForResult; onActivityResult acts only on the scan and user
     * codes, so a result under the message code does nothing.
     */
    private static final int REQUEST_MSG_CODE = 3;
    private static final int REQUEST_USER_CODE = 2;
    private static final int REQUEST_CODE_SCAN = 1001;

    /**
     * Set from getActivity in onCreateView; this fragment calls MainActivity's progress dialog and
     * IM methods through it.
     */
    private MainActivity mContext;
    private Unbinder unbinder;
    /**
     * 1 online, 0 offline, as the server last answered.
     */
    private int onlineFlag = 0;
    /**
     * For staff: true while the study rows are shown instead of the management rows.
     */
    private boolean studentView = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // The cast throws ClassCastException if any activity other than MainActivity hosts this
        // fragment.
        mContext = (MainActivity) getActivity();
        // Binding has to happen before init, which dereferences the bound views; onDestroyView
        // clears unbinder and onResume checks it.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Every listed view shares this fragment's onClick; a view not registered here is never
     * handled, even if onClick has a case for its id.
     */
    private void init() {
        ivSwitch.setOnClickListener(this);
        ivShopCart.setOnClickListener(this);
        ivUserPhoto.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        llTeacOnline.setOnClickListener(this);
        llMyMessage.setOnClickListener(this);
        llCheckClock.setOnClickListener(this);
        llMyClass.setOnClickListener(this);
        llWrongSummary.setOnClickListener(this);
        llMyCourse.setOnClickListener(this);
        llAnswerTeacher.setOnClickListener(this);
        llCourseConsultant.setOnClickListener(this);
        llMyCollection.setOnClickListener(this);
        llCacheCourse.setOnClickListener(this);
        llOnlineQuestion.setOnClickListener(this);
        llMyOrder.setOnClickListener(this);
        llMyAddress.setOnClickListener(this);
        llShareApps.setOnClickListener(this);
        llSetUp.setOnClickListener(this);
        llScan.setOnClickListener(this);
        llClassManage.setOnClickListener(this);
        llCampusManage.setOnClickListener(this);
        llMyRelease.setOnClickListener(this);
        llInvite.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        llMyExam.setOnClickListener(this);
        llStudyProject.setOnClickListener(this);
        llStudyNotes.setOnClickListener(this);
        // What is already known is shown at once; onResume loads the rest.
        setUserInfo();
    }

    /**
     * Runs from the lifecycle, from MainActivity and from onActivityResult; each call with a user
     * and a network sends a new user/info request, so calls can overlap and whichever answer is
     * posted last is what stays on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // MainActivity also calls this by hand, possibly before the view exists.
        if (!isAdded() || unbinder == null || userName == null) {
            return;
        }
        // Only a logged-in user with a connection triggers the request; when offline or logged
        // out, the cached PV profile or the logged-out placeholder is drawn instead.
        if (!TextUtils.isEmpty(PV.userId) && Network.isNetworkConnected(mContext)) {
            getUserInfo();
        } else {
            setUserInfo();
        }
    }

    /**
     * Fetches the current user's profile into PV.beanUserInfo, then shows it with the counts.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String message) {
                try {
                    // If check throws ReqException, nothing is posted and a toast with the
                    // fallback text 获取失败 is shown instead.
                    ReqException.check(message, mContext);
                    // Parsing and view updates run in a Runnable posted to the main looper,
                    // because Android views may only be touched on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserInfo beanUserInfo = JsonUtil.fromJson(message, BeanUserInfo.class);
                            // Success means status 0 with data present; only then is the global
                            // PV.beanUserInfo replaced, so a failed answer keeps the older
                            // profile.
                            if (beanUserInfo.getStatus() == 0 && beanUserInfo.getData() != null) {
                                PV.beanUserInfo = beanUserInfo;
                                // The same response text is parsed a second time as
                                // BeanUserInfoCount to pick up the counts and the online flag.
                                BeanUserInfoCount count = JsonUtil.fromJson(message, BeanUserInfoCount.class);
                                // ButterKnife's unbind nulls the bound fields, so a null userName
                                // means the view is gone and drawing is skipped, though PV has
                                // already been updated.
                                if (userName != null) {
                                    setUserInfo();
                                    setCount(count);
                                }
                            } else if (isAdded()) {
                                ToastUtils.showToast(mContext, beanUserInfo.getMessage());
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
            public void onError(String error) {

            }
        });
    }

    /**
     * Shows PV.beanUserInfo: photo, name, school and grade, and the rows for the user's role.
     */
    private void setUserInfo() {
        // With no profile, the name shows 未登录 only when there is no user id and is blank
        // otherwise; only the study rows stay visible.
        if (PV.beanUserInfo == null || PV.beanUserInfo.getData() == null) {
            userName.setText(TextUtils.isEmpty(PV.userId) ? "未登录" : "");
            tvSchoolGrade.setText("");
            tvIdentity.setText("");
            ivSwitch.setVisibility(View.GONE);
            llTeacOnline.setVisibility(View.GONE);
            llEmptyManage.setVisibility(View.GONE);
            llOneTow.setVisibility(View.VISIBLE);
            return;
        }
        BeanUserInfo.DataBean data = PV.beanUserInfo.getData();
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_head_portrait)
                .error(R.drawable.icon_head_portrait)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Glide.with on a destroyed activity throws IllegalArgumentException, so the load is
        // skipped in that case.
        if (!mContext.isDestroyed()) {
            Glide.with(mContext).load(data.getUrl()).apply(options).into(ivUserPhoto);
        }
        // Written to PV.userPhoto even when the Glide load was skipped.
        PV.userPhoto = data.getUrl();
        // The real name is preferred; the nickname stands in until one is filled in.
        if (!TextUtils.isEmpty(data.getRealName())) {
            userName.setText(data.getRealName());
        } else {
            userName.setText(data.getName());
        }
        // Built from the non-empty parts: school S and year N give "S N级", only N gives "N级", and
        // neither gives empty text.
        StringBuilder schoolGrade = new StringBuilder();
        if (!TextUtils.isEmpty(data.getStudySchoolName())) {
            schoolGrade.append(data.getStudySchoolName());
        }
        if (!TextUtils.isEmpty(data.getAdmissionYear())) {
            if (schoolGrade.length() > 0) {
                schoolGrade.append(" ");
            }
            schoolGrade.append(data.getAdmissionYear()).append("级");
        }
        tvSchoolGrade.setText(schoolGrade.toString());

        // In teacher view staff see the online switch and management rows with the study rows
        // hidden; the toggle swaps both groups and the label, so studentView true shows 学员端 with
        // only the study rows.
        if (isStaff()) {
            tvIdentity.setText(studentView ? "学员端" : "老师端");
            ivSwitch.setVisibility(View.VISIBLE);
            llTeacOnline.setVisibility(studentView ? View.GONE : View.VISIBLE);
            llEmptyManage.setVisibility(studentView ? View.GONE : View.VISIBLE);
            llOneTow.setVisibility(studentView ? View.VISIBLE : View.GONE);
        } else {
            // Auth 1 or a data status of 0 is a user not yet certified, as in the community tab.
            if (data.getAuth() == 1 || data.getStatus() == 0) {
                tvIdentity.setText("未认证");
            } else {
                tvIdentity.setText("学员");
            }
            // Non-staff never see the toggle, so studentView has no effect for them.
            ivSwitch.setVisibility(View.GONE);
            llTeacOnline.setVisibility(View.GONE);
            llEmptyManage.setVisibility(View.GONE);
            llOneTow.setVisibility(View.VISIBLE);
        }
    }

    private void setCount(BeanUserInfoCount count) {
        // A missing count object leaves the previous counts and online state on screen.
        if (count == null || count.getData() == null) {
            return;
        }
        tvRelease.setText(String.valueOf(count.getData().getReleaseCount()));
        tvFollow.setText(String.valueOf(count.getData().getFollowCount()));
        tvFans.setText(String.valueOf(count.getData().getFansCount()));
        // The online flag comes with the same count response, so each profile refresh also resyncs
        // the switch.
        setOnline(count.getData().getOnlineFlag());
    }

    private void setOnline(int flag) {
        // Saved so that changeTeacOnline can request the opposite state.
        onlineFlag = flag;
        // Any value other than 1, including 0 for a missing field, shows 离线 with the red dot.
        if (flag == 1) {
            tvTeacOnline.setText("在线");
            viewTeacOnline.setBackgroundResource(R.drawable.bg_green_oval);
        } else {
            tvTeacOnline.setText("离线");
            viewTeacOnline.setBackgroundResource(R.drawable.bg_red_oval);
        }
    }

    /**
     * Auth above 3 is staff, who may look up students, as in the community screens.
     */
    private boolean isStaff() {
        // False before a profile loads and after an unsuccessful one with a nonzero status; auth 3
        // is not staff, auth 4 is.
        return PV.beanUserInfo != null && PV.beanUserInfo.getStatus() == 0 && PV.beanUserInfo.getData() != null
                && PV.beanUserInfo.getData().getAuth() > 3;
    }

    /**
     * 老师在线/离线切换
     */
    private void changeTeacOnline() {
        // Shown before the request; the success, ReqException, other-exception and onError paths
        // below each close it.
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        // Asks for the opposite of the last known state: onlineFlag 1 sends 0, and any other value
        // sends 1.
        map.put("onlineFlag", onlineFlag == 1 ? 0 : 1);
        GeneratorHy.creatRequest(mContext, "user/teacOnline", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String message) {
                try {
                    ReqException.check(message, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserTeacOnline bean = JsonUtil.fromJson(message, BeanUserTeacOnline.class);
                            if (bean.getStatus() == 0 && bean.getData() != null) {
                                // The label follows the server's answer, not the value sent; a
                                // null tvTeacOnline means the view is gone, so nothing is drawn.
                                if (tvTeacOnline != null) {
                                    setOnline(bean.getData().getOnlineFlag());
                                }
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    // Closed right after posting, so the dialog can close before the posted
                    // Runnable updates the label.
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "设置失败");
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
     * 扫码核销：the pickup code of an order ("…/orderInfo?orderNo=…") is sent as the staff scan.
     */
    private void pointOrderScan(String content) {
        String orderNo = "";
        // Takes the text after the first "orderNo=" up to the next & or the end:
        // "a/orderInfo?orderNo=X1&k=v" gives "X1"; content without the key, or with "orderNo=&",
        // leaves it empty.
        Matcher matcher = Pattern.compile("orderNo=([^&]*)").matcher(content);
        if (matcher.find()) {
            orderNo = matcher.group(1);
        }
        // An empty value means no usable order number, so no request is sent and no dialog is
        // shown.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.showToast(mContext, "未扫描到有效的二维码");
            return;
        }
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("orderNo", orderNo);
        GeneratorHy.creatRequest(mContext, "point/order/scan", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String message) {
                try {
                    ReqException.check(message, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ResultBean bean = JsonUtil.fromJson(message, ResultBean.class);
                            // Only status is read; data's msg is ignored, and on failure the
                            // response's own message is shown.
                            if (bean.getStatus() == 0) {
                                ToastUtils.showToast(mContext, "核销成功");
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "核销失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Closes the dialog but shows nothing, so a failed network call is silent.
                mContext.closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every row needs a logged-in user, as the tab itself does.
        if (TextUtils.isEmpty(PV.userId)) {
            startActivity(new Intent(mContext, UserLoginActivity.class));
            return;
        }
        // The view toggle needs no network, so it runs before the connection check; it only flips
        // studentView and redraws.
        if (v.getId() == R.id.iv_switch) {
            studentView = !studentView;
            setUserInfo();
            return;
        }
        // Every remaining row opens a screen or sends a request, so offline taps stop here with a
        // toast.
        if (!Network.isNetworkConnected(mContext)) {
            ToastUtils.showToast(mContext, "请开启网络");
            return;
        }
        // Ids with no case fall to default and do nothing.
        switch (v.getId()) {
            case R.id.iv_shop_cart:
                startActivity(new Intent(mContext, ShopCartActivity.class));
                break;
            case R.id.iv_user_photo:
            case R.id.tv_edit:
            case R.id.iv_edit:
                Intent personal = new Intent(mContext, PersonalInfoActivity.class);
                // Whatever result code this screen returns with, onActivityResult calls onResume,
                // which refetches the edited profile.
                personal.putExtra("type", 1);
                startActivityForResult(personal, REQUEST_USER_CODE);
                break;
            case R.id.ll_teac_online:
                changeTeacOnline();
                break;
            case R.id.ll_my_message:
                if (PV.iM) {
                    startActivityForResult(new Intent(mContext, ConversationActivity.class), REQUEST_MSG_CODE);
                } else {
                    // Without IM ready, a signature fetch is requested from the host activity
                    // instead, as the community tab does.
                    mContext.getImImGetUserSig(true);
                }
                break;
            case R.id.ll_check_clock:
                startActivity(new Intent(mContext, SigninActivity.class));
                break;
            case R.id.ll_my_class:
                startActivity(new Intent(mContext, MyClassActivity.class));
                break;
            case R.id.ll_wrong_summary:
                startActivity(new Intent(mContext, WrongSummaryActivity.class));
                break;
            case R.id.ll_my_course:
                startActivity(new Intent(mContext, CourseAlreadyActivity.class));
                break;
            case R.id.ll_answer_teacher:
                Intent answer = new Intent(mContext, AnswerTeacherActivity.class);
                answer.putExtra("type", 1);
                startActivity(answer);
                break;
            case R.id.ll_course_consultant:
                startActivity(new Intent(mContext, CourseConsultantActivity.class));
                break;
            case R.id.ll_my_collection:
                startActivity(new Intent(mContext, MyCollectionActivity.class));
                break;
            case R.id.ll_cache_course:
                // When isFastClick returns false the tap is dropped without opening the player.
                if (!FastClickUtil.isFastClick()) {
                    return;
                }
                // Type 10 opens the player's list of downloaded courses, as the study tab does.
                Intent cache = new Intent(mContext, AliyunPlayerActivity.class);
                cache.putExtra("type", 10);
                // The remaining extras are fixed: courseId 1 and empty strings for this list mode.
                cache.putExtra("courseId", 1);
                cache.putExtra("teacherName", "");
                cache.putExtra("teacherType", "");
                cache.putExtra("courseName", "");
                cache.putExtra("url", "");
                startActivity(cache);
                break;
            case R.id.ll_online_question:
                startActivity(new Intent(mContext, OnlineActivity.class));
                break;
            case R.id.ll_my_order:
                startActivity(new Intent(mContext, MyOrdersActivity.class));
                break;
            case R.id.ll_my_address:
                startActivity(new Intent(mContext, AddressActivity.class));
                break;
            case R.id.ll_share_apps:
                // WxShareDialog is started as an activity through an Intent, with type 1.
                Intent share = new Intent(mContext, WxShareDialog.class);
                share.putExtra("type", 1);
                startActivity(share);
                break;
            case R.id.ll_set_up:
                startActivity(new Intent(mContext, SetUpActivity.class));
                break;
            case R.id.ll_scan:
                // The scanner's result comes back to onActivityResult under REQUEST_CODE_SCAN,
                // which passes the text to pointOrderScan.
                startActivityForResult(new Intent(mContext, CaptureActivity.class), REQUEST_CODE_SCAN);
                break;
            case R.id.ll_class_manage:
                startActivity(new Intent(mContext, ClassManageActivity.class));
                break;
            case R.id.ll_campus_manage:
                startActivity(new Intent(mContext, CampusManageActivity.class));
                break;
            case R.id.ll_my_release:
                startActivity(new Intent(mContext, MyReleaseActivity.class));
                break;
            case R.id.ll_invite:
                startActivity(new Intent(mContext, InvitationActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.ll_my_exam:
                startActivity(new Intent(mContext, ExamListActivity.class));
                break;
            case R.id.ll_study_project:
                startActivity(new Intent(mContext, StudyProjectActivity.class));
                break;
            case R.id.ll_study_notes:
                Intent notes = new Intent(mContext, ServiceRecordActivity.class);
                notes.putExtra("userId", PV.userId);
                startActivity(notes);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result is acted on only with RESULT_OK and a non-empty qr_scan_result, so a
        // cancelled scan does nothing.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String content = data.getStringExtra("qr_scan_result");
                if (!TextUtils.isEmpty(content)) {
                    pointOrderScan(content);
                }
            }
        } else if (requestCode == REQUEST_USER_CODE) {
            // Calls onResume directly to refetch the profile after the personal info screen
            // returns; the guard in onResume handles an unbound view.
            onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the bound views, and the null unbinder is what onResume, including
        // MainActivity's manual calls, checks before doing any work.
        unbinder.unbind();
        unbinder = null;
    }
}
