/*
 * Connects the five view fields of AnswerTeacherActivity1 to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one searches any root it is given.
 */
package com.braviro.study.home.answerteacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class AnswerTeacherActivity1_ViewBinding implements Unbinder {
  private AnswerTeacherActivity1 target;

  public AnswerTeacherActivity1_ViewBinding(AnswerTeacherActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerTeacherActivity1_ViewBinding(AnswerTeacherActivity1 target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is not found
    // under source, and uses the quoted field description in that message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.listWwwRv = Utils.findRequiredViewAsType(source, R.id.list_www_rv, "field 'listWwwRv'", RecyclerView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.tvDataIv = Utils.findRequiredViewAsType(source, R.id.tv_data_iv, "field 'tvDataIv'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerTeacherActivity1 target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.listWwwRv = null;
    target.listRv = null;
    target.noDataIv = null;
    target.tvDataIv = null;
  }
}
