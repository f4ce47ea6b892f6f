/*
 * Fills the view fields of MakeAdviserAuthActivity from its layout and clears them later. The
 * constructor looks up five views by resource id, checks each view's type and writes it straight
 * into the activity's fields, so those fields must be reachable from this package. unbind() nulls
 * the same five fields and can succeed only once.
 */
package com.braviro.study.my.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class MakeAdviserAuthActivity_ViewBinding implements Unbinder {
  private MakeAdviserAuthActivity target;

  public MakeAdviserAuthActivity_ViewBinding(MakeAdviserAuthActivity target) {
    // Searches the whole window, so the activity's content view must already be set; otherwise the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MakeAdviserAuthActivity_ViewBinding(MakeAdviserAuthActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnMakeAuth = Utils.findRequiredViewAsType(source, R.id.btn_make_auth, "field 'btnMakeAuth'", TextView.class);
    target.btnUpgrading = Utils.findRequiredViewAsType(source, R.id.btn_upgrading, "field 'btnUpgrading'", Button.class);
    target.btnAnswers = Utils.findRequiredViewAsType(source, R.id.btn_answers, "field 'btnAnswers'", Button.class);
    target.listSubjectRv = Utils.findRequiredViewAsType(source, R.id.list_subject_rv, "field 'listSubjectRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MakeAdviserAuthActivity target = this.target;
    // A second unbind() call reaches here and throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnMakeAuth = null;
    target.btnUpgrading = null;
    target.btnAnswers = null;
    target.listSubjectRv = null;
  }
}
