/*
 * Shows a screen with back and action buttons, a toolbar, and a two-tab ViewPager that switches
 * between a wrong-words list and a collected-words list. onCreate inflates the layout, binds the
 * annotated fields through ButterKnife, then attaches the click listeners and the pager adapter.
 * The inner adapter builds one fragment per tab and gives it that tab's title as an argument. The
 * title array drives both the tab labels and the page count.
 */
package com.braviro.study.home.wordclock;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class MyWordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MyPagerAdapter adapter;
    private Toolbar supportActionBar;
    /**
     * Order matters here: index 0 becomes the wrong-words tab and index 1 the collected tab, and
     * the array length (2) is the page count.
     */
    private String[] title = new String[]{"词汇错题", "词汇收藏"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_word);
        // This must follow setContentView so the ids can be found, and it must precede
        // initListener and init, which use the bound views.
        ButterKnife.bind(this);

        initListener();
        init();
    }

    private void init() {
        // Resolves to the setSupportActionBar declared in this class, which only stores the
        // toolbar in a field.
        setSupportActionBar(toolBar);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The tabs take their labels from getPageTitle, so they show the strings in title.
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
            Fragment fragment;
            // Any position other than 0 produces the collected-words fragment; with getCount
            // returning 2, that is only position 1.
            if (position == 0) {
                fragment = new WordsWrongFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its own tab title under the key "title".
                bundle.putString("title", title[position]);
                fragment.setArguments(bundle);
            } else {
                fragment = new WordsColledFragment();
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

    private void initListener() {
        btnBack.setOnClickListener(this);
        btnAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back closes the activity; the action button only writes a debug log.
                finish();
                break;
            case R.id.btn_action:
                Log.d("cj", "onClick: 编辑");
                break;
            default:
                break;
        }
    }

    /**
     * Stores the toolbar in supportActionBar and does nothing else.
     */
    public void setSupportActionBar(Toolbar supportActionBar) {
        this.supportActionBar = supportActionBar;
    }
}
