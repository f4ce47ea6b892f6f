/*
 * Shows the teachers available to the current user, optionally filtered by a subject id passed in
 * the fragment arguments, and opens a one-to-one chat when a teacher row is tapped. onCreateView
 * binds the views, reads the subject id and, only when a network connection exists, requests
 * "user/getTeacInfo". The success callback validates the response and then posts parsing and view
 * updates to a Handler, which shows either the list or the empty-state image and text. Tapping a
 * row launches the chat screen and sends an "im/im/sendMsg" request with that teacher's user id.
 * The host activity must be AnswerTeacherActivity, whose progress dialog is closed on every
 * callback outcome.
 */
package com.braviro.study.home.answerteacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.adapter.AnswerTeacherAdapter;
import com.braviro.study.exceptions.ReqException;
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

public class AnswerTeacherFragment extends Fragment implements AnswerTeacherAdapter.OnItemClickLitener {
    /**
     * Host activity, cast in onCreateView; used as the request context, for network checks and to
     * close the progress dialog, so hosting this fragment in any other activity fails at the cast.
     */
    private AnswerTeacherActivity mContext;

    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.tv_data_iv)
    TextView tvDataIv;

    private AnswerTeacherAdapter mAdapter;
    /**
     * Created with the fragment, so posted runnables run on the looper of the thread that
     * constructed it; the network callbacks use it to touch views.
     */
    private Handler handler = new Handler();
    /**
     * 0 means no subject filter: the request then omits "subjectId" and the response goes through
     * the unfiltered branch.
     */
    private int subjectId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_teacher, container, false);
        mContext = (AnswerTeacherActivity) getActivity();
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            subjectId = bundle.getInt("subjectId");
        }
        // Without a connection no request is made, and the list and empty-state views keep the
        // visibility set in the layout.
        if (Network.isNetworkConnected(mContext)) {
            getUserGetTeacInfo();
        }
        return view;
    }

    /**
     * Builds a fresh adapter on every non-empty response, replacing any earlier one, and registers
     * this fragment as its row click listener.
     */
    private void initAdapter() {
        mAdapter = new AnswerTeacherAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
    }

    /**
     * Parameters are added only when set: for example userId "42" and subjectId 3 give {userId:
     * "42", subjectId: 3}, while an empty userId and subjectId 0 send an empty map.
     */
    private void getUserGetTeacInfo() {
        Map<String, Object> set = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            set.put("userId", PV.userId);
        }
        if (subjectId != 0) {
            set.put("subjectId", subjectId);
        }
        GeneratorHy.creatRequest(mContext, "user/getTeacInfo", set, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Throws ReqException for a response it rejects, which skips the UI update and
                    // shows an error toast with "获取失败" as the default text.
                    ReqException.check(response, mContext);
                    // Parsing and view work happen in the posted Runnable, so the progress dialog
                    // below is closed right after posting, possibly before the list is filled.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserGetTeacInfo newData = JsonUtil.fromJson(response, BeanUserGetTeacInfo.class);
                            // The two branches test status differently: without a subject filter a
                            // status of 0 shows the empty state, with a filter any status other
                            // than 0 does; an empty inner data list shows the empty state in both.
                            if (subjectId == 0) {
                                if (newData.getStatus() == 0 || CollectorUtils.isEmpty(newData.getData().getData())) {
                                    Log.i("cj", "onSuccess: aaa2");
                                    listRv.setVisibility(View.GONE);
                                    noDataIv.setVisibility(View.VISIBLE);
                                    tvDataIv.setVisibility(View.VISIBLE);
                                } else {
                                    Log.i("cj", "onSuccess: aaa1");
                                    listRv.setVisibility(View.VISIBLE);
                                    initAdapter();
                                    // Only the teacher entries of the first data group are
                                    // displayed; any later groups are ignored.
                                    mAdapter.setDatas(newData.getData().getData().get(0).getUserTeacDtos());
                                    noDataIv.setVisibility(View.GONE);
                                    tvDataIv.setVisibility(View.GONE);
                                }
                            } else {
                                if (newData.getStatus() != 0 || CollectorUtils.isEmpty(newData.getData().getData())) {
                                    listRv.setVisibility(View.GONE);
                                    noDataIv.setVisibility(View.VISIBLE);
                                    tvDataIv.setVisibility(View.VISIBLE);
                                } else {
                                    listRv.setVisibility(View.VISIBLE);
                                    noDataIv.setVisibility(View.GONE);
                                    tvDataIv.setVisibility(View.GONE);
                                    initAdapter();
                                    mAdapter.setDatas(newData.getData().getData().get(0).getUserTeacDtos());
                                    // Called on the adapter that was just created and filled.
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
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
            public void onError(String msg) {
                mContext.closeProgressDialog();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onItemClick(BeanUserGetTeacInfo.DataBeanX.DataBean.UserTeacDtosBean bean) {
        if (Network.isNetworkConnected(mContext)) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(1);

            if (!TextUtils.isEmpty(bean.getName())) {
                // The chat title is the teacher's name followed by "老师", or "老师" alone when the
                // name is empty or null.
                chatInfo.setChatName(bean.getName() + "老师");
            } else {
                chatInfo.setChatName("老师");
            }
            chatInfo.setId(String.valueOf(bean.getUserId()));
            // The chat activity is started from the application context rather than the fragment's
            // activity.
            Intent intent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            // Required because starting an activity from a non-Activity context needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DemoApplication.instance().startActivity(intent);
            // Sent after the chat activity has been launched, without waiting for it.
            getImSendMsg(bean.getUserId());

        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * Sends the current user id, the teacher's user id as "fromUserId" and type 2; unlike the
     * teacher-list request, "userId" is added even when it is empty.
     */
    private void getImSendMsg(int fromUserId) {
        Map<String, Object> sets = new HashMap<>();
        sets.put("userId", PV.userId);
        sets.put("fromUserId", fromUserId);
        sets.put("type", 2);

        GeneratorHy.creatRequest(mContext, "im/im/sendMsg", sets, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanImSendMsg newData = JsonUtil.fromJson(response, BeanImSendMsg.class);
                        }
                    });
                    // Each outcome of this request (success, rejected response, other exception,
                    // error callback) closes the host's progress dialog.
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
            public void onError(String msg) {
                mContext.closeProgressDialog();
            }
        });
    }



}
