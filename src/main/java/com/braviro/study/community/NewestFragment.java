/*
 * Shows a community feed: a horizontal row of subject tags above a pull-to-refresh list of posts,
 * plus three controls that open ReleaseActivity to write a new post. onCreateView binds the views
 * with ButterKnife, registers with EventBus and wires both adapters; when PV.userId is set and the
 * network is up, it calls getCommunityList(true) and loads the tags with getCommonSubjects.
 * Tapping a tag stores its id in relativeId and calls getCommunityList(true) again. So do becoming
 * visible, a "refresh" event, a pull-down, a successful like and a result of 1 from a started
 * activity. Post taps, edits and likes come back through CommunityAdapter.OnItemClickLitener, and
 * several paths send a user without PV.userId to UserLoginActivity.
 */
package com.braviro.study.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ClassTypeAdapter;
import com.braviro.study.adapter.CommunityAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.BeanCommunity;
import com.braviro.study.javaBean.BeanCommunityChangeLike;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.CommunityDialog;
import com.braviro.study.view.ptr.MyPtrHandler;
import com.braviro.study.view.ptr.MyPtrRefresher;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is both the post adapter's item listener and the click listener for the three
 * new-post controls, so all of those callbacks land on this one instance.
 */
public class NewestFragment extends Fragment implements CommunityAdapter.OnItemClickLitener, View.OnClickListener {
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    @BindView(R.id.btn_put_questdqwxs)
    LinearLayout btnPutQuestdqwxs;
    @BindView(R.id.iv_put_questdqwxs)
    ImageView ivPutQuestdqwxs;
    @BindView(R.id.btns_put_questdqwxs)
    Button btnsPutQuestdqwxs;
    @BindView(R.id.rv_type)
    RecyclerView rvType;

    /**
     * Set in onCreateView and used as the Context for intents, toasts and network checks, and for
     * showing and closing the progress dialog.
     */
    private MainActivity mContext;

    private CommunityAdapter mAdapter;
    /**
     * Subject id of the selected tag, set on each tag tap; it starts at 0, the same id the
     * prepended "全部" tag carries.
     */
    private int relativeId;
    private ClassTypeAdapter classTypeAdapter;
    private int page = 1;
    private int rows = 10;
    /**
     * Each Handler is bound to the Looper of the thread that constructs the fragment, so a
     * Runnable posted from a worker thread runs back on that thread.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newest, container, false);
        // The cast needs the host activity to be a MainActivity; any other host throws
        // ClassCastException here, before any view is set up.
        mContext = (MainActivity) getActivity();
        ButterKnife.bind(this, view);

        // Registered here but unregistered in onDestroy, so a second onCreateView on the same
        // instance finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Runs after ButterKnife.bind because it uses the bound views; it sets the click
        // listeners, the post adapter and the pull-to-refresh handler.
        initAdapter();
        // Without a user id or a network connection no request is made here, and the screen waits
        // for a later trigger such as becoming visible or a pull-down.
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext)) {
                getCommunityList(true);
                getCommonSubjects();
            }
        }
        rvType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        classTypeAdapter = new ClassTypeAdapter(mContext);
        rvType.setAdapter(classTypeAdapter);
        classTypeAdapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<BeanCommonSubjects.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int pos, BeanCommonSubjects.DataBeanX.DataBean dataBean) {
                // The adapter marks the tapped position as selected. The tag's id becomes
                // relativeId, so the tag at position 0 ("全部") sets it to 0, and a refresh follows.
                classTypeAdapter.setPos(pos);
                relativeId = dataBean.getId();
                getCommunityList(true);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so after destruction this instance gets no
        // more "refresh" events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every change to visible, so each time the user switches to this page the list is
        // requested again, given a user id and a network connection.
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    getCommunityList(true);
                }
            }
        }
    }


    /**
     * Delivered on the main thread. Only the exact string "refresh" acts, and any other String
     * posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (event.equals("refresh")) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    getCommunityList(true);
                }
            }
        }
    }

    /**
     * Can run again from onActivityResult. Each call builds a new CommunityAdapter and repeats the
     * listener, header and refresh-handler setup on the same views.
     */
    private void initAdapter() {
        btnPutQuestdqwxs.setOnClickListener(this);
        ivPutQuestdqwxs.setOnClickListener(this);
        btnsPutQuestdqwxs.setOnClickListener(this);
        mAdapter = new CommunityAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);

