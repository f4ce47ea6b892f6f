/*
 * Binds the title, score input and tip views of a score-entry row into the holder by id. unbind
 * clears those fields and throws if it is called a second time.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class EstimateAdapter$VH1_ViewBinding implements Unbinder {
  private EstimateAdapter.VH1 target;

  public EstimateAdapter$VH1_ViewBinding(EstimateAdapter.VH1 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The score view must be the custom clearable edit text class, or the lookup throws.
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", ClearableEditTextToLogin.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    EstimateAdapter.VH1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etScore = null;
    target.tvTip = null;
  }
}
