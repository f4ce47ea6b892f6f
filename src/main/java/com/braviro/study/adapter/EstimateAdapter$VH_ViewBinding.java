/*
 * Binds the title, nested answer-sheet list and tip views of an answer-sheet row into the holder
 * by id. unbind clears those fields and throws if it is called twice.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class EstimateAdapter$VH_ViewBinding implements Unbinder {
  private EstimateAdapter.VH target;

  public EstimateAdapter$VH_ViewBinding(EstimateAdapter.VH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The answer-sheet view must be a RecyclerView, because the adapter later sets a layout
    // manager and an adapter on it.
    target.rvAnswerSheet = Utils.findRequiredViewAsType(source, R.id.rv_answer_sheet, "field 'rvAnswerSheet'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    EstimateAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvAnswerSheet = null;
    target.tvTip = null;
  }
}
