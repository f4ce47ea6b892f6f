/*
 * Looks up each view of a test row by its resource id and stores it in the matching MyViewHolder
 * field, then clears those fields again on unbind. All lookups happen once, in the constructor.
 * unbind may run only once, because the target reference is dropped on the first call.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class TestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings are already cleared.
   */
  private TestAdapter.MyViewHolder target;

  public TestAdapter$MyViewHolder_ViewBinding(TestAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view has another type, so a layout lacking any of these ids fails here at
    // bind time.
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.btnA = Utils.findRequiredViewAsType(source, R.id.btn_A, "field 'btnA'", RadioButton.class);
    target.btnB = Utils.findRequiredViewAsType(source, R.id.btn_B, "field 'btnB'", RadioButton.class);
    target.btnC = Utils.findRequiredViewAsType(source, R.id.btn_C, "field 'btnC'", RadioButton.class);
    target.btnD = Utils.findRequiredViewAsType(source, R.id.btn_D, "field 'btnD'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestAdapter.MyViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.btnA = null;
    target.btnB = null;
    target.btnC = null;
    target.btnD = null;
    target.radioGroup = null;
    target.tvAnswer = null;
    target.tvExample = null;
    target.llAnswer = null;
    target.wholeLl = null;
  }
}
