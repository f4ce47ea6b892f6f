/*
 * Runs the word review screen, a pager of ExamWordReviewFragment pages with one page per word,
 * filled page by page from the word/list/reply request. getReviewData appends each returned page
 * to listBeanList and refreshes the adapter. onPageScrolled asks for the next page when the user
 * nears the end of what is loaded. refreshView enables the previous and next buttons from the
 * current position and the total. Pages report favourite taps back here, and each one is sent to
 * user/favorites/change; leaving by the back key or the back button goes through finishStudyLog,
 * which finishes and passes the furthest position reached to saveStudyLog.
 */
package com.braviro.study.home.englishstudy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanWordList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ExamWordReviewActivity extends BaseActivity implements View.OnClickListener,
        ExamWordReviewFragment.OnItemClick {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.list_rv)
    ViewPager listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    @BindView(R.id.btn_prev)
    Button btnPrev;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    /**
     * pageNo is the last page asked for, counted from 1, and pageSize is the number of words per
     * page; their product is how many words should be held once that request has arrived.
     */
    public Integer pageNo = 1;
    public Integer pageSize = 10;

    /**
     * Every word loaded so far, in page order; both the adapter and the paging check read its
     * size.
     */
    public List<BeanWordList.DataBean.WordListBean> listBeanList = new ArrayList<>();
    public Handler handler = new Handler();
    public ExamWordAdapter examWordAdapter;
    public String configId;
    /**
     * Word count reported by the server; it is null until the first response, and refreshView
     * turns null into 0.
     */
    public Integer total;
    public Integer showFlag;
    public String orderNo = "";
    public Integer lastUploadLogIndex = 0;
    /**
     * Furthest pager position seen so far. refreshView raises it, onPageScrolled sets it when it
     * starts a load, and finishStudyLog passes it on.
     */
    public Integer maxIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_word_content);
        ButterKnife.bind(this);
        initListener();
        initAdapter();
        getReviewData();

        tvHeader.setText("单词回顾");
    }

    @Override
    public void onBackPressed() {
        // 捕捉返回键
        Log.e("lg", "onBackPressed");
        finishStudyLog();
        super.onBackPressed();
    }

    private void initAdapter() {
        examWordAdapter = new ExamWordAdapter(getSupportFragmentManager(), this);
        listRv.setAdapter(examWordAdapter);
        // Keeps two pages alive on each side of the current one, so neighbouring words are built
        // before they scroll in.
        listRv.setOffscreenPageLimit(2);
        listRv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //页面滚动时调用,滚动到最后一页
                if (position > listBeanList.size() - 4 && listBeanList.size() < total && pageNo * pageSize <= listBeanList.size()) {
                    Log.e("lg", "fragment onPageScrolled");
                    Log.e("lg", String.format("onPageScrolled %d-%d-%d", position, pageNo * pageSize, listBeanList.size()));
                    ++pageNo;
                    maxIndex = position;
                    getReviewData();
                }
            }

            @Override
            public void onPageSelected(int position) {
                //页面跳转完后调用
                Log.e("lg", "fragment onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //页面状态改变
                Log.e("lg", "fragment onPageScrollStateChanged");

                // Runs on every scroll state change, so the button states follow swipes as well as
                // button taps.
                refreshView();
            }
        });
    }

    private void initListener() {
        btnBack.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    private void refreshView() {
        // With total 25, the next button is disabled only at position 24 and the previous button
        // only at position 0.
        Integer index = listRv.getCurrentItem();
        if (index == null) index = 0;
        maxIndex = (index > maxIndex) ? index : maxIndex;

        if (index.equals(0)) {//第一个
            btnPrev.setBackground(getResources().getDrawable(R.drawable.next_rouns1_bg));
            btnPrev.setEnabled(false);
        } else {
            btnPrev.setBackground(getResources().getDrawable(R.drawable.next_rouns_bg));
            btnPrev.setEnabled(true);
        }
        // Before any data arrives, total becomes 0, so total - 1 is -1, no position matches it and
        // next stays enabled.
        if (total == null) total = 0;
        if (index.equals(total - 1)) {//最后一个
            btnNext.setBackground(getResources().getDrawable(R.drawable.next_rouns1_bg));
            btnNext.setEnabled(false);
        } else {
            btnNext.setBackground(getResources().getDrawable(R.drawable.next_rouns_bg));
            btnNext.setEnabled(true);
        }
    }

    private void getReviewData() {
        Log.e("lg", "fragment getData");

        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        GeneratorHy.creatRequest(this, "word/list/reply", params, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ReqException.check(response, mContext);
                            Log.i("lg", "onSuccess: response = " + response);
                            BeanWordList wordList = JsonUtil.fromJson(response, BeanWordList.class);
                            // Only status 0 is applied. Other statuses, and responses that
                            // ReqException.check or JSON parsing reject, leave the list and pageNo
                            // as they were.
                            if (wordList.getStatus() == 0) {
                                // The changes go through the handler, which was created with the
                                // activity, so they run on the thread that owns the views and the
                                // list.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Appended, not replaced: each response is the next page
                                        // after the ones already held; a page without a word
                                        // list adds nothing.
                                        if (wordList.getData().getWordList() != null)
                                            listBeanList.addAll(wordList.getData().getWordList());

                                        // total is refreshed before notifyDataSetChanged, so pages
                                        // built for the new items show the latest count in their
                                        // label.
                                        total = wordList.getData().getCount();
                                        examWordAdapter.notifyDataSetChanged();
                                        configId = wordList.getData().getConfigId();
                                        showFlag = wordList.getData().getShowFlag();
                                        Log.i("lg", "onSuccess: response =  " + configId + String.format("---%d", showFlag));
                                    }
                                });
                            }
                        } catch (ReqException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Steps back to the last loaded page so the pager can request it again.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (pageNo > 1) --pageNo;
                            }
                        });
                    }
                });
    }

    private void finishStudyLog() {
        // finish only schedules the close, so the study log call after it still runs.
        finish();
        if (maxIndex >= lastUploadLogIndex) saveStudyLog(maxIndex, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_prev:
                // arrowScroll moves one page left or right, and refreshView then updates the
                // buttons for the new position.
                listRv.arrowScroll(View.FOCUS_LEFT);
                refreshView();
                break;
            case R.id.btn_next:
                listRv.arrowScroll(View.FOCUS_RIGHT);
                refreshView();
                break;
            case R.id.btn_back:
                // Result code 0 is Activity.RESULT_CANCELED.
                setResult(0, new Intent());
                finishStudyLog();
        }
    }

    @Override
    public void OnAnswerClick(BeanWordList.DataBean.WordListBean listBean) {

        Log.e("lg", "Activity OnAnswerClick");
    }

    @Override
    public void OnShoucangClick(Integer index) {
        Log.e("lg", "Activity OnShoucangClick");

        // index is the position reported by the page; the word's id is sent as a one-element list
        // with type 4, and the response is not examined.
        BeanWordList.DataBean.WordListBean listBean = listBeanList.get(index);
        List<Integer> array = new ArrayList<>();
        array.add(listBean.getId());
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("type", 4);
        params.put("relativeIds", array);
        GeneratorHy.creatRequest(this, "user/favorites/change", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(String error) {

            }
        });

    }

    /**
     * Builds a fresh page for a position whenever the pager needs one; as a state adapter it drops
     * pages that leave the offscreen range and keeps only their saved state.
     */
    public class ExamWordAdapter extends FragmentStatePagerAdapter {
        private ExamWordReviewFragment.OnItemClick clickListener;

        public ExamWordAdapter(FragmentManager fm, ExamWordReviewFragment.OnItemClick listener) {
            super(fm);
            this.clickListener = listener;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            ExamWordReviewFragment fragment = new ExamWordReviewFragment();
            fragment.setWord(listBeanList.get(position));
            // The label is one-based over the total known when the page is built, so position 0
            // with total 25 gives 1/25.
            fragment.setIndex(String.format("%d/%d", position + 1, total), position);
            fragment.setClickListener(clickListener);
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count is the number of words loaded, not total, so the pager can only reach
            // words that have already arrived.
            return listBeanList.size();
        }
    }

    private void saveStudyLog(Integer index) {

    }

    private void saveStudyLog(Integer index, Boolean isExit) {

    }

}
