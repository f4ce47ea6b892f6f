/*
 * Lists the campuses of the signed-in user's organisation, lets the user filter them by name, and
 * opens one campus's student list. onCreate binds the views and runs init. init wires the search
 * box, sets up the RecyclerView adapter and fetches the campuses from user/zs/schools. The fetched
 * list is kept in mlist, and each search rebuilds dataBeanList from it and hands that list to the
 * adapter. Tapping a row fetches that campus's students and stores them in the static beanList.
 * Only then does it start CampusManageDetailActivity, which reads beanList when it is created.
 */
package com.braviro.study.my.campusmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.aliyun.player.alivcplayerexpand.util.CollectorUtils;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.CampusManageAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUserZsSchools;
import com.braviro.study.javaBean.BeanUserZsSchoolsUsers;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener for the back and search buttons, and as the adapter's row
 * listener, which passes the clicked campus to getUserZsSchoolsUsers.
 */
public class CampusManageActivity extends BaseActivity implements View.OnClickListener, CampusManageAdapter.OnItemClickLitener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.iv_magnifier)
    ImageView ivMagnifier;
    @BindView(R.id.et_search)
    ClearableEditTextToLogin etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private CampusManageAdapter mAdapter;
    /**
     * Both handlers are created while the activity is constructed on the main thread, so runnables
     * posted to them run on the main looper, where views may be touched.
     */
    private Handler handler = new Handler();
    private Handler handler1 = new Handler();
    /**
     * Full campus list from the last successful request; search filters from it and never modifies
     * it, and each load replaces it rather than merging into it.
     */
    private List<BeanUserZsSchools.DataBeanX.DataBean> mlist = new ArrayList<>();
    /**
     * Filtered subset given to the adapter after a search; it is cleared and refilled on every
     * call, so the adapter keeps receiving the same list object.
     */
    private List<BeanUserZsSchools.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Students of the last campus whose request returned data; it is set here before the detail
     * screen starts and read by that screen in initData, so it must be filled before that activity
     * is created.
     */
    public static List<BeanUserZsSchoolsUsers.DataBeanX.DataBean> beanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_manage);
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        btnBack.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, while
                // any other action falls through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //重写点击键盘虚拟键盘搜索键的逻辑
                    InputMethodManager manager = ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    // The keyboard is hidden before filtering so it does not cover the result
                    // list.
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
                // The filter runs on every edit, so the search button and the keyboard action
                // re-run the same filter on text that has not changed.
                search();
            }
        });
        tvSearch.setOnClickListener(this);
        // The adapter must exist before the request is sent, because the success path calls
        // mAdapter.setDatas.
        initAdapter();
        getUserZsSchools();

    }

    private void initAdapter() {
        mAdapter = new CampusManageAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
    }

    /**
     * 搜索过滤
     */
    private void search() {
        // Matching is a case-sensitive substring test on the school name: the text 东 keeps 东区 and
        // 华东校区 and drops 西区. A null name is treated as empty, so it never matches non-empty text.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            dataBeanList.clear();
            if (mlist != null && mlist.size() > 0) {
                for (int i = 0; i < mlist.size(); i++) {
                    String schoolName = mlist.get(i).getSchoolName();
                    if (schoolName == null) {
                        schoolName = "";
                    }
                    if (schoolName.contains(etSearch.getText().toString())) {
                        dataBeanList.add(mlist.get(i));
                    }
                }
            }
            mAdapter.setDatas(dataBeanList);
        } else {
            // When the text is empty, the full list is restored by copying mlist into
            // dataBeanList.
            dataBeanList.clear();
            dataBeanList.addAll(mlist);
            mAdapter.setDatas(dataBeanList);
        }
    }

    /**
     * 查询机构所有的校区
     */
    private void getUserZsSchools() {
        // The progress dialog opened here is closed in each outcome below; the request carries
        // only the user id from PV.
        showProgressDialog();
        Map<String, Object> paramsPhone = new HashMap<>();
        paramsPhone.put("zsUserId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/zs/schools", paramsPhone, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            // check can throw ReqException for a response it rejects, which skips
                            // the post and goes to the toast branch.
                            ReqException.check(response, mContext);
                            // Parsing and view changes run inside a runnable on handler, so they
                            // happen on the main thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUserZsSchools beanPublicArticlesType = JsonUtil.fromJson(response, BeanUserZsSchools.class);
                                    // Success means status 0 and a non-empty inner data list; any
                                    // other status, or an empty list, shows the empty-state image
                                    // instead of the list.
                                    if (beanPublicArticlesType.getStatus() == 0 && !CollectorUtils.isEmpty(beanPublicArticlesType.getData().getData())) {
                                        noDataIv.setVisibility(View.GONE);//影藏没有数据的图片
                                        listRv.setVisibility(View.VISIBLE);//展示控件
                                        // mlist takes the response list itself, and the adapter
                                        // receives the same list, so until the first search the
                                        // adapter shows mlist directly.
                                        mlist = beanPublicArticlesType.getData().getData();
                                        mAdapter.setDatas(beanPublicArticlesType.getData().getData());
                                    } else {
                                        //没有数据处理
                                        noDataIv.setVisibility(View.VISIBLE);
                                        listRv.setVisibility(View.GONE);
                                    }
                                }
                            });
                            closeProgressDialog();
                        } catch (ReqException e) {
                            // The exception message is passed to ToastUtils together with the
                            // fallback text 获取失败.
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                            closeProgressDialog();
                        } catch (Exception e) {
                            // Any other exception is only logged, after the dialog is closed.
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
     * 查询校区里面所有的学生
     *
     * @param schoolId   校区ID
     * @param schoolName 校区名称
     */
    private void getUserZsSchoolsUsers(int schoolId, String schoolName) {
        showProgressDialog();
        Map<String, Object> paramsPhone = new HashMap<>();
        paramsPhone.put("zsUserId", PV.userId);
        // Besides the user id, this request sends the clicked campus id as studySchoolId.
        paramsPhone.put("studySchoolId", schoolId);//校区ID
        GeneratorHy.creatRequest(mContext, "user/zs/schools/users", paramsPhone, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            ReqException.check(response, mContext);
                            handler1.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUserZsSchoolsUsers beanPublicArticlesType = JsonUtil.fromJson(response, BeanUserZsSchoolsUsers.class);
                                    // The student list is stored in the static field before the
                                    // intent starts, because the detail activity reads it from
                                    // there rather than from an extra. On no data, a toast is
                                    // shown instead and beanList keeps its previous value.
                                    if (beanPublicArticlesType.getStatus() == 0 && !CollectorUtils.isEmpty(beanPublicArticlesType.getData().getData())) {
                                        beanList = beanPublicArticlesType.getData().getData();
                                        //全部学生
                                        Intent intent = new Intent(mContext, CampusManageDetailActivity.class);
                                        // Only the campus name travels in the intent, under the
                                        // key schoolName, which the detail activity reads for its
                                        // title.
                                        intent.putExtra("schoolName", schoolName);
                                        startActivity(intent);
                                    } else {
                                        //没有数据处理
                                        ToastUtils.showToast(mContext, "该校没有学生");
                                    }
                                }
                            });
                            closeProgressDialog();
                        } catch (ReqException e) {
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_search://搜索
                search();
                break;
        }
    }

    @Override
    public void onItemClick(BeanUserZsSchools.DataBeanX.DataBean bean) {
        // The name passed here later becomes the detail screen's title.
        getUserZsSchoolsUsers(bean.getSchoolId(), bean.getSchoolName());
    }
}
