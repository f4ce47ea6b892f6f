/*
 * Assigns the question page holder's views from its inflated layout and later clears them. The
 * constructor looks up each required view by id and type, including the nested option list, the
 * answer field and the custom grid, and unbind nulls the same fields. unbind runs once per binding
 * object; a second call throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.GridViewInScrollView;

public class PagerItemAdapter$VH_ViewBinding implements Unbinder {
  private PagerItemAdapter.VH target;

  public PagerItemAdapter$VH_ViewBinding(PagerItemAdapter.VH target, View source) {
    this.target = target;

    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_sub_title, "field 'tvQuestionSubTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    // The grid is looked up as GridViewInScrollView, so the view under this id in the layout must
    // be of that class.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewInScrollView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PagerItemAdapter.VH target = this.target;
    // Reading and nulling the stored target first means a repeated unbind finds null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.tvQuestionSubTitle = null;
    target.recyclerView = null;
    target.etAnswer = null;
    target.gridView = null;
    target.llInput = null;
  }
}
