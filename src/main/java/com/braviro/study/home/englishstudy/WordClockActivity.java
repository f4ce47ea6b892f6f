/*
 * Hosts the word-drill screen: onCreate sets the layout, binds the views, tints the status bar and
 * then wires a three-page pager to the tab strip, whose labels come from title. The pager's
 * adapter creates the tab fragments by position, and onClick closes the screen from the back
 * button.
 */
package com.braviro.study.home.englishstudy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

/**
 * 单词打卡首页：背单词(WordTrainFragment)、单词测试(WordTestFragment)、打卡记录(WordSignInFragment)三个标签。
 * The tabs use this screen's progress dialog and fragment manager.
 */
public class WordClockActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MyPagerAdapter adapter;
    /**
     * Its length sets the page count and the offscreen limit, so a new tab needs both a title here
     * and a case in getItem.
     */
    private String[] title = new String[]{"背单词", "单词测试", "打卡记录"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_word_clock);
        ButterKnife.bind(this);

        // Light mode draws the status icons dark so they stay visible on the light-green bar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.light_green), 0);
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // All three tabs stay alive, so switching does not reload them.
        viewPager.setOffscreenPageLimit(title.length);
        // Runs after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 map to their own fragments; any other position, in practice 2,
            // gives the sign-in record.
            if (position == 0) {
                return new WordTrainFragment();
            } else if (position == 1) {
                return new WordTestFragment();
            }
            return new WordSignInFragment();
        }

        @Override
        public int getCount() {
            return title.length;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
