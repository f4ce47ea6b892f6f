/*
 * Shows a horizontal row of subjects above a list of teachers for the chosen subject, and opens a
 * one-to-one chat when a teacher is tapped. On creation it fetches common/subjects, fills the top
 * row, takes the first subject's id into subjectId and fetches user/getTeacInfo for that id.
 * Tapping a subject replaces subjectId and fetches the teachers again. Tapping a teacher starts
 * the chat screen and then posts im/im/sendMsg. Each reply is checked with ReqException.check and
 * then parsed and applied on the main thread through a handler, while the progress dialog is
 * closed straight after posting.
 */
package com.braviro.study.home.answerteacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.AnswerTeacherAdapter;
import com.braviro.study.adapter.TopicListAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.BeanImSendMsg;
import com.braviro.study.javaBean.BeanUserGetTeacInfo;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The two onItemClick overloads are told apart by their parameter types: one receives subject taps
 * from TopicListAdapter, the other receives teacher taps from AnswerTeacherAdapter.
 */
public class AnswerTeacherActivity1 extends BaseActivity implements TopicListAdapter.OnItemClickLitener, AnswerTeacherAdapter.OnItemClickLitener {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.list_www_rv)
    RecyclerView listWwwRv;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.tv_data_iv)
    TextView tvDataIv;


    private TopicListAdapter mCatalogAdapter;
    private AnswerTeacherAdapter mAdapter;

    /**
     * These handlers are created with the activity on the main thread, so runnables posted to them
     * run there.
     */
    private Handler handler = new Handler();
    private Handler handler1 = new Handler();
    private Handler handler2 = new Handler();

    /**
     * 0 means no subject is chosen, and getUserGetTeacInfo then leaves the subjectId key out of
     * its request.
     */
    private int subjectId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_teacher1);
        ButterKnife.bind(this);
        // When offline at start, nothing is fetched and no message is shown, so both lists stay
        // empty.
        if (Network.isNetworkConnected(mContext)) {
            getCommonSubjects();
        }
        // initAdapter creates mCatalogAdapter and mAdapter, which the response handlers below use.
        initAdapter();

    }

    private void initAdapter() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 顶部分类标签
        mCatalogAdapter = new TopicListAdapter(mContext);
        mCatalogAdapter.setOnItemClickLitener(this);
        listWwwRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listWwwRv.setItemAnimator(new DefaultItemAnimator());
        listWwwRv.setAdapter(mCatalogAdapter);

        // 下面老师列表
        mAdapter = new AnswerTeacherAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
    }

    /**
     * 获取课程栏目
     */
    private void getCommonSubjects() {
        Map<String, Object> mMap = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            mMap.put("userId", PV.userId);
        }
        mMap.put("type", "");
        GeneratorHy.creatRequest(mContext, "common/subjects",
                mMap, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            ReqException.check(response, mContext);
                            // The worker thread only posts back to handler, so the parsing and
                            // view updates happen on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            BeanCommonSubjects subjects = JsonUtil.fromJson(response, BeanCommonSubjects.class);
                                            // A status of 0 with a non-empty list counts as
                                            // success; otherwise the server's message is shown as
                                            // a toast.
                                            if (subjects.getStatus() == 0 && !CollectorUtils.isEmpty(subjects.getData().getData())) {
                                                mCatalogAdapter.setDatas(subjects.getData().getData());
                                                // For subjects with ids 7 and 9, the row shows both,
                                                // subjectId becomes 7, and the teachers of subject 7
                                                // are requested.
                                                subjectId = subjects.getData().getData().get(0).getId();
                                                getUserGetTeacInfo();
                                            } else {
                                                ToastUtils.showToast(mContext, subjects.getMessage());
                                            }

                                        }
                                    });
                                }
                            }).start();
                            // The dialog closes as soon as the runnable is scheduled, before the
                            // reply is applied.
                            mContext.closeProgressDialog();
                        } catch (ReqException e) {
                            mContext.closeProgressDialog();
                            // When the check throws ReqException, its message is shown, with the
                            // given text as a fallback.
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                        } catch (Exception e) {
                            mContext.closeProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String result) {
                        // On a request error only the dialog is closed.
                        mContext.closeProgressDialog();
                    }
                });
    }


    /**
     * 当前老师列表
     */
    private void getUserGetTeacInfo() {
        Map<String, Object> mMap = new HashMap<>();

        if (!TextUtils.isEmpty(PV.userId)) {
            mMap.put("userId", PV.userId);
        }
        if (subjectId != 0) {
            // With subjectId still 0, the request carries at most userId.
            mMap.put("subjectId", subjectId);
        }
        GeneratorHy.creatRequest(mContext, "user/getTeacInfo",
                mMap, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            ReqException.check(response, mContext);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    handler2.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            BeanUserGetTeacInfo info = JsonUtil.fromJson(response, BeanUserGetTeacInfo.class);
                                            // The two branches differ: with no subject, the layout
                                            // manager is replaced and listRv's visibility is left
                                            // as it is; with a subject, listRv is shown or hidden
                                            // along with the placeholder.
                                            if (subjectId == 0) {
                                                if (info.getStatus() == 0 && !CollectorUtils.isEmpty(info.getData().getData())) {
                                                    noDataIv.setVisibility(View.GONE);
                                                    tvDataIv.setVisibility(View.GONE);
                                                    LinearLayoutManager linearlayoutManager = new LinearLayoutManager(mContext);
                                                    listRv.setLayoutManager(linearlayoutManager);
                                                    // Only the first entry of the returned data supplies
                                                    // the teachers shown.
                                                    mAdapter.setDatas(info.getData().getData().get(0).getUserTeacDtos());
                                                    mAdapter.notifyDataSetChanged();
                                                } else {
                                                    noDataIv.setVisibility(View.VISIBLE);
                                                    tvDataIv.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                if (info.getStatus() == 0 && !CollectorUtils.isEmpty(info.getData().getData())) {
                                                    noDataIv.setVisibility(View.GONE);
                                                    tvDataIv.setVisibility(View.GONE);
                                                    listRv.setVisibility(View.VISIBLE);
                                                    mAdapter.setDatas(info.getData().getData().get(0).getUserTeacDtos());
                                                    mAdapter.notifyDataSetChanged();
                                                } else {
                                                    // An empty or failed reply hides the list and shows
                                                    // the placeholder image and text, and a later
                                                    // successful fetch for a subject shows the list
                                                    // again.
                                                    listRv.setVisibility(View.GONE);
                                                    noDataIv.setVisibility(View.VISIBLE);
                                                    tvDataIv.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    });
                                }
                            }).start();
                            mContext.closeProgressDialog();
                        } catch (ReqException e) {
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                            // The error toast is shown before the dialog closes, which is the
                            // reverse of the order used in getCommonSubjects.
                            mContext.closeProgressDialog();
                        } catch (Exception e) {
                            mContext.closeProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String result) {
                        mContext.closeProgressDialog();
                    }
                });
    }

    /**
     * 栏目项点击事件
     *
     * @param data
     * @param position
     */
    @Override
    public void onItemClick(BeanCommonSubjects.DataBeanX.DataBean data, int position) {
        // Stores the tapped subject's id so the teacher request below filters by it.
        subjectId = data.getId();
        if (Network.isNetworkConnected(mContext)) {
            getUserGetTeacInfo();
        } else {
            // When offline, subjectId has already changed, but the teacher list still shows the
            // earlier result.
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * 给发送消息接口
     */
    private void getImSendMsg(int id) {
        Map<String, Object> mMap = new HashMap<>();
        // Unlike the other requests, userId is put here even when it is empty, the teacher's id
        // goes in as fromUserId, and type is 2.
        mMap.put("userId", PV.userId);
        mMap.put("fromUserId", id);
        mMap.put("type", 2);
        GeneratorHy.creatRequest(mContext, "im/im/sendMsg",
                mMap, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            ReqException.check(response, mContext);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    handler2.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            BeanImSendMsg imSendMsg = JsonUtil.fromJson(response, BeanImSendMsg.class);
                                        }
                                    });
                                }
                            }).start();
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
                    public void onError(String result) {
                        mContext.closeProgressDialog();
                    }
                });
    }

    /**
     * 列表点击事件
     *
     * @param data
     */
    @Override
    public void onItemClick(BeanUserGetTeacInfo.DataBeanX.DataBean.UserTeacDtosBean data) {
        if (Network.isNetworkConnected(mContext)) {
            ChatInfo chatInfo = new ChatInfo();
            // 1: one-to-one chat
            chatInfo.setType(1);
            if (!TextUtils.isEmpty(data.getName())) {
                // The teacher's name gets the suffix appended; an empty name leaves the suffix
                // alone as the chat name.
                chatInfo.setChatName(data.getName() + "老师");
            } else {
                chatInfo.setChatName("老师");
            }
            // The chat is keyed by the teacher's user id as a string.
            chatInfo.setId(String.valueOf(data.getUserId()));
            Intent intent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            // The chat is started from the application context rather than from an Activity, which
            // Android allows only with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DemoApplication.instance().startActivity(intent);
            // The message request is sent right after the chat screen is launched, without waiting
            // for it.
            getImSendMsg(data.getUserId());
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }
}
