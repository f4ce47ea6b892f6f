/*
 * Hosts the order screens as four swipeable tabs. The title array fixes their count, order and
 * labels, and the pager adapter builds one fragment per title by matching its text. The back
 * button finishes the activity, and CompletedFragment casts its host to this class to use its
 * dialogs.
 */
package com.braviro.study.my.orders;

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
 * 我的-订单
 */
public class MyOrdersActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MyPagerAdapter adapter;
    private Toolbar supportActionBar;

    /**
     * Tab order follows this array, and getItem picks each fragment by comparing against these
     * exact strings, so changing an entry here without changing the match there leaves that tab
     * with a null fragment.
     */
    private String[] title = {"全部", "待支付", "已支付", "已退款"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        // ButterKnife.bind must follow setContentView, because the views it looks up live in that
        // layout; init then uses them.
        ButterKnife.bind(this);
        init();
    }


    private void init(){
        btnBack.setOnClickListener(this);
        setSupportActionBar(toolBar);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the toolbar in supportActionBar; it makes no super call.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        this.supportActionBar = toolbar;
    }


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
            // Each branch passes its title in the arguments under "title"; a title matching no
            // branch returns null.
            Fragment fragment = null;
            if (title[position].equals("全部")) {
                fragment = new AllFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", title[position]);
                fragment.setArguments(bundle);
            } else if (title[position].equals("待支付")) {
                fragment = new PaidFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", title[position]);
                fragment.setArguments(bundle);
            } else if (title[position].equals("已支付")) {
                fragment = new CompletedFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", title[position]);
                fragment.setArguments(bundle);
            } else if (title[position].equals("已退款")) {
                fragment = new CancelledFragment();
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
}
