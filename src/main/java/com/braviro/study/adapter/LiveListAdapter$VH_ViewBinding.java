/*
 * Connects the eleven view fields of a LiveListAdapter.VH (video image, tag icon, tag text and tag
 * container, title, time, teacher, watch count and its container, intro and its container) to the
 * views with matching ids in the row. Each lookup throws if the view is absent or of the wrong
 * type, so the layout must contain all eleven. unbind clears every field so the holder stops
 * referencing the views, and may be called only once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class LiveListAdapter$VH_ViewBinding implements Unbinder {
  private LiveListAdapter.VH target;

  public LiveListAdapter$VH_ViewBinding(LiveListAdapter.VH target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.llIntro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'llIntro'", LinearLayout.class);
    target.llWatchNum = Utils.findRequiredViewAsType(source, R.id.ll_watch_num, "field 'llWatchNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveListAdapter.VH target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.ivTag = null;
    target.tvTag = null;
    target.llTag = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTeacher = null;
    target.tvWatchNum = null;
    target.tvIntro = null;
    target.llIntro = null;
    target.llWatchNum = null;
  }
}
