/*
 * Lists ended lives in a two-column grid for the hosting LiveListActivity, filtered by a subject
 * picked in a horizontal strip and by a search keyword. Subjects come from PV.beanCommonSubjects
 * when cached, otherwise from common/subjects, which also fills that cache; either way a subject
 * is chosen and liveList() runs. liveList() is the single loader: subject taps, the keyboard's
 * search key, every text change, the search button and pull-to-refresh all end in it, reading the
 * shared fields subjectId, keyword and status. subjectId survives recreation through the saved
 * state bundle, and tapping a group opens LiveClassListActivity with that group's bean.
 */
package com.braviro.study.home.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ClassTypeAdapter;
import com.braviro.study.adapter.LiveListAdapterV1;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.LiveListBeanV1;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 已结束的直播：按直播分组（course/live/list/v1）列出，点分组进入该组的课程列表
 */
public class LiveListFragment1 extends Fragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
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
    @BindView(R.id.ed_search)
    ClearableEditTextToLogin edSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Host activity, cast in onAttach; it owns the progress dialog that every request here shows
     * or closes.
     */
    private LiveListActivity mContext;
    private Unbinder unbinder;
    private ClassTypeAdapter classTypeAdapter;
    private LiveListAdapterV1 liveListAdapter;
    /**
     * 已结束
     */
    private int status = 2;
    /**
     * Subject filter for course/live/list/v1; 0 means none is chosen, and then the parameter is
     * left out.
     */
    private int subjectId;

    /**
     * Subject read back from saved state, waiting for the subject list; pickSubjectId uses it once
     * and resets it to 0.
     */
    private int restoredSubjectId;
    /**
     * Trimmed search text; it starts empty and is always sent as keyWord, so an empty value means
     * no search.
     */
    private String keyword = "";
    /**
     * Time of the last grid tap in epoch ms, for the double-tap guard; 0 before the first tap.
     */
    private long mLastClickTime = 0;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back both in onCreateView (into restoredSubjectId) and in onViewStateRestored.
        outState.putInt("subjectId", subjectId);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // This runs after onCreateView, so the saved id replaces any subject picked there from
            // cached subjects, without a new request.
            subjectId = savedInstanceState.getInt("subjectId");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a LiveListActivity; any other host
        // throws ClassCastException.
        mContext = (LiveListActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_list1, container, false);
        // Views must be bound before initView wires them; unbind in onDestroyView clears them
        // again, which is why later callbacks check refresh and recycleView for null.
        unbinder = ButterKnife.bind(this, rootView);
        if (savedInstanceState != null) {
            // Kept apart from subjectId until the subject list arrives, since the id only counts
            // if that list still has it.
            restoredSubjectId = savedInstanceState.getInt("subjectId");
        }
        // initView must run before initData, because initData may fill classTypeAdapter and call
        // liveList at once.
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        rvType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        classTypeAdapter = new ClassTypeAdapter(mContext);
        rvType.setAdapter(classTypeAdapter);
        classTypeAdapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<BeanCommonSubjects.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int position, BeanCommonSubjects.DataBeanX.DataBean dataBean) {
                // Highlights the tapped subject, then reloads with it as the filter; the keyword
                // stays as it was.
                classTypeAdapter.setPos(position);
                subjectId = dataBean.getId();
                liveList();
            }
        });

        recycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycleView.addItemDecoration(new GridItemDecoration(ScreenUtil.dip2px(4)));
        liveListAdapter = new LiveListAdapterV1(mContext);
        recycleView.setAdapter(liveListAdapter);
        liveListAdapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<LiveListBeanV1.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int position, LiveListBeanV1.DataBeanX.DataBean bean) {
                // 1 秒内的重复点击不处理
                if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1000) {
                    Intent intent = new Intent(mContext, LiveClassListActivity.class);
                    // The whole group bean travels as the "data" extra, so its type has to be
                    // Serializable or Parcelable.
                    intent.putExtra("data", bean);
                    startActivity(intent);
                }
                // Updated on every tap, even ignored ones, so steady tapping keeps the guard
                // closed: taps at 0, 600 and 1500 ms open the screen only once, since each gap is
                // under 1000 ms.
                mLastClickTime = System.currentTimeMillis();
            }
        });

        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) edSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden from the fragment's window before the search request
                    // goes out.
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
                // Each edit, clearing the field included, sends a new request with the trimmed
                // text, so typing five letters issues five list requests.
                search();
            }
        });
    }

    private void search() {
        // Trimmed so leading or trailing spaces do not change the query.
        keyword = edSearch.getText().toString().trim();
        liveList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads with the current subject and keyword; the refresh header is closed in liveList's
        // callbacks.
        liveList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The list comes whole in one request with no paging, so load-more ends at once with no
        // more data.
        refresh.finishLoadMoreWithNoMoreData();
    }

    private void initData() {
        // Subjects are fetched when none are cached or the application flags them stale; otherwise
        // the cached list is reused without a request.
        if (PV.beanCommonSubjects == null || DemoApplication.instance().refreshSubjects) {
            getCommonSubjects();
        } else {
            BeanCommonSubjects bean = PV.beanCommonSubjects;
            // A cached bean with a non-zero status or an empty list leaves subjectId at 0, so the
            // list loads unfiltered.
            if (bean.getStatus() == 0 && !CollectorUtils.isEmpty(bean.getData().getData())) {
                classTypeAdapter.setDatas(bean.getData().getData());
                subjectId = pickSubjectId(bean.getData().getData());
            }
            liveList();
        }
    }

    /**
     * Chooses the subject to show: the one matching restoredSubjectId, which is also highlighted,
     * else the first in the list, whose highlight is left to the adapter. With ids [3, 7, 9] and 7
     * restored it selects position 1 and returns 7; with nothing restored it returns 3. The list
     * must not be empty, as both callers check, and restoredSubjectId is always reset so it
     * applies only once.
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
        // userId is sent only when logged in; type is always sent, empty.
        if (!TextUtils.isEmpty(PV.userId)) {
            param.put("userId", PV.userId);
        }
        param.put("type", "");
        GeneratorHy.creatRequest(mContext, "common/subjects", param, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // When check throws, the ReqException branch shows its message and nothing is
                    // parsed.
                    ReqException.check(response, mContext);
                    Handler mainHandler = new Handler(mContext.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommonSubjects bean = JsonUtil.fromJson(response, BeanCommonSubjects.class);
                            // Only a good, non-empty reply is cached in PV for later use and
                            // shown; liveList runs either way, unfiltered when no subject was
                            // picked.
                            if (bean.getStatus() == 0 && !CollectorUtils.isEmpty(bean.getData().getData())) {
                                PV.beanCommonSubjects = bean;
                                classTypeAdapter.setDatas(bean.getData().getData());
                                subjectId = pickSubjectId(bean.getData().getData());
                            }
                            liveList();
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException re) {
                    Log.i("cj", " kre = " + re.getMessage());
                    mContext.closeProgressDialog();
                    // On a rejected reply the subject strip stays empty and no list is requested.
                    ToastUtils.getDefaultErrorMsg(re.getMessage(), mContext, "获取失败");
                } catch (Exception ex) {
                    Log.i("cj", " e = " + ex.getMessage());
                    mContext.closeProgressDialog();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request loads no list either.
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * 已结束直播的分组列表
     */
    private void liveList() {
        // Null once the view is destroyed, so a late subject reply or text event then sends
        // nothing.
        if (refresh == null) {
            return;
        }
        // Resets the footer that onLoadMore marked as having no more data.
        refresh.setNoMoreData(false);

        Map<String, Object> param = new HashMap<>();
        param.put("userId", PV.userId);
        param.put("status", status);
        if (subjectId != 0) {
            param.put("subjectId", subjectId);
        }
        // keyWord goes out even when empty; status is fixed at the field's value.
        param.put("keyWord", keyword);

        // Every path of the callback below closes this dialog again.
        mContext.showProgressDialog();
        GeneratorHy.creatRequest(getContext(), "course/live/list/v1", param, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, getContext());
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> {
                        // Skips the UI work when the fragment has left its activity by the time
                        // the reply arrives.
                        if (isAdded()) {
                            mContext.closeProgressDialog();
                            if (refresh != null) {
                                refresh.finishRefresh();
                            }
                            if (recycleView == null) {
                                return;
                            }
                            LiveListBeanV1 bean = JsonUtil.fromJson(response, LiveListBeanV1.class);
                            // A reply without a data object is handled like an empty list.
                            List<LiveListBeanV1.DataBeanX.DataBean> dataBeanList = bean.getData() == null ? null : bean.getData().getData();
                            if (dataBeanList != null && dataBeanList.size() > 0) {
                                recycleView.setVisibility(View.VISIBLE);
                                noDataIv.setVisibility(View.GONE);
                                liveListAdapter.setDatas(dataBeanList);
                            } else {
                                recycleView.setVisibility(View.GONE);
                                noDataIv.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (ReqException re) {
                    re.printStackTrace();
                    // Failures only close the dialog and the refresh header; the grid keeps
                    // whatever it showed.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (isAdded()) {
                            mContext.closeProgressDialog();
                        }
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (isAdded()) {
                            mContext.closeProgressDialog();
                        }
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                    });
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
