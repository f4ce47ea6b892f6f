/*
 * Shows a two-column grid of live courses for one status value, filtered by a subject picked from
 * a horizontal tab row and by a search keyword. onCreateView binds the views, reads the status
 * argument and runs initView (adapters and listeners) and then initData, which either reuses the
 * subject list cached in PV or fetches it with getCommonSubjects. Both paths choose a subjectId
 * and call liveList. Tab clicks, search, pull-to-refresh and returning from a player all end in
 * liveList, which sends status, subjectId and keyword and renders the reply on the main thread.
 * The host must be a LiveListActivity, because onAttach casts to it.
 */
package com.braviro.study.home.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ClassTypeAdapter;
import com.braviro.study.adapter.LiveListAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.LiveListBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.GridItemDecoration;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements the refresh/load-more listener so that pull gestures on the SmartRefreshLayout reach
 * onRefresh and onLoadMore below.
 */
public class LiveListFragment extends Fragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private ClassTypeAdapter classTypeAdapter;
    /**
     * Set in onAttach. Used for the progress dialog, the dialog's fragment manager, and as the
     * Context for adapters and intents.
     */
    private LiveListActivity mContext;
    private Unbinder unbinder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Read from the arguments set in newInstance. It is sent as the list request's status, used as
     * the request code when starting player screens, and when it equals 1 it also toggles
     * tvNoData.
     */
    private int status;
    private LiveListAdapter liveListAdapter;
    /**
     * Zero means no subject filter, because liveList leaves subjectId out of the request when it
     * is 0.
     */
    private int subjectId;
    /**
     * Time of the last tap on a course item, whether or not that tap was acted on. Used to
     * debounce taps in the item click listener.
     */
    private long mLastClickTime = 0;
    @BindView(R.id.ed_search)
    ClearableEditTextToLogin edSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Trimmed search text. It is sent on every list request, so an empty value searches with "".
     */
    private String keyword = "";

    /**
     * Set in onActivityResult when the cached subjects can be reused, so that onResume reloads the
     * list. Nothing in this class sets it back to false, so every later resume also reloads.
     */
    private boolean refreshFlag = false;

    /**
     * Subject id saved by a previous instance. pickSubjectId consumes it once and then resets it
     * to 0.
     */
    private int restoredSubjectId;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current subject so that a recreated fragment can reselect the same tab.
        outState.putInt("subjectId", subjectId);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // This runs after onCreateView, so it only affects later requests. The first request after
        // recreation relies on restoredSubjectId, which onCreateView reads.
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            subjectId = savedInstanceState.getInt("subjectId");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity is not a LiveListActivity.
        mContext = (LiveListActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_list, container, false);
        // Views must be bound before initView and initData touch them. The Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        if (savedInstanceState != null) {
            restoredSubjectId = savedInstanceState.getInt("subjectId");
        }
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields to null, which is why liveList and its callbacks
        // check refresh and recycleView for null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        //根据标志位判断，看是否只需要刷新
        if (refreshFlag) {
            liveList();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads anything. Subjects are fetched again when no cache
        // exists or the application asks for a subject refresh; otherwise only the list is
        // reloaded in onResume.
        if (resultCode == Activity.RESULT_OK) {
            if (PV.beanCommonSubjects == null || DemoApplication.instance().refreshSubjects) {
                getCommonSubjects();
            } else {
                refreshFlag = true;
            }
        }
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        rvType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        classTypeAdapter = new ClassTypeAdapter(mContext);
        rvType.setAdapter(classTypeAdapter);
        classTypeAdapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<BeanCommonSubjects.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int position, BeanCommonSubjects.DataBeanX.DataBean dataBeanBean) {
                // A tab click moves the highlight, switches the subject filter and reloads,
                // keeping the current keyword.
                classTypeAdapter.setPos(position);
                subjectId = dataBeanBean.getId();
                liveList();
            }
        });

        // Two columns with 4dp spacing between items.
        recycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycleView.addItemDecoration(new GridItemDecoration(ScreenUtil.dip2px(4)));
        liveListAdapter = new LiveListAdapter(mContext);
        recycleView.setAdapter(liveListAdapter);
        liveListAdapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<LiveListBean.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int position, LiveListBean.DataBeanX.DataBean bean) {
                // A tap is handled only if it is the first tap or comes more than 1000 ms after
                // the previous one. mLastClickTime is updated on every tap, so taps at 5000, 5600
                // and 6400 ms handle only the first: 600 ms and then 800 ms have passed since the
                // previous tap.
                if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1000) {
                    // Item status 1 opens LivePlayActivity with the item's stream and details,
                    // status 2 opens LiveReplayActivity, and status 0 shows the intro dialog. Any
                    // other value does nothing.
                    if (bean.getStatus() == 1) {
                        Intent intent = new Intent(mContext, LivePlayActivity.class);
                        intent.putExtra("url", bean.getLiveUrl());
                        intent.putExtra("TeacherName", bean.getTeacherName());
                        intent.putExtra("LiveTitle", bean.getLiveTitle());
                        intent.putExtra("LiveContent", bean.getLiveContent());
                        intent.putExtra("StartTime", bean.getStartTime());
                        intent.putExtra("EndTime", bean.getEndTime());
                        intent.putExtra("imageUrl", bean.getPicUrl());
                        intent.putExtra("timeStr", bean.getTimeStr());
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("StudyCount", bean.getStudyCount());
                        intent.putExtra("roomNo", bean.getRoomNo());
                        // Started from the fragment, so the result comes back to this fragment's
                        // onActivityResult. The fragment's own status is used as the request code.
                        startActivityForResult(intent, status);
                    } else if (bean.getStatus() == 2) {//可以回放
                        // Replay opens only when a replay URL exists; otherwise a toast says the
                        // replay is still being processed.
                        if (!TextUtils.isEmpty(bean.getLogPlayUrl())) {
                            Intent intent = new Intent(mContext, LiveReplayActivity.class);
                            intent.putExtra("logPlayUrl", bean.getLogPlayUrl());
                            intent.putExtra("TeacherName", bean.getTeacherName());
                            intent.putExtra("LiveTitle", bean.getLiveTitle());
                            intent.putExtra("LiveContent", bean.getLiveContent());
                            intent.putExtra("imageUrl", bean.getPicUrl());
                            intent.putExtra("timeStr", bean.getTimeStr());
                            intent.putExtra("id", bean.getId());
                            startActivityForResult(intent, status);
                        } else {
                            ToastUtil.toastShortMessage("回放数据在处理中，请稍后再看");
                        }
                    } else if (bean.getStatus() == 0) {
                        showIntroTipDialog(bean);
                    }
                }
                mLastClickTime = System.currentTimeMillis();
            }
        });

        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It hides the keyboard, runs the
                // search and returns true to consume the event. Other actions return false so the
                // default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //手动隐藏键盘
                    InputMethodManager imm = (InputMethodManager) edSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    search();
                    return true;
                }
                return false;
            }
        });

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change runs search, so each keystroke sends a list request, and
                // clearing the field reloads with an empty keyword.
                search();
            }

        });
    }

    /**
     * Shows a centered dialog with the item's title, time, teacher and content. A null item shows
     * nothing.
     */
    private void showIntroTipDialog(LiveListBean.DataBeanX.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // The dialog is 70% of the screen width and 250dp high. It can be dismissed by tapping
        // outside and dims the background to 0.6.
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_intro_tip)
                .setScreenWidthAspect(mContext, 0.7f)
                .setHeight(ScreenUtil.dip2px(250))
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView title = (TextView) viewHolder.itemView.findViewById(R.id.tv_title);
                        TextView time = (TextView) viewHolder.itemView.findViewById(R.id.tv_time);
                        TextView tvTeacher = (TextView) viewHolder.itemView.findViewById(R.id.tv_teacher);
                        TextView tvIntro = (TextView) viewHolder.itemView.findViewById(R.id.tv_intro);
                        title.setText(dataBean.getLiveTitle());
                        if (!TextUtils.isEmpty(dataBean.getTeacherName())) {
                            tvTeacher.setText(dataBean.getTeacherName());
                        } else {
                            // Placeholder shown when the teacher name is empty.
                            tvTeacher.setText("示例老师");
                        }
                        time.setText(dataBean.getTimeStr());
                        tvIntro.setText(dataBean.getLiveContent());
                    }
                })
                .addOnClickListener(R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_sure:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    private void search() {
        // Trimming means input made only of spaces searches with an empty keyword.
        keyword = edSearch.getText().toString().trim();
        liveList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // There is no paging: load-more immediately reports no more data. liveList clears that
        // state again with setNoMoreData(false) on each request.
        refresh.finishLoadMoreWithNoMoreData();
    }

    /**
     * Storing status in the arguments Bundle keeps it when the system recreates the fragment;
     * onCreateView reads it back.
     */
    public static LiveListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        LiveListFragment fragment = new LiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads with the current subject and keyword. liveList's callbacks stop
        // the refresh animation.
        liveList();
    }

    private void initData() {
        // The same check as onActivityResult: fetch over the network when there is no cache or a
        // refresh is requested, otherwise build the tabs from PV.beanCommonSubjects.
        if (PV.beanCommonSubjects == null || DemoApplication.instance().refreshSubjects) {
            getCommonSubjects();
        } else {
            BeanCommonSubjects bean = PV.beanCommonSubjects;
            if (bean.getStatus() == 0) {
                if (!CollectorUtils.isEmpty(bean.getData().getData())) {
                    classTypeAdapter.setDatas(bean.getData().getData());
                }
            }
            // pickSubjectId runs on the cached list even when the status check above did not fill
            // the adapter.
            subjectId = pickSubjectId(bean.getData().getData());
            liveList();
        }
    }

    /**
     * Returns the restored subject's id if it is in the list and moves the tab highlight to it;
     * otherwise returns the first subject's id. For example, restoredSubjectId 7 with ids [3, 7,
     * 9] highlights index 1 and returns 7, while 0 returns 3. It reads index 0 as the fallback, so
     * it needs a non-empty list.
     */
    private int pickSubjectId(List<BeanCommonSubjects.DataBeanX.DataBean> subjects) {
        for (int i = 0; i < subjects.size(); i++) {
            if (restoredSubjectId != 0 && subjects.get(i).getId() == restoredSubjectId) {
                classTypeAdapter.setPos(i);
                restoredSubjectId = 0;
                return subjects.get(i).getId();
            }
        }
        restoredSubjectId = 0;
        return subjects.get(0).getId();
    }

    private void getCommonSubjects() {
        Map<String, Object> param = new HashMap<>();
        // userId is added only when it is non-empty; type is always sent as an empty string.
        if (!TextUtils.isEmpty(PV.userId)) {
            param.put("userId", PV.userId);
        }
        param.put("type", "");
        GeneratorHy.creatRequest(mContext, "common/subjects", param, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Throws ReqException for an error response. The catch below then closes the
                    // progress dialog and shows an error toast with "获取失败" as the fallback text.
                    ReqException.check(response, mContext);
                    Handler mainHandler = new Handler(mContext.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The reply is parsed on the main thread. It is cached in PV and
                            // applied only when its status is 0 and its subject list is non-empty;
                            // otherwise the tabs and list stay unchanged.
                            BeanCommonSubjects bean = JsonUtil.fromJson(response, BeanCommonSubjects.class);
                            if (bean.getStatus() == 0) {
                                if (!CollectorUtils.isEmpty(bean.getData().getData())) {
                                    PV.beanCommonSubjects = bean;
                                    classTypeAdapter.setDatas(bean.getData().getData());
                                    subjectId = pickSubjectId(bean.getData().getData());
                                    liveList();
                                }
                            }
                        }
                    });
                    // Runs right after posting, before the posted block runs, so the dialog is
                    // closed before liveList opens its own.
                    mContext.closeProgressDialog();
                } catch (ReqException re) {
                    Log.i("cj", " kre = " + re.getMessage());
                    mContext.closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(re.getMessage(), mContext, "获取失败");
                } catch (Exception ex) {
                    Log.i("cj", " e = " + ex.getMessage());
                    mContext.closeProgressDialog();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                mContext.closeProgressDialog();
            }
        });
    }


    private void liveList() {
        // After onDestroyView the bound views are null, so no request is made.
        if (refresh == null) {
            return;
        }
        refresh.setNoMoreData(false);

        Map<String, Object> param = new HashMap<>();
        param.put("userId", PV.userId);
        param.put("status", status);
        // A subjectId of 0 leaves the filter out; keyword and status are always sent.
        if (subjectId != 0) {
            param.put("subjectId", subjectId);
        }
        param.put("keyWord", keyword);

        // The dialog is closed in the success block only when the fragment is still added, or in
        // onError.
        mContext.showProgressDialog();
        GeneratorHy.creatRequest(getContext(), "/course/live/list", param, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, getContext());
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    // The reply is handled on the main looper, and isAdded guards against a
                    // fragment that was detached while the request was in flight.
                    mainHandler.post(() -> {
                        if (isAdded()) {
                            mContext.closeProgressDialog();
                            //先停止刷新
                            if (refresh != null) {
                                refresh.finishRefresh();
                            }
                            if (recycleView == null) {
                                return;
                            }
                            // A missing data object is treated like an empty list.
                            LiveListBean bean = new Gson().fromJson(response, LiveListBean.class);
                            List<LiveListBean.DataBeanX.DataBean> dataBeanList = bean.getData() == null ? null : bean.getData().getData();
                            // A non-empty list shows the grid and hides the empty image; otherwise
                            // the reverse. tvNoData is toggled only when status is 1.
                            if (dataBeanList != null && dataBeanList.size() > 0) {
                                recycleView.setVisibility(View.VISIBLE);
                                noDataIv.setVisibility(View.GONE);
                                if (status == 1) {
                                    tvNoData.setVisibility(View.GONE);
                                }
                                liveListAdapter.setDatas(dataBeanList);

                            } else {
                                recycleView.setVisibility(View.GONE);
                                noDataIv.setVisibility(View.VISIBLE);
                                if (status == 1) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                } catch (ReqException re) {
                    re.printStackTrace();
                    // Check and parse failures go through onError, so the progress dialog and the
                    // refresh spinner still stop.
                    onError(re.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // Posted to the main thread because it changes views. The refresh spinner is
                // stopped even if the fragment is no longer added, as long as the view is bound.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            mContext.closeProgressDialog();
                        }
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                    }
                });
            }
        });
    }


    /**
     * Sends the same parameters as liveList to course/live/list/v1. On success it only closes the
     * progress dialog and stops the refresh; it does not parse or show any items.
     */
    private void liveList_v1() {
        if (refresh == null) {
            return;
        }
        refresh.setNoMoreData(false);

        Map<String, Object> param = new HashMap<>();
        param.put("userId", PV.userId);
        param.put("status", status);
        if (subjectId != 0) {
            param.put("subjectId", subjectId);
        }
        param.put("keyWord", keyword);

        mContext.showProgressDialog();
        GeneratorHy.creatRequest(getContext(), "course/live/list/v1", param, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, getContext());
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> {
                        if (isAdded()) {
                            mContext.closeProgressDialog();
                            //先停止刷新
                            if (refresh != null) {
                                refresh.finishRefresh();
                            }
                            if (recycleView == null) {
                                return;
                            }
                        }
                    });
                } catch (ReqException re) {
                    // A check failure here is only printed; onError is not called, so the progress
                    // dialog and refresh state are left as they are.
                    re.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            mContext.closeProgressDialog();
                        }
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                    }
                });
            }
        });
    }


    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        search();
    }
}
