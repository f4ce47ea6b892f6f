/*
 * Opening the screen reads the orderNo and from extras, marks Alipay as chosen and loads the order
 * to show its amount. When a network is up, the pay button asks order/createPay for the signed
 * order string, and Payment passes it to PayTask.payV2 on a worker thread. The result comes back
 * to mHandler on the main thread, where success starts PaymentResultsActivity. Every way out (back
 * arrow, back key, success) goes through backWithResult, which sets the result before finishing.
 */
package com.braviro.study.my.orders;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanOrderCreatePayZFB;
import com.braviro.study.javaBean.BeanOrderDetail;
import com.braviro.study.javaBean.BeanZfbPayResult;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 收银台: shows the amount of one order (extra orderNo) and pays it. Alipay pays through
 * order/createPay (payway 1) and PayTask.payV2; only resultStatus 9000 counts as paid and opens
 * PaymentResultsActivity. Callers other than a fresh settlement (extra from=1) get result 10 with
 * the order number back.
 */
public class CashierActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.ll_pay_zhifubao)
    LinearLayout llPayZhifubao;
    @BindView(R.id.iv_wenxin)
    ImageView ivWenxin;
    @BindView(R.id.ll_pay_wenxin)
    LinearLayout llPayWenxin;
    @BindView(R.id.btn_apply)
    Button btnApply;

    /**
     * The what code that lets mHandler recognise the pay thread's message; the sender and
     * handleMessage must use the same value.
     */
    private static final int SDK_PAY_FLAG = 1000;

    private String orderNo;
    /**
     * 1 when opened by SettlementActivity right after the order was created.
     */
    private int from;
    /**
     * 1 Alipay. WeChat Pay has no entry activity in this app, so it cannot be chosen.
     */
    private int payway = 1;
    /**
     * Written on the main thread by the createPay response and read by the pay thread that Payment
     * starts afterwards.
     */
    private String orderInfo;

    /**
     * Both handlers are created with the activity, on the main thread, so the runnables posted to
     * them touch the views there.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        llPayZhifubao.setOnClickListener(this);
        llPayWenxin.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        orderNo = getIntent().getStringExtra("orderNo");
        from = getIntent().getIntExtra("from", 0);
        setPayway(1);
        getOrderDetail();
    }

    private void setPayway(int way) {
        payway = way;
        // Way 1 gives the Alipay mark the icon_gx image and way 2 gives it to the WeChat mark; the
        // other mark gets icon_gx_nvl.
        ivZhifubao.setImageResource(way == 1 ? R.drawable.icon_gx : R.drawable.icon_gx_nvl);
        ivWenxin.setImageResource(way == 2 ? R.drawable.icon_gx : R.drawable.icon_gx_nvl);
    }

    /**
     * Loads the order to show the amount to pay.
     */
    private void getOrderDetail() {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderNo", orderNo);
        GeneratorHy.creatRequest(mContext, "order/detail", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // A ReqException from this check skips the posted parsing and goes to the
                    // first catch, which shows its message with 获取失败.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        public void run() {
                            BeanOrderDetail bean = JsonUtil.fromJson(response, BeanOrderDetail.class);
                            // Status 0 is success: an actualFee of 99.00 shows as "￥ 99.00". Any
                            // other status shows the server's message.
                            if (bean.getStatus() == 0) {
                                tvOrderAmount.setText("￥ " + bean.getData().getActualFee());
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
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
            public void onError(String message) {
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * 订单支付-支付宝: asks the server for the signed order string, then hands it to PayTask.
     */
    private void getOrderCreatePayZFB() {
        mContext.showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // Always 1 here, because setPayway is only ever called with 1; the WeChat row shows a
        // toast instead.
        params.put("payway", payway);//支付方式
        GeneratorHy.creatRequest(mContext, "order/createPay", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanOrderCreatePayZFB beanOrderCreatePayZFB = JsonUtil.fromJson(response, BeanOrderCreatePayZFB.class);
                            if (beanOrderCreatePayZFB.getStatus() == 0) {
                                // The signed order string sits at data.data of the response. It is
                                // stored for the pay thread before Payment starts that thread.
                                orderInfo = beanOrderCreatePayZFB.getData().getData();
                                Payment();
                            } else {
                                ToastUtils.showToast(mContext, beanOrderCreatePayZFB.getMessage());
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
            public void onError(String message) {
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * Receives the Alipay result from the payment thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Only the pay thread's message is handled; any other what code is ignored.
            if (msg.what == SDK_PAY_FLAG) {
                Map<String, String> data = (Map<String, String>) msg.obj;
                String resultStatus = data.get("resultStatus");//返回代码
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The timestamp comes from the result JSON. If it does not parse or lacks the
                    // trade response, time stays empty and the result screen shows a blank time.
                    BeanZfbPayResult beanZfbPayResult = JsonUtil.fromJson(data.get("result"), BeanZfbPayResult.class);
                    String time = "";
                    if (beanZfbPayResult != null && beanZfbPayResult.getAlipay_trade_app_pay_response() != null) {
                        time = beanZfbPayResult.getAlipay_trade_app_pay_response().getTimestamp();
                    }
                    // The plain string "order_refresh" reaches any EventBus subscriber for String
                    // events, so order screens listening for it can reload.
                    EventBus.getDefault().post("order_refresh");
                    Intent intent = new Intent(mContext, PaymentResultsActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("time", time);
                    intent.putExtra("type", "支付宝");
                    startActivity(intent);
                    // The result screen is started before this one finishes, so the cashier is not
                    // left underneath it.
                    backWithResult();
                } else {
                    // Every other status counts as failure here, including a cancel or a missing
                    // resultStatus entry.
                    ToastUtils.showToast(mContext, "支付失败");
                }
            }
        }
    };

    /**
     * payV2 blocks, so it runs on its own thread.
     */
    private void Payment() {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // payV2 blocks until the Alipay flow ends and returns its result as a string map;
                // true asks the SDK to show its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler was created on the main thread, so sending the message to it moves the
                // result back there.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void backWithResult() {
        // SettlementActivity (from=1) gets no result set. Every other caller gets code 10 with the
        // order number, whether the user paid or only left; for example, an order list that opened
        // this screen with no from extra.
        if (from != 1) {
            Intent intent = new Intent();
            intent.putExtra("orderNo", orderNo);
            setResult(10, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routed through backWithResult instead of super, so the back key sets the same result as
        // the back arrow before finishing.
        backWithResult();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                backWithResult();
                break;
            case R.id.ll_pay_zhifubao:
                setPayway(1);
                break;
            case R.id.ll_pay_wenxin:
                ToastUtils.showToast(mContext, "暂不支持微信支付");
                break;
            case R.id.btn_apply:
                // The pay request is only sent when there is a network connection; otherwise the
                // user is asked to turn it on.
                if (Network.isNetworkConnected(mContext)) {
                    getOrderCreatePayZFB();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
        }
    }
}
