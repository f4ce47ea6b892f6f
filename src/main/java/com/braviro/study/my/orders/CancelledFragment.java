package com.braviro.study.my.orders;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.adapter.OrdersAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanOrderList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.refresh.EndlessRecyclerOnScrollListener;
import com.braviro.study.util.refresh.LoadingFooter;
import com.braviro.study.view.ptr.MyPtrHandler;
import com.braviro.study.view.ptr.MyPtrRefresher;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 已退款: the order list of status 5. Orders here can only be opened; the list reloads on
 * pull-to-refresh, on result 10 and on the "order_refresh" event.
 */
public class CancelledFragment extends Fragment implements OrdersAdapter.OnItemClickLitener {

    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;

    private MyOrdersActivity mContext;

    private OrdersAdapter mAdapter;

    private int page = 1;
    private int rows = 10;

    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancelled, container, false);
        mContext = (MyOrdersActivity) getActivity();
        ButterKnife.bind(this, view);
        initAdapter();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getOrderList(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (event.equals("order_refresh")) {
            getOrderList(true);
        }
    }

    private void initAdapter() {
        mAdapter = new OrdersAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        MyPtrRefresher header = new MyPtrRefresher(mContext);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext, refreshLayout));
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getOrderList(true);
                refreshLayout.refreshComplete();
            }
        });

        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                LoadingFooter.State status1 = mAdapter.getDefaultFooterStatus(mContext);
                if (status1 == LoadingFooter.State.TheEnd) {
                    return;
                }
                if (status1 == LoadingFooter.State.Loading) {
                    return;
                }
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);
                getOrderList(false);
            }
        });
    }

    /**
     * isRent true reloads from page 1; false appends the next page.
     */
    private void getOrderList(final boolean isRent) {
        mContext.showProgressDialog();
        if (isRent) {
            page = 1;
        } else {
            page++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        // Status 5: refunded.
        map.put("status", 5);
        map.put("pageSize", rows);
        map.put("pageNo", page);
        GeneratorHy.creatRequest(mContext, "order/list",
                map, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            ReqException.check(response, mContext);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mContext.closeProgressDialog();
                                    if (noDataIv == null) {
                                        return;
                                    }
                                    BeanOrderList typesBean = JsonUtil.fromJson(response, BeanOrderList.class);
                                    if (typesBean.getStatus() == 0 && !CollectorUtils.isEmpty(typesBean.getData().getOrderDtoList())) {
                                        if (page == 1) {
                                            noDataIv.setVisibility(View.GONE);
                                            listRv.setVisibility(View.VISIBLE);
                                            mAdapter.setDatas(typesBean.getData().getOrderDtoList());
                                        } else {
                                            mAdapter.addDatas(typesBean.getData().getOrderDtoList());
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        if (typesBean.getData().getOrderDtoList().size() < rows) {
                                            mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                        } else {
                                            mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                        }
                                    } else {
                                        if (page == 1) {
                                            noDataIv.setVisibility(View.VISIBLE);
                                            listRv.setVisibility(View.GONE);
                                        } else {
                                            mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                        }
                                    }
                                }
                            });
                            mContext.closeProgressDialog();
                        } catch (ReqException exception) {
                            ToastUtils.getDefaultErrorMsg(exception.getMessage(), mContext, "获取失败");
                            mContext.closeProgressDialog();
                        } catch (Exception e) {
                            mContext.closeProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mContext.closeProgressDialog();
                    }
                });
    }

    private void goDetail(BeanOrderList.DataBean.OrderDtoListBean bean) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderNo());
        startActivityForResult(intent, 10);
    }

    @Override
    public void onItemClick(BeanOrderList.DataBean.OrderDtoListBean bean) {
        if (Network.isNetworkConnected(mContext)) {
            goDetail(bean);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onLisClick(BeanOrderList.DataBean.OrderDtoListBean bean, int pos) {
        if (Network.isNetworkConnected(mContext)) {
            goDetail(bean);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onGoClick(BeanOrderList.DataBean.OrderDtoListBean bean, int pos) {
        if (Network.isNetworkConnected(mContext)) {
            goDetail(bean);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onDeliveryClick(BeanOrderList.DataBean.OrderDtoListBean bean) {
        if (Network.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", "https://h5.example/apph5/#/deliveryInfo?id=" + bean.getExpressDeliveryNo());
            intent.putExtra("title", "物流信息");
            intent.putExtra("back", "返回");
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 10) {
            getOrderList(true);
        }
    }
}
