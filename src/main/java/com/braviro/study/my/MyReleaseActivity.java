/*
 * Shows a screen with two tabs, each holding a MyReleaseFragment built with a different number,
 * paged by a ViewPager that the tab layout follows. onCreate sets the layout and binds views with
 * ButterKnife. It then gives the status bar a white colour with dark icons, and only after that
 * builds the tabs, because the pager and tab fields stay null until binding. The back arrow closes
 * the screen.
 */
package com.braviro.study.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseActivity1 {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private int page = 1;
    /**
     * Filled once in initTablayout, in the same order as titles. Both are handed together to
     * FragmentTabAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"我的发布","我参与的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_realease);
        // Must follow setContentView so the @BindView ids exist in the view tree. It must also
        // precede initView, which uses viewPager and tabLayout.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
    }

    private void initView() {
        initTablayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initTablayout(){
        // The first tab gets a MyReleaseFragment built with 1 and the second one built with 2.
        fragments.add(MyReleaseFragment.newInstance(1));
        fragments.add(MyReleaseFragment.newInstance(2));
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentTabAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so setAdapter has to come
        // first.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initData() {
    }

    /**
     * Builds a centred dialog from delete_dialog that is 70% of the screen width, over a 0.6 dim.
     * Taps outside it do not close it, and each of its two registered buttons only dismisses it.
     */
    private void showDeleteDialog(int position){
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.delete_dialog)
                .setScreenWidthAspect(MyReleaseActivity.this, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()){
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Wired to iv_back by the binding class; ends this activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
