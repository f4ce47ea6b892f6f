/*
 * Connects ExamTestFragment's annotated view fields to the views of its inflated layout, and
 * clears them again. The constructor looks up each id inside source and casts it to the field's
 * type. unbind sets every field back to null and can succeed only once per binding.
 */
package com.braviro.study.home.examtest;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ExamTestFragment_ViewBinding implements Unbinder {
  private ExamTestFragment target;

  @UiThread
  public ExamTestFragment_ViewBinding(ExamTestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // source or the view has another type, so the layout must contain all thirteen ids.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivWord = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'ivWord'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvAnswerLeft = Utils.findRequiredViewAsType(source, R.id.tv_answer_left, "field 'tvAnswerLeft'", TextView.class);
    target.tvAnswerRight = Utils.findRequiredViewAsType(source, R.id.tv_answer_right, "field 'tvAnswerRight'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamTestFragment target = this.target;
    // target doubles as the bound marker: clearing it first makes a second unbind throw instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code such as refreshView must not run
    // until a new binding exists.
    target.tvNum = null;
    target.llNum = null;
    target.tvWord = null;
    target.ivWord = null;
    target.tvAnswer = null;
    target.tvExample = null;
    target.gridview = null;
    target.llAnswer = null;
    target.wholeLl = null;
    target.ivCollection = null;
    target.tvAnswerLeft = null;
    target.tvAnswerRight = null;
    target.rvList = null;
  }
}
