/*
 * Shows one order's details, loaded by the orderNo extra, and offers actions that depend on the
 * order's status. init wires the click listeners and calls getOrderDetail, whose response fills
 * the address, prices, delivery mode and product list, then sets the label and visibility of the
 * two action buttons, btnLis and btnGo. onClick decides what a tap does by comparing those
 * buttons' current text with the same label strings, so a label changed in getOrderDetail must
 * also be changed in onClick. Cancelling and confirming receipt post to order/change and then call
 * getOrderDetail again so the buttons follow the new status. The back button and onActivityResult
 * exchange the order number through result code 10.
 */
package com.braviro.study.my.orders;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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

import com.aliyun.player.alivcplayerexpand.util.CollectorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.OrdersDeAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanOrderChange;
import com.braviro.study.javaBean.BeanOrderDetail;
import com.braviro.study.javaBean.BeanOrderGetDelivery;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.shop.AddressActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.QRCodeUtil;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.timearea.TimeUtil;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.ll_total)
    TextView llTotal;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.list_details_rv)
    RecyclerView listDetailsRv;
    /**
     * Clickable container for the secondary action; what it does is decided by the text in tvLis,
     * not by the container itself.
     */
    @BindView(R.id.btn_lis)
    LinearLayout btnLis;
    /**
     * Label of btnLis; onClick compares it with 查看物流, 取消订单 and 取货码 to choose the action.
     */
    @BindView(R.id.tv_lis)
    TextView tvLis;
    /**
     * Primary action button; its text doubles as the action selector in onClick, and any text
     * other than the four checked there opens the cashier.
     */
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;
    /**
     * Written only for orderType 3, where it shows the delivery fee under the 运费金额 label.
     */
    @BindView(R.id.tv_delivery_pay)
    protected TextView tvDeliveryPay;
    /**
     * Tapping this row opens the delivery fee rules web page.
     */
    @BindView(R.id.ll_rules)
    LinearLayout llRules;
    @BindView(R.id.tv_rule)
    protected TextView tvRule;

    /**
     * Order number taken from the launching Intent and replaced when a child screen returns result
     * code 10; every request and dialog here uses it.
     */
    private String orderNo;
    private OrdersDeAdapter mAdapter;
    /**
     * Last parsed detail response; onClick reads its express delivery number, and the action
     * labels that lead there are only set after this has been assigned.
     */
    private BeanOrderDetail bean;
    /**
     * Each handler is created when the activity is constructed, so it posts onto that thread's
     * looper; handler serves the detail request, handler2 both order/change calls, and handler3
     * the delivery fee request.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView, because it looks the annotated views up
        // in that layout, and before init, which uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        btnLis.setOnClickListener(this);
        btnGo.setOnClickListener(this);
        llRules.setOnClickListener(this);
        Intent intent = getIntent();
        // orderNo is read before getOrderDetail because the detail request sends it as its only
        // parameter.
        orderNo = intent.getStringExtra("orderNo");
        getOrderDetail();

    }


    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        // Sends orderNo to order/detail. ReqException.check runs on the raw response before
        // anything is posted, so a failed check skips the view updates and only shows an error
        // toast.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        GeneratorHy.creatRequest(mContext, "order/detail", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    Log.i("cj", "onSuccess: response = " + response);
                    ReqException.check(response, mContext);
                    // Parsing and all view updates are posted to handler so they run on its
                    // looper; the progress dialog is closed right after posting, not after the
                    // posted work finishes.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            bean = JsonUtil.fromJson(response, BeanOrderDetail.class);
                            // A body status of 0 is treated as success; any other value shows the
                            // server message and leaves the views as they were.
                            if (bean.getStatus() == 0) {
                                // The address row is hidden when the order has no address object
                                // or when its id is 0, and shown otherwise.
                                if(bean.getData().getUserAddress() == null){
                                    llAddress.setVisibility(View.GONE);
                                }else if(bean.getData().getUserAddress().getId() == 0){
                                    llAddress.setVisibility(View.GONE);
                                }else {
                                    llAddress.setVisibility(View.VISIBLE);
                                }
                                BeanOrderDetail.DataBean.UserAddressBean adressBean = bean.getData().getUserAddress();
                                // Name and phone are joined without a separator, as are address
                                // and detail; when CollectorUtils.isEmpty reports the bean empty,
                                // both texts are cleared.
                                if (!CollectorUtils.isEmpty( adressBean)) {
                                    tvNamePhone.setText(bean.getData().getUserAddress().getRecieveName() + bean.getData().getUserAddress().getRecievePhone());
                                    tvAddress.setText(bean.getData().getUserAddress().getAddress() + bean.getData().getUserAddress().getDetail());
                                } else {
                                    tvNamePhone.setText("");
                                    tvAddress.setText("");
                                }
                                tvOrderNo.setText(bean.getData().getOrderNo());
                                tvOrderTime.setText(TimeUtil.longsTimeToFormat(bean.getData().getCreateTimeUnix()));
                                // Product fee is shown with a currency prefix regardless of order
                                // type; the total line below varies by type.
                                tvOrderPrice.setText("￥ " + bean.getData().getActualProductFee());
                                // Type 1 shows the actual fee as the total. Type 3 relabels the
                                // rule row to 运费金额 and charges only delivery, so a delivery fee of
                                // 12 gives the total 0积分+￥12. Any other type shows the points
                                // count followed by 积分.
                                if(bean.getData().getOrderType() == 1){
                                    llTotal.setText("￥ " + bean.getData().getActualFee());
                                }else if(bean.getData().getOrderType() == 3){
                                    tvRule.setText("运费金额");
                                    tvDeliveryPay.setText("￥" + bean.getData().getDeliveryFee());
                                    llTotal.setText("0积分+￥" + bean.getData().getDeliveryFee());
                                }else{
                                    llTotal.setText(bean.getData().getPointCount() + "积分");
                                }
                                // pickFlag 2 shows 自提 (self pickup) and 1 shows 快递 (express);
                                // other values leave the text from the layout.
                                if(bean.getData().getPickFlag() == 2){
                                    tvDeliveryMode.setText("自提");
                                }else if(bean.getData().getPickFlag() == 1){
                                    tvDeliveryMode.setText("快递");
                                }

                                // A new adapter is built on every load, so a reload after a cancel
                                // or a receipt confirmation replaces the product list instead of
                                // appending to it.
                                mAdapter = new OrdersDeAdapter(mContext);
                                listDetailsRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                listDetailsRv.setItemAnimator(new DefaultItemAnimator());
                                listDetailsRv.setAdapter(mAdapter);
                                mAdapter.setDatas(bean.getData().getProductDetailList());
                                // Each status sets the button labels that onClick later matches. A
                                // status not listed here leaves both buttons as the layout or an
                                // earlier load left them.
                                switch (bean.getData().getStatus()) {
                                    // Status 1 offers cancelling except for orderType 3. The 去支付
                                    // label matches no explicit check in onClick, so it falls
                                    // through to the cashier branch.
                                    case 1://待付款
                                        if(bean.getData().getOrderType() != 3){
                                            btnLis.setVisibility(View.VISIBLE);
                                            tvLis.setText("取消订单");
                                        }else{
                                            btnLis.setVisibility(View.GONE);
                                        }
                                        btnGo.setText("去支付");
                                        btnGo.setVisibility(View.VISIBLE);
                                        break;
                                    // Status 2: orderType 1 gets the return action on btnGo; other
                                    // types get the logistics action on btnLis and hide btnGo.
                                    case 2:
                                        if (bean.getData().getOrderType() == 1) {
                                            btnLis.setVisibility(View.GONE);
                                            btnGo.setText("退货");
                                            btnGo.setVisibility(View.VISIBLE);
                                        } else {
                                            tvLis.setText("查看物流");
                                            btnLis.setVisibility(View.VISIBLE);
                                            btnGo.setVisibility(View.GONE);

                                        }
                                        break;
                                    // Statuses 3, 5 and 6 hide both buttons; btnGo still receives
                                    // a label but cannot be tapped while hidden.
                                    case 3://已取消
                                        btnLis.setVisibility(View.GONE);
                                        btnGo.setText("重新购买");
                                        btnGo.setVisibility(View.GONE);
                                        break;
                                    // The 正在退款 label is shown, and onClick answers a tap on it
                                    // only with a toast.
                                    case 4://退款中
                                        btnLis.setVisibility(View.GONE);
                                        btnGo.setText("正在退款");
                                        btnGo.setVisibility(View.VISIBLE);
                                        break;
                                    case 5:
                                        btnLis.setVisibility(View.GONE);
                                        btnGo.setText("重新购买");
                                        btnGo.setVisibility(View.GONE);
                                        break;
                                    case 6:
                                        btnLis.setVisibility(View.GONE);
                                        btnGo.setText("重新购买");
                                        btnGo.setVisibility(View.GONE);
                                        break;
                                    // Status 7 offers logistics on btnLis and 确认收货 on btnGo; the
                                    // latter opens the confirmation dialog that sends status 8.
                                    case 7://待收货
                                        tvLis.setText("查看物流");
                                        btnLis.setVisibility(View.VISIBLE);
                                        btnGo.setText("确认收货");
                                        btnGo.setVisibility(View.VISIBLE);
                                        break;
                                    // Status 8: orderType 1 keeps a logistics button on btnGo, and
                                    // every other type hides both buttons.
                                    case 8://完成
                                        if (bean.getData().getOrderType() == 1) {
                                            btnLis.setVisibility(View.GONE);
                                            btnGo.setText("查看物流");
                                            btnGo.setVisibility(View.VISIBLE);
                                        } else {
                                            btnLis.setVisibility(View.GONE);
                                            btnGo.setText("重新购买");
                                            btnGo.setVisibility(View.GONE);
                                        }
                                        break;
                                    // Status 9 offers the pickup-code dialog only for order types
                                    // 2 and 3; for any other type both buttons keep their previous
                                    // state.
                                    case 9://待自提
                                        if (bean.getData().getOrderType() == 2 || bean.getData().getOrderType() == 3) {
                                            tvLis.setText("取货码");
                                            btnLis.setVisibility(View.VISIBLE);
                                            btnGo.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException res) {
                    // Shows the exception message through ToastUtils with 获取失败 passed as the
                    // fallback text, then closes the dialog.
                    ToastUtils.getDefaultErrorMsg(res.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Transport errors only close the dialog; no message is shown and the views keep
                // their previous content.
                mContext.closeProgressDialog();
            }
        });

    }

    /**
     * 订单变更
     */
    private void getOrderCreate(String orderNo) {
        // Sends status 3, the value the detail switch labels 已取消, with an empty refundRemark. The
        // parameter orderNo shadows the field, and the only caller is the cancel dialog, which
        // passes the field's value.
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("status", 3);
        map.put("refundRemark", "");
        GeneratorHy.creatRequest(mContext, "order/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanOrderChange bean = JsonUtil.fromJson(response, BeanOrderChange.class);
                            // On success the detail is fetched again so the status and buttons
                            // reflect the cancellation.
                            if (bean.getStatus() == 0) {
                                getOrderDetail();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException res) {
                    ToastUtils.getDefaultErrorMsg(res.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                mContext.closeProgressDialog();
            }
        });

    }

    /**
     * 获取快递费
     */
    private void getOrderGetDelivery(int addressId) {
        // Asks order/getDelivery for the fee to the given address, using the user id held in PV.
        // On success the fee replaces the delivery mode text; for example, a fee of 8 shows 快递￥ 8.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("addressId", addressId);
        GeneratorHy.creatRequest(mContext, "order/getDelivery", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanOrderGetDelivery bean = JsonUtil.fromJson(response, BeanOrderGetDelivery.class);
                            if (bean.getStatus() == 0) {
                                tvDeliveryMode.setText("快递￥ " + bean.getData().getDeliveryFee());
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException res) {
                    ToastUtils.getDefaultErrorMsg(res.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                closeProgressDialog();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches test only resultCode, not requestCode. RESULT_OK is what the address
        // picker, started with request 0, is expected to return, and its name and result extras
        // fill the two address views.
        if (resultCode == RESULT_OK) {
            String res = data.getStringExtra("result");
            String name = data.getStringExtra("name");
            data.getIntExtra("addressId", 0);
            tvNamePhone.setText(name);
            tvAddress.setText(res);
            tvNamePhone.setVisibility(View.VISIBLE);
        }
        // Code 10 is the same convention the back button uses; when the return or cashier screen,
        // both started with request 10, reports it, the order is reloaded with the number it sends
        // back.
        if(resultCode == 10){
            orderNo = data.getStringExtra("orderNo");
            getOrderDetail();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Returns result code 10 with the order number so the calling screen can refresh,
            // mirroring what onActivityResult accepts from child screens.
            case R.id.btn_back://返回
                Intent resultIntent = new Intent();
                resultIntent.putExtra("orderNo",orderNo);
                setResult(10, resultIntent);
                finish();
                break;
            case R.id.ll_address://选择收货地址
                // The address picker opens with type 1 and request code 0 only when a network
                // connection is present; otherwise a toast asks the user to turn networking on.
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, AddressActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 0);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.btn_lis://取消订单/查看物流/取货码
                // The action follows the label set by the status switch. Text equality against
                // these exact strings is what links the two methods.
                if (tvLis.getText().equals("查看物流")) {
                    onDeliveryClick(bean.getData().getExpressDeliveryNo());
                } else if (tvLis.getText().equals("取消订单")) {
                    showCancelDialog(orderNo);
                }else if(tvLis.getText().equals("取货码")){
                    showScanDialog(orderNo);
                }
                break;
            case R.id.btn_go://去支付/退货/查看物流/确认收货
                // The network check guards every btnGo action, including the toast-only refund
                // label.
                if (Network.isNetworkConnected(mContext)) {
                    if (btnGo.getText().equals("退货")) {
                        Intent intent = new Intent(mContext, OrderReturnActivity.class);
                        intent.putExtra("orderNo",orderNo);
                        startActivityForResult(intent, 10);
                    } else if (btnGo.getText().equals("正在退款")) {
                        ToastUtils.showToast(mContext, "正在退款，请不耐心等待");
                    } else if (btnGo.getText().equals("查看物流")) {
                        onDeliveryClick(bean.getData().getExpressDeliveryNo());
                    } else if (btnGo.getText().equals("确认收货")) {
                        showOrderSureDialog();
                    }else {
                        // Reached by 去支付 and by any label not tested above; the cashier is started
                        // with request 10 so its result code 10 triggers a reload.
                        Intent intent = new Intent(mContext, CashierActivity.class);
                        intent.putExtra("orderNo",orderNo);
                        startActivityForResult(intent, 10);
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_rules:
                if (Network.isNetworkConnected(mContext)) {
                    // Opens the delivery fee rules page in WebViewActivity with a title and a
                    // back-button label.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "https://h5.example/web/#/deliveryDetail");
                    intent.putExtra("title", "运费规则");
                    intent.putExtra("back", "返回");
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
        }
    }

    /**
     * 取货码提示框
     */
    private void showScanDialog(String orderNo) {
        // Without an order number no code is built and no dialog opens.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        // The QR content is a web link that carries the order number as a query parameter.
        String content = "https://h5.example/app/#/orderInfo?orderNo=" + orderNo;
        // The dialog takes 70% of the screen width, dims the background to 0.6 and ignores taps
        // outside, so only iv_close dismisses it.
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.scan_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.iv_close)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ImageView view = viewHolder.itemView.findViewById(R.id.iv_code);
                        TextView tvScanTime = viewHolder.itemView.findViewById(R.id.tv_time);
                        // A 220 by 220 QR bitmap is built first; each branch below passes it with
                        // a portrait image and 40 to createQRCodeBitmapWithPortrait, then shows
                        // that same bitmap in iv_code.
                        final Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(content, 220, 220);
                        // The user's avatar is used as the portrait when the profile holds a URL.
                        // Glide loads it asynchronously, so the image view is filled only after
                        // the load succeeds or fails.
                        if (!TextUtils.isEmpty(PV.beanUserInfo.getData().getUrl())) {
                            Glide.with(mContext).asBitmap().load(PV.beanUserInfo.getData().getUrl()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    QRCodeUtil.createQRCodeBitmapWithPortrait(bitmap, resource, 40);
                                    view.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // When the avatar cannot be loaded, the app logo resource is
                                    // used instead, the same portrait used when no URL is set.
                                    QRCodeUtil.createQRCodeBitmapWithPortrait(bitmap, BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo), 40);
                                    view.setImageBitmap(bitmap);
                                }
                            });
                        } else {
                            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo);
                            QRCodeUtil.createQRCodeBitmapWithPortrait(bitmap, defaultBitmap, 40);
                            view.setImageBitmap(bitmap);
                        }

                        // Stamps the dialog with the time it was opened, formatted by TimeUtil
                        // with the pattern M月dd日 HH:mm.
                        tvScanTime.setText("[ 此码生成于 " + TimeUtil.longToTime(System.currentTimeMillis(), "M月dd日 HH:mm") + " ]");
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
                        }

                    }
                }).create()
                .show();
    }

    /**
     * 取消订单提示框
     */
    private void showCancelDialog(final String orderNo) {
        // Tapping outside does not close the dialog. The confirm button starts the cancel request
        // and then dismisses; the cancel button only dismisses.
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.order_cancel_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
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
                                getOrderCreate(orderNo);
                                tDialog.dismiss();
                                break;
                        }

                    }
                }).create()
                .show();
    }

    /**
     * 确认收货提示框
     */
    private void showOrderSureDialog() {
        // Same layout rules as the cancel dialog; confirming calls SureReceive before dismissing.
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.order_sure_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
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
                                SureReceive();
                                tDialog.dismiss();
                                break;
                        }

                    }
                }).create()
                .show();
    }

    /**
     * 确认收货
     */
    public void SureReceive() {
        // Sends status 8, the value the detail switch labels 完成, with an empty refundRemark to
        // order/change for the current orderNo field.
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("status", 8);
        map.put("refundRemark", "");
        GeneratorHy.creatRequest(mContext, "order/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            // The progress dialog is closed here as well as after posting, so it
                            // is gone whichever runs first.
                            mContext.closeProgressDialog();
                            BeanOrderChange gson = JsonUtil.fromJson(response, BeanOrderChange.class);
                            if (gson.getStatus() == 0) {
                                // On success the server's message from the data part is shown,
                                // then the detail is reloaded so the buttons move to the completed
                                // state.
                                ToastUtils.showToast(mContext, gson.getData().getMsg());
                                getOrderDetail();
                            } else {
                                ToastUtils.showToast(mContext, gson.getMessage());
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException res) {
                    ToastUtils.getDefaultErrorMsg(res.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                mContext.closeProgressDialog();
            }
        });

    }

    /**
     * 跳转h5物流信息页面
     */
    public void onDeliveryClick(String logisticsNo) {
        // The express delivery number is appended as the id query parameter of the logistics web
        // page, which opens with its own title and back label; without a network connection only a
        // toast is shown.
        if (Network.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", "https://h5.example/app/#/deliveryInfo?id=" + logisticsNo);
            intent.putExtra("title", "物流信息");
            intent.putExtra("back", "返回");
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }
}
