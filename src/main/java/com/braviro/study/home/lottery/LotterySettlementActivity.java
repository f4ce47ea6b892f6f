/*
 * Shows the checkout screen for one lottery prize passed in the launching Intent, lets the user
 * pick a delivery address and choose between self-pickup and paid express delivery, then submits
 * the order. onCreate binds the views, shows the prize as a one-item list, starts in self-pickup
 * mode and loads the user's default address. The fields addressId, pickFlag and delivery are
 * shared state: the address screen result and the tip dialog change them, getOrderGetDelivery sets
 * the express fee, and blindCreateOrder sends them and uses delivery to pick the next screen. Each
 * network reply is parsed and applied on the main thread through a Handler.
 */
package com.braviro.study.home.lottery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.LotterySettlementGoodsAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanOrderGetDelivery;
import com.braviro.study.javaBean.BeanUserAddresss;
import com.braviro.study.javaBean.BlindOrderCreateBean;
import com.braviro.study.javaBean.PointsGoodsDetailBean;
import com.braviro.study.my.orders.CashierActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.pointshop.PointsPayFailActivity;
import com.braviro.study.pointshop.PointsPaySuccessActivity;
import com.braviro.study.shop.AddressActivity;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotterySettlementActivity extends BaseActivity1 {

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
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.ll_rules)
    LinearLayout llRules;
    @BindView(R.id.et_remarks)
    ClearableEditTextToLogin etRemarks;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.btn_payment)
    Button btnPayment;
    @BindView(R.id.tv_delivery_type)
    protected TextView tvDeliveryType;
    private LotterySettlementGoodsAdapter adapter;
    /**
     * Id of the chosen address, where 0 means none is chosen. With 0, payment is blocked for
     * physical prizes, and the express option opens the address screen instead of fetching a fee.
     */
    private int addressId = 0;
    /**
     * Sent as pickFlag when the order is created. It is 2 for self-pickup, which is the starting
     * mode, and 1 once an express fee has been loaded.
     */
    private int pickFlag = 2;
    /**
     * Express fee from order/getDelivery, reset to 0 by self-pickup. After the order is created, a
     * value above 0 sends the user to the cashier; otherwise they go straight to the success
     * screen.
     */
    private double delivery;
    /**
     * The prize being settled, read from the "data" extra. It is null when the extra is absent,
     * and then the delivery and payment clicks do nothing.
     */
    private PointsGoodsDetailBean.DataBean dataBean;

    /**
     * Order matters here: ButterKnife.bind must run after setContentView so the views exist, and
     * initView must create the adapter before initData hands it the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_settlement);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        listRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LotterySettlementGoodsAdapter(mContext);
        listRv.setAdapter(adapter);
    }


    /**
     * Casts the "data" extra to the prize bean and shows it as a one-item list; virtual prizes
     * (virtualFlag 1) hide the address row. Whether or not a prize was passed, it then sets
     * self-pickup mode with the rules row hidden and loads the user's addresses.
     */
    private void initData() {
        Serializable serializable = getIntent().getSerializableExtra("data");
        List<PointsGoodsDetailBean.DataBean> list = new ArrayList<>();
        dataBean = (PointsGoodsDetailBean.DataBean) serializable;
        if (dataBean != null) {
            list.add(dataBean);
            adapter.setDatas(list);

            if (dataBean.getVirtualFlag() == 1) {
                llAddress.setVisibility(View.GONE);
            } else {
                llAddress.setVisibility(View.VISIBLE);
            }

            tvAllPrice.setText("免费");
        }


        tvDelivery.setText("自提");
        pickFlag = 2;
        llRules.setVisibility(View.GONE);

        getUserAddresss();

    }


    /**
     * Fetches the user's saved addresses and shows the one with defaultFlag 1, storing its id in
     * addressId. If several are flagged, the last one in the list wins; if none is, the row keeps
     * its layout text and addressId stays 0.
     */
    private void getUserAddresss() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/addresss", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    // The reply callback may arrive off the main thread, so parsing and view
                    // updates are posted to the main looper. The closeProgressDialog call below
                    // runs right after posting, not after the posted work finishes.
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserAddresss beanUserAddresss = JsonUtil.fromJson(response, BeanUserAddresss.class);
                            if (beanUserAddresss.getStatus() == 0) {
                                if (!CollectorUtils.isEmpty(beanUserAddresss.getData().getData())) {
                                    for (BeanUserAddresss.DataBeanX.DataBean dataBean : beanUserAddresss.getData().getData()) {
                                        if (dataBean.getDefaultFlag() == 1) {
                                            addressId = dataBean.getId();
                                            tvAddress.setText(dataBean.getAddress() + dataBean.getDetail());
                                            tvNamePhone.setText(dataBean.getRecieveName() + dataBean.getRecievePhone());
                                            tvNamePhone.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(mContext, beanUserAddresss.getMessage());
                            }
                        }
                    });

                    closeProgressDialog();
                } catch (ReqException e) {
                    // check throws ReqException when the server reports a failure; its message, or
                    // the fallback text, is shown.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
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

    /**
     * Asks the server for the express fee to the given address and switches the screen to express
     * mode. For example, a fee of 8.0 shows "￥ 8.0" as the total, labels delivery as express,
     * shows the rules row and sets pickFlag to 1, so a later order goes to the cashier. On a
     * non-zero status only the message is shown and the previous mode stays.
     */
    private void getOrderGetDelivery(final int addressId) {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        // The parameter is sent, not the field; the only caller passes the current addressId.
        map.put("addressId", addressId);
        GeneratorHy.creatRequest(mContext, "order/getDelivery", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);

                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanOrderGetDelivery getDelivery = JsonUtil.fromJson(response, BeanOrderGetDelivery.class);
                            if (getDelivery.getStatus() == 0) {
                                delivery = getDelivery.getData().getDeliveryFee();

                                tvAllPrice.setText("￥ " + delivery);
                                tvDeliveryType.setText("快递￥ " + delivery);
                                tvDelivery.setText("快递");
                                llRules.setVisibility(View.VISIBLE);
                                pickFlag = 1;

                            } else {
                                ToastUtils.showToast(mContext, getDelivery.getMessage());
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
            public void onError(String error) {
                closeProgressDialog();
            }
        });
    }


    /**
     * A single click handler for all five views wired in the binding class. The address row and
     * the rules row first check connectivity and show a toast instead when offline.
     */
    @OnClick({R.id.btn_back, R.id.ll_address, R.id.ll_delivery, R.id.ll_rules, R.id.btn_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_address:
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, AddressActivity.class);
                    // The address screen's reply comes back through onActivityResult with request
                    // code 0.
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 0);
                } else
                    ToastUtils.showToast(mContext, "请开启网络");
                break;
            // Delivery mode can only be changed for physical prizes; for virtual ones the click is
            // ignored.
            case R.id.ll_delivery:
                if(dataBean!= null){
                    if(dataBean.getVirtualFlag() != 1)
                        showTipDialog();
                }

                break;
            case R.id.ll_rules:
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "https://web.example/app/#/deliveryDetail");
                    intent.putExtra("title", "运费规则");
                    intent.putExtra("back", "返回");
                    startActivity(intent);
                } else
                    ToastUtils.showToast(mContext, "请开启网络");
                break;
            // Physical prizes need a non-zero addressId before the confirm dialog opens, while
            // virtual prizes skip the check. Without a prize nothing happens.
            case R.id.btn_payment:
                if(dataBean!= null){
                    if(dataBean.getVirtualFlag() != 1) {
                        if (addressId == 0) {
                            ToastUtils.showToast(mContext, "请选择收货地址");
                            return;
                        }
                    }
                    showSureDialog();
                }
                break;
        }
    }


    /**
     * Confirmation dialog that cannot be dismissed by tapping outside it.
     */
    private void showSureDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.sure_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_cancel,R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()){
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                               break;
                            case R.id.tv_sure:
                                // The order is created only when the launching Intent carried a
                                // non-zero logId; otherwise confirming just closes the dialog.
                                // blindId defaults to 0 if absent.
                                if (getIntent().getIntExtra("logId", 0) != 0)
                                    blindCreateOrder(getIntent().getIntExtra("blindId", 0), getIntent().getIntExtra("logId", 0), dataBean.getId());
                               tDialog.dismiss();
                               break;
                        }
                    }
                })
                .create()
                .show();
    }


    /**
     * Bottom sheet offering express, self-pickup or cancel; tapping outside dismisses it.
     */
    private void showTipDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.delivery_tip_dialog)
                .setScreenWidthAspect(mContext, 0.9f)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.tv_express, R.id.tv_self_mention, R.id.tv_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_express:
                                // With an address already chosen, express fetches the fee at once.
                                // Otherwise the address screen opens and express mode is not
                                // entered, because onActivityResult only stores the address; the
                                // user must choose express again to load a fee.
                                if (addressId != 0) {
                                    getOrderGetDelivery(addressId);
                                } else {
                                    Intent intent = new Intent(mContext, AddressActivity.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 0);

                                }
                                tDialog.dismiss();
                                break;
                            case R.id.tv_self_mention:
                                // Resets every field set by the express path, including the
                                // delivery fee.
                                delivery = 0;
                                tvDelivery.setText("自提");
                                tvDeliveryType.setText("免运费");
                                tvAllPrice.setText("免费");
                                pickFlag = 2;
                                llRules.setVisibility(View.GONE);
                                tDialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Takes the address chosen on the address screen: the result text, the receiver name and the
     * id. requestCode is not checked, so any OK result is treated as an address. No fee is
     * requested here, so an express fee already loaded stays as displayed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            String name = data.getStringExtra("name");
            addressId = data.getIntExtra("addressId", 0);
            tvAddress.setText(result);
            tvNamePhone.setText(name);
            tvNamePhone.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Creates the order for the lottery record with the current pickFlag, adding addressId only
     * for physical prizes.
     */
    private void blindCreateOrder(int blindId, int logId, int pointProductId) {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("blindId", blindId);
        map.put("logId", logId);
        map.put("userId", PV.userId);
        map.put("pointProductId", pointProductId);
        // Virtual prizes send no addressId key at all.
        if(dataBean.getVirtualFlag() !=1)
            map.put("addressId", addressId);

        map.put("pickFlag", pickFlag);
        GeneratorHy.creatRequest(mContext, "blind/create/order", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            BlindOrderCreateBean createBean = gson.fromJson(response, BlindOrderCreateBean.class);

                            // On success the data field holds the order number. After express mode
                            // with a fee of 8.0, delivery is above 0, so the cashier opens with
                            // that order number and this screen stays. With self-pickup, delivery
                            // is 0, so the success screen opens and this one finishes.
                            if (createBean.getStatus() == 0) {
                                String orderNo = createBean.getData();
                                if (delivery > 0) {
                                    Intent intent = new Intent(mContext, CashierActivity.class);
                                    intent.putExtra("orderNo", orderNo);
                                    startActivity(intent);
                                } else {
                                    ToastUtil.toastShortMessage(createBean.getMessage());
                                    startActivity(new Intent(mContext, PointsPaySuccessActivity.class));
                                    finish();
                                }

                            } else {
                                // A failure status shows the message and passes it to the fail
                                // screen, then finishes this one.
                                ToastUtil.toastShortMessage(createBean.getMessage());
                                Intent intent = new Intent(mContext, PointsPayFailActivity.class);
                                intent.putExtra("msg", createBean.getMessage());
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    // A ReqException here only closes the progress dialog; unlike the address and
                    // fee requests, no message is shown.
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

}
