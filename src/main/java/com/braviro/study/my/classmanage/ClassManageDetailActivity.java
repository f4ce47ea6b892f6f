/*
 * Shows one class's details for the class id passed in the intent. On creation it sends three
 * requests: the class detail, the empty-class tip text and the latest announcement. Each success
 * callback posts its UI work to a main-thread handler. The detail response decides between the
 * member grid with headmaster info and the no-data panel with the tip text. The result is kept in
 * mBeanClassDetail and its member list in the static beanList, and click handlers read them to
 * gate screens, pass ids and fill the call dialog. Contacting the headmaster or tapping a member
 * opens a one-to-one chat.
 */
package com.braviro.study.my.classmanage;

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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.ClassManageDetailAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanClassDetail;
import com.braviro.study.javaBean.BeanCommonClassAnnouncement;
import com.braviro.study.javaBean.BeanImSendMsg;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.javaBean.BeanUserGetTeacherByType;
import com.braviro.study.my.classmanage.studynote.StudentNoteActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.DialogFactory;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.CallPhoneDialog;
import com.braviro.study.util.dialog.CommonDialog;
import com.braviro.study.view.AutoTextView;
import com.braviro.study.view.RoundImageView;
import com.jaeger.library.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles every click on this screen itself and also receives member taps from the grid adapter,
 * so both paths end in the methods below.
 */
