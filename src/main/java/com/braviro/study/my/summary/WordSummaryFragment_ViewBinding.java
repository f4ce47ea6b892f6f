/*
 * Wires WordSummaryFragment's seven view fields, the two tabs, their labels, the list, the empty
 * image and the refresh layout, to the views found by id in the inflated layout, and clears them
 * on unbind.
 */
package com.braviro.study.my.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WordSummaryFragment_ViewBinding implements Unbinder {
  private WordSummaryFragment target;

  public WordSummaryFragment_ViewBinding(WordSummaryFragment target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing from source or has another type, so the layout must
    // contain all seven ids; the fields are package-private so they can be set from here.
    target.tvChineseTest = Utils.findRequiredViewAsType(source, R.id.tv_Chinese_test, "field 'tvChineseTest'", TextView.class);
    target.llChineseTest = Utils.findRequiredViewAsType(source, R.id.ll_Chinese_test, "field 'llChineseTest'", LinearLayout.class);
    target.tvEnglishTest = Utils.findRequiredViewAsType(source, R.id.tv_English_test, "field 'tvEnglishTest'", TextView.class);
    target.llEnglishTest = Utils.findRequiredViewAsType(source, R.id.ll_English_test, "field 'llEnglishTest'", LinearLayout.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    WordSummaryFragment target = this.target;
    // A second unbind throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any code that touches them later would
    // fail.
    target.tvChineseTest = null;
    target.llChineseTest = null;
    target.tvEnglishTest = null;
    target.llEnglishTest = null;
    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
  }
}
