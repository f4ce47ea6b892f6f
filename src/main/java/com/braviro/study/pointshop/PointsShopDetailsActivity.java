/*
 * Loads one points-shop product and shows its name, point price, original price, first image and
 * description rows, beside the balance passed in by the caller. onCreate runs initView and then
 * initData, which reads the extras and starts the info request. The response is parsed on the main
 * thread and stored in dataBean, which the exchange click requires. Exchanging passes checks for
 * login, loaded data, a sufficient balance and network, in that order, before opening the
 * settlement screen.
 */
package com.braviro.study.pointshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.InnerPointsGoodsDetailsAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.PointsGoodsDetailBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商品详情: one points-shop item (extra productId) loaded from point/product/info, with the
 * user's balance (extra points). Exchanging opens PointSettlementActivity with the item under
 * "data" when the balance covers its point price.
 */
public class PointsShopDetailsActivity extends BaseActivity1 implements View.OnClickListener {

    private ImageView ivBack;
    private ImageView ivPicture;
    private TextView tvProductName;
    private TextView tvPointCount;
    private TextView tvOriPrice;
    private TextView tvPoints;
    private RecyclerView rvDesc;
    private TextView tvExchange;

    /**
     * Taken from the productId extra; it is 0 when the extra is absent and is still sent as
     * pointProductId.
     */
    private int productId;
    /**
     * The balance comes from the launching screen's extra, not from this request, and it is the
     * value the exchange check compares against.
     */
    private int points;
    /**
     * Null until a successful response arrives; while it is null the exchange click returns
     * without doing anything.
     */
    private PointsGoodsDetailBean.DataBean dataBean;
    private InnerPointsGoodsDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_shop_details);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivPicture = findViewById(R.id.iv_picture);
        tvProductName = findViewById(R.id.tv_product_name);
        tvPointCount = findViewById(R.id.tv_point_count);
        tvOriPrice = findViewById(R.id.tv_ori_price);
        tvPoints = findViewById(R.id.tv_points);
        rvDesc = findViewById(R.id.rv_desc);
        tvExchange = findViewById(R.id.tv_exchange);
        ivBack.setOnClickListener(this);
        tvExchange.setOnClickListener(this);
        // The adapter is attached here without data; showDetail fills it later through setDatas.
        rvDesc.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new InnerPointsGoodsDetailsAdapter(mContext);
        rvDesc.setAdapter(adapter);
    }

    private void initData() {
        productId = getIntent().getIntExtra("productId", 0);
        points = getIntent().getIntExtra("points", 0);
        tvPoints.setText("您当前积分：" + points);
        pointProductInfo();
    }

    private void pointProductInfo() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // userId is sent only when someone is logged in, so a guest can still load the item.
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        map.put("pointProductId", productId);
        GeneratorHy.creatRequest(mContext, "point/product/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    // Parsing and view updates are posted to the main looper, since views may be
                    // touched only on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                            PointsGoodsDetailBean bean = JsonUtil.fromJson(response, PointsGoodsDetailBean.class);
                            // Status 0 with data shows the item. Any other status, or status 0
                            // with no data, shows the server's message instead.
                            if (bean.getStatus() == 0 && bean.getData() != null) {
                                dataBean = bean.getData();
                                showDetail();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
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
        });
    }

    private void showDetail() {
        tvProductName.setText(dataBean.getProductName());
        tvPointCount.setText(dataBean.getPointCount() + "积分");
        // An empty original price leaves the view with its layout text. Otherwise the price shows
        // behind ￥, so 99 reads ￥99.
        if (!TextUtils.isEmpty(dataBean.getOriPrice())) {
            tvOriPrice.setText("￥" + dataBean.getOriPrice());
        }
        // Only the first head image is loaded, with icon_seat as both placeholder and error image.
        // With no images, ivPicture keeps what the layout set.
        if (dataBean.getHeadUrls() != null && dataBean.getHeadUrls().size() > 0) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_seat).centerCrop().error(R.drawable.icon_seat);
            Glide.with(mContext).load(dataBean.getHeadUrls().get(0)).apply(options).into(ivPicture);
        }
        // Every description group is listed in order, one row per item.
        List<PointsGoodsDetailBean.DataBean.DescDtosBean.DescListBean> descList = new ArrayList<>();
        // Null groups, and groups whose list is null, are skipped. Two groups of 2 and 3 items
        // give 5 rows; no groups give an empty list to setDatas.
        if (dataBean.getDescDtos() != null) {
            for (PointsGoodsDetailBean.DataBean.DescDtosBean descDtosBean : dataBean.getDescDtos()) {
                if (descDtosBean.getDescList() != null) {
                    descList.addAll(descDtosBean.getDescList());
                }
            }
        }
        adapter.setDatas(descList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange:
                // Login is checked first, so a guest goes to UserLoginActivity even before the
                // detail has loaded.
                if (TextUtils.isEmpty(PV.userId)) {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                    return;
                }
                if (dataBean == null) {
                    return;
                }
                // A balance equal to the price is enough: with 500 points an item of 500 passes,
                // while 499 shows 积分不足.
                if (points < dataBean.getPointCount()) {
                    ToastUtils.showToast(mContext, "积分不足");
                    return;
                }
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, PointSettlementActivity.class);
                    // putExtra accepts only Serializable or Parcelable objects, so the bean must
                    // be one of these to travel under "data".
                    intent.putExtra("data", dataBean);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
        }
    }
}
