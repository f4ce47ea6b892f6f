/*
 * Fills the annotated view fields of an OrderEvaluateActivity from a root view and nulls them on
 * unbind; a missing view or one of another class makes construction fail.
 */
package com.braviro.study.my.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // Uses the window's decor view as root, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.listDetailsRv = Utils.findRequiredViewAsType(source, R.id.list_details_rv, "field 'listDetailsRv'", RecyclerView.class);
    // The evaluation input is bound as the project's ClearableEditTextToLogin class, so the layout
    // must use that class for et_evaluate.
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", ClearableEditTextToLogin.class);
  }

  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // Throws on a repeated unbind because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnRelease = null;
    target.listRv = null;
    target.listDetailsRv = null;
    target.etEvaluate = null;
  }
}
