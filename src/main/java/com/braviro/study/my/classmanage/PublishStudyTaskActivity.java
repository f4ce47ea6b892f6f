/*
 * Hosts three StudyTaskFragment pages, one per task type, under an XTabLayout bound to a
 * ViewPager. onCreate reads classId before initTablayout creates the fragments, so the value is in
 * place by the time they are attached.
 */
package com.braviro.study.my.classmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;


import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.FragmentTabAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  班主任 - 班级管理 - 布置任务：one StudyTaskFragment per task type (day, week, month).
 */
public class PublishStudyTaskActivity extends BaseActivity {
    private ImageView ivBack;
    private XTabLayout tabLayout;
    private ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, in the order of task types 1, 2 and 3.
     */
    String[] titles = new String[]{"日", "周", "月"};
    /**
     * The task fragments read this field directly through a cast of their host.
     */
    public int classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_study_task);
        ivBack = findViewById(R.id.iv_back);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        ivBack.setOnClickListener(this::onViewClicked);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        // 0 when the extra is missing.
        classId = getIntent().getIntExtra("classId", 0);
        initTablayout();
    }

    private void initTablayout() {
        // The arguments 1, 2 and 3 line up by position with the titles 日, 周 and 月.
        fragments.add(StudyTaskFragment.newInstance(1));
        fragments.add(StudyTaskFragment.newInstance(2));
        fragments.add(StudyTaskFragment.newInstance(3));
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void onViewClicked(View view) {
        finish();
    }
}
