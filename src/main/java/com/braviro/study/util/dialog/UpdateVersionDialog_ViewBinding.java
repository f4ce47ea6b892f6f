/*
 * Binds UpdateVersionDialog's eleven views from a source view into its fields and routes clicks on
 * the cancel and update views to its onClick. Those two views are also kept in cancelView and
 * updateView, so unbind can remove their listeners after nulling the target's fields. Clearing
 * target first makes a second unbind throw.
 */
package com.braviro.study.util.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
  private UpdateVersionDialog target;

  private View cancelView;
  private View updateView;

  public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target) {
    // The decor view is the search root when no source is given, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateVersionDialog_ViewBinding(final UpdateVersionDialog target, View source) {
    this.target = target;

    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    View view;
    // For a view that is both a field and a click target, it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", ImageView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onClick'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.updateLl = Utils.findRequiredViewAsType(source, R.id.update_ll, "field 'updateLl'", ConstraintLayout.class);
    target.idTvLoadingmsg = Utils.findRequiredViewAsType(source, R.id.id_tv_loadingmsg, "field 'idTvLoadingmsg'", TextView.class);
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressPercent = Utils.findRequiredViewAsType(source, R.id.progress_percent, "field 'progressPercent'", TextView.class);
    target.progressContent = Utils.findRequiredViewAsType(source, R.id.progress_content, "field 'progressContent'", TextView.class);
    target.downloadLl = Utils.findRequiredViewAsType(source, R.id.download_ll, "field 'downloadLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateVersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIv = null;
    target.cancelBtn = null;
    target.contentText = null;
    target.updateBtn = null;
    target.updateLl = null;
    target.idTvLoadingmsg = null;
    target.idContent = null;
    target.progressBar = null;
    target.progressPercent = null;
    target.progressContent = null;
    target.downloadLl = null;

    // Removing the listeners drops the anonymous classes' hold on the target they captured as
    // final.
    cancelView.setOnClickListener(null);
    cancelView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
