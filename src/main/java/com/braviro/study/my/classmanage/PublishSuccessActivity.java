/*
 * Confirmation screen with no logic of its own: it binds its views, sets a light status bar, and
 * closes on either click.
 */
package com.braviro.study.my.classmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.jaeger.library.StatusBarUtil;

/**
 *  班主任 - 布置任务 - 发布成功
 */
public class PublishSuccessActivity extends BaseActivity {
    private ImageView ivBack;
    private TextView tvTip;
    private TextView tvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_success);
        ivBack = findViewById(R.id.iv_back);
        tvTip = findViewById(R.id.tv_tip);
        tvDone = findViewById(R.id.tv_done);
        ivBack.setOnClickListener(this::onViewClicked);
        tvDone.setOnClickListener(this::onViewClicked);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Serves both the back icon and the done text, and finishes without setting a result.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
