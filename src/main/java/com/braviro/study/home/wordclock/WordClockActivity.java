/*
 * Shows the user's word-study counters and links to the study screens. onCreate binds the views,
 * registers this activity as the click listener for five of them, and requests "word/wordTotal",
 * whose reply fills four counters. Each click opens a study page, with PV.userId and PV.token
 * added to its address, or opens the login screen when those values are empty. When a screen
 * started for a result returns code 0, the counters are requested again.
 */
package com.braviro.study.home.wordclock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.englishstudy.ExamWordActivity;
import com.braviro.study.javaBean.BeanWordWordTotal;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.GoChoiceDialog;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class WordClockActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_action)
    ImageView btnAction;
    @BindView(R.id.tv_clock_days)
    TextView tvClockDays;
    @BindView(R.id.tv_memorized)
    TextView tvMemorized;
    @BindView(R.id.tv_surplus_words)
    TextView tvSurplusWords;
    @BindView(R.id.tv_total_word)
    TextView tvTotalWord;
    @BindView(R.id.btn_start_learn)
    Button btnStartLearn;
    @BindView(R.id.ll_Chinese_learn)
    LinearLayout llChineseLearn;
    @BindView(R.id.ll_English_learn)
    LinearLayout llEnglishLearn;


    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * where views may be changed.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_clock);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.light_green),0);
        StatusBarUtil.setLightMode(this);
        init();
        // Runs once at creation; onActivityResult repeats it after a study screen returns.
        getWordWordTotal();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        btnAction.setOnClickListener(this);
        btnStartLearn.setOnClickListener(this);
        llChineseLearn.setOnClickListener(this);
        llEnglishLearn.setOnClickListener(this);
    }

    private void getWordWordTotal() {
        //展示加载框
        showProgressDialog();

        Map<String, Object> map = new HashMap<>();
        // userId is sent only when it is non-empty; otherwise the request goes out with an empty
        // map.
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        GeneratorHy.creatRequest(mContext, "word/wordTotal", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // May throw ReqException, which the catch below turns into an error toast with
                    // a fallback message.
                    ReqException.check(response, mContext);
                    // The thread only posts back to handler, so parsing and every setText still
                    // run on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanWordWordTotal jsonObj = JsonUtil.fromJson(response, BeanWordWordTotal.class);
                                    // Status 0 fills the counters, each converted with
                                    // String.valueOf (a totalCount of 120 shows "120"); any other
                                    // status shows the server's message as a toast.
                                    if (jsonObj.getStatus() == 0) {
                                        tvTotalWord.setText(String.valueOf(jsonObj.getData().getTotalCount()));
                                        tvMemorized.setText(String.valueOf(jsonObj.getData().getTodayCount()));
                                        tvSurplusWords.setText(String.valueOf(jsonObj.getData().getRemainCount()));
                                        tvClockDays.setText(String.valueOf(jsonObj.getData().getSignCount()));
                                    } else {
                                        ToastUtils.showToast(mContext, jsonObj.getMessage());
                                    }
                                }
                            });
                        }
                    }).start();
                    // The dialog closes as soon as the thread starts, not after the counters are
                    // filled. Exceptions thrown inside the posted runnable are not caught by the
                    // handlers here.
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    // Any other failure in this block only closes the dialog and logs the stack
                    // trace.
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // On a request error the dialog closes with no message, and the counters keep
                // their previous text.
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the five views registered in init reach this listener, so the default branch does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_action:
                // The action button checks only userId; the study entries below need both userId
                // and token.
                if (!TextUtils.isEmpty(PV.userId)) {
                    startActivity(new Intent(mContext, GoChoiceDialog.class));
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.btn_start_learn:
                // Request code 0 lets onActivityResult reload the counters when the word page
                // returns.
                if (!TextUtils.isEmpty(PV.userId) && !TextUtils.isEmpty(PV.token)) {

                    Intent intent = new Intent(mContext, ExamWordActivity.class);
                    intent.putExtra("url", "https://study.example/apph5/#/englishword?userId=" + PV.userId + "&token=" + PV.token);
                    intent.putExtra("title", "背单词");
                    intent.putExtra("back", "返回");
                    startActivityForResult(intent, 0);
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.ll_Chinese_learn:
                // The Chinese and English entries differ only in type=1 or type=2 and in their
                // title; questionId is always sent empty.
                if (!TextUtils.isEmpty(PV.userId) && !TextUtils.isEmpty(PV.token)) {

                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "https://study.example/apph5/#/swiper?type=1&questionId=" + "&userId=" + PV.userId + "&token=" + PV.token);
                    intent.putExtra("title", "中文测试");
                    intent.putExtra("back", "返回");
                    startActivityForResult(intent, 0);
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.ll_English_learn:
                if (!TextUtils.isEmpty(PV.userId) && !TextUtils.isEmpty(PV.token)) {

                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "https://study.example/apph5/#/swiper?type=2&questionId=" + "&userId=" + PV.userId + "&token=" + PV.token);
                    intent.putExtra("title", "英文测试");
                    intent.putExtra("back", "返回");
                    startActivityForResult(intent, 0);
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so the counters also reload when a screen is left with
        // back without setting a result. requestCode is not checked, and the login screen, started
        // without a result, never reaches this method.
        if (resultCode == 0) {
            getWordWordTotal();
        }
    }
}
