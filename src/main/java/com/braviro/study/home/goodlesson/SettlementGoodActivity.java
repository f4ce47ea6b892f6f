/*
 * Shows a checkout screen for the items held in PV and pays for them through Alipay. init reads
 * the items and their order payload from PV, sums buyCount times productFee into the order and
 * total prices, and the adapter lists the items. The payment button calls order/create with the
 * products, then order/createPay with the returned order number, then runs PayTask.payV2 on a
 * worker thread with the returned payment string. The result returns as message 1000 to mHandler,
 * which opens PaymentResultsActivity on success. Network replies post their UI work to main-thread
 * handlers, and the address picker answers through onActivityResult.
 */
package com.braviro.study.home.goodlesson;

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
import com.braviro.study.my.orders.PaymentResultsActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.shop.AddressActivity;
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

/**
 * Implements OnClickListener itself, so the four clickable views set up in init share onClick,
 * which branches on the view id.
 */
public class SettlementGoodActivity extends BaseActivity implements View.OnClickListener{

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
     * Replaced in init by PV.beanList, so the empty initial list is only a default; it drives both
     * the item list and orderPrice.
     */
    public List<BeanProductShoppingList.DataBeanX.DataBean> beanList = new ArrayList<>();
    /**
     * Replaced in init by PV.list and sent unchanged as the products parameter of order/create.
     */
    public List<JSONObject> list = new ArrayList<>();

    /**
     * Built together with the activity on the main thread, so runnables posted from network
     * callbacks touch views on the UI thread; handler serves the address, delivery and createPay
     * replies, and handler2 serves the order/create reply.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();

    /**
     * allPrice is always orderPrice + delivery; a lesson order is charged no delivery, so the
     * total shown is orderPrice.
     */
    private double allPrice = 0;//总金额
    private double orderPrice = 0;//商品金额
    /**
     * Stays 0 unless getOrderGetDelivery sets it from the server fee, and is forced back to 0 once
     * orderPrice reaches PV.deliveryFee.
     */
    private double delivery = 0;//运费

    /**
     * Remains 0 until a default address or the picker result sets it.
     */
    private int addressId = 0;//用户地址id

