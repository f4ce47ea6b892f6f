/*
 * Shows a placed order's details and lets the user start a return for it. On creation it reads the
 * order number from the intent and requests order/detail; the success callback checks the
 * response, then posts parsing and view filling to a main-thread handler. The order status in the
 * reply sets the return button's text, and the click handler later reads that text back to choose
 * between a toast and opening ReturnActivity. When ReturnActivity answers request 10 with data,
 * the order number is taken from it and the details are loaded again.
 */
package com.braviro.study.my.orders;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.OrdersDeAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanOrderDetail;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.timearea.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderReturnActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.list_details_rv)
    RecyclerView listDetailsRv;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;
    @BindView(R.id.ll_rules)
    LinearLayout llRules;
    @BindView(R.id.btn_return)
    Button btnReturn;
    @BindView(R.id.ll_total)
    TextView llTotal;
    /**
     * Order number sent to order/detail; set from the launching intent and replaced by the one
     * returned from ReturnActivity.
     */
    private String orderNo;
    private OrdersDeAdapter mAdapter;
    /**
     * Last parsed reply; replaced on every successful load.
     */
    private BeanOrderDetail bean;
    /**
     * Created during activity construction on the main thread, so runnables posted to it run on
     * the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        btnReturn.setOnClickListener(this);
        llRules.setOnClickListener(this);
        orderNo = getIntent().getStringExtra("orderNo");
        getOrderDetail();
    }

    /**
     * Shows a progress dialog and sends the order number to order/detail; every path through both
     * callbacks closes the dialog.
     */
    private void getOrderDetail() {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderNo", orderNo);
        GeneratorHy.creatRequest(mContext, "order/detail", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // When check throws ReqException nothing is posted; the catch shows its
                    // message, with 获取失败 as fallback text.
                    ReqException.check(response, mContext);
                    // The try covers only the check and the posting: parsing and view updates run
                    // later on the handler, after the dialog has already been closed below.
                    handler.post(new Runnable() {
                        public void run() {
                            bean = JsonUtil.fromJson(response, BeanOrderDetail.class);
                            // A status of 0 fills the views; any other status only shows the
                            // reply's message.
                            if (bean.getStatus() == 0) {
                                tvNamePhone.setText(bean.getData().getUserAddress().getRecieveName() + bean.getData().getUserAddress().getRecievePhone());
                                tvAddress.setText(bean.getData().getUserAddress().getAddress() + bean.getData().getUserAddress().getDetail());
                                tvOrderNo.setText(bean.getData().getOrderNo());
                                tvOrderTime.setText(TimeUtil.longsTimeToFormat(bean.getData().getCreateTimeUnix()));
                                tvOrderPrice.setText("￥ " + bean.getData().getActualProductFee());
                                // Order type 1 shows the actual fee as money, e.g. ￥ 25.5; any
                                // other type shows the point count, e.g. 300积分.
                                if (bean.getData().getOrderType() == 1) {
                                    llTotal.setText("￥ " + bean.getData().getActualFee());
                                } else {
                                    llTotal.setText(bean.getData().getPointCount() + "积分");
                                }
                                // A new adapter is built on each load, so a reload after a return
                                // replaces the list instead of adding to the old adapter.
                                mAdapter = new OrdersDeAdapter(mContext);
                                listDetailsRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                listDetailsRv.setItemAnimator(new DefaultItemAnimator());
                                listDetailsRv.setAdapter(mAdapter);
                                mAdapter.setDatas(bean.getData().getProductDetailList());
                                // Order status 2 shows 退货 and status 4 shows 正在退款; any other
                                // status leaves the button's text and visibility as they were.
                                switch (bean.getData().getStatus()) {
                                    case 2:
                                        btnReturn.setText("退货");
                                        btnReturn.setVisibility(View.VISIBLE);
                                        break;
                                    case 4:
                                        btnReturn.setText("正在退款");
                                        btnReturn.setVisibility(View.VISIBLE);
                                        break;
                                }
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                Intent intent = new Intent();
                intent.putExtra("orderNo", orderNo);
                // Hands result code 10 and the order number back to the launching activity.
                setResult(10, intent);
                finish();
                break;
            case R.id.btn_return://退货
                if (Network.isNetworkConnected(mContext)) {
                    // The button text set in getOrderDetail serves as the order state: 正在退款 means
                    // a refund is underway, so only a toast is shown.
                    if (btnReturn.getText().equals("正在退款")){
                        ToastUtils.showToast(mContext,"正在退款，请不耐心等待");
                    }else {
                        Intent intent1 = new Intent(mContext, ReturnActivity.class);
                        intent1.putExtra("orderNo", orderNo);
                        // Request code 10 is matched in onActivityResult to reload this order.
                        startActivityForResult(intent1, 10);
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_rules://配送规则
                if (Network.isNetworkConnected(mContext)) {
                    // Opens the delivery-fee rules page in WebViewActivity with its title and
                    // back-button label as extras.
                    Intent intent1 = new Intent(mContext, WebViewActivity.class);
                    intent1.putExtra("url", "https://shop.example/studys/#/deliveryDetail");
                    intent1.putExtra("title", "运费规则");
                    intent1.putExtra("back", "返回");
                    startActivity(intent1);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null result for request 10 triggers a reload; resultCode is not checked, so
        // any result carrying data counts.
        if (data != null) {
            switch (requestCode) {
                case 10:
                    orderNo = data.getStringExtra("orderNo");
                    getOrderDetail();
                    break;
            }
        }
    }
}
