/*
 * Hosts three message lists for one class behind a tab bar over a ViewPager. onCreate binds the
 * views, sets a white status bar with dark icons, builds one MyClassMessageFragment per entry of
 * types, and reads the class id from the launching intent. Each fragment reads classId back from
 * this activity when it sends its request, so the activity and its fragments share that field. The
 * back icon closes the screen.
 */
package com.braviro.study.my.myclass;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.FragmentTabAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Explain 班级消息
 */

public class MyClassMessageActivity extends BaseActivity1 {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Read by MyClassMessageFragment when it builds its request parameters; 0 when the intent
     * carries no "classId".
     */
    public int classId;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index-aligned with types: tab i shows titles[i] and its fragment loads message type
     * types[i], so the third tab requests type 3.
     */
    String[] titles = new String[]{"通知", "消息", "作业"};
    /**
     * Passed to MyClassMessageFragment.newInstance and sent as the "messType" request parameter.
     */
    int[] types = new int[]{1, 2, 3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class_message);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        initTablayout();
        classId = getIntent().getIntExtra("classId", 0);
    }

    private void initTablayout() {
        for (int i = 0; i < types.length; i++) {
            fragments.add(MyClassMessageFragment.newInstance(types[i]));
        }
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With a limit equal to the page count (3), every tab's fragment stays alive, so switching
        // tabs does not rebuild a page's view and re-run its first request.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();

    }
}
