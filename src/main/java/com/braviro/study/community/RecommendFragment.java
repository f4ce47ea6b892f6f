/*
 * Shows a two-column feed of community posts, with a horizontal row of subject filters and a
 * horizontal row of teachers above it, all loaded over the network. onCreateView binds the views,
 * registers with EventBus and reads sortType and type from the arguments. When PV.userId is
 * non-empty and the network is up, it loads the first feed page, the subjects and the unfiltered
 * teacher list. Tapping a subject stores its id in relativeId, which every later feed request
 * sends. Refresh, load-more, EventBus strings, becoming visible, a like and a returned post all
 * lead into getCommunityList, which shares the page counter with its asynchronous callbacks.
 */
package com.braviro.study.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ClassTypeAdapter;
import com.braviro.study.adapter.CommunityAdapter;
import com.braviro.study.adapter.Teacher2Adapter;
import com.braviro.study.community.teacherstyle.PersonCommunityActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.BeanCommunity;
import com.braviro.study.javaBean.BeanCommunityChangeLike;
import com.braviro.study.javaBean.CommunityTeacsBean;
import com.braviro.study.my.classmanage.StudentsStudyReportActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.study.servicefile.ServiceRecordActivity;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.CommunityDialog;
import com.braviro.study.view.SpacesItemDecoration;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the feed adapter's item listener, the click listener for the three ask-question views,
 * and the refresh and load-more listener of the SmartRefreshLayout, so all user-driven reloads
 * arrive through this object.
 */
