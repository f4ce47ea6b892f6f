/*
 * Shows a paged list of point-shop products with pull-to-refresh, load-more, three sort choices
 * and a filter toggle. onCreate binds the views, then initData reads the user's points from the
 * launching intent and fetches the first page. Every fetch goes through getPointProductList, which
 * sends the shared page, orderByFlag and selfFlag state and, on the main thread, appends the
 * returned items to dataList. Refresh, sort and filter actions reset page to 1 and clear dataList
 * before fetching, while load-more only advances page. Tapping an item opens
 * PointsShopDetailsActivity with the product id and the points.
 */
package com.braviro.study.pointshop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ExchangeGoodsAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.PointProductListBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsShopListActivity extends BaseActivity1 implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_select_order)
    LinearLayout llSelectOrder;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.iv_mark_1)
    ImageView ivMark1;
    @BindView(R.id.tv_order_desc)
    TextView tvOrderDesc;
    @BindView(R.id.iv_mark_2)
    ImageView ivMark2;
    @BindView(R.id.tv_order_asce)
    TextView tvOrderAsce;
    @BindView(R.id.iv_mark_3)
    ImageView ivMark3;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    /**
     * Sort code sent with each request: 0 for the comprehensive row, 1 for the ascending row and 2
     * for the descending row, as set in onViewClicked.
     */
    private int orderByFlag = 0;
    /**
     * When true the request carries selfFlag=1; when false the key is left out of the request
     * entirely.
     */
    private boolean selfFlag = false;
    @BindView(R.id.iv_can_exchange)
    ImageView ivCanExchange;
    @BindView(R.id.ll_can_exchange)
    LinearLayout llCanExchange;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.rl_comprehensive)
    RelativeLayout rlComprehensive;
    @BindView(R.id.rl_order_desc)
    RelativeLayout rlOrderDesc;
    @BindView(R.id.rl_order_asce)
    RelativeLayout rlOrderAsce;
    @BindView(R.id.select_pop_empty_view)
    View selectPopEmptyView;
    @BindView(R.id.tv_sort_status)
    TextView tvSortStatus;
    /**
     * Points passed in by the launching screen, shown in the header and forwarded to the details
     * screen; 0 when the extra is absent.
     */
    private int points;
    /**
     * One-based number of the page to request; load-more increments it, onError rolls it back but
     * never below 1, and every reset sets it to 1.
     */
    private int page = 1;
    /**
     * Holds every page loaded since the last reset; the whole list is handed to the adapter after
     * each append.
     */
    List<PointProductListBean.DataBean.DtosBean> dataList = new ArrayList<>();
    private ExchangeGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_shop_list);
        StatusBarUtil.setColor(this, getColor(R.color.green_1), 0);
        StatusBarUtil.setLightMode(this);
        // Binding must come before initView and initData, because both use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ExchangeGoodsAdapter(mContext);
        recycleView.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<PointProductListBean.DataBean.DtosBean>() {
            @Override
            public void onItemClick(View view, int position, PointProductListBean.DataBean.DtosBean bean) {
                Intent intent = new Intent(mContext, PointsShopDetailsActivity.class);
                intent.putExtra("productId", bean.getId());
                // Forwards the points so the details screen can show them without fetching them
                // again.
                intent.putExtra("points", points);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        points = getIntent().getIntExtra("points", 0);
        // The header shows a fixed label followed by the points number.
        tvPoints.setText("您当前积分：" + points);
        getPointProductList();
    }

    private void getPointProductList() {
        // Clears any no-more-data state left by an earlier empty page, so load-more works again
        // after a reset.
        refresh.setNoMoreData(false);
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("orderByFlag", orderByFlag);
        // The page number is sent as a string, while orderByFlag and selfFlag are sent as
        // integers.
        map.put("pageNo", page + "");
        if (selfFlag) {
            map.put("selfFlag", 1);
        }
        GeneratorHy.creatRequest(mContext, "point/product/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {

                    // Throws ReqException when the check rejects the response; the UI update is
                    // then skipped and the catch below closes the dialog and shows a toast.
                    ReqException.check(response, mContext);
                    // Parsing and view changes are posted to the main looper so they run on the UI
                    // thread, whatever thread delivers the callback.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                            PointProductListBean pointProductListBean = new Gson().fromJson(response, PointProductListBean.class);
                            // Only status 0 updates the list; for any other status the dialog
                            // closes and nothing else changes.
                            if (pointProductListBean.getStatus() == 0) {
                                if (refresh != null) {
                                    refresh.finishRefresh();
                                }
                                // When the data block is missing, the list stays as it was; the
                                // refresh has already been finished above.
                                if (pointProductListBean.getData() == null) {
                                    return;
                                }
                                // The list stays visible when earlier pages are loaded, even if
                                // this page is empty; for example, page 3 returning no items keeps
                                // the first two pages shown and only ends load-more with no more
                                // data.
                                if (dataList != null && dataList.size() > 0 || (pointProductListBean.getData().getDtos() != null && pointProductListBean.getData().getDtos().size() > 0)) {
                                    if (noDataIv != null) {
                                        noDataIv.setVisibility(View.GONE);
                                    }
                                    if (recycleView != null) {
                                        recycleView.setVisibility(View.VISIBLE);
                                    }
                                    if (pointProductListBean.getData().getDtos() != null && pointProductListBean.getData().getDtos().size() > 0) {
                                        refresh.finishLoadMore();
                                        // Appends rather than replaces, so callers must clear
                                        // dataList whenever they reset page to 1.
                                        dataList.addAll(pointProductListBean.getData().getDtos());
                                        adapter.setDatas(dataList);
                                    } else {
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Reached only when nothing was loaded before and this page is
                                    // empty, so the empty-state image takes the list's place.
                                    if (noDataIv != null) {
                                        noDataIv.setVisibility(View.VISIBLE);
                                    }
                                    if (recycleView != null) {
                                        recycleView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });
                } catch (ReqException needLoginException) {
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(needLoginException.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String string) {
                closeProgressDialog();
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Undoes the increment from onLoadMore; for example, a failed request for
                        // page 3 sets page back to 2, so the next load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request and rolled back on a network failure, so a failed page
        // is requested again on the next load-more.
        page++;
        getPointProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page and the list before fetching, so the first page replaces the old items
        // instead of joining them.
        page = 1;
        dataList.clear();
        getPointProductList();
    }


    /**
     * The binding class wires each listed view to this method; the filter and sort branches follow
     * the same reset-then-fetch order.
     */
    @OnClick({R.id.iv_back, R.id.ll_select_order, R.id.ll_can_exchange, R.id.rl_comprehensive, R.id.rl_order_desc, R.id.rl_order_asce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_order:
                // Toggles the sort dropdown open and closed.
                if (llSelect.getVisibility() == View.GONE) {
                    llSelect.setVisibility(View.VISIBLE);
                } else {
                    llSelect.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_can_exchange:
                // Flips the filter and updates its icon, then restarts from page 1 with an empty
                // list.
                selfFlag = !selfFlag;
                page = 1;
                if (selfFlag) {
                    ivCanExchange.setImageResource(R.drawable.ic_mark_ex);
                } else {
                    ivCanExchange.setImageResource(R.drawable.ic_mark_ex_1);
                }
                dataList.clear();
                getPointProductList();
                break;
            // Each sort branch stores its code, highlights its row, then fetches page 1 into a
            // cleared list.
            case R.id.rl_comprehensive:
                page = 1;
                orderByFlag = 0;
                selectItem(tvComprehensive, ivMark1);
                dataList.clear();
                getPointProductList();
                break;
            case R.id.rl_order_asce:
                page = 1;
                orderByFlag = 1;
                selectItem(tvOrderAsce, ivMark3);
                dataList.clear();
                getPointProductList();
                break;
            case R.id.rl_order_desc:
                page = 1;
                orderByFlag = 2;
                selectItem(tvOrderDesc, ivMark2);
                dataList.clear();
                getPointProductList();
                break;
        }
    }

    /**
     * Sets all three sort rows to grey and hides their marks, then highlights the chosen row,
     * shows its mark, copies its text into the sort status label and closes the dropdown.
     */
    private void selectItem(TextView textView, ImageView ivMark) {
        tvComprehensive.setTextColor(0xff5e5e5e);
        tvOrderAsce.setTextColor(0xff5e5e5e);
        tvOrderDesc.setTextColor(0xff5e5e5e);
        ivMark1.setVisibility(View.GONE);
        ivMark2.setVisibility(View.GONE);
        ivMark3.setVisibility(View.GONE);
        textView.setTextColor(0xff2fca9e);
        ivMark.setVisibility(View.VISIBLE);
        tvSortStatus.setText(textView.getText().toString());
        llSelect.setVisibility(View.GONE);
    }
}
