/*
 * ButterKnife binder for WordCollectionFragment: it fills the fragment's view fields from an
 * inflated layout and later clears them again.
 */
package com.braviro.study.my.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WordCollectionFragment_ViewBinding implements Unbinder {
  private WordCollectionFragment target;

  /**
   * Each lookup requires a view with that id and that type in source; a missing or mismatched view
   * throws, and the message names the field.
   */
  public WordCollectionFragment_ViewBinding(WordCollectionFragment target, View source) {
    this.target = target;

    target.tvMyWord = Utils.findRequiredViewAsType(source, R.id.tv_my_word, "field 'tvMyWord'", TextView.class);
    target.llMyWord = Utils.findRequiredViewAsType(source, R.id.ll_my_word, "field 'llMyWord'", LinearLayout.class);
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
    // Can run only once: target is cleared first, so a second call throws IllegalStateException,
    // and every field is then set to null so the fragment stops holding the old views.
    WordCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyWord = null;
    target.llMyWord = null;
    target.tvChineseTest = null;
    target.llChineseTest = null;
    target.tvEnglishTest = null;
    target.llEnglishTest = null;
    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
  }
}
