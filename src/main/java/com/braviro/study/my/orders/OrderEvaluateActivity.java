/*
 * Shows the order evaluation screen: it inflates the layout, binds its views, reads the order
 * number passed in the launching intent and finishes when the back button is tapped.
 */
package com.braviro.study.my.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class OrderEvaluateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_release)
    TextView btnRelease;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.list_details_rv)
    RecyclerView listDetailsRv;
    @BindView(R.id.et_evaluate)
    ClearableEditTextToLogin etEvaluate;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Only the back button is registered, so onClick sees no other id.
        btnBack.setOnClickListener(this);
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
