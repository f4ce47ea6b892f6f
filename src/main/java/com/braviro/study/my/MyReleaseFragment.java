/*
 * Shows a paged, pull-to-refresh list of community posts for the signed-in user inside a host
 * MyReleaseActivity, and picks the list by the "status" argument: the user's own posts (1) or the
 * posts they joined (2). newInstance stores that status in the arguments, and onCreateView reads
 * it, builds the list and sends the first request. After that, onRefresh and onLoadMore move the
 * shared page counter and call initData again. Each response is parsed on the main thread and
 * appended to dataList, which is handed whole to the adapter. A delete goes through a confirm
 * dialog, then a save request with a delete flag, then a reload from page 1.
 */
package com.braviro.study.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.MyReleaseAdapter;
import com.braviro.study.community.CommunityDetailsActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommunity;
import com.braviro.study.javaBean.BeanCommunityChangeLike;
import com.braviro.study.javaBean.BeanCommunitySave;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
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

public class MyReleaseFragment extends Fragment implements OnRefreshLoadMoreListener {

    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it, which sets
     * the three bound views back to null, so callbacks that arrive later must test refresh for
     * null before touching any view.
     */
    private Unbinder unbinder;
    /** 我发布的社区adapter */
    private MyReleaseAdapter adapter;
    /** 我的社区数据 */
    private List<BeanCommunity.DataBean.CommunityDtosBean> dataList = new ArrayList<>();
    /**
     * The host activity, set in onAttach. It serves as the context for views, requests and toasts,
     * and it owns the progress dialog that the list requests show and close.
     */
    private MyReleaseActivity mContext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    /**
     * Page number sent as pageNo. It starts at 1, onLoadMore adds one, and onRefresh, a successful
     * delete or a successful like change put it back to 1.
     */
    private int page = 1;

