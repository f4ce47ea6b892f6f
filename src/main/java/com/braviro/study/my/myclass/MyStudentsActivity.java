/*
 * Shows the classmate list in a vertical RecyclerView, or an empty-state image in its place.
 * onCreate looks up the views by id, and init fills them once. The list comes from a static field
 * of MyClassActivity, so this screen shows whatever that screen last stored there and makes no
 * request of its own. The back button is the only click it handles.
 */
package com.braviro.study.my.myclass;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.MyClassStudentsAdapter;
import com.braviro.study.javaBean.BeanUserClassInfo;
import com.braviro.study.util.CollectorUtils;
import com.jaeger.library.StatusBarUtil;

/**
 *  我的班级 - 班级同学：the classmates MyClassActivity loaded last (its static beanList).
 */
public class MyStudentsActivity extends BaseActivity implements View.OnClickListener, MyClassStudentsAdapter.OnItemClickLitener {
    private ImageView btnBack;
    private RecyclerView listRv;
    private ImageView noDataIv;

    private MyClassStudentsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_students);
        btnBack = findViewById(R.id.btn_back);
        listRv = findViewById(R.id.list_rv);
        noDataIv = findViewById(R.id.no_data_iv);
        StatusBarUtil.setColor(this, 0, 0);
        // Light mode switches the status-bar icons to a dark color so they stay readable on a
        // light background.
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        mAdapter = new MyClassStudentsAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        // Exactly one of the image and the list is visible: the image when the shared list is
        // empty, the list otherwise. The adapter only gets data in that second case.
        if (CollectorUtils.isEmpty(MyClassActivity.beanList)) {
            noDataIv.setVisibility(View.VISIBLE);
            listRv.setVisibility(View.GONE);
        } else {
            noDataIv.setVisibility(View.GONE);
            listRv.setVisibility(View.VISIBLE);
            mAdapter.setDatas(MyClassActivity.beanList);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Classmates are only listed; a tap does nothing, as in MyClassStudentsActivity.
     */
    @Override
    public void onItemClick(BeanUserClassInfo.DataBean.ClassDtoListBean classData) {
    }
}
