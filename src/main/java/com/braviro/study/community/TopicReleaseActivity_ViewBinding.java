package com.braviro.study.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.GridViewInScrollView;

/**
 * Binds the views of TopicReleaseActivity by id; every view is required.
 */
public class TopicReleaseActivity_ViewBinding implements Unbinder {
  private TopicReleaseActivity target;

  @UiThread
  public TopicReleaseActivity_ViewBinding(TopicReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicReleaseActivity_ViewBinding(TopicReleaseActivity target, View source) {
    this.target = target;

    target.ivGoBack = Utils.findRequiredViewAsType(source, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewInScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;
    target.tvTitle = null;
    target.tvRelease = null;
    target.etContent = null;
    target.gridView = null;
  }
}
