/*
 * Shows a set of subjects as pages of a ViewPager, where each page is an AnswerTeacherFragment
 * whose arguments carry a title and a subject id. When the intent type is 2, one page is built at
 * once from the intent's subjectId extra and the tab strip is hidden. For any other type, the
 * subject list is fetched from common/subjects, and one page per subject is added once the reply
 * is parsed on the main thread. The arrays title and subjectId and the list fragments share the
 * same indexes, and MyPagerAdapter reads all three of them.
 */
package com.braviro.study.home.answerteacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AnswerTeacherActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_fd)
    View viewFd;

    private Toolbar supportActionBar;
    private Handler handler = new Handler();
    private List<Fragment> fragments = new ArrayList<>();

    public String[] title;
    public Integer[] subjectId;
    public int type;
    private MyPagerAdapter adapter;
    public int subjectIdone = 0;
    public int toolbarPosition = 0;
    public int toolbarPos = 0;

    public int mmmsubjectId = 0;
    public boolean is = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_teacher);
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        btnBack.setOnClickListener(this);
        Intent intent = getIntent();
        // A missing extra defaults to 0, which takes the branch that fetches the subject list.
        type = intent.getIntExtra("type", 0);
        // type 2: a single subject passed in through the intent
        if (type == 2) {
            // requireNonNull throws a NullPointerException when the extra is absent, and parseInt
            // throws NumberFormatException for non-numeric text, so a type 2 launch must carry a
            // numeric string extra.
            int subjectid = Integer.parseInt(Objects.requireNonNull(intent.getStringExtra("subjectId")));
            title = new String[1];
            subjectId = new Integer[1];
            title[0] = "课程";
            subjectId[0] = subjectid;

            // setFragment reads index 0 of both arrays, so they are filled before this call.
            fragments.add(setFragment(0));
            setSupportActionBar(toolBar);
            adapter = new MyPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(4);
            tabLayout.setupWithViewPager(viewPager);
            // A single page needs no tabs, so the tab strip and the view_fd view are hidden.
            tabLayout.setVisibility(View.GONE);
            viewFd.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            viewFd.setVisibility(View.VISIBLE);
            // When offline, nothing is requested and no message is shown, so the pager is never
            // given an adapter.
            if (Network.isNetworkConnected(mContext)) {
                getCommonSubjects();
            }
        }
    }


    private void getCommonSubjects() {
        Map<String, Object> mMap = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            // userId is sent only when it is set, while "type" is always sent as an empty string.
            mMap.put("userId", PV.userId);
        }
        mMap.put("type", "");
        GeneratorHy.creatRequest(mContext, "common/subjects",
                mMap, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            ReqException.check(response, mContext);
                            // The handler was built with no Looper argument while the activity was
                            // being constructed, so this runnable runs on the main thread, where
                            // the view calls below must happen.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanCommonSubjects bean = JsonUtil.fromJson(response, BeanCommonSubjects.class);
                                    // A status of 0 counts as success, and the list must also be
                                    // non-empty; otherwise the server's message is shown as a
                                    // toast.
                                    if (bean.getStatus() == 0 && !CollectorUtils.isEmpty(bean.getData().getData())) {
                                        /**
                                         * 将获取到title和subjectId添加到数组
                                         */
                                        title = new String[bean.getData().getData().size()];
                                        // For a reply listing three subjects, both arrays get
                                        // length 3, and the loop adds three fragments at indexes 0
                                        // to 2.
                                        subjectId = new Integer[bean.getData().getData().size()];

                                        for (int i = 0; i < bean.getData().getData().size(); i++) {
                                            title[i] = bean.getData().getData().get(i).getName();
                                            subjectId[i] = bean.getData().getData().get(i).getId();
                                            // setFragment reads title[i] and subjectId[i], so both
                                            // are assigned before it is called in each pass.
                                            fragments.add(setFragment(i));
                                        }

                                        if (bean.getData().getData().size() > 0) {
                                            // subjectIdone keeps the id of the first subject in
                                            // the reply.
                                            subjectIdone = subjectId[0];
                                        }

                                        setSupportActionBar(toolBar);
                                        // The adapter is created only after the fragments list is
                                        // filled, because getCount returns fragments.size().
                                        adapter = new MyPagerAdapter(getSupportFragmentManager());
                                        viewPager.setAdapter(adapter);
                                        tabLayout.setupWithViewPager(viewPager);
                                    } else {
                                        ToastUtils.showToast(mContext, bean.getMessage());
                                    }
                                }
                            });
                            // This runs right after posting, so the dialog closes before the
                            // posted runnable has parsed anything.
                            mContext.closeProgressDialog();
                        } catch (ReqException e) {
                            mContext.closeProgressDialog();
                            // When the check throws ReqException, the dialog is closed and the
                            // exception message is shown, with the given text as a fallback.
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                        } catch (Exception e) {
                            mContext.closeProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String result) {
                        // On a request error the dialog is closed and no message is shown.
                        mContext.closeProgressDialog();
                    }
                });
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Only stores the toolbar in supportActionBar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        this.supportActionBar = toolbar;
    }

    /**
     * Builds a page whose "title" and "subjectId" arguments come from the parallel arrays at
     * position, so both arrays must already hold that index.
     */
    public Fragment setFragment(int position) {
        Log.d("cj", "getItem: position:" + position);
        AnswerTeacherFragment year5CatalogFragment = new AnswerTeacherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title[position]);
        bundle.putInt("subjectId", subjectId[position]);
        year5CatalogFragment.setArguments(bundle);
        return year5CatalogFragment;
    }


    /**
     * Pages are handed out from the prebuilt fragments list rather than created in getItem.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // In both branches, title is sized to match fragments, so every page index has a
            // title.
            return title[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
