/*
 * Finds the image and title views of one video item by id and stores them in the holder, clearing
 * both on unbind. A repeat unbind throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class VideoAdapter$VH_ViewBinding implements Unbinder {
  private VideoAdapter.VH target;

  public VideoAdapter$VH_ViewBinding(VideoAdapter.VH target, View source) {
    this.target = target;

    // The lookup throws if R.id.image is missing or is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvTitle = null;
  }
}
