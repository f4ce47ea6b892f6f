/*
 * Reads the class members from ClassManageDetailActivity.beanList once, in init, and shows them as
 * a four-column grid. A tap on a member opens a one-to-one IM chat with that member. Nothing here
 * reloads the list, so it must be filled before this screen opens. When it is empty, the no-data
 * image replaces the grid.
 */
package com.braviro.study.my.classmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.ClassManageDetailAdapter;
import com.braviro.study.javaBean.BeanClassDetail;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.CollectorUtils;
import com.jaeger.library.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

/**
 *  班主任 - 班级管理 - 班级成员：every member of the class ClassManageDetailActivity loaded last
 *  (its static beanList); a member opens the IM chat with that student.
 */
public class ClassDetailStudentsActivity extends BaseActivity implements View.OnClickListener, ClassManageDetailAdapter.OnItemClickLitener {
    private ImageView btnBack;
    private RecyclerView listRv;
    private ImageView noDataIv;

    private ClassManageDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail_students);
        btnBack = findViewById(R.id.btn_back);
        listRv = findViewById(R.id.list_rv);
        noDataIv = findViewById(R.id.no_data_iv);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        // The click listener is set on the adapter before any data arrives, so every cell reports
        // back to onItemClick.
        mAdapter = new ClassManageDetailAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        // beanList is read only at this point. Changes made to it while the screen is open are not
        // picked up by any code here.
        if (CollectorUtils.isEmpty(ClassManageDetailActivity.beanList)) {
            noDataIv.setVisibility(View.VISIBLE);
            listRv.setVisibility(View.GONE);
        } else {
            noDataIv.setVisibility(View.GONE);
            listRv.setVisibility(View.VISIBLE);
            mAdapter.setDatas(ClassManageDetailActivity.beanList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BeanClassDetail.DataBean.ClassDtoListBean bean) {
        // The chat is keyed by the member's numeric userId turned into a string, for example 1024
        // becomes "1024", and the member's name is used as the chat title.
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setChatName(bean.getName());
        info.setId(String.valueOf(bean.getUserId()));
        // The intent is started from the application context, which has no task of its own, so
        // Android requires FLAG_ACTIVITY_NEW_TASK to launch the chat screen from it.
        Intent chatIntent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
        chatIntent.putExtra("chatInfo", info);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DemoApplication.instance().startActivity(chatIntent);
    }
}
