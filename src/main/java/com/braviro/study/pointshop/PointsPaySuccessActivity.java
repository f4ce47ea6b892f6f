/*
 * Result screen after a successful points exchange. onCreate sets the layout and a light status
 * bar, and initView routes the back arrow, order and home buttons to onClick. Each branch of
 * onClick ends this screen.
 */
package com.braviro.study.pointshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.study.BaseActivity1;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.my.orders.MyOrdersActivity;
import com.jaeger.library.StatusBarUtil;

/**
 * 兑换成功: shown after a points order went through; leads to the order list or back home, as
 * PointsPayFailActivity does for a failed one.
 */
public class PointsPaySuccessActivity extends BaseActivity1 implements View.OnClickListener {

    private ImageView ivGoBack;
    private TextView tvOrder;
    private TextView tvReturnHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_pay_success);
        // Colour 0 is fully transparent ARGB, so the status bar gets no tint; light mode makes its
        // icons dark.
        StatusBarUtil.setColor(this, 0, 0);
        //亮色模式
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        ivGoBack = findViewById(R.id.iv_go_back);
        tvOrder = findViewById(R.id.tv_order);
        tvReturnHome = findViewById(R.id.tv_return_home);
        ivGoBack.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        tvReturnHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every branch calls finish, so this page leaves the back stack. Pressing back from the
        // orders list or the home screen does not return here.
        switch (view.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.tv_order:
                startActivity(new Intent(mContext, MyOrdersActivity.class));
                finish();
                break;
            case R.id.tv_return_home:
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
        }
    }
}
