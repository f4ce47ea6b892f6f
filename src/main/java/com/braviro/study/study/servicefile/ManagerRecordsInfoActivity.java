/*
 * Shows one user's archive entries of the management-record kind for a single sub-type, with
 * paging through a pull-to-refresh layout. onCreate binds the views, sets the title from the
 * "type" extra and loads page 1. onRefresh resets page and the accumulated list, onLoadMore
 * advances page, and both call userArchList. Each response fills the header (avatar, background,
 * name, school and major) and appends its entries to dataList, which is handed whole to the
 * adapter. page, dataList and load are shared state that the request callbacks read and change on
 * the main thread.
 */
package com.braviro.study.study.servicefile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.ManagerRecordsAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.UserArchBean;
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

public class ManagerRecordsInfoActivity extends BaseActivity1 implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_avater)
    ImageView ivAvater;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private ManagerRecordsAdapter adapter;
    private String userId;
    /**
     * Only assigned at its declaration, so while it stays empty no content filter is sent.
     */
    private String keyWord = "";
    /**
     * Page number sent as pageNo, starting at 1. It is incremented before a load-more request and
     * rolled back on error.
     */
    private int page = 1;
    /**
     * All entries loaded since the last refresh. Each successful page is appended here, and the
     * adapter is given the whole list.
     */
    private List<UserArchBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Set after the first background image load, so refreshes and later pages do not reload ivBg.
     */
    private boolean load = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_records_info);
        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.setLightMode(this);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        Intent intent = getIntent();
        tvTitle.setText(intent.getStringExtra("type"));
        adapter = new ManagerRecordsAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(this);
    }

    protected void initData() {
        Intent intent = getIntent();
        // An empty or missing userId makes userArchList send PV.userId instead.
        userId = intent.getStringExtra("userId");
        userArchList();

    }

    private void userArchList() {
        showProgressDialog();
        // Re-enables load-more, since an earlier empty page may have marked the layout as having
        // no more data.
        refresh.setNoMoreData(false);
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(userId)) {
            map.put("userId", PV.userId);
        } else {
            map.put("userId", userId);
        }
        map.put("type", "管理记录");
        map.put("subType", getIntent().getStringExtra("type"));
        // Page size 10 with pageNo set to page. For example, after two load-mores page is 3 and
        // the third page of 10 is requested.
        map.put("pageSize", 10);
        map.put("pageNo", page);
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("content", keyWord);
        }
        GeneratorHy.creatRequest(mContext, "user/arch/list/v1", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    // Parsing and view updates are posted to the main looper so they run on the UI
                    // thread.
                    Handler handler = new Handler(mContext.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                            Gson gson = new Gson();
                            UserArchBean beans = gson.fromJson(response, UserArchBean.class);
                            // Any status other than 0 leaves the list and both refresh indicators
                            // as they are.
                            if (beans.getStatus() == 0) {
                                if (refresh != null) {
                                    refresh.finishRefresh();
                                }
                                // A status-0 response without data stops here, after the refresh
                                // indicator is finished but before load-more is.
                                if (beans.getData() == null) {
                                    return;
                                }
                                final UserArchBean.DataBean.UserInfoDtoBean userInfoDto = beans.getData().getUserInfoDto();
                                if (!isDestroyed()) {
                                    // The isDestroyed check keeps image loads from starting once
                                    // this activity is gone. The avatar skips the disk cache, so
                                    // it is fetched again on each response.
                                    RequestOptions requestOptions = new RequestOptions()
                                            .centerCrop()
                                            .placeholder(R.drawable.icon_seat)
                                            .error(R.drawable.icon_seat)
                                            .priority(Priority.HIGH)
                                            .transform(new CircleCrop())
                                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                                    Glide.with((Context) mContext).load(userInfoDto.getUrl()).apply(requestOptions).into(ivAvater);
                                }
                                // The background image is loaded at most once per activity
                                // instance, guarded by load.
                                if (!isDestroyed()&&!load) {
                                    load = true;
                                    RequestOptions requestOptions1 = new RequestOptions()
                                            .centerCrop()
                                            .placeholder(R.drawable.bg_defaut_stu_info)
                                            .error(R.drawable.bg_defaut_stu_info)
                                            .priority(Priority.HIGH);
                                    Glide.with((Context) mContext).load(beans.getData().getTopUrl()).apply(requestOptions1).into(ivBg);
                                }
                                tvSchool.setText(userInfoDto.getStudySchoolName() + "  " + userInfoDto.getStudyMajorName());
                                tvName.setText(userInfoDto.getRealName());
                                // The list area is shown when earlier pages are already loaded or
                                // this page has entries. For example, an empty page 3 after two
                                // full pages keeps the 20 shown entries and marks no more data. An
                                // empty first page instead shows tvEmpty.
                                if ((dataList != null && dataList.size() > 0) || (beans.getData().getList() != null && beans.getData().getList().size() > 0)) {
                                    if (tvEmpty != null) {
                                        tvEmpty.setVisibility(View.GONE);
                                    }
                                    if (recyclerView != null) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                    if (beans.getData().getList() != null && beans.getData().getList().size() > 0) {
                                        refresh.finishLoadMore();
                                        // Appending first and then passing the whole list keeps
                                        // earlier pages visible. onRefresh clears dataList
                                        // beforehand so page 1 is not added twice.
                                        dataList.addAll(beans.getData().getList());
                                        adapter.setDatas(dataList);
                                    } else {
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    if (tvEmpty != null) {
                                        tvEmpty.setVisibility(View.VISIBLE);
                                    }
                                    if (refresh != null) {
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                    if (recyclerView != null) {
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    // Shows the ReqException message, with a default failure text passed
                    // alongside.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
                new Handler(mContext.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Undoes the increment from onLoadMore so the next attempt asks for the
                        // same page; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        if (refresh != null) {
                            // Both indicators are finished because the failed request may have
                            // come from either gesture.
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more keeps dataList and asks for the next page.
        page++;
        userArchList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and drops the accumulated entries, so the response replaces
        // the list rather than extending it.
        page = 1;
        dataList.clear();
        userArchList();
    }

    @OnClick(R.id.iv_go_back)
    public void onViewClicked() {
        finish();
    }
}
