/*
 * Shows a searchable, filterable, paged list of courses and opens the video player for a tapped
 * course. Startup binds the views, wires the listeners and adapters, then loads two dictionary
 * lists (course form and subject type). The subject-type load chains into the subject catalog
 * load, which then starts the first course-list refresh. The three filter choices live in
 * courseFormId, subjectTypeId and subjectCatalog, and every course-list request reads them
 * together with the search text, page and rows. Network callbacks hand parsing to main-thread
 * handlers, and listRequestId lets only the newest course-list request touch the list, the page
 * counter or the footer.
 */
package com.braviro.study.home.morelessons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.braviro.study.adapter.CourseGetCourseListAdapter;
import com.braviro.study.adapter.CourseTypeAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.javaBean.BeanCcourseGetCourseList;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.ClearableEditTextToLogin;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：
 * 全部课程
 */
public class MoreLessonsActivity extends BaseActivity implements View.OnClickListener, CourseGetCourseListAdapter.OnItemClickLitener, CourseTypeAdapter.OnItemClickLitener, CourseCatalogAdapter.OnItemClickLitener, CourseCaTypeAdapter.OnItemClickLitener {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they are null until
     * that call has run.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.course_form_ll)
    LinearLayout courseFormLl;
    @BindView(R.id.list_course_form_rv)
    RecyclerView listCourseFormRv;
    @BindView(R.id.course_type_ll)
    LinearLayout courseTypeLl;
    @BindView(R.id.list_course_type_rv)
    RecyclerView listCourseTypeRv;
    @BindView(R.id.subject_catalog_ll)
    LinearLayout subjectCatalogLl;
    @BindView(R.id.list_subject_catalog_rv)
    RecyclerView listSubjectCatalogRv;
    @BindView(R.id.clear_btn)
    Button clearBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.select_pop_empty_view)
    View selectPopEmptyView;
    /**
     * Container of the filter popup; its visibility is the only record of whether the popup is
     * open, and selectPage reads it to toggle.
     */
    @BindView(R.id.select_pop_bg)
    LinearLayout selectPopBg;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    /**
     * Search box; its text is read on every course-list request, and each edit starts a page-1
     * reload.
     */
    @BindView(R.id.et_screen)
    ClearableEditTextToLogin etScreen;
    @BindView(R.id.iv_magnifier)
    ImageView ivMagnifier;

    /**
     * Course list adapter; it also owns the loading footer, whose state gates paging in the scroll
     * listener.
     */
    private CourseGetCourseListAdapter mAdapter;
    private CourseTypeAdapter mCourseFormAdapter;
    private CourseCaTypeAdapter mCourseTypeAdapter;
    private CourseCatalogAdapter mCatalogAdapter;
    /**
     * The handlers are created while the activity is constructed on the main thread, so posting to
     * them runs parsing and view updates on the main looper. handler serves course forms, handler3
     * subject types, handler2 the catalog, and handler4 the course list and the page rollback.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();

    /**
     * An empty string or 0 means "no filter": the course-list request omits any parameter holding
     * these values. The "全部" row put first in each filter list carries exactly these values, so
     * picking it clears that filter.
     */
    private String courseFormId = "";
    private String subjectTypeId = "";
    private int subjectCatalog = 0;
    private Handler handler4 = new Handler();


    //分页相关，分页的请求数量
    private int page = 1;
    /**
     * Sent as pageSize and also used as the end test: a page returning fewer than rows items marks
     * the footer TheEnd.
     */
    private int rows = 10;
    //最近一次列表请求的序号，用于丢弃过期的返回
    private int listRequestId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_lessons);
        // Binding must come before init, because init registers listeners on the bound views.
        ButterKnife.bind(this);
        init();

    }

    /**
     * Order matters here: adapters are created before the two dictionary requests are sent, since
     * their callbacks call setDatas on those adapters.
     */
    private void init() {

        //返回上一级页面
        btnBack.setOnClickListener(this);

        //打开关闭筛选页面
        ivScreen.setOnClickListener(this);
        tvScreen.setOnClickListener(this);

        //清除筛选条件
        clearBtn.setOnClickListener(this);
        //完成选择
        confirmBtn.setOnClickListener(this);
        //当空白处点击时也关闭筛选窗口
        selectPopEmptyView.setOnClickListener(this);
        selectPopBg.setOnClickListener(this);

        ivMagnifier.setOnClickListener(this);

        //输入法搜索按钮
        etScreen.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) etScreen.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索列表
                    getCourseGetCourseList(true);
                    return true;
                }
                return false;
            }
        });
        //输入框内容监听
        etScreen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, sends a page-1 request. Fast typing
                // sends several, and listRequestId makes every reply except the last one be
                // ignored.
                getCourseGetCourseList(true);
            }
        });


        initAdapter();

        //加载网络
        //课程形式
        getCommonDicts2();
        //课程类目
        getCommonDicts();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //课程形式列表
        mCourseFormAdapter = new CourseTypeAdapter(mContext);
        mCourseFormAdapter.setOnItemClickLitener(this);
        // The three filter rows scroll horizontally; the course list below scrolls vertically.
        listCourseFormRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listCourseFormRv.setItemAnimator(new DefaultItemAnimator());
        listCourseFormRv.setAdapter(mCourseFormAdapter);

        //课程类目列表
        mCourseTypeAdapter = new CourseCaTypeAdapter(mContext);
        mCourseTypeAdapter.setOnItemClickLitener(this);
        listCourseTypeRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listCourseTypeRv.setItemAnimator(new DefaultItemAnimator());
        listCourseTypeRv.setAdapter(mCourseTypeAdapter);

        //目录分类列表
        mCatalogAdapter = new CourseCatalogAdapter(mContext);
        mCatalogAdapter.setOnItemClickLitener(this);
        listSubjectCatalogRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listSubjectCatalogRv.setItemAnimator(new DefaultItemAnimator());
        listSubjectCatalogRv.setAdapter(mCatalogAdapter);

        mAdapter = new CourseGetCourseListAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        MyPtrRefresher header = new MyPtrRefresher(mContext);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext, refreshLayout));
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when listRv is scrolled to its top, as the library's
                // default check decides for that view.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // refreshComplete is called right after the request is sent, so the header closes
                // without waiting; the list changes later when the reply is posted.
                getCourseGetCourseList(true);
                refreshLayout.refreshComplete();
            }

        });
        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // The footer state works as the paging lock: TheEnd means the last page has
                // arrived and Loading means a page request is in flight. Both return early so
                // scrolling sends no duplicate or needless request.
                LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext);
                if (state == LoadingFooter.State.TheEnd) {
                    return;
                }
                if (state == LoadingFooter.State.Loading) {
                    return;
                }

                // Setting Loading before the request blocks further scroll triggers until the
                // reply sets Normal or TheEnd, or restoreNextPage sets Normal after a failure.
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);
                getCourseGetCourseList(false);
            }
        });
    }


    /**
     * 课程形式
     */
    private void getCommonDicts2() {
        // Asks common/dicts for type COURSE_TYPE. On success a "全部" row with an empty value is
        // placed before the returned rows, courseFormId is reset and that row is selected.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "COURSE_TYPE");
        GeneratorHy.creatRequest(mContext, "common/dicts", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // check throws ReqException for a response it rejects; the post is then
                    // skipped, the adapter keeps its old rows, and a toast shows with "获取失败" as
                    // the fallback text.
                    ReqException.check(response, mContext);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing runs inside the posted runnable, so an exception thrown here
                            // happens on the main looper, outside the surrounding try.
                            BeanUpGrad createCourse = JsonUtil.fromJson(response, BeanUpGrad.class);
                            if (createCourse.getStatus() == 0) {
                                BeanUpGrad.DataBeanX.DataBean bean = new BeanUpGrad.DataBeanX.DataBean();
                                bean.setId(0);
                                bean.setName("全部");
                                bean.setValue("");
                                List<BeanUpGrad.DataBeanX.DataBean> list = new ArrayList<>();
                                list.add(bean);
                                // The server rows are appended after the "全部" row, so that row
                                // always sits at index 0.
                                list.addAll(createCourse.getData().getData());
                                courseFormId = "";
                                mCourseFormAdapter.setDatas(list);
                                mCourseFormAdapter.setChoice("");
                            } else {
                                ToastUtils.showToast(mContext, createCourse.getMessage());
                            }
                        }
                    });
                    // The dialog is closed right after posting, before the runnable has parsed the
                    // reply.
                    closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    Log.i("cj", " kre = " + kre.getMessage());
                    closeProgressDialog();
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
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
     * 课程类目
     */
    private void getCommonDicts() {
        Map<String, Object> params = new HashMap<>();
        // Same flow as the course-form load, but for SUBJECT_TYPE, and success also reloads the
        // catalog.
        params.put("type", "SUBJECT_TYPE");
        GeneratorHy.creatRequest(mContext, "common/dicts", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);

                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUpGrad createCourse = JsonUtil.fromJson(response, BeanUpGrad.class);
                            if (createCourse.getStatus() == 0) {
                                BeanUpGrad.DataBeanX.DataBean bean = new BeanUpGrad.DataBeanX.DataBean();
                                bean.setId(0);
                                bean.setName("全部");
                                bean.setValue("");
                                List<BeanUpGrad.DataBeanX.DataBean> list = new ArrayList<>();
                                list.add(bean);
                                list.addAll(createCourse.getData().getData());
                                subjectTypeId = "";
                                mCourseTypeAdapter.setDatas(list);
                                mCourseTypeAdapter.setChoice("");
                                // The catalog depends on the chosen subject type, so it is
                                // reloaded after subjectTypeId is reset to ""; this is the link
                                // that carries startup on to the first course-list load.
                                getCommonSubjects();
                            } else {
                                ToastUtils.showToast(mContext, createCourse.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();

                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    Log.i("cj", " kre = " + kre.getMessage());
                    closeProgressDialog();
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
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
     * 目录分类
     */
    private void getCommonSubjects() {
        Map<String, Object> params = new HashMap<>();

        // The user id is sent only when one is set.
        if (!TextUtils.isEmpty(PV.userId)) {
            params.put("userId", PV.userId);
        }
        // Unlike the course-list request, type is sent even when subjectTypeId is empty, as it is
        // after picking the "全部" subject type.
        params.put("type", subjectTypeId);

        GeneratorHy.creatRequest(mContext, "common/subjects", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);

                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommonSubjects commonSubjects = JsonUtil.fromJson(response, BeanCommonSubjects.class);
                            if (commonSubjects.getStatus() == 0) {
                                BeanCommonSubjects.DataBeanX.DataBean bean = new BeanCommonSubjects.DataBeanX.DataBean();
                                bean.setId(0);
                                bean.setName("全部");
                                bean.setType(0);
                                bean.setSort(1);
                                List<BeanCommonSubjects.DataBeanX.DataBean> list = new ArrayList<>();
                                list.add(bean);
                                list.addAll(commonSubjects.getData().getData());
                                // The catalog choice is tracked by position (0 is "全部"), while the
                                // other two filters are tracked by value strings.
                                subjectCatalog = 0;
                                mCatalogAdapter.setDatas(list);
                                mCatalogAdapter.setChoice(0);
                                // Every catalog reload ends with a page-1 course reload, so
                                // changing the subject type refreshes the courses without pressing
                                // confirm.
                                getCourseGetCourseList(true);
                            } else {
                                ToastUtils.showToast(mContext, commonSubjects.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();

                } catch (ReqException kre) {
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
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
     * 获取课程列表
     *
     * @param isRefresh 是否要刷新(翻页otherwise)
     */
    private void getCourseGetCourseList(boolean isRefresh) {
        showProgressDialog();
        // A refresh always restarts at page 1. Paging increments first, so the request asks for
        // the next page, e.g. 1 becomes 2. The counter is rolled back if that page request fails.
        if (isRefresh){
            page = 1;
        }else{
            page ++;
        }
        // Each call takes a new id from listRequestId, and the callbacks compare it with the field
        // so only the most recent call may update the list or roll back page. Example: typing two
        // letters sends ids 5 and 6; if reply 5 arrives after 6 was sent, it is ignored.
        final int requestId = ++listRequestId;
        // Only paging needs a rollback on failure; a failed refresh just leaves page at 1.
        final boolean loadingNext = !isRefresh;
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            params.put("userId", PV.userId);
        }
        if (!TextUtils.isEmpty(subjectTypeId)) {
            params.put("subjectTypeId", subjectTypeId);
        }

        // subjectId is sent only for a non-zero catalog id, so the "全部" row (id 0) leaves it out.
        if (subjectCatalog != 0) {
            params.put("subjectId", subjectCatalog);
        }

        if (!TextUtils.isEmpty(courseFormId)) {
            params.put("courseTypeId", courseFormId);
        }
        params.put("pageNo", page);
        params.put("pageSize", rows);
        // Any non-empty text is sent as it is, so whitespace-only text still goes out as keyWord.
        if (!TextUtils.isEmpty(etScreen.getText().toString())) {
            params.put("keyWord", etScreen.getText().toString());
        }

        GeneratorHy.creatRequest(mContext, "course/getCourseList", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler4.post(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is closed before the stale check, so a dropped reply
                            // still dismisses it.
                            closeProgressDialog();
                            // Every change to page other than the failure rollback happens in a
                            // call that also bumps listRequestId, so once this check passes, page
                            // holds the number this request sent.
                            if (requestId != listRequestId) {
                                return;
                            }
                            BeanCcourseGetCourseList beanCourse = JsonUtil.fromJson(response, BeanCcourseGetCourseList.class);
                            if (beanCourse.getStatus() == 0) {
                                // An empty result on page 1 hides the list and shows the no-data
                                // image; on a later page it only marks the footer as the end.
                                if (CollectorUtils.isEmpty(beanCourse.getData().getData())) {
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
                                        mAdapter.setDatas(beanCourse.getData().getData());
                                    } else {
                                        mAdapter.addDatas(beanCourse.getData().getData());
                                    }
                                    // Example with rows 10: a page of 10 items sets Normal, so the
                                    // next scroll asks for the next page; 7 items set TheEnd and
                                    // stop paging. A full last page costs one more request, which
                                    // returns empty and then sets TheEnd.
                                    if (beanCourse.getData().getData().size() < rows) {
                                        mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                    } else {
                                        mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                    }
                                }
                            } else {
                                // A non-zero status is handled like an empty result, and no
                                // message is shown.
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

                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                    // Only a failed page request rolls back; the rollback itself is posted and
                    // checked against the newest id.
                    if (loadingNext) {
                        restoreNextPage(requestId);
                    }
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                    if (loadingNext) {
                        restoreNextPage(requestId);
                    }
                }
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
                if (loadingNext) {
                    restoreNextPage(requestId);
                }
            }
        });
    }

    /**
     * 翻页请求失败时恢复页码和底部状态
     */
    private void restoreNextPage(final int requestId) {
        // Runs on the main looper like the list updates. A newer request makes it a no-op, because
        // that request has already set page itself. Example: a request for page 3 fails, page goes
        // back to 2 and the footer to Normal, so the next scroll asks for page 3 again.
        handler4.post(new Runnable() {
            @Override
            public void run() {
                if (requestId == listRequestId) {
                    page--;
                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                }
            }
        });
    }

    /**
     * 隐藏弹出框并刷新课程列表
     */
    private void confirmTheSelect(boolean confirmBtn) {
        // onClick always passes true; the page-1 reload runs whether or not the popup is closed.
        if (confirmBtn) {
            hideTheSelectPop();
        }
        getCourseGetCourseList(true);
    }

    /**
     * 清除popwindow选定值的情况
     */
    private void cleanTheSelect() {
        //默认数据恢复
        courseFormId = "";
        // Resets the three filters to their "全部" defaults: form and type by empty value, catalog
        // by index 0. No request is sent, so the course list and the catalog rows stay as they are
        // until confirm or another selection.
        mCourseFormAdapter.setChoice("");
        mCourseFormAdapter.notifyDataSetChanged();

        subjectTypeId = "";
        mCourseTypeAdapter.setChoice("");
        mCourseTypeAdapter.notifyDataSetChanged();

        subjectCatalog = 0;
        mCatalogAdapter.setChoice(0);
        mCatalogAdapter.notifyDataSetChanged();

    }


    /**
     * 显示或隐藏筛选弹出框
     */
    private void updateTheArrowStatus(boolean show) {
        // selectPage reads this visibility back as the popup's open state.
        if (show) {
            selectPopBg.setVisibility(View.VISIBLE);
        } else {
            selectPopBg.setVisibility(View.GONE);
        }
    }

    /**
     * 收起弹出框
     */
    private void hideTheSelectPop(){
        updateTheArrowStatus(false);
    }
    /**
     * 展开弹出框
     */
    private void showTheSelectPop(){
        updateTheArrowStatus(true);
    }

    /**
     * 弹出筛选页面
     */
    private void selectPage(){

        if (selectPopBg.getVisibility() == View.VISIBLE){
            hideTheSelectPop();
        }else{
            showTheSelectPop();
        }
    }



    @Override
    public void onClick(View v) {

        // Clicks from every view registered in init arrive here and are told apart by view id.
        switch (v.getId()){

            case R.id.btn_back:     //后退
                finish();
                break;
            case R.id.tv_screen:    //筛选
            case R.id.iv_screen:    //筛选
                selectPage();
                break;
            case R.id.select_pop_empty_view:    //弹出框的空白位置点击
            case R.id.select_pop_bg:            //弹出框的空白位置点击
                hideTheSelectPop();
                break;
            case R.id.confirm_btn:      //确认筛选
            case R.id.iv_magnifier:     //搜索
                // Confirm and the magnifier both check connectivity first, then close the popup
                // and reload page 1 with the current filters and search text.
                if (Network.isNetworkConnected(mContext)){
                    confirmTheSelect(true);
                }else{
                    ToastUtils.showToast(mContext,"请开启网络");
                }
                break;
            case R.id.clear_btn:    //清除筛选
                // Clearing neither closes the popup nor reloads the list.
                cleanTheSelect();
                break;
            default:
                break;
        }
    }


    /**
     * 点击课程形式 选择课程形式的id
     * @param dataBean
     * 筛选条件-课程形式
     * @param position
     */
    @Override
    public void onItemClick(BeanUpGrad.DataBeanX.DataBean dataBean, int position, int childPosition) {

        // The three-argument callback is the course-form row. The highlight and courseFormId both
        // take the row's value, so the "全部" row with "" clears the filter; the list waits for
        // confirm.
        Log.d("cj", "onAddStudyClick: "+dataBean.getValue());
        mCourseFormAdapter.setChoice(dataBean.getValue());
        courseFormId = dataBean.getValue();
        mCourseFormAdapter.notifyDataSetChanged();

    }

    /**
     * 点击课程类别 选择课程类别的id
     * @param dataBean 数据
     * @param position 课程类别点击的位置
     */
    @Override
    public void onItemClick(BeanUpGrad.DataBeanX.DataBean dataBean, int position) {

        // The subject-type row stores its value and, when online, reloads the catalog, which
        // resets the catalog to "全部" and refreshes the course list.
        mCourseTypeAdapter.setChoice(dataBean.getValue());
        subjectTypeId = dataBean.getValue();
        mCourseTypeAdapter.notifyDataSetChanged();

        // When offline, the new subject type is already stored and highlighted while the catalog
        // still shows the rows of the previous type.
        if (Network.isNetworkConnected(mContext)){
            getCommonSubjects();
        }else{
            ToastUtils.showToast(mContext,"请开启网络");
        }
    }

    /**
     * 点击课程分类，选择课程分类的id
     * @param dataBean 数据
     * @param position 课程类别点击的位置
     */
    @Override
    public void onItemClick(BeanCommonSubjects.DataBeanX.DataBean dataBean, int position) {

        // The catalog row is stored by position for the highlight and by id for the request; when
        // offline the click changes nothing, and the list waits for confirm.
        if (Network.isNetworkConnected(mContext)){
            mCatalogAdapter.setChoice(position);
            subjectCatalog = dataBean.getId();
            mCatalogAdapter.notifyDataSetChanged();
        }else{
            ToastUtils.showToast(mContext,"请开启网络");
        }
    }

    /**
     * 点击播放视频
     * @param dataBean
     * 直接传入视频的播放地址
     */
    @Override
    public void onItemClick(BeanCcourseGetCourseList.DataBeanX.DataBean dataBean) {

        // Opening a course needs a connection and then a user id; without a user id the login
        // screen opens instead of the player.
        if (Network.isNetworkConnected(mContext)){
            if (!TextUtils.isEmpty(PV.userId)){
                // PV.PlayAuth is emptied before each launch; the player receives the course,
                // teacher and url fields of the tapped item plus a fixed type of 1.
                PV.PlayAuth = "";
                Intent intent = new Intent(mContext, AliyunPlayerActivity.class);
                intent.putExtra("courseId", dataBean.getCourseId());
                intent.putExtra("courseName", dataBean.getCourseName());
                intent.putExtra("teacherName", dataBean.getTeacherName());
                intent.putExtra("teacherType", dataBean.getTeacherType());
                intent.putExtra("url", dataBean.getUrl());
                intent.putExtra("type", 1);
                startActivity(intent);
            }else{
                startActivity(new Intent(mContext, UserLoginActivity.class));
            }
        }else{
            ToastUtils.showToast(mContext,"请开启网络");
        }
    }


}
