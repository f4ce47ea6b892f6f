/*
 * Pages through completed practice questions in a ViewPager, with one ReviewQuestionFragment per
 * question, loading them from the server ten at a time. Each response appends its questions to
 * practiceList and one new fragment per question to mList, so index i in both lists refers to the
 * same question, and the pager adapter pairs them when a page is built. Selecting a page
 * recomputes the page counters and, near the end of each loaded block, requests the next block
 * keyed by the last question's word id. The Next button advances one page and is hidden on the
 * last question according to the server's total.
 */
package com.braviro.study.home.onlineqbank;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanTestList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewQuestionActivity extends BaseActivity1 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private TestBankAdapter adapter;
    private List<ReviewQuestionFragment> mList;
    private ReviewQuestionFragment currentFragment;
    public String title;  //标题
    public int type, questionId;    //题目类型
    /**
     * Every question loaded so far, in page order; practiceDtos holds only the latest response.
     */
    public List<BeanTestList.DataBean.PracticeDtosBean> practiceList = new ArrayList<>(); //题目列表
    private int currentPos; //当前位置
    /**
     * The server count from the first response, used for the index label and by isLast; it stays 0
     * until then.
     */
    private int total;  //总条数
    private boolean load;
    /**
     * lastPage and pageNo are recomputed on every page change, and pageNo is also the page number
     * sent with each request.
     */
    private int lastPage = 1;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The word id of the last question in the latest block, sent as relativeId with the next
     * request.
     */
    private int relativeId;
    public List<BeanTestList.DataBean.PracticeDtosBean> practiceDtos = new ArrayList<>();
    public List<HashMap<String, Object>> recordList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        ButterKnife.bind(this);

        //设置状态栏颜色
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);

        mList = new ArrayList<>();
        type = getIntent().getIntExtra("type", 0);
        questionId = getIntent().getIntExtra("questionId", 0);
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentFragment = mList.get(position);
                lastPage = pageNo;
                // lastPage is the value left by the final assignment of the previous call: moving
                // from 7 to 8 gives lastPage 8/10 = 0 and pageNo 10/10 = 1.
                pageNo = (position + 2) / pageSize;
                currentPos = position;
                if (isLast()) {
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }

                // With 10 questions loaded, that step gives 1 - 0 > 0 and 1*10 > 9, so the check
                // passes; moving from 17 to 18 with 20 loaded gives pageNo 2, lastPage 1 and 20 >
                // 19.
                if (pageNo - lastPage > 0 && pageNo * pageSize > practiceList.size() - 1) {
                    if (practiceDtos != null && practiceDtos.size() > 0) {
                        relativeId = practiceDtos.get(practiceDtos.size() - 1).getWord().getId();
                    }
                    // A fetch fires only on the 9th item of each block of 10, meaning positions 8,
                    // 18, 28 and so on.
                    if ((position + 1) % 10 == 9) {
                        getQuestions();
                    }
                }

                // Leaves the 1-based position divided by the page size, which the next call reads
                // as lastPage; at position 8 this is 9/10 = 0, while the fetch just made sent
                // pageNo 1.
                pageNo = (position + 1) / pageSize;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter = new TestBankAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        initView();
        initData();
    }


    /**
     * getItem reuses the prebuilt fragment at that position and gives it the matching question and
     * a label such as "3/25" for position 2 with a total of 25.
     */
    class TestBankAdapter extends FragmentStatePagerAdapter {
        public TestBankAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ReviewQuestionFragment fragment = mList.get(position);
            fragment.setPractice(practiceList.get(position));
            fragment.setIndex(String.format("%d/%d", position + 1, total), position);
            return fragment;
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    private void initView() {
        // Keeps every loaded page retained on either side of the current one; the limit is raised
        // again after each response.
        viewPager.setOffscreenPageLimit(mList.size());
        // Before the first response total is 0, so isLast is true and Next starts hidden.
        if (isLast()) {
            tvNext.setVisibility(View.GONE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        showProgressDialog();
        getQuestions();
    }

    /**
     * Flips the current question's favorites flag: 0 becomes 1 and any other value becomes 0.
     */
    private void refreshView() {
        if (practiceList.get(currentPos).getWord().getFavoritesFlag() == 0) {
            practiceList.get(currentPos).getWord().setFavoritesFlag(1);
        } else {
            practiceList.get(currentPos).getWord().setFavoritesFlag(0);
        }


    }

    //获取问题
    private void getQuestions() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", pageNo);
        param.put("pageSize", 10);
        param.put("userId", PV.userId);
        // A questionId of 0, the default when the extra is absent, leaves the key out of the
        // request.
        if (questionId != 0) {
            param.put("questionId", questionId);
        }
        param.put("type", type);
        param.put("firstId", null);    //第一个题目ID
        param.put("relativeId", relativeId);    //记录id
        GeneratorHy.creatRequest(this, "practice/complete/list", param, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        closeProgressDialog();
                        Log.i("lg", "onSuccess: response = " + response);
                        final BeanTestList beanTestList = JsonUtil.fromJson(response, BeanTestList.class);
                        if (beanTestList.getStatus() == 0) {
                            // Posted to the main looper so that list changes and the adapter
                            // notification happen on the UI thread.
                            new Handler(getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!load) {
                                        total = beanTestList.getData().getCount();
                                        load = true;
                                    }
                                    if (practiceDtos != null) {
                                        // Clears the previous block's list before replacing it;
                                        // practiceList holds its own references to those
                                        // questions, so it is unaffected.
                                        practiceDtos.clear();
                                    }
                                    practiceDtos = beanTestList.getData().getPracticeDtos();
                                    if (beanTestList.getData().getPracticeDtos() != null && beanTestList.getData().getPracticeDtos().size() > 0) {
                                        practiceList.addAll(beanTestList.getData().getPracticeDtos());
                                    }

                                    if (beanTestList.getData().getPracticeDtos() != null && beanTestList.getData().getPracticeDtos().size() > 0) {
                                        for (int i = 0; i < beanTestList.getData().getPracticeDtos().size(); i++) {
                                            ReviewQuestionFragment fragment = new ReviewQuestionFragment();
                                            mList.add(fragment);
                                        }
                                        // After every non-empty response currentFragment is reset
                                        // to the first fragment, not to the one on screen.
                                        currentFragment = mList.get(0);
                                    }

                                    adapter.notifyDataSetChanged();
                                    initView();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String arg0) {
                        closeProgressDialog();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("topicId", questionId);
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("topicId", questionId);
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_next:
                onNextFragment();
                break;
        }
    }

    //下一题
    public void onNextFragment() {
        // currentPos is incremented before the move, so it already names the target page;
        // onPageSelected then sets it again from the pager.
        if (currentPos < mList.size()) {
            viewPager.setCurrentItem(++currentPos);
        }
    }

    //是否是最后一题
    public boolean isLast() {
        // True once the 1-based position reaches total; with 25 questions, position 24 is the
        // last.
        return currentPos + 1 >= total;
    }

}
