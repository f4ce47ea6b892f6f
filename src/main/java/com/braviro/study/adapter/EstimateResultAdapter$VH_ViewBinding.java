/*
 * Binds a result row's title and score text views into the holder by id and nulls them on unbind.
 * A second unbind throws because the target is already cleared.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class EstimateResultAdapter$VH_ViewBinding implements Unbinder {
  private EstimateResultAdapter.VH target;

  public EstimateResultAdapter$VH_ViewBinding(EstimateResultAdapter.VH target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from the row view or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    EstimateResultAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvScore = null;
  }
}
