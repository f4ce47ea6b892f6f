/*
 * Shows a paged list of wrong word answers with two tabs, Chinese (type 1) and English (type 2). A
 * tab tap, pull-to-refresh and the first load reload page one for the current type; scrolling to
 * the end loads the next page. All of these go through getPracticeRecordErrorResult, which sets
 * the shared page counter, sends the request and posts the reply through handler. The posted work
 * replaces or extends the adapter's rows, tells the adapter the type, and sets the footer state
 * that gates further load-more. Any failed load-more is undone by restoreLoadMore. A row tap opens
 * TestCollectionActivity with the item's type when the device is online.
 */
package com.braviro.study.my.summary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.adapter.WordSummaryAdapter;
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

public class WordSummaryFragment extends Fragment implements WordSummaryAdapter.OnItemClickLitener, View.OnClickListener {


    //下拉刷新
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    //没有数据页面
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    //适配器所需变量
    @BindView(R.id.list_rv)
    RecyclerView listRv;

    // 不同状态
    @BindView(R.id.ll_Chinese_test)
    LinearLayout llChineseTest;
    @BindView(R.id.tv_Chinese_test)
    TextView tvChineseTest;
    @BindView(R.id.ll_English_test)
    LinearLayout llEnglishTest;
    @BindView(R.id.tv_English_test)
    TextView tvEnglishTest;


    /**
     * Host activity, cast from getActivity(); hosting this fragment in any other activity fails
     * with ClassCastException in onCreateView.
     */
    private WrongSummaryActivity mContext;
    private WordSummaryAdapter mAdapter;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; the callbacks use it to touch views and page.
     */
    private Handler handler = new Handler();

    //中英文选中状态类型
    private int type = 1;

