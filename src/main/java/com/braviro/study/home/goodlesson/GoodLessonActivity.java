/*
 * Shows a paged, filterable list of lessons fetched from "course/getPerferList", with
 * pull-to-refresh and load-more driven by the adapter footer state. Filters (keyword, freeFlag,
 * subject type, subject id) are kept in fields and read each time a list request is built. The
 * subject-type dictionary is loaded first, and its success callback then loads the subjects for
 * the chosen type. Every list request takes a sequence number, and only the response to the latest
 * request updates the list or the page counter. Tapping a lesson may store a one-item purchase in
 * PV, then opens the player, or the login screen when no user id is set.
 */
package com.braviro.study.home.goodlesson;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.braviro.study.adapter.CourseCaTypeAdapter;
import com.braviro.study.adapter.CourseCatalogAdapter;
import com.braviro.study.adapter.GoodLessonAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.BeanCourseGetPerferList;
import com.braviro.study.javaBean.BeanProductShoppingList;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.KeybordS;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single activity serves as the click listener for all three adapters, through overloaded
 * onItemClick methods told apart by their bean type: subject, type dictionary entry, or lesson.
 */
public class GoodLessonActivity extends BaseActivity implements View.OnClickListener, CourseCatalogAdapter.OnItemClickLitener, GoodLessonAdapter.OnItemClickLitener, CourseCaTypeAdapter.OnItemClickLitener {

