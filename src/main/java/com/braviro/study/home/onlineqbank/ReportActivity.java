/*
 * Shows the outcome of one practice session, identified by an order number: it requests the
 * session record from the server, then fills a five-column grid of per-question items and a ring
 * chart of the correct rate. The response is parsed on the main thread through a Handler. Only a
 * zero status with a non-empty record list fills the list, the question count and the chart;
 * otherwise the server message is shown as a toast. Tapping an item opens a review screen for that
 * question.
 */
package com.braviro.study.home.onlineqbank;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.ReportAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanPracticeRecordResult;
import com.braviro.study.my.collection.TestCollectionActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportActivity extends BaseActivity implements OnClickListener, ReportAdapter.OnItemClickLitener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_action)
    ImageView btnAction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.tv_test_num)
    TextView tvTestNum;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    private ReportAdapter mAdapter;
    /**
     * Sent to the server as the key of the session to load; set from the "orderNo" extra in init.
     */
    private String orderNo = "";
    /**
     * Holds the last parsed response; setPieChart reads the rate from it, so it must be assigned
     * before the chart is built.
     */
    private BeanPracticeRecordResult beanResult;
    /**
     * Copied from the "type" extra; a value of 3 makes init read topicId and makes back return it,
     * and every value is passed on to the review screen.
     */
    private int type = 0;
    private int topicId = 0;
    /**
     * Created during construction on the main thread, so tasks posted from the network callback
     * run on the UI thread, where views may be touched.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The adapter is attached before the request starts, so setDatas can fill the grid once the
     * response lands.
     */
    private void init() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        String title = intent.getStringExtra("title");
        type = intent.getIntExtra("type", 0);
        tvTitle.setText(title);
        if (type == 3) {
            topicId = intent.getIntExtra("topicId", 0);
        }
        btnBack.setOnClickListener(this);
        btnAction.setOnClickListener(this);
        mAdapter = new ReportAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        // Five items per row, laid out top to bottom; for example, 12 questions give rows of 5, 5
        // and 2.
        listRv.setLayoutManager(new GridLayoutManager(mContext, 5, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        getPracticeRecordResult();
    }

    private void setPieChart() {
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawCenterText(true);
        // The center text is the rate and a percent sign, with a label on a second line; a rate of
        // 80 shows "80%" above the label.
        SpannableString s = new SpannableString(beanResult.getData().getRate() + "%" + "\n" + "准确率");
        mPieChart.setCenterText(s);
        mPieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        // The hole covers 75 percent of the radius and the translucent ring reaches 80 percent, so
        // the pie renders as a thin ring around the center text.
        mPieChart.setHoleRadius(75f);
        mPieChart.setTransparentCircleRadius(80f);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(true);
        //点击分区提示
        mPieChart.setHighlightPerTapEnabled(true);
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Two slices, correct and the rest: a rate of 80 gives entries of 80 and 20, colored green
        // and red in that order.
        entries.add(new PieEntry(beanResult.getData().getRate(), ""));
        entries.add(new PieEntry(100 - beanResult.getData().getRate(), ""));
        PieDataSet dataSet = new PieDataSet(entries, "Label");
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.common_green_color));
        colors.add(getResources().getColor(R.color.color_red));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        mPieChart.setData(data);

        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setDrawInside(false);
        l.setEnabled(false);
        mPieChart.setEntryLabelColor(Color.BLUE);
        mPieChart.setEntryLabelTextSize(12f);
    }

    /**
     * Builds an outside-labelled, percent-formatted pie from the given entries with a long palette
     * of template colors; it replaces whatever data the chart holds and redraws at once.
     */
    private void setData(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.3f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);
        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

    //获取结果
    private void getPracticeRecordResult() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", PV.userId);
        param.put("orderNo", orderNo);
        // Every path through this listener ends in closeProgressDialog: success, a checked
        // failure, any other exception and a transport error.
        GeneratorHy.creatRequest(mContext, "practice/record/result", param, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String arg0) {
                try {
                    // If this throws ReqException, nothing is posted and a toast is shown instead,
                    // built from the exception message with a fixed fallback text.
                    ReqException.check(arg0, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing happens inside the posted task, so beanResult is written
                            // only on the main thread, the same thread that reads it in
                            // setPieChart.
                            beanResult = JsonUtil.fromJson(arg0, BeanPracticeRecordResult.class);
                            if (beanResult.getStatus() == 0) {
                                // A zero status with an empty record list still leaves the grid,
                                // count and chart empty; only the server message is toasted.
                                if (CollectorUtils.isEmpty(beanResult.getData().getRecordDtoList())) {
                                    ToastUtils.showToast(mContext, beanResult.getMessage());
                                } else {
                                    tvTestNum.setText("共" + beanResult.getData().getRecordDtoList().size() + "道题");

                                    mAdapter.setDatas(beanResult.getData().getRecordDtoList());

                                    setPieChart();
                                }

                            } else {
                                ToastUtils.showToast(mContext, beanResult.getMessage());
                            }
                        }
                    });
                    // This runs right after posting, so the dialog may close before the posted
                    // task has filled the views.
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String arg0) {
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // With type 3 the caller gets back the topicId it passed in, with RESULT_OK; other
                // types close without setting a result.
                if (type == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("topicId", topicId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BeanPracticeRecordResult.DataBean.RecordDtoListBean data) {
        // Opens the question review screen for the tapped record, passing its related id, its true
        // flag, the chosen answer and this screen's type.
        Intent intent = new Intent(mContext, TestCollectionActivity.class);
        intent.putExtra("id", data.getRelativeId());
        intent.putExtra("title", "查看错误");
        intent.putExtra("type", type);
        intent.putExtra("flag", data.getTrueFlag());
        intent.putExtra("chooseAnswer", data.getChooseAnswer());    //所选答案
        startActivity(intent);
    }
}