    //当前页
    private int page = 1;
    //页面容量
    private int rows = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wordsummary, container, false);
        mContext = (WrongSummaryActivity) getActivity();
        // Binding must run before init and initAdapter, which both use the bound views.
        ButterKnife.bind(this, view);
        init();
        initAdapter();
        // The first load uses type 1, the field's starting value.
        getPracticeRecordErrorResult(type, true);
        return view;
    }

    /**
     * 点击事件
     */
    private void init() {

        // Both tabs route to onClick, which tells them apart by view id.
        llChineseTest.setOnClickListener(this);
        llEnglishTest.setOnClickListener(this);
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {

        mAdapter = new WordSummaryAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);

        refreshLayout.setHeaderView(new MyPtrRefresher(mContext));
        refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext, refreshLayout));
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when listRv cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPracticeRecordErrorResult(type, true);
                // The header closes as soon as the request is sent, not when the reply arrives.
                refreshLayout.refreshComplete();
            }
        });
        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // The footer state is the guard: TheEnd1 means no more pages, and Loading means a
                // request is already in flight.
                LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext);
                if (state == LoadingFooter.State.TheEnd1) return;
                if (state == LoadingFooter.State.Loading) return;
                // Setting Loading before the request blocks repeat scroll events until a reply or
                // restoreLoadMore resets the footer.
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);
                getPracticeRecordErrorResult(type, false);
            }
        });
    }

    /**
     * 请求数据
     */
    private void getPracticeRecordErrorResult(final int type, final boolean initpage) {
        mContext.showProgressDialog();
        if (initpage) {
            page = 1;
        } else {
            // Incremented before the reply; a failed load-more steps page back.
            page++;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", PV.userId);
        paramsMap.put("type", type);
        paramsMap.put("pageSize", rows);
        paramsMap.put("pageNo", page);

        GeneratorHy.creatRequest(mContext, "practice/record/error/result", paramsMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // When check throws ReqException, the posted update is skipped and the catch
                    // below toasts and undoes a load-more.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mContext.closeProgressDialog();
                            final BeanPracticeRecordErrorResult bean = JsonUtil.fromJson(response, BeanPracticeRecordErrorResult.class);
                            // A reply counts as data only with status 0 and a non-empty list.
                            if (bean.getStatus() == 0 && !CollectorUtils.isEmpty(bean.getData().getData())) {
                                // setType runs only on this branch, so a reply with no rows leaves
                                // the adapter's previous type in place.
                                mAdapter.setType(type);
                                if (page == 1) {
                                    noDataIv.setVisibility(View.GONE);
                                    listRv.setVisibility(View.VISIBLE);
                                    mAdapter.setDatas(bean.getData().getData());
                                } else {
                                    mAdapter.addDatas(bean.getData().getData());
                                }
                                // With rows 10, a reply of 7 items sets TheEnd1 and stops
                                // load-more; exactly 10 sets Normal, and a following empty page
                                // sets TheEnd1 below.
                                if (bean.getData().getData().size() < rows) {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd1);
                                } else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                }
                            } else {//错误或无数据
                                // On page one an empty result swaps the list for noDataIv; on
                                // later pages it only ends paging and keeps the shown rows.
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
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, defaultMsg);
                    mContext.closeProgressDialog();
                    // A rejected reply rolls back a load-more, the same as a network error.
                    restoreLoadMore(initpage);
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                    // Parsing or other failures in this block also roll back a load-more.
                    restoreLoadMore(initpage);
                }
            }

            @Override
            public void onError(String error) {
                mContext.closeProgressDialog();
                restoreLoadMore(initpage);
            }
        });
    }

    /**
     * 加载更多失败时恢复页码和底部状态
     */
    private void restoreLoadMore(boolean initpage) {
        // A full reload has already set page to 1, so there is nothing to roll back.
        if (initpage) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The guard keeps page at 1 or above, for instance when a refresh has reset page
                // to 1 before this runnable runs.
                if (page > 1) page--;
                // Normal lets the next scroll to the end retry the page that failed.
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The tapped tab gets tip_rouns7_bg with color_white text and the other tab gets
        // tip_rouns8_bg with common_black_color_9 text. The tap then stores type 1 for Chinese or
        // 2 for English and reloads from page one.
        switch (v.getId()) {
            case R.id.ll_Chinese_test:
                llChineseTest.setBackground(getResources().getDrawable(R.drawable.tip_rouns7_bg));
                tvChineseTest.setTextColor(getResources().getColor(R.color.color_white));
                llEnglishTest.setBackground(getResources().getDrawable(R.drawable.tip_rouns8_bg));
                tvEnglishTest.setTextColor(getResources().getColor(R.color.common_black_color_9));
                type = 1;
                getPracticeRecordErrorResult(type, true);
                break;
            case R.id.ll_English_test:
                llChineseTest.setBackground(getResources().getDrawable(R.drawable.tip_rouns8_bg));
                tvChineseTest.setTextColor(getResources().getColor(R.color.common_black_color_9));
                llEnglishTest.setBackground(getResources().getDrawable(R.drawable.tip_rouns7_bg));
                tvEnglishTest.setTextColor(getResources().getColor(R.color.color_white));
                type = 2;
                getPracticeRecordErrorResult(type, true);
                break;
        }
    }


    /**
     * 当Fragment中的视图被移除的时候，调用这个方法
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BeanPracticeRecordErrorResult.DataBeanX.DataBean item, int tyoe) {
        // tyoe comes from the adapter. Values 1 and 2 open TestCollectionActivity with a matching
        // title; any other value does nothing.
        switch (tyoe) {
            case 1://中文
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, TestCollectionActivity.class);
                    intent.putExtra("id", item.getRelativeId());
                    intent.putExtra("title", "中文错题汇总");
                    // The item's type is passed on, so the opened screen gets 1 or 2 to match the
                    // tab.
                    intent.putExtra("type", tyoe);
                    intent.putExtra("flag", item.getTrueFlag());
                    intent.putExtra("chooseAnswer", item.getChooseAnswer());
                    startActivity(intent);
                } else {
                    // Offline, no activity is started and a toast asks the user to turn on the
                    // network.
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case 2://英文
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, TestCollectionActivity.class);
                    intent.putExtra("id", item.getRelativeId());
                    intent.putExtra("title", "英文错题汇总");
                    intent.putExtra("type", tyoe);
                    intent.putExtra("flag", item.getTrueFlag());
                    intent.putExtra("chooseAnswer", item.getChooseAnswer());
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
        }

    }
}
