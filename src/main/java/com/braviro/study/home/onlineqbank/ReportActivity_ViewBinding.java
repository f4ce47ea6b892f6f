/*
 * Looks up each of the activity's bound views in the given root and assigns it to the matching
 * field, then clears those fields on unbind. If a required view is missing or has the wrong type,
 * the lookup fails with the quoted field name in its message.
 */
package com.braviro.study.home.onlineqbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.braviro.study.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // This form searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tvTestNum'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnAction = null;
    target.tvTitle = null;
    target.mPieChart = null;
    target.tvTestNum = null;
    target.listRv = null;
    target.noDataIv = null;
  }
}
