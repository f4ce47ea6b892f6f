/*
 * Hosts the "My collection" screen: a ViewPager of three fragments with a TabLayout driven by the
 * same pager. The title array decides the page count, the tab labels and, by string comparison in
 * getItem, which fragment class each position gets. The fragments cast their host to this class
 * and call its progress dialog methods. The back button finishes the activity.
 */
package com.braviro.study.my.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife in onCreate before init reads them.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Array order is tab order: course, vocabulary, question. getItem matches these exact strings,
     * so renaming a label without updating the matching equals makes getItem return null for that
     * position.
     */
    private String title[] = {"课程", "词汇", "题目"};

    private MyPagerAdapter adapter;

    private Toolbar supportActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);

        // Must precede init, which uses every bound view.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);

        // Calls the override below, which only records the toolbar.
        setSupportActionBar(toolBar);

        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the adapter must
        // be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_back) {
            finish();

        }
    }

    /**
     * Stores the toolbar in the supportActionBar field and does nothing else.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        this.supportActionBar = toolbar;

    }

    /**
     * A FragmentPagerAdapter keeps each created fragment in the FragmentManager. getItem runs only
     * when a position has no fragment yet, so the arguments set there stay for that page's
     * lifetime.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null if the label at position matches none of the three branches.
            Fragment mFragment = null;

            Fragment fm;
            Bundle args;
            if (title[position].equals("课程")) {
                fm = new CourseCollectionFragment();
                args = new Bundle();
                // Each fragment receives its tab label under the "title" argument key.
                args.putString("title", title[position]);
                fm.setArguments(args);
                mFragment = fm;
            } else if (title[position].equals("词汇")) {
                fm = new WordCollectionFragment();
                args = new Bundle();
                args.putString("title", title[position]);
                fm.setArguments(args);
                mFragment = fm;
            } else if (title[position].equals("题目")) {
                fm = new SubjectCollectionFragment();
                args = new Bundle();
                args.putString("title", title[position]);
                fm.setArguments(args);
                mFragment = fm;
            }

            return mFragment;
        }

        @Override
        public int getCount() {
            // Page count follows the title array, so adding a label adds a page only if getItem
            // has a matching branch.
            return title.length;
        }
    }

}
