/*
 * Shows words from word/list one at a time in a horizontal list, fetched page by page. The user
 * steps through them with the prev/next buttons or a swipe, and visits are saved to
 * practice/record/save. Navigation and the counter share realPosition, testNow and testNum. Each
 * prev/next call appends a record to recordList; setSubmit sends a snapshot of that list and trims
 * it on success. The favorite icon follows collectionFlagList, and each toggle is posted to
 * user/favorites/change. Network callbacks hand their UI work to handler, which runs it on the
 * main thread.
 */
package com.braviro.study.home.wordclock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.WordStudyAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanSaveRecord;
import com.braviro.study.javaBean.BeanUserFavoritesChange;
import com.braviro.study.javaBean.BeanWordList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.refresh.EndlessRecyclerOnScrollListener;
import com.braviro.study.util.refresh.LoadingFooter;
import com.braviro.study.util.strings.StringUtil;
import com.braviro.study.view.ptr.MyPtrHandler;
import com.braviro.study.view.ptr.MyPtrRefresher;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *@Description: 单词速记
 */
public class WordStudyActivity extends BaseActivity implements View.OnClickListener,WordStudyAdapter.OnItemClickLitener{
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_prev)
    Button btnPrev;

    private WordStudyAdapter mAdapter;
    /**
     * One-based page of the latest list request; getWordList sets it before the request goes out,
     * not when a response arrives.
     */
    private int page = 1;
    /**
     * Sent as pageSize; a page that comes back shorter than this marks the list as fully loaded.
     */
    private int rows = 100;
    /**
     * Zero-based adapter index of the word on screen; navigation, records and favorite calls all
     * read it.
     */
    private int realPosition = 0;//真正的position
    /**
     * Total number of words loaded into the adapter so far.
     */
    private int testNum = 100;//题目总数量
    /**
     * Left side of the counter, kept at realPosition + 1 after each move.
     */
    private int testNow = 1;//当前第几题
    /**
     * Holds JSONObject entries with relativeId and resultId, one per prev/next call, so coming
     * back to a word adds another entry.
     */
    private List recordList = new ArrayList();//练习的答案
    /**
     * Favorite state of the word on screen; setCollectionView resets it from collectionFlagList on
     * each move.
     */
    private boolean isCollection = false;
    /**
     * Order number from a successful save; once set, later saves send it as orderNo.
     */
    private String OddNumbers="";//提交试卷后的订单

    private int slideState = 0;
    private int mDx = 0;

    /**
     * Built with the activity on the main thread, so runnables posted here run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * A toggle to favorited appends the current id; a toggle back removes it. setCollectionView
     * treats any presence as favorited.
     */
    private ArrayList<Integer> collectionFlagList = new ArrayList<>();
    /**
     * Set by the back button when records are pending, so the save callback closes the screen.
     */
    private boolean isFinish =false;
    /**
     * Message 1, queued by setNext, runs a save on the main thread.
     */
    Handler handlers = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                setSubmit();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_study);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; the first page load starts right after.
        ButterKnife.bind(this);
        init();
        initAdapter();
        getWordList(true);
    }

    private void init() {
        // All five buttons share this activity as listener and are dispatched by id in onClick.
        btnBack.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * On page 1 an empty or failed result replaces the whole screen with the no-data image; on
     * later pages only the footer changes to TheEnd.
     */
    private void showEmptyResult(){
        if(page == 1){
            llNum.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            noDataIv.setVisibility(View.VISIBLE);
            listRv.setVisibility(View.GONE);
        }else{
            mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
        }
    }

    private void initAdapter() {
        mAdapter = new WordStudyAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        // Horizontal layout puts one word after another along the x axis, matching the swipe and
        // scrollToPosition navigation below.
        listRv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        // Returning true marks each touch it sees as handled, so the list's own onTouchEvent does
        // not act on it; the list moves through scrollToPosition in setNext and setPrev.
        listRv.setOnTouchListener(new View.OnTouchListener() {
            private float x1 = 0,x2 = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        x2 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 =event.getX();
                        break;
                }
                // Between down and up both positions stay equal, so only the up event can trigger
                // a move: down at 300 and up at 250 gives 50 > 10 and goes to the next word. A
                // swipe of 10 pixels or less either way does nothing.
                if(x1 - x2 > 10){
                    setNext();
                }else if(x2 - x1 > 10) {
                    setPrev();
                }
                return true;
            }
        });
        refreshLayout.setHeaderView(new MyPtrRefresher(mContext));
        refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext,refreshLayout));
        refreshLayout.setResistance(100);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,listRv,header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                getWordList(true);
                // The header closes at once; the reloaded first page replaces the list later, when
                // its response arrives.
                refreshLayout.refreshComplete();
            }
        });
        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener(){
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // Only TheEnd1, set when a page returns fewer than rows words, or a request
                // already Loading stops another load.
                LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext);
                //finish条件
                if (state == LoadingFooter.State.TheEnd1) {
                    return;
                }
                //loading view,如果正在加载则返回，不重复加载
                if (state == LoadingFooter.State.Loading) {
                    return;
                } else {
                    mAdapter.setDefaultFooterStatus(mContext,LoadingFooter.State.Loading);
                }
                getWordList(false);
            }
        });
    }

    /**
     * A refresh resets page to 1 and a load-more increments it; the response handler then replaces
     * or appends adapter data depending on that page value.
     */
    private void getWordList(final boolean isRefresh){
        showProgressDialog();
        if(isRefresh){
            page = 1;
        }else{
            page = page + 1;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("pageNo",page);
        map.put("pageSize",rows);

        GeneratorHy.creatRequest(mContext, "word/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try{
                    // ReqException.check throws for a rejected response, which shows a toast with
                    // a default failure text instead.
                    ReqException.check(response,mContext);
                    // The new thread only posts back to handler, so parsing and each view change
                    // run on the main thread; the progress dialog is closed without waiting for
                    // that runnable.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanWordList bean= JsonUtil.fromJson(response,BeanWordList.class);
                                    // A nonzero status is handled like an empty page.
                                    if(bean.getStatus() != 0){
                                        showEmptyResult();
                                    }else{
                                        if(CollectorUtils.isEmpty(bean.getData().getWordList())){
                                            showEmptyResult();
                                        }else{
                                            // Counter total becomes the number of words loaded so far.
                                            testNum = (page == 1 ? 0 : testNum) + bean.getData().getWordList().size();
                                            // Page 1 resets the shown position to 1; later pages
                                            // keep testNow and only raise the total, e.g. testNow
                                            // 5 with 100 then 37 words shows 5/137.
                                            tvNum.setText((page == 1 ? 1 : testNow)+"/"+testNum);
                                            if (page == 1) {
                                                noDataIv.setVisibility(View.GONE);
                                                listRv.setVisibility(View.VISIBLE);
                                                mAdapter.setDatas(bean.getData().getWordList());
                                            }else{
                                                mAdapter.addDatas(bean.getData().getWordList());
                                            }
                                            // A short page, e.g. 37 < 100, means no more pages; a
                                            // full page leaves load-more open.
                                            if(bean.getData().getWordList().size() < rows){
                                                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd1);
                                            }else{
                                                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    });
                    thread.start();
                    closeProgressDialog();
                }catch(ReqException kre){
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(),mContext,"获取失败");
                    closeProgressDialog();
                }catch (Exception e){
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                // Only the dialog closes; page keeps the value set before the request.
                closeProgressDialog();
            }
        });
    }

    /**
     * 提交练习记录：type：4 ，userId ,recordList={relativeId, resultId},
     * 已有订单号时一并传 orderNo
     */
    private void setSubmit() {
        Map<String, Object> map=new HashMap<>();
        map.put("type",4);
        map.put("userId",PV.userId);
        // Sending a copy lets records added while the request is in flight survive the removeAll
        // on success.
        final List sent = new ArrayList(recordList);
        map.put("recordList",sent);
        if(!StringUtil.isEmptyString(OddNumbers)){
            map.put("orderNo",OddNumbers);
        }
        GeneratorHy.creatRequest(mContext, "practice/record/save", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response,mContext);
                    BeanSaveRecord bean = JsonUtil.fromJson(response, BeanSaveRecord.class);
                    if (bean.getStatus() == 0) {
                        OddNumbers = bean.getData().getData();
                        // After a successful save the sent records are dropped; later ones stay.
                        handler.post(() -> recordList.removeAll(sent));
                    } else {
                        ToastUtils.showToast(mContext, bean.getMessage());
                    }
                    // With isFinish set, the screen closes after any parsed response, even one
                    // with a nonzero status, but not when ReqException or parsing throws.
                    if(isFinish){
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(),mContext,"获取失败");
                    kre.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // A network error keeps the records for the next save; a closing screen still closes.
            @Override
            public void onError(String error) {
                handler.post(() -> {
                    ToastUtils.showToast(mContext, error);
                    if(isFinish){
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * The local state and icon flip before the request is sent, and nothing here reverts them if
     * it fails.
     */
    private void setCollection(){
        if(isCollection){
            isCollection = false;
            ivCollection.setImageResource(R.drawable.icon_tool_collection_nvl);
        }else{
            isCollection = true;
            ivCollection.setImageResource(R.drawable.icon_tool_collection);
        }

        getCollection();
    }

    //点击补充收藏接口
    private void getCollection(){
        // Only the word on screen is sent, as a one-element relativeIds list; collectionFlagList
        // is updated before the request, whatever the server answers.
        List ids = new ArrayList();
        ids.add(mAdapter.getItem(realPosition).getId());
        if(isCollection){
            collectionFlagList.add(mAdapter.getItem(realPosition).getId());
        }else{
            collectionFlagList.remove(Integer.valueOf(mAdapter.getItem(realPosition).getId()));
        }
        Map<String, Object> map=new HashMap<>();
        map.put("userId",PV.userId);
        map.put("type",4);
        map.put("relativeIds",ids);
        GeneratorHy.creatRequest(mContext, "user/favorites/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try{
                    ReqException.check(response,mContext);
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUserFavoritesChange bean= JsonUtil.fromJson(response, BeanUserFavoritesChange.class);
                                    if (bean.getStatus() != 0) {
                                        ToastUtils.showToast(mContext, bean.getMessage());
                                    }
                                }
                            });
                        }
                    });
                    thread.start();
                    closeProgressDialog();
                }catch(ReqException kre){
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(),mContext,"获取失败");
                    Log.i("cj"," kre = "+kre.getMessage());
                    closeProgressDialog();
                }catch (Exception e){
                    Log.i("cj"," e = "+e.getMessage());
                    closeProgressDialog();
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
     * Stops the adapter's playback and records the word being left with resultId 1. It runs at the
     * start of each prev/next, including a prev at index 0 that doesn't move.
     */
    private void mAdapterMpStop() {
        mAdapter.mpStop();
        //存放出题和答案
        JSONObject obj = new JSONObject();
        try {
            obj.put("relativeId",mAdapter.getItem(realPosition).getId());
            obj.put("resultId",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recordList.add(obj);
    }

    /**
     * Restores the icon for the word just reached, so a favorite shows again after moving away and
     * back.
     */
    private void setCollectionView(){
        if(collectionFlagList.contains(mAdapter.getItem(realPosition).getId())){
            isCollection = true;
            ivCollection.setImageResource(R.drawable.icon_tool_collection);
        }else{
            isCollection = false;
            ivCollection.setImageResource(R.drawable.icon_tool_collection_nvl);
        }
    }
    /**
     * Next is always re-enabled with its normal label. At index 0 prev is disabled without moving;
     * otherwise the view steps back one word and refreshes the counter and favorite icon.
     */
    private void setPrev() {
        mAdapterMpStop();
        btnNext.setText("下一题");
        btnNext.setEnabled(true);
        btnNext.setBackground(getResources().getDrawable(R.drawable.next_rouns_bg));
        if(realPosition==0){
            btnPrev.setEnabled(false);
            btnPrev.setBackground(getResources().getDrawable(R.drawable.next_rouns1_bg));
            return;
        }else{
            btnPrev.setEnabled(true);
            btnPrev.setBackground(getResources().getDrawable(R.drawable.next_rouns_bg));

            realPosition--;
            listRv.scrollToPosition(realPosition);
            testNow = realPosition+1;
            tvNum.setText(""+testNow+"/"+testNum);
            setCollectionView();
        }
    }

    private void setNext() {
        mAdapterMpStop();
        // The button label picks the branch: once it shows the submit text, a press saves and
        // disables next instead of moving.
        if(btnNext.getText().equals("提交")){
            setSubmit();
            btnNext.setEnabled(false);
            btnNext.setBackground(getResources().getDrawable(R.drawable.next_rouns1_bg));
        }else{
            btnPrev.setEnabled(true);
            btnPrev.setBackground(getResources().getDrawable(R.drawable.next_rouns_bg));
            // The label switches one step before the end: with testNum 100, moving from index 98
            // to 99 makes the next press submit.
            if(realPosition+2 == testNum){
                btnNext.setText("提交");
            }else{
                btnNext.setEnabled(true);
                btnNext.setBackground(getResources().getDrawable(R.drawable.next_rouns_bg));
            }

            realPosition++;
            listRv.scrollToPosition(realPosition);
            testNow = realPosition+1;
            tvNum.setText(""+testNow+"/"+testNum);
            if(TestActivity.isIntegerForDouble(testNow,10)){
                // Queues the save message to run after one second.
                handlers.sendEmptyMessageDelayed(1, 1000);
            }
            setCollectionView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                // With nothing recorded the screen closes at once; otherwise isFinish makes
                // setSubmit's callback close it after the save.
                if(recordList.size()==0){
                    setResult(RESULT_OK);
                    finish();
                }else{
                    isFinish = true;
                    setSubmit();
                }
                break;
            case R.id.btn_next:
                setNext();
                break;
            case R.id.btn_prev:
                setPrev();
                break;
            case R.id.btn_submit:
                // Sends whatever is recorded so far without changing position or buttons.
                setSubmit();
                break;
            case R.id.iv_collection:
                setCollection();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BeanWordList.DataBean.WordListBean wordsBean) {
        // Taps on a word only log its English text; navigation and records are unaffected.
        Log.d("cj" , "onAddStudyClick: " + wordsBean.getWordEn());
    }
}
