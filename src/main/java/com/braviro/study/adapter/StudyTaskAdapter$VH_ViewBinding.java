/*
 * Binds the five views of a study-task row into the fields of a StudyTaskAdapter.VH and clears
 * them again through the ButterKnife Unbinder contract. The constructor does the lookups, and
 * unbind() undoes them once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class StudyTaskAdapter$VH_ViewBinding implements Unbinder {
  private StudyTaskAdapter.VH target;

  public StudyTaskAdapter$VH_ViewBinding(StudyTaskAdapter.VH target, View source) {
    this.target = target;

    // Each lookup searches the row's view tree by id and expected class. The quoted field name
    // only labels the error raised when a view is absent or of another class.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyTaskAdapter.VH target = this.target;
    // A second unbind() call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTask = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.tvComplete = null;
  }
}
