/*
 * Shows the failed-exchange screen. It replaces the tip text with the "msg" extra when one is
 * passed and offers three exits. The back arrow only closes the screen, while the order and home
 * buttons open the orders list or the main screen and then finish, so this page does not stay in
 * the back stack.
 */
package com.braviro.study.pointshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.study.BaseActivity1;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.my.orders.MyOrdersActivity;
import com.jaeger.library.StatusBarUtil;

/**
 * 兑换失败
 */
public class PointsPayFailActivity extends BaseActivity1 {

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_tip_text)
    TextView tvTipText;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_return_home)
    TextView tvReturnHome;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_pay_fail);
        StatusBarUtil.setColor(this, 0, 0);
        //亮色模式
        StatusBarUtil.setLightMode(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        // A missing or empty extra leaves the layout's own tip text in place.
        String msg = getIntent().getStringExtra("msg");
        if(!TextUtils.isEmpty(msg)){
            tvTipText.setText(msg);
        }
    }

    @OnClick({R.id.iv_go_back, R.id.tv_order, R.id.tv_return_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.tv_order:
                // Finishing after the start means pressing back from the orders screen does not
                // return here.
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
