/*
 * Binds the activity's layout containers from its view tree into its fields, and clears them again
 * on unbind. A binding holds its target from construction until the first unbind call.
 */
package com.braviro.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the lookup root, so views anywhere in the activity's content
   * can be found.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent; the quoted field name labels that error.
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", FrameLayout.class);
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", FrameLayout.class);
    target.layoutStudy = Utils.findRequiredViewAsType(source, R.id.layout_study, "field 'layoutStudy'", FrameLayout.class);
    // Unlike its siblings this view is cast to RelativeLayout, so the layout must declare that
    // type.
    target.layoutStudy1 = Utils.findRequiredViewAsType(source, R.id.layout_study1, "field 'layoutStudy1'", RelativeLayout.class);
    target.layoutCommunity = Utils.findRequiredViewAsType(source, R.id.layout_community, "field 'layoutCommunity'", FrameLayout.class);
    target.layoutMy = Utils.findRequiredViewAsType(source, R.id.layout_my, "field 'layoutMy'", FrameLayout.class);
    target.frameMenu = Utils.findRequiredViewAsType(source, R.id.frame_menu, "field 'frameMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind reaches this check because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed while the activity object lives on.
    target.frameContent = null;
    target.layoutHome = null;
    target.layoutShop = null;
    target.layoutStudy = null;
    target.layoutStudy1 = null;
    target.layoutCommunity = null;
    target.layoutMy = null;
    target.frameMenu = null;
  }
}