    /**
     * Selects which list is loaded: 1 asks community/list, 2 asks community/join/list, and any
     * other value makes initData load nothing. It stays 1 when the fragment has no arguments.
     */
    private int status = 1;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a MyReleaseActivity; any other host makes this line
        // throw ClassCastException.
        mContext= (MyReleaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myrelease_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments exist when the fragment is made through newInstance. If they exist without the
        // key, getInt returns 0, and initData then sends no request.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        // initView must run first so the adapter and the refresh listener exist before initData's
        // response arrives and calls adapter.setDatas.
        initView();
        initData();
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private void initView(){
        refresh.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyReleaseAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The adapter receives the same status value that decides which list this fragment loads.
        adapter.setStatus(status);
        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<BeanCommunity.DataBean.CommunityDtosBean>() {
            @Override
            public void onItemClick(View view, int position, BeanCommunity.DataBean.CommunityDtosBean bean) {
                // A tap on the delete view asks for confirmation first. Any other tap needs a user
                // id: without one, the login screen opens. With a user id but no network, a toast
                // is shown. With a user id and network, the detail screen opens only if the item's
                // own status is 1; otherwise nothing happens.
                if(view.getId()==R.id.tv_delete){
                    showDeleteDialog(bean.getCommunityId());
                }else {
                    if (!TextUtils.isEmpty(PV.userId)) {

                        if (Network.isNetworkConnected(mContext)) {
                            if (bean.getStatus() == 1) {
                                Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                                intent.putExtra("id", bean.getCommunityId());
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showToast(mContext, "请开启网络");
                        }

                    } else {

                        Intent intent = new Intent(mContext, UserLoginActivity.class);
                        startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * Puts status into the fragment's arguments so the value is kept when the system recreates the
     * fragment and is read back in onCreateView.
     */
    public static MyReleaseFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        MyReleaseFragment fragment = new MyReleaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Sends the request for the current page to the endpoint that matches status. The caller must
     * already have set page and, for a fresh load, emptied dataList.
     */
    private void initData(){
         if(status==1){
           getCommunityList();
        }else if(status==2){
            communityJoinList();
        }
    }


    /**
     * 删除社区
     */
    private void deleteCommunity(int communityId) {

        // The same save endpoint used with deleteFlag 1 removes the post with this communityId.
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityId);
        map.put("deleteFlag", 1);
        GeneratorHy.creatRequest(mContext, "community/save", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // check throws ReqException for a response it rejects, so the posted runnable
                    // is skipped and the error toast shows instead.
                    ReqException.check(response,mContext);

                    new Handler(mContext.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            BeanCommunitySave bean = new Gson().fromJson(response, BeanCommunitySave.class);
                            if (bean.getStatus() == 0) {
                                //查询社区列表
                                ToastUtils.showToast(mContext,"删除成功");
                                // If the view was destroyed before this runs, unbind has set
                                // refresh to null, so the reload is skipped.
                                if (refresh == null) {
                                    return;
                                }
                                // Resets to page 1, empties the list and turns load-more back on,
                                // then reloads the user's own posts.
                                page = 1;
                                dataList.clear();
                                refresh.setEnableLoadMore(true);
                                getCommunityList();
                            }

                        }
                    });
                }catch (ReqException kre){
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(),mContext,"获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    /**
     * 查询社区列表
     */
    private void getCommunityList(){
        // The dialog shown here is closed in onSuccess once check passes, in the ReqException
        // branch, or in onError.
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("selfFlag", 1);
        map.put("sortType", 2);
        map.put("pageNo",page);

        GeneratorHy.creatRequest(mContext, "community/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response,mContext);
                    mContext.closeProgressDialog();

                    // Parsing and view changes are posted to the main looper so they run on the UI
                    // thread whichever thread delivers this callback.
                    new Handler(mContext.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            BeanCommunity bean = new Gson().fromJson(response, BeanCommunity.class);
                            if (bean.getStatus() == 0) {
                                if (refresh != null) {
                                    //停止刷新。
                                    refresh.finishRefresh();
                                }

                                // The code below uses the bound views, so it stops here if
                                // onDestroyView has already cleared them.
                                if (refresh == null) {
                                    return;
                                }
                                // An empty dataList means this is the first page after a reset,
                                // and then an empty result shows the no-data image in place of the
                                // list. Once dataList has items, an empty later page leaves the
                                // list visible and unchanged. Example: page 1 brings 10 items,
                                // which are shown; page 2 brings none, so the 10 stay on screen
                                // and load-more ends.
                                if (dataList==null||dataList.size()==0){
                                    if (bean.getData().getCommunityDtos()==null||bean.getData().getCommunityDtos().size()==0){
                                        noDataIv.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }else {
                                        noDataIv.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        List<BeanCommunity.DataBean.CommunityDtosBean> communityDtos=bean.getData().getCommunityDtos();
                                        if (bean.getData().getCommunityDtos() != null && bean.getData().getCommunityDtos().size() > 0) {
                                            // New items are appended and the whole list is handed
                                            // to the adapter again, so earlier pages stay on
                                            // screen.
                                            dataList.addAll(bean.getData().getCommunityDtos());
                                            adapter.setDatas(dataList);
                                        }
                                    }
                                }else {
                                    noDataIv.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    List<BeanCommunity.DataBean.CommunityDtosBean> communityDtos=bean.getData().getCommunityDtos();
                                    if (bean.getData().getCommunityDtos() != null && bean.getData().getCommunityDtos().size() > 0) {
                                        dataList.addAll(bean.getData().getCommunityDtos());
                                        adapter.setDatas(dataList);
                                    }
                                }




                                // A non-empty page only ends the current load-more, while an empty
                                // page also puts the footer into its no-more-data state.
                                if (refresh != null) {
                                    if (bean.getData().getCommunityDtos()!=null&&bean.getData().getCommunityDtos().size()>0) {
                                        //调用loadMore停止上拉加载更多功能。
                                        refresh.finishLoadMore();
                                    } else {
                                        //调用loadMoreWithNoMoreData停止上拉加载更多功能并显示没有更多数据。
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                }

                            }


                        }
                    });
                }catch (ReqException kre){
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(),mContext,"获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {
                // On failure the dialog is closed and both the refresh and load-more indicators
                // are stopped; page and dataList keep their current values.
                mContext.closeProgressDialog();
                new Handler(mContext.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                    }
                });
            }
        });

    }

    /**
     * 社区报名列表
     */
    private void communityJoinList() {
        // Uses the same parameters, page counter, dataList and response handling as
        // getCommunityList, but asks community/join/list for the posts the user joined.
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("selfFlag", 1);
        map.put("sortType", 2);
        map.put("pageNo",page);

        GeneratorHy.creatRequest(mContext, "community/join/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {

                try {
                    ReqException.check(response,mContext);
                    mContext.closeProgressDialog();

                    // Posted to the main looper for the same reason as in getCommunityList: the
                    // views may only change on the UI thread.
                    new Handler(mContext.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            BeanCommunity bean = new Gson().fromJson(response, BeanCommunity.class);
                            if (bean.getStatus() == 0) {
                                if (refresh != null) {
                                    //停止刷新。
                                    refresh.finishRefresh();
                                }

                                if (refresh == null) {
                                    return;
                                }
                                // Same rule as the own-posts list: the no-data image appears only
                                // when both the list and the first response are empty.
                                if (dataList==null||dataList.size()==0){
                                    if (bean.getData().getCommunityDtos()==null||bean.getData().getCommunityDtos().size()==0){
                                        noDataIv.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }else {
                                        noDataIv.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        List<BeanCommunity.DataBean.CommunityDtosBean> communityDtos=bean.getData().getCommunityDtos();
                                        if (bean.getData().getCommunityDtos() != null && bean.getData().getCommunityDtos().size() > 0) {
                                            dataList.addAll(bean.getData().getCommunityDtos());
                                            adapter.setDatas(dataList);
                                        }
                                    }
                                }else {
                                    noDataIv.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    List<BeanCommunity.DataBean.CommunityDtosBean> communityDtos=bean.getData().getCommunityDtos();
                                    if (bean.getData().getCommunityDtos() != null && bean.getData().getCommunityDtos().size() > 0) {
                                        dataList.addAll(bean.getData().getCommunityDtos());
                                        adapter.setDatas(dataList);
                                    }
                                }





                                // An empty page shows the footer's no-more-data state; a non-empty
                                // one just ends the load.
                                if (refresh != null) {
                                    if (bean.getData().getCommunityDtos()!=null&&bean.getData().getCommunityDtos().size()>0) {
                                        //调用loadMore停止上拉加载更多功能。
                                        refresh.finishLoadMore();
                                    } else {
                                        //调用loadMoreWithNoMoreData停止上拉加载更多功能并显示没有更多数据。
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }


                        }
                    });
                }catch (ReqException kre){
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(),mContext,"获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {
                // Closes the dialog and stops both indicators without changing page or dataList.
                mContext.closeProgressDialog();
                new Handler(mContext.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                    }
                });
            }
        });
    }


    /**
     * 社区点赞状态切换
     */
    private void getCommunityChangeLike(final BeanCommunity.DataBean.CommunityDtosBean bean) {

        // Sends a like change for one post (relativeType 1) on behalf of the current user. On
        // status 0 it reloads own posts from page 1, or opens login if there is no user id; on any
        // other status it shows the server's message.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("relativeId", bean.getCommunityId());
        map.put("relativeType", 1);
        GeneratorHy.creatRequest(mContext, "community/change/like", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response,mContext);

                    new Handler(mContext.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            BeanCommunityChangeLike bean = JsonUtil.fromJson(response, BeanCommunityChangeLike.class);
                            if (bean.getStatus() == 0) {
                                //查询社区列表
                                if (!TextUtils.isEmpty(PV.userId)) {
                                    page=1;
                                    dataList.clear();
                                    refresh.setEnableLoadMore(true);
                                    getCommunityList();
                                } else {
                                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtils.showToast(mContext,bean.getMessage());
                            }

                        }
                    });
                }catch (ReqException kre){
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(),mContext,"获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    private void showDeleteDialog(final int communityId) {

        // The dialog cannot be closed by tapping outside it. The sure button starts the delete and
        // closes the dialog at once, without waiting for the request to finish.
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.delete_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                deleteCommunity(communityId);
                                tDialog.dismiss();

                                break;
                        }
                    }
                })
                .create()
                .show();

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page and loads it; the results are appended to dataList.
        page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page 1 with an empty list and load-more turned back on.
        page=1;
        dataList.clear();
        refresh.setEnableLoadMore(true);
        initData();
    }
}
