/*
 * Shows today's study tasks. It puts a greeting with the current month and day into txTip, places
 * one MyStudyTaskFragment in frameLayout, and requests task results for PV.userId behind a
 * progress dialog. A response that passes ReqException.check is parsed with Gson on the main
 * thread, and its data goes to the fragment before the fragment's initData runs. The dialog is
 * closed on success, when check throws ReqException or JSONException, and on error. A result with
 * request code 1001 and RESULT_OK repeats the request.
 */
package com.braviro.study.my.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.StudyTaskBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.PV;
import com.jaeger.library.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MyStudyTaskActivity extends BaseActivity1 {
    //显示的标题
    String[] titles = {"日", "周", "月"};
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_tip_)
    TextView tvTip;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tx_tip)
    TextView txTip;

    /**
     * Created together with the activity, so the response handler reaches the same instance that
     * is shown in frameLayout.
     */
    private MyStudyTaskFragment myStudyTaskFragment = new MyStudyTaskFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_study_task);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        //日-当前日期
        String dateString = null;
        Date date = new Date();
        // The pattern gives the month and day with two digits each. For example, 5 March formats
        // as 03月05日.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        dateString = sdf.format(date);
        txTip.setText("Hi，今天是" + dateString + "，您的任务是否完成？");

        getSupportFragmentManager().beginTransaction().
                replace(R.id.frameLayout, myStudyTaskFragment).commitAllowingStateLoss();
        initData();
    }

    private void initData() {
        getStudyTask();
    }

    private void getStudyTask() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        // The dialog opens before each request, including reloads from onActivityResult, and each
        // request path below closes it.
        showProgressDialog();
        GeneratorHy.creatRequest(this, "class/stu/job/result/v1", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // If check() throws, the progress dialog is closed from the catch blocks below.
                    ReqException.check(result, MyStudyTaskActivity.this);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The dialog is closed before parsing. Only status 0 updates the fragment;
                        // any other status leaves its content as it was.
                        closeProgressDialog();
                        StudyTaskBean studyTaskBean = new Gson().fromJson(result, StudyTaskBean.class);
                        if (studyTaskBean.getStatus() == 0) {
                            // setTask must come before initData so the fragment builds its view
                            // from the new data.
                            myStudyTaskFragment.setTask(studyTaskBean.getData());
                            myStudyTaskFragment.initData();
                        }
                    });
                } catch (ReqException e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(() -> closeProgressDialog());
                } catch (JSONException e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(() -> closeProgressDialog());
                }
            }

            @Override
            public void onError(String exception) {
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressDialog();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer for request code 1001 reloads the tasks; every other result is
        // ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            getStudyTask();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
