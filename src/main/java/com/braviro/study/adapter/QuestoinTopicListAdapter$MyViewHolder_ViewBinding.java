/*
 * Connects the four view fields of a topic list row holder to the views of its inflated row, and
 * sets them back to null on unbind. The constructor looks each view up by id in the given source
 * view, and unbind may run only once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class QuestoinTopicListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestoinTopicListAdapter.MyViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
   * name appears in that error message.
   */
  public QuestoinTopicListAdapter$MyViewHolder_ViewBinding(QuestoinTopicListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewIs = Utils.findRequiredView(source, R.id.view_is, "field 'viewIs'");
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestoinTopicListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.viewIs = null;
    target.wholeLl = null;
  }
}
