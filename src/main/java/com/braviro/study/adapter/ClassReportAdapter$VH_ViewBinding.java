/*
 * Connects the eight views of a ClassReportAdapter.VH row to their fields by resource id: avatar,
 * name, phone icon, chat icon, school and three progress counters. unbind releases them. A second
 * unbind on the same instance throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ClassReportAdapter$VH_ViewBinding implements Unbinder {
  private ClassReportAdapter.VH target;

  public ClassReportAdapter$VH_ViewBinding(ClassReportAdapter.VH target, View source) {
    this.target = target;

    // If an id is missing from the row or its view is not the requested class, the lookup throws
    // and names the field, so the constructor never finishes with only some fields set.
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
    target.tvQuestionsNum = Utils.findRequiredViewAsType(source, R.id.tv_questions_num, "field 'tvQuestionsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassReportAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeated unbind into the exception above.
    this.target = null;

    target.ivAvater = null;
    target.tvName = null;
    target.ivPhone = null;
    target.ivChat = null;
    target.tvSchool = null;
    target.tvWordNum = null;
    target.tvReadTime = null;
    target.tvQuestionsNum = null;
  }
}
