/*
 * Shows the checkout screen for the items in PV.beanList: it sums their subtotal, loads the user's
 * default address, asks the server for that address's delivery fee and shows the total, then
 * creates the order and hands its number to CashierActivity. addressId is the shared gate between
 * these steps: the address lookup or the address picker's result fills it, and order creation
 * refuses to run while it is 0. Network replies are posted to Handlers so views change on the main
 * thread. A second path asks order/createPay for Alipay order info for orderNo, runs PayTask on a
 * worker thread and routes its result back through mHandler.
 */
package com.braviro.study.shop;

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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.SettlememtAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanOrderCreate;
import com.braviro.study.javaBean.BeanOrderCreatePayZFB;
import com.braviro.study.javaBean.BeanOrderGetDelivery;
import com.braviro.study.javaBean.BeanProductShoppingList;
import com.braviro.study.javaBean.BeanUserAddresss;
import com.braviro.study.javaBean.BeanZfbPayResult;
import com.braviro.study.my.orders.CashierActivity;
import com.braviro.study.my.orders.PaymentResultsActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SettlementActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.ll_rules)
    LinearLayout llRules;
    @BindView(R.id.et_remarks)
    ClearableEditTextToLogin etRemarks;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.btn_payment)
    Button btnPayment;

    private SettlememtAdapter mAdapter;
    /**
     * Items to list and price; init replaces this with the PV.beanList reference itself, so both
     * names point at the same list.
     */
    public List<BeanProductShoppingList.DataBeanX.DataBean> beanList = new ArrayList<>();
    /**
     * Product entries sent as the products field of order/create, also taken by reference from
     * PV.list.
     */
    public List<JSONObject> list = new ArrayList<>();
    /**
     * Both handlers are created while the activity is constructed, on the main thread, so
     * runnables posted from network callbacks touch views there.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();

    //总金额
    private double allPrice = 0;
    //商品总价
    private double orderPrice = 0;
    //配送价格
    private double delivery = 0;

    /**
     * 0 means no address is chosen yet; getOrderCreate checks for it before sending anything.
     */
    private int addressId = 0;
    /**
     * Set from order/create's reply; later sent to order/createPay and passed on to
     * PaymentResultsActivity.
     */
    private String orderNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);
        // init must run before initAdapter: it swaps beanList to PV.beanList, and the adapter is
        // given whatever beanList holds at that moment.
        init();
        initAdapter();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        btnPayment.setOnClickListener(this);
        llRules.setOnClickListener(this);
        beanList = PV.beanList;
        list = PV.list;
        // Subtotal is the sum of buyCount times productFee over all items; an empty list leaves it
        // 0, which a new activity starts from.
        for (BeanProductShoppingList.DataBeanX.DataBean b : beanList) {
            orderPrice += b.getBuyCount() * b.getProductFee();
        }
        // Rounds to cents for display: 12.345 becomes 1234.5, rounds to 1235 and shows as 12.35; a
        // value like 12.5 prints as "12.5" with no padding.
        tvOrderPrice.setText("￥ " + Math.round(orderPrice * 100) / 100.0);
        allPrice = delivery + orderPrice;
        // At or above the PV.deliveryFee threshold the total shown is 0 until an address is set;
        // getOrderGetDelivery then overwrites this text with subtotal plus delivery.
        if (orderPrice >= PV.deliveryFee) {
            tvAllPrice.setText("￥ " + 0);
        } else {
            // Below the threshold the total is subtotal plus delivery, and delivery is still 0
            // here, so the total equals the subtotal until the fee reply arrives.
            tvAllPrice.setText("￥ " + Math.round(allPrice * 100) / 100.0);
        }
        // Starts the address request, whose reply may in turn start the delivery fee request.
        getUserAddresss();
    }


    private void initAdapter() {
        mAdapter = new SettlememtAdapter(mContext);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                .VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        listRv.setHasFixedSize(true);
        listRv.setNestedScrollingEnabled(false);
        // Hands the adapter the same list that was just priced, so rows and subtotal agree.
        mAdapter.setDatas(this.beanList);
    }


    /**
     * 获取用户地址
     */
    private void getUserAddresss() {
        showProgressDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);

        // Any address with defaultFlag 1 becomes the current one and triggers getOrderGetDelivery;
        // if none is flagged or the list is empty, addressId stays 0 and the address views keep
        // their layout text.
        GeneratorHy.creatRequest(mContext, "user/addresss", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // check throws ReqException for replies it rejects; that path toasts the
                    // exception message with a default fallback text.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserAddresss beanUserAddresss = JsonUtil.fromJson(response, BeanUserAddresss.class);
                            if (beanUserAddresss.getStatus() == 0) {
                                if (!CollectorUtils.isEmpty(beanUserAddresss.getData().getData())) {
                                    for (BeanUserAddresss.DataBeanX.DataBean s: beanUserAddresss.getData().getData()) {
                                        if (s.getDefaultFlag() == 1) {
                                            addressId = s.getId();
                                            tvAddress.setText(s.getAddress() + s.getDetail());
                                            tvNamePhone.setText(s.getRecieveName() + s.getRecievePhone());
                                            tvNamePhone.setVisibility(View.VISIBLE);
                                            getOrderGetDelivery(addressId);
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(mContext, beanUserAddresss.getMessage());
                            }
                        }
                    });
                    // Runs right after posting, so the dialog can close before the posted runnable
                    // has run.
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    // Any other exception thrown here is logged and otherwise ignored, leaving the
                    // screen as it was.
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                closeProgressDialog();
            }
        });

    }

    /**
     * Fetches the delivery fee for the given address and recomputes allPrice; called whenever the
     * address is set, from the lookup or from the picker.
     */
    private void getOrderGetDelivery(int addressId) {
        showProgressDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("addressId", addressId);

        GeneratorHy.creatRequest(mContext, "order/getDelivery", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanOrderGetDelivery beanOrderGetDelivery = JsonUtil.fromJson(response, BeanOrderGetDelivery.class);
                            if (beanOrderGetDelivery.getStatus() == 0) {

                                    // Server fee for this address; replaced by 0 just below when
                                    // the subtotal reaches PV.deliveryFee.
                                    delivery =  beanOrderGetDelivery.getData().getDeliveryFee();

                                //配送价格
                                    if (orderPrice >= PV.deliveryFee) {
                                        delivery = 0;
                                    }
                                // With a threshold of 99 and a server fee of 6, a subtotal of 80
                                // gives a total of 86, while 120 gives 120 because delivery was
                                // zeroed.
                                allPrice = orderPrice + delivery;
                                tvAllPrice.setText("￥ " + Math.round(allPrice * 100) / 100.0);
                            } else {
                                ToastUtils.showToast(mContext, beanOrderGetDelivery.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                closeProgressDialog();
            }
        });


    }

    /**
     * 确认订单
     */
    private void getOrderCreate() {
        // Without an address nothing is sent; addressId stays 0 until a default address is found
        // or the picker returns one.
        if (addressId == 0) {
            ToastUtils.showToast(mContext, "请选择收货地址");
            return;
        }

        mContext.showProgressDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("addressId", addressId);
        map.put("type", 1);
        // The product list goes in as PV.list's entries, alongside userId, addressId and type.
        map.put("products", list);

        GeneratorHy.creatRequest(mContext, "order/create", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanOrderCreate beanOrderGetDelivery = JsonUtil.fromJson(response, BeanOrderCreate.class);
                            // Success needs both status 0 and data.success; otherwise the toast
                            // shows data.msg rather than the top-level message.
                            if (beanOrderGetDelivery.getStatus() == 0 && beanOrderGetDelivery.getData().isSuccess()) {
                                // The returned data string is the order number; the cashier screen
                                // takes over payment and this screen is finished, so back does not
                                // return to it.
                                orderNo = beanOrderGetDelivery.getData().getData();
                                Intent intent = new Intent(mContext, CashierActivity.class);
                                intent.putExtra("orderNo", orderNo);
                                intent.putExtra("from", 1);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, beanOrderGetDelivery.getData().getMsg());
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
            public void onError(String errorMsg) {
                mContext.closeProgressDialog();
            }
        });


    }

    @Override
    public void onClick(View view) {
        // Payment, address and rules actions first check connectivity and only toast when offline;
        // back always finishes.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_payment:
                if (Network.isNetworkConnected(mContext)) {
                    getOrderCreate();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_address:
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, AddressActivity.class);
                    intent.putExtra("type", 1);
                    // Request code 0; the picked address comes back through onActivityResult.
                    startActivityForResult(intent, 0);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_rules:
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "https://shop.example/web/#/deliveryDetail");
                    intent.putExtra("title", "运费规则");
                    intent.putExtra("back", "返回");
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request returning RESULT_OK is read as an address pick; the only one started here is
        // the picker. A missing addressId extra gives 0, which getOrderCreate then rejects.
        if (resultCode == RESULT_OK) {
            String address = data.getStringExtra("result");
            String namePhone = data.getStringExtra("name");
            addressId = data.getIntExtra("addressId", 0);
            tvAddress.setText(address);
            tvNamePhone.setText(namePhone);
            tvNamePhone.setVisibility(View.VISIBLE);
            // Refetches delivery for the new address so the total follows it.
            getOrderGetDelivery(addressId);
        }
    }

    /**
     * Alipay order string from order/createPay, read by Payment's worker thread.
     */
    private String orderInfo = "";

    /**
     * Sends whatever orderNo holds, which is empty until order/create succeeds, with payway 1; on
     * status 0 it stores the returned string in orderInfo and starts Payment.
     */
    private void getOrderCreatePayZFB() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("payway", 1);
        GeneratorHy.creatRequest(mContext, "order/createPay", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanOrderCreatePayZFB beanOrderCreatePayZFB = JsonUtil.fromJson(response, BeanOrderCreatePayZFB.class);
                            if (beanOrderCreatePayZFB.getStatus() == 0) {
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
            public void onError(String errorMsg) {
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result map goes to
     * mHandler tagged 1000 so the handling happens on the main thread.
     */
    private void Payment() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed, so handleMessage runs on the main thread; only
     * messages tagged 1000, as Payment sends, are handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;

                    // The result entry is parsed before the status is checked; on success its
                    // timestamp is passed to the results screen.
                    BeanZfbPayResult beanZfbPayResult = JsonUtil.fromJson(map.get("result"), BeanZfbPayResult.class);

                    String resultStatus = map.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(mContext, PaymentResultsActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("time", beanZfbPayResult.getAlipay_trade_app_pay_response().getTimestamp());
                        intent.putExtra("type", "支付宝");
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
