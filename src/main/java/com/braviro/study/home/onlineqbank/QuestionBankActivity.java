/*
 * Runs an online question-bank session: it fetches questions in batches from the server, shows
 * each one as a QuestionBankFragment in a ViewPager, and sends the user's answers back.
 * practiceList and mList grow in step, one question and one fragment per index, and the adapter
 * reads both by position. Swiping forward near the end of a batch asks for the next one, with the
 * last loaded question's word id as a cursor. Answers in recordList are saved when ten are
 * pending, on hand-in, on leaving, and through saveLastAnswer. The order number a save returns is
 * sent with later saves and passed to ReportActivity.
 */
package com.braviro.study.home.onlineqbank;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanSaveRecord;
import com.braviro.study.javaBean.BeanTestList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.DialogFactory;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.CommonDialog;
import com.braviro.study.view.CanotSlidingViewpager;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线题库 试题界面
 */
public class QuestionBankActivity extends BaseActivity1 {

    /**
     * Question category from the "type" extra; sent with every fetch and favorite toggle, and type
     * 3 gets the empty-paper prompt and the topicId result path.
     */
    private int type;
    /**
     * From the "questionId" extra; 0 means the fetches omit the questionId parameter entirely.
     */
    public int questionId;
    public String title;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_pager)
    CanotSlidingViewpager viewPager;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_handin)
    LinearLayout llHandin;

    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_handin)
    ImageView ivHandin;
    @BindView(R.id.tv_handin)
    TextView tvHandin;

    /**
     * Every question loaded so far, in page order; index i is the question shown by mList.get(i).
     */
    private List<BeanTestList.DataBean.PracticeDtosBean> practiceList = new ArrayList<>();
    /**
     * One fragment per loaded question, kept parallel to practiceList; its size is the adapter's
     * page count.
     */
    private List<Fragment> mList = new ArrayList<>();
    private QuestionBankAdapter adapter;
    /**
     * Index of the selected page; also the index used to read the current question from
     * practiceList.
     */
    private int currentPos;

    /**
     * Incremented on each prefetch but never sent to the server; it only tells the empty-paper
     * check whether this is the first batch.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Set after the first successful load so total is taken from the first response only.
     */
    private boolean load;
    /**
     * Server-reported question count; used for the "n/total" page label and to detect the last
     * question.
     */
    private int total;
    /**
     * Cursor for the next fetch: the word id of the last question in the most recent batch, 0
     * before any forward swipe.
     */
    private int relativeId;
    private QuestionBankFragment currentFragment;
    public List<BeanTestList.DataBean.PracticeDtosBean> practiceDtos = new ArrayList<>(); //最近一次加载的题目


    public List<HashMap<String, Object>> recordList = new ArrayList<>();  //保存答案传参
    public boolean review = false;      //回顾模式
    /**
     * True while an automatic ten-answer save is in flight, so further page changes do not send
     * the same answers again.
     */
    private boolean loading = false;

    boolean handin = false; //是否交卷
    /**
     * Set when leaving; a successful save then finishes the activity instead of staying on the
     * page.
     */
    boolean isFinish = false;
    /**
     * Order number returned by the last successful save; empty until then, and sent as orderNo on
     * each save.
     */
    public String OddNumbers = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);


        type = getIntent().getIntExtra("type", 0);
        questionId = getIntent().getIntExtra("questionId", 0);

        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // An isComplete extra of 1 opens the session directly in review mode with hand-in
        // disabled.
        if (getIntent().getIntExtra("isComplete", 0) == 1) {
            review = true;
            tvHandin.setEnabled(false);
            tvHandin.setText("回顾");
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Outside review mode, swiping is allowed only while the newly selected fragment's
                // scroll flag is set.
                if (!review) {
                    if (((QuestionBankFragment) mList.get(position)).scroll) {
                        setScrollble(true);
                    } else {
                        setScrollble(false);
                    }
                }

                currentFragment = (QuestionBankFragment) mList.get(position);
                // Prefetch runs only on forward moves, so swiping back over a trigger page does
                // not fetch again.
                if (position - currentPos > 0) {
                    if (practiceDtos != null && practiceDtos.size() > 0) {
                        relativeId = practiceDtos.get(practiceDtos.size() - 1).getWord().getId();
                    }
                    // Fires on the eighth page of each block of ten: positions 7, 17, 27 give
                    // (position + 1) % 10 == 8, so the next batch is requested two pages before
                    // the current one runs out.
                    if ((position + 1) % 10 == 8) {
                        pageNo++;
                        if (review) {
                            getPracticeCompleteList();
                        } else {
                            getQuestions();
                        }
                    }
                }
                currentPos = position;
                refreshCollectInfo();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter = new QuestionBankAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        initView();
        initData();
    }

    private void initView() {
        // Called again after every batch load, so the page limit follows the current number of
        // fragments.
        viewPager.setOffscreenPageLimit(mList.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Autosave trigger: checked on every page change, it sends once exactly ten
                // answers are pending. The activity never adds to recordList itself; it only
                // copies and trims it in saveAnswer.
                if (recordList.size() == 10 && !loading) {
                    loading = true;
                    saveAnswer();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        showProgressDialog();
        // Review mode loads completed questions and unlocks swiping at once; otherwise swiping
        // stays under each fragment's control.
        if (review) {
            getPracticeCompleteList();
            viewPager.setScrollble(true);
        } else {
            getQuestions();
        }
    }

    /**
     * 收藏or取消收藏
     */
    private void collect() {
        // Nothing is loaded yet, so there is no current question to toggle.
        if (practiceList.isEmpty()) {
            return;
        }
        showProgressDialog();
        // Only the current question's word id is sent; the server endpoint toggles it, and the
        // local flag is flipped only after success.
        int id = practiceList.get(currentPos).getWord().getId();
        List<Integer> list = new ArrayList<>();
        list.add(id);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("type", type);
        map.put("relativeIds", list);
        GeneratorHy.creatRequest(this, "user/favorites/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressDialog();
                        refreshView();
                        // The fragment is told to redraw its own favorite state after the local
                        // flag flips.
                        currentFragment.refresCollection();
                    }
                });
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
            }
        });
    }

    private void refreshView() {
        // Flag 0 means not favorited; the value is inverted to match the toggle the server just
        // applied.
        if (practiceList.get(currentPos).getWord().getFavoritesFlag() == 0) {
            practiceList.get(currentPos).getWord().setFavoritesFlag(1);
        } else {
            practiceList.get(currentPos).getWord().setFavoritesFlag(0);
        }

        refreshCollectInfo();
    }


    /**
     * 获取习题列表
     */
    private void getQuestions() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        if (questionId != 0) {
            map.put("questionId", questionId);
        }
        map.put("type", type);
        // firstId is always sent as null; relativeId carries the paging cursor, 0 for the first
        // batch.
        map.put("firstId", null);
        map.put("relativeId", relativeId);

        GeneratorHy.creatRequest(this, "practice/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                closeProgressDialog();
                Log.i("lg", "onSuccess: response = " + response);
                BeanTestList beanTestList = JsonUtil.fromJson(response, BeanTestList.class);
                if (beanTestList.getStatus() == 0) {
                    // The rest runs on the main thread because it touches views, the adapter and
                    // the shared lists.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            practiceDtos = beanTestList.getData().getPracticeDtos();

                            //如果为整卷并且为空，提示进入回顾
                            if ((type == 3) && (practiceDtos == null || practiceDtos.size() == 0) && pageNo == 1) {
                                showTipDialog();
                                return;
                            }

                            if (!load) {
                                total = beanTestList.getData().getCount();
                                load = true;
                            }
                            if (beanTestList.getData().getPracticeDtos() != null && beanTestList.getData().getPracticeDtos().size() > 0) {
                                practiceList.addAll(beanTestList.getData().getPracticeDtos());
                            }
                            // Adds one new fragment per new question so mList stays index-aligned
                            // with practiceList.
                            if (beanTestList.getData().getPracticeDtos() != null && beanTestList.getData().getPracticeDtos().size() > 0) {
                                for (int i = 0; i < beanTestList.getData().getPracticeDtos().size(); i++) {
                                    QuestionBankFragment fragment = new QuestionBankFragment();
                                    mList.add(fragment);
                                }
                                // currentFragment is reset to the first page after every batch,
                                // not to the selected page.
                                currentFragment = (QuestionBankFragment) mList.get(0);
                            }
                            refreshCollectInfo();
                            // Lets the pager see the larger getCount so the new pages become
                            // reachable.
                            adapter.notifyDataSetChanged();
                            initView();

                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
            }
        });
    }

    /**
     * 获取已完成的题目列表（回顾模式）
     */
    private void getPracticeCompleteList() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        if (questionId != 0) {
            map.put("questionId", questionId);
        }
        map.put("type", type);

        map.put("firstId", null);
        map.put("relativeId", relativeId);
        // Same request shape as getQuestions against the completed-question endpoint; results are
        // appended the same way, so paging and page labels behave the same in review.
        GeneratorHy.creatRequest(mContext, "practice/complete/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                closeProgressDialog();
                try {
                    BeanTestList reviewTestList = JsonUtil.fromJson(response, BeanTestList.class);
                    if (reviewTestList.getStatus() == 0) {
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (!load) {
                                    total = reviewTestList.getData().getCount();
                                    load = true;
                                }
                                practiceDtos = reviewTestList.getData().getPracticeDtos();
                                if (reviewTestList.getData().getPracticeDtos() != null && reviewTestList.getData().getPracticeDtos().size() > 0) {
                                    practiceList.addAll(reviewTestList.getData().getPracticeDtos());
                                }
                                if (reviewTestList.getData().getPracticeDtos() != null && reviewTestList.getData().getPracticeDtos().size() > 0) {
                                    for (int i = 0; i < reviewTestList.getData().getPracticeDtos().size(); i++) {
                                        QuestionBankFragment fragment = new QuestionBankFragment();
                                        mList.add(fragment);
                                    }
                                    currentFragment = (QuestionBankFragment) mList.get(0);
                                }
                                refreshCollectInfo();
                                adapter.notifyDataSetChanged();
                                initView();

                            }
                        });
                    }
                    // Runs after the main-thread post is queued; a ReqException from this check is
                    // shown as a toast with a fallback message, and any other exception is only
                    // printed.
                    ReqException.check(response, mContext);
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
            }
        });
    }


    /**
     * 整卷题目为空时，提示是否进入回顾
     */
    private void showTipDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.question_review_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                finish();
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                // Accepting switches this activity into review mode in place:
                                // hand-in is disabled, swiping unlocked, and completed questions
                                // loaded into the same pager.
                                review = true;
                                llHandin.setEnabled(false);
                                tvHandin.setText("回顾");
                                viewPager.setScrollble(true);
                                getPracticeCompleteList();
                                tDialog.dismiss();
                                break;

                        }
                    }
                }).create().show();
    }

    private void showHandinTipDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.question_handin_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                // handin must be set before saving, because saveAnswer's success
                                // handler uses it to open ReportActivity and close this screen.
                                handin = true;
                                saveAnswer();
                                tDialog.dismiss();
                                break;

                        }
                    }
                }).create().show();
    }


    /**
     * 刷新收藏信息
     */
    private void refreshCollectInfo() {
        if (practiceList.size() > 0) {
            // Chooses the favorite icon from the current question's flag: 0 shows
            // icon_tool_collection_nvl, anything else icon_tool_collection.
            if (practiceList.get(currentPos).getWord().getFavoritesFlag() == 0) {
                ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection_nvl));
            } else {
                ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection));
            }
        }

    }

    /**
     * Public so the page-change listener, and any holder of this activity, can lock or unlock
     * swiping.
     */
    public void setScrollble(boolean scrollable) {
        viewPager.setScrollble(scrollable);
    }

    @Override
    public void onBackPressed() {
        // Review mode leaves without saving; otherwise pending answers are saved first.
        if (review){
            super.onBackPressed();
        }else {
            saveAnswerWithFinish();
        }
    }

    private void saveAnswerWithFinish(){
        isFinish = true;
        // Pending answers are saved and the activity finishes once the save returns; with an order
        // number but nothing pending, or with nothing at all, it finishes at once with result 0.
        if (!TextUtils.isEmpty(OddNumbers) || recordList.size() > 0){
            if (recordList != null && recordList.size() > 0) {
                saveAnswer();
            } else {
                setResult(0);
                finish();
            }
        }else {
            Intent it = new Intent();
            it.putExtra("topicId", questionId);
            setResult(0);
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_collection, R.id.ll_handin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (review){
                    finish();
                }else {
                    saveAnswerWithFinish();
                }
                break;
            case R.id.ll_collection:
                collect();
                break;
            case R.id.ll_handin:
                // Hand-in needs a loaded question, a logged-in user, and at least one answer
                // either already saved (an order number exists) or pending.
                if (currentFragment == null) {
                    return;
                }
                if (TextUtils.isEmpty(PV.userId)) {
                    ToastUtil.toastShortMessage("请先登录");
                    return;
                }

                if (TextUtils.isEmpty(OddNumbers) && recordList.size() == 0) {
                    ToastUtil.toastShortMessage("请先答题");
                    return;
                }


                showHandinTipDialog();
                break;
        }
    }

    private void saveAnswer() {
        Map<String, Object> map = new HashMap<>();
        // The request type is the constant 3, independent of the type extra.
        map.put("type", 3);
        map.put("userId", PV.userId);
        // A copy of the pending answers is sent so answers added while the request is in flight
        // are not lost: if 10 are sent and 2 arrive meanwhile, the first 10 are cleared on success
        // and 2 remain.
        final List<HashMap<String, Object>> sent = new ArrayList<>(recordList);
        map.put("recordList", sent);
        map.put("orderNo", OddNumbers);

        GeneratorHy.creatRequest(mContext, "practice/record/save", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        BeanSaveRecord beanSaveRecord = JsonUtil.fromJson(response, BeanSaveRecord.class);
                        if (beanSaveRecord.getStatus() == 0) {
                            // The order number and cleared answers are only applied on status 0.
                            // After a non-zero status, recordList keeps its answers and
                            // loading stays true, so the 10-answer autosave won't fire again.
                            OddNumbers = beanSaveRecord.getData().getData();
                            recordList.subList(0, Math.min(sent.size(), recordList.size())).clear();
                            loading = false;
                        } else {
                            ToastUtils.showToast(mContext, beanSaveRecord.getMessage());
                        }


                        // Follow-up steps run on any response: reaching the last question offers
                        // the report, hand-in opens ReportActivity, and leaving finishes with
                        // result 0.
                        if (isLast()) {
                            showEndDialog();
                        }
                        if (handin) {
                            Intent it = new Intent(mContext, ReportActivity.class);
                            it.putExtra("orderNo", OddNumbers);
                            it.putExtra("title", title);
                            it.putExtra("type", type);
                            startActivity(it);
                            finish();
                        }else if (isFinish){
                            Intent it = new Intent();
                            it.putExtra("topicId", questionId);
                            setResult(0);
                            finish();
                        }
                    }
                });

            }

            @Override
            public void onError(String error) {
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Resets all flags after a failed request so autosave, hand-in and leaving
                        // can be tried again.
                        loading = false;
                        handin = false;
                        isFinish = false;
                        ToastUtils.getDefaultErrorMsg(error, mContext, "保存失败");
                    }
                });
            }
        });

    }

    /**
     * Saves only when the selected page is the last question; earlier pages are left to the
     * ten-answer autosave.
     */
    public void saveLastAnswer() {
        if (isLast()) {
            saveAnswer();
        }
    }

    //弹窗询问是否查看试题报告
    public void showEndDialog() {
        CommonDialog mCommonDialog = new CommonDialog();
        mCommonDialog.setContent("是否查看试题报告？");
        mCommonDialog.setLeftBtnText("取消");
        mCommonDialog.setRightBtnText("查看");
        mCommonDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void commonDialogBtnOkListener(int position, int value) {
                Intent it = new Intent(mContext, ReportActivity.class);
                it.putExtra("orderNo", OddNumbers);
                it.putExtra("title", ((QuestionBankActivity) mContext).title);
                it.putExtra("type", type);
                // Type 3 opens the report with the topicId and waits for a result; other types
                // just open it; this screen closes in both cases.
                if (type == 3) {
                    it.putExtra("topicId", ((QuestionBankActivity) mContext).questionId);
                    startActivityForResult(it, 0);
                    finish();
                }else {
                    startActivity(it);
                    finish();
                }
            }

            @Override
            public void commonDialogBtnCancelListener(int position, int value) {
                // When the dialog reports position 3, the topicId is returned with RESULT_OK; any
                // other cancel just closes.
                if (position==3){
                    Intent it = new Intent();
                    it.putExtra("topicId", questionId);
                    setResult(RESULT_OK, it);
                    finish();
                }else {
                    finish();
                }

            }
        });
        DialogFactory.showDialogFragment(getSupportFragmentManager(), mCommonDialog, CommonDialog.TAG);

    }

    /**
     * True when the selected page is the final question: with total 25, currentPos 24 gives 24 + 1
     * == 25. Before total is loaded it is 0, so this is false.
     */
    public boolean isLast() {
        return currentPos + 1 == total;
    }


    /**
     * Serves the prebuilt fragments from mList instead of creating new ones, so the activity keeps
     * a direct reference to each page.
     */
    class QuestionBankAdapter extends FragmentStatePagerAdapter {

        public QuestionBankAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Binds the question and its label when the pager requests the page, e.g. position 2
            // with total 25 shows "3/25".
            QuestionBankFragment fragment = (QuestionBankFragment) mList.get(position);
            fragment.setPractice(practiceList.get(position));
            fragment.setIndex(String.format("%d/%d", (position + 1), total), position);
            return fragment;
        }

        @Override
        public int getCount() {
            // Page count follows mList, which grows by one fragment per loaded question alongside
            // practiceList.
            return mList.size();
        }
    }
}
