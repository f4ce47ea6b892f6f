/*
 * Binds NewestFragment's seven view fields to views found by id in a given root view, and sets
 * them back to null again on unbind.
 */
package com.braviro.study.community;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NewestFragment_ViewBinding implements Unbinder {
  private NewestFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type; the quoted
   * "field '…'" text names the field in that error.
   */
  public NewestFragment_ViewBinding(NewestFragment target, View source) {
    this.target = target;

    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
    target.btnPutQuestdqwxs = Utils.findRequiredViewAsType(source, R.id.btn_put_questdqwxs, "field 'btnPutQuestdqwxs'", LinearLayout.class);
    target.ivPutQuestdqwxs = Utils.findRequiredViewAsType(source, R.id.iv_put_questdqwxs, "field 'ivPutQuestdqwxs'", ImageView.class);
    target.btnsPutQuestdqwxs = Utils.findRequiredViewAsType(source, R.id.btns_put_questdqwxs, "field 'btnsPutQuestdqwxs'", Button.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewestFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // again. After a successful unbind the fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
    target.btnPutQuestdqwxs = null;
    target.ivPutQuestdqwxs = null;
    target.btnsPutQuestdqwxs = null;
    target.rvType = null;
  }
}
