/*
 * Binds the radio icon and option text views of a result-review row into
 * `ExamOptionResultItemAdapter.VH`. `unbind` nulls them so the holder releases the views.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ExamOptionResultItemAdapter$VH_ViewBinding implements Unbinder {
  private ExamOptionResultItemAdapter.VH target;

  @UiThread
  public ExamOptionResultItemAdapter$VH_ViewBinding(ExamOptionResultItemAdapter.VH target,
      View source) {
    this.target = target;

    // Throws if an id is missing from `source` or does not name a view of the given class.
    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamOptionResultItemAdapter.VH target = this.target;
    // `unbind` can succeed only once, because `target` is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadio = null;
    target.tvName = null;
  }
}
