/*
 * Shows a paged, pull-to-refresh list of course play records for the user in PV.userId, and opens
 * a tapped record in the video player. onCreate binds the views, then init wires the back button,
 * builds the adapter, refresh header and endless-scroll listener, and requests page 1. Every load
 * goes through getCoursePlayLogList, which shares the page counter with the scroll listener and
 * onLoadMoreFailed: a refresh resets it to 1, a load-more increments it first, and a failed
 * load-more steps it back. The adapter's footer state (Normal, Loading, TheEnd) decides whether
 * reaching the bottom may start another request.
 */
package com.braviro.study.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.CoursePlayLogAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.javaBean.BeanCoursePlayLogList;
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

//学习记录
public class LearnHistoryActivity extends BaseActivity implements View.OnClickListener, CoursePlayLogAdapter.OnItemClickLitener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    private CoursePlayLogAdapter mAdapter;
    /**
     * page is the 1-based page number last requested; rows is sent as pageSize and is also the
     * threshold that detects the last page.
     */
    private int page = 1, rows = 10;
    /**
     * Created on the main thread with the activity, so posted runnables run on the UI thread;
     * network callbacks use it before touching views or the adapter.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_history);
        // Binding must come before init, because init dereferences the bound views.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        initAdapter();
        // The first load is a refresh, so page starts at 1 and the result replaces the list
        // contents.
        getCoursePlayLogList(true);
    }

    private void initAdapter() {
        mAdapter = new CoursePlayLogAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);

        refreshLayout.setHeaderView(new MyPtrRefresher(mContext));
        refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext, refreshLayout));
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only when the RecyclerView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getCoursePlayLogList(true);
                // The header is dismissed as soon as the request is issued, not when its answer
                // arrives; the progress dialog covers the wait.
                refreshLayout.refreshComplete();

            }
        });


        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // 底部Loading处理
                LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext);
                // TheEnd is set after a short or empty page, so no further pages are requested.
                if (state == LoadingFooter.State.TheEnd) {
                    return;
                }
                // 加载中
                if (state == LoadingFooter.State.Loading) {
                    // Ignoring the callback while Loading prevents a second request, and a second
                    // page++, before the first answer arrives.
                    return;
                }
                // Marking the footer Loading before the request is what makes the check above
                // block repeated scroll events.
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);
                getCoursePlayLogList(false);
            }
        });

    }

    private void getCoursePlayLogList(final boolean isRefresh) {
        mContext.showProgressDialog();
        // The page counter changes before the request is built. Example: after pages 1 and 2 have
        // loaded, a scroll sends pageNo 3, while a pull-to-refresh sends pageNo 1.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("pageSize", rows);//单页纪录数
        map.put("pageNo", page);//当前页码
        GeneratorHy.creatRequest(mContext, "course/play/log/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // If check throws ReqException, the first catch shows a toast with the
                    // fallback text and, for a load-more, rolls the page back.
                    ReqException.check(response, mContext);
                    // Parsing and view updates are posted through the handler so they run on the
                    // UI thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mContext.closeProgressDialog();
                            BeanCoursePlayLogList playLogList = JsonUtil.fromJson(response, BeanCoursePlayLogList.class);
                            // A response counts as data only if status is 0 and the inner data
                            // list is non-empty; anything else falls through to the empty branch.
                            if (playLogList.getStatus() == 0 && !CollectorUtils.isEmpty(playLogList.getData().getData())) {
                                // page equal to 1 means the answer belongs to a refresh, so it
                                // replaces the adapter contents and the no-data image is hidden.
                                if (page == 1) {
                                    noDataIv.setVisibility(View.GONE);
                                    listRv.setVisibility(View.VISIBLE);
                                    mAdapter.setDatas(playLogList.getData().getData());
                                } else {
                                    mAdapter.addDatas(playLogList.getData().getData());
                                }
                                // A page shorter than rows marks the end. Example: rows 10 and 7
                                // items returned gives TheEnd, so scrolling stops loading; exactly
                                // 10 gives Normal, so the next scroll asks for page + 1.
                                if (playLogList.getData().getData().size() < rows) {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                } else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                }
                            } else {
                                // An empty first page shows the no-data image instead of the list;
                                // an empty later page only ends paging.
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
                    // Only load-more failures roll back the page; a failed refresh leaves page at
                    // 1.
                    if (!isRefresh) {
                        onLoadMoreFailed();
                    }
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                    if (!isRefresh) {
                        onLoadMoreFailed();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                mContext.closeProgressDialog();
                if (!isRefresh) {
                    onLoadMoreFailed();
                }
            }

        });

    }


    /**
     * Undoes the page++ of a failed load-more and resets the footer to Normal, so the next scroll
     * retries the same page; it posts to the handler because it is called from the network
     * callback.
     */
    private void onLoadMoreFailed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                page--;
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_back) {
            finish();

        }
    }

    @Override
    public void onItemClick(BeanCoursePlayLogList.DataBeanX.DataBean dataBean) {
        // Playback starts only with a network connection; otherwise a toast asks the user to turn
        // the network on.
        if (Network.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, AliyunPlayerActivity.class);
            PV.PlayAuth = "";
            // The player receives the record's course id, teacher name and type, course name and
            // url as extras, plus type 1.
            intent.putExtra("courseId", dataBean.getCourseId());
            intent.putExtra("teacherName", dataBean.getTeacherName());
            intent.putExtra("teacherType", dataBean.getTeacherType());
            intent.putExtra("courseName", dataBean.getCourseName());
            intent.putExtra("url", dataBean.getUrl());
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }
}
