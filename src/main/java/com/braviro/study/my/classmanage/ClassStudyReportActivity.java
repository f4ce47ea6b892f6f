/*
 * Hosts three ClassReportFragment tabs in a ViewPager with an XTabLayout, passing taskType 1, 2
 * and 3 in the order of the titles array. Fragments read the public classId field from this
 * activity when they send their request. The back icon finishes the activity.
 */
package com.braviro.study.my.classmanage;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.R;
import com.braviro.study.adapter.FragmentTabAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  班主任 - 我的班级 - 学习报告
 */

public class ClassStudyReportActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_tip_)
    TextView tvTip;
    /**
     * The fragments and titles are matched by index, so both must keep the same length and order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    String[] titles = new String[]{"日", "周", "月"};
    public int classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_study_report);
        ButterKnife.bind(this);

        // Colour 0 with alpha 0 is passed for the status bar. Light mode then asks for dark
        // status-bar icons.
        StatusBarUtil.setColor(this,0,0);
        StatusBarUtil.setLightMode(this);

        initTablayout();

        // classId is set after the tabs are created, but the fragments only read it when they
        // request data. It falls back to 0 if the intent has no "classId" extra.
        classId=getIntent().getIntExtra("classId",0);
    }

    private void initTablayout() {
        fragments.add(ClassReportFragment.newInstance(1));
        fragments.add(ClassReportFragment.newInstance(2));
        fragments.add(ClassReportFragment.newInstance(3));
        FragmentTabAdapter tadapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tadapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Linked to iv_back by the binding class, which calls this method on click.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
