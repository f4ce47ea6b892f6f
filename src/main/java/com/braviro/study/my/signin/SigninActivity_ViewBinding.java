/*
 * Looks up each view field of SigninActivity by its layout id and assigns it, and clears the
 * fields again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches a given root. Each lookup requires its view to exist with the
 * stated type and names the field for the error message. unbind may run only once per binding.
 */
package com.braviro.study.my.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class SigninActivity_ViewBinding implements Unbinder {
  private SigninActivity target;

  public SigninActivity_ViewBinding(SigninActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SigninActivity_ViewBinding(SigninActivity target, View source) {
    this.target = target;

    // The string argument names the field, so a failed lookup points to it; a missing view or a
    // type mismatch here fails the binding.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvContinuousSignin = Utils.findRequiredViewAsType(source, R.id.tv_continuous_signin, "field 'tvContinuousSignin'", TextView.class);
    target.tvCumulativeSignin = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_signin, "field 'tvCumulativeSignin'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.btnSignin = Utils.findRequiredViewAsType(source, R.id.btn_signin, "field 'btnSignin'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.ivPointTip = Utils.findRequiredViewAsType(source, R.id.iv_point_tip, "field 'ivPointTip'", ImageView.class);
    target.rl_points = Utils.findRequiredViewAsType(source, R.id.rl_points, "field 'rl_points'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SigninActivity target = this.target;
    // A second call throws because target was cleared on the first call, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity keep no references to its views after unbinding;
    // the fields must not be used afterwards.
    target.btnBack = null;
    target.tvContinuousSignin = null;
    target.tvCumulativeSignin = null;
    target.tvIntegral = null;
    target.btnSignin = null;
    target.tvTitle = null;
    target.listRv = null;
    target.noDataIv = null;
    target.rlTitle = null;
    target.llOne = null;
    target.rvTask = null;
    target.tvDetail = null;
    target.ivPointTip = null;
    target.rl_points = null;
  }
}
