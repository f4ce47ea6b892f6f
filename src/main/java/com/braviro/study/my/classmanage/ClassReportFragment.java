/*
 * Shows one tab of a class's task-completion report as a searchable, pull-to-refresh list. On view
 * creation it reads its taskType argument, sets up the list, the search bar and the refresh
 * listener, and then requests "/class/task/completion" with the host activity's classId and that
 * taskType. The response is parsed twice: first the envelope, then its msg payload into a list of
 * rows. The full result is kept in mlist, while dataList holds the rows on screen. search()
 * rebuilds dataList from mlist on every query change, and onRefresh re-runs the request. Network
 * callbacks are posted to the main looper and check each view for null, because unbinding in
 * onDestroyView can clear the views before a response arrives.
 */
package com.braviro.study.my.classmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ClassReportAdapter;
import com.braviro.study.javaBean.TaskCompletionBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班级学习报告
 */
public class ClassReportFragment extends Fragment implements OnRefreshLoadMoreListener {
    /**
     * Saved in onAttach and used to build the list's layout manager.
     */
    private Context mContext;

    /**
     * Defaults to 1 when no arguments are set, and is sent to the server as a string.
     */
    private int taskType = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    private int page = 1;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    ClassReportAdapter adapter;
    /**
     * The last full result from the server. It is null until the first successful response and is
     * never filtered in place.
     */
    List<TaskCompletionBean.DataBean.MsgBean> mlist;
    /**
     * The list handed to the adapter. Both search() and the response handler clear and refill this
     * same instance.
     */
    List<TaskCompletionBean.DataBean.MsgBean> dataList = new ArrayList<>();
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.iv_magnifier)
    ImageView ivMagnifier;
    @BindView(R.id.et_search)
    ClearableEditTextToLogin etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    private int detailType;

    /**
     * The value travels in the arguments Bundle rather than a constructor, so the fragment manager
     * can recreate it with the same taskType.
     */
    public static ClassReportFragment newInstance(int taskType) {
        Bundle args = new Bundle();
        args.putInt("taskType", taskType);
        ClassReportFragment fragment = new ClassReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read after binding but before initView/initData, so the first request
        // already uses the right taskType.
        if (getArguments() != null) {
            taskType = getArguments().getInt("taskType");
        }
        initView();
        initData();
        return view;
    }

    private void initView() {
        // This fragment handles both refresh and load-more gestures.
        refresh.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ClassReportAdapter(getContext());
        recyclerView.setAdapter(adapter);

                // Tapping a row opens the student report for that row's userId.
                adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<TaskCompletionBean.DataBean.MsgBean>() {

            @Override
            public void onItemClick(View view, int itemViewType, TaskCompletionBean.DataBean.MsgBean data) {
                //跳转到学生报告activity
                Intent intent = new Intent(getContext(), StudentsStudyReportActivity.class);
                intent.putExtra("userId",data.getUserId());
                startActivity(intent);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed here. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyboard is hidden before filtering, so the filtered list is not covered
                    // by it.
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
                // The list is filtered on every edit, including clearing the field, which restores
                // the full list. The search key and the tvSearch tap repeat the same filter.
                search();
            }
        });
        tvSearch.setOnClickListener(v -> search());
    }

    private void initData() {
        taskCompletion();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Filters the in-memory mlist only; no request is sent. Before the first response mlist is
     * null, so a query shows an empty list and an empty query shows nothing as well.
     */
    private void search() {
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            //1.有搜索内容，则显示搜索到的数据
            dataList.clear();
            //2.过滤数据
            if (mlist != null && mlist.size() > 0) {
                for (int i = 0; i < mlist.size(); i++) {
                    // A row matches when the query is a case-sensitive substring of its user,
                    // major and school names joined together. For example, "Li" matches the user
                    // name "Li Wei", while "li" does not.
                    if ((mlist.get(i).getUserName() + mlist.get(i).getMajorName() + mlist.get(i).getSchoolName() + mlist.get(i).getSchoolName()).contains(etSearch.getText().toString())) {
                        dataList.add(mlist.get(i));
                    }
                }
            }
            adapter.setDatas(dataList);
        } else {
            //1.无搜索内容，则恢复显示全部内容
            dataList.clear();
            // The null check covers searches typed before any response has set mlist.
            if (mlist != null) {
                dataList.addAll(mlist);
            }
            //2.刷新数据
            adapter.setDatas(dataList);
        }
    }
    //老师布置任务完成详情

    private void taskCompletion() {
        Map<String, Object> stringStringMap = new HashMap<>();
        // The cast requires this fragment to be hosted by ClassStudyReportActivity; any other host
        // throws ClassCastException. classId is read at request time, not when the fragment is
        // created.
        stringStringMap.put("classId", "" + ((ClassStudyReportActivity) getActivity()).classId);
        stringStringMap.put("taskType", "" + taskType);
        GeneratorHy.creatRequest(getContext(), "/class/task/completion", stringStringMap, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The response is handled on the main thread because it touches views and
                        // the adapter.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Type type;
                            TaskCompletionBean taskCompletionBean = new Gson().fromJson(result, TaskCompletionBean.class);
                            // The refresh and load-more indicators are stopped on every reply,
                            // whatever its status, so neither spinner stays on screen. The null
                            // check covers a view that has already been unbound.
                            if (refresh != null) {
                                refresh.finishRefresh();
                                refresh.finishLoadMore();
                            }
                            // With any status other than 0, the view state stays as it was.
                            if (taskCompletionBean.getStatus() == 0) {
                                if (taskCompletionBean.getData().isSuccess()) {
                                    type = new TypeToken<ArrayList<TaskCompletionBean.DataBean.MsgBean>>() {
                                    }.getType();
                                    taskCompletionBean.getData().getMsg();
                                    // The msg payload is itself parsed as a JSON array of rows,
                                    // using a TypeToken to keep the generic element type.
                                    mlist = new Gson().fromJson(taskCompletionBean.getData().getMsg(), type);
                                    // dataList is cleared before the new rows are added, so
                                    // repeated requests do not show duplicates.
                                    dataList.clear();
                                    // After the clear, only the mlist test decides this branch. A
                                    // non-empty result shows the list, and a null or empty result
                                    // shows the empty-state image.
                                    if ((dataList != null && dataList.size() > 0) || (mlist != null && mlist.size() > 0)) {

                                        if (mlist != null) {
                                            dataList.addAll(mlist);
                                            adapter.setDatas(dataList);
                                        }
                                        if (noDataIv != null) {
                                            noDataIv.setVisibility(View.GONE);
                                        }
                                        if (recyclerView != null) {
                                            recyclerView.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (noDataIv != null) {
                                            noDataIv.setVisibility(View.VISIBLE);
                                        }
                                        if (recyclerView != null) {
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // A reply whose status is 0 but whose data reports failure is
                                    // shown the same way as an empty result.
                                    if (noDataIv != null) {
                                        noDataIv.setVisibility(View.VISIBLE);
                                    }
                                    if (recyclerView != null) {
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure only the spinners are stopped. mlist, dataList and the
                        // visible rows stay as they were.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (refresh != null) {
                                refresh.finishRefresh();
                                refresh.finishLoadMore();
                            }
                        });
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page counter is advanced and the load-more spinner is closed at once; no request is
        // sent from here.
        ++page;
        refresh.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh resets paging and fetches the whole list again. The visible rows are
        // replaced only when the reply arrives.
        dataList.clear();
        page = 1;
        taskCompletion();
    }


}
