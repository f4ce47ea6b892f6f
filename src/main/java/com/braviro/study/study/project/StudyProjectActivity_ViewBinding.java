/*
 * Looks up StudyProjectActivity's five views and clears them in unbind, which may run only once.
 * By default the root is the window's decor view.
 */
package com.braviro.study.study.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the views of StudyProjectActivity by id; every view is required.
 */
public class StudyProjectActivity_ViewBinding implements Unbinder {
  private StudyProjectActivity target;

  @UiThread
  public StudyProjectActivity_ViewBinding(StudyProjectActivity target) {
    // The decor view only holds the layout once setContentView has run, so binding must come after
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyProjectActivity_ViewBinding(StudyProjectActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, and the message names the field.
    target.ivGoBack = Utils.findRequiredViewAsType(source, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyProjectActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;
    target.tvEdit = null;
    target.tvWeek = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
