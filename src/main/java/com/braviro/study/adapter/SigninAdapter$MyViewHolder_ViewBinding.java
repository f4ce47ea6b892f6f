/*
 * Looks up the four view fields of a SigninAdapter.MyViewHolder by id in the inflated row and
 * nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by its name;
 * a missing or wrongly typed view makes the lookup throw. unbind works only once and throws if
 * called again.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class SigninAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SigninAdapter.MyViewHolder target;

  public SigninAdapter$MyViewHolder_ViewBinding(SigninAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    // tvN is fetched without a type check because the field is declared as a plain View.
    target.tvN = Utils.findRequiredView(source, R.id.tv_n, "field 'tvN'");
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SigninAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.contentLl = null;
    target.tvN = null;
    target.wholeLl = null;
  }
}