public class ClassManageDetailActivity extends BaseActivity implements View.OnClickListener, ClassManageDetailAdapter.OnItemClickLitener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_headmaster_name)
    TextView tvHeadmasterName;
    @BindView(R.id.tv_headmaster_phone)
    TextView tvHeadmasterPhone;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    @BindView(R.id.iv_student_num)
    ImageView ivStudentNum;
    @BindView(R.id.btn_contact_teacher)
    Button btnContactTeacher;
    @BindView(R.id.iv_headmaster_photo)
    RoundImageView ivHeadmasterPhoto;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_home_message)
    AutoTextView tvHomeMessage;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.ll_DsDbi)
    LinearLayout llDsDbi;
    @BindView(R.id.rl_mass_message)
    RelativeLayout rlMassMessage;
    @BindView(R.id.rl_study_task)
    RelativeLayout rlStudyTask;
    @BindView(R.id.rl_study_reporter)
    RelativeLayout rlStudyReporter;
    @BindView(R.id.rl_study_note)
    RelativeLayout rlStudyNote;
    @BindView(R.id.rl_im_message)
    RelativeLayout rlImMessage;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    /**
     * Four-column grid adapter; it is given at most eight members from the detail response.
     */
    private ClassManageDetailAdapter mAdapter;
    /**
     * Last parsed class detail response; null until the detail request succeeds, which is why
     * several click branches check it before reading ids.
     */
    private BeanClassDetail mBeanClassDetail;
    /**
     * Holds the most recently created call confirmation dialog; each showDialog call replaces it.
     */
    private CallPhoneDialog dialog;
    /**
     * Created while the activity is constructed on the main thread, so each handler binds to the
     * main looper and the runnables posted to it from network callbacks can touch views.
     */
    private Handler handler = new Handler();
    private Handler handler1 = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();
    private Handler handler4 = new Handler();
    private Handler handler5 = new Handler();
    private int count = 0;
    private List<String> arrList = new ArrayList<>();
    /**
     * Text for the empty-class panel; starts with the local default set in init and is replaced by
     * the first dictionary value when that request returns one.
     */
    private String tips = "";

    /**
     * Class id read from the intent in init; it is sent to the detail and announcement requests
     * and appended to the announcement page address.
     */
    private int classId = 0;

    /**
     * Full member list of the last class detail that had data. Being static, it outlives this
     * activity instance and keeps the previous value until a later successful load replaces it;
     * the student count click refuses to open the student list while it is empty.
     */
    public static List<BeanClassDetail.DataBean.ClassDtoListBean> beanList;

    /**
     * Binds the views before init runs, because init registers listeners on the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_manage_detail);
        ButterKnife.bind(this);
        // White status bar; the light mode call that follows switches its icons and text to dark
        // so they stay visible on white.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        //设置黑色字体
        StatusBarUtil.setLightMode(this);
        init();
    }

    /**
     * Registers the click targets, reads the class id, sets up the grid and then starts the three
     * requests. The requests run concurrently and their callbacks may arrive in any order.
     */
    private void init() {
        btnBack.setOnClickListener(this);
        ivCallPhone.setOnClickListener(this);
        tvHomeMessage.setOnClickListener(this);
        tvStudentNum.setOnClickListener(this);
        ivStudentNum.setOnClickListener(this);
        btnContactTeacher.setOnClickListener(this);
        rlMassMessage.setOnClickListener(this);
        rlStudyTask.setOnClickListener(this);
        rlStudyReporter.setOnClickListener(this);
        rlImMessage.setOnClickListener(this);
        rlStudyNote.setOnClickListener(this);
        // A missing extra yields 0, which is still sent to the server unchanged.
        classId = getIntent().getIntExtra("classId", 0);
        initAdapter();
        getClassDetail();
        getCommonDicts();
        getCommonClassAnnouncement();
        tips = "小英温馨提示：你还没有加入班级哦~\n请耐心等待或者联系报名老师咨询";
        // Shows the local default tip immediately, so the no-data panel has text even if the
        // dictionary request fails or returns no entries.
        tvTips.setText("小英温馨提示：你还没有加入班级哦~\n请耐心等待或者联系报名老师咨询");

    }

    /**
     * The grid uses four columns, so the eight-member cap applied later fills at most two rows.
     */
    private void initAdapter() {
        mAdapter = new ClassManageDetailAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
    }

    /**
     * 获取班级详情
     */
    private void getClassDetail() {
        // This progress dialog is closed by whichever callback path finishes, including error
        // paths, so it does not stay on screen after a failed request.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        GeneratorHy.creatRequest(mContext, "class/detail", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // check throws ReqException for a response it rejects; that branch passes the
                    // exception message to the toast helper with a fallback error text.
                    ReqException.check(response, mContext);
                    // The callback may not run on the main thread, so parsing and all view updates
                    // are posted to the main-thread handler. The progress dialog below is closed
                    // as soon as the post is queued, before the runnable runs.
                    handler1.post(new Runnable() {
                        @Override
                        public void run() {
                            mBeanClassDetail = JsonUtil.fromJson(response, BeanClassDetail.class);
                            // A status of 0 together with a non-empty member list is required for
                            // the data layout. Any other status or an empty list falls through to
                            // the no-data branch at the end.
                            if (mBeanClassDetail.getStatus() == 0 && !CollectorUtils.isEmpty(mBeanClassDetail.getData().getClassDtoList())) {
                                // classFlag must be exactly 1. Any other flag shows the same
                                // no-data layout as an empty response, even though members were
                                // returned.
                                if (mBeanClassDetail.getData().getClassFlag() == 1) {
                                    // Stores the full list, not the capped one, so the student
                                    // list screen can see every member.
                                    beanList = mBeanClassDetail.getData().getClassDtoList();
                                    //有数据
                                    llHaveData.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                    listRv.setVisibility(View.VISIBLE);
                                    // The call icon is hidden in both the data and no-data
                                    // layouts.
                                    ivCallPhone.setVisibility(View.GONE);
                                    // Caps the grid at eight entries: with 12 members the loop
                                    // copies indices 0 to 7 into a new list; with 5 members the
                                    // whole list is passed as it is.
                                    if (mBeanClassDetail.getData().getClassDtoList().size() >= 8) {
                                        List<BeanClassDetail.DataBean.ClassDtoListBean> list = new ArrayList<>();
                                        for (int i = 0; i < 8; i++) {
                                            list.add(mBeanClassDetail.getData().getClassDtoList().get(i));
                                        }
                                        mAdapter.setDatas(list);
                                    } else {
                                        mAdapter.setDatas(mBeanClassDetail.getData().getClassDtoList());
                                    }
                                    // The headmaster photo is center-cropped, shows the default
                                    // head icon while loading and on failure, and is never stored
                                    // in the disk cache, so it is fetched again on each load.
                                    RequestOptions options = new RequestOptions()
                                            .centerCrop()
                                            .placeholder(R.drawable.icon_head_portrait)
                                            .error(R.drawable.icon_head_portrait)
                                            .priority(Priority.HIGH)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                                    // Glide refuses to start a load for a destroyed activity, and
                                    // the response can arrive after the user has left the screen.
                                    if (!mContext.isDestroyed()) {
                                        Glide.with(mContext).load(mBeanClassDetail.getData().getManImageUrl()).apply(options).into(ivHeadmasterPhoto);
                                    }
                                    // Builds the title from whichever names are present: major "A"
                                    // and class "B" give "A B", only one gives that one alone, and
                                    // neither leaves the title as the layout set it.
                                    if (!TextUtils.isEmpty(mBeanClassDetail.getData().getMajorName()) && !TextUtils.isEmpty(mBeanClassDetail.getData().getClassName())) {
                                        tvTitle.setText(mBeanClassDetail.getData().getMajorName() + " " + mBeanClassDetail.getData().getClassName());
                                    } else if (!TextUtils.isEmpty(mBeanClassDetail.getData().getMajorName())) {
                                        tvTitle.setText(mBeanClassDetail.getData().getMajorName());
                                    } else if (!TextUtils.isEmpty(mBeanClassDetail.getData().getClassName())) {
                                        tvTitle.setText(mBeanClassDetail.getData().getClassName());
                                    }
                                    tvHeadmasterName.setText("班主任：" + mBeanClassDetail.getData().getManName());
                                    tvHeadmasterPhone.setText("联系电话：" + mBeanClassDetail.getData().getManPhone());
                                    // Uses the server's totalCount, not the list size, so a class
                                    // of 30 still reads 30 while the grid shows eight.
                                    tvStudentNum.setText("共" + mBeanClassDetail.getData().getTotalCount() + "人");
                                } else {
                                    //无数据
                                    llHaveData.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                    listRv.setVisibility(View.GONE);
                                    ivCallPhone.setVisibility(View.GONE);
                                    tvHeadmasterName.setText("班主任：暂无");
                                    tvHeadmasterPhone.setText("联系电话：暂无");
                                }
                            } else {
                                //无数据
                                llHaveData.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                                listRv.setVisibility(View.GONE);
                                ivCallPhone.setVisibility(View.GONE);
                                tvHeadmasterName.setText("班主任：暂无");
                                tvHeadmasterPhone.setText("联系电话：暂无");
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Fetches the dictionary entries of type EMPTY_CLASS_TEXT to replace the default empty-class
     * tip shown in the no-data panel.
     */
    private void getCommonDicts() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "EMPTY_CLASS_TEXT");
        GeneratorHy.creatRequest(mContext, "common/dicts", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler5.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUpGrad bean = JsonUtil.fromJson(response, BeanUpGrad.class);
                            // A non-zero status shows the server message as a toast and keeps the
                            // current tip text.
                            if (bean.getStatus() == 0) {
                                // Only the first dictionary entry is used. An empty list keeps
                                // the local default text.
                                if (!CollectorUtils.isEmpty(bean.getData().getData())) {
                                    tips = bean.getData().getData().get(0).getValue();
                                    tvTips.setText(tips);
                                }
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                closeProgressDialog();
            }
        });
    }

    /**
     * 获取通知消息 班级公告 班级通知
     */
    private void getCommonClassAnnouncement() {
        // Loads the class announcements and shows the first one's title in the scrolling text
        // view, which opens the full announcement page when clicked.
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        // The announcement request can finish before or after the detail request, and it updates
        // only the announcement strip, not the data or no-data panels.
        GeneratorHy.creatRequest(mContext, "common/class/announcement", map, true, new CommonOkhttpReqListener() {

            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommonClassAnnouncement bean = JsonUtil.fromJson(response, BeanCommonClassAnnouncement.class);
                            if (bean.getStatus() == 0) {
                                if (!CollectorUtils.isEmpty(new BeanCommonClassAnnouncement[]{bean})) {
                                    // Makes the announcement strip visible on a successful
                                    // response even if it contains no items; the title is only
                                    // replaced when at least one announcement exists.
                                    llDsDbi.setVisibility(View.VISIBLE);
                                    if (bean.getStatus() == 0 && bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                                        // Only the first announcement's title is displayed; later
                                        // entries are ignored here.
                                        tvHomeMessage.setText(bean.getData().getData().get(0).getTitle());
                                    }
                                } else {
                                    llDsDbi.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-zero status leaves the strip's visibility as it was and
                                // shows the server message.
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
            public void onError(String message) {
                mContext.closeProgressDialog();
            }
        });
    }


    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                handler3.postDelayed(this, 3000);
                tvHomeMessage.next();
                tvHomeMessage.setText(arrList.get(count % arrList.size()));
                count++;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Builds and shows a call confirmation dialog. Flag 1 takes the headmaster's name and phone
     * from the loaded class detail, so that path needs mBeanClassDetail to be set; any other flag
     * uses the name and phone passed in.
     */
    private void showDialog(int flag, String Name, final String phone) {
        dialog = new CallPhoneDialog();
        dialog.setTitle("拨打电话");
        if (flag == 1) {
            dialog.setContent("您确定拨打：" + mBeanClassDetail.getData().getManPhone() + " " + mBeanClassDetail.getData().getManName());
        } else {
            dialog.setContent("您确定拨打：" + phone + " " + Name);
        }
        dialog.setListener(new CallPhoneDialog.CommonDialogListener() {
            @Override
            public void commonDialogBtnOkListener(int dialogId, int type) {
                // Passes the dialog's own id as PhoneCall's flag, so PhoneCall dials the
                // headmaster's number only when that id is 1 and otherwise dials the phone
                // argument.
                PhoneCall(dialogId, phone);
            }

            @Override
            public void commonDialogBtnCancelListener(int dialogId, int type) {

            }
        });
        DialogFactory.showDialogFragment(mContext.getSupportFragmentManager(), dialog, CommonDialog.TAG);
    }

    /**
     * Opens the dialer with the number filled in rather than placing the call, so the user still
     * confirms in the phone app. Flag 1 reads the headmaster's number from the class detail;
     * otherwise the given phone is used.
     */
    private void PhoneCall(int flag, String phone) {
        String phoneNum;
        if (flag == 1) {
            phoneNum = "tel:" + mBeanClassDetail.getData().getManPhone();
        } else {
            phoneNum = "tel:" + phone;
        }
        Intent intent =
                new Intent(Intent.ACTION_DIAL,
                        Uri.parse(phoneNum));
        // Starts the dialer in a new task, outside this activity's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Screens that depend on the server are opened only after a network check; the task,
        // report and note entries instead require the class detail to have loaded.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_contact_teacher:
                if (Network.isNetworkConnected(mContext)) {
                    // Looks up the headmaster first; the chat screen opens only after that lookup
                    // succeeds.
                    getUserGetTeacherByType();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.tv_home_message:
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // Sends the current class id as a query parameter so the web page shows that
                    // class's notices.
                    intent.putExtra("url", "https://app.example/studys/#/classNotice?classId=" + classId);
                    intent.putExtra("title", "星辰班级公告");
                    intent.putExtra("back", "返回");
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.iv_call_phone:
                showDialog(1, "", "");
                break;
            case R.id.tv_student_num:
            case R.id.iv_student_num:
                if (Network.isNetworkConnected(mContext)) {
                    // Returns without feedback when no member list has been loaded, for example
                    // when the class flag was not 1.
                    if (CollectorUtils.isEmpty(beanList)) {
                        return;
                    }
                    Intent intent = new Intent(mContext, ClassDetailStudentsActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.rl_mass_message:  //群消息
                // The group message and group chat screens open even before the detail loads; they
                // then receive no class or manager id extras.
                Intent messageIntent = new Intent(ClassManageDetailActivity.this, MassMessageActivity.class);
                if (mBeanClassDetail != null) {
                    messageIntent.putExtra("classId", mBeanClassDetail.getData().getClassId());
                    messageIntent.putExtra("manId", mBeanClassDetail.getData().getManId());
                }
                startActivity(messageIntent);
                break;
            case R.id.rl_study_task:    //布置任务
                // Task publishing, study reports and study notes need the class id from the server
                // response, so these entries do nothing until the detail has loaded.
                if (mBeanClassDetail != null) {
                    Intent taskIntent = new Intent(ClassManageDetailActivity.this, PublishStudyTaskActivity.class);
                    taskIntent.putExtra("classId", mBeanClassDetail.getData().getClassId());
                    startActivity(taskIntent);
                }
                break;
            case R.id.rl_study_reporter:    //学习报告
                if (mBeanClassDetail != null) {
                    Intent reportIntent = new Intent(ClassManageDetailActivity.this, ClassStudyReportActivity.class);
                    reportIntent.putExtra("classId", mBeanClassDetail.getData().getClassId());
                    startActivity(reportIntent);
                }
                break;

            case R.id.rl_im_message:    //群聊
                Intent imessage = new Intent(ClassManageDetailActivity.this, GroupImActivity.class);
                if (mBeanClassDetail != null) {
                    imessage.putExtra("classId", mBeanClassDetail.getData().getClassId());
                    imessage.putExtra("manId", mBeanClassDetail.getData().getManId());
                }
                startActivity(imessage);
                break;

            case R.id.rl_study_note:    //学习笔记
                if (mBeanClassDetail != null) {
                    Intent studyNote = new Intent(ClassManageDetailActivity.this, StudentNoteActivity.class);
                    studyNote.putExtra("classId", mBeanClassDetail.getData().getClassId());
                    startActivity(studyNote);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 联系班主任
     */
    private void getUserGetTeacherByType() {
        // Requests the teacher of type 3. On success it opens a one-to-one chat with the returned
        // user and then reports the contact through getImSendMsg.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        GeneratorHy.creatRequest(mContext, "user/getTeacherByType", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserGetTeacherByType bean = JsonUtil.fromJson(response, BeanUserGetTeacherByType.class);
                            if (bean.getStatus() == 0) {
                                ChatInfo info = new ChatInfo();
                                // Builds a one-to-one conversation titled with the headmaster
                                // label, keyed by the returned user id as a string.
                                info.setType(V2TIMConversation.V2TIM_C2C);
                                info.setChatName("班主任");
                                info.setId(String.valueOf(bean.getData().getFromUserId()));
                                // Started from the application context rather than this activity,
                                // so the intent must carry FLAG_ACTIVITY_NEW_TASK or Android
                                // refuses to start it.
                                Intent chatIntent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
                                chatIntent.putExtra("chatInfo", info);
                                chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                DemoApplication.instance().startActivity(chatIntent);
                                // Sent after the chat screen is launched, so a failure here does
                                // not stop the chat from opening.
                                getImSendMsg(bean.getData().getFromUserId(), bean.getData().getType());
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String E) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Sends the current user id, the teacher id from the lookup (sent under fromUserId) and the
     * teacher type to the message endpoint. On success the response is parsed on the main thread,
     * but nothing on screen changes.
     */
    private void getImSendMsg(int toUserId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("fromUserId", toUserId);
        map.put("type", type);
        GeneratorHy.creatRequest(mContext, "im/im/sendMsg", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler4.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanImSendMsg bean = JsonUtil.fromJson(response, BeanImSendMsg.class);
                        }
                    });
                    // Closes the shared progress dialog on every outcome, including errors, like
                    // the other request callbacks.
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
            public void onError(String E) {
                mContext.closeProgressDialog();
            }
        });
    }


    @Override
    public void onItemClick(BeanClassDetail.DataBean.ClassDtoListBean bean) {
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setChatName(bean.getName());
        info.setId(String.valueOf(bean.getUserId()));
        // As with the headmaster chat, the screen is started from the application context, so the
        // new-task flag is required.
        Intent chatIntent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
        chatIntent.putExtra("chatInfo", info);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DemoApplication.instance().startActivity(chatIntent);
    }
}
