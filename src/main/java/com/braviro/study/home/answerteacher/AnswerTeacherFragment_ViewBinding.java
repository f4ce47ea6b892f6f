/*
 * ButterKnife binding for the fragment: the constructor looks up the list, image and text views by
 * id in the inflated layout and assigns them to the fragment's fields, and unbind clears those
 * fields again.
 */
package com.braviro.study.home.answerteacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class AnswerTeacherFragment_ViewBinding implements Unbinder {
  private AnswerTeacherFragment target;

  public AnswerTeacherFragment_ViewBinding(AnswerTeacherFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.tvDataIv = Utils.findRequiredViewAsType(source, R.id.tv_data_iv, "field 'tvDataIv'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerTeacherFragment target = this.target;
    // A second unbind call throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.noDataIv = null;
    target.tvDataIv = null;
  }
}
