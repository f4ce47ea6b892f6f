/*
 * Shows one user's community page, keyed by the "userId" intent extra. The page has a profile
 * header (name, avatar, like and post counts, alias, video strip) filled from
 * "community/comm/intro", and a paged post list from "community/list" that SmartRefreshLayout
 * drives through onRefresh and onLoadMore. Pagination state lives in page and dataList: refresh
 * resets both, load-more advances page, and each response appends to dataList before handing the
 * whole list to the adapter. The edit action opens EditIntroductionActivity only for the logged-in
 * user's own page, and a 1002 result reloads the header. Tapping a video opens a TDialog whose
 * player is reused across taps and released on dismiss, pause and destroy.
 */
package com.braviro.study.community.teacherstyle;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.TeacherReleaseAdapter;
import com.braviro.study.adapter.VideoAdapter;
import com.braviro.study.community.CommunityDetailsActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommunity;
import com.braviro.study.javaBean.CommunityCommIntroBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.CustomGsyVideoPlayer;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.CornerTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教师风采 个人社区页面
 */

public class PersonCommunityActivity extends BaseActivity1 implements OnRefreshLoadMoreListener {


    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.iv_avater)
    ImageView ivAvater;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_community_count)
    TextView tvCommunityCount;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_video_empty)
    TextView tvVideoEmpty;
    @BindView(R.id.rv_community)
    RecyclerView rvCommunity;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    /**
     * 1-based pageNo sent to "community/list". onLoadMore increments it before requesting, and
     * onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Holds every post loaded since the last refresh. The adapter receives this same list on each
     * successful page.
     */
    private List<BeanCommunity.DataBean.CommunityDtosBean> dataList = new ArrayList<>();
    private TeacherReleaseAdapter adapter;
    private VideoAdapter videoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_community);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        initView();

    }

    private void initView() {
        // The edit icon is visible only when a login exists (non-empty PV.userId) and its parsed
        // value equals the "userId" extra, which defaults to 0.
        if (!TextUtils.isEmpty(PV.userId) && Integer.parseInt(PV.userId) == getIntent().getIntExtra("userId", 0)) {
            ivEdit.setVisibility(View.VISIBLE);
        } else {
            ivEdit.setVisibility(View.GONE);
        }

        // Videos scroll horizontally in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvVideo.setLayoutManager(manager);
        videoAdapter = new VideoAdapter(mContext);
        rvVideo.setAdapter(videoAdapter);

        videoAdapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<CommunityCommIntroBean.DataBean.VideoBean>() {
            @Override
            public void onItemClick(View itemView, int item, CommunityCommIntroBean.DataBean.VideoBean data) {
                // Video items without a URL do nothing when tapped.
                if (!TextUtils.isEmpty(data.getVideoUrl())) {
                    showDialog(data.getPicUrl(), data.getVideoUrl());
                }
            }
        });

        refresh.setOnRefreshLoadMoreListener(this);
        rvCommunity.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeacherReleaseAdapter(this);
        rvCommunity.setAdapter(adapter);
        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<BeanCommunity.DataBean.CommunityDtosBean>() {
            @Override
            public void onItemClick(View itemView, int item, BeanCommunity.DataBean.CommunityDtosBean data) {
                // A post with an empty userId sends the user to login. Otherwise its communityId
                // opens the details screen, but only if the network is connected.
                if (!TextUtils.isEmpty(data.getUserId())) {
                    if (Network.isNetworkConnected(mContext)) {
                        Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                        intent.putExtra("id", data.getCommunityId());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }

                } else {
                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent);
                }
            }
        });


        // The header and the first page are requested independently, so their responses may arrive
        // in either order; they update separate views.
        communityCommIntro();
        getCommunityList();
    }

    @OnClick({R.id.iv_go_back, R.id.iv_edit, R.id.ll_edit,R.id.ll_good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
            // ll_edit and iv_edit share the same handling. The id check is repeated here, and the
            // empty catch means a non-numeric PV.userId simply does nothing.
            case R.id.ll_edit:
            case R.id.iv_edit:
                if (!TextUtils.isEmpty(PV.userId)) {
                    try {
                        if (Integer.parseInt(PV.userId) == getIntent().getIntExtra("userId", 0)) {
                            Intent intent = new Intent(mContext, EditIntroductionActivity.class);
                            intent.putExtra("userId", getIntent().getIntExtra("userId", 0));
                            // The request code is 1001, but onActivityResult reacts to result code
                            // 1002 alone.
                            startActivityForResult(intent, 1001);
                        }
                    }catch (Exception e){}
                }
                break;
        }
    }

    /**
     * 获取个人社区信息
     */
    private void communityCommIntro() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getIntent().getIntExtra("userId", 0));
        GeneratorHy.creatRequest(mContext, "community/comm/intro", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            CommunityCommIntroBean bean = new Gson().fromJson(response, CommunityCommIntroBean.class);
                            // A non-zero status leaves the header exactly as it was.
                            if (bean.getStatus() == 0) {
                                tvName.setText(bean.getData().getUser().getRealName());
                                tvLikeCount.setText(bean.getData().getLikeCount() + "");
                                tvCommunityCount.setText(bean.getData().getCommunityCount() + "");
                                // Disk caching is turned off, so the avatar is fetched again on
                                // every header load, including the reload after an edit.
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.ic_avater)
                                        .error(R.drawable.ic_avater)
                                        .priority(Priority.HIGH)
                                        .transform(new CornerTransform(mContext, 8))
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                                if (mContext != null) {
                                    Glide.with(mContext)
                                            .load(bean.getData().getUser().getUrl())
                                            .apply(options)
                                            .into(ivAvater);
                                }
                                // An empty alias keeps whatever text tvIntroduce already shows.
                                if (!TextUtils.isEmpty(bean.getData().getUser().getAlias())) {
                                    tvIntroduce.setText(bean.getData().getUser().getAlias());
                                }

                                // A null or empty video list hides the strip and shows the empty
                                // label instead.
                                if (bean.getData().getVideo() != null && bean.getData().getVideo().size() > 0) {
                                    tvVideoEmpty.setVisibility(View.GONE);
                                    rvVideo.setVisibility(View.VISIBLE);
                                    List<CommunityCommIntroBean.DataBean.VideoBean> videoBeans = bean.getData().getVideo();
                                    videoAdapter.setDatas(videoBeans);
                                }else {
                                    rvVideo.setVisibility(View.GONE);
                                    tvVideoEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                } catch (ReqException reqException) {
                    ToastUtils.getDefaultErrorMsg(reqException.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 获取社区列表
     */
    private void getCommunityList() {
        // The progress dialog opened here is closed on the success, ReqException, other-exception
        // and onError paths.
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getIntent().getIntExtra("userId", 0));
        params.put("selfFlag", 1);
        params.put("sortType", 2);
        params.put("pageNo", page);
        params.put("anonymousFlag", 0);
        GeneratorHy.creatRequest(this, "community/list", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, PersonCommunityActivity.this);
                    // The dialog is closed from the callback before the parse is posted, so it
                    // disappears even if the posted work later fails.
                    closeProgressDialog();
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommunity bean = new Gson().fromJson(response, BeanCommunity.class);
                            if (bean.getStatus() == 0) {
                                if (refresh != null) {
                                    refresh.finishRefresh();
                                }
                                // The list stays visible if earlier pages are loaded or this page
                                // has items. For example, when page 3 returns nothing, the two
                                // loaded pages stay shown and only load-more ends. An empty first
                                // page after a refresh (dataList cleared) shows noDataIv.
                                if ((dataList != null && dataList.size() > 0) ||
                                        (bean.getData().getCommunityDtos() != null && bean.getData().getCommunityDtos().size()>0)) {
                                    noDataIv.setVisibility(View.GONE);
                                    rvCommunity.setVisibility(View.VISIBLE);
                                    if (bean.getData().getCommunityDtos() != null && bean.getData().getCommunityDtos().size() > 0) {
                                        // New items are appended, then the whole accumulated list
                                        // is given to the adapter.
                                        dataList.addAll(bean.getData().getCommunityDtos());
                                        adapter.setDatas(dataList);
                                    }
                                }else {
                                    noDataIv.setVisibility(View.VISIBLE);
                                    rvCommunity.setVisibility(View.GONE);
                                }
                                if (refresh != null) {
                                    // An empty page marks load-more as finished with no more data.
                                    // onRefresh later enables load-more again.
                                    if (bean.getData().getCommunityDtos() != null && bean.getData().getCommunityDtos().size() > 0) {
                                        refresh.finishLoadMore();
                                    } else {
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else if (refresh != null) {
                                refresh.finishRefresh();
                                refresh.finishLoadMore();
                            }
                        }
                    });
                } catch (ReqException reqException) {
                    ToastUtils.getDefaultErrorMsg(reqException.getMessage(), PersonCommunityActivity.this, "获取失败");
                    closeProgressDialog();
                    // The indicator calls are posted so they touch the refresh layout on the main
                    // thread.
                    new Handler(getMainLooper()).post(() -> {
                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                    });
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
                new Handler(getMainLooper()).post(() -> {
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
        // The page advances before the request, so the next response is appended after the current
        // list.
        page++;
        getCommunityList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clearing before the request makes the first page's items replace the old ones instead of
        // being added to them.
        dataList.clear();
        refresh.setEnableLoadMore(true);
        getCommunityList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any 1002 result reloads the header, whatever the request code.
        if (resultCode == 1002) {
            communityCommIntro();
        }
    }

    /**
     * videoPlayer and tDialog are shared by showDialog, the dismiss listener, onPause and
     * onDestroy.
     */
    CustomGsyVideoPlayer videoPlayer;
    private TDialog tDialog;

    /**
     * The first call builds the dialog, and its bindView sets up the player with the url and
     * picUrl captured in that call. Later calls, while tDialog still exists, reset the player in
     * place with the new url.
     */
    private void showDialog(final String picUrl, final String url) {
        if (tDialog == null) {
            tDialog = new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.video)
                    .setScreenWidthAspect(mContext, 0.9f)
                    .setGravity(Gravity.CENTER)
                    .setCancelableOutside(true)
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            // The player view is taken from the dialog's inflated layout when the
                            // dialog binds its view.
                            videoPlayer = viewHolder.itemView.findViewById(R.id.video_view);
                            videoPlayer.setUp(url
                                    , true, "");
                            ImageView imageView = new ImageView(mContext);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(imageView.getContext()).load(picUrl).into(imageView);
                            videoPlayer.setThumbImageView(imageView);
                            videoPlayer.setIsTouchWiget(true);
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // tDialog is cleared only when a player exists, so a dialog whose
                            // player was never bound is kept and reused through the else branch.
                            if (videoPlayer != null) {
                                videoPlayer.release();
                                videoPlayer = null;
                                tDialog = null;
                            }
                        }
                    })
                    .create();

        } else {
            // This recovers the player from the existing dialog's view when the reference was lost
            // but the dialog survived.
            if (videoPlayer == null) {
                videoPlayer = tDialog.getView().findViewById(R.id.video_view);
            }
            // The previous playback is released before setUp loads the new url into the same
            // player.
            videoPlayer.release();
            videoPlayer.setUp(url
                    , true, "");
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(imageView.getContext()).load(picUrl).into(imageView);
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.setIsTouchWiget(true);
        }

        tDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // Playback pauses whenever the activity leaves the foreground.
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos acts on GSYVideoManager globally, and runs only if a player was ever
        // created here.
        if (videoPlayer != null) {
            GSYVideoManager.releaseAllVideos();
        }
    }
}
