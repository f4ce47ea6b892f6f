/*
 * Binds the introduce fragment's four text views from the inflated layout and sets them back to
 * null on unbind. Each lookup throws if its id is missing or the view is not a TextView.
 */
package com.braviro.study.home.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class LiveIntroduceFragment_ViewBinding implements Unbinder {
  private LiveIntroduceFragment target;

  @UiThread
  public LiveIntroduceFragment_ViewBinding(LiveIntroduceFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveIntroduceFragment target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields stay null from here until a new binding is made.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTeacher = null;
    target.tvTime = null;
  }
}
