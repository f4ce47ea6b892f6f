/*
 * Shows a paged, sortable list of point-exchange products and opens a product's details when a row
 * is tapped. initData reads the user's points from the launching intent and sends the first
 * request. Refresh, load-more and the three sort options all go through getPointProductList, which
 * sends the shared page and orderByFlag state and appends each returned page to dataList. Any
 * reset to page 1 must clear dataList first, because the success handler only ever appends. A
 * network failure undoes the load-more page increment.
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

/**
 * 功能:积分商品列表
 */
public class ExchangePointsShopListActivity extends BaseActivity1 implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_select_order)
    LinearLayout llSelectOrder;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.iv_mark_1)
    ImageView ivMark1;
    @BindView(R.id.rl_comprehensive)
    RelativeLayout rlComprehensive;
    @BindView(R.id.tv_order_desc)
    TextView tvOrderDesc;
    @BindView(R.id.iv_mark_2)
    ImageView ivMark2;
    @BindView(R.id.rl_order_desc)
    RelativeLayout rlOrderDesc;
    @BindView(R.id.tv_order_asce)
    TextView tvOrderAsce;
    @BindView(R.id.iv_mark_3)
    ImageView ivMark3;
    @BindView(R.id.rl_order_asce)
    RelativeLayout rlOrderAsce;
    @BindView(R.id.select_pop_empty_view)
    View selectPopEmptyView;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_sort_status)
    TextView tvSortStatus;

    /**
     * Sent as the request's orderByFlag; only the three sort options in onViewClicked change it,
     * so it stays at 0, 1 or 2.
     */
    private int orderByFlag = 0; //排序方式：0.综合 1.积分升序 2.积分降序
    /**
     * One-based page index sent as pageNo; onRefresh and each sort option reset it to 1,
     * onLoadMore raises it, and onError lowers it again when it is above 1.
     */
    private int page = 1;
    /**
     * Holds every page fetched since the last reset; after each append the adapter gets this whole
     * list, so clearing it is what removes rows from an earlier order or refresh.
     */
    List<PointProductListBean.DataBean.DtosBean> dataList = new ArrayList<>();
    private ExchangeGoodsAdapter adapter;
    /**
     * Balance read from the launching intent, 0 when the extra is absent; it is shown in tvPoints
     * and passed on to the details screen with each tapped product.
     */
    private int points;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_point_shop_list);
        StatusBarUtil.setColor(this, getColor(R.color.green_1), 0);
        StatusBarUtil.setLightMode(this); //白底黑字
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ExchangeGoodsAdapter(mContext);
        recycleView.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(this);
        // Opens the details screen for the tapped row, passing its product id and the balance read
        // in initData.
        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<PointProductListBean.DataBean.DtosBean>() {
            @Override
            public void onItemClick(View view, int position, PointProductListBean.DataBean.DtosBean dtosBean) {
                Intent intent = new Intent(mContext, PointsShopDetailsActivity.class);
                intent.putExtra("productId", dtosBean.getId());
                intent.putExtra("points", points);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        points = getIntent().getIntExtra("points", 0);
        tvPoints.setText("您当前积分：" + points);
        getPointProductList();
    }

    /**
     * 获取商品列表
     */
    private void getPointProductList() {
        // Clears any no-more-data footer left by an earlier request, so a refresh or a sort change
        // can load further pages again.
        refresh.setNoMoreData(false);
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("orderByFlag", orderByFlag);
        // pageNo goes as a string, while the other values go as ints.
        map.put("pageNo", "" + page);
        map.put("selfFlag", 1);
        GeneratorHy.creatRequest(mContext, "point/product/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Runs before any UI work is posted; if it throws, the catch below closes the
                    // dialog and shows the message, and the list stays as it was.
                    ReqException.check(response, mContext);
                    // UI updates are posted to the main looper so that views are only touched on
                    // the main thread, whichever thread delivers this callback.
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                            PointProductListBean base = new Gson().fromJson(response, PointProductListBean.class);
                            // Only status 0 changes the list; any other status leaves it as it
                            // was, with the dialog already closed.
                            if (base.getStatus() == 0) {
                                if (refresh != null)
                                    refresh.finishRefresh();
                                // When the data block is null, handling ends here after the
                                // refresh header is stopped, with no change to the list or the
                                // footer.
                                if (base.getData() == null)
                                    return;
                                // The list stays visible if rows were already loaded or this page
                                // brought some. For example, page 3 returning nothing after 20
                                // loaded rows keeps those 20 rows and marks the footer as having
                                // no more data. The empty image shows only when both are empty, as
                                // on a refresh that finds no products.
                                if ((dataList != null && dataList.size() > 0) || (base.getData().getDtos() != null && base.getData().getDtos().size() > 0)) {
                                    if (noDataIv != null) {
                                        noDataIv.setVisibility(View.GONE);
                                    }
                                    if (recycleView != null) {
                                        recycleView.setVisibility(View.VISIBLE);
                                    }
                                    if (base.getData().getDtos() != null && base.getData().getDtos().size() > 0) {
                                        refresh.finishLoadMore();
                                        // Appends the page, then hands the adapter the full
                                        // accumulated list rather than just the new rows.
                                        dataList.addAll(base.getData().getDtos());
                                        adapter.setDatas(dataList);
                                    } else {
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    if (noDataIv != null)
                                        noDataIv.setVisibility(View.VISIBLE);
                                    if (recycleView != null)
                                        recycleView.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                } catch (ReqException e) {
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errMsg) {
                // Closes the dialog, stops the refresh header or footer and rolls back any
                // increment from onLoadMore so the same page is requested again.
                closeProgressDialog();
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (page > 1)
                            page--;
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
        // Resets paging and drops the loaded rows before fetching, because the success handler
        // only appends.
        page = 1;
        dataList.clear();
        getPointProductList();
    }

    @OnClick({R.id.iv_back, R.id.ll_select_order, R.id.rl_comprehensive, R.id.rl_order_desc, R.id.rl_order_asce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_order:
                // Toggles the sort dropdown; any state other than GONE counts as open and is
                // hidden.
                if (llSelect.getVisibility() == View.GONE) {
                    llSelect.setVisibility(View.VISIBLE);
                } else {
                    llSelect.setVisibility(View.GONE);
                }
                break;
            // 综合排序
            case R.id.rl_comprehensive:
                orderByFlag = 0; //综合
                // Each sort option repeats the refresh reset, back to page 1 with an empty list,
                // so results in the new order are not appended after rows in the old one.
                page = 1;
                selectItem(tvComprehensive, ivMark1);
                dataList.clear();
                getPointProductList();
                break;
            // 积分降序
            case R.id.rl_order_desc:
                // The descending option sends 2 and the ascending option below sends 1, matching
                // the codes listed on orderByFlag.
                orderByFlag = 2;
                page = 1;
                selectItem(tvOrderDesc, ivMark2);
                dataList.clear();
                getPointProductList();
                break;
            // 积分升序
            case R.id.rl_order_asce:
                orderByFlag = 1;
                page = 1;
                selectItem(tvOrderAsce, ivMark3);
                dataList.clear();
                getPointProductList();
                break;
        }
    }

    /**
     * 排序选择框
     *
     * @param selectItem 当前选中的控件
     * @param iv         当前选中标记
     */
    private void selectItem(TextView selectItem, ImageView iv) {
        // Sets all three options to the grey unselected look before highlighting the chosen one,
        // so exactly one option stays marked.
        tvComprehensive.setTextColor(0xFF5E5E5E);
        tvOrderAsce.setTextColor(0xFF5E5E5E);
        tvOrderDesc.setTextColor(0xFF5E5E5E);
        ivMark1.setVisibility(View.GONE);
        ivMark2.setVisibility(View.GONE);
        ivMark3.setVisibility(View.GONE);
        selectItem.setTextColor(0xFF2FCA9E);
        iv.setVisibility(View.VISIBLE);
        // Copies the chosen option's label into the header and then closes the dropdown.
        tvSortStatus.setText(selectItem.getText().toString());
        llSelect.setVisibility(View.GONE);
    }
}
