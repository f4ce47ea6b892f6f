/*
 * Lets the user type a short introduction and save it as their alias through the
 * "user/change/alias" request, keyed by the "userId" intent extra. onCreate binds the views and
 * styles the status bar. Tapping save trims the text, rejects empty input with a toast, and
 * otherwise calls userChangeAlias. When the server replies with status 0, the screen returns
 * result 1002 and finishes. The caller uses that result code to decide whether to reload.
 */
package com.braviro.study.community.teacherstyle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class EditIntroductionActivity extends BaseActivity1 {
    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_introduction);
        // Binding has to come after setContentView, because ButterKnife finds the @BindView
        // targets in the inflated layout; until then those fields are null.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white1), 0);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        int userId = getIntent().getIntExtra("userId",0);
    }
    /**
     * 设置别名
     */
    private void userChangeAlias(String alias) {
        Map<String, Object> params = new HashMap<>();
        // A missing "userId" extra falls back to 0, which is then sent as the id.
        params.put("id", getIntent().getIntExtra("userId",0));
        params.put("alias", alias);
        GeneratorHy.creatRequest(mContext, "user/change/alias", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // If check throws ReqException, the main-thread post is skipped and the catch
                    // below shows an error toast instead.
                    ReqException.check(response, mContext);
                    // The result is posted to the main looper so that setResult and finish run on
                    // the UI thread, whatever thread delivers the callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ResultBean bean = new Gson().fromJson(response, ResultBean.class);
                            if (bean.getStatus()==0){
                                // 1002 is the result code PersonCommunityActivity.onActivityResult
                                // checks before reloading its header. Any other status leaves this
                                // screen open without a message.
                                setResult(1002);
                                finish();
                            }
                        }
                    });
                } catch (ReqException reqException) {
                    ToastUtils.getDefaultErrorMsg(reqException.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Request errors are ignored, so the screen stays open and nothing is shown.
            @Override
            public void onError(String error) {
            }
        });
    }

    @OnClick({R.id.iv_go_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.tv_save:
                // Trimming makes whitespace-only input count as empty, and the same trimmed text
                // is what gets sent.
                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    userChangeAlias(etContent.getText().toString().trim());
                }else {
                    ToastUtil.toastShortMessage("请输入个人简介");
                }
                break;
        }
    }
}
