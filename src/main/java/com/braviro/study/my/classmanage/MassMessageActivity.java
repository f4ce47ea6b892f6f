/*
 * Composes a titled class message and posts it to /class/save/mess. onCreate binds the views and
 * reads classId and manId from the intent. The send button checks the connection first, then
 * saveMess checks classId, title and content before it builds the request, and getMessType turns
 * the checked radio button into messType. On a status-0 reply the screen shows 发送成功 and closes;
 * otherwise it stays open with the server message so the same text can be sent again.
 */
package com.braviro.study.my.classmanage;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *  班主任 - 班级管理 - 群消息：sends one notice, message or homework to the whole class. The
 *  students read it under the same type in MyClassMessageActivity.
 */
public class MassMessageActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private RadioGroup rgType;
    private EditText etTitle;
    private EditText etContent;
    private TextView tvSend;

    /**
     * 0 when the caller had no class detail yet; sending is refused then.
     */
    private int classId;
    /**
     * 0 when the extra is missing, and then it is left out of the request.
     */
    private int manId;
    /**
     * Created on the main thread, so the posted reply handling can show toasts and finish.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mass_message);
        ivBack = findViewById(R.id.iv_back);
        rgType = findViewById(R.id.rg_type);
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        tvSend = findViewById(R.id.tv_send);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        classId = getIntent().getIntExtra("classId", 0);
        manId = getIntent().getIntExtra("manId", 0);
        ivBack.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    /**
     * messType as the class message tabs number them: 1 notice, 2 message, 3 homework.
     */
    private int getMessType() {
        int checked = rgType.getCheckedRadioButtonId();
        if (checked == R.id.rb_message) {
            return 2;
        } else if (checked == R.id.rb_task) {
            return 3;
        }
        // Any other selection, including none (-1 from getCheckedRadioButtonId), sends a notice.
        return 1;
    }

    /**
     * 发送班级消息
     */
    private void saveMess() {
        // Checked before the input is read, so without a class nothing is validated or sent.
        if (classId == 0) {
            ToastUtils.showToast(mContext, "班级信息加载中，请稍后再试");
            return;
        }
        // Trimmed, so text of only spaces counts as empty; the trimmed text is what gets sent.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(mContext, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, "请输入消息内容");
            return;
        }
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("classId", classId);
        if (manId != 0) {
            map.put("manId", manId);
        }
        map.put("messType", getMessType());
        map.put("messTitle", title);
        map.put("messContent", content);
        GeneratorHy.creatRequest(mContext, "/class/save/mess", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ResultBean bean = JsonUtil.fromJson(response, ResultBean.class);
                            // Finishing only on status 0 keeps the typed title and content for
                            // another try after a failure.
                            if (bean.getStatus() == 0) {
                                ToastUtils.showToast(mContext, "发送成功");
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    // The exception message goes to ToastUtils with 发送失败 as the default text.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "发送失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                // The connection check comes before validation, so an offline tap toasts 请开启网络
                // even when the fields are empty.
                if (Network.isNetworkConnected(mContext)) {
                    saveMess();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            default:
                break;
        }
    }
}
