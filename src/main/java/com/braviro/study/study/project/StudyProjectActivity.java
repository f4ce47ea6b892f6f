/*
 * Shows the week's plan as a list and offers two actions. The edit link opens
 * CreateStudyProjectActivity for a result, and an item event from the adapter copies that row's
 * day. The start-up load, the return from editing and a successful copy all end in getTaskList,
 * which hands the parsed data to showProject. Each request shows the progress dialog and closes it
 * in the success, failure and error paths.
 */
package com.braviro.study.study.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.StudyProjectAdapter2;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.javaBean.StudyProjectBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.timearea.TimeUtil;
import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 学习计划：本周每天的计划（user/task/list）。点某天进入制定计划页（请求码 101，返回后刷新），
 * "复制计划"把这天的计划补到本周后面未制定计划的日子（user/task/save，operFlag 2）。
 */
public class StudyProjectActivity extends BaseActivity1 implements View.OnClickListener {

    /**
     * This request code is matched in onActivityResult; any other code is ignored there.
     */
    private static final int CODE_CREATE_PROJECT = 101;

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private StudyProjectAdapter2 adapter;
    /**
     * Parsing and view updates are posted through this main-looper handler, so views are only
     * touched on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_project);
        StatusBarUtil.setColor(StudyProjectActivity.this, getResources().getColor(R.color.green_2), 0);
        StatusBarUtil.setLightMode(StudyProjectActivity.this);
        ButterKnife.bind(this);
        initView();
        getTaskList();
    }

    private void initView() {
        ivGoBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StudyProjectAdapter2(mContext);
        recyclerView.setAdapter(adapter);
        // The view and position the adapter reports are ignored. The row's data is copied at once,
        // with no confirmation here.
        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<StudyProjectBean.DataBean.RetListBean>() {
            @Override
            public void onItemClick(View view, int position, StudyProjectBean.DataBean.RetListBean data) {
                copyTask(data);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back:
                // finish here sets no result for whatever screen opened this one.
                finish();
                break;
            case R.id.tv_edit:
                startActivityForResult(new Intent(mContext, CreateStudyProjectActivity.class), CODE_CREATE_PROJECT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 制定计划页的保存都已发到服务端，回来后总是刷新
        if (requestCode == CODE_CREATE_PROJECT) {
            getTaskList();
        }
    }

    /**
     * 本周计划
     */
    private void getTaskList() {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/task/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A failed check throws ReqException before anything is posted, so the list
                    // keeps its old content.
                    ReqException.check(response, mContext);
                    handler.post(() -> {
                        StudyProjectBean bean = JsonUtil.fromJson(response, StudyProjectBean.class);
                        // Null data is passed on with status 0, and showProject turns it into the
                        // empty state.
                        if (bean.getStatus() == 0) {
                            showProject(bean.getData());
                        } else {
                            ToastUtils.showToast(mContext, bean.getMessage());
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                mContext.closeProgressDialog();
            }
        });
    }

    private void showProject(StudyProjectBean.DataBean data) {
        // With null data the empty view is shown and the week text keeps its previous value.
        if (data == null) {
            recyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        String week = data.getStartDate() + " ~ " + data.getEndDate();
        // For example, with startDate S, endDate E and todayWeekStr W the text reads "S ~ E  W",
        // with two spaces before W. Without W it is just "S ~ E".
        if (data.getTodayWeekStr() != null) {
            week = week + "  " + data.getTodayWeekStr();
        }
        tvWeek.setText(week);
        if (!CollectorUtils.isEmpty(data.getRetList())) {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            adapter.setDatas(data.getRetList());
        } else {
            recyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 复制计划：以这天的计划补齐本周后面未制定计划的日子
     */
    private void copyTask(StudyProjectBean.DataBean.RetListBean bean) {
        // The tapped day's settings go into a nested map that is sent under the key userTask.
        HashMap<String, Object> userTask = new HashMap<>();
        userTask.put("globalWordCount", bean.getGlobalWordCount());
        userTask.put("globalCourseMin", bean.getGlobalCourseMin());
        userTask.put("remark", bean.getRemark());
        userTask.put("planStartRemind", bean.getPlanStartRemind());
        userTask.put("planEndRemind", bean.getPlanEndRemind());
        // remindDateUnix is derived from the current time, not from the copied day's dayUnix.
        userTask.put("remindDateUnix", TimeUtil.getZeroClockTimestamp(System.currentTimeMillis()));

        Map<String, Object> map = new HashMap<>();
        map.put("operFlag", 2);
        map.put("userId", PV.userId);
        // nowDayUnix is taken from the tapped row, so it identifies the day being copied from.
        map.put("nowDayUnix", bean.getDayUnix());
        map.put("userTask", userTask);

        mContext.showProgressDialog();
        GeneratorHy.creatRequest(mContext, "user/task/save", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    // Here the dialog closes before posting, and the reload inside the post opens
                    // its own dialog.
                    mContext.closeProgressDialog();
                    handler.post(() -> {
                        ResultBean resultBean = JsonUtil.fromJson(response, ResultBean.class);
                        if (resultBean.getStatus() == 0) {
                            // The success text comes from the msg of the response data and is
                            // shown as a short toast through the IM kit's ToastUtil.
                            ToastUtil.toastShortMessage(resultBean.getData().getMsg());
                            getTaskList();
                        } else {
                            ToastUtils.showToast(mContext, resultBean.getMessage());
                        }
                    });
                } catch (ReqException e) {
                    mContext.closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // A transport error only closes the dialog; nothing is reloaded.
                mContext.closeProgressDialog();
            }
        });
    }
}