        refreshLayout.setHeaderView(new MyPtrRefresher(mContext));
        refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext, refreshLayout));
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks listRv rather than the content argument, so a pull-down starts a refresh
                // only when the post list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (!TextUtils.isEmpty(PV.userId)) {
                    getCommunityList(true);
                } else {
                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent);
                }
                // Called straight after starting the load or the login screen, so the header
                // retracts at once instead of waiting for a response.
                refreshLayout.refreshComplete();
            }
        });

    }

    private void getCommunityList(boolean refreshState) {
    }

    /**
     * 获取分类标签
     */
    private void getCommonSubjects() {
        // Request parameters: userId is added only when known, so a logged-out call sends just
        // "type".
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        map.put("type", "");
        GeneratorHy.creatRequest(mContext, "common/subjects", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // A ReqException thrown here skips the parse and is reported by the first
                    // catch.
                    ReqException.check(response, mContext);
                    // The worker thread only posts to handler2, so parsing and setDatas run on
                    // handler2's thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler2.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanCommonSubjects beanCommonSubjects = JsonUtil.fromJson(response, BeanCommonSubjects.class);
                                    // Status 0 counts as success. A non-zero status or an empty
                                    // tag list leaves the tag row as it was.
                                    if (beanCommonSubjects.getStatus() == 0) {
                                        if (!CollectorUtils.isEmpty(beanCommonSubjects.getData().getData())) {
                                            // A synthetic first tag with id 0 is prepended. For
                                            // example, a response with tags of ids 5 and 7 gives
                                            // the list [全部(0), 5, 7], and tapping position 2 sets
                                            // relativeId to 7.
                                            BeanCommonSubjects.DataBeanX.DataBean dataBean = new BeanCommonSubjects.DataBeanX.DataBean();
                                            dataBean.setId(0);
                                            dataBean.setName("全部");
                                            dataBean.setType(0);
                                            dataBean.setSort(1);

                                            List<BeanCommonSubjects.DataBeanX.DataBean> dat = new ArrayList<>();
                                            dat.add(dataBean);
                                            dat.addAll(beanCommonSubjects.getData().getData());
                                            classTypeAdapter.setDatas(dat);
                                        }
                                    }
                                }
                            });
                        }
                    }).start();

                    // Runs right after the worker thread starts, so the dialog closes before the
                    // posted parse has run.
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
            public void onError(String info) {
                mContext.closeProgressDialog();
            }
        });

    }


    /**
     * Sends a like change for one post and shows the progress dialog for as long as the request
     * runs; on status 0 the list is requested again.
     */
    private void getCommunityChangeLike(final BeanCommunity.DataBean.CommunityDtosBean list) {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("relativeId", list.getCommunityId());
        // relativeType 1 goes with the post's communityId for likes, while onEditClick passes
        // relativeType 3 with the same id.
        map.put("relativeType", 1);

        GeneratorHy.creatRequest(mContext, "community/change/like", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler3.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanCommunityChangeLike beanCommunityChangeLike = JsonUtil.fromJson(response, BeanCommunityChangeLike.class);
                                    if (beanCommunityChangeLike.getStatus() == 0) {
                                        // The user id is checked again because the response
                                        // arrives after onLikeClick's check, and it may have been
                                        // cleared in between.
                                        if (!TextUtils.isEmpty(PV.userId)) {
                                            getCommunityList(true);
                                        } else {
                                            Intent intent = new Intent(mContext, UserLoginActivity.class);
                                            startActivity(intent);
                                        }

                                    } else {
                                        // On a non-zero status the server's own message is shown
                                        // and the list is not reloaded.
                                        ToastUtils.showToast(mContext, beanCommunityChangeLike.getMessage());
                                    }
                                }
                            });
                        }
                    }).start();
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
            public void onError(String info) {
                mContext.closeProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, BeanCommunity.DataBean.CommunityDtosBean communityDtosBean) {
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext)) {
                Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                intent.putExtra("id", communityDtosBean.getCommunityId());
                startActivity(intent);
            } else {
                ToastUtils.showToast(mContext, "请开启网络");
            }

        } else {
            Intent intent = new Intent(mContext, UserLoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onEditClick(final BeanCommunity.DataBean.CommunityDtosBean list) {
        if (Network.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, CommunityDialog.class);
            intent.putExtra("replyId", list.getCommunityId());
            intent.putExtra("relativeType", 3);
            startActivity(intent);

        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onLikeClick(final BeanCommunity.DataBean.CommunityDtosBean list) {
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext)) {
                getCommunityChangeLike(list);
            } else {
                ToastUtils.showToast(mContext, "请开启网络");
            }
        } else {
            Intent intent = new Intent(mContext, UserLoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // The row, the image and the button share one branch, so any of the three starts the same
        // release flow.
        switch (v.getId()) {
            case R.id.btn_put_questdqwxs:
            case R.id.btns_put_questdqwxs:
            case R.id.iv_put_questdqwxs:
                if (Network.isNetworkConnected(mContext)) {
                    // Each gate fails silently: no network, empty user data or a non-zero status
                    // in PV.beanUserInfo shows nothing at all.
                    if (!CollectorUtils.isEmpty(PV.beanUserInfo.getData())) {
                        if (PV.beanUserInfo.getStatus() == 0) {
                            // Users with auth 1, or with data status 0, get a toast and no release
                            // screen. For example, auth 0 with status 1 passes on to the login
                            // check.
                            if (PV.beanUserInfo.getData().getAuth() == 1 || PV.beanUserInfo.getData().getStatus() == 0) {
                                ToastUtils.showToast(mContext, "请联系课程顾问或线下老师进行咨询认证");
                            } else {
                                if (!TextUtils.isEmpty(PV.userId)) {
                                    if (Network.isNetworkConnected(mContext)) {
                                        Intent intent = new Intent(mContext, ReleaseActivity.class);
                                        intent.putExtra("formType", 1);
                                        // Request code 1 with formType 1. The returned result is
                                        // handled in onActivityResult, which matches on
                                        // resultCode.
                                        startActivityForResult(intent, 1);
                                    } else {
                                        ToastUtils.showToast(mContext, "请开启网络");
                                    }
                                } else {
                                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Matches only on resultCode. A result of 1 carrying non-null extras triggers a
            // rebuild, whatever the request code was.
            switch (resultCode) {
                case 1: {
                    if (data != null && data.getExtras() != null) {
                        // Rebuilds the post adapter before requesting the list, so the list starts
                        // from a fresh adapter.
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
}
