/*
 * Shows a paged list of wrong answers of record type 3, fetched from the
 * practice/record/error/result endpoint. Pull-to-refresh reloads page one, and scrolling to the
 * end of the list loads the next page. Both paths go through getPracticeRecordErrorResult, which
 * sets the shared page counter, sends the request and posts the parsed reply through handler. The
 * posted work replaces or extends the adapter's rows and sets the footer state, which the scroll
 * listener reads before asking for another page. Tapping a row opens TestCollectionActivity for
 * that question when the device is online.
 */
package com.braviro.study.my.summary;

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
import com.braviro.study.adapter.SubjectSummaryAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanPracticeRecordErrorResult;
import com.braviro.study.my.collection.TestCollectionActivity;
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

import java.util.HashMap;
import java.util.Map;

public class SubjectSummaryFragment extends Fragment implements SubjectSummaryAdapter.OnItemClickLitener {


    //下拉刷新
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    //适配器所需变量
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    //没有数据页面
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;


    /**
     * Host activity, cast from getActivity(); hosting this fragment in any other activity fails
     * with ClassCastException in onCreateView. Every request shows and closes its progress dialog.
     */
    private WrongSummaryActivity mContext;

    private SubjectSummaryAdapter mAdapter;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; the network callbacks use it to touch views.
     */
    private Handler handler = new Handler();
    //当前页
    private int page = 1;
    //页面容量
    private int rows = 10;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subjectsummary, container, false);
        mContext = (WrongSummaryActivity) getActivity();
        // Binding must run before initAdapter, which uses listRv and refreshLayout.
        ButterKnife.bind(this, view);
        initAdapter();
        // The first load always starts at page one.
        getPracticeRecordErrorResult(true);
        return view;
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

        mAdapter = new SubjectSummaryAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);

        refreshLayout.setHeaderView(new MyPtrRefresher(mContext));
        refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext, refreshLayout));
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when listRv cannot scroll further up, so the refresh
                // gesture does not take over normal scrolling.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPracticeRecordErrorResult(true);
                // The refresh header closes as soon as the request is sent, not when the reply
                // arrives; the progress dialog covers the wait.
                refreshLayout.refreshComplete();
            }
        });
        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // Skips the request when the footer shows the end was reached or a page is already
                // loading, so at most one load-more is in flight at a time.
                LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext);
                if (state == LoadingFooter.State.TheEnd1) return;
                if (state == LoadingFooter.State.Loading) return;
                // Setting Loading before the request is what lets the guard above reject further
                // scroll events until the reply resets the footer.
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);
                getPracticeRecordErrorResult(false);
            }
        });
    }

    /**
     * 请求数据
     */
    private void getPracticeRecordErrorResult(boolean initpage) {
        mContext.showProgressDialog();
        if (initpage) {
            page = 1;
        } else {
            // page grows before the reply; a load-more that fails with a network error steps it
            // back in onError.
            page++;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // pageNo is one-based: a reload sends 1, and each load-more sends the next value, e.g. 2
        // then 3.
        paramsMap.put("userId", PV.userId);
        paramsMap.put("type", 3);
        paramsMap.put("pageSize", rows);
        paramsMap.put("pageNo", page);

        GeneratorHy.creatRequest(mContext, "practice/record/error/result", paramsMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // When check throws ReqException, the posted update is skipped and the catch
                    // below shows a toast instead.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mContext.closeProgressDialog();
                            final BeanPracticeRecordErrorResult bean = JsonUtil.fromJson(response, BeanPracticeRecordErrorResult.class);
                            // A reply counts as data only with status 0 and a non-empty list;
                            // anything else falls to the no-data branch.
                            if (bean.getStatus() == 0 && !CollectorUtils.isEmpty(bean.getData().getData())) {
                                // page is read when the runnable runs, not when the request was
                                // sent.
                                if (page == 1) {
                                    noDataIv.setVisibility(View.GONE);
                                    listRv.setVisibility(View.VISIBLE);
                                    mAdapter.setDatas(bean.getData().getData());
                                } else {
                                    mAdapter.addDatas(bean.getData().getData());
                                }
                                // A short page marks the end. With rows 10, a reply of 7 items
                                // sets TheEnd1 and stops load-more. Exactly 10 items sets Normal,
                                // and the next request may then come back empty and set TheEnd1 in
                                // the branch below.
                                if (bean.getData().getData().size() < rows) {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd1);
                                } else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                }
                            } else {//错误或无数据
                                // On page one, an empty result hides the list and shows noDataIv;
                                // on a later page it only ends paging and keeps the rows already
                                // shown.
                                if (page == 1) {
                                    noDataIv.setVisibility(View.VISIBLE);
                                    listRv.setVisibility(View.GONE);
                                } else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd1);
                                }
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    String defaultMsg = "获取失败";
                    // The toast text comes from the exception message, with 获取失败 passed as the
                    // fallback.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, defaultMsg);
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                mContext.closeProgressDialog();
                // Only a load-more has a page to step back. Resetting the footer to Normal lets
                // the next scroll to the end retry the same page: if page 3 fails, page returns to
                // 2 and the retry sends 3 again.
                if (!initpage) {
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
     * 当Fragment中的视图被移除的时候，调用这个方法
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BeanPracticeRecordErrorResult.DataBeanX.DataBean item) {

        // Offline, no activity is started and a toast asks the user to turn on the network.
        if (Network.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, TestCollectionActivity.class);
            intent.putExtra("id", item.getRelativeId());
            intent.putExtra("title", "题目错题汇总");
            // 3 matches the type sent with the list request.
            intent.putExtra("type", 3);
            intent.putExtra("flag", item.getTrueFlag());
            intent.putExtra("chooseAnswer", item.getChooseAnswer());
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }
}
