/*
 * Shows a paged list of users invited by the current user. onCreate binds the views, wires the
 * RecyclerView, adapter and refresh layout, then requests page 1. Each request sends userId and
 * pageNo to "invite/child/info"; the response is parsed with Gson on the main looper, appended to
 * dataList and handed to the adapter. Pull-to-refresh resets page and dataList before requesting,
 * while pull-up increments page, so the page and dataList fields are the state that the two
 * gestures and the response handler share.
 */
package com.braviro.study.my.invite;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.braviro.study.adapter.InvitationRecordAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.InviteChildInfoBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.PV;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInvitationRecordActivity extends BaseActivity1 implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    /**
     * Created in initView and given the whole accumulated dataList after every non-empty page.
     */
    private InvitationRecordAdapter adapter;
    /**
     * Pages are numbered from 1; onLoadMore increments before requesting, so the first pull-up
     * after the initial load asks for page 2.
     */
    private int page = 1;
    /**
     * Accumulates rows across pages and is emptied only by onRefresh.
     */
    private List<InviteChildInfoBean.DataBean.InviteUserInfoDtoListBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation_record);
        // Binding has to come after setContentView so that the bound ids exist in the window.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
    }

    private void initView() {
        // With this activity as the listener, pulling down calls onRefresh and pulling up calls
        // onLoadMore.
        refresh.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvitationRecordAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        getInviteChildInfo();

    }

    //获取邀请信息
    private void getInviteChildInfo() {
        // The dialog opened here is closed on every path below: a successful parse, an exception,
        // and onError.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("userId", PV.userId);
        param.put("pageNo", page);
        GeneratorHy.creatRequest(this, "invite/child/info", param, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String jsonStr) {
                        try {
                            // If this check throws, the catch block runs instead, stopping the
                            // spinners and closing the dialog without touching the list.
                            ReqException.check(jsonStr, MyInvitationRecordActivity.this);
                            // View updates are posted to the main looper so they run on the UI
                            // thread whatever thread delivers this callback.
                            final Handler handler = new Handler(
                                    MyInvitationRecordActivity.this.getMainLooper());
                            handler.post(new Runnable() {
                                public void run() {
                                    closeProgressDialog();
                                    InviteChildInfoBean bean = new Gson().fromJson(jsonStr,
                                            InviteChildInfoBean.class);
                                    // Either a refresh or a load-more may have started this
                                    // request, so both indicators are finished.
                                    if (refresh != null) {
                                        refresh.finishRefresh();
                                        refresh.finishLoadMore();
                                    }
                                    // Only status 0 changes the list or visibility; any other
                                    // status just leaves the spinners stopped and the dialog
                                    // closed.
                                    if (bean.getStatus() == 0) {
                                        // The list stays visible if earlier pages already hold
                                        // rows or this page has rows. For example, if page 1 gave
                                        // 10 rows and page 2 comes back empty, dataList.size() is
                                        // 10, so the rows stay on screen and the check further
                                        // down marks the end of the data.
                                        if ((dataList != null && dataList.size() > 0) ||
                                                (bean.getData().getInviteUserInfoDtoList() != null && bean
                                                        .getData().getInviteUserInfoDtoList().size() > 0)) {
                                            //有数据
                                            noDataIv.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            List<InviteChildInfoBean.DataBean.InviteUserInfoDtoListBean> infoBeanList =
                                                    bean.getData().getInviteUserInfoDtoList();
                                            if (bean.getData().getInviteUserInfoDtoList() != null && bean
                                                    .getData().getInviteUserInfoDtoList().size() > 0) {
                                                // New rows are appended to dataList, and then the
                                                // whole list is set on the adapter again.
                                                dataList.addAll(bean.getData().getInviteUserInfoDtoList());
                                                adapter.setDatas(dataList);
                                            }
                                        } else {
                                            // The empty placeholder appears only when nothing has
                                            // been loaded and this page is also empty.
                                            noDataIv.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                        // A null list and an empty list both mark the end of the
                                        // data, so no further load-more happens until onRefresh
                                        // re-enables it.
                                        if (bean.getData().getInviteUserInfoDtoList() == null) {
                                            //没有更多数据了
                                            refresh.finishLoadMoreWithNoMoreData();
                                        }

                                        if (bean.getData().getInviteUserInfoDtoList() != null &&
                                                bean.getData().getInviteUserInfoDtoList().size() == 0) {
                                            refresh.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                }
                            });
                        } catch (Exception e1) {
                            Handler handler1 = new Handler(MyInvitationRecordActivity.this.getMainLooper());
                            handler1.post(new Runnable() {
                                public void run() {
                                    // Both the refresh and the load more spinner are finished here.
                                    refresh.finishRefresh();
                                    refresh.finishLoadMore();
                                    closeProgressDialog();
                                }
                            });
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String jsonStr) {
                        Handler handler1 = new Handler(MyInvitationRecordActivity.this.getMainLooper());
                        handler1.post(new Runnable() {
                            public void run() {
                                if (refresh != null) {
                                    refresh.finishRefresh();
                                    refresh.finishLoadMore();
                                }
                                closeProgressDialog();
                            }
                        });
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back arrow closes this screen.
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page and list are reset before the request so that the response is appended to an empty
        // list, and load-more is switched back on after an earlier end-of-data.
        page = 1;
        dataList.clear();
        refresh.setEnableLoadMore(true);
        getInviteChildInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advancing page before the request makes the response append the next page after the rows
        // already held in dataList.
        page++;
        getInviteChildInfo();
    }
}
