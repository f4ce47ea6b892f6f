/*
 * Fills the four view fields of TopicListAdapter.MyViewHolder from one row by resource id, and
 * unbind() sets them back to null. viewIs is looked up without a type cast because the holder
 * declares it as a plain View. A second unbind() throws, because the stored holder reference is
 * cleared on the first call.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class TopicListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopicListAdapter.MyViewHolder target;

  public TopicListAdapter$MyViewHolder_ViewBinding(TopicListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewIs = Utils.findRequiredView(source, R.id.view_is, "field 'viewIs'");
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.viewIs = null;
    target.wholeLl = null;
  }
}
