/*
 * Finds the ten views of a MyReleaseAdapter.VH row by id, among them the nested image
 * RecyclerView, and assigns each to its holder field, so the holder's constructor gets all its
 * views in one call. Unbind nulls every field again so the holder no longer refers to the views.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class MyReleaseAdapter$VH_ViewBinding implements Unbinder {
  private MyReleaseAdapter.VH target;

  public MyReleaseAdapter$VH_ViewBinding(MyReleaseAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row layout or the view has another type,
    // with the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.ivWantAsk = Utils.findRequiredViewAsType(source, R.id.iv_want_ask, "field 'ivWantAsk'", ImageView.class);
    target.tvWantAsk = Utils.findRequiredViewAsType(source, R.id.tv_want_ask, "field 'tvWantAsk'", TextView.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReleaseAdapter.VH target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listRv = null;
    target.ivWantAsk = null;
    target.tvWantAsk = null;
    target.ivAnswer = null;
    target.tvAnswer = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.ivStatus = null;
    target.tvStatus = null;
  }
}
