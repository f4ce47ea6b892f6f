/*
 * onCreate finds the views, wires the back arrow and the two text buttons to onClick, then fills
 * the three text views from the intent extras. The order number is kept in a field because the
 * order button passes it on to OrderDetailActivity. Each of the three buttons finishes this
 * screen.
 */
package com.braviro.study.my.orders;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.study.BaseActivity;
import com.braviro.study.MainActivity;
import com.braviro.study.R;

/**
 * 支付结果: shown after a successful payment, with the order number, the payment time and the
 * payment type passed by the paying screen (extras orderNo, time, type).
 */
public class PaymentResultsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView btnBack;
    private TextView tvOrderNo;
    private TextView tvPayTime;
    private TextView tvPayType;
    private TextView tvOrder;
    private TextView tvReturnHome;

    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_results);
        initView();
        initData();
    }

    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvPayTime = findViewById(R.id.tv_pay_time);
        tvPayType = findViewById(R.id.tv_pay_type);
        tvOrder = findViewById(R.id.tv_order);
        tvReturnHome = findViewById(R.id.tv_return_home);
        btnBack.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        tvReturnHome.setOnClickListener(this);
    }

    private void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        String time = getIntent().getStringExtra("time");
        String type = getIntent().getStringExtra("type");
        // Empty text is set for a missing extra, so each of the three fields is always
        // overwritten.
        tvOrderNo.setText(TextUtils.isEmpty(orderNo) ? "" : orderNo);
        tvPayTime.setText(TextUtils.isEmpty(time) ? "" : time);
        tvPayType.setText(TextUtils.isEmpty(type) ? "" : type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_order:
                // The detail screen is opened before finishing, so going back from it skips this
                // result screen.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_return_home:
                // A plain intent with no flags: what happens to screens already on the stack
                // depends on MainActivity's launch mode.
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
        }
    }
}
