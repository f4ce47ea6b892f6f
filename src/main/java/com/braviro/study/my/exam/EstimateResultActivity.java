/*
 * Shows the estimate the user has just handed in: a list of ScoreItem read from the "scores"
 * Bundle extra, a row per item, and the sum of their scores. The sum is built with BigDecimal so
 * it adds without binary rounding, and it is shown with at most one decimal.
 */
package com.braviro.study.my.exam;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.EstimateResultAdapter;
import com.braviro.study.javaBean.ScoreItem;
import com.jaeger.library.StatusBarUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/*
 * 估分结果
 * */

/**
 * Shows the estimate just handed in (Bundle extra "scores", one ScoreItem per chapter) and its
 * total.
 */
public class EstimateResultActivity extends BaseActivity1 {

    private ImageView ivBack;
    private RecyclerView recyclerView;
    private TextView tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate_result);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recycler_view);
        tvTotal = findViewById(R.id.tv_total);
        ivBack.setOnClickListener(v -> finish());

        // Starts empty, so with no extras or no list under "scores" the screen shows 0分 and no
        // rows.
        List<ScoreItem> scores = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("scores");
            // A missing extra or one that is not a List is ignored; the elements are cast
            // unchecked to ScoreItem.
            if (serializable instanceof List) {
                scores = (List<ScoreItem>) serializable;
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        for (ScoreItem item : scores) {
            try {
                // An item whose score throws while being turned into a BigDecimal is left out of
                // the total but still appears as a row.
                total = total.add(new BigDecimal(item.getScore()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // "0.#" keeps at most one decimal with half-even rounding; for example, 85.25 gives
        // "85.2分" and 90 gives "90分".
        tvTotal.setText(new DecimalFormat("0.#").format(total) + "分");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        EstimateResultAdapter adapter = new EstimateResultAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setDatas(scores);
    }
}
