/*
 * Binds the eleven @BindView fields of WordStudyActivity. The constructor looks up each id in the
 * source view, checks its type and assigns it; unbind sets every field back to null. The
 * one-argument constructor searches the window's decor view, so it only finds views once
 * setContentView has run, as onCreate does before ButterKnife.bind.
 */
package com.braviro.study.home.wordclock;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WordStudyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private WordStudyActivity target;

  public WordStudyActivity_ViewBinding(WordStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordStudyActivity_ViewBinding(WordStudyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type, naming the field
    // from the description string.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
    target.btnPrev = Utils.findRequiredViewAsType(source, R.id.btn_prev, "field 'btnPrev'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    WordStudyActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvNum = null;
    target.ivCollection = null;
    target.llNum = null;
    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
    target.btnPrev = null;
    target.btnNext = null;
    target.llBottom = null;
    target.btnSubmit = null;
  }
}
