/*
 * A customer-service Q&A screen that loads common questions from "common/advisers" and shows five
 * at a time in an upper list. As the user taps questions, taps suggested answers or sends typed
 * keywords, it appends question-and-answer entries to a chat-style lower list. Each appended entry
 * is also logged to "common/advisers/save", with the fields type and completeFlag supplying the
 * log type and resolution state at the moment of the call. Network callbacks hand parsing and view
 * changes to Handlers. The upper list's collapsed state (isDown) is shared by the toggle button,
 * the refresh button and every item click.
 */
package com.braviro.study.my.consultant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.CommonProblemAdapter;
import com.braviro.study.adapter.CourseConsultantAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonAdvisers;
import com.braviro.study.javaBean.BeanCommonAdvisersSave;
import com.braviro.study.javaBean.BeanCourseConsultant;
import com.braviro.study.javaBean.BeanImSendMsg;
import com.braviro.study.javaBean.BeanUserGetTeacherByType;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.KeybordS;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the header buttons and as the item listener of both adapters,
 * so every user action on this screen ends in one of the onClick or
 * onItemClick/onResolvedClick/onServiceClick methods below.
 */
public class CourseConsultantActivity extends BaseActivity implements View.OnClickListener, CommonProblemAdapter.OnItemClickLitener, CourseConsultantAdapter.OnItemClickLitener {
    @BindView(R.id.btn_back)
    ImageView btnBack;//返回按钮
    @BindView(R.id.list_problem_rv)
    RecyclerView listProblemRv;//常见问题列表
    @BindView(R.id.list_rv)
    RecyclerView listRv;//问答全部列表
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;//暂无数据
    @BindView(R.id.btn_send)
    Button btnSend;//发送
    @BindView(R.id.et_edittext)
    ClearableEditTextToLogin etEdittext;//编辑框

    @BindView(R.id.iv_down)
    ImageView ivDown;//往下按钮
    @BindView(R.id.tv_down)
    TextView tvDown;//往下文字
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;//换一换按钮
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;//换一换文字

    /**
     * Holds the full parsed question list from the first request; the refresh button pages through
     * it five at a time, and it stays null until that request succeeds.
     */
    private BeanCommonAdvisers beanCommonAdvisers;//问题列表
    /**
     * Backing list of the lower chat list; entries are only appended, never removed, and the same
     * list instance is handed to mAdapter on each update.
     */
    private List<BeanCourseConsultant.DataBean> dataBeanList = new ArrayList<>();//发送消息的列表
    private CommonProblemAdapter mCommonProbleAdapter;//常见问题适配器
    private CourseConsultantAdapter mAdapter;//发送消息适配器

    /**
     * Each Handler is built with no arguments in a field initializer, so it binds to the looper of
     * the thread that constructs the activity, the main thread, and its posted runnables can
     * safely touch views.
     */
    private Handler handler = new Handler();//获取联系客服
    private Handler handler1 = new Handler();//新增对话记录
    private Handler handler2 = new Handler();//搜索问答
    private Handler handler3 = new Handler();//获取问答列表
    private Handler handler4 = new Handler();//im发送消息

