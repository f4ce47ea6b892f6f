/*
 * Shows a screen with a back button, a toolbar and a ViewPager whose tabs come from the entries of
 * title. onCreate inflates the layout and binds the view fields with ButterKnife before calling
 * init, because init uses those fields and they are null until binding. init wires the back click,
 * the toolbar, the pager adapter and the tab strip. The adapter creates one fragment per tab and
 * passes that tab's title to it as the "title" argument.
 */
package com.braviro.study.my.summary;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;

public class WrongSummaryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private MyPagerAdapter adapter;
    /**
     * Tab titles in display order. getCount, getPageTitle and getItem all index this array, so its
     * length sets the number of tabs and its strings pick the fragment type.
     */
    private String[] title = {"词汇", "题目"};
    private Toolbar supportActionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_summary);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        // This call goes to the class's own setSupportActionBar below, which only keeps the
        // toolbar in the supportActionBar field.
        setSupportActionBar(toolBar);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        //设置Tablayout标题
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Chooses the fragment by title text, not by position: the first title gives
            // WordSummaryFragment and the second gives SubjectSummaryFragment. A title that
            // matches neither branch would return null.
            Fragment fragment = null;
            if (title[position].equals("词汇")) {
                fragment = new WordSummaryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", title[position]);
                fragment.setArguments(bundle);
            } else if (title[position].equals("题目")) {
                fragment = new SubjectSummaryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", title[position]);
                fragment.setArguments(bundle);

            }

            return fragment;

        }

        @Override
        public int getCount() {
            return title.length;
        }
    }
    @Override
    public void onClick(View v) {
        // init gives this listener only to btnBack, and a click on it finishes the activity.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        this.supportActionBar = toolbar;
    }

}
