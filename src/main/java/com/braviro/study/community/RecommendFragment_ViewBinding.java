/*
 * Binds RecommendFragment's ten view fields, including a SmartRefreshLayout and the teacher list,
 * to views found by id in a given root view, and releases them on unbind.
 */
package com.braviro.study.community;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * Fields are filled in a fixed order; any lookup whose id is missing or whose view has the wrong
   * type throws, naming the field in the quoted text.
   */
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivPutQuestions = Utils.findRequiredViewAsType(source, R.id.iv_put_questions, "field 'ivPutQuestions'", ImageView.class);
    target.btnsPutQuestions = Utils.findRequiredViewAsType(source, R.id.btns_put_questions, "field 'btnsPutQuestions'", Button.class);
    target.btnPutQuestions = Utils.findRequiredViewAsType(source, R.id.btn_put_questions, "field 'btnPutQuestions'", LinearLayout.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.tvTeacEmpty = Utils.findRequiredViewAsType(source, R.id.tv_teac_empty, "field 'tvTeacEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // Setting target to null first makes a repeated unbind throw. The ten assignments below then
    // drop each view reference the fragment held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
    target.ivPutQuestions = null;
    target.btnsPutQuestions = null;
    target.btnPutQuestions = null;
    target.rvTeacher = null;
    target.llTeacher = null;
    target.tvTeacEmpty = null;
  }
}
