/*
 * Binds the video image and the live tag and count text views of a LiveListAdapterV1.VH by id,
 * throwing when a view is missing or has another type, and unbind later nulls all three.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class LiveListAdapterV1$VH_ViewBinding implements Unbinder {
  private LiveListAdapterV1.VH target;

  public LiveListAdapterV1$VH_ViewBinding(LiveListAdapterV1.VH target, View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvLiveTag = Utils.findRequiredViewAsType(source, R.id.tv_live_tag, "field 'tvLiveTag'", TextView.class);
    target.tvLiveCount = Utils.findRequiredViewAsType(source, R.id.tv_live_count, "field 'tvLiveCount'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveListAdapterV1.VH target = this.target;
    // Because target is cleared first, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvLiveTag = null;
    target.tvLiveCount = null;
  }
}
