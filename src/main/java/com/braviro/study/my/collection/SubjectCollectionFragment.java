/*
 * Shows the user's collected questions as a paged list, with pull-down refresh and load-more on
 * scroll. Both the refresh and load-more triggers call getWordFavoritesList, which owns the page
 * counter and sends "word/favorites/list" with a page size of rows. Replies are posted to the
 * Handler, where page 1 replaces the adapter's data and later pages are appended. The adapter's
 * footer state (Loading, Normal, TheEnd1) gates further loads. Tapping a row opens a detail page
 * in WebViewActivity, and coming back with result code 0 reloads from page 1.
 */
package com.braviro.study.my.collection;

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
import com.braviro.study.adapter.SubjectCollectionAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanSubjectWordFavoritesList;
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

/**
 * 我的收藏 -----------题目
 */
public class SubjectCollectionFragment extends Fragment implements SubjectCollectionAdapter.OnItemClickLitener {

    /**
     * Host activity; the cast in onCreateView fails for any other host type.
     */
    private MyCollectionActivity mContext;

    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;

    private String valueId = "";

    /**
     * page is the 1-based number of the last requested page. rows is both the requested page size
     * and the threshold for detecting the last page.
     */
    private int page = 1;
    private int rows = 10;

    private SubjectCollectionAdapter mAdapter;


    /**
     * Posting replies here keeps view and adapter changes on the thread that built the fragment.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subjectcollection, container, false);
        mContext = (MyCollectionActivity) getActivity();

        ButterKnife.bind(this, view);

        initAdapter();

        // The first load is a refresh, so it starts at page 1.
        getWordFavoritesList(true);

        return view;
    }

    private void initAdapter() {
        mAdapter = new SubjectCollectionAdapter(mContext);

        mAdapter.setOnItemClickLitener(this);

        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);

        // Attaches a custom header view and a UI handler to the pull-to-refresh layout.
        MyPtrRefresher mRefresherView = new MyPtrRefresher(mContext);
        refreshLayout.setHeaderView(mRefresherView);
        refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext, refreshLayout));

        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when listRv cannot scroll further up, that is, when
                // it sits at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getWordFavoritesList(true);

                // refreshComplete runs right after the request is sent, so the header retracts
                // before the reply arrives.
                refreshLayout.refreshComplete();
            }
        });

        //recyclerView加载更多
        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);

                // The footer state guards against extra requests. TheEnd1 means nothing more to
                // load, and Loading means a request is in flight.
                LoadingFooter.State mState = mAdapter.getDefaultFooterStatus(mContext);
                if (mState == LoadingFooter.State.TheEnd1) {
                    return;//是否已经全部加载完毕
                }
                if (mState == LoadingFooter.State.Loading) {
                    return;//正在加载中
                }
                // loading more
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);

                // The footer was set to Loading just before this call, which blocks repeated
                // scroll triggers until the reply sets Normal or TheEnd1.
                getWordFavoritesList(false);
            }
        });
    }

    /**
     * Requests one page: page 1 when isRefreh is true, otherwise the page after the last one. The
     * same method serves the first load, pull-to-refresh, load-more and reload after the detail
     * page.
     */
    private void getWordFavoritesList(boolean isRefreh) {
        mContext.showProgressDialog();

        if (isRefreh) {
            page = 1;
        } else {
            // page is advanced before the reply and stepped back on a network error.
            page = page + 1;
        }

        // userId is always sent here, even when empty, unlike in the course fragment.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("userId", PV.userId);
        // The same type value 3 is also put into the detail address built in onItemClick.
        mMap.put("type", 3);
        mMap.put("pageNo", page);
        mMap.put("pageSize", rows);

        GeneratorHy.creatRequest(mContext, "word/favorites/list", mMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is closed here as well as after the post, so it closes on
                            // whichever runs first.
                            mContext.closeProgressDialog();

                            final BeanSubjectWordFavoritesList mBeanSubjectWordFavoritesList = JsonUtil.fromJson(response, BeanSubjectWordFavoritesList.class);

                            // A non-zero status is handled like an empty page. On page 1 the list
                            // is hidden behind the no-data image; on later pages the footer is
                            // only marked as ended.
                            if (mBeanSubjectWordFavoritesList.getStatus() != 0) {
                                if (page == 1) {
                                    noDataIv.setVisibility(View.VISIBLE);
                                    listRv.setVisibility(View.GONE);

                                } else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd1);
                                }

                            } else {
                                if (CollectorUtils.isEmpty(mBeanSubjectWordFavoritesList.getData().getData())) {
                                    if (page == 1) {
                                        noDataIv.setVisibility(View.VISIBLE);
                                        listRv.setVisibility(View.GONE);

                                    } else {
                                        mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd1);
                                    }
                                } else {
                                    //加载更多
                                    if (page == 1) {
                                        noDataIv.setVisibility(View.GONE);
                                        listRv.setVisibility(View.VISIBLE);
                                        mAdapter.setDatas(mBeanSubjectWordFavoritesList.getData().getData());
                                    } else {
                                        mAdapter.addDatas(mBeanSubjectWordFavoritesList.getData().getData());
                                    }

                                    //自动加载判断
                                    if (mBeanSubjectWordFavoritesList.getData().getData().size() < rows) {
                                        mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd1);

                                    } else {
                                        mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                    }
                                }
                            }
                        }
                    });

                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    // A failed check is reported through ToastUtils with "获取失败" as the fallback
                    // text.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");

                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                mContext.closeProgressDialog();
                // Only a failed load-more is rolled back. For example, page 2 advanced to 3 and
                // failed, so it returns to 2 and the footer goes back to Normal, and the next
                // scroll asks for page 3 again.
                if (!isRefreh) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens the question detail in WebViewActivity. The query string carries the user id, type 3,
     * the row's id and the token. Request code 0 lets onActivityResult react when the user comes
     * back.
     */
    @Override
    public void onItemClick(BeanSubjectWordFavoritesList.DataBeanX.DataBean mData) {
        if (Network.isNetworkConnected(mContext)) {
            Intent mIntent = new Intent(mContext, WebViewActivity.class);
            mIntent.putExtra("url", "https://app.example/apph5/#/taskItemDetail?userId=" + PV.userId + "&type=3" + "&relativeId=" + mData.getId() + "&token=" + PV.token);
            mIntent.putExtra("title", "题目收藏");
            mIntent.putExtra("back", "返回");
            startActivityForResult(mIntent, 0);
        } else {
            // Offline taps only show a toast asking the user to turn on the network.
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0 is Activity.RESULT_CANCELED, which is also the result of an activity that sets none. A
        // plain return from the detail page therefore reloads the list from page 1.
        if (resultCode == 0) {
            getWordFavoritesList(true);

        }
    }

}
