/*
 * Connects PracticeAdapter.TestViewHolder's radio icon and text fields to the views of one choice
 * row, and throws if either id is missing or has another type. unbind nulls both fields and throws
 * if called a second time.
 */
package com.braviro.study.home.examtest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class PracticeAdapter$TestViewHolder_ViewBinding implements Unbinder {
  private PracticeAdapter.TestViewHolder target;

  @UiThread
  public PracticeAdapter$TestViewHolder_ViewBinding(PracticeAdapter.TestViewHolder target,
      View source) {
    this.target = target;

    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeAdapter.TestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadio = null;
    target.tvName = null;
  }
}
