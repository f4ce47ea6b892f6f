/*
 * Shows one exam's result for the current user. Each time the screen resumes it posts
 * exam/infoById/result, keeps the returned data in dataBean and renders the title, the time range,
 * the score or its marking state, and the user's estimate. The look-answer button forwards fields
 * of dataBean to ExamResultContentActivity, so it does nothing until a load has succeeded.
 */
package com.braviro.study.my.exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ExamInfoResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/*
 * 考试成绩
 * */

/**
 * One exam's result (extra examId) from exam/infoById/result: the score, or its marking state, and
 * the user's own estimate. The answer sheet itself opens in ExamResultContentActivity.
 */
public class ExamResultActivity extends BaseActivity1 implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvScore;
    private TextView tvState;
    private TextView tvAssesScore;
    private TextView tvLookAnswer;

    /**
     * Read in initView during onCreate, which runs before onResume, so it is set before the first
     * request; 0 when the extra is missing.
     */
    private int examId;
    /**
     * Null until a response with status 0 and data arrives; a later failed load keeps the previous
     * data.
     */
    private ExamInfoResultBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time, so an estimate handed in on the answer screen shows up here.
        examInfoResult();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvScore = findViewById(R.id.tv_score);
        tvState = findViewById(R.id.tv_state);
        tvAssesScore = findViewById(R.id.tv_asses_score);
        tvLookAnswer = findViewById(R.id.tv_look_answer);
        ivBack.setOnClickListener(this);
        tvLookAnswer.setOnClickListener(this);
        examId = getIntent().getIntExtra("examId", 0);
    }

    private void examInfoResult() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("examId", examId);
        map.put("userId", PV.userId);
        // The request runs again on every resume, so each return to this screen triggers a fetch
        // and a progress dialog.
        GeneratorHy.creatRequest(mContext, "exam/infoById/result", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Throws ReqException for an error response; the catch closes the dialog and
                    // shows a default message.
                    ReqException.check(response, mContext);
                    // The view updates are posted to a Handler bound to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ExamInfoResultBean bean = JsonUtil.fromJson(response, ExamInfoResultBean.class);
                            // Both status 0 and a non-null data block are needed before the data
                            // is kept and shown; otherwise the server's message is shown.
                            if (bean.getStatus() == 0 && bean.getData() != null) {
                                dataBean = bean.getData();
                                showResult();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    // Runs right after posting, so the dialog can close before showResult has run.
                    closeProgressDialog();
                } catch (ReqException kre) {
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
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

    private void showResult() {
        DecimalFormat format = new DecimalFormat("0.#");
        tvTitle.setText(dataBean.getTitle());
        // Both times must be present; each is parsed as a long and formatted, and a non-numeric
        // value leaves the time text unchanged.
        if (!TextUtils.isEmpty(dataBean.getStartTimeUnix()) && !TextUtils.isEmpty(dataBean.getEndTimeUnix())) {
            try {
                tvTime.setText(DateTimeUtils.formatterTime(Long.valueOf(dataBean.getStartTimeUnix())) + "至"
                        + DateTimeUtils.formatterTime(Long.valueOf(dataBean.getEndTimeUnix())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // getJoinFlag 0 未参加 1批阅中 2已批阅 3已估分
        switch (dataBean.getJoinFlag()) {
            case 0:
                tvScore.setText("--");
                tvState.setText("未参加考试");
                break;
            case 1:
                tvScore.setText("--");
                tvState.setText("等待批阅");
                break;
            // Covers states 2 and 3 and any other value: the student's score and the exam total
            // are shown, for example, "87.5分" and "总分100分".
            default:
                tvScore.setText(format.format(dataBean.getStuScore()) + "分");
                tvState.setText("总分" + format.format(dataBean.getScore()) + "分");
                break;
        }
        // An estimate of 0 or less counts as none and hides the line; for example, 92.5 shows
        // "我的估分：92.5分".
        if (dataBean.getAssesScore() > 0) {
            tvAssesScore.setVisibility(View.VISIBLE);
            tvAssesScore.setText("我的估分：" + format.format(dataBean.getAssesScore()) + "分");
        } else {
            tvAssesScore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look_answer:
                // Taps before the first successful load are ignored, since the extras below come
                // from dataBean.
                if (dataBean == null) {
                    return;
                }
                // The next screen gets the exam id, title, score, state and estimate, so it can
                // show them without fetching this result again.
                Intent intent = new Intent(mContext, ExamResultContentActivity.class);
                intent.putExtra("examId", examId);
                intent.putExtra("title", dataBean.getTitle());
                intent.putExtra("stuScore", dataBean.getStuScore());
                intent.putExtra("joinFlag", dataBean.getJoinFlag());
                intent.putExtra("assesScore", dataBean.getAssesScore());
                startActivity(intent);
                break;
        }
    }
}