    /**
     * Start index into beanCommonAdvisers' data for the five questions currently shown; advanced
     * by 5 on each refresh click and pulled back or wrapped to 0 near the end of the list.
     */
    private int refresh = 0;//换一换
    /**
     * False means the common-question list is visible (expanded), true means it is hidden; the
     * toggle and every item click keep the icon and text in step with it.
     */
    private boolean isDown = false;//往下
    /**
     * Sent as logType in the save request; it must be set before getCommonAdvisersSave is called,
     * because that method reads the field, not an argument.
     */
    private int type = 1;//1:点击问题id查询  2：输入框文字查询
    /**
     * Once set to 1 or 2 by a resolve or service click it is not reset, so every later save
     * request also carries that completeFlag.
     */
    private int completeFlag = 0;//0 :未解决和未联系客服   1：已解决  2：联系客服
    /**
     * Filled together with content just before getCommonAdvisersByKeyWord(false), which sends this
     * id as parentId.
     */
    private int parentId = 0;//需要查询的问题id
    /**
     * Question text reused as the keyword shown in the reply message when searching by parentId
     * rather than by typed input.
     */
    private String content = "";//需要查询的关键字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_consultant);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green_1), 0);
        StatusBarUtil.setLightMode(this);
        // Runs after ButterKnife.bind, so the bound views used by init are already set.
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);
        ivDown.setOnClickListener(this);
        tvDown.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        // Adapters must exist before getCommonAdvisers, whose success path fills
        // mCommonProbleAdapter.
        initAdapter();//适配器初始化
        getCommonAdvisers();//获取问题列表
        //设置输入模式-自适应输入法输入空间
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置键盘下一步（完成）事件
        etEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only hides the keyboard; returning false lets the edit text keep its default
                // handling of the action, and nothing is searched until the send button is
                // pressed.
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    //隐藏键盘
                    KeybordS.closeKeybord(etEdittext, mContext);
                }
                return false;
            }
        });
    }

    /*
        初始化适配器
     */
    private void initAdapter() {
        // Both lists use a vertical LinearLayoutManager; this activity is the click listener for
        // both adapters, so taps come back to the onItemClick overloads.
        mCommonProbleAdapter = new CommonProblemAdapter(mContext);
        mCommonProbleAdapter.setOnItemClickLitener(this);
        listProblemRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));//listView样式
        listProblemRv.setItemAnimator(new DefaultItemAnimator());//设置item动画
        listProblemRv.setAdapter(mCommonProbleAdapter);

        mAdapter = new CourseConsultantAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));//listView样式
        listRv.setItemAnimator(new DefaultItemAnimator());//设置item动画
        listRv.setAdapter(mAdapter);
    }

    //客服问答获取问题列表
    private void getCommonAdvisers() {
        // Requests the full question list with an empty parameter map; the same endpoint is reused
        // later with keyWord or parentId to get matching answers.
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        GeneratorHy.creatRequest(mContext, "common/advisers", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // ReqException.check throws when the response is an error, which skips the
                    // post and falls to the toast branch; on success the parsing runs later on the
                    // main thread.
                    ReqException.check(response, mContext);
                    handler3.post(new Runnable() {
                        public void run() {
                            beanCommonAdvisers = JsonUtil.fromJson(response, BeanCommonAdvisers.class);
                            // A status of 0 means success; an empty data list leaves the upper
                            // list blank without any message, any other status shows the server
                            // message.
                            if (beanCommonAdvisers.getStatus() == 0) {
                                if (!CollectorUtils.isEmpty(beanCommonAdvisers.getData().getData())) {
                                    setCommonAdvisersList();
                                }
                            } else {
                                ToastUtils.showToast(mContext, beanCommonAdvisers.getMessage());
                            }

                        }
                    });

                    // Called right after posting, so the dialog closes before the posted runnable
                    // has run.
                    mContext.closeProgressDialog();
                } catch (ReqException ex) {
                    ToastUtils.getDefaultErrorMsg(ex.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                mContext.closeProgressDialog();
            }
        });
    }

    /*
        客服问答获取问题列表
        fromInput 为true根据输入框关键字查询相关问题答案，为false根据点击问题id查询相关问题答案
     */
    private void getCommonAdvisersByKeyWord(final boolean fromInput) {
        final String keyWord;//输入的搜索的关键字
        // With fromInput the keyword comes from the edit box and an empty or whitespace-only entry
        // stops with a prompt; without it the keyword is the text of the tapped question stored in
        // content.
        if (fromInput) {//根据输入框关键字查询相关问题答案
            if (fromInput) {
                keyWord = etEdittext.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showToast(mContext, "请输入问题");
                    return;
                }
            } else {
                keyWord = "";
            }
        } else {//根据点击问题id查询相关问题答案
            keyWord = content;
        }

        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        // Exactly one filter is sent: keyWord for typed input or parentId for a tapped question.
        if (fromInput)
            map.put("keyWord", keyWord);
        if (!fromInput)
            map.put("parentId", parentId);
        GeneratorHy.creatRequest(mContext, "common/advisers", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler2.post(new Runnable() {
                        public void run() {
                            BeanCommonAdvisers beanCommonAdvisers = JsonUtil.fromJson(response, BeanCommonAdvisers.class);
                            if (beanCommonAdvisers.getStatus() == 0) {
                                // The input is cleared only after a successful status, so a failed
                                // search keeps the typed text.
                                etEdittext.setText("");
                                // A search result collapses the common-question list so the chat
                                // list gets the space; an already collapsed list is left alone.
                                if (!isDown) {//展开状态
                                    isDown = true;
                                    listProblemRv.setVisibility(View.GONE);//常见问题列表不显示
                                    ivDown.setImageDrawable(getResources().getDrawable(R.drawable.icon_down));//“展开”图标显示
                                    tvDown.setText("展开");
                                }
                                if (!CollectorUtils.isEmpty(beanCommonAdvisers.getData().getData())) {
                                    // The reply entry wraps every returned match as a suggestion;
                                    // its fromUserId is taken from the first match and later
                                    // decides whether onServiceClick can open the chat directly.
                                    BeanCourseConsultant.DataBean mDataBean = new BeanCourseConsultant.DataBean();
                                    mDataBean.setIssueAnswer("亲，这边已经给你找到关于" + keyWord + "的相关问题了，请点击查看哈。");
                                    mDataBean.setIssueContent(keyWord);
                                    mDataBean.setFromUserId(beanCommonAdvisers.getData().getData().get(0).getFromUserId());
                                    List<BeanCourseConsultant.DataBean.SuggestBean> suggestBeanList = new ArrayList<BeanCourseConsultant.DataBean.SuggestBean>();//创建一个suggestlist
                                    for (BeanCommonAdvisers.DataBeanX.DataBean dataBean : beanCommonAdvisers.getData().getData()) {
                                        BeanCourseConsultant.DataBean.SuggestBean suggestBean = new BeanCourseConsultant.DataBean.SuggestBean();
                                        suggestBean.setChooseCount(dataBean.getChooseCount());
                                        suggestBean.setCreateDate(dataBean.getCreateDate());
                                        suggestBean.setId(dataBean.getId());
                                        suggestBean.setIssueAnswer(dataBean.getIssueAnswer());
                                        suggestBean.setIssueContent(dataBean.getIssueContent());
                                        suggestBean.setShowFlag(dataBean.getShowFlag());
                                        suggestBeanList.add(suggestBean);
                                    }
                                    mDataBean.setSuggest(suggestBeanList);//初始化给suggestlist复制
                                    mDataBean.setClickFlag1(false);//解决按钮未点击
                                    mDataBean.setClickFlag2(false);//服务按钮未点击
                                    dataBeanList.add(mDataBean);
                                    mAdapter.setKeyWord(keyWord);
                                    mAdapter.setDatas(dataBeanList);
                                    // Scrolls to the entry just appended, the last index, before
                                    // notifying the adapter.
                                    listRv.scrollToPosition(dataBeanList.size() - 1);
                                    mAdapter.notifyDataSetChanged();//聊天列表刷新
                                    // Both result branches log with type 1, so the save request
                                    // carries this entry's id as issueId and an empty content.
                                    type = 1;
                                    getCommonAdvisersSave(mDataBean);
                                } else {
                                    // With no matches the reply entry has no suggestions and no
                                    // fromUserId, so a service click on it goes through
                                    // getUserGetTeacherByType.
                                    BeanCourseConsultant.DataBean mDataBean = new BeanCourseConsultant.DataBean();
                                    mDataBean.setIssueAnswer("暂时未匹配到" + keyWord + "的相关问题。");
                                    mDataBean.setIssueContent(keyWord);
                                    mDataBean.setClickFlag1(false);//解决按钮未点击
                                    mDataBean.setClickFlag2(false);//服务按钮未点击
                                    dataBeanList.add(mDataBean);
                                    mAdapter.setKeyWord(keyWord);
                                    mAdapter.setDatas(dataBeanList);
                                    listRv.scrollToPosition(dataBeanList.size() - 1);
                                    mAdapter.notifyDataSetChanged();//聊天列表刷新
                                    type = 1;
                                    getCommonAdvisersSave(mDataBean);
                                }
                            } else {
                                ToastUtils.showToast(mContext, beanCommonAdvisers.getMessage());
                            }

                        }
                    });

                    mContext.closeProgressDialog();
                } catch (ReqException ex) {
                    ToastUtils.getDefaultErrorMsg(ex.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                mContext.closeProgressDialog();
            }
        });

    }

    /*
            新增对话记录
    */
    private void getCommonAdvisersSave(BeanCourseConsultant.DataBean mDataBean) {
        // Builds one log record: logType from type, then either issueId (type 1) or the trimmed
        // edit-box text (type 2); any other type sends only logType.
        final List<JSONObject> logList = new ArrayList<>();//请求参数logList
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("logType", type);
            switch (type) {
                case 1://1:点击问题id查询
                    jsonObject.put("issueId", mDataBean.getId());
                    jsonObject.put("content", "");
                    break;
                case 2://2：输入框文字查询
                    jsonObject.put("issueId", "");
                    jsonObject.put("content", etEdittext.getText().toString().trim());
                    break;
                default:
                    break;
            }
            // completeFlag is added only when non-zero, so ordinary question logs omit the field.
            if (completeFlag != 0)//0 :未解决和未联系客服   1：已解决  2：联系客服
                jsonObject.put("completeFlag", completeFlag);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        logList.add(jsonObject);//添加数据到logList中
        mContext.showProgressDialog();//dialog加载框
        Map<String, Object> map = new HashMap<String, Object>();
        // The record is sent inside a one-element logList together with the user id from PV.
        map.put("userId", PV.userId);
        map.put("logList", logList);
        GeneratorHy.creatRequest(mContext, "common/advisers/save", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler1.post(new Runnable() {
                        public void run() {
                            BeanCommonAdvisersSave beanCommonAdvisersSave = JsonUtil.fromJson(response, BeanCommonAdvisersSave.class);
                            // Only a non-zero status is reported; a successful save changes
                            // nothing on screen.
                            if (beanCommonAdvisersSave.getStatus() != 0) {
                                ToastUtils.showToast(mContext, beanCommonAdvisersSave.getMessage());
                            }

                        }
                    });

                    mContext.closeProgressDialog();
                } catch (ReqException ex) {
                    ToastUtils.getDefaultErrorMsg(ex.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                mContext.closeProgressDialog();
            }
        });

    }

    /*
        获取问题列表结果
     */
    private void setCommonAdvisersList() {
        List<BeanCommonAdvisers.DataBeanX.DataBean> beanCommonAdvisersList = new ArrayList<>();
        // With 5 or more questions it copies five starting at refresh; the refresh click keeps
        // refresh + 5 within the list size. With fewer than 5 it copies the whole list when
        // refresh is 0.
        if (beanCommonAdvisers.getData().getData().size() >= 5) {
            for (int i = refresh; i < refresh + 5; i++) {
                BeanCommonAdvisers.DataBeanX.DataBean dataBean = new BeanCommonAdvisers.DataBeanX.DataBean();
                // The new DataBean built above is replaced at once by the list element, so the
                // adapter shows the same objects held in beanCommonAdvisers.
                dataBean = beanCommonAdvisers.getData().getData().get(i);
                beanCommonAdvisersList.add(dataBean);
            }
        } else {
            for (int i = refresh; i < refresh + beanCommonAdvisers.getData().getData().size(); i++) {
                BeanCommonAdvisers.DataBeanX.DataBean dataBean = new BeanCommonAdvisers.DataBeanX.DataBean();
                dataBean = beanCommonAdvisers.getData().getData().get(i);
                beanCommonAdvisersList.add(dataBean);
            }
        }
        mCommonProbleAdapter.setDatas(beanCommonAdvisersList);
        mCommonProbleAdapter.notifyDataSetChanged();
    }

    /*
       获取联系客服id
    */
    private void getUserGetTeacherByType() {
        // Called when a service click has no fromUserId; type 1 asks the server for a service
        // account to chat with.
        showProgressDialog();
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", 1);
        GeneratorHy.creatRequest(mContext, "user/getTeacherByType", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        public void run() {
                            final BeanUserGetTeacherByType beanUserGetTeacherByType = JsonUtil.fromJson(response, BeanUserGetTeacherByType.class);
                            if (beanUserGetTeacherByType.getStatus() == 0) {
                                //腾讯im聊天
                                ChatInfo chatInfo = new ChatInfo();
                                chatInfo.setType(V2TIMConversation.V2TIM_C2C);//私聊
                                chatInfo.setChatName("远航客服");//聊天名称
                                // The returned fromUserId becomes the IM conversation id; the
                                // numeric value is turned into a String by concatenation.
                                chatInfo.setId(beanUserGetTeacherByType.getData().getFromUserId() + "");
                                Intent intent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
                                intent.putExtra("chatInfo", chatInfo);
                                // The chat is started from the application context, which needs
                                // FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                //在非Activity类型的Context上startActivity要添加Intent. FLAG_ACTIVITY_NEW_TASK的设置
                                DemoApplication.instance().startActivity(intent);
                                //im发送消息
                                getImSendMsg(beanUserGetTeacherByType.getData().getFromUserId() + "", beanUserGetTeacherByType.getData().getType());

                            } else {
                                ToastUtils.showToast(mContext, beanUserGetTeacherByType.getMessage());
                            }

                        }
                    });
                    closeProgressDialog();
                } catch (ReqException ex) {
                    ToastUtils.getDefaultErrorMsg(ex.getMessage(), mContext, "获取失败");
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

    /*
        im发送消息
     */
    private void getImSendMsg(String fromUserId, int type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", PV.userId);
        map.put("fromUserId", fromUserId);
        // Tells the server which service account the user contacted; the response is only checked
        // and parsed, and the screen does not change.
        map.put("type", type);
        GeneratorHy.creatRequest(mContext, "im/im/sendMsg", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler4.post(new Runnable() {
                        public void run() {
                            BeanImSendMsg beanImSendMsg = JsonUtil.fromJson(response, BeanImSendMsg.class);
                        }
                    });

                    // This request opens no dialog itself; closing here ends the dialog left open
                    // by the caller's request flow.
                    mContext.closeProgressDialog();
                } catch (ReqException ex) {
                    ToastUtils.getDefaultErrorMsg(ex.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                mContext.closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_send://发送
                // Sending searches by the typed keyword; without a network connection only a
                // prompt is shown.
                if (Network.isNetworkConnected(mContext)) {
                    getCommonAdvisersByKeyWord(true);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.iv_down:
            case R.id.tv_down:
                // Toggles between the expanded list (icon_up, "收起") and the collapsed list
                // (icon_down, "展开").
                if (isDown) {//收起状态
                    isDown = false;
                    listProblemRv.setVisibility(View.VISIBLE);//常见问题列表显示
                    ivDown.setImageDrawable(getResources().getDrawable(R.drawable.icon_up));//“收起”图标显示
                    tvDown.setText("收起");
                } else {//展开状态
                    isDown = true;
                    listProblemRv.setVisibility(View.GONE);//常见问题列表不显示
                    ivDown.setImageDrawable(getResources().getDrawable(R.drawable.icon_down));//“展开”图标显示
                    tvDown.setText("展开");
                }
                break;
            case R.id.iv_refresh://换一换
            case R.id.tv_refresh:
                // Refreshing always shows the upper list, expanding it first if it was collapsed.
                if (isDown) {//收起状态
                    isDown = false;
                    listProblemRv.setVisibility(View.VISIBLE);//常见问题列表显示
                    ivDown.setImageDrawable(getResources().getDrawable(R.drawable.icon_up));//“收起”图标显示
                    tvDown.setText("收起");
                }
                //问题列表尚未加载成功
                if (beanCommonAdvisers == null) {
                    break;
                }
                // Example with 12 questions: refresh 0 shows 0–4; a click gives 5, and 10 ≤ 12 so
                // 5–9 are shown; the next gives 10, where 15, 14 and 13 exceed 12 but 12 ≤ 12, so
                // refresh becomes 7 and 7–11 are shown; the next gives 12, every check fails and
                // it wraps to 0.
                refresh = refresh + 5;
                // When the next page would pass the end, each branch steps refresh back by one
                // more place until refresh + 5 equals the size; if none fits it returns to the
                // first page.
                if (!((refresh + 5) <= beanCommonAdvisers.getData().getData().size())) {
                    if ((refresh + 4) <= beanCommonAdvisers.getData().getData().size()) {
                        refresh = refresh - 1;
                    } else if ((refresh + 3) <= beanCommonAdvisers.getData().getData().size()) {
                        refresh = refresh - 2;
                    } else if ((refresh + 2) <= beanCommonAdvisers.getData().getData().size()) {
                        refresh = refresh - 3;
                    } else if ((refresh + 1) <= beanCommonAdvisers.getData().getData().size()) {
                        refresh = refresh - 4;
                    } else {
                        refresh = 0;
                    }
                }
                setCommonAdvisersList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BeanCourseConsultant.DataBean item) {

    }

    /**
     * 问题列表点击事件
     */
    @Override
    public void onItemClick(BeanCommonAdvisers.DataBeanX.DataBean item) {
        // Logs the tapped question id under the tag "cj".
        Log.d("cj", "onItemClick: " + item.getId());
        if (Network.isNetworkConnected(mContext)) {
            if (!isDown) {
                isDown = true;
                listProblemRv.setVisibility(View.GONE);//常见问题列表不显示
                ivDown.setImageDrawable(getResources().getDrawable(R.drawable.icon_down));//“展开”图标显示
                tvDown.setText("展开");
            }
            // showFlag 1 means the tapped question carries its own answer and it is shown at once;
            // any other value asks the server for answers under this question's id.
            if (item.getShowFlag() == 1) {//直接展示问题答案
                BeanCourseConsultant.DataBean mDataBean = new BeanCourseConsultant.DataBean();
                mDataBean.setChooseCount(item.getChooseCount());
                mDataBean.setCreateDate(item.getCreateDate());
                mDataBean.setId(item.getId());
                mDataBean.setIssueAnswer(item.getIssueAnswer());
                mDataBean.setIssueContent(item.getIssueContent());
                // Copies fromUserId so a later service click on this entry can open the IM chat
                // directly.
                mDataBean.setFromUserId(item.getFromUserId());
                mDataBean.setShowFlag(item.getShowFlag());
                mDataBean.setClickFlag1(false);//解决按钮未点击
                mDataBean.setClickFlag2(false);//服务按钮未点击
                dataBeanList.add(mDataBean);

                mAdapter.setDatas(dataBeanList);
                listRv.scrollToPosition(dataBeanList.size() - 1);
                mAdapter.notifyDataSetChanged();//聊天列表刷新
                // Logged with type 1, so the save request sends this question's id.
                type = 1;
                getCommonAdvisersSave(mDataBean);
            } else {//根据问题id查询相关问题
                parentId = item.getId();
                content = item.getIssueContent();
                getCommonAdvisersByKeyWord(false);
            }

        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * 问题答案列表点击事件
     */
    @Override
    public void onItemClick(BeanCourseConsultant.DataBean.SuggestBean item) {
        if (Network.isNetworkConnected(mContext)) {
            if (!isDown) {
                isDown = true;
                listProblemRv.setVisibility(View.GONE);//常见问题列表不显示
                ivDown.setImageDrawable(getResources().getDrawable(R.drawable.icon_down));//“展开”图标显示
                tvDown.setText("展开");
            }
            // A tapped suggestion becomes its own chat entry; no fromUserId is copied, so a
            // service click on it goes through getUserGetTeacherByType.
            BeanCourseConsultant.DataBean mDataBean = new BeanCourseConsultant.DataBean();
            mDataBean.setChooseCount(item.getChooseCount());
            mDataBean.setCreateDate(item.getCreateDate());
            mDataBean.setId(item.getId());
            mDataBean.setIssueAnswer(item.getIssueAnswer());
            mDataBean.setIssueContent(item.getIssueContent());
            mDataBean.setShowFlag(item.getShowFlag());
            mDataBean.setClickFlag1(false);//解决按钮未点击
            mDataBean.setClickFlag2(false);//服务按钮未点击
            dataBeanList.add(mDataBean);

            mAdapter.setDatas(dataBeanList);
            listRv.scrollToPosition(dataBeanList.size() - 1);
            mAdapter.notifyDataSetChanged();//聊天列表刷新
            // Logged with type 2, so the save request sends the edit-box text as content, not this
            // suggestion's id.
            type = 2;
            getCommonAdvisersSave(mDataBean);
            // showFlag 2 puts the suggestion's text into the edit box and runs a typed-keyword
            // search, adding a second entry after the one above.
            if (item.getShowFlag() == 2) {//用问题内容继续搜索
                etEdittext.setText(item.getIssueContent());
                getCommonAdvisersByKeyWord(true);
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * 解决点击事件
     */
    @Override
    public void onResolvedClick(BeanCourseConsultant.DataBean item) {
        if (Network.isNetworkConnected(mContext)) {
            // Must be set before getCommonAdvisersSave, which reads completeFlag when building the
            // record.
            completeFlag = 1;
            getCommonAdvisersSave(item);
            List<BeanCourseConsultant.DataBean> dataBeans = new ArrayList<>();
            dataBeans = dataBeanList;
            for (int i = 0; i < dataBeans.size(); i++) {
                // Matches entries by id, so every entry sharing the tapped item's id gets the
                // resolved flag, and the adapter refreshes once per match.
                if (dataBeans.get(i).getId() == item.getId()) {
                    dataBeanList.get(i).setClickFlag1(true);

                    mAdapter.setDatas(dataBeanList);
                    listRv.scrollToPosition(dataBeanList.size() - 1);
                    mAdapter.notifyDataSetChanged();//聊天列表刷新
                }
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * 联系客服点击事件
     */
    @Override
    public void onServiceClick(BeanCourseConsultant.DataBean item) {
        if (Network.isNetworkConnected(mContext)) {
            // Set to 2 before the save so the log records a service contact for this entry.
            completeFlag = 2;
            getCommonAdvisersSave(item);
            List<BeanCourseConsultant.DataBean> dataBeans = new ArrayList<>();
            dataBeans = dataBeanList;
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getId() == item.getId()) {
                    // Marks the service button as used on each entry with the same id.
                    dataBeanList.get(i).setClickFlag2(true);

                    mAdapter.setDatas(dataBeanList);
                    listRv.scrollToPosition(dataBeanList.size() - 1);
                    mAdapter.notifyDataSetChanged();//聊天列表刷新
                }
            }
            // With a known fromUserId the chat opens at once and the contact is reported with type
            // 1; otherwise a service account is first requested from the server.
            if (!TextUtils.isEmpty(item.getFromUserId())) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);//私聊
                chatInfo.setChatName("远航客服");//聊天名称
                chatInfo.setId(item.getFromUserId());
                Intent intent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //在非Activity类型的Context上startActivity要添加Intent.FLAG_ACTIVITY_NEW_TASK的设置
                DemoApplication.instance().startActivity(intent);
                //im发送消息
                getImSendMsg(item.getFromUserId(), 1);
            } else {
                getUserGetTeacherByType();
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }
}
