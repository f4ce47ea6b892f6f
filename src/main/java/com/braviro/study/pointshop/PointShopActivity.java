/*
 * Shows the points shop home screen: avatar and name, available points, the current and next level
 * with a progress bar, and a short list of exchangeable products. onCreate binds the views, sets
 * up the product list and its click handler, then fires three independent requests for user info,
 * level data and products. Each response is checked first, then parsed and applied to the views
 * inside a Runnable posted to the main looper. The parsed level response is kept in userLevelBean,
 * which the click handlers read to pass the available points on to later screens once it has
 * arrived.
 */
package com.braviro.study.pointshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ExchangeGoodsAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.javaBean.PointProductListBean;
import com.braviro.study.javaBean.UserLevelBean;
import com.braviro.study.my.consultant.CourseConsultantActivity;
import com.braviro.study.my.signin.PointDetailActivity;
import com.braviro.study.my.signin.SigninActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.RoundImageView;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseActivity1, from which mContext, showProgressDialog and closeProgressDialog are
 * inherited.
 */
public class PointShopActivity extends BaseActivity1 {
    /**
     * Each view field below is assigned by ButterKnife.bind in onCreate from the matching layout
     * id, and stays null before that call.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avater)
    RoundImageView ivAvater;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_level_1)
    TextView tvLevel1;
    @BindView(R.id.tv_level_2)
    TextView tvLevel2;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.rv_exchange_goods)
    RecyclerView rvExchangeGoods;
    @BindView(R.id.tv_level_text)
    TextView tvLevelText;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_get_points)
    LinearLayout llGetPoints;
    @BindView(R.id.ll_can_exchange)
    LinearLayout llCanExchange;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.ll_points_detail)
    LinearLayout llPointsDetail;

    /**
     * Parsed level response, null until getUserLevels succeeds and posts its result. Every reader
     * checks for null before taking the available points.
     */
    private UserLevelBean userLevelBean;
    /**
     * Created in initView. It must exist before the product response is applied to it.
     */
    private ExchangeGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be installed before ButterKnife.bind can find the views by id.
        setContentView(R.layout.activity_point_shop);
        StatusBarUtil.setColor(this, 0, 0);
        //亮色模式
        StatusBarUtil.setLightMode(this);
        // Binding fills the @BindView fields and wires onViewClicked, and initView and initData
        // below both rely on those fields.
        ButterKnife.bind(this);
        initView();
        // initView runs first so the adapter exists before the product request can post its
        // result.
        initData();
    }

    private void initView() {
        rvExchangeGoods.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ExchangeGoodsAdapter(mContext);
        rvExchangeGoods.setAdapter(adapter);
        // Tapping a product opens its detail screen with the product id. The points extra is added
        // only if the level data has already arrived; otherwise it is absent.
        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<PointProductListBean.DataBean.DtosBean>() {
            @Override
            public void onItemClick(View view, int position, PointProductListBean.DataBean.DtosBean dataBean) {
                Intent intent = new Intent(mContext, PointsShopDetailsActivity.class);
                intent.putExtra("productId", dataBean.getId());
                if(userLevelBean != null){
                    intent.putExtra("points", userLevelBean.getData().getData().getAvaPoint());
                }
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // The three requests run independently, so their responses may be applied in any order.
        // Only getUserLevels drives the progress dialog.
        getUserInfo();
        getUserLevels();
        getPointProductList();

    }

    /**
     * Loads the avatar and name for PV.userId. The response is validated in the callback, while
     * parsing and view updates are posted to the main looper so they run on the UI thread.
     */
    private void getUserInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/info",
                paramsMap, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // ReqException.check throws on a response it rejects, and then nothing
                            // is posted. The catch hands the message and a default failure text to
                            // ToastUtils.
                            ReqException.check(response, mContext);
                            new Handler(getMainLooper()).post(new Runnable() {
                                public void run() {
                                    BeanUserInfo beanUserInfo = JsonUtil.fromJson(response, BeanUserInfo.class);
                                    // Only status 0 updates the views. Any other status leaves the
                                    // layout defaults in place.
                                    if(beanUserInfo.getStatus() == 0){
                                        // The avatar is not disk cached, so each visit fetches it
                                        // again. icon_seat is shown while it loads and if it
                                        // fails.
                                        RequestOptions options = new RequestOptions()
                                                .centerCrop()
                                                .placeholder(R.drawable.icon_seat)
                                                .error(R.drawable.icon_seat)
                                                .priority(Priority.HIGH)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                                        // Glide refuses a destroyed activity as its context, so
                                        // the load is skipped after destruction. The name is still
                                        // set.
                                        if (!isDestroyed()) {
                                            Glide.with((Context) mContext).load(beanUserInfo.getData().getUrl()).apply(options).into(ivAvater);
                                        }
                                        tvName.setText(beanUserInfo.getData().getName());
                                    }
                                }
                            });
                        } catch (ReqException e) {
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                    // Network errors are ignored here, so the name and avatar keep their layout
                    // defaults.
                    @Override
                    public void onError(String error) {

                    }
                });
    }


    /**
     * Fetches points and level progress, stores the parsed result in userLevelBean and fills the
     * level card. Every outcome closes the progress dialog opened here: a passing check, both
     * catch blocks, and onError.
     */
    private void getUserLevels() {
        showProgressDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/levels",
                paramsMap, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ReqException.check(response, mContext);
                            // The dialog closes as soon as the response passes the check, before
                            // the views are updated on the main thread.
                            closeProgressDialog();
                            new Handler(getMainLooper()).post(new Runnable() {
                                public void run() {
                                    // Assigned on the main thread, the same thread where the click
                                    // handlers read it.
                                    userLevelBean = new Gson().fromJson(response, UserLevelBean.class);
                                    if(userLevelBean.getStatus() == 0){
                                        tvPoints.setText(userLevelBean.getData().getData().getAvaPoint() + "");
                                        UserLevelBean.DataBeanX.DataBean.NowLevelBean nowLevelBean = userLevelBean.getData().getData().getNowLevel();
                                        if(nowLevelBean != null){
                                            // Shows current points over the level's end count. For
                                            // example, point 320 and endCount 500 give "320/500",
                                            // and the bar uses the same pair as progress and max,
                                            // so it is 64% full.
                                            tvLevelText.setText(userLevelBean.getData().getData().getPoint()+"/"+nowLevelBean.getEndCount());
                                            // Max is set before progress because ProgressBar
                                            // clamps progress to the current max. With the default
                                            // max of 100, setting 320 first would be clamped to
                                            // 100.
                                            progressBar.setMax(nowLevelBean.getEndCount());
                                            progressBar.setProgress(userLevelBean.getData().getData().getPoint());
                                            // tvLevel shows the level and its name separated by a
                                            // space, while tvLevel1 shows the current level alone.
                                            tvLevel.setText(nowLevelBean.getLevel()+" "+nowLevelBean.getName());
                                            tvLevel1.setText(nowLevelBean.getLevel());

                                            if (!isDestroyed()) {
                                                Glide.with((Context) mContext).load(nowLevelBean.getLevelUrl()).into(ivLevel);
                                            }
                                        }
                                        // With a next level, the tip states the remaining points
                                        // needed to reach that level's label and description, and
                                        // tvLevel2 shows its level. Without one, both keep their
                                        // previous text.
                                        UserLevelBean.DataBeanX.DataBean.NextLevelBean nextLevelBean = userLevelBean.getData().getData().getNextLevel();
                                        if(nextLevelBean != null){
                                            tvTip.setText("还差"+userLevelBean.getData().getData().getRemainPoint()
                                                    + "积分升级为“" + nextLevelBean.getLevel()+" "+nextLevelBean.getLevelDesc()+"”等级");
                                            tvLevel2.setText(nextLevelBean.getLevel());
                                        }
                                        // Status 1 labels the level as current. Any other value
                                        // labels it not activated and overwrites the tip set above
                                        // with a prompt to contact the course consultant, which is
                                        // why this check runs after the next-level block.
                                        if(userLevelBean.getData().getData().getStatus() == 1){
                                            tvStatus.setText("当前");
                                            tvStatus.setBackgroundResource(R.drawable.bg_level_status);
                                        }else {
                                            tvStatus.setText("未激活");
                                            tvTip.setText("请联系课程顾问了解开通详情，享受积分福利");
                                            tvStatus.setBackgroundResource(R.drawable.bg_level_status_1);
                                        }
                                    }
                                }
                            });
                        } catch (ReqException e) {
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                            closeProgressDialog();
                        } catch (Exception e2) {
                            closeProgressDialog();
                            e2.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Requests products for PV.userId and passes the returned dtos list to the adapter. No dialog
     * is shown, and failures only produce a toast or a stack trace.
     */
    private void getPointProductList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", PV.userId);
        // Asks the server for a page size of 6. The full catalogue is reached through tv_more.
        paramsMap.put("pageSize", 6);
        GeneratorHy.creatRequest(mContext, "point/product/list",
                paramsMap, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ReqException.check(response, mContext);
                            new Handler(getMainLooper()).post(new Runnable() {
                                public void run() {
                                    PointProductListBean pointProductListBean = new Gson().fromJson(response, PointProductListBean.class);
                                    if(pointProductListBean.getStatus() == 0){
                                        List<PointProductListBean.DataBean.DtosBean> dtos = pointProductListBean.getData().getDtos();
                                        adapter.setDatas(dtos);
                                    }
                                }
                            });
                        } catch (ReqException e) {
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * One handler serves all seven clickable ids, dispatched by view id. The points extra is added
     * only when userLevelBean has arrived, so the target screens may receive no points value.
     */
    @OnClick({R.id.iv_go_back, R.id.ll_level, R.id.ll_get_points, R.id.ll_can_exchange, R.id.ll_customer_service, R.id.ll_points_detail, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back:
                backPress();
                break;
            case R.id.ll_level:
                // The level introduction is a web page, so it opens only while a network is
                // connected. Otherwise a toast asks the user to turn the network on.
                if(Network.isNetworkConnected(mContext)){
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "https://h5.example/apph5/#/vipDes");
                    intent.putExtra("title", "等级介绍");
                    intent.putExtra("back", "返回");
                    startActivity(intent);
                }else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_get_points:
                startActivity(new Intent(mContext, SigninActivity.class));
                break;
            case R.id.ll_can_exchange:
                Intent intent = new Intent(mContext, ExchangePointsShopListActivity.class);
                if(userLevelBean != null){
                    intent.putExtra("points", userLevelBean.getData().getData().getAvaPoint());
                }
                startActivity(intent);
                break;
            case R.id.ll_customer_service:
                // With an empty PV.userId the login screen opens instead. The network check
                // applies only when an id is present.
                if (TextUtils.isEmpty(PV.userId)) {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                } else {
                    if (Network.isNetworkConnected(mContext)) {
                        startActivity(new Intent(mContext, CourseConsultantActivity.class));
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                }
                break;
            case R.id.ll_points_detail:
                Intent intent1 = new Intent(mContext, PointDetailActivity.class);
                if(userLevelBean != null){
                    intent1.putExtra("points", userLevelBean.getData().getData().getAvaPoint());
                }
                startActivity(intent1);
                break;
            case R.id.tv_more:
                Intent intent2 = new Intent(mContext, PointsShopListActivity.class);
                if(userLevelBean != null){
                    intent2.putExtra("points", userLevelBean.getData().getData().getAvaPoint());
                }
                startActivity(intent2);
                break;
        }
    }

    /**
     * The back arrow and the system back key both end here, so any extra exit handling belongs in
     * this method.
     */
    private void backPress() {
        finish();
    }
    @Override
    public void onBackPressed() {
        backPress();
    }
}
