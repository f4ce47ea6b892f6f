/*
 * Activity that redeems an exchange code typed by the user. init records the request type and, for
 * lesson type 2, the videoId, lessonId and index to echo back. OK posts the trimmed code with
 * PV.userId to course/bind/code. On status 0 it returns RESULT_OK with a bundle holding success,
 * type and, for lessons, the lesson fields. Cancel returns RESULT_OK with success false and type
 * only.
 */
package com.braviro.study.util.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanBindCode;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ExchangeCodeDialog extends BaseActivity implements View.OnClickListener {

    /**
     * These are the values of the "type" extra; only REQUEST_LESSON_CODE is checked, and it adds
     * the lesson fields both when the intent is read and when the result is built.
     */
    private static final int REQUEST_COURSE_CODE = 1;
    private static final int REQUEST_LESSON_CODE = 2;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.content_et)
    ClearableEditTextToLogin contentEt;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Defaults to 0 when the extra is absent; the three lesson fields below stay 0 or null unless
     * type is 2.
     */
    private int type;
    private int lessonId;
    private int index;
    private String videoId;
    /**
     * Holds the last trimmed input and is overwritten on each OK press.
     */
    private String exchangeCode = "";
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_code);
        // Must precede init, which dereferences btnOk and llCancel.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnOk.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        if (type == REQUEST_LESSON_CODE) {
            videoId = intent.getStringExtra("videoId");
            lessonId = intent.getIntExtra("lessonId", 0);
            index = intent.getIntExtra("index", 0);
        }

    }

    /**
     * An empty override skips whatever BaseActivity does in this hook, so no system bar flags are
     * set here.
     */
    @Override
    protected void initSystemBar() {

    }


    @Override
    public void onBackPressed() {
        // A plain back press sets no result first, so the caller gets the default RESULT_CANCELED
        // with no data.
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Input that is empty after trimming, e.g. "   ", only shows a toast and sends no request.
     */
    private void getExchangeCode() {
        exchangeCode = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(exchangeCode)) {
            ToastUtils.showToast(mContext, "请输入兑换码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("reCode", exchangeCode);
        GeneratorHy.creatRequest(mContext, "course/bind/code", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // If this throws, no result is set and the dialog stays open for another try.
                    ReqException.check(response, mContext);

                    // The new thread only posts to handler, so parsing, toasts and setResult still
                    // run on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanBindCode bean = JsonUtil.fromJson(response, BeanBindCode.class);
                                    // Status 0 covers both an accepted and a rejected code: each
                                    // shows data.msg and returns RESULT_OK, and the success flag
                                    // tells the caller which happened. Any other status shows the
                                    // top-level message and keeps the dialog open.
                                    if (bean.getStatus() == 0) {
                                        if (bean.getData().getSuccess()) {
                                            ToastUtils.showToast(mContext, bean.getData().getMsg());
                                        } else {
                                            ToastUtils.showToast(mContext, bean.getData().getMsg());
                                        }
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("success", bean.getData().getSuccess());
                                        bundle.putInt("type", type);
                                        // 课时兑换时带回课时信息
                                        if (type == REQUEST_LESSON_CODE) {
                                            bundle.putString("videoId", videoId);
                                            bundle.putInt("lessonId", lessonId);
                                            bundle.putInt("index", index);
                                        }
                                        intent.putExtras(bundle);
                                        setResult(Activity.RESULT_OK, intent);
                                        onBackPressed();
                                    } else {
                                        ToastUtils.showToast(mContext, bean.getMessage());
                                    }
                                }
                            });
                        }
                    }).start();
                    // Runs right after the thread starts, without waiting for the posted result
                    // handling.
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
            public void onError(String error) {
                // A transport error only closes the progress dialog and leaves the input in place.
                mContext.closeProgressDialog();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                getExchangeCode();
                break;
            case R.id.ll_cancel:
                // Cancel still reports RESULT_OK, so callers must read success (false here) rather
                // than the result code; no lesson fields are included.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("success", false);
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }
}
