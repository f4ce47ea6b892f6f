/*
 * Shows a user's points total and two tabbed lists of point records. onCreate sets the layout,
 * binds views, makes the status bar transparent with dark icons, then fills the total from the
 * launching intent. It then builds the tabs: two PointsListFragment pages, type 1 and type 2,
 * joined to the ViewPager through FragmentTabAdapter and linked to the XTabLayout.
 */
package com.braviro.study.my.signin;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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

public class PointDetailActivity extends AppCompatActivity {


    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_tip_)
    TextView tvTip;
    @BindView(R.id.tv_points)
    TextView tvPoints;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, in the same order as the fragments added in initTablayout.
     */
    String[] titles = {"积分明细", "兑换记录"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_detail);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
    }

    private void initView() {
        // The int extra defaults to 0 when absent. Appending "" turns it into text, since
        // setText(int) would take the number as a string resource id.
        tvPoints.setText(getIntent().getIntExtra("points", 0)+"");

        initTablayout();
    }

    private void initTablayout() {
        fragments.add(PointsListFragment.newInstance(1));
        fragments.add(PointsListFragment.newInstance(2));

        FragmentTabAdapter mAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);

        // The tab strip is taken as the tab layout's first child and cast to LinearLayout so
        // dividers can be drawn between tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        linearLayout.setDividerPadding(30);

        // With the limit equal to the page count, here 2, neither page is destroyed when the other
        // is shown, so switching tabs doesn't rebuild its list.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mAdapter);
        // Linked after setAdapter so the tab layout has the pager's pages to build its tabs from.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initData() {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
