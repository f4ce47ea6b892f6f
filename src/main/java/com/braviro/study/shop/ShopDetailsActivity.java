/*
 * Shows one shop product and lets the user add it to the cart, open the cart, or buy it at once.
 * onCreate finds the views and reads productId, attaches an empty adapter, then requests the
 * detail. A status-0 reply fills in the text, image and detail rows and keeps dataBean. The cart,
 * add and buy clicks share checks for login and network, and add and buy also need dataBean.
 * nowBuy reads the fee, name and image from dataBean, writes one-item lists into PV's static
 * fields and starts SettlementActivity.
 */
package com.braviro.study.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.ShopDetailsAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanProductDetail;
import com.braviro.study.javaBean.BeanProductShoppingCartChange;
import com.braviro.study.javaBean.BeanProductShoppingList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情: one shop product (extra productId) from product/detail. It can be put in the cart
 * (product/shopping/cart/change, type 1) or bought at once: like the cart's checkout, the single
 * item goes to SettlementActivity through PV.list and PV.beanList.
 */
public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView btnBack;
    private ImageView ivShopCart;
    private ImageView ivPicture;
    private TextView tvProductName;
    private TextView tvProductAuthor;
    private TextView tvProductFee;
    private RecyclerView listRv;
    private Button btnAddCart;
    private Button btnNowBuy;

    /**
     * It is 0 when the extra is missing. The same value is used by the detail request, the cart
     * change and the buy-now item.
     */
    private int productId;
    /**
     * Null until product/detail succeeds with data; add-to-cart and buy-now return without action
     * while it is null.
     */
    private BeanProductDetail.DataBean dataBean;
    private ShopDetailsAdapter mAdapter;
    /**
     * One handler serves each request's callback: handler for the detail, handler2 for the cart.
     * Both are created on the main thread, so posted work runs there.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);
        init();
        // The adapter must exist before the request starts, because the posted runnable calls
        // mAdapter.setDatas.
        initAdapter();
        getProductDetail();
    }

    private void init() {
        btnBack = findViewById(R.id.btn_back);
        ivShopCart = findViewById(R.id.iv_shop_cart);
        ivPicture = findViewById(R.id.iv_picture);
        tvProductName = findViewById(R.id.tv_product_name);
        tvProductAuthor = findViewById(R.id.tv_product_author);
        tvProductFee = findViewById(R.id.tv_product_fee);
        listRv = findViewById(R.id.list_rv);
        btnAddCart = findViewById(R.id.btn_add_cart);
        btnNowBuy = findViewById(R.id.btn_now_buy);
        btnBack.setOnClickListener(this);
        ivShopCart.setOnClickListener(this);
        btnAddCart.setOnClickListener(this);
        btnNowBuy.setOnClickListener(this);
        productId = getIntent().getIntExtra("productId", 0);
    }

    private void initAdapter() {
        mAdapter = new ShopDetailsAdapter(mContext);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
    }

    private void getProductDetail() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // userId is sent only when logged in, so a guest can still view the product.
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        map.put("productId", productId);
        GeneratorHy.creatRequest(mContext, "product/detail", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    // The response is parsed and the views filled on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanProductDetail bean = JsonUtil.fromJson(response, BeanProductDetail.class);
                            if (bean.getStatus() == 0 && bean.getData() != null) {
                                dataBean = bean.getData();
                                tvProductName.setText(dataBean.getProductName());
                                tvProductAuthor.setText(dataBean.getProductAuthor());
                                // The fee shows after ￥ and a space, so a fee of 39 reads ￥ 39.
                                tvProductFee.setText("￥ " + dataBean.getProductFee());
                                RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_seat).centerCrop().error(R.drawable.icon_seat);
                                Glide.with(mContext).load(dataBean.getUrl()).apply(options).into(ivPicture);
                                // A null detail list leaves the adapter empty.
                                if (dataBean.getDetailList() != null) {
                                    mAdapter.setDatas(dataBean.getDetailList());
                                }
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
            public void onError(String errorMsg) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Puts one of this product in the cart (type 1 adds).
     */
    private void getProductShoppingCartChange() {
        showProgressDialog();
        Map<String, Object> map = new HashMap();
        map.put("userId", PV.userId);
        map.put("type", 1);
        map.put("productId", productId);
        // Each tap sends its own request with buyCount 1; repeated taps are not combined here.
        map.put("buyCount", 1);
        GeneratorHy.creatRequest(mContext, "product/shopping/cart/change", map, true, new
                CommonOkhttpReqListener() {

                    @Override
                    public void onSuccess(final String reqResultStr) {
                        try {
                            ReqException.check(reqResultStr, mContext);
                            // Status 0 confirms with 已加入购物车; any other status shows the server's
                            // message.
                            handler2.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanProductShoppingCartChange beanProductShoppingCartChange = JsonUtil.fromJson
                                            (reqResultStr, BeanProductShoppingCartChange.class);
                                    if (beanProductShoppingCartChange.getStatus() == 0) {
                                        ToastUtils.showToast(mContext, "已加入购物车");
                                    } else {
                                        ToastUtils.showToast(mContext, beanProductShoppingCartChange.getMessage());
                                    }
                                }
                            });
                            // The dialog closes once the runnable is queued, before the reply is
                            // read.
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
     * Hands this one product, quantity 1, to the settlement screen the way the cart does.
     */
    private void nowBuy() {
        // Two parallel one-item lists: a JSON entry carrying productId and buyCount, and a bean
        // carrying the display fields, both for the same product at quantity 1.
        List<JSONObject> list = new ArrayList<JSONObject>();
        List<BeanProductShoppingList.DataBeanX.DataBean> bList = new ArrayList<BeanProductShoppingList.DataBeanX.DataBean>();
        BeanProductShoppingList.DataBeanX.DataBean dbean = new BeanProductShoppingList.DataBeanX.DataBean();
        // The single item is marked as chosen, since it is the only line being bought.
        dbean.setisChoice(true);
        dbean.setBuyCount(1);
        dbean.setProductFee(dataBean.getProductFee());
        dbean.setProductId(productId);
        dbean.setProductName(dataBean.getProductName());
        dbean.setUrl(dataBean.getUrl());
        bList.add(dbean);
        JSONObject jsonObject = new JSONObject();
        // put declares JSONException, so it must be caught. With a literal key and int values
        // nothing is thrown here.
        try {
            jsonObject.put("productId", productId);//商品id
            jsonObject.put("buyCount", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        list.add(jsonObject);
        // Both static fields are set before startActivity, replacing whatever an earlier checkout
        // left in them.
        PV.list = list;
        PV.beanList = bList;
        startActivity(new Intent(mContext, SettlementActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_shop_cart:
            case R.id.btn_add_cart:
            case R.id.btn_now_buy:
                // Login is checked and then network, for all three buttons; even opening the cart
                // needs a connection.
                if (TextUtils.isEmpty(PV.userId)) {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                    return;
                }
                if (!Network.isNetworkConnected(mContext)) {
                    ToastUtils.showToast(mContext, "请开启网络");
                    return;
                }
                // The cart icon opens the cart even before the detail loads. Add and buy need
                // dataBean and do nothing without it.
                if (v.getId() == R.id.iv_shop_cart) {
                    startActivity(new Intent(mContext, ShopCartActivity.class));
                } else if (dataBean == null) {
                    return;
                } else if (v.getId() == R.id.btn_add_cart) {
                    getProductShoppingCartChange();
                } else {
                    nowBuy();
                }
                break;
        }
    }
}
