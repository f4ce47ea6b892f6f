/*
 * Shows the user's exams as a paged list with pull-to-refresh and load-more. page and dataBeanList
 * hold the shared state: onLoadMore advances page and examList appends that page's rows, while
 * reload resets both and fetches page 1 again. Each successful response is handled on the main
 * looper, which stops the refresh widget, sets the no-more-data flag from the page size and shows
 * either the list or the no-data image. Tapping a row opens either the answering screen, with a
 * result expected back, or the result screen.
 */
package com.braviro.study.my.exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ExamAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ExamListBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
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

/*
 * 我的考试
 * */

/**
 * The user's exams from exam/examList, paged by 10. An exam that is open and not yet taken opens
 * ExamContentActivity; every other one opens its result in ExamResultActivity. The list reloads
 * when an exam is handed in.
 */
public class ExamListActivity extends BaseActivity1 implements OnRefreshLoadMoreListener {

    /**
     * Request code for ExamContentActivity. Only a RESULT_OK returned under this code triggers a
     * reload.
     */
    private static final int REQUEST_EXAM = 1;

    private ImageView ivGoBack;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refresh;
    private ImageView noDataIv;

    /**
     * 1-based page number sent as pageNo. It is advanced before a request is made and stepped back
     * when the server refuses that page or the response check fails.
     */
    int page = 1;
    private ExamAdapter adapter;
    /**
     * Holds every page loaded so far, in order. reload replaces it with an empty list.
     */
    private List<ExamListBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green_1), 0);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        ivGoBack = findViewById(R.id.iv_go_back);
        recyclerView = findViewById(R.id.recyclerView);
        refresh = findViewById(R.id.refresh);
        noDataIv = findViewById(R.id.no_data_iv);
        ivGoBack.setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ExamAdapter(mContext);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<ExamListBean.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int position, ExamListBean.DataBeanX.DataBean bean) {
                // Status 1 (started) with join flag 0 (not taken) is the only state that can be
                // answered.
                if (bean.getExamStatus() == 1 && bean.getJoinFlag() == 0) {
                    Intent intent = new Intent(mContext, ExamContentActivity.class);
                    intent.putExtra("examId", bean.getExamId());
                    intent.putExtra("title", bean.getTitle());
                    startActivityForResult(intent, REQUEST_EXAM);
                } else {
                    Intent intent = new Intent(mContext, ExamResultActivity.class);
                    intent.putExtra("examId", bean.getExamId());
                    startActivity(intent);
                }
            }
        });
        examList();
    }

    private void examList() {
        showProgressDialog();
        // Cleared before each request so that a list which ran out earlier can load more after a
        // refresh. The response sets it again when the page comes back short.
        refresh.setNoMoreData(false);
        Map<String, Object> params = new HashMap<>();
        // Without a logged-in user ID, the request is sent with no userId parameter at all.
        if (!TextUtils.isEmpty(PV.userId))
            params.put("userId", PV.userId);
        params.put("pageNo", page);
        params.put("pageSize", 10);
        GeneratorHy.creatRequest(mContext, "exam/examList", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String successMsg) {
                try {
                    // If the check throws, the UI update below is skipped and control goes to the
                    // page rollback in the ReqException handler.
                    ReqException.check(successMsg, mContext);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        closeProgressDialog();
                        // The response may arrive after the screen's views are gone, and in that
                        // case nothing is updated.
                        if (refresh == null) {
                            return;
                        }
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        ExamListBean examListBean = JsonUtil.fromJson(successMsg, ExamListBean.class);
                        // A non-zero status means the server refused the request. page is stepped
                        // back so the next load-more asks for the same page again, but it never
                        // drops below 1.
                        if (examListBean.getStatus() != 0) {
                            ToastUtils.showToast(mContext, examListBean.getMessage());
                            if (page > 1) {
                                page--;
                            }
                        }
                        if (examListBean.getData() != null && examListBean.getData().getData() != null
                                && examListBean.getData().getData().size() > 0) {
                            dataBeanList.addAll(examListBean.getData().getData());
                            // With pages of 10, a page with fewer rows must be the last one. For
                            // example, 23 exams load as 10, 10 and 3, and the third page turns off
                            // load-more. When the total is a multiple of 10, the last full page
                            // leaves load-more on, and the next, empty page turns it off.
                            if (examListBean.getData().getData().size() < 10) {
                                refresh.setNoMoreData(true);
                            }
                        } else {
                            refresh.setNoMoreData(true);
                        }
                        // The adapter always receives the whole accumulated list, not only the new
                        // page.
                        adapter.setDatas(dataBeanList);
                        // The no-data image shows only when no page so far has brought any row.
                        if (dataBeanList.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            noDataIv.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            noDataIv.setVisibility(View.GONE);
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    // Rolls back the failed page, as for a non-zero status, and stops both
                    // spinners on the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (page > 1) {
                            page--;
                        }
                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                    });
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String failedMsg) {
                // Stops both spinners so the user can pull again.
                if (refresh != null) {
                    refresh.finishRefresh();
                    refresh.finishLoadMore();
                }
                closeProgressDialog();
            }
        });
    }

    private void reload() {
        page = 1;
        // A fresh list is used so that rows from earlier pages are dropped before page 1 comes
        // back.
        dataBeanList = new ArrayList<>();
        examList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it. examList steps it back if the server
        // refuses that page or the response check fails.
        page++;
        examList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from an exam with RESULT_OK restarts from page 1, so each exam's status and
        // join flag are fetched again.
        if (requestCode == REQUEST_EXAM && resultCode == RESULT_OK) {
            reload();
        }
    }
}
