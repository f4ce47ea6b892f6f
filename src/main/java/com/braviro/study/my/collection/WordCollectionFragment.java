/*
 * Shows the user's favorited items in a paged, pull-to-refresh list, with three tabs that choose
 * which favorites type is sent to the server. onCreateView binds the views, wires the tab clicks
 * and the list adapter, then loads the first page. Tab clicks, pull-down, returning from the web
 * page and scrolling to the end all funnel into getWordFavoritesList, which shares page, rows and
 * type as request state. Responses are parsed and applied on the main thread through handler,
 * which chooses between the empty image, replacing or appending rows, and the footer state that
 * gates further paging. Tapping a row opens either a web page or WordStudyCollectionActivity,
 * depending on the type the adapter reports.
 */
package com.braviro.study.my.collection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.adapter.WordCollectionAdapter;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanWordWordFavoritesList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.refresh.EndlessRecyclerOnScrollListener;
import com.braviro.study.util.refresh.LoadingFooter;
import com.braviro.study.view.ptr.MyPtrHandler;
import com.braviro.study.view.ptr.MyPtrRefresher;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.Map;

public class WordCollectionFragment extends Fragment implements WordCollectionAdapter.OnItemClickLitener, View.OnClickListener {
    /**
     * Bound to the looper of the thread that builds the fragment; the network callbacks post their
     * view updates through it.
     */
    private Handler handler = new Handler();
    @BindView(R.id.tv_my_word)
    TextView     tvMyWord;
    @BindView(R.id.ll_my_word)
    LinearLayout llMyWord;
    @BindView(R.id.tv_Chinese_test)
    TextView     tvChineseTest;
    @BindView(R.id.ll_Chinese_test)
    LinearLayout llChineseTest;
    @BindView(R.id.tv_English_test)
    TextView     tvEnglishTest;
    @BindView(R.id.ll_English_test)
    LinearLayout llEnglishTest;
    @BindView(R.id.list_rv)
    RecyclerView             listRv;
    @BindView(R.id.no_data_iv)
    ImageView                noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout           refreshLayout;
    /**
     * page is 1-based and goes out as pageNo, rows goes out as pageSize, and a page with fewer
     * than rows items marks the end of the list.
     */
    private int                page    = 1;
    private int                rows    = 10;
    private int                type    = 4;//1:中文练习 2:英文练习 4:我的收藏
    /**
     * Set by casting the host activity, so the fragment must be hosted by MyCollectionActivity or
     * onCreateView throws; its progress dialog is shown and closed around every request.
     */
    private MyCollectionActivity mContext;
    private WordCollectionAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wordcollection,container, false);
        mContext = (MyCollectionActivity) getActivity();
        // Binding must come before init and initAdapter, which use the bound views.
        ButterKnife.bind(this, view);
        init();
        initAdapter();
        // Each newly created view starts on type 4 and loads page 1.
        type = 4;
        getWordFavoritesList(true);
        return view;
    }

    /**
     * All three tabs route to onClick, which switches type and reloads.
     */
    private void init(){
        llMyWord.setOnClickListener(this);
        llChineseTest.setOnClickListener(this);
        llEnglishTest.setOnClickListener(this);
    }

    private void initAdapter() {
        mAdapter = new WordCollectionAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        //给RecyclerView设置适配器
        listRv.setAdapter(mAdapter);

        // Attaches the custom header view and its UI handler to the pull-to-refresh frame.
        MyPtrRefresher refresher = new MyPtrRefresher(mContext);
        this.refreshLayout.setHeaderView(refresher);
        PtrFrameLayout frameLayout = this.refreshLayout;
        frameLayout.addPtrUIHandler(new MyPtrHandler(mContext,frameLayout));
        this.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Pull-down is allowed only when listRv is scrolled to its top; listRv is passed
                // in place of the frame's own content view.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, listRv, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                getWordFavoritesList(true);
                // refreshComplete runs right after the request is started, so the header closes
                // without waiting for the response, and the progress dialog covers the load.
                refreshLayout.refreshComplete();
            }
        });


        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // The footer state works as a lock: TheEnd1 means the last page was seen and
                // Loading means a request is in flight, so repeated scroll events send at most one
                // next-page request.
                LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext);

                if(state == LoadingFooter.State.TheEnd1){
                    return;
                }
                if (state == LoadingFooter.State.Loading) {
                    return;
                }

                // Set before the request so later scroll callbacks see Loading; the response
                // handling or onError then moves it to Normal or TheEnd1.
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);
                getWordFavoritesList(false);
            }
        });
    }

    //我的收藏列表
    private void getWordFavoritesList(final boolean refresh) {
        // Sends one page request for the current type: refresh true restarts at page 1, while
        // false asks for the next page, for example page 2 after the first load.
        mContext.showProgressDialog();
        if (refresh){
            page = 1;
        }else {
            // The page is raised before the request and lowered again on a network error.
            page++;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", PV.userId);
        map.put("type", type);
        map.put("pageNo", page);
        map.put("pageSize", rows);

        GeneratorHy.creatRequest(mContext, "word/favorites/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // ReqException.check throws ReqException for a response it rejects, which
                    // skips the posted UI work and lands in the first catch below.
                    ReqException.check(response,mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mContext.closeProgressDialog();
                            BeanWordWordFavoritesList beanWordWordList = JsonUtil.fromJson(response, BeanWordWordFavoritesList.class);

                            // A non-zero status is handled like an empty result: on page 1 the
                            // empty image replaces the list, and on later pages the footer is set
                            // to TheEnd1 so paging stops.
                            if(beanWordWordList.getStatus() != 0){
                                if(page == 1){
                                    noDataIv.setVisibility(View.VISIBLE);
                                    listRv.setVisibility(View.GONE);
                                }else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd1);
                                }
                                return;
                            }

                            // With rows 10 and exactly 20 favorites, page 2 returns 10 items and
                            // leaves the footer Normal, so a further scroll asks for page 3, which
                            // comes back empty and reaches this branch.
                            if(CollectorUtils.isEmpty(beanWordWordList.getData().getData())){
                                if(page == 1){
                                    //无数据
                                    noDataIv.setVisibility(View.VISIBLE);
                                    listRv.setVisibility(View.GONE);
                                }else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd1);
                                }
                                return;
                            }

                            // The adapter receives the current type before its rows are set or
                            // added.
                            mAdapter.setType(type);

                            // Page 1 replaces the rows and shows the list again after a possible
                            // empty state; later pages append.
                            if(page == 1){
                                noDataIv.setVisibility(View.GONE);
                                listRv.setVisibility(View.VISIBLE);
                                mAdapter.setDatas(beanWordWordList.getData().getData());
                            } else {
                                mAdapter.addDatas(beanWordWordList.getData().getData());
                            }

                            // A short page ends paging: with rows 10, a page of 7 items sets
                            // TheEnd1, while a full page of 10 sets Normal so the next scroll
                            // requests page plus one.
                            if (beanWordWordList.getData().getData().size() < rows) {
                                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd1);
                            } else {
                                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                            }

                        }
                    });
                    // Closes the dialog without waiting for the queued block, which closes it
                    // again when it runs.
                    mContext.closeProgressDialog();

                }catch (ReqException kre) {
                    // Shows the exception message or the fallback text as a toast; neither page
                    // nor the footer is restored on this path, unlike onError.
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String message) {
                // For a failed next-page request, page is stepped back and the footer reset to
                // Normal so scrolling to the end retries the same page; a failed refresh leaves
                // page at 1.
                mContext.closeProgressDialog();
                if (!refresh) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            page--;
                            mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Each tab highlights itself with the rouns7 background and white text, dims the other
        // two, sets type to 4, 1 or 2 and reloads from page 1.
        switch (view.getId()){
            case R.id.ll_my_word:
                llMyWord.setBackground(getResources().getDrawable(R.drawable.tip_rouns7_bg));
                tvMyWord.setTextColor(getResources().getColor(R.color.color_white));
                llChineseTest.setBackground(getResources().getDrawable(R.drawable.tip_rouns8_bg));
                tvChineseTest.setTextColor(getResources().getColor(R.color.common_black_color_9));
                llEnglishTest.setBackground(getResources().getDrawable(R.drawable.tip_rouns8_bg));
                tvEnglishTest.setTextColor(getResources().getColor(R.color.common_black_color_9));
                type = 4;
                getWordFavoritesList(true);
                break;
            case R.id.ll_Chinese_test:
                llMyWord.setBackground(getResources().getDrawable(R.drawable.tip_rouns8_bg));
                tvMyWord.setTextColor(getResources().getColor(R.color.common_black_color_9));
                llChineseTest.setBackground(getResources().getDrawable(R.drawable.tip_rouns7_bg));
                tvChineseTest.setTextColor(getResources().getColor(R.color.color_white));
                llEnglishTest.setBackground(getResources().getDrawable(R.drawable.tip_rouns8_bg));
                tvEnglishTest.setTextColor(getResources().getColor(R.color.common_black_color_9));
                type = 1;
                getWordFavoritesList(true);
                break;
            case R.id.ll_English_test:
                llMyWord.setBackground(getResources().getDrawable(R.drawable.tip_rouns8_bg));
                tvMyWord.setTextColor(getResources().getColor(R.color.common_black_color_9));
                llChineseTest.setBackground(getResources().getDrawable(R.drawable.tip_rouns8_bg));
                tvChineseTest.setTextColor(getResources().getColor(R.color.common_black_color_9));
                llEnglishTest.setBackground(getResources().getDrawable(R.drawable.tip_rouns7_bg));
                tvEnglishTest.setTextColor(getResources().getColor(R.color.color_white));
                type = 2;
                getWordFavoritesList(true);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BeanWordWordFavoritesList.DataBeanX.DataBean dataBean, int type) {
        // Switches on the type passed by the adapter's callback, not on the fragment's type field;
        // each branch first checks the network and shows a toast instead when it is off.
        switch (type){
            case 1:

                //跳转中文练习比照页面
                if(Network.isNetworkConnected(mContext)){
                    // Types 1 and 2 open the web page with the user id, type, item id and token in
                    // the query, started for a result so onActivityResult can reload the list.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url","https://study.example/apph5/#/taskItemDetail?userId="
                            + PV.userId+"&type=1&relativeId="+ dataBean.getId()+"&token="+ PV.token);
                    intent.putExtra("title","中文练习收藏");
                    intent.putExtra("back","返回");
                    startActivityForResult(intent,0);
                }else {
                    ToastUtils.showToast(mContext,"请开启网络");
                }

                break;
            case 2:
                //跳转英文比照页面
                if (Network.isNetworkConnected(mContext)){
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url","https://study.example/apph5/#/taskItemDetail?userId="
                            + PV.userId+"&type=2&relativeId="+ dataBean.getId()+"&token="+ PV.token);
                    intent.putExtra("title","英文练习收藏");
                    intent.putExtra("back","返回");
                    startActivityForResult(intent,0);
                }else {
                    ToastUtils.showToast(mContext,"请开启网络");
                }
                break;
            case 4:
                //单词学习比照页面

            if (Network.isNetworkConnected(mContext)){
                // Type 4 passes the word's fields as extras; size carries the number of highlight
                // ranges in the example sentence.
                Intent intent = new Intent(mContext,WordStudyCollectionActivity.class);
                intent.putExtra("title","背单词收藏");
                intent.putExtra("url",dataBean.getUrl());
                intent.putExtra("id",dataBean.getId());
                intent.putExtra("wordEn",dataBean.getWordEn());
                intent.putExtra("WordDesc",dataBean.getWordDesc());
                intent.putExtra("WordCh",dataBean.getWordCh());
                intent.putExtra("size",dataBean.getAreas().size());
                // Only counts of 1 or 2 send wordText and start/end extras; for 0 or 3 or more
                // ranges the extras carry size alone.
                switch (dataBean.getAreas().size()){
                    case 1:
                        intent.putExtra("wordText",dataBean.getWordText());
                        intent.putExtra("start1",dataBean.getAreas().get(0).getStart());
                        intent.putExtra("end1",dataBean.getAreas().get(0).getEnd());
                        break;
                    case 2:
                        intent.putExtra("wordText",dataBean.getWordText());
                        intent.putExtra("start1",dataBean.getAreas().get(0).getStart());
                        intent.putExtra("end1",dataBean.getAreas().get(0).getEnd());
                        intent.putExtra("start2",dataBean.getAreas().get(1).getStart());
                        intent.putExtra("end2",dataBean.getAreas().get(1).getEnd());
                        break;
                }
                // Started without a result, so coming back from the word page does not reload the
                // list.
                startActivity(intent);
            }else {
                ToastUtils.showToast(mContext,"请开启网络");
            }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED, which a plain back press also returns, so
        // coming back from the web page reloads page 1 of the current type.
        switch (resultCode){
            case 0:
                getWordFavoritesList(true);
                break;
        }
    }
}
