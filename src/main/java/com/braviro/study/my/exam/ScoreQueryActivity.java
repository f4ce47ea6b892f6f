/*
 * Paged list of the user's exam scores, loaded from "exam/cj/list" 10 at a time into a
 * RecyclerView inside a SmartRefreshLayout. Page 1 loads on create, and each load-more pull
 * increments page and appends the next batch to dataBeanList. A tapped row opens
 * ExamResultActivity with that row's examId. When no rows have been loaded, the list is hidden and
 * a placeholder image is shown.
 */
package com.braviro.study.my.exam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ScoreQueryAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ScoreQueryBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreQueryActivity extends BaseActivity1 {

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    /**
     * 1-based page number sent as pageNo; it only ever grows.
     */
    int page = 1;
    private ScoreQueryAdapter adapter;
    /**
     * Holds every row loaded so far; each non-empty response is appended and the whole list is
     * passed to the adapter again.
     */
    private List<ScoreQueryBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_query);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green_1), 0);
        //白色状态盘
        StatusBarUtil.setLightMode(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ScoreQueryAdapter(mContext);
        recyclerView.setAdapter(adapter);
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // After page 1 has loaded, the first pull requests pageNo 2, the next pageNo 3, and so
            // on.
            page++;
            examCjList();
        });
        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<ScoreQueryBean.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int position, ScoreQueryBean.DataBeanX.DataBean dataList) {
                Intent intent = new Intent(mContext, ExamResultActivity.class);
                intent.putExtra("examId", dataList.getExamId());
                startActivity(intent);

            }
        });
        examCjList();

    }

    private void examCjList() {
        showProgressDialog();
        // Clears any earlier no-more-data state so the footer can trigger loading again.
        refresh.setNoMoreData(false);
        Map<String, Object> params = new HashMap<>();
        // userId is only sent when it is non-empty.
        if (!TextUtils.isEmpty(PV.userId))
            params.put("userId", PV.userId);
        params.put("pageNo", page);
        params.put("pageSize", 10);
        GeneratorHy.creatRequest(mContext, "exam/cj/list", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String successMsg) {
                try {
                    // Throws ReqException for an error response, which the catch below shows as a
                    // toast with a fallback message.
                    ReqException.check(successMsg, mContext);
                    // UI changes are posted to the main looper, so they run on the UI thread
                    // whatever thread delivers this callback.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        closeProgressDialog();

                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }

                        Gson gson = new Gson();
                        ScoreQueryBean scoreQueryBean = gson.fromJson(successMsg, ScoreQueryBean.class);
                        // A non-empty page is appended and the list is shown. An empty page or
                        // missing data sets no-more-data. For example, an empty page 3 after 20
                        // rows keeps those rows, and the placeholder appears only if nothing was
                        // ever loaded.
                        if (scoreQueryBean.getData() != null) {
                            if (scoreQueryBean.getData().getData() != null && scoreQueryBean.getData().getData().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataIv.setVisibility(View.GONE);
                                dataBeanList.addAll(scoreQueryBean.getData().getData());
                                adapter.setDatas(dataBeanList);
                                refresh.setNoMoreData(false);
                            } else {
                                refresh.setNoMoreData(true);
                                adapter.setDatas(dataBeanList);
                                if (dataBeanList.size() == 0) {
                                    recyclerView.setVisibility(View.GONE);
                                    noDataIv.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            refresh.setNoMoreData(true);
                            if (dataBeanList.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                noDataIv.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // This runs right after posting, before the posted block has parsed anything.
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
            public void onError(String failedMsg) {
                // Stops both refresh animations so the layout does not stay in its loading state.
                if (refresh != null) {
                    refresh.finishRefresh();
                    refresh.finishLoadMore();
                }
                closeProgressDialog();
            }
        });


    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_go_back})
    public void onViewClicked() {
        finish();
    }

}
