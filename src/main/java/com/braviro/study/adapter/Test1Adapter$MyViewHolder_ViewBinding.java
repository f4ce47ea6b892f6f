/*
 * Connects each view field of Test1Adapter.MyViewHolder to its view in an inflated row, and later
 * clears those links. The constructor looks up fifteen views by resource id under the source view
 * and casts each one to its declared field type. unbind nulls every one of those fields and can
 * run only once per binding object.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class Test1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs. Afterwards it is null, which is how a second unbind call
   * is detected.
   */
  private Test1Adapter.MyViewHolder target;

  /**
   * Lookups run in the constructor, so every field is set before the holder is used. A missing id
   * or a view of the wrong class makes findRequiredViewAsType throw, and the quoted field name
   * appears in the message.
   */
  public Test1Adapter$MyViewHolder_ViewBinding(Test1Adapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivWord = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'ivWord'", ImageView.class);
    target.ivA = Utils.findRequiredViewAsType(source, R.id.iv_A, "field 'ivA'", ImageView.class);
    target.btnA = Utils.findRequiredViewAsType(source, R.id.btn_A, "field 'btnA'", Button.class);
    target.ivB = Utils.findRequiredViewAsType(source, R.id.iv_B, "field 'ivB'", ImageView.class);
    target.btnB = Utils.findRequiredViewAsType(source, R.id.btn_B, "field 'btnB'", Button.class);
    target.ivC = Utils.findRequiredViewAsType(source, R.id.iv_C, "field 'ivC'", ImageView.class);
    target.btnC = Utils.findRequiredViewAsType(source, R.id.btn_C, "field 'btnC'", Button.class);
    target.ivD = Utils.findRequiredViewAsType(source, R.id.iv_D, "field 'ivD'", ImageView.class);
    target.btnD = Utils.findRequiredViewAsType(source, R.id.btn_D, "field 'btnD'", Button.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
    target.listExampleRv = Utils.findRequiredViewAsType(source, R.id.list_example_rv, "field 'listExampleRv'", RecyclerView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Test1Adapter.MyViewHolder target = this.target;
    // A repeated unbind fails here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops pointing at the
    // holder even while the clearing is in progress.
    this.target = null;

    target.tvWord = null;
    target.ivWord = null;
    target.ivA = null;
    target.btnA = null;
    target.ivB = null;
    target.btnB = null;
    target.ivC = null;
    target.btnC = null;
    target.ivD = null;
    target.btnD = null;
    target.tvAnswer = null;
    target.tvExample = null;
    target.listExampleRv = null;
    target.llAnswer = null;
    target.wholeLl = null;
  }
}
