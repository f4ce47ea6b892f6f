/*
 * Shows the signed-in user's class: its title, head teacher, notices and links to class
 * sub-screens, or a "no class yet" panel with a tip text. onCreate binds the views and calls init,
 * which wires the click listeners and fires two independent requests, one for the class info and
 * one for the empty-class tip text. Each response is checked, then parsed and applied to the views
 * inside a Runnable posted to one of the Handler fields, which are created with the activity and
 * so run on its thread. The parsed class info is kept in mBeanUserClassInfo and the static
 * beanList, and onClick checks these before opening sub-screens. The contact-teacher button asks
 * the server for a teacher, opens a one-to-one chat with that teacher, then reports the chat
 * through a second request.
 */
package com.braviro.study.my.myclass;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.MyClassAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.answerteacher.AnswerTeacherActivity;
import com.braviro.study.javaBean.BeanImSendMsg;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.javaBean.BeanUserClassInfo;
import com.braviro.study.javaBean.BeanUserGetTeacherByType;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.DialogFactory;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.CallPhoneDialog;
import com.braviro.study.util.dialog.CommonDialog;
import com.braviro.study.view.RoundImageView;
import com.jaeger.library.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 我的班级
 */
public class MyClassActivity extends BaseActivity implements View.OnClickListener, MyClassAdapter.OnItemClickLitener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_headmaster_photo)
    RoundImageView ivHeadmasterPhoto;
    @BindView(R.id.tv_headmaster_name)
    TextView tvHeadmasterName;
    @BindView(R.id.tv_headmaster_phone)
    TextView tvHeadmasterPhone;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.tv_excitation)
    TextView tvExcitation;
    @BindView(R.id.tv_answer_teacher)
    TextView tvAnswerTeacher;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;
    @BindView(R.id.ll_DsDbi)
    LinearLayout llDsDbi;
    @BindView(R.id.tv_home_message)
    TextView tvHomeMessage;
    @BindView(R.id.btn_contact_teacher)
    Button btnContactTeacher;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_contact_phone)
    ImageView ivContactPhone;
    @BindView(R.id.rl_study_task)
    RelativeLayout rlStudyTask;
    @BindView(R.id.rl_mass_message)
    RelativeLayout rlMassMessage;
    @BindView(R.id.rl_study_reporter)
    RelativeLayout rlStudyReporter;
    @BindView(R.id.tv_forum)
    TextView tvForum;


    /**
     * Each request posts its view work through its own Handler, all bound to the thread that built
     * the activity, so parsing and view updates never run on the network callback's thread.
     */
    private Handler handler = new Handler();
    private Handler handler1 = new Handler();

    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();
    private Handler handler4 = new Handler();
    private Handler handler5 = new Handler();
    /**
     * Step counter for the notice rotation; it only grows and is reduced into range with a modulo
     * against arrList's size.
     */
    private int count = 0;
    private List<String> arrList = new ArrayList<>();
    private BeanUserClassInfo mBeanUserClassInfo;
    private CallPhoneDialog dialog;
    /**
     * Static, so the last loaded class list outlives this activity; onClick only opens the student
     * list when it is non-empty.
     */
    public static List<BeanUserClassInfo.DataBean.ClassDtoListBean> beanList;
    /**
     * Holds whatever text tvTips currently shows: the placeholder from init until getCommonDicts
     * replaces it.
     */
    private String tips = "";

    // 每3秒轮播一条公告
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Reschedules before touching the views, so an exception below is caught and the
                // rotation still continues three seconds later.
                handler3.postDelayed(this, 3000);
                // Cycles through arrList by modulo, e.g. count 4 with three notices shows index 1,
                // then 2, then 0; an empty list makes the modulo throw ArithmeticException, which
                // the catch absorbs.
                tvHomeMessage.setText(arrList.get(count % arrList.size()));
                count++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class);
        ButterKnife.bind(this);
        // 状态栏白底黑字
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // Light mode switches the status bar icons to dark so they stay visible on the white bar
        // set just above.
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        ivCallPhone.setOnClickListener(this);
        tvHomeMessage.setOnClickListener(this);
        btnContactTeacher.setOnClickListener(this);
        ivContactPhone.setOnClickListener(this);
        rlStudyTask.setOnClickListener(this);
        rlMassMessage.setOnClickListener(this);
        rlStudyReporter.setOnClickListener(this);

        tvAnswerTeacher.setOnClickListener(this);

        tvForum.setOnClickListener(this);

        // The contact-teacher button is only touched when online and user info loaded with status
        // 0; otherwise it keeps the visibility from the layout.
        if (Network.isNetworkConnected(mContext)) {
            if (!CollectorUtils.isEmpty(PV.beanUserInfo.getData()) && PV.beanUserInfo.getStatus() == 0) {
                // Only a user with auth 3 and status 1 sees the button; e.g. auth 3 with status 0
                // hides it.
                if (PV.beanUserInfo.getData().getAuth() == 3 && PV.beanUserInfo.getData().getStatus() == 1) {
                    btnContactTeacher.setVisibility(View.VISIBLE);
                } else {
                    btnContactTeacher.setVisibility(View.GONE);
                }
            }
        }
        // The two requests run concurrently and their responses can arrive in either order; they
        // do not depend on each other.
        getUserClassInfo();
        getCommonDicts();
        tips = "小英温馨提示：你还没有加入班级哦~\n请耐心等待或者联系报名老师咨询";
        // Placeholder shown until the EMPTY_CLASS_TEXT dictionary reply arrives; if that reply
        // carries no entries, this text stays.
        tvTips.setText("小英温馨提示：你还没有加入班级哦~\n请耐心等待或者联系报名老师咨询");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Both take this method through android:onClick in activity_my_class.
            case R.id.iv_student_num:
            case R.id.tv_student_num:
                if (Network.isNetworkConnected(mContext)) {
                    // A null or empty beanList, e.g. before the class info has loaded or when no
                    // class was found, makes the tap do nothing.
                    if (!CollectorUtils.isEmpty(beanList)) {
                        startActivity(new Intent(mContext, MyStudentsActivity.class));
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.iv_call_phone:
                // Goes straight to the dialer without the confirm dialog; PhoneCall itself ignores
                // the tap until class info has loaded.
                PhoneCall();
                break;
            case R.id.btn_contact_teacher:
                if (Network.isNetworkConnected(mContext)) {
                    getUserGetTeacherByType();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.iv_contact_phone:
                if (Network.isNetworkConnected(mContext)) {
                    // mBeanUserClassInfo is set by any parsed class-info response, including one
                    // with no class, so this check only proves a response arrived.
                    if (mBeanUserClassInfo != null) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);// 单聊
                        chatInfo.setChatName(mBeanUserClassInfo.getData().getManName());//班主任name
                        chatInfo.setId(String.valueOf(mBeanUserClassInfo.getData().getManId()));//toUserId
                        Intent chat = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
                        chat.putExtra("chatInfo", chatInfo);
                        // The chat is started from the application context rather than this
                        // activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                        chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        DemoApplication.instance().startActivity(chat);
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.tv_answer_teacher:
                // An empty PV.userId is treated as logged out and sends the user to the login
                // screen instead.
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        Intent intent = new Intent(mContext, AnswerTeacherActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.tv_home_message:
                if (Network.isNetworkConnected(mContext)) {
                    // Leaves the switch without opening anything when the user info is missing,
                    // because the notice page needs its class id.
                    if (PV.beanUserInfo == null || PV.beanUserInfo.getData() == null) {
                        break;
                    }
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // The class id comes from the global user info in PV, not from the class-info
                    // response loaded here.
                    intent.putExtra("url", "https://school.example/pages/#/classNotice?classId=" + PV.beanUserInfo.getData().getClassId());
                    intent.putExtra("title", "远航班级公告");
                    intent.putExtra("back", "返回");
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.rl_study_task:
                if (mBeanUserClassInfo != null) {
                    startActivity(new Intent(MyClassActivity.this, MyStudyTaskActivity.class));
                }
                break;
            case R.id.rl_mass_message:
                // Unlike the task and report entries, this screen opens even before class info
                // loads; the classId extra is only added once it has.
                Intent intent = new Intent(MyClassActivity.this, MyClassMessageActivity.class);
                if (mBeanUserClassInfo != null) {
                    intent.putExtra("classId", mBeanUserClassInfo.getData().getClassId());
                }
                startActivity(intent);
                break;
            case R.id.rl_study_reporter:
                if (mBeanUserClassInfo != null) {
                    startActivity(new Intent(MyClassActivity.this, MyStudyReportActivity.class));
                }
                break;
            case R.id.tv_forum:
                // The event is posted 200 ms after finish is requested, so it arrives once this
                // screen is already closing; receivers subscribed to String events act on it.
                new Handler().postDelayed(() -> EventBus.getDefault().post("2"), 200);
                finish();
                break;
            default:
                break;
        }
    }


    private void getUserClassInfo() {
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        // Sends the user id to the class-info endpoint; the progress dialog shown above is closed
        // on every success, failure and error path.
        GeneratorHy.creatRequest(mContext, "user/class/info", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // A failed check here throws before anything is posted, so the user gets a
                    // toast and the views stay as laid out.
                    ReqException.check(response, mContext);
                    handler1.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Checked again inside the Runnable; a failure at this point is
                                // only printed, with no toast.
                                ReqException.check(response, MyClassActivity.this);
                                mBeanUserClassInfo = JsonUtil.fromJson(response, BeanUserClassInfo.class);
                                // The full class view needs status 0 and a non-empty class list;
                                // anything else falls to the "暂无" placeholders in the last else.
                                if (mBeanUserClassInfo.getStatus() == 0 && !CollectorUtils.isEmpty(mBeanUserClassInfo.getData().getClassDtoList())) {
                                    tvExcitation.setText(mBeanUserClassInfo.getData().getExcitationContent());
                                    // The answer-teacher entry is tied to class type id "1",
                                    // compared as a string; any other value or null hides it.
                                    if ("1".equals(mBeanUserClassInfo.getData().getClassTypeId())) {
                                        tvAnswerTeacher.setVisibility(View.VISIBLE);
                                    } else {
                                        tvAnswerTeacher.setVisibility(View.GONE);
                                    }

                                    // A class flag other than 1 is treated like having no class,
                                    // even when the class list is non-empty.
                                    if (mBeanUserClassInfo.getData().getClassFlag() == 1) {
                                        beanList = mBeanUserClassInfo.getData().getClassDtoList();
                                        llHaveData.setVisibility(View.VISIBLE);
                                        llNoData.setVisibility(View.GONE);

                                        ivCallPhone.setVisibility(View.VISIBLE);
                                        ivContactPhone.setVisibility(View.VISIBLE);
                                        RequestOptions requestOptions = new RequestOptions().centerCrop()
                                                .placeholder(R.drawable.icon_head_portrait)
                                                .error(R.drawable.icon_head_portrait)
                                                .priority(Priority.HIGH)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE);//禁用掉Glide的缓存功能

                                        // Glide.with throws on a destroyed activity, and a late
                                        // response can arrive after the user has left the screen.
                                        if (!isDestroyed()) {
                                            Glide.with(mContext).load(mBeanUserClassInfo.getData().getManImageUrl()).apply(requestOptions).into(ivHeadmasterPhoto);
                                        }
                                        // Net effect: class name when present, else major name,
                                        // else the title is left unchanged; e.g. major "" and
                                        // class "A" shows "A".
                                        if (!TextUtils.isEmpty(mBeanUserClassInfo.getData().getMajorName()) && !TextUtils.isEmpty(mBeanUserClassInfo.getData().getClassName())) {
                                            tvTitle.setText(mBeanUserClassInfo.getData().getClassName());
                                        } else if (!TextUtils.isEmpty(mBeanUserClassInfo.getData().getMajorName())) {
                                            tvTitle.setText(mBeanUserClassInfo.getData().getMajorName());
                                        } else if (!TextUtils.isEmpty(mBeanUserClassInfo.getData().getClassName())) {
                                            tvTitle.setText(mBeanUserClassInfo.getData().getClassName());
                                        }
                                        tvHeadmasterName.setText("班主任：" + mBeanUserClassInfo.getData().getManName());
                                        tvHeadmasterPhone.setText("联系电话：" + mBeanUserClassInfo.getData().getManPhone());
                                        // The announcement data in PV is filled elsewhere; only
                                        // the first item's title is shown, and the notice strip is
                                        // hidden when there is none.
                                        if (!CollectorUtils.isEmpty(PV.mBeanCommonClassAnnouncement)) {

                                            llDsDbi.setVisibility(View.VISIBLE);

                                            if (PV.mBeanCommonClassAnnouncement.getStatus() == 0) {
                                                if (PV.mBeanCommonClassAnnouncement.getData().getData() != null) {
                                                    if (PV.mBeanCommonClassAnnouncement.getData().getData().size() > 0) {
                                                        tvHomeMessage.setText(PV.mBeanCommonClassAnnouncement.getData().getData().get(0).getTitle());
                                                    }
                                                }
                                            }
                                        } else {
                                            llDsDbi.setVisibility(View.GONE);
                                        }
                                    } else {
                                        llHaveData.setVisibility(View.GONE);
                                        llNoData.setVisibility(View.VISIBLE);
                                        ivCallPhone.setVisibility(View.GONE);
                                        ivContactPhone.setVisibility(View.GONE);
                                        tvHeadmasterName.setText("班主任：暂无");
                                        tvHeadmasterPhone.setText("联系电话：暂无");
                                    }
                                } else {
                                    llHaveData.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                    ivCallPhone.setVisibility(View.GONE);
                                    ivContactPhone.setVisibility(View.GONE);
                                    tvHeadmasterName.setText("班主任：暂无");
                                    tvHeadmasterPhone.setText("联系电话：暂无");
                                }
                            } catch (ReqException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Runs right after posting, so the dialog closes before the posted view update
                    // has run.
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
            }
        });
    }

    /**
     * 获取字典EMPTY_CLASS_TEXT
     */
    private void getCommonDicts() {
        Map<String, Object> params = new HashMap<>();
        // Asks the dictionary endpoint for the EMPTY_CLASS_TEXT entries.
        params.put("type", "EMPTY_CLASS_TEXT");
        GeneratorHy.creatRequest(mContext, "common/dicts", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // This request shows no progress dialog of its own, yet every path below
                    // closes the shared one, so whichever of the two init requests finishes first
                    // dismisses it.
                    ReqException.check(response, mContext);
                    handler5.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUpGrad beanUpGrad = JsonUtil.fromJson(response, BeanUpGrad.class);
                            if (beanUpGrad.getStatus() == 0) {
                                // Uses the first entry only; with an empty list the placeholder
                                // tips stay.
                                if (!CollectorUtils.isEmpty(beanUpGrad.getData().getData())) {
                                    tips = beanUpGrad.getData().getData().get(0).getValue();
                                    tvTips.setText(tips);
                                }
                            } else {
                                // A non-zero status shows the server's message as a toast and
                                // leaves the current tips in place.
                                ToastUtils.showToast(mContext, beanUpGrad.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
            }
        });
    }

    private void showDialog() {
        // The dialog is built and shown only once per activity; later calls do nothing, so its
        // text stays fixed at the phone and name read on the first call.
        if (dialog == null) {
            dialog = new CallPhoneDialog();
            dialog.setTitle("拨打电话");
            // Needs mBeanUserClassInfo and its data to be present when first called.
            dialog.setContent("您确定拨打：" + mBeanUserClassInfo.getData().getManPhone() + " " + mBeanUserClassInfo.getData().getManName());
            dialog.setListener(new CallPhoneDialog.CommonDialogListener() {
                @Override
                public void commonDialogBtnOkListener(int fragmentTag, int position) {
                    // Confirming hands off to PhoneCall, which opens the dialer; cancelling only
                    // closes the dialog.
                    PhoneCall();
                }

                @Override
                public void commonDialogBtnCancelListener(int fragmentTag, int position) {

                }
            });
            DialogFactory.showDialogFragment(mContext.getSupportFragmentManager(),
                    dialog, CommonDialog.TAG);
        }
    }

    private void PhoneCall() {
        if (mBeanUserClassInfo != null) {
            // ACTION_DIAL only opens the dialer with the number filled in and leaves the call to
            // the user, so no call permission is involved.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBeanUserClassInfo.getData().getManPhone()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 分配班主任账号给用户
     */
    private void getUserGetTeacherByType() {
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        // Type 3 is the same value init checks for auth before showing the contact-teacher button.
        params.put("type", 3);
        GeneratorHy.creatRequest(mContext, "user/getTeacherByType", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserGetTeacherByType beanUserGetTeacherByType = JsonUtil.fromJson(response, BeanUserGetTeacherByType.class);
                            // On status 0 the chat opens with the returned teacher id under a
                            // fixed display name, then getImSendMsg reports it; any other status
                            // only shows the server message.
                            if (beanUserGetTeacherByType.getStatus() == 0) {
                                // 跳转到单聊界面
                                ChatInfo chatInfo = new ChatInfo();
                                chatInfo.setType(V2TIMConversation.V2TIM_C2C);// 单聊
                                chatInfo.setChatName("班主任");
                                chatInfo.setId(String.valueOf(beanUserGetTeacherByType.getData().getFromUserId()));//toUserId
                                Intent chat = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
                                chat.putExtra("chatInfo", chatInfo);
                                chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                DemoApplication.instance().startActivity(chat);
                                // Runs after the chat activity is started, and uses the teacher id
                                // and type returned by this same response.
                                getImSendMsg(beanUserGetTeacherByType.getData().getFromUserId(), beanUserGetTeacherByType.getData().getType());
                            } else {
                                ToastUtils.showToast(mContext, beanUserGetTeacherByType.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
            }
        });
    }

    /**
     * im/im/sendMsg  发送消息接口
     */
    private void getImSendMsg(int fromUserId, int type) {
        // Sends the current user id with the teacher id and type from getUserGetTeacherByType.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("fromUserId", fromUserId);
        params.put("type", type);
        GeneratorHy.creatRequest(mContext, "im/im/sendMsg", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    // The parsed reply is not used by any view here; a failed check throws before
                    // the post and shows a toast.
                    handler4.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanImSendMsg beanImSendMsg = JsonUtil.fromJson(response, BeanImSendMsg.class);
                        }
                    });
                    // Goes through mContext because this code sits inside the listener's anonymous
                    // class; it closes the dialog opened by getUserGetTeacherByType.
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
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

    @Override
    public void onItemClick(BeanUserClassInfo.DataBean.ClassDtoListBean beanUserClassInfo) {
        // Tapping a class-list item only writes a debug log entry; it opens nothing.
        Log.d("cj", "onItemClick: ");
    }
}
