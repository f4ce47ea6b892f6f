/*
 * Looks up the mark, avatar and name views of a StudentsAdapter.VH by id in the inflated row and
 * nulls them on unbind. ButterKnife.bind in VH's constructor finds this class by its name; a
 * missing or wrongly typed view makes the lookup throw. unbind works once and throws if it is
 * called again.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class StudentsAdapter$VH_ViewBinding implements Unbinder {
  private StudentsAdapter.VH target;

  public StudentsAdapter$VH_ViewBinding(StudentsAdapter.VH target, View source) {
    this.target = target;

    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMark = null;
    target.ivAvater = null;
    target.tvName = null;
  }
}
