/*
 * Shows the current week's study plan from the server and lets the user edit it through
 * StudyProjectAdapter, which calls back to reload the week after it saves. The daily reminder
 * switch has no stored flag of its own. Whether it is on is read back from the system by asking
 * whether the matching broadcast PendingIntent exists. For that reason startRemind, stopRemind and
 * isRemindOn must all build the same intent with request code 0.
 */
package com.braviro.study.study.project;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.StudyProjectAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.StudyProjectBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.study.servicefile.AlarmReceiver;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * 制定学习计划：本周每天一行可编辑的计划（StudyProjectAdapter 逐行保存到 user/task/save，保存后刷新），
 * 以及每天 19:10（北京时间）的学习提醒开关（AlarmManager 定时发给 AlarmReceiver）。
 * 返回 RESULT_OK，学习计划页据此刷新。
 */
public class CreateStudyProjectActivity extends BaseActivity1 implements View.OnClickListener {

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.iv_remind)
    ImageView ivRemind;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The adapter is created in initView and filled by getTaskList, so initView must run before
     * the first load.
     */
    private StudyProjectAdapter adapter;
    /**
     * Parsing and view updates are posted through this main-looper handler, so views are only
     * touched on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_study_project);
        StatusBarUtil.setColor(CreateStudyProjectActivity.this, getResources().getColor(R.color.green_2), 0);
        StatusBarUtil.setLightMode(CreateStudyProjectActivity.this);
        // Binding must come after setContentView and before initView, because initView uses the
        // bound views.
        ButterKnife.bind(this);
        initView();
        getTaskList();
    }

    private void initView() {
        ivGoBack.setOnClickListener(this);
        llRemind.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StudyProjectAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Each refresh the adapter asks for starts a new request and shows the progress dialog
        // again.
        adapter.setRefreshListener(new StudyProjectAdapter.RefreshListener() {
            @Override
            public void onFresh() {
                getTaskList();
            }
        });
        // The switch starts from the live alarm state, so it shows the right state each time this
        // screen is opened.
        showRemind(isRemindOn());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back:
                onBackPressed();
                break;
            case R.id.ll_remind:
                // The toggle is decided by the live alarm state rather than by the current label,
                // so the two cannot drift apart.
                if (isRemindOn()) {
                    stopRemind();
                    showRemind(false);
                    ToastUtils.showToast(mContext, "已关闭学习提醒");
                } else {
                    startRemind();
                    showRemind(true);
                    ToastUtils.showToast(mContext, "已开启学习提醒");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back exit, even when nothing was saved, so the caller reloads
        // either way.
        setResult(RESULT_OK);
        finish();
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
                    // check throws ReqException for a failed response. The catch then skips the UI
                    // update and shows a default error, with 获取失败 as the fallback text.
                    ReqException.check(response, mContext);
                    handler.post(() -> {
                        StudyProjectBean bean = JsonUtil.fromJson(response, StudyProjectBean.class);
                        // Status 0 with data present updates the week range. An empty or null
                        // retList hides the list and shows tvEmpty instead of the rows.
                        if (bean.getStatus() == 0 && bean.getData() != null) {
                            tvWeek.setText(bean.getData().getStartDate() + " ~ " + bean.getData().getEndDate());
                            if (!CollectorUtils.isEmpty(bean.getData().getRetList())) {
                                recyclerView.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                                adapter.setDatas(bean.getData().getRetList());
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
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
                // On a transport error only the dialog is closed; the list and the week text keep
                // what they showed before.
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * on is the alarm state. The label offers the opposite action (remind_close when on), while
     * the icon shows the state itself.
     */
    private void showRemind(boolean on) {
        if (on) {
            tvRemind.setText(R.string.remind_close);
            ivRemind.setImageResource(R.drawable.ic_on);
        } else {
            tvRemind.setText(R.string.remind_open);
            ivRemind.setImageResource(R.drawable.ic_off);
        }
    }

    /**
     * 与 StudyProjectAdapter 相同的提醒：请求码 0、发给 AlarmReceiver 的广播
     */
    private Intent remindIntent() {
        return new Intent(mContext, AlarmReceiver.class);
    }

    /**
     * FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent when none
     * matches, so this call only checks. stopRemind cancels the PendingIntent itself, which is
     * what makes this return false afterwards.
     */
    private boolean isRemindOn() {
        return PendingIntent.getBroadcast(mContext, 0, remindIntent(),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;
    }

    /**
     * 每天 19:10（GMT+8）提醒；今天已过这个时间则从明天开始
     */
    private void startRemind() {
        // The calendar is in GMT+8, so 19:10 means that wall-clock time there whatever zone the
        // device is set to.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        long now = System.currentTimeMillis();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 19);
        c.set(Calendar.MINUTE, 10);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // For example, at 20:00 GMT+8 today's 19:10 has already passed, so the first alarm moves
        // to tomorrow at 19:10. At 18:00 it stays today at 19:10.
        if (now > c.getTimeInMillis()) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        PendingIntent pIntent = PendingIntent.getBroadcast(mContext, 0, remindIntent(), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at the wall-clock time, and setRepeating fires again every
        // INTERVAL_DAY after that. Setting an alarm with an equal PendingIntent replaces the
        // earlier one rather than adding a second alarm.
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pIntent);
    }

    private void stopRemind() {
        PendingIntent pIntent = PendingIntent.getBroadcast(mContext, 0, remindIntent(), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // alarm.cancel removes the scheduled repeats. pIntent.cancel then drops the PendingIntent
        // so that isRemindOn finds none.
        alarm.cancel(pIntent);
        pIntent.cancel();
    }
}
