/*
 * Hosts four tabbed pages inside a ViewPager under a transparent, light-mode status bar, with a
 * back button that closes the screen. onCreate sets the layout, styles the status bar, binds the
 * views and then builds the pages, so tab setup runs only after the pager and tab layout exist.
 */
package com.braviro.study.home.scenery;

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
 *
 * 校园风采
 */

public class CampusSceneryActivity extends BaseActivity1 {

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Four page fragments and the four titles below are passed side by side to FragmentTabAdapter
     * in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    String[] titles = {"校园风采","走进学院","校园文化","校园宣传"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_scenery);
        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0); // 设置透明色状态栏
        StatusBarUtil.setLightMode(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTablayout();
    }

    private void initTablayout() {
        fragments.add(CampusSceneryFragment.newInstance());
        fragments.add(CampusSceneryFragment.newInstance());
        fragments.add(CampusSceneryFragment.newInstance());
        fragments.add(CampusSceneryFragment.newInstance());
        FragmentTabAdapter mFragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mFragmentTabAdapter);
        // The offscreen limit equals the page count (4), so every page is kept alive once created
        // instead of being rebuilt on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Called after the adapter is set, so the tabs are built from the pager's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_go_back)
    public void onViewClicked() {
        finish();
    }
}
