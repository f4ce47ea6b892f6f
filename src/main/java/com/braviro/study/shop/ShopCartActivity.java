/*
 * Shows the user's shopping cart as a list, lets the user select items and change quantities, and
 * keeps a running total of the selected items. The selection then goes either to a settlement
 * screen or to a server request that deletes it. On creation the views are bound, listeners are
 * attached and the cart is fetched. Each successful fetch replaces beanList with fresh, unselected
 * items. The adapter displays beanList, the click and adapter callbacks change its selection flags
 * and counts, and every total is recomputed from it. A successful delete or any return from
 * settlement triggers a new fetch.
 */
package com.braviro.study.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.ProductShoppingListAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanProductShoppingCartChange;
import com.braviro.study.javaBean.BeanProductShoppingList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartActivity extends BaseActivity implements View.OnClickListener, ProductShoppingListAdapter.OnItemClickLitener {
    /**
     * Request code for the settlement screen; onActivityResult does not check it, so any returning
     * result reloads the cart.
     */
    public static final int REQUEST_CODE_GO_SELECT = 0;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_admin)
    TextView tvAdmin;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.btn_now_buy)
    Button btnNowBuy;
    private ProductShoppingListAdapter mAdapter;
    /**
     * Both handlers are created with the activity on the main thread, so runnables posted to them
     * can touch views.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();
    /**
     * Current cart items. The adapter shows this list, each item carries its own selection flag,
     * and every total is summed from it.
     */
    public List<BeanProductShoppingList.DataBeanX.DataBean> beanList = new ArrayList<BeanProductShoppingList.DataBeanX.DataBean>();
    /**
     * Selected items collected at checkout, passed on through PV together with the parallel JSON
     * list below.
     */
    public List<BeanProductShoppingList.DataBeanX.DataBean> bList = new ArrayList<BeanProductShoppingList.DataBeanX.DataBean>();
    public List<JSONObject> list = new ArrayList<JSONObject>();
    /**
     * Sum of fee times buy count over the selected items. It is reset to zero and summed again on
     * every change rather than adjusted.
     */
    private double allPrice = 0.00;
    /**
     * isChoice mirrors the select-all icon; isAdmin is true while the bottom button deletes
     * instead of checking out.
     */
    private boolean isChoice = false, isAdmin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        // Must follow setContentView, because the generated binding looks the annotated views up
        // in the window's decor view.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        tvAdmin.setOnClickListener(this);
        ivAll.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        btnNowBuy.setOnClickListener(this);
        initAdapter();
        getProductShoppingList();
    }

    private void initAdapter() {
        mAdapter = new ProductShoppingListAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
    }

    /**
     * Fetches the cart for PV.userId and, on status 0, rebuilds beanList with every item
     * unselected, so the shown total restarts at zero.
     */
    private void getProductShoppingList() {
        showProgressDialog();
        Map<String, Object> map = new HashMap();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "product/shopping/list", map, true, new
                CommonOkhttpReqListener() {

                    @Override
                    public void onSuccess(final String reqResultStr) {
                        try {
                            // Throws ReqException for a failed reply, which skips the posted
                            // update and shows the error toast instead.
                            ReqException.check(reqResultStr, mContext);
                            // The parsing and all view updates run in this runnable on the main
                            // thread; the progress dialog below is closed without waiting for it.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    final BeanProductShoppingList beanProductShoppingList = JsonUtil.fromJson
                                            (reqResultStr, BeanProductShoppingList.class);
                                    if (beanProductShoppingList.getStatus() == 0) {
                                        // A new list object is built on each fetch, so items from
                                        // an earlier fetch are never mixed in.
                                        beanList = new ArrayList<BeanProductShoppingList.DataBeanX.DataBean>();
                                        allPrice = 0.00;
                                        if (!CollectorUtils.isEmpty(beanProductShoppingList.getData().getData())) {
                                            noDataIv.setVisibility(View.GONE);
                                            for (int i = 0; i < beanProductShoppingList.getData().getData().size(); i++) {
                                                // Selection is cleared on every fetched item, so no
                                                // earlier choice survives a reload.
                                                beanProductShoppingList.getData().getData().get(i).setisChoice(false);
                                                beanList.add(beanProductShoppingList.getData().getData().get(i));
                                            }
                                            mAdapter.setDatas(beanList);
                                            mAdapter.notifyDataSetChanged();
                                            // allPrice is still 0.00 here, so the label reads "￥
                                            // 0.0" through plain double concatenation.
                                            tvAllPrice.setText("￥ " + allPrice);
                                        } else {
                                            noDataIv.setVisibility(View.VISIBLE);
                                            // An empty reply still passes the new empty list to
                                            // the adapter, so rows from an earlier fetch
                                            // disappear.
                                            mAdapter.setDatas(beanList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        noDataIv.setVisibility(View.VISIBLE);
                                        ToastUtils.showToast(mContext, beanProductShoppingList.getMessage());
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
     * Sends the product ids of the selected items with type 3 and, on status 0, fetches the cart
     * again. With nothing selected, the id list is sent empty.
     */
    private void getProductShoppingCartChange() {
        List<Integer> productIds = new ArrayList<Integer>();
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getisChoice()) {
                productIds.add(beanList.get(i).getProductId());
            }
        }
        showProgressDialog();
        Map<String, Object> map = new HashMap();
        map.put("userId", PV.userId);
        map.put("type", 3);
        map.put("productIds", productIds);
        GeneratorHy.creatRequest(mContext, "product/shopping/cart/change", map, true, new
                CommonOkhttpReqListener() {

                    @Override
                    public void onSuccess(final String reqResultStr) {
                        try {
                            ReqException.check(reqResultStr, mContext);
                            handler2.post(new Runnable() {
                                @Override
                                public void run() {
                                    final BeanProductShoppingCartChange beanProductShoppingCartChange = JsonUtil.fromJson
                                            (reqResultStr, BeanProductShoppingCartChange.class);
                                    if (beanProductShoppingCartChange.getStatus() == 0) {
                                        getProductShoppingList();
                                        // Set right after the new fetch starts; the fetch's own
                                        // update then writes the zero total again when its reply
                                        // arrives.
                                        tvAllPrice.setText("￥ 0");
                                    } else {
                                        ToastUtils.showToast(mContext, beanProductShoppingCartChange.getMessage());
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Toggles management mode. The button's label and background change with it, and the
            // checkout branch below reads that label to decide what to do.
            case R.id.tv_admin:
                if (isAdmin) {
                    isAdmin = false;
                    tvAdmin.setText("管理");
                    btnNowBuy.setText("去结算");
                    btnNowBuy.setBackground(getResources().getDrawable(R.drawable.tip_rouns3_bg));
                } else {
                    isAdmin = true;
                    tvAdmin.setText("完成");
                    btnNowBuy.setText("删除");
                    btnNowBuy.setBackground(getResources().getDrawable(R.drawable.tip_rouns11_bg));
                }
                break;
            case R.id.iv_all:
            case R.id.tv_all:
                // Pressing either the icon or its label flips every item. Selecting all sums every
                // item; clearing all leaves the total at zero.
                allPrice = 0.00;
                if (isChoice) {
                    ivAll.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx_nvl));
                    isChoice = false;
                    for (int i = 0; i < beanList.size(); i++) {
                        if (beanList.get(i).getisChoice()) {
                            beanList.get(i).setisChoice(false);
                        }
                    }
                } else {
                    ivAll.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx));
                    isChoice = true;
                    for (int i = 0; i < beanList.size(); i++) {
                        if (!beanList.get(i).getisChoice()) {
                            beanList.get(i).setisChoice(true);
                        }
                        allPrice += beanList.get(i).getProductFee() * beanList.get(i).getBuyCount();
                    }
                }
                // Rounds to two decimals for display, e.g. fee 19.9 times count 3 gives about
                // 59.6999999, times 100 rounds to 5970, shown as 59.7.
                tvAllPrice.setText("￥ " + Math.round(allPrice * 100) / 100.0);
                mAdapter.setDatas(beanList);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_now_buy:
                if (Network.isNetworkConnected(mContext)) {
                    // The label doubles as the mode flag: the checkout label is the one the admin
                    // toggle sets when leaving management mode; any other label deletes the
                    // selected items.
                    if (btnNowBuy.getText().equals("去结算")) {
                        list = new ArrayList<JSONObject>();
                        bList = new ArrayList<BeanProductShoppingList.DataBeanX.DataBean>();
                        // For each selected item, the bean goes into bList and a {productId,
                        // buyCount} object goes into list, in the same order.
                        for (int i = 0; i < beanList.size(); i++) {
                            if (beanList.get(i).getisChoice()) {
                                bList.add(beanList.get(i));
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("productId", beanList.get(i).getProductId());//商品id
                                    jsonObject.put("buyCount", beanList.get(i).getBuyCount());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                list.add(jsonObject);
                            }
                        }
                        // The selection reaches the settlement screen through PV's static fields,
                        // not through Intent extras.
                        PV.list = new ArrayList<JSONObject>();
                        PV.list = list;
                        PV.beanList = bList;
                        // With nothing selected, the settlement screen is not opened and a toast
                        // asks for a choice.
                        if (!CollectorUtils.isEmpty(list)) {
                            Intent intent = new Intent(mContext, SettlementActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_GO_SELECT);
                        } else {
                            ToastUtils.showToast(mContext, "请选择商品");
                        }
                    } else {
                        getProductShoppingCartChange();
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from settlement, for any request or result code, clears the select-all icon
        // and reloads; the reload also clears every item's selection.
        ivAll.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx_nvl));
        isChoice = false;
        getProductShoppingList();
    }

    @Override
    public void onItemClick(BeanProductShoppingList.DataBeanX.DataBean bean, int pos) {
        if (Network.isNetworkConnected(mContext)) {
            double cPrice = 0.0;
            allPrice = 0.00;
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getProductId() == bean.getProductId()) {
                    if (beanList.get(i).getisChoice()) {
                        beanList.get(i).setisChoice(false);
                        beanList.get(i).setBuyCount(pos);
                    } else {
                        beanList.get(i).setisChoice(true);
                        beanList.get(i).setBuyCount(pos);
                    }
                }
            }
            // allPrice sums only the selected items, while cPrice sums every item, so both are
            // needed to work out the select-all state.
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getisChoice()) {
                    allPrice += beanList.get(i).getProductFee() * beanList.get(i).getBuyCount();
                }
                cPrice += beanList.get(i).getProductFee() * beanList.get(i).getBuyCount();
            }
            // Select-all state is taken from the sums, not from the flags. E.g. items of 10×2 and
            // 5×1 with only the first selected give 20 against 25, so the icon is cleared.
            if (cPrice == allPrice) {
                ivAll.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx));
                isChoice = true;
            } else {
                ivAll.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx_nvl));
                isChoice = false;
            }
            tvAllPrice.setText("￥ " + Math.round(allPrice * 100) / 100.0);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onChangeClick(BeanProductShoppingList.DataBeanX.DataBean bean, int pos) {
        if (Network.isNetworkConnected(mContext)) {
            allPrice = 0.00;
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getProductId() == bean.getProductId()) {
                    if (beanList.get(i).getisChoice()) {
                        beanList.get(i).setBuyCount(pos);
                    } else {
                        beanList.get(i).setBuyCount(pos);
                    }
                }
            }
            // The select-all icon is not recalculated here, since a count change does not alter
            // which items are selected.
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getisChoice()) {
                    allPrice += beanList.get(i).getProductFee() * beanList.get(i).getBuyCount();
                }
            }
            tvAllPrice.setText("￥ " + Math.round(allPrice * 100) / 100.0);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }
}
