/*
 * Works out whose records to show before adding ManagerRecordsFragment. By the time the fragment
 * can read the public userId, it has been set.
 */
package com.braviro.study.study.servicefile;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.util.PV;
import com.jaeger.library.StatusBarUtil;

/**
 * 服务档案：extra "userId"（学员 id，缺省为当前用户），页面内显示管理记录的分类（ManagerRecordsFragment）
 */
public class ServiceRecordActivity extends BaseActivity1 {

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;

    /**
     * 查看的学员 id，ManagerRecordsFragment 打开详情时带上
     */
    public String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_record);
        StatusBarUtil.setColor(ServiceRecordActivity.this, getResources().getColor(R.color.green_2), 0);
        StatusBarUtil.setLightMode(ServiceRecordActivity.this);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        // A missing or empty extra falls back to the logged-in user id from PV.
        if (TextUtils.isEmpty(userId)) {
            userId = PV.userId;
        }
        // The fragment is added only on first creation. After a restore the fragment manager
        // re-adds it, and replacing here as well would create a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new ManagerRecordsFragment())
                    .commit();
        }
    }

    /**
     * Wired by the generated binding, so clicks come through its debouncing listener.
     */
    @OnClick(R.id.iv_go_back)
    public void onViewClicked() {
        finish();
    }
}
