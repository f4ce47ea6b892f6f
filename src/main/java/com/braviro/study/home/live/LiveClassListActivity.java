/*
 * Lists the live sessions of one tag in a two-column grid and opens their replays. onCreate styles
 * the status bar and binds views. It then builds the grid and click handler before initData fills
 * it, so the adapter exists when data arrives. All data comes from the "data" extra supplied by
 * the caller. Tapping a finished session that has a replay URL starts LiveReplayActivity with that
 * session's details.
 */
package com.braviro.study.home.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.LiveListAdapter;
import com.braviro.study.javaBean.LiveListBean;
import com.braviro.study.javaBean.LiveListBeanV1;
import com.braviro.study.view.GridItemDecoration;
import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

/**
 * 直播课程列表
 */
public class LiveClassListActivity extends BaseActivity1 {

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private LiveListAdapter liveListAdapter;
    /**
     * Time of the last tap in milliseconds; 0 means there has been no tap yet.
     */
    private long mLastClickTime = 0;
    /**
     * Used as the request code when starting the replay screen.
     */
    private int status;

    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_class_list);
        StatusBarUtil.setColor(LiveClassListActivity.this, getResources().getColor(R.color.green_2), 0);
        StatusBarUtil.setLightMode(LiveClassListActivity.this);
        ButterKnife.bind(this);
        initView();

        initData();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycleView.setLayoutManager(gridLayoutManager);
        // 4 dp gap between grid cells, converted to pixels for the decoration.
        recycleView.addItemDecoration(new GridItemDecoration(ScreenUtil.dip2px(4)));
        liveListAdapter = new LiveListAdapter(mContext);
        recycleView.setAdapter(liveListAdapter);

        liveListAdapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<LiveListBean.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int position, LiveListBean.DataBeanX.DataBean dataBean) {
                // Every tap resets mLastClickTime below, even a rejected one, so a tap passes only
                // after a full second with no taps. With taps at 0 ms, 800 ms and 1500 ms, the
                // second is ignored, and so is the third, which comes only 700 ms after the
                // second.
                if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1000) {
                    // Only status 2 opens a replay; a tap on a session with any other status does
                    // nothing.
                    if (dataBean.getStatus() == 2){
                        // An empty replay URL means the recording is not ready yet, so the user
                        // gets a toast instead.
                        if (!TextUtils.isEmpty(dataBean.getLogPlayUrl())) {
                            Intent intent = new Intent(mContext, LiveReplayActivity.class);
                            intent.putExtra("logPlayUrl", dataBean.getLogPlayUrl());
                            intent.putExtra("TeacherName", dataBean.getTeacherName());
                            intent.putExtra("LiveTitle", dataBean.getLiveTitle());
                            intent.putExtra("LiveContent", dataBean.getLiveContent());
                            intent.putExtra("imageUrl", dataBean.getPicUrl());
                            intent.putExtra("timeStr", dataBean.getTimeStr());
                            intent.putExtra("id", dataBean.getId());
                            startActivityForResult(intent,status);
                        }
                        else ToastUtil.toastShortMessage("回放数据在处理中，请稍后再看");
                    }
                }
                mLastClickTime = System.currentTimeMillis();
            }
        });
    }

    private void initData() {
        // The intent must carry a LiveListBeanV1.DataBeanX.DataBean under "data"; if it does not,
        // data is null and the next line throws.
        LiveListBeanV1.DataBeanX.DataBean data = (LiveListBeanV1.DataBeanX.DataBean) getIntent().getSerializableExtra("data");
        List<LiveListBean.DataBeanX.DataBean> liveList = data.getLiveList();
        title.setText(data.getLiveTag());
        // A null or empty list hides the grid and shows the empty-state image instead.
        if (liveList != null && liveList.size() > 0){
            recycleView.setVisibility(View.VISIBLE);
            noDataIv.setVisibility(View.GONE);

            liveListAdapter.setDatas(liveList);
        }
        else {
            recycleView.setVisibility(View.GONE);
            noDataIv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_go_back})
    void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
        }
    }
}
