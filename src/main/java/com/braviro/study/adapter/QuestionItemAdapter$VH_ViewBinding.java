/*
 * Binds and clears the radio image and the option text of one question option row, through the
 * same ButterKnife pattern used by the other holders. Both views must exist in the row layout, or
 * the lookup throws when the holder is built.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class QuestionItemAdapter$VH_ViewBinding implements Unbinder {
  private QuestionItemAdapter.VH target;

  public QuestionItemAdapter$VH_ViewBinding(QuestionItemAdapter.VH target, View source) {
    this.target = target;

    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionItemAdapter.VH target = this.target;
    // unbind works only once; the nulled target makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadio = null;
    target.tvName = null;
  }
}
