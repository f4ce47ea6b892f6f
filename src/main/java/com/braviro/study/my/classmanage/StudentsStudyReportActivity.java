/*
 * Shows one student's study report. onCreate reads the student id, sets up three TabFragment pages
 * under day, week and month tabs, and places the task fragment in fl_task. It then sends two
 * independent requests: the report request fills the header and hands each period's data to the
 * page at the same index, and the task request fills the task fragment. The time list holds each
 * period's time string in page order, and showTime reads it for the page in view, so the header
 * time follows tab changes.
 */
package com.braviro.study.my.classmanage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.FragmentTabAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ReportBean;
import com.braviro.study.javaBean.StudyTaskBean;
import com.braviro.study.my.myclass.MyStudyTaskFragment;
import com.braviro.study.my.myclass.TabFragment;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.WrapContentHeightViewPager;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  班主任 - 学员学习报告：one student's report (the extra "userId", an int from the class report or
 *  a String from the community screens) for day, week and month, and the student's task results.
 */
public class StudentsStudyReportActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ImageView ivBack;
    private ImageView ivAvater;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvAllTime;
    private TextView tvExcitation;
    private XTabLayout tabLayout;
    private WrapContentHeightViewPager viewPager;

    /**
     * The three pages in tab order; index i lines up with titles[i], time[i] and the i-th entry of
     * the report's period list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"日", "周", "月"};
    /**
     * Empty until a report arrives, so showTime leaves the header time untouched before then.
     */
    private List<String> time = new ArrayList<>();
    private MyStudyTaskFragment taskFragment = new MyStudyTaskFragment();
    /**
     * Stays empty when the extra is missing, and the empty value is still sent with both requests.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students_study_report);
        ivBack = findViewById(R.id.iv_back);
        ivAvater = findViewById(R.id.iv_avater);
        tvName = findViewById(R.id.tv_name);
        tvTime = findViewById(R.id.tv_time);
        tvAllTime = findViewById(R.id.tv_all_time);
        tvExcitation = findViewById(R.id.tv_excitation);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        ivBack.setOnClickListener(v -> finish());
        // get() is used instead of a typed getter because the extra may be an int or a String;
        // String.valueOf turns either 42 or "42" into "42".
        Object id = getIntent().getExtras() != null ? getIntent().getExtras().get("userId") : null;
        if (id != null) {
            userId = String.valueOf(id);
        }
        // The pages must exist before the report callback, which casts each entry of fragments to
        // TabFragment and calls setReport on it.
        initTablayout();
        // commitAllowingStateLoss commits even if the activity's state has already been saved,
        // instead of throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_task, taskFragment).commitAllowingStateLoss();
        // The two requests run independently; only the report request shows the progress dialog.
        getStudyReport();
        getStudyTask();
    }

    private void initTablayout() {
        fragments.add(new TabFragment());
        fragments.add(new TabFragment());
        fragments.add(new TabFragment());
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps the pages on both sides of the shown one, so every
        // page stays created while any one is in view.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 学员学习报告
     */
    private void getStudyReport() {
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        GeneratorHy.creatRequest(this, "/class/task/completion/report", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                // The response is handled in a block posted to the main thread because it touches
                // views.
                new Handler(Looper.getMainLooper()).post(() -> {
                    closeProgressDialog();
                    ReportBean reportBean = new Gson().fromJson(result, ReportBean.class);
                    // A report is shown only when the outer status is 0 and the data says success;
                    // anything else, including null data, ends in the toast.
                    if (reportBean.getStatus() == 0 && reportBean.getData() != null && reportBean.getData().isSuccess()) {
                        // msg is itself a JSON string inside the response, so it is parsed a
                        // second time into the report body.
                        ReportBean.DataBean.MsgBean msgBean = new Gson().fromJson(reportBean.getData().getMsg(), ReportBean.DataBean.MsgBean.class);
                        if (msgBean == null) {
                            return;
                        }
                        // Adding "" makes a string; setText with a bare int would take the number
                        // as a resource id.
                        tvAllTime.setText(msgBean.getTotalMinute() + "");
                        tvName.setText(msgBean.getUserName());
                        tvExcitation.setText(msgBean.getExcitationContent());
                        // The avatar load is skipped once the activity is finishing.
                        if (!isFinishing()) {
                            Glide.with(StudentsStudyReportActivity.this).load(msgBean.getImageUrl()).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_head_portrait).error(R.drawable.icon_head_portrait).into(ivAvater);
                        }
                        // Cleared first so a repeated response replaces the times instead of
                        // adding to them.
                        time.clear();
                        if (msgBean.getDtoList() != null) {
                            // Bounded by both lists: four periods fill only the three pages, while
                            // two periods leave the month page without a report and time with two
                            // entries.
                            for (int i = 0; i < msgBean.getDtoList().size() && i < fragments.size(); i++) {
                                time.add(msgBean.getDtoList().get(i).getTimeStr());
                                ((TabFragment) fragments.get(i)).setReport(msgBean.getDtoList().get(i));
                            }
                        }
                        // The user may have changed tabs before the response, so the time shown is
                        // the one for the current page.
                        showTime(viewPager.getCurrentItem());
                    } else {
                        ToastUtils.showToast(StudentsStudyReportActivity.this, "暂无学习报告");
                    }
                });
            }

            @Override
            public void onError(String exception) {
                closeProgressDialog();
            }
        });
    }

    /**
     * 查询学员作业结果
     */
    private void getStudyTask() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        GeneratorHy.creatRequest(this, "/class/stu/job/result", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // If check throws, the catch below only prints the trace and the task fragment
                    // is given no data.
                    ReqException.check(result, StudentsStudyReportActivity.this);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        StudyTaskBean studyTaskBean = new Gson().fromJson(result, StudyTaskBean.class);
                        if (studyTaskBean.getStatus() == 0) {
                            taskFragment.setTask(studyTaskBean.getData());
                            taskFragment.initData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String exception) {
            }
        });
    }

    private void showTime(int position) {
        // Pages past the end of time, for example any page before the report arrives, keep the
        // previous text.
        if (position < time.size()) {
            tvTime.setText("时间：" + time.get(position));
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the header time in step with the selected tab.
        showTime(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
