/*
 * Binds the ten views of a WriteAdapter.MyViewHolder by id: the question text, four radio buttons
 * in a radio group, the two answer views and two containers. unbind nulls them all. A binding
 * instance may be unbound only once, because target is cleared on the first call.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class WriteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WriteAdapter.MyViewHolder target;

  public WriteAdapter$MyViewHolder_ViewBinding(WriteAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or the
    // view has another type.
    target.singleSubject = Utils.findRequiredViewAsType(source, R.id.single_subject, "field 'singleSubject'", TextView.class);
    target.singleRb1 = Utils.findRequiredViewAsType(source, R.id.single_rb1, "field 'singleRb1'", RadioButton.class);
    target.singleRb2 = Utils.findRequiredViewAsType(source, R.id.single_rb2, "field 'singleRb2'", RadioButton.class);
    target.singleRb3 = Utils.findRequiredViewAsType(source, R.id.single_rb3, "field 'singleRb3'", RadioButton.class);
    target.singleRb4 = Utils.findRequiredViewAsType(source, R.id.single_rb4, "field 'singleRb4'", RadioButton.class);
    target.singleRg = Utils.findRequiredViewAsType(source, R.id.single_rg, "field 'singleRg'", RadioGroup.class);
    target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
    target.tvSystemAnswer = Utils.findRequiredViewAsType(source, R.id.tv_system_answer, "field 'tvSystemAnswer'", TextView.class);
    target.singleLl = Utils.findRequiredViewAsType(source, R.id.single_Ll, "field 'singleLl'", LinearLayout.class);
    // In this layout wholeLl is a ScrollView, unlike the LinearLayout of the same id in the other
    // adapters. The layout and the holder field must agree on this.
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WriteAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the guard.
    this.target = null;

    target.singleSubject = null;
    target.singleRb1 = null;
    target.singleRb2 = null;
    target.singleRb3 = null;
    target.singleRb4 = null;
    target.singleRg = null;
    target.tvYourAnswer = null;
    target.tvSystemAnswer = null;
    target.singleLl = null;
    target.wholeLl = null;
  }
}
