/*
 * Loads the topic list once on create, selects the first topic and loads its sets. Tapping another
 * topic reloads the sets, while the two tabs only choose which half of the loaded response to
 * show. The shared state is topicId, isComplete and questionList: topicId drives every set
 * request, questionList holds the last response and isComplete picks one of its lists. Request
 * callbacks post their UI work to the main-thread handler, and a set response whose topic changed
 * before it arrived is ignored.
 */
package com.braviro.study.home.onlineqbank;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.QuestionQuestionListAdapter;
import com.braviro.study.adapter.QuestoinTopicListAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanQuestionQuestionList;
import com.braviro.study.javaBean.BeanQuestionTopicList;
import com.braviro.study.javaBean.StatusBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线题库：左侧专题(question/topic/list)，右侧该专题的题集(question/question/list)，分"未完成"和"已完成"。
 * A set opens QuestionBankActivity (type 3, questionId, title; isComplete 1 to look back over a
 * finished set); "再练一次" first clears the set's answers (practice/refresh/result).
 */
public class OnlineActivity extends BaseActivity1 implements QuestoinTopicListAdapter.OnItemClickLitener, QuestionQuestionListAdapter.OnItemClickLitener {

    /**
     * The practice type of question-bank questions, as QuestionBankActivity and ReportActivity
     * use it.
     */
    private static final int TYPE_QUESTION = 3;
    /**
     * Request code for QuestionBankActivity. Any return with this code, whatever the result code,
     * reloads the current topic's sets.
     */
    private static final int REQUEST_QUESTION = 1;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    private QuestoinTopicListAdapter mTopicAdapter;
    private QuestionQuestionListAdapter mAdapter;
    /**
     * 0 means no topic is chosen yet, and onActivityResult skips the reload in that case.
     */
    private int topicId = 0;
    /**
     * Mirrors the selected tab: false for the first tab (unfinished), true for the second
     * (finished).
     */
    private boolean isComplete = false;
    /**
     * The last set response for topicId. Both tabs read from it, and null shows the empty view.
     */
    private BeanQuestionQuestionList questionList;
    /**
     * Created on the main thread with the activity, so the runnables the request callbacks post to
     * it run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);
        // Binding has to come before initView, which uses the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        initView();
        // Offline, the toast is the only feedback and no request is made.
        if (Network.isNetworkConnected(mContext)) {
            getQuestionTopicList();
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    private void initView() {
        mTopicAdapter = new QuestoinTopicListAdapter(mContext);
        mTopicAdapter.setOnItemClickLitener(this);
        rvTopic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvTopic.setItemAnimator(new DefaultItemAnimator());
        rvTopic.setAdapter(mTopicAdapter);

        mAdapter = new QuestionQuestionListAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);

        // The tabs are added before the listener, so selecting the first tab does not call
        // onTabSelected. Position 0 is therefore the starting state, matching isComplete false.
        tabLayout.addTab(tabLayout.newTab().setText("未完成"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs only re-filters questionList; no request is sent.
                isComplete = tab.getPosition() == 1;
                showQuestionList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    //专题列表
    private void getQuestionTopicList() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // userId is sent only when present, so a guest still gets the list.
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        GeneratorHy.creatRequest(mContext, "question/topic/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A failing check skips the post and goes to the ReqException branch, which
                    // shows the error message.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanQuestionTopicList bean = JsonUtil.fromJson(response, BeanQuestionTopicList.class);
                            if (bean.getStatus() == 0) {
                                List<BeanQuestionTopicList.DataBeanX.DataBean> topics = bean.getData().getData();
                                // An empty topic list clears the sets and shows the empty view
                                // without sending a set request.
                                if (CollectorUtils.isEmpty(topics)) {
                                    questionList = null;
                                    showQuestionList();
                                    return;
                                }
                                mTopicAdapter.setDatas(topics);
                                // The first topic is the selected one until another is tapped.
                                topicId = topics.get(0).getId();
                                getQuestionQuestionList();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    // The progress dialog is closed on every path: after posting, in both catch
                    // branches and in onError.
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
            public void onError(String msg) {
                // Errors only close the dialog; the message is not shown to the user.
                closeProgressDialog();
            }
        });
    }

    //专题下的题集
    private void getQuestionQuestionList() {
        showProgressDialog();
        // Snapshot compared with topicId when the answer is handled. With requests for topic 5 and
        // then 7 in flight, the answer for 5 finds topicId 7 and is discarded.
        final int askedTopicId = topicId;
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        map.put("topicId", topicId);
        GeneratorHy.creatRequest(mContext, "question/question/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // An answer for a topic left in the meantime is dropped.
                            if (askedTopicId != topicId) {
                                return;
                            }
                            BeanQuestionQuestionList bean = JsonUtil.fromJson(response, BeanQuestionQuestionList.class);
                            if (bean.getStatus() == 0) {
                                // Stored whole, so switching tabs can show the other list without
                                // another request.
                                questionList = bean;
                                showQuestionList();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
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
            public void onError(String msg) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Shows the sets of the selected tab: the unfinished or the finished ones.
     */
    private void showQuestionList() {
        // Both lists share the UnCompleteListBean type, so one adapter serves both tabs.
        List<BeanQuestionQuestionList.DataBean.UnCompleteListBean> list = null;
        if (questionList != null && questionList.getData() != null) {
            if (isComplete) {
                list = questionList.getData().getCompleteList();
            } else {
                list = questionList.getData().getUnCompleteList();
            }
        }
        mAdapter.setisComplete(isComplete);
        if (CollectorUtils.isEmpty(list)) {
            // An empty list still replaces the old rows, so the hidden list keeps no rows from a
            // previous topic or tab.
            mAdapter.setDatas(new ArrayList<>());
            listRv.setVisibility(View.GONE);
            noDataIv.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setDatas(list);
            listRv.setVisibility(View.VISIBLE);
            noDataIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BeanQuestionTopicList.DataBeanX.DataBean bean, int RealPosition) {
        // Tapping the already selected topic sends no request.
        if (bean.getId() == topicId) {
            return;
        }
        if (Network.isNetworkConnected(mContext)) {
            // topicId changes only when a request can be made, so an offline tap leaves the
            // previous selection in place.
            topicId = bean.getId();
            getQuestionQuestionList();
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onItemRealPositionClick(int RealPosition) {
    }

    @Override
    public void onItemClick(BeanQuestionQuestionList.DataBean.UnCompleteListBean data, boolean isComplete) {
        // Login is checked before the lock, so a guest is sent to login even for a set that is not
        // locked.
        if (TextUtils.isEmpty(PV.userId) || TextUtils.isEmpty(PV.token)) {
            startActivity(new Intent(mContext, UserLoginActivity.class));
            return;
        }
        // payFlag 1: the set is locked ("立马解锁") until it is bought.
        if (!isComplete && data.getPayFlag() == 1) {
            ToastUtils.showToast(mContext, "暂未开通题库");
            return;
        }
        openQuestionBank(data, isComplete);
    }

    /**
     * Handles a tap on the row's inner view. After the same login and lock checks as a row tap, it
     * resets the answers instead of opening the set directly.
     */
    @Override
    public void onViewItemClick(View view, BeanQuestionQuestionList.DataBean.UnCompleteListBean data, boolean isComplete) {
        if (TextUtils.isEmpty(PV.userId) || TextUtils.isEmpty(PV.token)) {
            startActivity(new Intent(mContext, UserLoginActivity.class));
            return;
        }
        // Same lock rule as a row tap, so a finished set is never blocked here.
        if (!isComplete && data.getPayFlag() == 1) {
            ToastUtils.showToast(mContext, "暂未开通题库");
            return;
        }
        practiceAgain(data);
    }

    /**
     * isComplete is added only as 1. For an unfinished set the extra is absent, and the receiving
     * screen sees its own default.
     */
    private void openQuestionBank(BeanQuestionQuestionList.DataBean.UnCompleteListBean data, boolean isComplete) {
        Intent intent = new Intent(mContext, QuestionBankActivity.class);
        intent.putExtra("type", TYPE_QUESTION);
        intent.putExtra("questionId", data.getId());
        intent.putExtra("title", data.getName());
        if (isComplete) {
            intent.putExtra("isComplete", 1);
        }
        // Started for a result so that coming back refreshes the sets.
        startActivityForResult(intent, REQUEST_QUESTION);
    }

    //再练一次：清空该题集的作答后重新开始
    private void practiceAgain(final BeanQuestionQuestionList.DataBean.UnCompleteListBean data) {
        if (!Network.isNetworkConnected(mContext)) {
            ToastUtils.showToast(mContext, "请开启网络");
            return;
        }
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // Sent without an emptiness check; both callers have already sent a guest to login before
        // reaching this point.
        map.put("userId", PV.userId);
        map.put("questionId", data.getId());
        map.put("type", TYPE_QUESTION);
        GeneratorHy.creatRequest(mContext, "practice/refresh/result", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            StatusBean bean = JsonUtil.fromJson(response, StatusBean.class);
                            if (bean.getStatus() == 0) {
                                // After the reset the set opens as unfinished, so the isComplete
                                // extra is left out.
                                openQuestionBank(data, false);
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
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
            public void onError(String msg) {
                closeProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from answering: the progress of the sets has changed.
        if (requestCode == REQUEST_QUESTION && topicId != 0 && Network.isNetworkConnected(mContext)) {
            getQuestionQuestionList();
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // Only closes the screen; no result is set.
        finish();
    }
}
