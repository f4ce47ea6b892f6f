/*
 * Shows the signed-in user's orders in a pull-to-refresh list that loads more as it scrolls,
 * fetching pages of `rows` orders from the order/list request and sending each order's clicks to
 * detail screens, dialogs or order/change requests. getOrderList is the single loader.
 * Pull-to-refresh, the "order_refresh" EventBus event, successful status changes and returns from
 * screens started with request code 10 call it with true; the scroll listener calls it with false
 * after marking the adapter footer Loading. The page field is state shared across calls:
 * getOrderList moves it before the request, the posted reply reads it to choose between replacing
 * and appending, and restoreAfterFailedLoad steps it back.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.braviro.study.util.QRCodeUtil;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.refresh.EndlessRecyclerOnScrollListener;
import com.braviro.study.util.refresh.LoadingFooter;
import com.braviro.study.util.timearea.TimeUtil;
import com.braviro.study.view.ptr.MyPtrHandler;
import com.braviro.study.view.ptr.MyPtrRefresher;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class AllFragment extends Fragment implements OrdersAdapter.OnItemClickLitener {

    /**
     * Filled by ButterKnife.bind in onCreateView, which must run before initAdapter touches this
     * field or the other bound views.
     */
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    /**
     * Placeholder shown in place of listRv when page 1 comes back with a non-zero status or no
     * orders.
     */
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    /**
     * Pull-to-refresh container around the list; its PtrHandler starts a page-1 reload.
     */
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;

    /**
     * 1-based page number sent as pageNo. It is reset to 1 on refresh, incremented on load-more,
     * and decremented again if that load-more fails.
     */
    private int page = 1;
    /**
     * Page size sent as pageSize, and also the end-of-data test: with rows 10, a reply holding 7
     * orders sets the footer to TheEnd, while a reply holding exactly 10 leaves paging open.
     */
    private int rows = 10;
    /**
     * Created with the Looper of the thread that constructs the fragment; order-list replies and
     * page restores are posted here so that view and page updates run on that thread rather than
     * in the network callback.
     */
    private Handler handler = new Handler();
    /**
     * Same role as handler, used for the order/change replies in getOrderCreate and onSureReceive.
     */
    private Handler handler2 = new Handler();
    private OrdersAdapter mAdapter;
    /**
     * The hosting activity, cast in onCreateView, so the fragment must sit in a MyOrdersActivity
     * or the cast throws ClassCastException. It provides the progress dialog, the fragment manager
     * for dialogs and the Context for every request and view here.
     */
    private MyOrdersActivity mContext;

    public AllFragment() {
        // Required empty public constructor
    }

    /**
     * Order matters: views are bound before initAdapter uses them, and the subscription is in
     * place before the first page-1 load. The isRegistered check stops EventBus from throwing on a
     * second register when the view is created again for the same fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        mContext = (MyOrdersActivity) getActivity();
        ButterKnife.bind(this, view);

        initAdapter();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getOrderList(true);
        return view;
    }

    /**
     * Pairs with the registration in onCreateView, so the fragment stays subscribed for its whole
     * life, not only while its view exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any String posted on the default bus, and only "order_refresh"
     * triggers a page-1 reload; event must be non-null because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (event.equals("order_refresh")) {
            getOrderList(true);
        }
    }

    /**
     * Sets the adapter with this fragment as its click listener, uses a vertical
     * LinearLayoutManager, and adds the refresh header, the refresh handlers and the load-more
     * scroll listener.
     */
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
                // A refresh may start only when listRv cannot scroll further up, so pulling down
                // in the middle of the list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull animation ends right away and the reload finishes on its own, with the
                // progress dialog covering the wait.
                getOrderList(true);
                refreshLayout.refreshComplete();
            }

        });
        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // The footer state acts as the paging guard. TheEnd means the last page was short
                // or empty, and Loading means a request is already in flight, so each page is
                // asked for once.
                LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext);
                if (state == LoadingFooter.State.TheEnd) {
                    return;
                }
                // loading
                if (state == LoadingFooter.State.Loading) {
                    return;
                }

                // Set before the request so further scroll callbacks see Loading and skip. The
                // reply handler later sets Normal or TheEnd. If the request errors, the footer
                // goes back to Normal.
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);
                getOrderList(false);

            }
        });
    }

    /**
     * refresh=true reloads page 1 and replaces the list. refresh=false fetches the next page and
     * appends it. page is changed before the reply arrives, and a failed load-more steps it
     * back.
     */
    private void getOrderList(final boolean refresh) {
        mContext.showProgressDialog();
        if (refresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        // Saved so restoreAfterFailedLoad can tell whether page has moved on since this request
        // started.
        final int requestedPage = page;

        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("pageSize", rows);
        params.put("pageNo", page);
        // The reply is checked on the callback's thread, and only the parsed result's view work is
        // posted to handler.
        GeneratorHy.creatRequest(mContext, "order/list", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // If check throws ReqException, nothing is posted and the catch below shows an
                    // error toast with a default text, then restores page for a load-more.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mContext.closeProgressDialog();
                            final BeanOrderList orderList = JsonUtil.fromJson(response, BeanOrderList.class);
                            // Orders are shown only when the status is 0 and the list is
                            // non-empty; any other reply is handled as "no data".
                            if (orderList.getStatus() == 0 && !CollectorUtils.isEmpty(orderList.getData().getOrderDtoList())) {
                                // Reads the page field when the Runnable runs: page 1 replaces the
                                // adapter's data and shows the list, later pages append to it.
                                if (page == 1) {
                                    noDataIv.setVisibility(View.GONE);
                                    listRv.setVisibility(View.VISIBLE);
                                    mAdapter.setDatas(orderList.getData().getOrderDtoList());
                                } else {
                                    mAdapter.addDatas(orderList.getData().getOrderDtoList());
                                }

                                // A full notify covers both the replace and the append cases.
                                mAdapter.notifyDataSetChanged();
                                // Example: with rows 10, page 2 returning 10 orders sets Normal so
                                // the next scroll asks for page 3, while 4 orders set TheEnd and
                                // later scrolls return early.
                                if (orderList.getData().getOrderDtoList().size() < rows) {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                } else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                }
                            } else {
                                // An empty page 1 shows the placeholder. An empty later page only
                                // ends paging and keeps the rows already shown.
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
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                    // A failed reply on load-more steps page back and sets the footer back to
                    // Normal so the next scroll can retry the same page.
                    restoreAfterFailedLoad(refresh, requestedPage);
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    restoreAfterFailedLoad(refresh, requestedPage);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                mContext.closeProgressDialog();
                // Network-level failure takes the same restore path as a rejected reply.
                restoreAfterFailedLoad(refresh, requestedPage);
            }
        });
    }

    /**
     * Does nothing for refresh, since page is already 1. For load-more it posts to handler and
     * steps page back only if page still equals requestedPage, so a refresh or another load that
     * moved page meanwhile is not undone. Example: page goes from 2 to 3, the request fails, page
     * returns to 2 with the footer Normal, and the next scroll requests 3 again.
     */
    private void restoreAfterFailedLoad(final boolean refresh, final int requestedPage) {
        if (refresh) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (page == requestedPage) {
                    page = requestedPage - 1;
                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                }
            }
        });
    }

    /**
     * Sends order/change for this order with status 3 and an empty refundRemark. On status 0 it
     * reloads page 1, otherwise it toasts the server's message. Only the confirm button of
     * showCancelDialog calls it.
     */
    private void getOrderCreate(final BeanOrderList.DataBean.OrderDtoListBean orderDtoListBean) {
        mContext.showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderDtoListBean.getOrderNo());
        params.put("status", 3);
        params.put("refundRemark", "");
        GeneratorHy.creatRequest(mContext, "order/change", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            // The parsed reply is read only for its status and message here.
                            final BeanOrderChange beanOrderCreate = JsonUtil.fromJson(response, BeanOrderChange.class);
                            if (beanOrderCreate.getStatus() == 0) {
                                getOrderList(true);
                            } else {
                                ToastUtils.showToast(mContext, beanOrderCreate.getMessage());
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every status opens OrderDetailActivity with the order number. Status 1 starts it without a
     * result; all other statuses use request code 10, so coming back reloads the list through
     * onActivityResult. Offline, nothing opens and a toast asks for the network instead.
     */
    @Override
    public void onItemClick(BeanOrderList.DataBean.OrderDtoListBean dataBean) {
        if (Network.isNetworkConnected(mContext)) {
            switch (dataBean.getStatus()) {
                case 5:
                case 6:
                case 7:
                    Intent intent2 = new Intent(mContext, OrderDetailActivity.class);
                    intent2.putExtra("orderNo", dataBean.getOrderNo());
                    startActivityForResult(intent2, 10);
                    break;
                case 1:
                    Intent intent3 = new Intent(mContext, OrderDetailActivity.class);
                    intent3.putExtra("orderNo", dataBean.getOrderNo());
                    startActivity(intent3);
                    break;
                case 8:
                case 2:
                    Intent intent4 = new Intent(mContext, OrderDetailActivity.class);
                    intent4.putExtra("orderNo", dataBean.getOrderNo());
                    startActivityForResult(intent4, 10);
                    break;
                default:
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderNo", dataBean.getOrderNo());
                    startActivityForResult(intent, 10);
                    break;
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * Shows a dialog with a QR code linking to the order's page.
     */
    private void showScanDialog(final String orderNo) {
        // A null or empty order number shows no dialog.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        // The QR content is the order page's web address with orderNo appended as a query value.
        final String orderUrl = "https://app.example/apph5/#/orderInfo?orderNo=" + orderNo;
        // Centered dialog at 70% of screen width with a 0.6 dim. It cannot be dismissed by tapping
        // outside, so the close icon is its only exit.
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
                        ImageView ivCode = viewHolder.itemView.findViewById(R.id.iv_code);
                        TextView tvTime = viewHolder.itemView.findViewById(R.id.tv_time);
                        // A 220 by 220 bitmap is built first; this same object is passed with the
                        // portrait and 40 to createQRCodeBitmapWithPortrait and then set on
                        // ivCode.
                        final Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(orderUrl, 220, 220);
                        // If the user's image URL is set, it is loaded first and the code appears
                        // only when that load finishes. If the load fails, the bundled icon_logo is
                        // used instead. With no URL, the bundled icon_logo is used right away.
                        if (!TextUtils.isEmpty(PV.beanUserInfo.getData().getUrl())) {
                            Glide.with(mContext).asBitmap()
                                    .load(PV.beanUserInfo.getData().getUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            QRCodeUtil.createQRCodeBitmapWithPortrait(qrCodeBitmap, resource, 40);
                                            ivCode.setImageBitmap(qrCodeBitmap);
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            QRCodeUtil.createQRCodeBitmapWithPortrait(qrCodeBitmap, BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo), 40);
                                            ivCode.setImageBitmap(qrCodeBitmap);
                                        }
                                    });
                        } else {
                            QRCodeUtil.createQRCodeBitmapWithPortrait(qrCodeBitmap, BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo), 40);
                            ivCode.setImageBitmap(qrCodeBitmap);
                        }
                        // Stamps the dialog with the current local time in month, day, hour and
                        // minute format.
                        tvTime.setText("[ 此码生成于 " + TimeUtil.longToTime(System.currentTimeMillis(), "M月dd日 HH:mm") + " ]");
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Only the close icon was registered with addOnClickListener, so other ids
                        // fall through.
                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Confirm sends the status-3 change through getOrderCreate and then closes the dialog; cancel
     * only closes it.
     */
    private void showCancelDialog(final BeanOrderList.DataBean.OrderDtoListBean bean) {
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
                                getOrderCreate(bean);
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }


    /**
     * position is used as an action code. 0 opens the cancel dialog and 5 the QR dialog; 2 and 4
     * open the detail screen with request code 10, so coming back reloads the list; 1 and 3 open
     * it without a result. Any other value does nothing.
     */
    @Override
    public void onLisClick(BeanOrderList.DataBean.OrderDtoListBean dataBean, int position) {
        if (Network.isNetworkConnected(mContext)) {
            switch (position) {
                case 0:
                    showCancelDialog(dataBean);
                    break;
                case 1:
                    Intent intent3 = new Intent(mContext, OrderDetailActivity.class);
                    intent3.putExtra("orderNo", dataBean.getOrderNo());
                    startActivity(intent3);
                    break;
                case 2:
                case 4:
                    Intent intent2 = new Intent(mContext, OrderDetailActivity.class);
                    intent2.putExtra("orderNo", dataBean.getOrderNo());
                    startActivityForResult(intent2, 10);
                    break;
                case 3:
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderNo", dataBean.getOrderNo());
                    startActivity(intent);
                    break;
                case 5:
                    showScanDialog(dataBean.getOrderNo());
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * position is used as an action code. 0 opens CashierActivity with the order number, 1 opens
     * the detail screen with request code 10, 2 opens it without a result, and 5 shows the
     * receive-confirm dialog. Other values do nothing, and nothing opens offline.
     */
    @Override
    public void onGoClick(BeanOrderList.DataBean.OrderDtoListBean dataBean, int position) {
        if (Network.isNetworkConnected(mContext)) {
            switch (position) {
                case 0:
                    Intent intent = new Intent(mContext, CashierActivity.class);
                    intent.putExtra("orderNo", dataBean.getOrderNo());
                    startActivity(intent);
                    break;
                case 1:
                    Intent intent2 = new Intent(mContext, OrderDetailActivity.class);
                    intent2.putExtra("orderNo", dataBean.getOrderNo());
                    startActivityForResult(intent2, 10);
                    break;
                case 2:
                    Intent intent3 = new Intent(mContext, OrderDetailActivity.class);
                    intent3.putExtra("orderNo", dataBean.getOrderNo());
                    startActivity(intent3);
                    break;
                case 5:
                    showOrderSureDialog(dataBean);
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * Same dialog shape as showCancelDialog, but confirm calls onSureReceive before closing.
     */
    private void showOrderSureDialog(final BeanOrderList.DataBean.OrderDtoListBean bean) {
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
                                onSureReceive(bean);
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens WebViewActivity on the delivery page for the order's express delivery number, passing
     * the page address, a title and a back label as extras.
     */
    @Override
    public void onDeliveryClick(BeanOrderList.DataBean.OrderDtoListBean dataBean) {
        if (Network.isNetworkConnected(mContext)) {
            Log.d("cj", "onDeliveryClick:ExpressDeliveryNo: " + dataBean.getExpressDeliveryNo());
            Intent intent = new Intent(mContext, WebViewActivity.class);
            String url = "https://app.example/apph5/#/deliveryInfo?id=" + dataBean.getExpressDeliveryNo();
            intent.putExtra("url", url);
            intent.putExtra("title", "物流信息");
            intent.putExtra("back", "返回");
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * Marks the order as received (status 8) and reloads the list.
     */
    public void onSureReceive(BeanOrderList.DataBean.OrderDtoListBean orderDtoListBean) {
        mContext.showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderDtoListBean.getOrderNo());
        params.put("status", 8);
        params.put("refundRemark", "");
        GeneratorHy.creatRequest(mContext, "order/change", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            // The success toast uses data's msg, the failure toast the top-level
                            // message; a successful change also reloads page 1.
                            mContext.closeProgressDialog();
                            final BeanOrderChange beanOrderChange = JsonUtil.fromJson(response, BeanOrderChange.class);
                            if (beanOrderChange.getStatus() == 0) {
                                ToastUtils.showToast(mContext, beanOrderChange.getData().getMsg());
                                getOrderList(true);
                            } else {
                                ToastUtils.showToast(mContext, beanOrderChange.getMessage());
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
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
     * Reloads page 1 when either code is 10. Every detail screen opened here for a result uses
     * request code 10, so returning from one always reloads, whatever result it sets.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10 || requestCode == 10) {
            getOrderList(true);
        }
    }

}
