/*
 * Shows one status filter of the user's orders as a paged list with pull-to-refresh and load-more,
 * and lets each row open detail, payment, return, delivery tracking or a confirm dialog that
 * changes the order. getOrderList is the single loader: a refresh, an activity result or a
 * successful order change calls it with true to restart at page 1, while the scroll listener calls
 * it with false to append the next page. The page counter and the adapter's footer state are
 * shared between the scroll listener and the request callbacks. The footer blocks overlapping
 * loads and marks the last page, and the counter is rolled back when a next-page request errors.
 * Replies reach the views through handler posts.
 */
package com.braviro.study.my.orders;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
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
import com.braviro.study.javaBean.BeanOrderChange;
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
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives row callbacks from OrdersAdapter; every click handler first checks connectivity and
 * shows a toast instead when offline.
 */
public class CompletedFragment extends Fragment implements OrdersAdapter.OnItemClickLitener {


    @BindView(R.id.list_rv)
    RecyclerView listRv;

    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;

    /**
     * The host activity, cast in onCreateView, so the fragment must sit in a MyOrdersActivity; its
     * progress dialog and fragment manager are used throughout.
     */
    private MyOrdersActivity mContext;

    private OrdersAdapter mAdapter;

    /**
     * 1-based page number sent as pageNo; it holds the page most recently requested, not the last
     * one received.
     */
    private int page = 1;
    /**
     * Page size sent as pageSize. A reply with fewer rows than this is taken as the last page: 7
     * rows against 10 ends paging, while exactly 10 leaves the footer ready for page 2.
     */
    private int rows = 10;

    /**
     * Both handlers are created with the fragment and bind to that thread's looper; list replies
     * are posted through handler, order-change replies through handler2.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completed, container, false);
        mContext = (MyOrdersActivity) getActivity();
        // Binding must come before initAdapter, which configures listRv and refreshLayout, and
        // initAdapter must come before the first load, whose callback fills mAdapter.
        ButterKnife.bind(this, view);
        initAdapter();
        getOrderList(true);
        return view;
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
                // A pull-down starts only when listRv cannot scroll further up, so dragging inside
                // the list scrolls it instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getOrderList(true);
                // refreshComplete is called as soon as getOrderList returns, without waiting for
                // the reply.
                refreshLayout.refreshComplete();
            }
        });

        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // 1 判断是不是最后一页
                LoadingFooter.State status1 = mAdapter.getDefaultFooterStatus(mContext);
                if (status1 == LoadingFooter.State.TheEnd) {
                    return;
                }
                // 2 判断是不是在加载中
                if (status1 == LoadingFooter.State.Loading) {
                    return;
                }
                // 3 开始加载
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);
                // Setting Loading before the request makes later scroll events at the bottom
                // return early until the reply sets the footer to Normal or TheEnd, or onError
                // resets it to Normal.
                getOrderList(false);
            }
        });
    }

    /**
     * The order status this tab lists: 2, paid.
     */
    protected int status() {
        return 2;
    }

