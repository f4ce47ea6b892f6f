/*
 * Fills and clears ComplaintProposalActivity's back button and reason list. By default the views
 * are looked up from the window's decor view, or from a given source view when one is passed.
 * unbind sets both fields to null.
 */
package com.braviro.study.community;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ComplaintProposalActivity_ViewBinding implements Unbinder {
  private ComplaintProposalActivity target;

  public ComplaintProposalActivity_ViewBinding(ComplaintProposalActivity target) {
    // The decor view holds the layout set by setContentView, so binding has to follow that call,
    // as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintProposalActivity_ViewBinding(ComplaintProposalActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.listComplaintRv = Utils.findRequiredViewAsType(source, R.id.list_complaint_rv, "field 'listComplaintRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplaintProposalActivity target = this.target;
    // target is cleared on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.listComplaintRv = null;
  }
}
