/*
 * Shows a checkout screen for redeeming one points-priced product that arrives through the
 * launching intent, and then submits the order to the "point/order/pay" endpoint. On start it
 * binds the views, fills a one-item goods list and the points total, and fetches the user's
 * addresses so the default one is preselected. The fields addressId and pickFlag are shared state.
 * The address lookup, the address picker result and the delivery dialog write them, and the pay
 * request reads them. Paying takes a click, then a confirmation dialog, then the network call,
 * whose reply opens a success or failure screen and closes this one.
 */
package com.braviro.study.pointshop;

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
import com.braviro.study.adapter.PointsSettlementGoodsAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUserAddresss;
import com.braviro.study.javaBean.PointsGoodsDetailBean;
import com.braviro.study.javaBean.StatusBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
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

public class PointSettlementActivity extends BaseActivity1 {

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

    private PointsSettlementGoodsAdapter adapter;
    /**
     * The product being redeemed, cast from the "data" extra. It stays null when the extra is
     * absent, and then the delivery and payment clicks do nothing.
     */
    private PointsGoodsDetailBean.DataBean dataBean;
    @BindView(R.id.et_remarks)
    ClearableEditTextToLogin etRemarks;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.btn_payment)
    Button btnPayment;
    /**
     * Id of the chosen shipping address, where 0 means none is chosen. Payment for physical goods
     * is blocked while it is 0. The default-address lookup and the picker result both write it,
     * and whichever arrives last wins.
     */
    private int addressId = 0;
    /**
     * Sent to the server as-is. Virtual goods are set to 2 in initData, and the delivery dialog is
     * never offered for them, so the value stays 2.
     */
    private int pickFlag = 1;       //1快递，2自提

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_settlement);
        //修改状态栏颜色
        StatusBarUtil.setColor(PointSettlementActivity.this, Color.WHITE, 0);
        //将状态栏字调为黑色
        StatusBarUtil.setLightMode(PointSettlementActivity.this);
        // Binding must come after setContentView so the annotated views exist in the inflated
        // layout, and before initView and initData, which dereference them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The adapter has to be attached here because initData hands it the product list right
        // afterwards.
        listRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PointsSettlementGoodsAdapter(mContext);
        listRv.setAdapter(adapter);
    }

    private void initData() {
        // A missing extra leaves dataBean null, so the list stays empty, the price text is left
        // unchanged and the address row keeps its layout visibility.
        Serializable data = getIntent().getSerializableExtra("data");
        List<PointsGoodsDetailBean.DataBean> list = new ArrayList<>();
        dataBean = (PointsGoodsDetailBean.DataBean) data;
        if (dataBean != null) {
            list.add(dataBean);
            adapter.setDatas(list);
            //商品为虚拟商品 无需收货地址
            if (dataBean.getVirtualFlag() == 1) {
                tvDelivery.setText("自提");
                // Forcing pickup here keeps pickFlag in step with the label. Hiding the address
                // row means the payment check skips the address for these goods.
                pickFlag = 2;
                llAddress.setVisibility(View.GONE);
            } else {
                llAddress.setVisibility(View.VISIBLE);
            }

            //设置积分价格显示
            tvAllPrice.setText(dataBean.getPointCount() + "积分");
        }
        // This runs even when dataBean is null or the product is virtual, so an address may still
        // be loaded and stored in addressId.
        getUserAddresss();
    }

    /**
     * 获取收货地址
     */
    private void getUserAddresss() {
//        长时间等待，显示进度框
        showProgressDialog();
        // The request body carries only the user id. The reply is checked first, then parsed and
        // applied on the main thread.
        Map<String, Object> contentMap = new HashMap<>();
        contentMap.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/addresss",
                contentMap, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // A ReqException thrown here skips all parsing and ends in the first
                            // catch, which builds a toast from its message with a fallback text.
                            ReqException.check(response, mContext);
                            // Posting to the main looper makes the view updates below run on the
                            // UI thread.
                            Handler mainHandler = new Handler(getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUserAddresss bean = JsonUtil.fromJson(response, BeanUserAddresss.class);
                                    if (bean.getStatus() == 0) { //获取成功
                                        if (!CollectorUtils.isEmpty(bean.getData().getData())) {
                                            // Every address is scanned. If several have
                                            // defaultFlag 1, the last one wins. If none do,
                                            // addressId stays as it was and the address texts keep
                                            // their current content.
                                            for (BeanUserAddresss.DataBeanX.DataBean b : bean.getData().getData()) {
                                                //获取默认地址
                                                if (b.getDefaultFlag() == 1) {
                                                    addressId = b.getId();
                                                    // Address and detail are joined with no separator,
                                                    // as are name and phone below, e.g. "Zhang" +
                                                    // "138..." becomes "Zhang138...".
                                                    tvAddress.setText(b.getAddress() + b.getDetail());
                                                    tvNamePhone.setText(b.getRecieveName() + b.getRecievePhone());
                                                    tvNamePhone.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    } else {
                                        ToastUtils.showToast(mContext, bean.getMessage());
                                    }
                                }
                            });
                            closeProgressDialog();
                        } catch (ReqException e) {
                            String res = e.getMessage();
                            ToastUtils.getDefaultErrorMsg(res, mContext, "获取失败");
                            closeProgressDialog();
                        } catch (Exception e) {
                            closeProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String e) {
                        // A network error only closes the progress dialog and shows no message.
                        closeProgressDialog();
                    }
                });
    }


    /**
     * 积分商品支付
     */
    private void pointOrderPay(int pointProductId) {
        showProgressDialog();
        Map<String, Object> contentMap = new HashMap<>();
        contentMap.put("userId", PV.userId);
        // The product id comes from the confirmation dialog, which passes dataBean.getId().
        contentMap.put("pointProductId", pointProductId);
        //商品为虚拟商品 无需收货地址
        if (dataBean.getVirtualFlag() != 1) {
            contentMap.put("addressId", addressId);
        }
        contentMap.put("pickFlag", pickFlag);

        GeneratorHy.creatRequest(mContext, "point/order/pay",
                contentMap, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ReqException.check(response, mContext);
                            Handler mainHandler = new Handler(getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    StatusBean bean = new Gson().fromJson(response, StatusBean.class);
                                    // Status 0 opens the success screen. Any other status opens
                                    // the failure screen with the server message in the "msg"
                                    // extra. Both branches call finish, so Back does not return to
                                    // this checkout.
                                    if (bean.getStatus() == 0) {    //提交成功
                                        ToastUtil.toastShortMessage(bean.getMessage());
                                        startActivity(new Intent(mContext, PointsPaySuccessActivity.class));
                                        finish();
                                    } else {  //失败
                                        ToastUtil.toastShortMessage(bean.getMessage());
                                        Intent intent = new Intent(mContext, PointsPayFailActivity.class);
                                        intent.putExtra("msg", bean.getMessage());
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            });
                            closeProgressDialog();
                        } catch (ReqException e) {
                            // Unlike the address lookup, a ReqException here only closes the
                            // dialog and shows no toast.
                            closeProgressDialog();
                        } catch (Exception e) {
                            closeProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String e) {
                        closeProgressDialog();
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.ll_address, R.id.ll_delivery, R.id.btn_payment})
    public void onViewClicked(View view) {
        // One handler serves the back button, the address row, the delivery row and the payment
        // button.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_address:
                //获取网络连接状态
                boolean net = Network.isNetworkConnected(mContext);
                // The picker opens only when a connection exists. It is started with type 1 and
                // request code 0, and its choice comes back through onActivityResult.
                if (net) {
                    Intent intent = new Intent(mContext, AddressActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 0);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_delivery:
                //商品为虚拟商品 无需选择物流方式
                if (dataBean != null && dataBean.getVirtualFlag() != 1) {
                    showTipDialog();
                }
                break;
            case R.id.btn_payment:
                if (dataBean != null) {
                    //商品为虚拟商品 无需选择收货地址
                    if (dataBean.getVirtualFlag() != 1 && addressId == 0) {
                        ToastUtils.showToast(mContext, "请选择收货地址");
                        return;
                    }
                    showSureDialog();
                }
                break;
        }
    }

    /**
     * 确认支付框
     */
    private void showSureDialog() {
        // The dialog is centred at 70% of screen width and cannot be dismissed by touching
        // outside, so the user must press cancel or confirm. Confirming starts the pay request
        // before dismissing.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.sure_dialog)
                .setScreenWidthAspect(mContext, 0.7F)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                pointOrderPay(dataBean.getId());
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 选择快递自提
     */
    private void showTipDialog() {
        // The dialog sits at the bottom at 90% of screen width, dims the screen behind it and can
        // be dismissed by touching outside. Each choice sets the label and pickFlag together.
        // Cancel or an outside touch changes neither.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.delivery_tip_dialog)
                .setScreenWidthAspect(mContext, 0.9F)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6F)
                .addOnClickListener(R.id.tv_express, R.id.tv_self_mention, R.id.tv_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_express:
                                tvDelivery.setText("快递");
                                pickFlag = 1;
                                tDialog.dismiss();
                                break;
                            case R.id.tv_self_mention:
                                tvDelivery.setText("自提");
                                pickFlag = 2;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and requestCode is not checked. A cancelled picker leaves the
        // earlier address in place.
        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            String name = data.getStringExtra("name");
            // If the "addressId" extra is absent, this falls back to 0, which again blocks payment
            // for physical goods.
            addressId = data.getIntExtra("addressId", 0);
            tvAddress.setText(result);
            tvNamePhone.setText(name);
            tvNamePhone.setVisibility(View.VISIBLE);
        }
    }
}
