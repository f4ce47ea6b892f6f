/*
 * Finds the four views of a QuestionWriteAdapter.VH row by id and assigns them to its fields, with
 * gridView typed as GridViewInScrollView. unbind nulls them and the target reference, so a second
 * unbind throws IllegalStateException. answerWatcher is not set here; the adapter assigns it while
 * binding.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.GridViewInScrollView;

public class QuestionWriteAdapter$VH_ViewBinding implements Unbinder {
  private QuestionWriteAdapter.VH target;

  public QuestionWriteAdapter$VH_ViewBinding(QuestionWriteAdapter.VH target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewInScrollView.class);
  }

  @Override
  public void unbind() {
    QuestionWriteAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.text = null;
    target.rvPhoto = null;
    target.etAnswer = null;
    target.gridView = null;
  }
}
