/*
 * Lists the user's already-opened courses, filtered by a row of subject tabs and a search keyword,
 * and opens a tapped course in the video player. onCreate binds the views, installs the listeners
 * and fetches the subject list. The first successful subject fetch selects the first subject and
 * runs the course query. After that, subject-tab taps, the keyboard's search action and every text
 * edit all re-run that same query with the shared subjectId and keyWord fields. Both network
 * callbacks check the response on the callback thread, then post the parsing and view updates to
 * the main thread.
 */
package com.braviro.study.my.already;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ClassTypeAdapter;
import com.braviro.study.adapter.CourseAlreadyAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.BeanCourseAlreadyRedemption;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 已开通课程
 */
public class CourseAlreadyActivity extends BaseActivity1 implements View.OnClickListener, CourseAlreadyAdapter.OnItemClickLitener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.tv_apply_course)
    TextView tvApplyCourse;
    @BindView(R.id.iv_magnifier)
    ImageView ivMagnifier;
    @BindView(R.id.et_search)
    ClearableEditTextToLogin etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    private CourseAlreadyAdapter mAdapter;
    private ClassTypeAdapter classTypeAdapter;
    /**
     * Set once the first subject has been picked automatically, so that auto-selection and its
     * query happen at most once.
     */
    private boolean load = false;
    /**
     * Created during field initialisation on the main thread, so runnables posted from network
     * callbacks run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Zero means no subject is chosen, and in that case getCourseAlreadyRedemption leaves
     * subjectId out of the request.
     */
    private int subjectId;
    /**
     * Holds the trimmed search text and is sent on every course query, as an empty string when the
     * search box is empty.
     */
    private String keyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_already);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        tvApplyCourse.setOnClickListener(this);
        rvType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        classTypeAdapter = new ClassTypeAdapter(mContext);
        rvType.setAdapter(classTypeAdapter);
        // Tapping a tab highlights it, stores its id and re-queries with whatever keyword is
        // already in effect.
        classTypeAdapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<BeanCommonSubjects.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int position, BeanCommonSubjects.DataBeanX.DataBean data) {
                classTypeAdapter.setPos(position);
                subjectId = data.getId();
                getCourseAlreadyRedemption();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        tvSearch.setOnClickListener(this);
        initAdapter();
        getCommonSubjects();
    }

    private void initAdapter() {
        mAdapter = new CourseAlreadyAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
    }

    private void search() {
        // The emptiness test uses the raw text, so input like "  " takes this branch and trims to
        // "", the same keyword as an empty box. Both branches end in the same query.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            keyWord = etSearch.getText().toString().trim();
            getCourseAlreadyRedemption();
        } else {
            keyWord = "";
            getCourseAlreadyRedemption();
        }
    }

    private void getCommonSubjects() {
        Map<String, Object> mPages = new HashMap<>();
        // userId is sent only when it is set, while type is always sent as an empty string.
        if (!TextUtils.isEmpty(PV.userId)) {
            mPages.put("userId", PV.userId);
        }
        mPages.put("type", "");
        GeneratorHy.creatRequest(mContext, "common/subjects", mPages, true
                , new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // If the check throws, nothing is posted. The catch closes the dialog
                            // and reports the message, falling back to a default text.
                            ReqException.check(result, mContext);
                            // Views may only be touched on the main thread, so parsing and adapter
                            // updates are posted to the main looper.
                            new Handler(getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanCommonSubjects beanCommonSubjects = JsonUtil.fromJson(result, BeanCommonSubjects.class);
                                    if (beanCommonSubjects.getStatus() == 0) {
                                        if (!CollectorUtils.isEmpty(beanCommonSubjects.getData().getData())) {
                                            BeanCommonSubjects.DataBeanX.DataBean dataBean = new BeanCommonSubjects.DataBeanX.DataBean();
                                            classTypeAdapter.setDatas(beanCommonSubjects.getData().getData());
                                            // Only the first status-0 response with a non-empty
                                            // list selects index 0. The order of the response
                                            // therefore decides the default tab.
                                            if (!load) {
                                                subjectId = beanCommonSubjects.getData().getData().get(0).getId();
                                                getCourseAlreadyRedemption();
                                                load = true;
                                            }
                                        }
                                    }
                                }
                            });
                            // This runs straight after the post, so it closes the dialog before
                            // the posted runnable has necessarily rendered anything.
                            closeProgressDialog();

                        } catch (ReqException kre) {
                            Log.i("cj", " kre = " + kre.getMessage());
                            closeProgressDialog();
                            ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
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

    private void getCourseAlreadyRedemption() {
        // The dialog opens before the request, and every success, exception and error path closes
        // it.
        showProgressDialog();
        Map<String, Object> mPages = new HashMap<>();
        // userId is put in even when it is empty, unlike in getCommonSubjects.
        mPages.put("userId", PV.userId);
        if (subjectId != 0) {
            mPages.put("subjectId", subjectId);
        }
        mPages.put("keyWord", keyWord);
        GeneratorHy.creatRequest(mContext, "course/already/redemption",
                mPages, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ReqException.check(result, mContext);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanCourseAlreadyRedemption beanCourseAlreadyRedemption = JsonUtil.fromJson(result, BeanCourseAlreadyRedemption.class);
                                    // A status of 0 with a non-empty list shows the list. Any
                                    // other status, or an empty list, shows the no-data image and
                                    // hides the list while leaving the adapter's earlier items in
                                    // it.
                                    if (beanCourseAlreadyRedemption.getStatus() == 0
                                            && !com.aliyun.player.alivcplayerexpand.util.CollectorUtils.isEmpty(beanCourseAlreadyRedemption.getData().getData())) {
                                        noDataIv.setVisibility(View.GONE);
                                        listRv.setVisibility(View.VISIBLE);
                                        mAdapter.setDatas(beanCourseAlreadyRedemption.getData().getData());
                                    } else {
                                        noDataIv.setVisibility(View.VISIBLE);
                                        listRv.setVisibility(View.GONE);
                                    }
                                }
                            });
                            // Called right after posting, so the dialog can disappear before the
                            // new results are drawn.
                            closeProgressDialog();
                        } catch (ReqException kre) {
                            ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                            closeProgressDialog();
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

    private void backPress() {
        finish();
    }

    @Override
    public void onBackPressed() {
        backPress();
    }

    @Override
    public void onClick(View v) {
        // Only the back and apply-course ids are acted on, and any other view routed here does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                backPress();
                break;
            case R.id.tv_apply_course:
                Intent intent = new Intent(mContext, ApplyCourseActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(BeanCourseAlreadyRedemption.DataBeanX.DataBean dataBean) {
        // With no connection, the user only sees a toast and no player is started.
        if (Network.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, AliyunPlayerActivity.class);
            // The shared PlayAuth value is emptied before each launch, so the player always starts
            // without one left over from an earlier course.
            PV.PlayAuth = "";
            intent.putExtra("courseId", dataBean.getCourseId());
            intent.putExtra("teacherName", dataBean.getTeacherName());
            intent.putExtra("teacherType", dataBean.getTeacherType());
            intent.putExtra("courseName", dataBean.getCourseName());
            intent.putExtra("url", dataBean.getUrl());
            // Every launch from this screen passes type 1, along with the tapped course's id,
            // teacher, name and url.
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }
}