public class RecommendFragment extends Fragment implements CommunityAdapter.OnItemClickLitener, View.OnClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.btn_put_questions)
    LinearLayout btnPutQuestions;
    @BindView(R.id.iv_put_questions)
    ImageView ivPutQuestions;
    @BindView(R.id.btns_put_questions)
    Button btnsPutQuestions;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.tv_teac_empty)
    TextView tvTeacEmpty;
    /**
     * Zero means no subject filter: getCommunityList leaves relativeId out of the request when it
     * is 0. The synthetic leading subject entry has id 0, so tapping it clears the filter again.
     */
    private int relativeId;//相关id，当前选中的学科id

    private ClassTypeAdapter classTypeAdapter;
    private Teacher2Adapter teacherAdapter;

    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    /**
     * One-based page number. A refresh resets it to 1 and a load-more raises it before sending.
     * Each failure path of a load-more lowers it again, so after pages 1 and 2 a failed load-more
     * goes 2 → 3 → 2.
     */
    private int page = 1;
    /**
     * Sent as pageSize. A returned page with fewer items than this tells the refresh layout that
     * nothing more follows.
     */
    private int rows = 10;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment. Feed
     * responses are parsed and applied through this queue. handler2 does the same for subjects and
     * handler3 for like responses.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();
    private CommunityAdapter mAdapter;
    /**
     * Set in onCreateView by casting the host activity. It supplies the progress dialog, the
     * fragment manager for the dialog and the Context for intents and toasts.
     */
    private MainActivity mContext;
    /**
     * The defaults 1 and 3 hold only when no arguments are set. With a Bundle present, a missing
     * key reads as 0 through getInt.
     */
    private int sortType = 1;
    private int type = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // The host must be a MainActivity, or this cast throws ClassCastException before any view
        // is bound.
        mContext = (MainActivity) getActivity();
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for a new view while the fragment stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The arguments normally come from newInstance, which always writes both keys.
        if (getArguments() != null) {
            sortType = getArguments().getInt("sortType");
            type = getArguments().getInt("type");
        }

        // Must run after ButterKnife.bind, because initAdapter uses the bound listRv,
        // refreshLayout and question views.
        initAdapter();

        rvType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        classTypeAdapter = new ClassTypeAdapter(mContext);
        rvType.setAdapter(classTypeAdapter);
        // A subject tap stores the position in the adapter and the subject id in relativeId. It
        // then reloads the feed from page 1 and the teacher row for that subject, so both lists
        // follow the same filter.
        classTypeAdapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<BeanCommonSubjects.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int position, BeanCommonSubjects.DataBeanX.DataBean data) {
                classTypeAdapter.setPos(position);
                relativeId = data.getId();
                getCommunityList(true);
                // For the leading entry, id 0 makes userCommunityTeacs send no subjectId, so all
                // teachers are loaded.
                userCommunityTeacs(data.getId());
            }
        });

        rvTeacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        teacherAdapter = new Teacher2Adapter(mContext);
        rvTeacher.setAdapter(teacherAdapter);
        // A teacher tap opens PersonCommunityActivity with the teacher's userId as the "userId"
        // extra.
        teacherAdapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<CommunityTeacsBean.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int position, CommunityTeacsBean.DataBeanX.DataBean data) {
                Intent intent = new Intent(mContext, PersonCommunityActivity.class);
                intent.putExtra("userId", data.getUserId());
                startActivity(intent);
            }
        });

        // Without a non-empty PV.userId or a connection, nothing is requested here. The lists stay
        // empty until an EventBus string, a visibility change or a pull-to-refresh triggers a
        // load.
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext)) {
                getCommunityList(true);
                // Prefers the stored subject response over a new request; see
                // getCommonSubjectsOrCache.
                getCommonSubjectsOrCache();
                userCommunityTeacs(0);
            }

        }


        return view;
    }

    /**
     * Stores both values in the arguments Bundle, so they are read back in onCreateView after the
     * fragment is recreated as well as on first creation.
     */
    public static RecommendFragment newInstance(int sortType, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("sortType", sortType);
        bundle.putInt("type", type);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(bundle);

        return fragment;


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView, so posted strings stop reaching
        // this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives String events on the main thread. "refresh" reloads only the feed from page 1.
     * "refresh_info" also fetches subjects over the network, skipping the stored copy, and reloads
     * the teacher row with no subject, while relativeId keeps its current value for the feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (event.equals("refresh") && !TextUtils.isEmpty(PV.userId) && Network.isNetworkConnected(mContext)) {
            getCommunityList(true);
        }
        if (event.equals("refresh_info") && !TextUtils.isEmpty(PV.userId) && Network.isNetworkConnected(mContext)) {
            getCommunityList(true);
            getCommonSubjects();
            userCommunityTeacs(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user, with a non-empty PV.userId and a
        // connection, the feed is reloaded from page 1.
        if (isVisibleToUser&&!TextUtils.isEmpty(PV.userId) &&Network.isNetworkConnected(mContext)){
            getCommunityList(true);
        }
    }


    /**
     * Wires the question views and builds the feed list as a two-column vertical staggered grid
     * with CommunityAdapter. It also registers this fragment for refresh and load-more.
     */
    private void initAdapter() {
        btnPutQuestions.setOnClickListener(this);
        ivPutQuestions.setOnClickListener(this);
        btnsPutQuestions.setOnClickListener(this);

        mAdapter = new CommunityAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps, so items keep their column after updates.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        listRv.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) listRv.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) listRv.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations turned off and a zero change duration, an item whose data changes
        // is redrawn in place instead of cross-fading.
        listRv.getItemAnimator().setChangeDuration(0);
        SpacesItemDecoration decoration = new SpacesItemDecoration(14);
        listRv.addItemDecoration(decoration);
        // getItemAnimator can return null if an animator was removed, so this guarded call only
        // runs when one is present.
        if (listRv.getItemAnimator() != null) {
            ((SimpleItemAnimator) listRv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        //设置adapter
        listRv.setAdapter(mAdapter);

        // Pull-to-refresh comes in through onRefresh and scrolling to the end through onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Asks for the next page; getCommunityList raises page before sending.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getCommunityList(false);

    }

    /**
     * Restarts from page 1, which replaces the adapter content instead of appending.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getCommunityList(true);
    }

    /**
     * 获取常用学科，优先使用缓存
     */
    private void getCommonSubjectsOrCache() {
        // The stored PV.beanCommonSubjects is used unless DemoApplication's refreshSubjects flag
        // is set. Without a stored copy, or with the flag set, the list is fetched from the
        // network.
        if (PV.beanCommonSubjects != null && !DemoApplication.instance().refreshSubjects) {
            BeanCommonSubjects beanCommonSubjects = PV.beanCommonSubjects;

            // A stored response with a non-zero status or an empty list leaves the subject row
            // unchanged, and no request is made in that case.
            if (beanCommonSubjects.getStatus() == 0 && !CollectorUtils.isEmpty(beanCommonSubjects.getData().getData())) {
                // Puts a synthetic entry with id 0 at the front of the list, so choosing it clears
                // the subject filter.
                BeanCommonSubjects.DataBeanX.DataBean dataBean = new BeanCommonSubjects.DataBeanX.DataBean();
                dataBean.setId(0);
                dataBean.setName("全部");
                dataBean.setType(0);
                dataBean.setSort(1);
                List<BeanCommonSubjects.DataBeanX.DataBean> dataBeans = new ArrayList<>();
                dataBeans.add(dataBean);
                dataBeans.addAll(beanCommonSubjects.getData().getData());
                classTypeAdapter.setDatas(dataBeans);
            }
        } else {
            getCommonSubjects();
        }
    }

    /**
     * 获取常用学科
     */
    private void getCommonSubjects() {
        // The userId key is sent only when PV.userId is non-empty, and type is always sent as an
        // empty string.
        final Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        map.put("type", "");

        GeneratorHy.creatRequest(mContext, "common/subjects", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String s) {
                try {
                    // ReqException.check throws ReqException for a response it rejects. That skips
                    // the posted update and leads to the toast in the first catch.
                    ReqException.check(s, mContext);
                    // Parsing and the adapter update run later on handler2's Looper. The progress
                    // dialog below is closed right away on the callback's thread, not after the
                    // list is filled.
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommonSubjects beanCommonSubjects = JsonUtil.fromJson(s, BeanCommonSubjects.class);
                            if (beanCommonSubjects.getStatus() == 0 && !CollectorUtils.isEmpty(beanCommonSubjects.getData().getData())) {
                                // Only a response with status 0 and a non-empty list replaces the
                                // stored copy, which getCommonSubjectsOrCache reuses later.
                                PV.beanCommonSubjects = beanCommonSubjects;
                                BeanCommonSubjects.DataBeanX.DataBean dataBean = new BeanCommonSubjects.DataBeanX.DataBean();
                                dataBean.setId(0);
                                dataBean.setName("全部");
                                dataBean.setType(0);
                                dataBean.setSort(1);
                                List<BeanCommonSubjects.DataBeanX.DataBean> dataBeans = new ArrayList<>();
                                dataBeans.add(dataBean);
                                dataBeans.addAll(beanCommonSubjects.getData().getData());
                                classTypeAdapter.setDatas(dataBeans);
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException kre) {
                    Log.i("cj", " kre = " + kre.getMessage());
                    mContext.closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // A transport error only closes the progress dialog; the subject row keeps
                // whatever it showed before.
                mContext.closeProgressDialog();
            }
        });


    }

    /**
     * 用户圈子老师列表
     */
    private void userCommunityTeacs(int subjectId) {
        // A subjectId of 0 is left out of the request, which asks for the teachers of all
        // subjects.
        final Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);

        }
        if (subjectId != 0) {
            map.put("subjectId", subjectId);
        }
        map.put("type", "");

        GeneratorHy.creatRequest(mContext, "user/community/teacs", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String s) {
                try {
                    ReqException.check(s, mContext);
                    // The result is posted to the main Looper, because it changes tvTeacEmpty and
                    // the teacher adapter.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            CommunityTeacsBean bean = new Gson().fromJson(s, CommunityTeacsBean.class);
                            // A non-zero status leaves both the teacher list and the empty label
                            // as they were.
                            if (bean.getStatus() == 0) {
                                // An empty or null list shows the empty label, clears the
                                // adapter's existing list in place and redraws it, so teachers
                                // from an earlier subject do not remain.
                                if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                                    tvTeacEmpty.setVisibility(View.GONE);
                                    teacherAdapter.setDatas(bean.getData().getData());
                                } else {
                                    tvTeacEmpty.setVisibility(View.VISIBLE);
                                    teacherAdapter.getData().clear();
                                    teacherAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException kre) {
                    Log.i("cj", " kre = " + kre.getMessage());
                    mContext.closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                mContext.closeProgressDialog();
            }
        });


    }

    /**
     * 圈子list
     */
    private void getCommunityList(final boolean isRefresh) {
        // Shows the progress dialog before the request. Each callback path below closes it again.
        mContext.showProgressDialog();
        // page is changed before the request is sent, and it is rolled back if a load-more
        // request fails.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        final Map<String, Object> map = new HashMap<>();
        // Every request carries sortType and type from the arguments. relativeId is sent only when
        // a subject other than the id-0 entry is chosen. For example, the first load-more after a
        // refresh sends pageNo 2 with pageSize 10.
        map.put("userId", PV.userId);
        map.put("sortType", sortType);
        map.put("type", type);
        if (relativeId != 0) {
            map.put("relativeId", relativeId);
        }
        map.put("pageSize", rows);
        map.put("pageNo", page);

        GeneratorHy.creatRequest(mContext, "community/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String result) {
                try {
                    ReqException.check(result, mContext);
                    // The posted Runnable reads the page field when it runs, not when the request
                    // was sent, and applies the result through handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mContext.closeProgressDialog();
                            // Both finish calls are made because the same method serves
                            // pull-to-refresh and load-more, and only the gesture that is active
                            // has an indicator to stop.
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            BeanCommunity beanCommunity = JsonUtil.fromJson(result, BeanCommunity.class);
                            if (beanCommunity.getStatus() == 0 && !CollectorUtils.isEmpty(beanCommunity.getData().getCommunityDtos())) {
                                // Page 1 replaces the adapter content and makes the list visible
                                // again. Later pages append to the end.
                                if (page == 1) {
                                    noDataIv.setVisibility(View.GONE);
                                    listRv.setVisibility(View.VISIBLE);
                                    mAdapter.setDatas(beanCommunity.getData().getCommunityDtos());
                                } else {
                                    mAdapter.addDatasRange(beanCommunity.getData().getCommunityDtos());

                                }
                                // A short page disables load-more: 7 items against rows 10 sets
                                // no-more-data. A full page of exactly 10 keeps it enabled, and if
                                // nothing follows, the next request returns an empty list and
                                // lands in the else branch below.
                                if (beanCommunity.getData().getCommunityDtos().size() < rows) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                }
                            } else {
                                // An empty or failed first page hides the list and shows the
                                // no-data image. An empty later page only marks that no more data
                                // follows, and page keeps its raised value.
                                if (page == 1) {
                                    noDataIv.setVisibility(View.VISIBLE);
                                    listRv.setVisibility(View.GONE);
                                } else {
                                    refreshLayout.setNoMoreData(true);//没有更多数据了
                                }
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isRefresh) {
                                page--;
                            }
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    // Any other exception gets the same rollback and indicator stop as a rejected
                    // response, but without a toast.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isRefresh) {
                                page--;
                            }
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    });

                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                mContext.closeProgressDialog();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isRefresh) {
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    /**
     * 点赞
     */
    private void getCommunityChangeLike(final BeanCommunity.DataBean.CommunityDtosBean dataBean) {
        // Sends a like change for one post, with the post's communityId as relativeId and
        // relativeType 1.
        mContext.showProgressDialog();
        final Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("relativeId", dataBean.getCommunityId());
        map.put("relativeType", 1);

        GeneratorHy.creatRequest(mContext, "community/change/like", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String result) {
                try {
                    ReqException.check(result, mContext);
                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommunityChangeLike changeLike = JsonUtil.fromJson(result, BeanCommunityChangeLike.class);
                            // On status 0 the feed is reloaded from page 1 instead of editing the
                            // tapped item, so the counts shown come from the server. With no
                            // PV.userId at that moment, the login screen opens instead.
                            if (changeLike.getStatus() == 0) {
                                if (!TextUtils.isEmpty(PV.userId)) {
                                    getCommunityList(true);
                                } else {
                                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // A non-zero status shows the message from the response; the feed
                                // is not reloaded.
                                ToastUtils.showToast(mContext, changeLike.getMessage());
                            }
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                mContext.closeProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(View v, BeanCommunity.DataBean.CommunityDtosBean dataBean) {
        switch (v.getId()) {
            case R.id.iv_user_photo:
            case R.id.user_name:
                if (PV.beanUserInfo.getData().getAuth() > 3) {
                    showDialog(dataBean.getUserId());
                } else {
                    if (!TextUtils.isEmpty(PV.userId)) {
                        if (Network.isNetworkConnected(mContext)) {
                            // CommunityDetailsActivity gets the post's communityId under the "id"
                            // key.
                            Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                            intent.putExtra("id", dataBean.getCommunityId());
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(mContext, "请开启网络");
                        }
                    } else {
                        Intent intent = new Intent(mContext, UserLoginActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            default:
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                        intent.putExtra("id", dataBean.getCommunityId());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent);
                }

                break;

        }

    }

    /*type：0学习报告，1服务记录*/
    private void lookupStu(String userId, int type) {
        if (type == 0) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, StudentsStudyReportActivity.class);
                    intent.putExtra("userId", userId);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }

        } else {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, ServiceRecordActivity.class);
                    intent.putExtra("userId", userId);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }

        }
    }


    /**
     * Builds a dialog at 90 percent of the screen width, shown at the bottom and closed by a tap
     * outside. tv_today_words leads to lookupStu type 0 and tv_history_words to type 1, each
     * closing the dialog. tv_cancel only closes it.
     */
    private void showDialog(final String userId) {
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.lookup_stu_dialog)
                .setScreenWidthAspect(mContext, 0.9f)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_today_words, R.id.tv_history_words)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_today_words:
                                lookupStu(userId, 0);
                                tDialog.dismiss();
                                break;
                            case R.id.tv_history_words:
                                lookupStu(userId, 1);
                                tDialog.dismiss();
                                break;

                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();

    }

    /**
     * 评论
     */
    @Override
    public void onEditClick(BeanCommunity.DataBean.CommunityDtosBean dataBean) {
        // Opens CommunityDialog as an activity with the post's communityId as "replyId" and
        // relativeType 3. It needs a connection only.
        if (Network.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, CommunityDialog.class);
            intent.putExtra("replyId", dataBean.getCommunityId());
            intent.putExtra("relativeType", 3);
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * 点赞
     */
    @Override
    public void onLikeClick(BeanCommunity.DataBean.CommunityDtosBean dataBean) {
        // A like needs a non-empty PV.userId and a connection. Without a user id the login screen
        // opens; without a connection a toast is shown.
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext)) {
                getCommunityChangeLike(dataBean);
            } else {
                ToastUtils.showToast(mContext, "请开启网络");
            }
        } else {
            Intent intent = new Intent(mContext, UserLoginActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 发布提问
     */
    @Override
    public void onClick(View v) {
        // All three ask-question views share this path. The checks run in order: a connection,
        // stored user info with data, status 0, then an auth value other than 1 and a data status
        // other than 0. Each failed check shows its own toast. Only after all pass does
        // ReleaseActivity open with formType 2 and request code 2.
        switch (v.getId()) {
            case R.id.btn_put_questions:
            case R.id.btns_put_questions:
            case R.id.iv_put_questions:
                if (Network.isNetworkConnected(mContext)) {
                    if (PV.beanUserInfo != null && !CollectorUtils.isEmpty(PV.beanUserInfo.getData())) {
                        if (PV.beanUserInfo.getStatus() == 0) {
                            if (PV.beanUserInfo.getData().getAuth() == 1 || PV.beanUserInfo.getData().getStatus() == 0) {
                                ToastUtils.showToast(mContext, "请联系课程顾问或线下老师进行咨询认证");
                            } else {
                                if (!TextUtils.isEmpty(PV.userId)) {
                                    if (Network.isNetworkConnected(mContext)) {
                                        Intent intent = new Intent(mContext, ReleaseActivity.class);
                                        intent.putExtra("formType", 2);
                                        startActivityForResult(intent, 2);
                                    } else {
                                        ToastUtils.showToast(mContext, "请开启网络");
                                    }
                                } else {
                                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            ToastUtils.showToast(mContext, "000000");
                        }

                    } else {
                        ToastUtils.showToast(mContext, "11111111");
                    }

                } else {
                    ToastUtils.showToast(mContext, "22222");
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 2 with extras in the returned Intent counts, whatever the requestCode.
        // The feed is then rebuilt through initAdapter and reloaded from page 1 so the new post
        // appears.
        if (data != null && resultCode == 2) {
            if (data != null && resultCode == 2) {
                if (data != null && data.getExtras() != null) {
                    initAdapter();
                    if (!TextUtils.isEmpty(PV.userId)) {
                        getCommunityList(true);
                    } else {
                        Intent intent = new Intent(mContext, UserLoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }
    }


}
