/*
 * Takes a trimmed, non-empty reason and, once the device is online, posts it as a status change
 * for the order number passed in. The network callback runs ReqException.check on the raw response
 * and then hands parsing and all UI work to a Handler bound to the main thread. The progress
 * dialog is closed right after that hand-off, not after parsing. Success is reported in two ways:
 * an EventBus broadcast and the activity result to the caller.
 */
package com.braviro.study.my.orders;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanOrderChange;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 退货: asks for a return of one paid order (extra orderNo) with a reason. The request is
 * order/change with status 4 (退款中) and the reason as refundRemark; on success the caller gets
 * result 10 with the order number so it reloads the order.
 */
public class ReturnActivity extends BaseActivity implements View.OnClickListener {

    private ImageView btnBack;
    private TextView tvOrderNo;
    private ClearableEditTextToLogin etReason;
    private Button btnSubmit;

    private String orderNo;
    /**
     * Built when the activity is created, so it is bound to the main looper and the Runnable
     * posted from the network callback can touch views and call finish.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return);
        init();
    }

    private void init() {
        btnBack = findViewById(R.id.btn_back);
        tvOrderNo = findViewById(R.id.tv_order_no);
        etReason = findViewById(R.id.et_reason);
        btnSubmit = findViewById(R.id.btn_submit);
        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // When the extra is absent, orderNo stays null: the label shows blank, and that null is
        // the value orderReturn later puts in the request map.
        orderNo = getIntent().getStringExtra("orderNo");
        tvOrderNo.setText(TextUtils.isEmpty(orderNo) ? "" : orderNo);
    }

    private void orderReturn(String reason) {
        // Each path out of the request (success, ReqException, other exception, onError) closes
        // this dialog again.
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("status", 4);
        map.put("refundRemark", reason);
        GeneratorHy.creatRequest(mContext, "order/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Throws ReqException for a response it rejects, which skips the post and goes
                    // to the toast below; only accepted responses reach the main-thread parsing.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanOrderChange change = JsonUtil.fromJson(response, BeanOrderChange.class);
                            // Status 0 is the only success case; any other status leaves the
                            // screen open and shows the server's message so the user can edit and
                            // resend.
                            if (change.getStatus() == 0) {
                                ToastUtils.showToast(mContext, "退货申请已提交");
                                // The broadcast reaches any subscriber listening for this string,
                                // while the result below goes only to the activity that started
                                // this one.
                                EventBus.getDefault().post("order_refresh");
                                Intent intent = new Intent();
                                intent.putExtra("orderNo", orderNo);
                                setResult(10, intent);
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, change.getMessage());
                            }
                        }
                    });
                    // Runs on the callback thread just after posting, so the dialog can close
                    // before the Runnable has parsed the response.
                    mContext.closeProgressDialog();
                } catch (ReqException exception) {
                    // The exception message is used, with "获取失败" as the fallback text.
                    ToastUtils.getDefaultErrorMsg(exception.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // A transport failure only ends the loading state; no toast is shown and the
                // screen stays open so the user can submit again.
                mContext.closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                // Trimming makes a whitespace-only reason count as empty, e.g. "   " becomes ""
                // and stops here with a toast and no request.
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast(mContext, "请输入退货原因");
                    return;
                }
                // Connectivity is checked only at the moment of submission; a drop after this
                // point ends in onError.
                if (Network.isNetworkConnected(mContext)) {
                    orderReturn(reason);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
        }
    }
}
