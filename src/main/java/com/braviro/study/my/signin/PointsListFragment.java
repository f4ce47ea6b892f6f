/*
 * Shows a paged list of a user's point log records in a RecyclerView inside a SmartRefreshLayout.
 * newInstance stores a type that selects which point types are requested: 1 asks for types 1 and
 * 2, and anything else asks for type 3. Each request posts /point/getLogs with the user id, the
 * types and the page number. The reply is parsed with Gson on the main thread and appended to
 * dataList, which is handed whole to PointsAdapter. Pull-to-refresh resets to page 1 and clears
 * the list, load-more advances the page, and errors step it back.
 */
package com.braviro.study.my.signin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.braviro.study.R;
import com.braviro.study.adapter.PointsAdapter;
import com.braviro.study.javaBean.PointsListBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.PV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsListFragment extends Fragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private Unbinder unbinder;
    private PointsAdapter adapter;
    /**
     * Used when the fragment has no arguments.
     */
    private int pointTypes = 1;
    private List<Integer> pointTypeList = new ArrayList<>();
    /**
     * One-based page number sent as pageNo.
     */
    private int page = 1;
    /**
     * Grows with each page loaded and is only emptied by onRefresh.
     */
    private List<PointsListBean.DataBean.LogsBean> dataList = new ArrayList<>();

    public static PointsListFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Kept in the arguments bundle, which Android restores with the fragment, rather than in a
        // field.
        args.putInt("type", type);
        PointsListFragment fragment = new PointsListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initView must run first, because it reads the type and creates the adapter that the
        // request callback fills.
        initView();
        initData();
        return view;
    }

    private void initView() {
        if (getArguments() != null) {
            pointTypes = getArguments().getInt("type");
        }

        recycleView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter = new PointsAdapter(getActivity());
        recycleView.setAdapter(adapter);

        refresh.setOnRefreshLoadMoreListener(this);
    }

    private void initData() {
        pointsList();
    }

    private void pointsList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);

        if (pointTypes == 1) {
            pointTypeList.add(1);
            pointTypeList.add(2);
        }else {
            pointTypeList.add(3);
        }
        map.put("pointTypes", pointTypeList);
        // Sent as a string, e.g. "2" on the first load-more.
        map.put("pageNo",  page + "");
        GeneratorHy.creatRequest(getContext(), "/point/getLogs", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String backData) {
                // Posted to the main looper so the views are touched on the main thread, whichever
                // thread runs the callback.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
                        return;
                    }
                    // refresh is null once onDestroyView has unbound the views.
                    if (refresh != null) {
                        // Both indicators are stopped because the request may have come from
                        // either a pull or a load-more.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    PointsListBean mBean = new Gson().fromJson(backData, PointsListBean.class);
                    // Any other status leaves the list as it was; only the indicators stop.
                    if (mBean.getStatus() == 0) {
                        // The empty image shows only when nothing was loaded before and this page
                        // is also empty. An empty page 3 that follows 20 rows keeps the list
                        // visible.
                        if ((dataList == null || dataList.size() <= 0) && (mBean.getData().getLogs() == null || mBean.getData().getLogs().size() <= 0)) {
                            noDataIv.setVisibility(View.VISIBLE);
                            recycleView.setVisibility(View.GONE);
                        } else {
                            noDataIv.setVisibility(View.GONE);
                            recycleView.setVisibility(View.VISIBLE);

                            if (mBean.getData().getLogs() != null) {
                                dataList.addAll(mBean.getData().getLogs());
                            }
                            adapter.setDatas(dataList);
                        }
                        // A null or empty page ends load-more until onRefresh enables it again.
                        if (mBean.getData().getLogs() == null) {
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                        if (mBean.getData().getLogs() != null && mBean.getData().getLogs().size() == 0) {
                            refresh.finishLoadMoreWithNoMoreData();
                        }

                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A failed load-more gives its page back, so the same page is asked for again.
                    if (page > 1) {
                        page -= 1;
                    }
                    if (refresh != null) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request. A failed request steps page back in onError.
        page += 1;
        pointsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting over means page 1, an empty list and load-more re-enabled, since an earlier
        // empty page may have disabled it.
        page = 1;
        dataList.clear();
        refresh.setEnableLoadMore(true);
        pointsList();
    }
}
