/*
 * Looks up the image and the container of one grid cell by id and assigns them to
 * CommentAdapterAdapter.MyViewHolder. unbind nulls both fields and clears its target first, so a
 * second call throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CommentAdapterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommentAdapterAdapter.MyViewHolder target;

  public CommentAdapterAdapter$MyViewHolder_ViewBinding(CommentAdapterAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of a different class makes ButterKnife throw, naming the field in the
    // message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentAdapterAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.wholeLl = null;
  }
}
