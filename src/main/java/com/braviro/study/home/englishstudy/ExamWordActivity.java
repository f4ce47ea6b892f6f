/*
 * Shows a paged word list in a ViewPager, one ExamWordFragment per word, and reports study
 * progress to the server. onCreate binds the views and installs the pager listener. It then reads
 * the review mode and date range from the intent, asks for a random tip, and loads page one from
 * either the normal or the review word list. Scrolling near the end of the loaded words raises
 * pageNo and fetches the next page; outside review mode it first uploads study records from
 * lastUploadLogIndex through maxIndex. A failed fetch rolls pageNo back, and leaving the screen
 * uploads the remaining records before the activity finishes.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanSaveRecord;
import com.braviro.study.javaBean.BeanWordConfig;
import com.braviro.study.javaBean.BeanWordList;
import com.braviro.study.javaBean.ExcisBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

/**
 * The activity is its own click listener for the back, previous and next buttons, and it is the
 * OnItemClick callback that the adapter passes into each fragment it creates.
 */
public class ExamWordActivity extends BaseActivity implements View.OnClickListener, ExamWordFragment.OnItemClick {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    public ExamWordAdapter examWordAdapter;
    @BindView(R.id.list_rv)
    ViewPager listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    /**
     * Word count from the last successful list response; it stays null until a page arrives, and
     * refreshView replaces null with 0.
     */
    public Integer total;
    /**
     * Page to request next; it is raised before the request is sent, and undoLoadMore lowers it
     * again on failure.
     */
    public Integer pageNo = 1;
    public Integer pageSize = 10;
    @BindView(R.id.btn_prev)
    Button btnPrev;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * All loaded words, with pages appended in arrival order; pager positions, the adapter count
     * and study-record indices all index into this list.
     */
    public List<BeanWordList.DataBean.WordListBean> listBeanList = new ArrayList<>();
    /**
     * Created during construction on the UI thread, so runnables posted to it run on the main
     * thread.
     */
    public Handler handler = new Handler();
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    public String configId;
    public Integer showFlag;
    /**
     * Intent extra, default 0: a value of 1 loads the review endpoint, while only 0 uploads study
     * records.
     */
    private int review;
    /**
     * Optional review date filters; 0 means the filter is not sent.
     */
    private long startTimeUnix;
    private long endTimeUnix;
    /**
     * Value returned by the last successful save and sent with the next one; it is empty before
     * the first save.
     */
    public String orderNo = "";
    /**
     * First list index not yet uploaded; a successful save sets it to the captured maxIndex plus
     * one.
     */
    public Integer lastUploadLogIndex = 0;
    /**
     * Highest position reached; refreshView raises it, and the load-more trigger sets it to the
     * scroll position.
     */
    public Integer maxIndex = 0;
    @BindView(R.id.tv_encourage)
    TextView tvEncourage;
    /**
     * Makes the progress dialog appear only for the first list request, not for later pages.
     */
    private boolean firstLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_word_content);
        ButterKnife.bind(this);
        initListener();
        initAdapter();
        // The extras are read before any request is made, so both the endpoint choice and the date
        // filters see them.
        review = getIntent().getIntExtra("review", 0);
        startTimeUnix = getIntent().getLongExtra("startTimeUnix", 0);
        endTimeUnix = getIntent().getLongExtra("endTimeUnix", 0);
        commonExcis();
        if (review == 1)
            getReviewData();
        else
            getData();
    }

    @Override
    public void onBackPressed() {
        // super is not called; finishStudyLog finishes the activity, possibly only after the
        // upload returns.
        Log.e("lg", "onBackPressed");
        finishStudyLog();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        examWordAdapter = new ExamWordAdapter(getSupportFragmentManager(), this);
        listRv.setAdapter(examWordAdapter);
        // Keeps two pages on each side of the current one alive.
        listRv.setOffscreenPageLimit(2);
        listRv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 接近列表末尾时上传学习记录并加载下一页
                if (position > listBeanList.size() - 4 && listBeanList.size() < total && pageNo * pageSize <= listBeanList.size()) {
                    Log.e("lg", "fragment onPageScrolled");
                    Log.e("lg", String.format("onPageScrolled %d-%d-%d", position, (pageNo * pageSize), listBeanList.size()));
                    // Example with pageSize 10: page 1 holds 10 words, and at position 7 (7 > 6),
                    // with total above 10 and 1*10 <= 10, pageNo becomes 2 and page 2 is
                    // requested. While that request is pending the list stays at 10 and 2*10 > 10,
                    // so repeated scroll callbacks do not fire again.
                    pageNo++;
                    // saveStudyLog takes its upper bound from maxIndex, not from its argument, so
                    // this assignment decides what gets uploaded.
                    maxIndex = position;
                    if (review == 0)
                        saveStudyLog(position);
                    if (review == 1)
                        getReviewData();
                    else
                        getData();
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the word before the newly selected page as seen; the bounds check keeps
                // position - 1 inside the list.
                if (position > 0 && position < listBeanList.size()) {
                    listBeanList.get(position - 1).setFlag(true);
                    ((ExamWordFragment) examWordAdapter.getItem(position - 1)).wordBean.setFlag(true);
                }
                Log.e("lg", "fragment onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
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

    /**
     * 改变BottomView UI
     */
    private void refreshView() {

        // Disables Prev at index 0 and Next at index total - 1; for example, with total 25, Next
        // is disabled at index 24. The background drawable changes along with the enabled state.
        Integer index = listRv.getCurrentItem();
        if (index == null) {
            index = 0;
        }
        if (index > maxIndex)
            maxIndex = index;

        if (index.equals(0)) {
            btnPrev.setBackground(getResources().getDrawable(R.drawable.next_rouns1_bg));
            btnPrev.setEnabled(false);
        } else {
            btnPrev.setBackground(getResources().getDrawable(R.drawable.next_rouns_bg));
            btnPrev.setEnabled(true);
        }

        // Before any page loads, total becomes 0, so index is compared with -1 and Next stays
        // enabled.
        if (total == null) {
            total = 0;
        }
        if (index.equals(total - 1)) {
            btnNext.setBackground(getResources().getDrawable(R.drawable.next_rouns1_bg));
            btnNext.setEnabled(false);
        } else {
            btnNext.setBackground(getResources().getDrawable(R.drawable.next_rouns_bg));
            btnNext.setEnabled(true);
        }

        // Marks the previous word as seen, as onPageSelected does.
        if (index - 1 > -1)
            listBeanList.get(index - 1).setFlag(true);
    }

    /**
     * Fetches the tip list and shows one entry, picked at random, in tvEncourage; errors are
     * ignored and the text is left unchanged.
     */
    private void commonExcis() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", PV.userId);
        GeneratorHy.creatRequest(ExamWordActivity.this, "common/excis", paramsMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                // The response is applied through a main-looper handler because it updates a view.
                Handler handler = new Handler(getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ExcisBean bean = new Gson().fromJson(response, ExcisBean.class);
                        // Status 0 marks a successful response here and in the other requests.
                        if (bean.getStatus() == 0) {
                            List<ExcisBean.DataBeanX.DataBean> data = bean.getData().getData();
                            Random rand = new Random();
                            // nextInt throws when the list is empty, so an empty success response
                            // shows no tip.
                            if (data.isEmpty())
                                return;
                            int randomNum = rand.nextInt(data.size());
                            String content = data.get(randomNum).getContent();
                            tvEncourage.setText("温馨提示：" + content);
                        }
                    }
                });

            }

            @Override
            public void onError(String errorString) {

            }
        });
    }

    /**
     * Requests page pageNo of the normal list; the intent's code extra 1 adds filterFlag, and
     * remainCount is passed through from the intent.
     */
    private void getData() {
        if (!firstLoad) {
            showProgressDialog();
            firstLoad = true;
        }
        Log.e("lg", "fragment getData");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userId", PV.userId);
        if (getIntent().getIntExtra("code", 0) == 1)
            params.put("filterFlag", 1);
        params.put("remainCount", getIntent().getIntExtra("remainCount", 0));


        GeneratorHy.creatRequest(ExamWordActivity.this, "word/list", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // check may throw; that, like a parse error, sends control to the catch
                    // blocks, which undo the page increment.
                    ReqException.check(response, mContext);
                    Log.i("lg", "onSuccess: response = " + response);
                    final BeanWordList beanWordList = JsonUtil.fromJson(response, BeanWordList.class);
                    if (beanWordList.getStatus() == 0) {
                        ExamWordActivity.this.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                closeProgressDialog();
                                total = beanWordList.getData().getCount();
                                // A null word list adds nothing, and the empty-state image appears
                                // only when the first page is empty and nothing is loaded.
                                if (beanWordList.getData().getWordList() != null) {
                                    noDataIv.setVisibility(View.GONE);
                                    listBeanList.addAll(beanWordList.getData().getWordList());
                                } else if (pageNo == 1 && listBeanList.size() == 0)
                                    noDataIv.setVisibility(View.VISIBLE);
                                // The pager only sees the new count after this call.
                                examWordAdapter.notifyDataSetChanged();
                                configId = beanWordList.getData().getConfigId();
                                showFlag = beanWordList.getData().getShowFlag();
                                Log.i("lg", "onSuccess: response =  " + configId
                                        + String.format("---%d", showFlag));
                                // configId is assigned first because the dialog request sends it.
                                if (showFlag == 1)
                                    showCongratulationDialog();
                            }
                        });
                    } else
                        undoLoadMore();
                } catch (ReqException e) {
                    // Failure paths close the dialog and restore pageNo, so the next scroll near
                    // the end requests the same page again.
                    closeProgressDialog();
                    undoLoadMore();
                    e.printStackTrace();
                } catch (JSONException e) {
                    closeProgressDialog();
                    undoLoadMore();
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String errorString) {
                closeProgressDialog();
                undoLoadMore();
            }
        });
    }

    /**
     * Review counterpart of getData: it uses the same paging and the optional date range, but
     * sends no filter or remainCount and never shows the empty image or the congratulation dialog.
     */
    private void getReviewData() {
        if (!firstLoad) {
            showProgressDialog();
            firstLoad = true;
        }
        Log.e("lg", "fragment getData");
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Dates are sent as the raw values from the intent.
        if (startTimeUnix != 0)
            params.put("startDate", startTimeUnix);
        if (endTimeUnix != 0)
            params.put("endDate", endTimeUnix);

        GeneratorHy.creatRequest(ExamWordActivity.this, "word/list/reply", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    Log.i("lg", "onSuccess: response = " + response);
                    final BeanWordList beanWordList = JsonUtil.fromJson(response, BeanWordList.class);
                    if (beanWordList.getStatus() == 0) {
                        ExamWordActivity.this.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                closeProgressDialog();
                                // As in getData, a missing word list adds nothing.
                                if (beanWordList.getData().getWordList() != null)
                                    listBeanList.addAll(beanWordList.getData().getWordList());
                                // total is set after the words are added; both happen before the
                                // adapter is notified.
                                total = beanWordList.getData().getCount();
                                examWordAdapter.notifyDataSetChanged();
                                configId = beanWordList.getData().getConfigId();
                                showFlag = beanWordList.getData().getShowFlag();
                                Log.i("lg", "onSuccess: response =  " + configId
                                        + String.format("---%d", showFlag));
                            }
                        });
                    } else
                        undoLoadMore();
                } catch (ReqException e) {
                    closeProgressDialog();
                    undoLoadMore();
                    e.printStackTrace();
                } catch (JSONException e) {
                    closeProgressDialog();
                    undoLoadMore();
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String errorString) {
                closeProgressDialog();
                undoLoadMore();
            }
        });
    }

    /**
     * Posted so the decrement runs on the main thread, like the increment in the pager listener;
     * pageNo never drops below 1. Example: after a failed fetch of page 2, pageNo returns to 1,
     * 1*10 <= 10 holds again, and the next scroll retries.
     */
    private void undoLoadMore() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (pageNo > 1)
                    pageNo--;
            }
        });
    }

    /**
     * Looks up the config for configId and opens ExamCongratulationDialog with its picture, sound
     * and name, using request code 0; a failed request opens nothing.
     */
    private void showCongratulationDialog() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", configId);
        params.put("userId", PV.userId);
        GeneratorHy.creatRequest(ExamWordActivity.this, "common/word/config", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                Log.i("lg", "GET_WORD_CONFIG onSuccess: response =  " + response);
                final BeanWordConfig beanWordConfig = JsonUtil.fromJson(response, BeanWordConfig.class);
                if (beanWordConfig.getStatus() == 0) {
                    ExamWordActivity.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(ExamWordActivity.this, ExamCongratulationDialog.class);
                            intent.putExtra("imgUrl", beanWordConfig.getData().getPicUrl());
                            intent.putExtra("soundUrl", beanWordConfig.getData().getVideoUrl());
                            intent.putExtra("text", beanWordConfig.getData().getName());
                            startActivityForResult(intent, 0);
                        }
                    });
                }

            }

            @Override
            public void onError(String errorString) {

            }
        });
    }

    /**
     * In study mode this uploads the pending records and finishes when the save returns. If
     * maxIndex is below lastUploadLogIndex, nothing is pending and it finishes at once; for
     * example, after saving through 9 (next start 10), reaching index 12 uploads 10 to 12, but
     * staying at 9 finishes immediately.
     */
    private void finishStudyLog() {
        if (review == 0) {
            if (maxIndex >= lastUploadLogIndex) {
                saveStudyLog(maxIndex, true);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * finishIndex is only passed on; the uploaded range comes from lastUploadLogIndex and
     * maxIndex.
     */
    private void saveStudyLog(Integer finishIndex) {
        saveStudyLog(finishIndex, false);
    }

    /**
     * Builds one record per index, each with result 1, and posts them with type 4 and the current
     * orderNo.
     */
    private void saveStudyLog(Integer finishIndex, final Boolean isFinish) {
        Log.e("lg", "saveStudyLog");
        List<Map<String, Object>> records = new ArrayList<>();
        // maxIndex is captured now, so indices reached while the request is pending are uploaded
        // by the next save.
        final int uploadedMaxIndex = maxIndex;
        for (int i = lastUploadLogIndex; i <= maxIndex; i++) {
            Map<String, Object> record = new HashMap<>();
            // Stops early when maxIndex is beyond the loaded words.
            if (listBeanList.size() <= i)
                break;
            record.put("relativeId", listBeanList.get(i).getId());
            record.put("result", 1);
            records.add(record);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("type", 4);
        params.put("orderNo", orderNo);
        params.put("recordList", records);

        GeneratorHy.creatRequest(ExamWordActivity.this, "practice/record/save", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, ExamWordActivity.this);
                    final BeanSaveRecord beanSaveRecord = JsonUtil.fromJson(response, BeanSaveRecord.class);
                    // When exiting, the activity closes as soon as the response passes the check,
                    // without looking at status. If the check throws, the activity stays open; a
                    // request error still closes it.
                    if (isFinish) {
                        finish();
                        return;
                    }
                    Log.e("lg", "response" + response);

                    // Only a status-0 reply advances lastUploadLogIndex, so after any other reply
                    // the next save resends the same records.
                    if (beanSaveRecord.getStatus() == 0) {
                        ExamWordActivity.this.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                lastUploadLogIndex = uploadedMaxIndex + 1;
                                orderNo = beanSaveRecord.getData().getData();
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
            public void onError(String errorString) {
                if (isFinish) {
                    // On a request error while exiting, the activity still finishes, so leaving
                    // does not depend on the upload.
                    ExamWordActivity.this.handler.post(() -> finish());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Only the back button sets a result; the system back key goes through
                // onBackPressed, which sets none.
                setResult(RESULT_CANCELED, new Intent());
                finishStudyLog();
                break;
            case R.id.btn_prev:
                // arrowScroll moves one page toward the focus direction, and refreshView then
                // updates the buttons at once.
                listRv.arrowScroll(View.FOCUS_LEFT);
                refreshView();
                break;
            case R.id.btn_next:
                listRv.arrowScroll(View.FOCUS_RIGHT);
                refreshView();
                break;
        }
    }

    /**
     * Answer taps are only logged.
     */
    @Override
    public void OnAnswerClick(BeanWordList.DataBean.WordListBean wordListBean) {
        Log.e("lg", "Activity OnAnswerClick");
    }

    /**
     * index must lie within listBeanList. The call sends that word's id to user/favorites/change
     * with type 4, and both outcomes are ignored.
     */
    @Override
    public void OnShoucangClick(Integer index) {
        Log.e("lg", "Activity OnShoucangClick");
        BeanWordList.DataBean.WordListBean bean = listBeanList.get(index);
        List<Integer> relativeIds = new ArrayList<>();
        relativeIds.add(bean.getId());
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("type", 4);
        params.put("relativeIds", relativeIds);
        GeneratorHy.creatRequest(ExamWordActivity.this, "user/favorites/change", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(String errorString) {

            }
        });
    }

    /**
     * FragmentStatePagerAdapter calls getItem when a page comes within the offscreen limit, so
     * each fragment reads its word from listBeanList when it is created.
     */
    public class ExamWordAdapter extends FragmentStatePagerAdapter {
        private ExamWordFragment.OnItemClick clickListener;

        public ExamWordAdapter(FragmentManager fm, ExamWordFragment.OnItemClick clickListener) {
            super(fm);
            this.clickListener = clickListener;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on every call; the label reads, for example, 3/25 for
            // position 2 with total 25.
            ExamWordFragment listeningFragment = new ExamWordFragment();
            listeningFragment.setIndex(String.format("%d/%d", position + 1, total), position);
            listeningFragment.setWord(listBeanList.get(position));
            listeningFragment.setClickListener(clickListener);
            // The bundle is empty; the word, the index and the listener reach the fragment through
            // the setters above.
            listeningFragment.setArguments(new Bundle());
            return listeningFragment;
        }

        @Override
        public int getCount() {
            // The count follows the loaded list, not total, so paging stops at the last loaded
            // word until more arrive.
            return listBeanList.size();
        }

    }
}
