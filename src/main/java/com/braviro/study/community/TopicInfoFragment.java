/*
 * Shows a paged list of community posts for the hosting SignInfoActivity, sorted by the sort type
 * given when the fragment is created. All loading goes through getCommunityList, which resets to
 * page 1 on pull-to-refresh, when the page becomes visible, on a "refresh" EventBus message and on
 * an accepted activity result, and fetches the next page when scrolling reaches the end. Each
 * response is parsed on the handler's thread, then replaces or appends the adapter data and sets
 * the footer state. Adapter callbacks open a post, open a reply dialog or toggle a like, and a
 * successful like posts "refresh" so registered instances reload. The fragment must sit in a
 * SignInfoActivity, whose progress dialog, appBarLayout and hotId it uses.
 */
package com.braviro.study.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import com.braviro.study.R;
import com.braviro.study.adapter.TopicInfoAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommunity;
import com.braviro.study.javaBean.BeanCommunityChangeLike;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.SwipyAppBarScrollListener;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.CommunityDialog;
import com.braviro.study.util.refresh.EndlessRecyclerOnScrollListener;
import com.braviro.study.util.refresh.LoadingFooter;
import com.braviro.study.view.ptr.MyPtrHandler;
import com.braviro.study.view.ptr.MyPtrRefresher;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicInfoFragment extends Fragment implements TopicInfoAdapter.OnItemClickLitener, View.OnClickListener {
    /**
     * Assigned by ButterKnife.bind in onCreateView; initAdapter reads these views, so binding must
     * come first.
     */
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    /**
     * Shown in place of the list when the first page returns no items.
     */
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    /**
     * This view and the two below all lead to the same topic-posting branch in onClick.
     */
    @BindView(R.id.btn_put_questdqwxs)
    LinearLayout btnPutQuestdqwxs;
    @BindView(R.id.iv_put_questdqwxs)
    ImageView ivPutQuestdqwxs;
    @BindView(R.id.btns_put_questdqwxs)
    Button btnsPutQuestdqwxs;

    /**
     * Host activity, cast in onCreateView; hosting this fragment in any other activity throws
     * ClassCastException there.
     */
    private SignInfoActivity mContext;
    private TopicInfoAdapter mAdapter;


    /**
     * Defaults to 1 and is replaced by the "sortType" argument; sent with every list request and
     * compared with the request code in onActivityResult.
     */
    private int sortType = 1;//排序类型
    /**
     * Sent as "relativeId" only when non-zero.
     */
    private int relativeId;//相关Id
    /**
     * 1-based page number: reset to 1 on refresh, incremented before a load-more request,
     * decremented again if that request fails.
     */
    private int page = 1;
    /**
     * Page size; a page with fewer items than this marks the end of the list.
     */
    private int rows = 10;
    /**
     * Bound to the Looper of the thread that constructs the fragment; list results are posted
     * through it before touching views.
     */
    private Handler handler = new Handler();
    private Handler handler3 = new Handler();
    private Handler handler2 = new Handler();


    /**
     * For example, newInstance(2) yields a fragment whose requests carry sortType=2.
     */
    public static TopicInfoFragment newInstance(int sortType) {
        Bundle args = new Bundle();
        args.putInt("sortType", sortType);//排序类型
        TopicInfoFragment fragment = new TopicInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_topic_info, container, false);
        mContext = (SignInfoActivity) getActivity();
        ButterKnife.bind(this, v);
        // EventBus throws if an object registers twice, and onCreateView can run again for the
        // same fragment after its view is destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // sortType is read after initAdapter but before the first request, so the initial load
        // already uses the argument value.
        initAdapter();
        if (getArguments() != null) {
            sortType = getArguments().getInt("sortType");
        }

        // The initial load runs only for a logged-in user with a network; unlike the other
        // triggers it never opens the login screen.
        if (!TextUtils.isEmpty(PV.userId) && Network.isNetworkConnected(mContext)) {
            getCommunityList(true);
        }
        // Lets list scrolling collapse or expand the activity's app bar when it has one.
        if (mContext.appBarLayout != null) {
            listRv.addOnScrollListener(new SwipyAppBarScrollListener(mContext.appBarLayout, refreshLayout, listRv));
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to the string "refresh": reloads page 1 when logged in and online, opens login
     * when logged in but offline, and does nothing without a user id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String name) {
        if (name.equals("refresh")) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    getCommunityList(true);
                } else {
                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    getCommunityList(true);
                }
            }
        }
    }


    /**
     * Each call creates a new adapter and adds another pull-to-refresh UI handler and another
     * end-of-list scroll listener; it runs from onCreateView and again from onActivityResult.
     */
    private void initAdapter() {
        btnPutQuestdqwxs.setOnClickListener(this);
        ivPutQuestdqwxs.setOnClickListener(this);
        btnsPutQuestdqwxs.setOnClickListener(this);
        mAdapter = new TopicInfoAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        MyPtrRefresher headerRefresher = new MyPtrRefresher(mContext);
        refreshLayout.setHeaderView(headerRefresher);
        refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext, refreshLayout));
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only while the list is scrolled to its top.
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
                // Called right after the request starts, so the pull header closes without waiting
                // for the response; the progress dialog covers the wait.
                refreshLayout.refreshComplete();
            }
        });
        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // TheEnd means the last page was short and Loading means a request is pending;
                // both return early so the same page is never requested twice.
                LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext);
                if (state == LoadingFooter.State.TheEnd) {
                    return;
                }
                if (state == LoadingFooter.State.Loading) {
                    return;
                }
                // Marked Loading before the request; a successful response later sets Normal or
                // TheEnd, and an error sets Normal.
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);
                if (!TextUtils.isEmpty(PV.userId)) {
                    getCommunityList(false);
                } else {
                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    //圈子列表
    private void getCommunityList(final boolean refresh) {
        mContext.showProgressDialog();
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("sortType", sortType);
        if (relativeId != 0) {
            params.put("relativeId", relativeId);
        }
        params.put("pageSize", rows);
        params.put("pageNo", page);
        // Topic id supplied by the host activity; the same value is passed on when posting a new
        // topic.
        params.put("hotId", mContext.hotId);
        GeneratorHy.creatRequest(mContext,"community/list", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // A failed response reaches the ReqException catch below, which shows a toast
                    // with "获取失败" as fallback text and skips the parsing.
                    ReqException.check(response, mContext);
                    // The worker thread only posts to handler, so parsing and every view update
                    // run on the handler's thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mContext.closeProgressDialog();
                                    BeanCommunity beanNews = JsonUtil.fromJson(response, BeanCommunity.class);
                                    // A page counts as data only when status is 0 and the post
                                    // list is non-empty.
                                    if (beanNews.getStatus() == 0 && !CollectorUtils.isEmpty(beanNews.getData().getCommunityDtos())) {
                                        // page is read when the runnable runs, so it reflects the
                                        // number this request sent.
                                        if (page == 1) {
                                            noDataIv.setVisibility(View.GONE);
                                            listRv.setVisibility(View.VISIBLE);
                                            mAdapter.setDatas(beanNews.getData().getCommunityDtos());
                                        } else {
                                            mAdapter.addDatas(beanNews.getData().getCommunityDtos());
                                        }
                                        // Example with rows 10: 7 items set TheEnd and stop
                                        // further loads; exactly 10 set Normal so the next scroll
                                        // to the end asks for another page.
                                        if (beanNews.getData().getCommunityDtos().size() < rows) {
                                            mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                        } else {
                                            mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty first page swaps in the placeholder; an empty
                                        // later page only marks the end, leaving page at its
                                        // incremented value.
                                        if (page == 1) {
                                            noDataIv.setVisibility(View.VISIBLE);
                                            listRv.setVisibility(View.GONE);
                                        } else {
                                            mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                        }
                                    }
                                }
                            });
                        }
                    }).start();

                    // Runs as soon as the thread starts, before the posted parsing has run.
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMessage) {
                mContext.closeProgressDialog();
                // Only load-more rolls back; a failed refresh leaves page at 1.
                if (!refresh) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted so the page rollback and footer reset happen on the same
                            // thread as the success path's updates.
                            page--;
                            mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                        }
                    });
                }
            }
        });
    }

    //点赞
    private void getCommunityChangeLike(final BeanCommunity.DataBean.CommunityDtosBean bean) {
        mContext.showProgressDialog();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PV.userId);
        params.put("relativeId", bean.getCommunityId());
        params.put("relativeType", 1);
        GeneratorHy.creatRequest(mContext,"community/change/like", params, true, new CommonOkhttpReqListener() {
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
                                        // This fragment is registered too, so it receives its own
                                        // event and reloads page 1.
                                        EventBus.getDefault().post("refresh");

                                    } else {
                                        ToastUtils.showToast(mContext, beanCommunityChangeLike.getMessage());
                                    }
                                }
                            });
                        }
                    }).start();

                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMessage) {
                mContext.closeProgressDialog();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BeanCommunity.DataBean.CommunityDtosBean bean) {
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext)) {
                Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                intent.putExtra("id", bean.getCommunityId());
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
    public void onEditClick(BeanCommunity.DataBean.CommunityDtosBean bean) {
        if (Network.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, CommunityDialog.class);
            intent.putExtra("replyId", bean.getCommunityId());
            intent.putExtra("relativeType", 3);
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }

    }

    @Override
    public void onLikeClick(BeanCommunity.DataBean.CommunityDtosBean bean) {
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext)) {
                getCommunityChangeLike(bean);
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
        switch (v.getId()) {
            case R.id.btn_put_questdqwxs:
            case R.id.btns_put_questdqwxs:
            case R.id.iv_put_questdqwxs:
                if (PV.beanUserInfo != null && PV.beanUserInfo.getData() != null
                        && !CollectorUtils.isEmpty(new BeanUserInfo.DataBean[]{PV.beanUserInfo.getData()})) {
                    if (PV.beanUserInfo.getStatus() == 0) {
                        if (PV.beanUserInfo.getData().getAuth() != 1 && PV.beanUserInfo.getData().getStatus() != 0) {
                            if (!TextUtils.isEmpty(PV.userId)) {
                                if (Network.isNetworkConnected(mContext)) {
                                    Intent intent = new Intent(mContext, TopicReleaseActivity.class);
                                    intent.putExtra("hotId", mContext.hotId);
                                    // Started with request code 1, which onActivityResult checks
                                    // against sortType.
                                    startActivityForResult(intent, 1);
                                } else {
                                    ToastUtils.showToast(mContext, "请开启网络");
                                }
                            } else {
                                Intent intent = new Intent(mContext, UserLoginActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showToast(mContext, "请联系课程顾问或线下老师进行咨询认证");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {//刷新
            if (requestCode == sortType) {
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
