/*
 * Runs a paged practice quiz: each loaded question gets its own TestBankFragment in a ViewPager,
 * with practiceList and mList kept index-aligned. Questions come in batches of ten from
 * "practice/list", or from "word/practice/list" when tag is 1. A new batch is requested when the
 * user selects the eighth page of the current ten. Answers that gather in recordList are posted to
 * "practice/record/save" each time ten are pending, and again when the user leaves. The returned
 * order number is chained into later saves and the report screen. All callbacks hop to the main
 * looper before touching fields or views.
 */
package com.braviro.study.home.wordclock;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.home.onlineqbank.ReportActivity;
import com.braviro.study.javaBean.BeanSaveRecord;
import com.braviro.study.javaBean.BeanTestList;
import com.braviro.study.javaBean.ExcisBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.DialogFactory;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.CommonDialog;
import com.braviro.study.view.CanotSlidingViewpager;
import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TestActivity extends BaseActivity1 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_pager)
    CanotSlidingViewpager viewPager;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_encourage)
    TextView tvEncourage;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    /**
     * Pager adapter; it reads mList and practiceList directly, so both lists must already hold an
     * entry for each position it is asked for.
     */
    private TestBankAdapter adapter;
    /**
     * Practice type read from the intent; it is sent with every request and chooses how the report
     * screen is opened.
     */
    public int type;
    /**
     * Topic id from the intent; list requests include it only when it is non-zero.
     */
    public int questionId;
    /**
     * Every question loaded so far, in page order; index i belongs to the fragment at mList index
     * i.
     */
    public List<BeanTestList.DataBean.PracticeDtosBean> practiceList = new ArrayList<>();
    /**
     * One fragment per loaded question; the pager's page count is the size of this list.
     */
    private List<TestBankFragment> mList = new ArrayList<>();
    /**
     * Look-ahead page value from the previous selection, compared with the new one to spot a
     * crossing into the next block of ten.
     */
    private int lastPage = 1;
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean load;
    /**
     * Question count from the first successful list response, used for the "n/total" labels and
     * isLast().
     */
    private int total;
    private TestBankFragment currentFragment;
    private int currentPos;
    /**
     * Only the most recent batch; its last word id becomes relativeId for the next list request.
     */
    public List<BeanTestList.DataBean.PracticeDtosBean> practiceDtos = new ArrayList<>();
    /**
     * Answer records not yet acknowledged by the server; a save is triggered when it reaches ten.
     */
    public List<HashMap<String, Object>> recordList = new ArrayList<>();
    /**
     * Keeps a second save from starting while one is in flight.
     */
    private boolean loading = false;
    /**
     * Set once the user asks to leave, so the save callbacks close the screen afterwards.
     */
    boolean isFinish = false;
    public String title;
    /**
     * Order number returned by the last successful save; it is sent with later saves and passed to
     * the report screen.
     */
    public String OddNumbers = "";
    private int logFlag;
    /**
     * 1 selects the word-practice list endpoint; any other value selects the general one.
     */
    private int tag;
    /**
     * Word id of the last question in the latest batch, sent so the server can continue after it.
     */
    private int relativeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        type = getIntent().getIntExtra("type", 0);
        questionId = getIntent().getIntExtra("questionId", 0);
        title = getIntent().getStringExtra("title");
        logFlag = getIntent().getIntExtra("logFlag", 0);
        tag = getIntent().getIntExtra("tag", 0);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Paging is allowed only if the selected fragment's scroll flag is set; the next
                // button checks the same state.
                if (mList.get(position).scroll) {
                    TestActivity.this.setScrollble(true);
                } else {
                    TestActivity.this.setScrollble(false);
                }
                currentFragment = mList.get(position);
                lastPage = pageNo;
                // Look-ahead page for the current position plus two, e.g. position 7 gives
                // (7+1+2)/10 = 1, while position 6 gave 0, so the test below sees a crossing.
                pageNo = (position + 1 + 2) / 10;
                currentPos = position;
                if ((pageNo - lastPage) > 0 && (pageNo) * 10 > practiceList.size() - 1) {
                    if (practiceDtos != null && practiceDtos.size() > 0) {
                        relativeId = practiceDtos.get(practiceDtos.size() - 1).getWord().getId();
                    }
                    // Only the eighth page of each ten triggers the fetch, e.g. position 7 or 17;
                    // with 10 questions loaded, 1*10 > 9 holds at position 7.
                    if ((position + 1) % 10 == 8) {
                        if (tag == 1) {
                            getWordQuestions();
                        } else {
                            getQuestions();
                        }
                    }
                }
                // Resets pageNo to the plain page of this position, so the next selection's
                // look-ahead compares against it, e.g. (7+1)/10 = 0.
                pageNo = (position + 1) / 10;
                mList.get(currentPos).refreshCollectInfo();
                // Saving starts only at exactly ten pending records and only while no save is
                // running.
                if (recordList.size() == 10) {
                    if (!loading) {
                        loading = true;
                        saveAnswer();
                    }
                }
                if (isLast()) {
                    tvNext.setVisibility(View.INVISIBLE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }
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

    private void initView() {
        // Keeps every created page alive, so fragments keep their state while the user moves
        // between pages.
        viewPager.setOffscreenPageLimit(mList.size());
    }

    private void initData() {
        // Loads the hint text alongside the first batch of questions; neither request waits for
        // the other.
        commonExcis();
        showProgressDialog();
        if (tag == 1) {
            getWordQuestions();
        } else {
            getQuestions();
        }

    }

    //接口：温馨提示
    private void commonExcis() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        GeneratorHy.creatRequest(this, "common/excis", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                Handler mainHandler = new Handler(TestActivity.this.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ExcisBean bean = new Gson().fromJson(response, ExcisBean.class);
                        if (bean.getStatus() == 0) {
                            List<ExcisBean.DataBeanX.DataBean> data = bean.getData().getData();
                            Random random = new Random();
                            // Shows one hint at random from the returned list, prefixed with a
                            // fixed label.
                            int i = random.nextInt(data.size());
                            String str = data.get(i).getContent();
                            tvEncourage.setText("温馨提示" + str);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {


            }
        });
    }

    /**
     * When nothing is pending and no order number exists, the screen closes at once with result 1.
     * Otherwise the save callbacks close it because isFinish is set.
     */
    private void saveAnswerWithFinish() {
        isFinish = true;
        if (TextUtils.isEmpty(OddNumbers) && recordList.size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("topicId", questionId);
            setResult(1);
            finish();
        } else {
            saveAnswer();
        }

    }

    private void saveAnswer() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("userId", PV.userId);
        // Snapshot of what is sent, so records added during the request are not dropped when the
        // sent ones are removed.
        final List<HashMap<String, Object>> sent = new ArrayList<>(recordList);
        params.put("recordList", sent);
        params.put("orderNo", OddNumbers);
        GeneratorHy.creatRequest(mContext, "practice/record/save",
                params, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        BeanTestList beanTestList = JsonUtil.fromJson(response, BeanTestList.class);
                        // The outer status is read through BeanTestList; a non-zero value takes
                        // the failure path with the server message.
                        if (beanTestList.getStatus() == 0) {
                            Handler mainHandler = new Handler(TestActivity.this.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanSaveRecord beanSaveRecord = JsonUtil.fromJson(response, BeanSaveRecord.class);
                                    if (beanSaveRecord.getStatus() == 0) {
                                        // Sent answers are removed only on success, so unsaved
                                        // answers stay in recordList for the next save.
                                        recordList.subList(0, Math.min(sent.size(), recordList.size())).clear();
                                        loading = false;
                                        OddNumbers = beanSaveRecord.getData().getData();
                                    } else {
                                        ToastUtils.showToast(mContext, beanSaveRecord.getMessage());
                                    }
                                    // On leaving, the screen closes with result 1 whether or not
                                    // the save succeeded.
                                    if (isFinish) {
                                        Intent intent = new Intent();
                                        intent.putExtra("topicId", questionId);
                                        setResult(1);
                                        finish();
                                    }
                                    // After the save that covers the last question, the user is
                                    // offered the report screen for the current order number.
                                    if (((TestActivity) mContext).isLast()) {
                                        CommonDialog dialog = new CommonDialog();
                                        dialog.setContent("是否查看试题报告？");
                                        dialog.setLeftBtnText("取消");
                                        dialog.setRightBtnText("查看");
                                        dialog.setLeftBtnBackgroundColor(1);
                                        dialog.setRightBackgroundColor(1);
                                        dialog.setListener(new CommonDialog.CommonDialogListener() {
                                            @Override
                                            public void commonDialogBtnOkListener(int dialogIndex, int buttonIndex) {
                                                Intent intent = new Intent(TestActivity.this.mContext, ReportActivity.class);
                                                intent.putExtra("orderNo", OddNumbers);
                                                intent.putExtra("title", ((TestActivity) mContext).title);
                                                intent.putExtra("type", type);
                                                // Type 3 opens the report for a result and also
                                                // passes the topic id; other types open it plainly.
                                                // Both paths then close this screen.
                                                if (type == 3) {
                                                    intent.putExtra("topicId", ((TestActivity) mContext).questionId);
                                                    startActivityForResult(intent, 0);
                                                    finish();
                                                } else {
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void commonDialogBtnCancelListener(int dialogIndex, int buttonIndex) {

                                            }
                                        });
                                        DialogFactory.showDialogFragment(getSupportFragmentManager(), dialog,
                                                CommonDialog.TAG);
                                    }
                                }
                            });
                        } else {
                            onSaveFailed(JsonUtil.fromJson(response, BeanSaveRecord.class).getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        onSaveFailed(errorMsg);
                    }
                });
    }

    /**
     * Shared failure path for a bad status and for a network error: it clears the in-flight flag,
     * shows the message and still closes the screen if the user was leaving.
     */
    private void onSaveFailed(final String message) {
        new Handler(TestActivity.this.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                ToastUtils.showToast(mContext, message);
                if (isFinish) {
                    setResult(1);
                    finish();
                }
            }
        });
    }


    /**
     * Toggles the favorite state of the question on the current page; nothing happens before any
     * question is loaded.
     */
    public void collect() {
        if (practiceList.isEmpty()) return;
        showProgressDialog();
        // Clamps currentPos to the last loaded question, since onNextFragment can step it one past
        // the last page.
        if (currentPos >= practiceList.size()) {
            currentPos = practiceList.size() - 1;
        }
        int id = practiceList.get(currentPos).getWord().getId();
        List list = new ArrayList();
        list.add(id);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("type", type);
        map.put("relativeIds", list);
        GeneratorHy.creatRequest(this, "user/favorites/change", map, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        Handler mainHandler = new Handler(TestActivity.this.getMainLooper());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                closeProgressDialog();
                                refreshView();
                            }
                        });

                    }

                    @Override
                    public void onError(String errorMsg) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 刷新每一页收藏信息
     */
    private void refreshView() {
        // The local flag flips only after the server accepts the change: 0 becomes 1, and any
        // other value becomes 0.
        if (practiceList.get(currentPos).getWord().getFavoritesFlag() == 0) {
            practiceList.get(currentPos).getWord().setFavoritesFlag(1);
        } else {
            practiceList.get(currentPos).getWord().setFavoritesFlag(0);
        }
        // Only redraws the page when a fragment exists at currentPos.
        if (mList.size() > 0 && currentPos < mList.size() && mList.get(currentPos) != null) {
            mList.get(currentPos).refreshCollectInfo();
        }
    }

    private void getQuestions() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("userId", PV.userId);
        if (questionId != 0) {
            params.put("questionId", questionId);
        }
        params.put("type", type);
        // The request always carries a null firstId and the relativeId of the previous batch's
        // last word.
        params.put("firstId", null);
        params.put("relativeId", relativeId);
        GeneratorHy.creatRequest(this, "practice/list", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                // The progress dialog is closed before the status check, so it also closes when
                // the status is non-zero.
                closeProgressDialog();
                Log.i("lg", "onSuccess: response = " + response);
                final BeanTestList beanTestList = JsonUtil.fromJson(response, BeanTestList.class);
                if (beanTestList.getStatus() == 0) {
                    Handler mainHandler = new Handler(TestActivity.this.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first successful response sets total; later batches do not
                            // change it.
                            if (!load) {
                                total = beanTestList.getData().getCount();
                                load = true;
                            }
                            if (practiceDtos != null) {
                                practiceDtos.clear();
                            }
                            // practiceDtos now points to the new batch. The old batch's elements
                            // were already copied into practiceList by addAll, so clearing it does
                            // not shrink practiceList.
                            practiceDtos = beanTestList.getData().getPracticeDtos();
                            if (beanTestList.getData().getPracticeDtos() != null && beanTestList.getData().getPracticeDtos().size() > 0) {
                                practiceList.addAll(beanTestList.getData().getPracticeDtos());
                                noDataIv.setVisibility(View.GONE);
                            } else {
                                // The empty image appears only when the very first page comes back
                                // empty.
                                if (pageNo == 1) {
                                    noDataIv.setVisibility(View.VISIBLE);
                                }
                            }
                            if (beanTestList.getData().getPracticeDtos() != null && beanTestList.getData().getPracticeDtos().size()
                                    > 0) {
                                // Adds exactly one fragment per new question, keeping mList the
                                // same length as practiceList.
                                for (int i = 0; i < beanTestList.getData().getPracticeDtos().size(); i++) {
                                    TestBankFragment fragment = new TestBankFragment();
                                    mList.add(fragment);
                                }
                                currentFragment = mList.get(0);
                            }
                            // The adapter is told about the new pages first, then the offscreen
                            // limit is widened to cover them.
                            adapter.notifyDataSetChanged();
                            initView();
                            if (mList.size() > 0) {
                                mList.get(currentPos).refreshCollectInfo();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Word-practice variant of getQuestions. It sends logFlag instead of pageNo and questionId,
     * and continues from relativeId.
     */
    private void getWordQuestions() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", 10);
        params.put("userId", PV.userId);
        params.put("type", type);
        params.put("logFlag", logFlag);
        params.put("relativeId", relativeId);
        GeneratorHy.creatRequest(this, "word/practice/list", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                closeProgressDialog();
                Log.i("lg", "onSuccess: response = " + response);
                final BeanTestList beanTestList = JsonUtil.fromJson(response, BeanTestList.class);
                if (beanTestList.getStatus() == 0) {
                    Handler mainHandler = new Handler(TestActivity.this.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!load) {
                                total = beanTestList.getData().getCount();
                                load = true;
                            }
                            if (practiceDtos != null) {
                                practiceDtos.clear();
                            }
                            practiceDtos = beanTestList.getData().getPracticeDtos();
                            if (beanTestList.getData().getPracticeDtos() != null && beanTestList.getData().getPracticeDtos().size() > 0) {
                                practiceList.addAll(beanTestList.getData().getPracticeDtos());
                                noDataIv.setVisibility(View.GONE);
                            } else {
                                // Unlike getQuestions, the empty image also requires that no
                                // questions are loaded yet.
                                if (pageNo == 1 && practiceList.size() == 0) {
                                    noDataIv.setVisibility(View.VISIBLE);
                                }
                            }
                            if (beanTestList.getData().getPracticeDtos() != null && beanTestList.getData().getPracticeDtos().size()
                                    > 0) {
                                for (int i = 0; i < beanTestList.getData().getPracticeDtos().size(); i++) {
                                    TestBankFragment fragment = new TestBankFragment();
                                    mList.add(fragment);
                                }
                                currentFragment = mList.get(0);
                            }
                            adapter.notifyDataSetChanged();
                            initView();
                            if (mList.size() > 0) {
                                mList.get(currentPos).refreshCollectInfo();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {
                closeProgressDialog();
            }
        });
    }

    public void setScrollble(boolean is) {
        viewPager.setScrollble(is);
    }

    @Override
    public void onBackPressed() {
        saveAnswerWithFinish();
        super.onBackPressed();

    }

    class TestBankAdapter extends FragmentStatePagerAdapter {
        public TestBankAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Binds the question at the same index to the fragment and labels it one-based, e.g.
            // position 0 with total 25 gives "1/25".
            TestBankFragment fragment = mList.get(position);
            fragment.setPractice(practiceList.get(position));
            fragment.setIndex(String.format("%d/%d", position + 1, total), position);
            return fragment;
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                saveAnswerWithFinish();
                break;
            case R.id.tv_next:
                // The next button works only after the current page allowed paging; otherwise it
                // shows a short prompt.
                if (viewPager.isScrollble()) {
                    onNextFragment();
                } else {
                    ToastUtil.toastShortMessage("请先答题");
                }
                break;
        }
    }

    public void onNextFragment() {
        // Moves the pager one page forward; onPageSelected then recomputes currentPos and paging
        // state.
        if (currentPos < mList.size()) {
            currentPos++;
            viewPager.setCurrentItem(currentPos);
        }
    }

    //是否到达最后一条试题
    public boolean isLast() {
        // Compares against the server count rather than the loaded count, e.g. with total 25 only
        // position 24 is last.
        return (currentPos + 1) == total;
    }

    //num 除以 divisor 是否为整数
    public static boolean isIntegerForDouble(int num, int divisor) {
        // Returns false for divisor 0 instead of throwing, e.g. (20, 10) gives true and (25, 10)
        // gives false.
        return divisor != 0 && num % divisor == 0;
    }
}