    /**
     * isRent true means a full reload from page 1; false means the next page is appended. The
     * counter changes before the request is sent, so a next-page request the server rejects still
     * leaves page advanced.
     */
    private void getOrderList(final boolean isRent) {
        mContext.showProgressDialog();
        if (isRent) {
            page = 1;
        } else {
            // For example, once pages 1 and 2 have loaded, page is 2 and this call sends pageNo 3.
            page++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        // The status this tab lists: 2 here, another in PaidFragment and CancelledFragment.
        map.put("status", status());
        map.put("pageSize", rows);
        map.put("pageNo", page);
        GeneratorHy.creatRequest(mContext, "order/list",
                map, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            // ReqException.check throws for a reply it treats as an error; the
                            // catch below passes its message to ToastUtils, and no view update is
                            // posted.
                            ReqException.check(response, mContext);
                            // View changes run in a posted Runnable on handler's looper; the
                            // dialog is closed both here, right after posting, and inside the
                            // Runnable.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mContext.closeProgressDialog();
                                    //解析数据
                                    BeanOrderList typesBean = JsonUtil.fromJson(response, BeanOrderList.class);
                                    // Rows are shown only when the reply status is 0 and the order
                                    // list is non-empty; any other reply goes to the else branch.
                                    if (typesBean.getStatus() == 0 && !CollectorUtils.isEmpty(typesBean.getData().getOrderDtoList())) {
                                        // Page 1 replaces the adapter's rows and brings the list
                                        // back if the empty image was showing; later pages append.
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
                                        // An empty or non-zero-status first page hides the list
                                        // and shows the empty image. An empty later page marks the
                                        // end and keeps page where it is: an empty page 3 leaves
                                        // page at 3 with the footer at TheEnd.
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
                        // Only next-page loads undo their increment, because a full reload already
                        // set page to 1. If loading page 3 fails, page returns to 2 and the footer
                        // goes back to Normal, so the next scroll to the bottom asks for page 3
                        // again.
                        if (!isRent) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    page--;
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sends order/change for the given order with status 3 and an empty refund remark. On a reply
     * with status 0 the list reloads from page 1; otherwise the server's message is toasted.
     * Called only from the confirm button of showCancelDialog.
     */
    private void getOrderCreate(final BeanOrderList.DataBean.OrderDtoListBean bean){
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", bean.getOrderNo());
        map.put("status", 3);
        map.put("refundRemark", "");
        GeneratorHy.creatRequest(mContext, "order/change",
                map, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            ReqException.check(response, mContext);
                            handler2.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanOrderChange change = JsonUtil.fromJson(response, BeanOrderChange.class);
                                    if (change.getStatus() == 0){
                                        getOrderList(true);
                                    } else {
                                        ToastUtils.showToast(mContext, change.getMessage());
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Orders with status 2 open detail for a result with request 10, so the list reloads when that
     * screen returns data; other statuses open it without a result.
     */
    @Override
    public void onItemClick(BeanOrderList.DataBean.OrderDtoListBean bean) {
        if(Network.isNetworkConnected(mContext)) {
            if(bean.getStatus() == 2){
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderNo", bean.getOrderNo());
                startActivityForResult(intent, 10);
            } else {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderNo", bean.getOrderNo());
                startActivity(intent);
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * Confirm dialog at 70% of the screen width that does not close on an outside tap. Only the
     * confirm button sends the change request, and either button dismisses it.
     */
    private void showCancelDialog(final BeanOrderList.DataBean.OrderDtoListBean bean) {
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.order_cancel_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_cancel,
                        R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                getOrderCreate(bean);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onLisClick(BeanOrderList.DataBean.OrderDtoListBean bean, int pos) {
        if(Network.isNetworkConnected(mContext)) {
            switch (pos){
                case 0:
                    showCancelDialog(bean);
                    break;
                case 1:
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderNo", bean.getOrderNo());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onGoClick(BeanOrderList.DataBean.OrderDtoListBean bean, int pos) {
        if(Network.isNetworkConnected(mContext)) {
            switch (pos){
                case 0:
                    Intent intent0 = new Intent(mContext, CashierActivity.class);
                    intent0.putExtra("orderNo", bean.getOrderNo());
                    startActivityForResult(intent0, 10);
                    break;
                case 1:
                    Intent intent = new Intent(mContext, OrderReturnActivity.class);
                    intent.putExtra("orderNo", bean.getOrderNo());
                    startActivityForResult(intent, 10);
                    break;
                case 2:
                    Intent intent2 = new Intent(mContext, OrderDetailActivity.class);
                    intent2.putExtra("orderNo", bean.getOrderNo());
                    startActivity(intent2);
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onDeliveryClick(BeanOrderList.DataBean.OrderDtoListBean bean) {
        if(Network.isNetworkConnected(mContext)) {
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
        // Only request 10 with a non-null Intent reloads; a result that comes back without data,
        // such as leaving the screen without setting one, keeps the list as it is.
        if(data != null) {
            if (requestCode == 10) {
                getOrderList(true);
            }
        }
    }


}
