/*
 * Connects the topic fragment's six view fields to views in an inflated layout and clears them
 * again. The constructor looks up each id under source and casts it to the field's type, failing
 * with a message that names the field when a view is missing or has another type; unbind nulls
 * every field and may run only once.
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

public class TopicInfoFragment_ViewBinding implements Unbinder {
  private TopicInfoFragment target;

  public TopicInfoFragment_ViewBinding(TopicInfoFragment target, View source) {
    this.target = target;

    // Every lookup here is required; none of these views may be absent from the layout.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
    target.btnPutQuestdqwxs = Utils.findRequiredViewAsType(source, R.id.btn_put_questdqwxs, "field 'btnPutQuestdqwxs'", LinearLayout.class);
    target.ivPutQuestdqwxs = Utils.findRequiredViewAsType(source, R.id.iv_put_questdqwxs, "field 'ivPutQuestdqwxs'", ImageView.class);
    target.btnsPutQuestdqwxs = Utils.findRequiredViewAsType(source, R.id.btns_put_questdqwxs, "field 'btnsPutQuestdqwxs'", Button.class);
  }

  @Override
  public void unbind() {
    TopicInfoFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
    target.btnPutQuestdqwxs = null;
    target.ivPutQuestdqwxs = null;
    target.btnsPutQuestdqwxs = null;
  }
}
