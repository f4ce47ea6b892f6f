/*
 * Loads one news category page by page from the common/guides action and shows it in a refreshable
 * list. init() reads the category, wires the list and refresh layout, and asks for page 1 when a
 * network is present. Pull-to-refresh asks for page 1 again; load-more asks for the page after the
 * last successful one, unless the adapter footer already marks the end. Responses are handled on
 * the main thread, where a first page replaces the list and later pages are appended; the request
 * error paths also stop both spinners.
 */
package com.braviro.study.home.upgrading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braviro.study.R;
import com.braviro.study.adapter.UpGradingListAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonGuides;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.refresh.LoadingFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 升本资讯的一个分类：该分类(参数 "valueId"，UP_GRADE_TYPE 字典的 value)下的资讯列表，common/guides 分页加载。
 */
public class UpGradingFragment extends Fragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    /**
     * Taken from getActivity() on attach, so it exists before onCreateView runs init(); it serves
     * as the context for requests, toasts and the adapter.
     */
    private Activity mContext;
    private Unbinder unbinder;
    private UpGradingListAdapter mAdapter;
    /**
     * Sent as the request's type; it stays null when the fragment has no arguments.
     */
    private String valueId;
    /**
     * Number of the last page loaded with status 0. Because it changes only then, a failed
     * load-more asks for the same next page again.
     */
    private int page = 1;
    /**
     * Sent as pageSize; a page with fewer items than this marks the end of the list.
     */
    private int rows = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_up_grading, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        if (getArguments() != null) {
            valueId = getArguments().getString("valueId");
        }
        mAdapter = new UpGradingListAdapter(mContext);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(this);
        // Without a connection nothing is requested on open, but a later pull-to-refresh still
        // sends a request, since onRefresh does not check the network.
        if (Network.isNetworkConnected(mContext)) {
            getCommonGuides(true);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getCommonGuides(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer state set in the response handler is the only record that the last page was
        // reached; once it is TheEnd, no request is sent.
        if (mAdapter.getDefaultFooterStatus(mContext) == LoadingFooter.State.TheEnd) {
            refresh.finishLoadMoreWithNoMoreData();
            return;
        }
        getCommonGuides(false);
    }

    //资讯列表
    private void getCommonGuides(boolean isRefresh) {
        // Example: with page 2 loaded, a refresh asks for 1 and a load-more for 3; page itself is
        // set only when that answer succeeds.
        final int askedPage = isRefresh ? 1 : page + 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", askedPage);
        map.put("pageSize", rows);
        map.put("type", valueId);
        GeneratorHy.creatRequest(mContext, "common/guides", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A ReqException from check skips the posted handling and goes to the catch
                    // below.
                    ReqException.check(response, mContext);
                    // The views and the adapter are changed only on the main thread, so the rest
                    // of the handling is posted there.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The response can arrive after onDestroyView has nulled the bound
                            // fields; it is then dropped.
                            if (refresh == null) {
                                return;
                            }
                            // Both spinners are stopped because one handler serves both refresh
                            // and load-more.
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                            BeanCommonGuides bean = JsonUtil.fromJson(response, BeanCommonGuides.class);
                            // A non-zero status shows the server message and leaves page and the
                            // list unchanged.
                            if (bean.getStatus() != 0) {
                                ToastUtils.showToast(mContext, bean.getMessage());
                                return;
                            }
                            // page advances here even when the page returned turns out to be
                            // empty.
                            page = askedPage;
                            List<BeanCommonGuides.DataBean.GradeGuidesBean> list = bean.getData() == null ? null : bean.getData().getGradeGuides();
                            if (CollectorUtils.isEmpty(list)) {
                                // An empty first page switches to the empty image; an empty later
                                // page keeps the items already shown.
                                if (page == 1) {
                                    noDataIv.setVisibility(View.VISIBLE);
                                    listRv.setVisibility(View.GONE);
                                }
                                // With the footer at TheEnd, the next load-more ends in onLoadMore
                                // without a request.
                                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                return;
                            }
                            // Example with rows 10: a first page of 10 replaces the list and
                            // leaves the footer Normal; a later page of 4 is appended and sets it
                            // to TheEnd.
                            if (page == 1) {
                                noDataIv.setVisibility(View.GONE);
                                listRv.setVisibility(View.VISIBLE);
                                mAdapter.setDatas(list);
                            } else {
                                mAdapter.addDatas(list);
                            }
                            // A short page is the last one.
                            mAdapter.setDefaultFooterStatus(mContext, list.size() < rows ? LoadingFooter.State.TheEnd : LoadingFooter.State.Normal);
                        }
                    });
                } catch (ReqException e) {
                    // page is unchanged, so the same page can be asked for again.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    finishRefresh();
                } catch (Exception e) {
                    finishRefresh();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request leaves page and the list as they were; only the spinners stop.
                finishRefresh();
            }
        });
    }

    /**
     * Posts to the main looper because it is called from network callbacks; the null check covers
     * a view that was already destroyed.
     */
    private void finishRefresh() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (refresh != null) {
                    refresh.finishRefresh();
                    refresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is how late responses detect that the view is gone.
        unbinder.unbind();
    }
}
