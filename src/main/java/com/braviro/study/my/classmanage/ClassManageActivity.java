/*
 * Lists the classes a teacher manages and filters them as the search text changes. ButterKnife
 * binds the views, init wires the search box and the adapter, and getClassList requests class/list
 * for PV.userId. A successful reply refills mlist and runs search, which rebuilds dataBeanList
 * from mlist by the current key, passes it to the adapter and switches the empty image. Typing,
 * the keyboard search action and the search text view all run the same search. Tapping a class
 * opens its detail screen only when the network is up.
 */
package com.braviro.study.my.classmanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.ClassManageAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanClassList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  班主任 - 班级管理：the classes the teacher runs, with a live name filter; a class opens
 *  ClassManageDetailActivity.
 */
public class ClassManageActivity extends BaseActivity implements View.OnClickListener, ClassManageAdapter.OnItemClickLitener {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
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

    private ClassManageAdapter mAdapter;
    /**
     * Created on the main thread, so posted runnables can change views and the lists.
     */
    private Handler handler = new Handler();
    /**
     * Full class list from the last successful load; search() only copies from it.
     */
    private List<BeanClassList.DataBeanX.DataBean> mlist = new ArrayList<>();
    /**
     * Filtered list passed to the adapter; search clears and refills this same instance each time.
     */
    private List<BeanClassList.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_manage);
        // Must follow setContentView so that the annotated views exist to be bound.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        //设置黑色字体
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other editor actions
                // to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager manager = ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    // Hides the keyboard for the whole window before filtering.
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
                // Filters on every edit, so the button and the search key only repeat what typing
                // has already applied.
                search();
            }
        });
        // The adapter must exist before getClassList, because its reply calls search and so
        // mAdapter.setDatas.
        initAdapter();
        getClassList();
    }

    private void initAdapter() {
        mAdapter = new ClassManageAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
    }

    /**
     * 搜索过滤：class, major and school names.
     */
    private void search() {
        // The key is used untrimmed and case-sensitively, so a single space also filters.
        String key = etSearch.getText().toString();
        dataBeanList.clear();
        if (!TextUtils.isEmpty(key)) {
            for (BeanClassList.DataBeanX.DataBean bean : mlist) {
                // The three names are joined with no separator, so a key can match across them:
                // class 一班 with major 数学 matches the key 班数.
                String text = bean.getClassName() + bean.getMajorName() + bean.getSchoolName();
                if (text.contains(key)) {
                    dataBeanList.add(bean);
                }
            }
        } else {
            // An empty key shows the full list.
            dataBeanList.addAll(mlist);
        }
        mAdapter.setDatas(dataBeanList);
        // The empty image appears both when nothing has loaded and when nothing matches.
        setEmpty(CollectorUtils.isEmpty(dataBeanList));
    }

    private void setEmpty(boolean empty) {
        noDataIv.setVisibility(empty ? View.VISIBLE : View.GONE);
        listRv.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取班级列表
     */
    private void getClassList() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "class/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanClassList bean = JsonUtil.fromJson(response, BeanClassList.class);
                            // Status 0 with no data clears mlist and reaches the empty state
                            // through search; any other status keeps the old mlist, shows the
                            // empty image and toasts the server message.
                            if (bean.getStatus() == 0) {
                                mlist.clear();
                                if (bean.getData() != null && bean.getData().getData() != null) {
                                    mlist.addAll(bean.getData().getData());
                                }
                                // Applies whatever key is already typed to the new data.
                                search();
                            } else {
                                setEmpty(true);
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    // The exception message goes to ToastUtils with 获取失败 as the default text.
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
            case R.id.tv_search:
                search();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BeanClassList.DataBeanX.DataBean bean) {
        // Without a connection the detail screen is not opened and a toast asks the user to enable
        // the network.
        if (Network.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, ClassManageDetailActivity.class);
            intent.putExtra("classId", bean.getClassId());
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }
}
