/*
 * Shows the paged comment list for the lesson playing in the host AliyunPlayerActivity, whose
 * lessonId, courseId, input box and buttons it reads and drives. A full reload of page 1 starts
 * from the first view setup, the publish button, a return from CommentAddActivity, the first local
 * broadcast and a pull-down, while scrolling to the end asks for the next page. Both paths go
 * through getCourseCommentList, which shares the page counter, posts the parsed reply to handler
 * and sets the footer state that gates the next load-more. init must run after the views are
 * bound, and the receiver it registers is dropped in onDestroyView.
 */
package com.braviro.study.home.videoplay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.adapter.CommentAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCourseCommentList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.KeybordS;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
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

/**
 * Implements the adapter's click callbacks itself, so taps on a comment row land in onItemClick
 * and onEditClick below.
 */
public class CommentFragment extends Fragment implements CommentAdapter.OnItemClickLitener {

    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;

    private CommentAdapter mAdapter;
    /**
     * Last page asked for, starting at 1; a refresh resets it to 1 and load-more moves it forward,
     * and the result handler uses page == 1 to tell a reload from an appended page.
     */
    private int page = 1;
    /**
     * Page size sent as pageSize; a reply shorter than this marks the end of the list.
     */
    private int rows = 10;
    /**
     * Bound to the looper of the thread that constructs the fragment; network results are posted
     * through it before any view is touched.
     */
    private Handler handler = new Handler();
    /**
     * The host activity, cast in onCreateView, so hosting this fragment in any other activity
     * fails with ClassCastException.
     */
    private AliyunPlayerActivity mContext;
    /**
     * Set by the first broadcast and never cleared in this class, so only that first broadcast
     * triggers a reload.
     */
    private boolean isReceive = false;
    /**
     * Kept so onDestroyView can unregister the same receiver instance that init registered.
     */
    private BroadcastReceiver mItemViewListClickReceiver;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        mContext = (AliyunPlayerActivity) getActivity();
        // Binding has to come before init, which reads listRv and refreshLayout.
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    private void init() {
        initAdapter();
        // The first load is skipped when offline or when no lesson is selected yet, which shows as
        // a lessonId of 0.
        if (Network.isNetworkConnected(mContext)&&mContext.lessonId!=0) {
            getCourseCommentList(true);
        }
        // Resizes the window for the soft keyboard so the comment input stays visible above it.
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //发布
        mContext.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs both a lesson and a course; right after the activity's insert call
                // is started, the list is reloaded, but only when the network is up.
                if (mContext.lessonId!=0&&mContext.courseId!=0){
                    mContext.setOpen();
                    mContext.getCourseCommentInsert();
                    if (Network.isNetworkConnected(mContext)){
                        if (mContext.lessonId!=0){
                            getCourseCommentList(true);
                        }else {
                            ToastUtils.showToast(mContext,"请在播放时刷新评论");
                        }

                    }
                }else {
                    ToastUtils.showToast(mContext,"请在播放时评论");
                }
            }
        });


        //文字后面加号
        mContext.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext.lessonId!=0&&mContext.courseId!=0){
                    KeybordS.closeKeybord(mContext.etEdittext, mContext);
                    mContext.mAliyunVodPlayerView.onStop();
                    // Before leaving for the full editor the keyboard is closed and playback
                    // stopped; the draft text, both ids and the anonymity flag travel as extras,
                    // and the result comes back through onActivityResult with request code 0.
                    Intent intent=new Intent(mContext, CommentAddActivity.class);
                    intent.putExtra("etEdittext",mContext.etEdittext.getText().toString());
                    intent.putExtra("courseId",mContext.courseId);
                    intent.putExtra("courseLessonId",mContext.lessonId);
                    intent.putExtra("anonymousFlag",mContext.anonymousFlag);
                    startActivityForResult(intent,0);
                }else {
                    ToastUtils.showToast(mContext,"请在播放时评论");
                }

            }
        });


        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Only local broadcasts carrying exactly this action string reach the receiver below.
        intentFilter.addAction("android.intent.action.MEDICAL_BROADCAST");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isReceive) {
                    isReceive = true;
                    if (mContext.lessonId!=0){
                        getCourseCommentList(true);
                    }

                }
            }
        };
        //注册本地广播监听器
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed returns change nothing; only RESULT_OK goes on.
        if (resultCode!=Activity.RESULT_OK){
            return;
        }
        // With data, playback state is restored and the returned text replaces the draft, except
        // that the fixed marker value clears the box; the list is reloaded whether or not data
        // came back.
        if (data!=null){
            mContext.setsetPlayState();
            String etEdittext = data.getStringExtra("etEdittext");
            if (etEdittext.equals("1234567890987654321")){
                mContext.etEdittext.setText("");
            }else {
                mContext.etEdittext.setText(etEdittext);
            }
        }
       if (mContext.lessonId!=0){
           getCourseCommentList(true);
        }else {
            ToastUtils.showToast(mContext,"请在播放时刷新评论");
        }
    }

    private void listener() {
        String resultJosn = "{\"code\":\"SUCCESS\",\"data\":{\"commentCourseDtoList\":[{\"courseLessonId\":6,\"anonymousFlag\":1,\"anonymousName\":\"1000******\",\"imageUrl\":\"https://resource.example/%E9%BB%98%E5%86%99%402x.jpg\",\"commentId\":1,\"createDateUnix\":1615276834000,\"likeCount\":2,\"userName\":\"张三\",\"comment\":\"测试评论\",\"selfFlag\":1,\"createDate\":\"2021-03-09T08:00:34.000+0000\"},{\"courseLessonId\":6,\"anonymousFlag\":0,\"anonymousName\":null,\"imageUrl\":\"https://resource.example/images/ef5a672cb6d6a284e7f99709e838fda3.jpg\",\"commentId\":2,\"createDateUnix\":1615190434000,\"likeCount\":1,\"userName\":\"李四\",\"comment\":\"这个课时好\",\"selfFlag\":0,\"createDate\":\"2021-03-08T08:00:34.000+0000\"},{\"courseLessonId\":6,\"anonymousFlag\":0,\"anonymousName\":null,\"imageUrl\":\"https://resource.example/images/11.jpg\",\"commentId\":3,\"createDateUnix\":1615262434000,\"likeCount\":0,\"userName\":\"王五\",\"comment\":\"老师好漂亮\",\"selfFlag\":0,\"createDate\":\"2021-03-09T04:00:34.000+0000\"}],\"commentCount\":3},\"message\":\"成功\",\"status\":0}\n";
        BeanCourseCommentList beanCourseCommentList = JsonUtil.fromJson(resultJosn, BeanCourseCommentList.class);
        mAdapter.setDatas(beanCourseCommentList.getData().getCommentCourseDtoList());
    }

    //初始化adapter
    private void initAdapter() {

        mAdapter = new CommentAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        // The custom header view and UI handler draw the pull-down animation; the PtrHandler set
        // below decides when a pull may start and what it does.
        refreshLayout.setHeaderView(new MyPtrRefresher(mContext));
        refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext, refreshLayout));
        //刷新事件
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when listRv is scrolled to its top, so dragging down inside a
                // scrolled list scrolls it instead of refreshing.
                return  PtrDefaultHandler.checkContentCanBePulledDown(frame, listRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (mContext.lessonId!=0){
                    getCourseCommentList(true);
                }else {
                    ToastUtils.showToast(mContext,"请在播放时刷新评论");
                }
                Log.d("cj", "下拉刷新 ");
                // The header collapses at once rather than when the reload finishes; the progress
                // dialog shown by getCourseCommentList is the only sign of the request still
                // running.
                refreshLayout.refreshComplete();

            }
        });
        //加载事件
        listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);

                // Footer state acts as the load-more lock: TheEnd means the last page has been
                // seen, Loading means a request is already out, and either one stops a duplicate
                // request.
                LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext);
                if (state == LoadingFooter.State.TheEnd) {
                    return;
                }
                if (state == LoadingFooter.State.Loading) {
                    return;
                }
                // Marked Loading before the request so scroll events arriving while it is in
                // flight return early; the result handler later sets Normal or TheEnd.
                mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Loading);
                if (mContext.lessonId!=0){
                    getCourseCommentList(false);
                }else {
                    ToastUtils.showToast(mContext,"请在播放时刷新评论");
                }
            }
        });

    }
    //获取评论列表
    private void getCourseCommentList(boolean isRefresh) {
        // Dialog calls here and in onSuccess are guarded by isAdded(), so they are skipped once
        // the fragment has been detached.
        if (isAdded()){
            mContext.showProgressDialog();
        }
        if (isRefresh) {
            page = 1;
        } else {
            // page advances before the request is known to succeed; a failed load-more steps it
            // back in onError.
            page++;
        }
        // Request body holds userId from PV, the current lesson, the page number and the page
        // size; a load-more after one full page sends pageNo 2 with pageSize 10.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("courseLessonId", mContext.lessonId);
        map.put("pageNo", page);
        map.put("pageSize", rows);


        // Views are changed only inside Runnables posted to handler, never directly in the
        // callback.
        GeneratorHy.creatRequest(mContext, "course/comment/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Throws ReqException for an error reply, which skips the posted UI update and
                    // shows a toast with a fallback text instead.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()){
                                mContext.closeProgressDialog();
                            }

                            BeanCourseCommentList beanCourseCommentList = JsonUtil.fromJson(response, BeanCourseCommentList.class);
                            // A non-zero status is handled like an empty result: on page 1 the
                            // no-data image replaces the list, on later pages the footer switches
                            // to TheEnd and page keeps its advanced value.
                            if (beanCourseCommentList.getStatus() != 0) {
                                if (page == 1) {
                                    noDataIv.setVisibility(View.VISIBLE);
                                    listRv.setVisibility(View.GONE);
                                } else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                }
                                return;
                            }
                            if (CollectorUtils.isEmpty(beanCourseCommentList.getData().getCommentCourseDtoList())) {
                                if (page == 1) {
                                    noDataIv.setVisibility(View.VISIBLE);
                                    listRv.setVisibility(View.GONE);
                                } else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                }
                                return;
                            } else {
                                // Page 1 replaces the adapter's items and brings the list back
                                // into view; later pages append to what is shown.
                                if (page == 1) {
                                    noDataIv.setVisibility(View.GONE);
                                    listRv.setVisibility(View.VISIBLE);
                                    mAdapter.setDatas(beanCourseCommentList.getData().getCommentCourseDtoList());
                                } else {
                                    mAdapter.addDatas(beanCourseCommentList.getData().getCommentCourseDtoList());

                                }
                                // The total count from the reply is copied to the activity, which
                                // then redraws its counter.
                                mContext.commentCount = beanCourseCommentList.getData().getCommentCount();
                                mContext.setCommentCount();
                                // A short page ends paging: with rows at 10, a reply of 7 items
                                // sets TheEnd, while exactly 10 sets Normal and the next scroll
                                // asks for the following page, which may come back empty and then
                                // set TheEnd.
                                if (beanCourseCommentList.getData().getCommentCourseDtoList().size()<rows) {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.TheEnd);
                                } else {
                                    mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                                }
                            }
                        }

                    });

                    // Closed here as well as inside the Runnable; each way out of onSuccess,
                    // including both catch blocks, closes the dialog.
                    if (isAdded()){
                        mContext.closeProgressDialog();
                    }

                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(),mContext,"获取失败");
                    if (isAdded()){
                        mContext.closeProgressDialog();
                    }

                } catch (Exception e) {
                    // Any other exception, such as a parse failure, closes the dialog and prints
                    // the trace without showing a toast.
                    if (isAdded()){
                        mContext.closeProgressDialog();
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {

                // No isAdded() guard here. A failed load-more steps page back and resets the
                // Loading footer so scrolling can ask again.
                mContext.closeProgressDialog();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isRefresh) {
                            page--;
                            mAdapter.setDefaultFooterStatus(mContext, LoadingFooter.State.Normal);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second call do nothing; since init runs from
        // onCreateView, each new view registers a fresh receiver that this then removes.
        if (mItemViewListClickReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mItemViewListClickReceiver);
            mItemViewListClickReceiver = null;
        }

    }

    @Override
    public void onItemClick(BeanCourseCommentList.DataBean.CommentCourseDtoListBean gaNewsBean) {
    }

    @Override
    public void onEditClick(BeanCourseCommentList.DataBean.CommentCourseDtoListBean gaNewsBean) {

        // Opens CommunityDialog as an activity to reply to this comment, passing its commentId as
        // replyId and relativeType 1; offline it only shows a toast.
        if (Network.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, CommunityDialog.class);
            intent.putExtra("replyId",gaNewsBean.getCommentId());
            intent.putExtra("relativeType",1);
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }

    }

}
