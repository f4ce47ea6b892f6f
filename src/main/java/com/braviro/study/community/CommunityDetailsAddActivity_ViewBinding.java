/*
 * Looks up the five views CommunityDetailsAddActivity uses and stores them in its fields, then
 * nulls those fields on unbind. Each lookup needs its id to be in the inflated window, so binding
 * has to come after the content view is set, and unbind may run only once per binding.
 */
package com.braviro.study.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.GridViewInScrollView;

/**
 * Binds the views of CommunityDetailsAddActivity by id; every view is required.
 */
public class CommunityDetailsAddActivity_ViewBinding implements Unbinder {
  private CommunityDetailsAddActivity target;

  @UiThread
  public CommunityDetailsAddActivity_ViewBinding(CommunityDetailsAddActivity target) {
    // With no root view passed in, the lookups search the whole window's decor view, so any id
    // anywhere in the layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailsAddActivity_ViewBinding(CommunityDetailsAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws as soon as an id is missing or its view is of another type, so
    // a layout mismatch fails here and not at first use.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", TextView.class);
    target.etEdittext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'etEdittext'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewInScrollView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailsAddActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding releases the activity
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnRelease = null;
    target.etEdittext = null;
    target.gridView = null;
    target.wholeLl = null;
  }
}