    //1:展示试看类精品课，2:展示付费类精品课，3:展示兑换类精品课，0：为全部
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.et_screen)
    ClearableEditTextToLogin etScreen;
    @BindView(R.id.iv_magnifier)
    ImageView ivMagnifier;
    @BindView(R.id.list_subject_type_rv)
    RecyclerView listSubjectTypeRv;
    @BindView(R.id.list_subject_catalog_rv)
    RecyclerView listSubjectCatalogRv;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.clear_btn)
    Button clearBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.select_pop_empty_view)
    View selectPopEmptyView;
    @BindView(R.id.subject_type_ll)
    LinearLayout subjectTypeLl;
    @BindView(R.id.subject_catalog_ll)
    LinearLayout subjectCatalogLl;
    @BindView(R.id.select_pop_bg)
    LinearLayout selectPopBg;
    /**
     * Lesson list adapter; it also owns the load-more footer state that the scroll listener and
     * response handler read and set.
     */
    private GoodLessonAdapter mAdapter;
    /**
     * Horizontal subject list, whose first entry is always the synthetic "全部" item with id 0.
     */
    private CourseCatalogAdapter mCatalogAdapter;
    /**
     * Horizontal subject-type list, whose first entry is the synthetic "全部" item with value "".
     */
    private CourseCaTypeAdapter mTypeAdapter;
    /**
     * page is 1-based and is changed only by getCourseGetPerferList and onListLoadFailed; rows is
     * both the page size sent to the server and the threshold for deciding that the last page was
     * reached.
     */
    private int page = 1, rows = 10;
    // Counts list requests, so a response can tell whether a newer request has been sent since.
    private int listReqSeq = 0;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * The three handlers are created with the activity on the main thread, so the Runnables posted
     * from network callbacks run on the UI thread.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();
    @BindView(R.id.free_flag_all_tv)
    TextView freeFlagAllTv;
    @BindView(R.id.free_flag_free_tv)
    TextView freeFlagFreeTv;
    @BindView(R.id.free_flag_buy_tv)
    TextView freeFlagBuyTv;
    @BindView(R.id.free_flag_exchange_tv)
    TextView freeFlagExchangeTv;
    @BindView(R.id.free_flag_type_ll)
    LinearLayout freeFlagTypeLl;

    /**
     * 0 sends no freeFlag parameter; 1, 2 or 3 is sent as is, unless type is 1, which forces 1.
     */
    private int freeFlag = 0;
    /**
     * Empty means all types and omits subjectTypeId; otherwise it holds the value of the chosen
     * dictionary entry.
     */
    private String subjectType = "";
    /**
     * 0 means all subjects and omits subjectId; otherwise it holds the id of the chosen subject.
     */
    private int subjectCatalog = 0;
    /**
     * Read from the "type" intent extra; 1 locks the list to freeFlag 1 and hides the freeFlag
     * selector.
     */
    private int type = 0;//初始值0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_lesson);
        // Views must be bound before init(), which reads the bound fields right away.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        type = getIntent().getIntExtra("type", 0);
        // Setting freeFlag here does not hold: cleanTheSelect below resets it to 0, so the type ==
        // 1 branch in getCourseGetPerferList is what keeps the filter.
        if (type == 1) {//免费的精品课程
            freeFlagTypeLl.setVisibility(View.GONE);
            freeFlag = 1;
        } else {
            freeFlagTypeLl.setVisibility(View.VISIBLE);
        }

        btnBack.setOnClickListener(this);
        ivScreen.setOnClickListener(this);
        tvScreen.setOnClickListener(this);
        freeFlagAllTv.setOnClickListener(this);
        freeFlagFreeTv.setOnClickListener(this);
        freeFlagBuyTv.setOnClickListener(this);
        freeFlagExchangeTv.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        selectPopEmptyView.setOnClickListener(this);
        selectPopBg.setOnClickListener(this);
        ivMagnifier.setOnClickListener(this);

        initAdapter();
        // Each text edit reloads page 1 with the panel left open, so typing sends one request per
        // keystroke; listReqSeq makes sure only the last one's response is shown.
        etScreen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmTheSelect(false);
            }
        });
        // getCommonDicts chains into getCommonSubjects on success, so both filter lists are filled
        // only when this first request succeeds.
        if(Network.isNetworkConnected(mContext)){
            getCommonDicts();
        }

        KeybordS.closeKeybord(etScreen,mContext);
        // Resets filters and highlights before the first load; the filter adapters may still be
        // empty here because the dictionary response has not arrived.
        cleanTheSelect();
        if(Network.isNetworkConnected(mContext)){
            // onResume also loads page 1 right after onCreate, so the first start sends two page-1
            // requests and the older response is dropped by the sequence check.
            getCourseGetPerferList(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(Network.isNetworkConnected(mContext)){
            // Coming back to the screen reloads page 1 with the current filters, which replaces
            // any pages already appended.
            getCourseGetPerferList(true);
        }
    }

    /**
     * Sets up the three lists, pull-to-refresh and load-more; it must run before any request
     * callback uses the adapters.
     */
    private void initAdapter() {
        // 科目
        mCatalogAdapter = new CourseCatalogAdapter(mContext);
        mCatalogAdapter.setOnItemClickLitener(this);
        listSubjectCatalogRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listSubjectCatalogRv.setItemAnimator(new DefaultItemAnimator());
        listSubjectCatalogRv.setAdapter(mCatalogAdapter);

        //分类
        mTypeAdapter = new CourseCaTypeAdapter(mContext);
        mTypeAdapter.setOnItemClickLitener(this);
        listSubjectTypeRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listSubjectTypeRv.setItemAnimator(new DefaultItemAnimator());
        listSubjectTypeRv.setAdapter(mTypeAdapter);

        //课程列表
        mAdapter = new GoodLessonAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);

        //下拉刷新
        refreshLayout.setHeaderView(new MyPtrRefresher(mContext));
        refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext, refreshLayout));
        // checkCanDoRefresh allows a pull only when listRv is scrolled to its top, so pulling
        // inside the list scrolls it instead.
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh clears freeFlag, type and subject filters but keeps the keyword, then
                // reloads page 1; refreshComplete is called at once, so the header closes without
                // waiting for the response.
                cleanTheSelect();
                getCourseGetPerferList(true);
                refreshLayout.refreshComplete();
            }
        });

        //加载更多
        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext);

                // TheEnd means the last page was already shown, and Loading means a page request
                // is still in flight; both stop a duplicate request.
                if (state == LoadingFooter.State.TheEnd) {
                    return;
                }
                if (state == LoadingFooter.State.Loading) {
                    return;
                }
                // Set to Loading before the request so later scroll events hit the guard above
                // until the response sets Normal or TheEnd.
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);

                getCourseGetPerferList(false);//页数累加的
            }
        });
    }

    /**
     * isFrist true restarts at page 1, and the page-1 response replaces the list; false advances
     * page by one, and that response appends.
     */
    private void getCourseGetPerferList(boolean isFrist) {
        showProgressDialog();
        /**
         * 查询精品课程
         * keyWord-非必填['']
         * freeFlag-非必填[为0时，展示全部；为1时，展示试看类精品课；为2时，展示付费类精品课；为3时，展示兑换类精品课]
         * subjectTypeId-非必填['']
         * subjectId-非必填[]
         */

        if (isFrist) {
            page = 1;
        } else {
            page++;
        }
        // Captured for the callbacks; a later call raises listReqSeq, which marks this request as
        // stale.
        final int reqSeq = ++listReqSeq;

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", rows);
        // The raw text is sent; isEmpty checks only the length, so a keyword of spaces is still
        // sent.
        if (!TextUtils.isEmpty(etScreen.getText().toString())) {
            map.put("keyWord", etScreen.getText().toString());
        }
        // With type 1 the freeFlag field is ignored and 1 is always sent.
        if(type == 1){
            map.put("freeFlag", 1);
        }else{
            if (freeFlag != 0)
                map.put("freeFlag", freeFlag);
        }

        if (!TextUtils.isEmpty(subjectType))
            map.put("subjectTypeId", subjectType);
        if (subjectCatalog != 0)
            map.put("subjectId", subjectCatalog);

        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }

        GeneratorHy.creatRequest(mContext, "course/getPerferList", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // An error response throws ReqException here, which the first catch turns into
                    // a toast and a failure rollback.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Example: keystrokes send requests 3 and then 4; when request 3's
                            // response arrives, listReqSeq is 4, so it returns without touching
                            // the list or page.
                            if (reqSeq != listReqSeq) {
                                return;
                            }
                            BeanCourseGetPerferList baseBean = JsonUtil.fromJson(response, BeanCourseGetPerferList.class);
                            if (baseBean.getStatus() == 0) {
                                // An empty page 1 shows the no-data image, while an empty later
                                // page only marks the footer as the end.
                                if (CollectorUtils.isEmpty(baseBean.getData().getPerferLessonList())) {
                                    if (page == 1) {
                                        noDataIv.setVisibility(View.VISIBLE);
                                        listRv.setVisibility(View.GONE);
                                    } else {
                                        mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                    }
                                } else {
                                    if (page == 1) {
                                        noDataIv.setVisibility(View.GONE);
                                        listRv.setVisibility(View.VISIBLE);
                                        // Page 1 replaces the adapter contents and later pages
                                        // append. A response that is no longer the latest
                                        // request is dropped above.
                                        mAdapter.setDatas(baseBean.getData().getPerferLessonList());
                                    } else {
                                        mAdapter.addDatas(baseBean.getData().getPerferLessonList());
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // Example with rows 10: 7 items set TheEnd; exactly 10 set
                                    // Normal, so the next scroll asks for the next page, which may
                                    // come back empty and then sets TheEnd.
                                    if (baseBean.getData().getPerferLessonList().size() < rows) {
                                        mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                    } else {
                                        mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                    }
                                }


                            } else {
                                // A non-zero status is handled like an empty result; unlike
                                // failures, it keeps the page counter as it is.
                                if (page == 1) {
                                    noDataIv.setVisibility(View.VISIBLE);
                                    listRv.setVisibility(View.GONE);
                                } else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                }
                            }
                        }
                    });
                    closeProgressDialog();

                } catch (ReqException e) {
                    closeProgressDialog();
                   ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    // Errors thrown while checking the response roll back a load-more page, just
                    // as a transport error does.
                    onListLoadFailed(reqSeq, isFrist);
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                    onListLoadFailed(reqSeq, isFrist);
                }
            }

            @Override
            public void onError(String message) {
                closeProgressDialog();
                onListLoadFailed(reqSeq, isFrist);
            }
        });

    }

    /**
     * A failed load-more steps page back and returns the footer to Normal, so scrolling can retry.
     */
    private void onListLoadFailed(final int reqSeq, final boolean isFrist) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isFrist || reqSeq != listReqSeq) {
                    return;
                }
                page--;
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
            }
        });
    }

    /**
     * 通过类型获取科目
     */
    private void getCommonSubjects() {
        // Loads the subjects for the current subjectType; an empty type is sent as "" and stands
        // for all types.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }

        map.put("type", subjectType);
        GeneratorHy.creatRequest(mContext, "common/subjects", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommonSubjects baseBean = JsonUtil.fromJson(response, BeanCommonSubjects.class);
                            if (baseBean.getStatus() == 0) {
                                // The synthetic entry uses id 0, matching subjectCatalog 0, so
                                // choosing it omits subjectId from list requests.
                                BeanCommonSubjects.DataBeanX.DataBean beanTemp = new BeanCommonSubjects.DataBeanX.DataBean();
                                beanTemp.setId(0);
                                beanTemp.setName("全部");
                                beanTemp.setType(0);
                                beanTemp.setSort(1);

                                List<BeanCommonSubjects.DataBeanX.DataBean> list = new ArrayList<>();
                                list.add(beanTemp);//第一个固定为全部

                                list.addAll(baseBean.getData().getData());

                                // Every new subject list resets the subject filter to "全部", since
                                // the old id may not belong to the new type.
                                subjectCatalog = 0;//默认为0的
                                mCatalogAdapter.setDatas(list);
                                mCatalogAdapter.setChoice(0);

                            } else {
                                ToastUtils.showToast(mContext, baseBean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();

                } catch (ReqException e) {
                    closeProgressDialog();
                 ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                closeProgressDialog();
            }
        });

    }

    /**
     * 分类类别
     */
    private void getCommonDicts() {
        // Loads the "SUBJECT_TYPE" dictionary that fills the type list.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "SUBJECT_TYPE");

        GeneratorHy.creatRequest(mContext, "common/dicts", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUpGrad baseBean = JsonUtil.fromJson(response, BeanUpGrad.class);
                            if (baseBean.getStatus() == 0) {
                                List<BeanUpGrad.DataBeanX.DataBean> list = new ArrayList<>();

                                // The synthetic entry uses value "", which matches subjectType ""
                                // and means no subjectTypeId is sent.
                                BeanUpGrad.DataBeanX.DataBean beanTemp=new BeanUpGrad.DataBeanX.DataBean();
                                beanTemp.setId(0);
                                beanTemp.setName("全部");
                                beanTemp.setValue("");
                                list.add(beanTemp);//第一个为全部

                                list.addAll(baseBean.getData().getData());

                                //type默认为空
                                subjectType="";
                                mTypeAdapter.setDatas(list);
                                mTypeAdapter.setChoice("");

                                // Subjects load only after types so that they match the
                                // subjectType of "" that was just set.
                                getCommonSubjects();

                            } else {
                                ToastUtils.showToast(mContext, baseBean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();

                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    Log.i("cj"," kre = "+e.getMessage());
                    closeProgressDialog();
                } catch (Exception e) {
                    Log.i("cj"," e = "+e.getMessage());
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                closeProgressDialog();
            }
        });

    }


    /**
     * 确认条件筛选确认
     */
    private void confirmTheSelect(boolean fromConfirmBtn){
        if(fromConfirmBtn){
            hideTheSelectPop();
        }
        getCourseGetPerferList(true);
    }

    /**
     * 清除所有筛选结果
     */
    private void cleanTheSelect(){

        //1:展示试看类精品课，2:展示付费类精品课，3:展示兑换类精品课
        freeFlag = 0;

        freeFlagAllTv.setTextColor(getResources().getColor(R.color.the_theme_color));
        freeFlagFreeTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
        freeFlagBuyTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
        freeFlagExchangeTv.setTextColor(getResources().getColor(R.color.common_black_color_80));

        subjectType="";
        mTypeAdapter.setChoice("");
        mTypeAdapter.notifyDataSetChanged();

        subjectCatalog=0;
        mCatalogAdapter.setChoice(0);
        mCatalogAdapter.notifyDataSetChanged();

    }

    /**
     * 筛选弹层显示状态设置
     */
    private void updateTheArrowStatus(boolean isOpen){
        if(isOpen){
            selectPopBg.setVisibility(View.VISIBLE);
        }else{
            selectPopBg.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏pop
     */
    private void hideTheSelectPop(){
        updateTheArrowStatus(false);
    }

    /**
     * 展示pop
     */
    private void showTheSelectPop(){
        updateTheArrowStatus(true);
    }

    /**
     * 点击后切换显示状态
     */
    private void selectPage() {
        if(selectPopBg.getVisibility() == View.VISIBLE){
            hideTheSelectPop();
        }else{
            showTheSelectPop();
        }
    }

    @Override
    public void onClick(View v) {
        // The freeFlag and clear buttons only change fields and colours; the list reloads only
        // through the magnifier, the confirm button, typing or a refresh.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_screen:
            case R.id.iv_screen:
                selectPage();
                break;
            case R.id.free_flag_all_tv:
                freeFlag = 0;
                freeFlagAllTv.setTextColor(getResources().getColor(R.color.the_theme_color));
                freeFlagFreeTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                freeFlagBuyTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                freeFlagExchangeTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                break;
            case R.id.free_flag_free_tv:
                freeFlag = 1;
                freeFlagAllTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                freeFlagFreeTv.setTextColor(getResources().getColor(R.color.the_theme_color));
                freeFlagBuyTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                freeFlagExchangeTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                break;
            case R.id.free_flag_buy_tv:
                freeFlag = 2;
                freeFlagAllTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                freeFlagFreeTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                freeFlagBuyTv.setTextColor(getResources().getColor(R.color.the_theme_color));
                freeFlagExchangeTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                break;
            case R.id.free_flag_exchange_tv:
                freeFlag = 3;
                freeFlagAllTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                freeFlagFreeTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                freeFlagBuyTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                freeFlagExchangeTv.setTextColor(getResources().getColor(R.color.the_theme_color));
                break;
            case R.id.clear_btn:
                cleanTheSelect();
                break;
            case R.id.iv_magnifier:
            case R.id.confirm_btn:
                // Filters apply only with a network connection; otherwise a toast is shown and the
                // panel stays open.
                if(Network.isNetworkConnected(mContext)){
                    confirmTheSelect(true);
                }else{
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.select_pop_bg:
            // Tapping the backdrop or empty area closes the panel without reloading, leaving the
            // changed filters in place for the next request.
            case R.id.select_pop_empty_view:
                hideTheSelectPop();
                break;
        }

    }

    @Override
    public void onItemClick(BeanCommonSubjects.DataBeanX.DataBean bean, int position) {
        if(Network.isNetworkConnected(mContext)){
            mCatalogAdapter.setChoice(position);
            subjectCatalog = bean.getId();
            mCatalogAdapter.notifyDataSetChanged();
        }else{
            ToastUtils.showToast(mContext,"请开启网络");
        }
    }

    @Override
    public void onItemClick(BeanCourseGetPerferList.DataBean.PerferLessonListBean bean) {


        if (bean.getFreeFlag() == 2) {//需要支付的
            if(Network.isNetworkConnected(mContext)){
                List<JSONObject> list = new ArrayList<JSONObject>();
                List<BeanProductShoppingList.DataBeanX.DataBean> list2 = new ArrayList<BeanProductShoppingList.DataBeanX.DataBean>();
                // Describes the purchase entry for display: chosen, count 1, with the lesson's
                // fee, id, name and url.
                BeanProductShoppingList.DataBeanX.DataBean Dbean = new BeanProductShoppingList.DataBeanX.DataBean();
                Dbean.setisChoice(true);
                Dbean.setBuyCount(1);
                Dbean.setProductFee(bean.getTotalFee());
                Dbean.setProductId(bean.getId());
                Dbean.setProductName(bean.getLessonName());
                Dbean.setUrl(bean.getUrl());
                list2.add(Dbean);

                // Request form of the same purchase, holding only productId and buyCount, which
                // match the bean above.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("productId", bean.getId());
                    jsonObject.put("buyCount", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                list.add(jsonObject);

                PV.list = new ArrayList<>();//这个没啥用
                PV.list = list;
                PV.beanList = list2;
            }else{
                ToastUtils.showToast(mContext,"请开启网络");
            }

        }

        // A lesson of any freeFlag leads here, and the player receives freeFlag so it can treat
        // paid lessons differently.
        if (!TextUtils.isEmpty(PV.userId)) {

            if(Network.isNetworkConnected(mContext)){
                Intent intent = new Intent(mContext, AliyunPlayerActivity.class);
                intent.putExtra("courseId", 999999);
                intent.putExtra("goodlessonId", bean.getId());
                intent.putExtra("goodvideoId", bean.getVideoId());
                intent.putExtra("courseName", bean.getLessonName());
                intent.putExtra("subjectName", bean.getSubjectName());
                intent.putExtra("freeFlag", bean.getFreeFlag());
                intent.putExtra("teacherType", "");
                intent.putExtra("teacherName", "");
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("type", 20);
                startActivity(intent);
            }else{
                ToastUtils.showToast(mContext,"请开启网络");
            }


        } else {
            startActivity(new Intent(mContext, UserLoginActivity.class));
        }
    }

    @Override
    public void onItemClick(BeanUpGrad.DataBeanX.DataBean bean, int position) {
        if(Network.isNetworkConnected(mContext)){
            mTypeAdapter.setChoice(bean.getValue());
            subjectType = bean.getValue();
            mTypeAdapter.notifyDataSetChanged();
            getCommonSubjects();
        }else{
            ToastUtils.showToast(mContext,"请开启网络");
        }
    }
}
