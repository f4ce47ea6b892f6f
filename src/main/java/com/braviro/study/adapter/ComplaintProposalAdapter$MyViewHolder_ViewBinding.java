/*
 * Connects the title text, title icon and outer layout of a ComplaintProposalAdapter.MyViewHolder
 * to the views in its row. ButterKnife.bind in the holder's constructor runs this class's
 * constructor, which throws if tv_title, iv_title or wholeLl is missing or of another type. unbind
 * releases all three references and throws on any call after the first, because target is cleared
 * before the fields.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ComplaintProposalAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ComplaintProposalAdapter.MyViewHolder target;

  public ComplaintProposalAdapter$MyViewHolder_ViewBinding(ComplaintProposalAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintProposalAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitle = null;
    target.wholeLl = null;
  }
}
