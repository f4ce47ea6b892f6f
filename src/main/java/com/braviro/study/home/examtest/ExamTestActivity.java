/*
 * Runs a paged practice test in which each question is a fragment in a swipeable pager. Questions
 * are loaded in pages from the practice/list endpoint, and more are fetched as the user nears the
 * end. listBeanList holds the loaded questions and operateInfoList holds per-question answer state
 * at the same positions. The adapter builds that state on first display, refreshView reads it to
 * lock forward swiping, and saveStudyLog uploads answered ranges before each new page is fetched.
 * Failed requests roll back pageNo or lastUploadLogIndex, so the work is retried on a later
 * scroll.
 */
package com.braviro.study.home.examtest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanSaveRecord;
import com.braviro.study.javaBean.BeanTestList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CustomViewPager;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives answer clicks from each ExamTestFragment through OnItemClick, since the adapter passes
 * this activity to every fragment it builds.
 */
public class ExamTestActivity extends BaseActivity
        implements ExamTestFragment.OnItemClick {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_rv)
    CustomViewPager listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.iv_collection2)
    ImageView ivCollection2;
    @BindView(R.id.ll_collection2)
    LinearLayout llCollection2;
    @BindView(R.id.iv_handin)
    ImageView ivHandin;
    @BindView(R.id.ll_handin)
    LinearLayout llHandin;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Created in initAdapter; getData's success path calls notifyDataSetChanged on it, so it must
     * exist before the first response is handled.
     */
    public ExamTestAdapter ExamTestAdapter;


    /**
     * Number of pages requested so far. It is raised before a follow-up request and lowered again
     * if that request fails, and the scroll check compares pageNo * pageSize with the loaded
     * count.
     */
    public Integer pageNo = 1;
    public Integer pageSize = 10;
    /**
     * Stays 0 until the first response arrives; the page-scroll check compares against it.
     */
    public Integer total = 0;
    public List<BeanTestList.DataBean.PracticeDtosBean> listBeanList = new ArrayList<>();

    /**
     * First position not yet sent by saveStudyLog; positions below it belong to an upload already
     * sent or in flight.
     */
    public Integer lastUploadLogIndex = 0;

    /**
     * Overwritten in onCreate by the intent's type extra, which falls back to 0 when absent.
     */
    public Integer type = 2;
    /**
     * Null until the first successful record save returns a value; each later save sends the last
     * value received.
     */
    public String orderNo;
    public Integer questionId = 0;

    /**
     * Answer state for one question page: the correct option's ids and order number, the chosen
     * answer, and a flag that paging and upload both test against -1.
     */
    class ExamTestOperateInfo {
        public String getResultIndex() {
            return resultIndex;
        }

        public void setResultIndex(String resultIndex) {
            this.resultIndex = resultIndex;
        }

        public Integer getChooseAnswer() {
            return chooseAnswer;
        }

        public void setChooseAnswer(Integer chooseAnswer) {
            this.chooseAnswer = chooseAnswer;
        }

        public Integer getRelativeId() {
            return relativeId;
        }

        public void setRelativeId(Integer relativeId) {
            this.relativeId = relativeId;
        }

        public Integer getResultId() {
            return resultId;
        }

        public void setResultId(Integer resultId) {
            this.resultId = resultId;
        }

        public Integer getFlag() {
            return flag;
        }

        public void setFlag(Integer flag) {
            this.flag = flag;
        }

        Integer relativeId;
        Integer chooseAnswer;
        Integer resultId;
        String resultIndex;
        Integer flag = -1; // 未做时为-1
    }

    public List<ExamTestOperateInfo> operateInfoList = new ArrayList<>();

    /**
     * Created with the activity, so runnables posted from request callbacks run on that thread's
     * looper, where the lists, counters and adapter are otherwise used.
     */
    public Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eaxm_test);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Both extras default to 0 when absent and are sent with every request.
        type = intent.getIntExtra("type", 0);
        questionId = intent.getIntExtra("questionId", 0);
        initAdapter();
        getData();
    }

    @Override
    public void OnAnswerClick(BeanTestList.DataBean.PracticeDtosBean bean) {
        refreshView();
        Log.e("lg", "Activity OnAnswerClick");
    }

    /**
     * Reads the state of the page the pager now shows, so both lists must already hold an entry at
     * that position.
     */
    private void refreshView() {
        // 如果没做，禁止向右翻页
        if (operateInfoList.get(listRv.getCurrentItem()).getFlag() == -1) {
            // An unanswered page blocks swiping to the next one until its flag changes from -1.
            listRv.setCanScrollRight(false);
        } else {
            listRv.setCanScrollRight(true);
        }

        // 刷新收藏等按钮
        Integer currentIndex = listRv.getCurrentItem();

        // A favoritesFlag of 0 shows the _nvl icon; any other value shows icon_tool_collection.
        if (listBeanList.get(listRv.getCurrentItem()).getWord().getFavoritesFlag() == 0) {
            ivCollection2.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection_nvl));
        } else {
            ivCollection2.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection));
        }

    }

    private void initAdapter() {
        ExamTestAdapter = new ExamTestAdapter(getSupportFragmentManager(), this);
        listRv.setAdapter(ExamTestAdapter);
        // Keeps two pages on each side of the current one alive, so neighbouring fragments exist
        // before the user swipes to them.
        listRv.setOffscreenPageLimit(2);
        listRv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Worked example with pageSize 10 and total 30: after the first page, size is 10 and
            // pageNo is 1. At position 7, the tests i > 6, 10 < 30 and 10 <= 10 all pass, so
            // pageNo becomes 2 and a fetch starts. Until size reaches 20, 2 * 10 <= 10 fails and
            // later scroll events send nothing. Once all total items are loaded, size < total
            // stops paging.
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // 距离结尾还有4个fragment的时候去请求新的数据
                if (i > listBeanList.size() - 4 &&
                        listBeanList.size() < total &&
                        pageNo * pageSize <= listBeanList.size()) {
                    Log.e("lg", "fragment onPageScrolled");
                    Log.e("lg", String.format("onPageScrolled %d-%d-%d",
                            i, pageNo * pageSize, listBeanList.size()));
                    // Raised before the request so repeated scroll events during the fetch fail
                    // the pageNo * pageSize check; rollBackPageNo undoes it on failure.
                    pageNo++;
                    // 保存学习记录，并获取新的试题单号
                    saveStudyLog(i);
                    // 获取新的数据
                    getData();
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Each page change re-evaluates the forward-swipe lock and the favorite icon for
                // the new page.
                Log.e("lg", "fragment onPageSelected");
                refreshView();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.e("lg", "fragment onPageScrollStateChanged");
            }
        });
    }

    /**
     * With FragmentStatePagerAdapter, pages away from the current one can be destroyed and getItem
     * called again for the same position. The stored info lets a recreated page get its state
     * back.
     */
    public class ExamTestAdapter extends FragmentStatePagerAdapter {
        private ExamTestFragment.OnItemClick clickListener;

        public ExamTestAdapter(FragmentManager fm, ExamTestFragment.OnItemClick clickListener) {
            super(fm);
            this.clickListener = clickListener;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            ExamTestFragment fragment = new ExamTestFragment();
            ExamTestOperateInfo info;
            BeanTestList.DataBean.PracticeDtosBean bean
                    = listBeanList.get(position);
            // operateInfoList grows by one entry the first time a position past its end is built;
            // later calls for that position reuse the stored entry.
            if (position >= operateInfoList.size()) {
                // 如果没做过数据，新建一个
                info = new ExamTestOperateInfo();
                // Records the first option whose trueFlag is 1 as the correct answer. If no option
                // has it, the ids stay null and only the flag default is set.
                for (BeanTestList.DataBean.PracticeDtosBean.PracticesBean practice
                        : bean.getPractices()) {
                    if (practice.getTrueFlag() == 1) {
                        info.setRelativeId(bean.getWord().getId());
                        info.setResultId(practice.getId());
                        info.setResultIndex(practice.getOrderNum());
                        break;
                    }
                }
                operateInfoList.add(info);
            } else {
                info = operateInfoList.get(position);
            }
            fragment.setPracticeInfo(bean, info);
            // Gives a label such as "3/30" for position 2 with total 30. total is already set
            // here, because the items and total arrive in the same posted runnable.
            fragment.setIndex(String.format("%d/%d", position + 1, total), position);
            fragment.setClickListener(clickListener);
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public int getCount() {
            return listBeanList.size();
        }
    }

    /**
     * Requests one page of questions. On later pages it also sends the word id of the last loaded
     * question as relativeId.
     */
    private void getData() {
        Log.e("lg", "fragment getData");
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("userId", PV.userId);
        map.put("questionId", questionId);
        map.put("type", type);
        // Captured before the call. True means pageNo was already raised for this request and a
        // failure must undo it; the first load leaves pageNo at 1 and needs no rollback.
        final boolean nextPage = listBeanList.size() != 0;
        if (listBeanList.size() != 0) {
            map.put("relativeId",
                    listBeanList.get(listBeanList.size() - 1).getWord().getId());
        }

        GeneratorHy.creatRequest(this, "practice/list",
                map, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        Log.i("lg", "onSuccess: response = " + response);
                        final BeanTestList beanTestList = JsonUtil.fromJson(response,
                                BeanTestList.class);
                        // Status 0 counts as success; total and the new items are applied together
                        // in one posted runnable before the adapter is notified.
                        if (beanTestList.getStatus() == 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    total = beanTestList.getData().getCount();
                                    listBeanList.addAll(beanTestList.getData().getPracticeDtos());
                                    ExamTestAdapter.notifyDataSetChanged();

                                }
                            });
                        } else {
                            rollBackPageNo(nextPage);
                        }
                    }

                    @Override
                    public void onError(String response) {
                        rollBackPageNo(nextPage);
                    }
                });
    }

    /**
     * Posted to the handler, so the decrement runs on the same thread as the increment in
     * onPageScrolled.
     */
    private void rollBackPageNo(boolean nextPage) {
        if (nextPage) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pageNo--;
                }
            });
        }
    }

    /**
     * Restores the upload start point after a failed save, so the same range is included next
     * time.
     */
    private void rollBackUploadIndex(final Integer startIndex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                lastUploadLogIndex = startIndex;
            }
        });
    }

    /**
     * Sends answer records for positions from lastUploadLogIndex up to index, excluding index. For
     * example, 0 to 7 covers pages 0 through 6 and skips any whose flag is -1.
     */
    private void saveStudyLog(Integer index) {
        Log.e("lg", "saveStudyLog");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = lastUploadLogIndex; i < index; i++) {
            if (operateInfoList.get(i).getFlag() != -1) {
                Map<String, Object> map = new HashMap<>();
                map.put("relativeId", listBeanList.get(i).getWord().getId());
                map.put("resultId", operateInfoList.get(i).resultId);
                map.put("chooseAnswer", operateInfoList.get(i).getChooseAnswer());
                map.put("flag", operateInfoList.get(i).getFlag());
                list.add(map);
            }
        }
        final Integer startIndex = lastUploadLogIndex;
        // Advanced before the request so a save started meanwhile begins at index; startIndex
        // keeps the old value for rollback.
        lastUploadLogIndex = index;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("type", type);
        map.put("orderNo", orderNo);
        map.put("recordList", list);
        GeneratorHy.creatRequest(this, "practice/record/save",
                map, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String response) {
                        final BeanSaveRecord beanSaveRecord = JsonUtil.fromJson(response,
                                BeanSaveRecord.class);
                        Log.e("lg", "response" + response);
                        if (beanSaveRecord.getStatus() == 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The returned value becomes orderNo for the next save.
                                    orderNo = beanSaveRecord.getData().getData();
                                }
                            });
                        } else {
                            rollBackUploadIndex(startIndex);
                        }
                    }

                    @Override
                    public void onError(String response) {
                        rollBackUploadIndex(startIndex);
                    }
                });
    }

    /**
     * 切换收藏状态并同步到服务器
     */
    public void OnShoucangClick(Integer index) {
        Log.e("lg", "Activity OnShoucangClick");
        // Flips the flag locally before the request, turning 1 into 0 and any other value into 1.
        // The icon is redrawn only after the server replies successfully.
        BeanTestList.DataBean.PracticeDtosBean bean = listBeanList.get(index);
        if (bean.getWord().getFavoritesFlag() == 1) {
            bean.getWord().setFavoritesFlag(
                    0);
        } else {
            bean.getWord().setFavoritesFlag(
                    1);
        }
        ArrayList<Integer> list = new ArrayList<>();
        list.add(bean.getWord().getId());

        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("type", type);
        // The endpoint takes a list of ids; here it holds the one word id.
        map.put("relativeIds", list);
        GeneratorHy.creatRequest(this, "user/favorites/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshView();
                    }
                });
            }

            @Override
            public void onError(String response) {
            }
        });

    }

    /**
     * Back returns result code 0 with the question id as topicId. The collection button toggles
     * the favorite of the page currently shown.
     */
    @OnClick({R.id.btn_back, R.id.tv_title, R.id.list_rv, R.id.ll_collection2, R.id.ll_handin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                Intent intent1 = new Intent();
                intent1.putExtra("topicId", questionId);
                setResult(0, intent1);
                finish();
                break;
            case R.id.ll_collection2:
                OnShoucangClick(listRv.getCurrentItem());
                break;
            case R.id.ll_handin:
                break;
        }
    }

    private float lastX = 0;
    private int lockScroll = 1;
}
