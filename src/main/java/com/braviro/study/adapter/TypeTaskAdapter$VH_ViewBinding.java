/*
 * Looks up the title text and the nested task list of one TypeTaskAdapter.VH row by resource id,
 * failing if either is missing, and unbind() sets both fields back to null. Calling unbind() twice
 * throws, because the holder reference is dropped on the first call.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class TypeTaskAdapter$VH_ViewBinding implements Unbinder {
  private TypeTaskAdapter.VH target;

  public TypeTaskAdapter$VH_ViewBinding(TypeTaskAdapter.VH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TypeTaskAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvTask = null;
  }
}
