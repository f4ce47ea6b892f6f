/*
 * Shows live sessions across three swipeable tabs: live now, upcoming and finished. onCreate binds
 * views. initTablayout then builds the fragments, hands them with their titles to a pager adapter
 * and links the tab bar to the pager.
 */
package com.braviro.study.home.live;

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
 * 直播列表 三个TAB
 */
public class LiveListActivity extends BaseActivity1 {

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, matched to fragments by index, so this order must follow the order of fragments.
     */
    String[] titles = {"直播中", "预告", "已结束"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        StatusBarUtil.setColor(LiveListActivity.this,getResources().getColor(R.color.green_2),0);
        StatusBarUtil.setLightMode(LiveListActivity.this);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        initTablayout();

    }

    private void initTablayout() {
        // The argument picks which sessions the list shows: 1 for live now and 0 for upcoming.
        LiveListFragment fragment1 = LiveListFragment.newInstance(1);   //直播中
        LiveListFragment fragment2 = LiveListFragment.newInstance(0);   //预告中
        // Finished sessions use a separate fragment class that takes no argument.
        Fragment fragment3 = new LiveListFragment1();   //已结束
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab bar reads its labels from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_go_back)
    public void onViewClicked() {
        finish();
    }

}