    /**
     * Set by the order/create reply, then sent to order/createPay and passed on to
     * PaymentResultsActivity.
     */
    private String orderNo = "";//订单号
    /**
     * Payment string from the order/createPay reply, handed as is to PayTask.payV2.
     */
    private String orderInfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_good);
        // bind must come before init, which uses the bound views, and init before initAdapter,
        // which gives the adapter the beanList that init takes from PV.
        ButterKnife.bind(this);
        init();
        initAdapter();
    }

    private void init(){
        btnBack.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        btnPayment.setOnClickListener(this);
        llRules.setOnClickListener(this);
        // The lists come from PV, not from the intent, so PV.beanList and PV.list must be filled
        // before this screen opens.
        beanList = PV.beanList;
        list = PV.list;
        // Example: items 2 × 15.5 and 1 × 9.0 give orderPrice 31.0 + 9.0 = 40.0, shown as "￥ 40.0"
        // because the double is concatenated unformatted; an empty list leaves 0.0.
        for (BeanProductShoppingList.DataBeanX.DataBean dataBean:beanList) {
            double price = dataBean.getBuyCount()*dataBean.getProductFee();
            orderPrice += price;
        }
        tvOrderPrice.setText("￥ "+orderPrice);
        // delivery is still 0 here, so this first total equals orderPrice.
        allPrice = delivery + orderPrice;
        tvAllPrice.setText("￥ " + allPrice);
    }
    private void initAdapter(){
        mAdapter = new SettlememtAdapter(mContext);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        listRv.setHasFixedSize(true);//如果Item够简单，高度是确定的，打开FixSize 将提高性能。
        listRv.setNestedScrollingEnabled(false);//禁止嵌套滑动
        mAdapter.setDatas(beanList);
    }

    /**
     * 获取用户收货地址列表
     */
    private void getUserAddresss() {
        // Fetches the user's addresses from user/addresss and shows the default one; the progress
        // dialog opened here is closed on each exit path of the callback, including onError.
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        CommonOkhttpReqListener listener = new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // A ReqException thrown here goes to the first catch, which shows its message
                    // with a fallback text.
                    ReqException.check(response, mContext);
                    // Parsing and view updates run later on the UI thread; closeProgressDialog
                    // below does not wait for them.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserAddresss beanUserAddresss = JsonUtil.fromJson(response,BeanUserAddresss.class);
                            if (beanUserAddresss.getStatus() == 0){
                                if (!CollectorUtils.isEmpty(beanUserAddresss.getData().getData())){
                                    // Every entry with defaultFlag 1 overwrites the views and
                                    // addressId, so if several are flagged the last wins; with
                                    // none flagged, the views keep their text and addressId is
                                    // unchanged.
                                    for (BeanUserAddresss.DataBeanX.DataBean addresss:beanUserAddresss.getData().getData()){
                                        if (addresss.getDefaultFlag() == 1){//展示默认地址
                                            addressId = addresss.getId();
                                            tvAddress.setText(addresss.getAddress()+addresss.getDetail());
                                            tvNamePhone.setText(addresss.getRecieveName()+addresss.getRecievePhone());
                                            tvNamePhone.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }else {
                                ToastUtils.showToast(mContext, beanUserAddresss.getMessage());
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
            public void onError(String message) {
                closeProgressDialog();
            }
        };
        GeneratorHy.creatRequest(mContext, "user/addresss", params, true, listener);
    }

    /**
     * 查询运费
     */
    private void getOrderGetDelivery(int addressId) {
        // Asks order/getDelivery for the fee to the given address and recomputes the total; the
        // parameter shadows the addressId field.
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("addressId", addressId);
        CommonOkhttpReqListener listener = new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanOrderGetDelivery beanOrderGetDelivery = JsonUtil.fromJson(response,BeanOrderGetDelivery.class);
                            if (beanOrderGetDelivery.getStatus() == 0){
                                delivery = beanOrderGetDelivery.getData().getDeliveryFee();
                                // Example: with PV.deliveryFee 99 and a server fee of 8,
                                // orderPrice 120 gives delivery 0 and total 120, while orderPrice
                                // 40 gives 40 + 8 = 48.
                                if (orderPrice>=PV.deliveryFee){//满额免运费
                                    delivery = 0;
                                }
                                allPrice = orderPrice + delivery;
                                tvAllPrice.setText("￥ "+allPrice);
                            }else {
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
            public void onError(String message) {
                closeProgressDialog();
            }
        };
        GeneratorHy.creatRequest(mContext, "order/getDelivery", params, true, listener);
    }

    /**
     * 创建订单
     */
    private void getOrderCreate() {
        // Starts the payment chain: success stores the order number and calls
        // getOrderCreatePayZFB, which leads on to Payment; a failure stops the chain with a toast,
        // or silently in onError.
        mContext.showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        // Only userId, type 2 and the products payload are sent.
        params.put("type",2);
        params.put("products",list);
        CommonOkhttpReqListener listener = new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanOrderCreate beanOrderCreate = JsonUtil.fromJson(response,BeanOrderCreate.class);
                            if (beanOrderCreate.getStatus() == 0){
                                orderNo = beanOrderCreate.getData().getData();
                                getOrderCreatePayZFB();
                            }else {
                                ToastUtils.showToast(mContext, beanOrderCreate.getMessage());
                            }
                        }
                    });
                    // Does not wait for the posted runnable; getOrderCreatePayZFB, called from it,
                    // opens no dialog of its own.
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
        };
        GeneratorHy.creatRequest(mContext, "order/create", params, true, listener);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every branch except back needs a network connection and otherwise only shows a toast.
        switch (v.getId()) {
            case R.id.btn_back:
                intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                // Result code 3 with an empty bundle is what a caller that started this screen for
                // a result receives when the user backs out.
                setResult(3, intent);
                finish();
                break;
            case R.id.ll_address:
                if (Network.isNetworkConnected(mContext)) {//判断网络是否连接
                    intent = new Intent(mContext, AddressActivity.class);
                    // type 1 is the only extra AddressActivity gets from here.
                    intent.putExtra("type",1);
                    // Request code 0; onActivityResult shows the picked address.
                    startActivityForResult(intent, 0);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_rules://查看运费规则
                if (Network.isNetworkConnected(mContext)) {//判断网络是否连接
                    // Opens the delivery rules page in WebViewActivity, passing the page address,
                    // a title and a back-button label as extras.
                    intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "https://shop.example/pages/#/deliveryDetail");
                    intent.putExtra("title","运费规则");
                    intent.putExtra("back","返回");
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.btn_payment:
                if (Network.isNetworkConnected(mContext)) {//判断网络是否连接
                    getOrderCreate();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
        }
    }

    /**
     * 订单支付-支付宝
     */
    private void getOrderCreatePayZFB() {
        // Requests the payment string for orderNo, which must already hold the number from
        // order/create; it is called only from that success branch.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("payway",1);//支付方式
        CommonOkhttpReqListener listener = new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanOrderCreatePayZFB beanOrderCreatePayZFB = JsonUtil.fromJson(response,BeanOrderCreatePayZFB.class);
                            if (beanOrderCreatePayZFB.getStatus() == 0){
                                orderInfo = beanOrderCreatePayZFB.getData().getData();
                                Payment();
                            }else {
                                ToastUtils.showToast(mContext, beanOrderCreatePayZFB.getMessage());
                            }
                        }
                    });
                    // Closes the dialog opened by getOrderCreate, since this request shows none of
                    // its own.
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
        };
        GeneratorHy.creatRequest(mContext, "order/createPay", params, true, listener);
    }

    /**
     * Created on the main thread, so handleMessage runs there and may start activities; it reads
     * the Map that Payment sends under what 1000 and ignores any other code.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000: {//支付宝支付结果
                    Map<String, String> data = (Map<String, String>) msg.obj;
                    // The result string is parsed before the status is checked; on success its
                    // alipay_trade_app_pay_response timestamp is passed on as the payment time.
                    BeanZfbPayResult beanZfbPayResult = JsonUtil.fromJson(data.get("result"), BeanZfbPayResult.class);
                    String resultStatus = data.get("resultStatus");//返回代码
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(mContext, PaymentResultsActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("time", beanZfbPayResult.getAlipay_trade_app_pay_response().getTimestamp());
                        intent.putExtra("type", "支付宝");
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other status only shows a toast and leaves the screen open; pressing
                        // the payment button again creates a new order through getOrderCreate.
                        ToastUtils.showToast(mContext, "支付失败");
                    }
                    break;
                }
            }
        }
    };

    private void Payment() {
        // payV2 blocks until the Alipay flow finishes and returns its result map, so it runs on a
        // new thread; the map reaches the UI thread as message 1000 on mHandler, matching the case
        // there.
        final Runnable payRunnable = new Runnable() {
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
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK result is read as an address; addressId
        // falls back to 0 if its extra is absent.
        if (resultCode == RESULT_OK) {
            addressId = data.getIntExtra("addressId", 0);
            tvAddress.setText(data.getStringExtra("result"));
            tvNamePhone.setText(data.getStringExtra("name"));
            tvNamePhone.setVisibility(View.VISIBLE);
        }
    }
}
