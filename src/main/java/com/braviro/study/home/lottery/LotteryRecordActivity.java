/*
 * Shows the current user's lottery records as a paged, pull-to-refresh list, and lets each record
 * be claimed or converted to points. onCreate binds the views and calls initView, which installs
 * the adapter and its item click handler and then loads page 1. Load-more increments page and
 * appends the new records to dataList; pull-to-refresh and a successful points exchange both reset
 * page to 1, clear dataList and reload. Network callbacks post to the main looper before parsing
 * with Gson and touching views, and each request closes its progress dialog on its success and
 * error paths. Claiming a record either opens its existing order or fetches the prize product and
 * then opens the settlement screen.
 */
package com.braviro.study.home.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.LotteryRecordAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BlindSelfLogsBean;
import com.braviro.study.javaBean.PointsGoodsDetailBean;
import com.braviro.study.javaBean.StatusBean;
import com.braviro.study.my.orders.OrderDetailActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryRecordActivity extends BaseActivity1 implements OnRefreshLoadMoreListener {

    /**
     * Receives the whole accumulated dataList after each page, not only the newly loaded page.
     */
    private LotteryRecordAdapter adapter;
    @BindView(R.id.iv_back)
    protected ImageView ivBack;
    @BindView(R.id.recycleView)
    protected RecyclerView recycleView;

    /**
     * 1-based page number, sent as pageNo. onLoadMore increments it before the request, so the
     * first load-more asks for page 2.
     */
    private int page = 1;
    @BindView(R.id.refresh)
    protected SmartRefreshLayout refresh;
    /**
     * All records loaded so far across pages. It is cleared whenever page is reset to 1, so pages
     * are not appended twice.
     */
    private List<BlindSelfLogsBean.DataBean.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.no_data_iv)
    protected ImageView noDataIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_record);
        // Must come after setContentView, because binding looks views up in the layout just set.
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.green_1), 0);

        StatusBarUtil.setLightMode(this);

        initView();
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LotteryRecordAdapter(mContext);
        // One listener serves both buttons of a row; the clicked child's id decides which action
        // runs.
        adapter.setOnItemDataClickListener((BaseAdapter.OnItemDataClickListener<BlindSelfLogsBean.DataBean.ListBean>) (view, position, bean) -> {
            if (view.getId() == R.id.tv_exchange) {
                // A status of 1 with no order number leaves nothing to open, so the tap is
                // ignored.
                if (bean.getStatus() == 1 && TextUtils.isEmpty(bean.getOrderNo())) {
                    return;
                }

                // Status 2 is ignored. Any other status, including 1 with an order number, opens
                // the order detail when an order number exists; otherwise the prize product is
                // fetched. For example, status 0 with an empty orderNo leads to getProductInfo.
                if (2 != bean.getStatus()) {
                    if (!TextUtils.isEmpty(bean.getOrderNo())) {
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("orderNo", bean.getOrderNo());
                        intent.putExtra("deliveryFlag", bean.getDeliveryFlag());
                        startActivityForResult(intent, 10);
                    } else {
                        getProductInfo(bean.getPointProductId(),bean.getId(),bean.getBlindId());
                    }
                }

            } else if (view.getId() == R.id.tv_deduction) {
                // The points exchange runs only after the user confirms in a dialog.
                showSureDialog(bean.getId());
            }
        });
        recycleView.setAdapter(adapter);
        getPersonBlindLogs();
    }

    /**
     * 显示确认对话框
     */
    private void showSureDialog(int logId) {
        // A centred dialog at 70% of the screen width that can't be dismissed by tapping outside,
        // so only its cancel or confirm button closes it.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.sure_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        viewHolder.setText(R.id.tv_title, "是否确认抵扣");
                    }
                })
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                // The request starts before the dialog is dismissed; its result
                                // arrives asynchronously and reloads the list from page 1 on
                                // success.
                                blindExchangePoint(logId);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 将抽奖记录兑换为积分
     */
    private void blindExchangePoint(int logId) {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("logId", logId);

        GeneratorHy.creatRequest(mContext, "blind/exchange/point", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    closeProgressDialog();

                    // ReqException.check throws for a response it rejects, which skips both the
                    // reload and the toast below.
                    ReqException.check(response, mContext);

                    // Views may only be touched on the main thread, so parsing and list updates
                    // are posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        StatusBean statusBean = new Gson().fromJson(response, StatusBean.class);
                        // Status 0 triggers the same reset as onRefresh (page 1, empty list,
                        // load-more re-enabled), followed by a fresh load.
                        if (statusBean.getStatus() == 0) {
                            page = 1;

                            dataList.clear();
                            refresh.setEnableLoadMore(true);

                            getPersonBlindLogs();
                        }

                        // The server's message is shown whether or not the status was 0.
                        ToastUtil.toastShortMessage(statusBean.getMessage());

                    });
                } catch (ReqException e) {

                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String out) {
                closeProgressDialog();
            }
        });
    }

    /**
     * 分页获取抽奖记录
     */
    private void getPersonBlindLogs() {
        showProgressDialog();
        // The request carries a fixed blindId of 1, the user id held in PV.userId, and the page
        // number as a string.
        Map map = new HashMap();
        map.put("blindId", 1);
        map.put("userId", PV.userId);
        map.put("pageNo", "" + page);
        GeneratorHy.creatRequest(mContext, "blind/self/logs", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    closeProgressDialog();
                    ReqException.check(response, mContext);

                    new Handler(Looper.getMainLooper()).post(() -> {
                        // If the activity has finished while the request was in flight, its views
                        // are not updated.
                        if (isFinishing()) return;

                        if (refresh != null) {
                            // Both indicators are finished because this method serves both
                            // pull-to-refresh and load-more and does not track which one started
                            // it.
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }

                        BlindSelfLogsBean bean = new Gson().fromJson(response,
                                BlindSelfLogsBean.class);

                        if (bean.getStatus() == 0) {
                            // The list stays visible if earlier pages already hold records or if
                            // this page brought some; the empty image appears only when both are
                            // empty. For example, an empty page 3 after records on pages 1–2 keeps
                            // the list shown.
                            if ((dataList != null && dataList.size() > 0) ||
                                    (bean.getData().getList() != null && bean.getData().getList().size() > 0)) {
                                noDataIv.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);

                                if (bean.getData().getList() != null) {
                                    dataList.addAll(bean.getData().getList());
                                }

                                adapter.setDatas(dataList);
                            } else {
                                noDataIv.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);
                            }
                            // A null or empty page tells the refresh layout that there is no more
                            // data to load.
                            if (bean.getData().getList() == null) {

                                refresh.finishLoadMoreWithNoMoreData();

                            }
                            if (bean.getData().getList() != null && bean.getData().getList().size() == 0) {

                                refresh.finishLoadMoreWithNoMoreData();

                            }

                        }

                    });
                } catch (ReqException e) {
                    // Hands the error message and a fallback text to ToastUtils, then stops the
                    // refresh and load-more indicators.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    finishRefreshing();
                } catch (Exception e) {
                    finishRefreshing();
                }
            }

            @Override
            public void onError(String out) {
                closeProgressDialog();
                finishRefreshing();
            }
        });
    }

    /**
     * Used on error paths, where the success handler that normally finishes the indicators never
     * runs. It posts to the main looper because it is called from request callbacks.
     */
    private void finishRefreshing() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (refresh != null) {
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }
        });
    }


    /**
     * 获取商品信息
     */
    private void getProductInfo(int id,int logId,int blindId) {
        // The first argument is sent as pointProductId. logId and blindId are not sent; they are
        // only forwarded as extras to LotterySettlementActivity.
        showProgressDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("pointProductId", id);

        GeneratorHy.creatRequest(mContext, "point/product/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Here the check runs before the progress dialog is closed, so each catch
                    // below closes the dialog as well.
                    ReqException.check(response, mContext);
                    closeProgressDialog();
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            PointsGoodsDetailBean pointsGoodsDetailBean = new Gson().
                                    fromJson(response, PointsGoodsDetailBean.class);

                            if (pointsGoodsDetailBean.getStatus() == 0) {
                                PointsGoodsDetailBean.DataBean data = pointsGoodsDetailBean.getData();
                                // The settlement screen opens only when the status is 0 and data
                                // is present; otherwise nothing follows once the dialog has
                                // closed.
                                if (data != null) {
                                    Intent intent = new Intent(mContext,
                                            LotterySettlementActivity.class);
                                    // Passing data as an extra requires
                                    // PointsGoodsDetailBean.DataBean to be Serializable or
                                    // Parcelable.
                                    intent.putExtra("data", data);
                                    intent.putExtra("logId", logId);
                                    intent.putExtra("blindId", blindId);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String out) {
                closeProgressDialog();
            }
        });

    }


    /**
     * Only iv_back is routed here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request, so the next page is fetched and appended to dataList.
        page++;
        getPersonBlindLogs();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to the first page and emptying the list makes reloaded records replace old
        // ones instead of duplicating them. Load-more is re-enabled in case an earlier empty page
        // had ended it.
        page = 1;

        dataList.clear();
        refresh.setEnableLoadMore(true);
        getPersonBlindLogs();
    }


}
