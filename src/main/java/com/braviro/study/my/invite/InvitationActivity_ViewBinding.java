/*
 * Connects InvitationActivity to the views in a source view tree. The constructor looks up each
 * id, casts the view, and stores it in the activity's matching field. Every click listener it
 * attaches forwards the clicked view to target.onViewClicked(View), so that one method must tell
 * the eight clickable views apart by the view it receives. The single-argument constructor uses
 * the activity window's decor view as the source. unbind() undoes the binding once, clearing
 * fields and listeners; a second call throws.
 */
package com.braviro.study.my.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind() sets this to null, which is how a repeated
   * unbind is detected.
   */
  private InvitationActivity target;

  /**
   * These View fields are kept only so unbind() can detach each click listener later.
   */
  private View viewIvGoBack;

  private View viewIvScanCode;

  private View viewTvShare;

  private View viewTvCopy;

  private View viewTvGoBind;

  private View viewTvMyRecord;

  /**
   * tv_phone and tv_link_teacher get no field on the activity, so these two references are the
   * only handles this class has on them.
   */
  private View viewTvPhone;

  private View viewTvLinkTeacher;

  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // The decor view contains the activity's whole content view, so this constructor can find the
    // ids only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in the source tree, and the
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
    // castView reports a view of the wrong widget type with a descriptive IllegalStateException
    // rather than a bare ClassCastException.
    target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
    viewIvGoBack = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onViewClicked'");
    target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    viewIvScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and cast in a single call, and no View reference
    // is kept for them.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_bind, "field 'tvGoBind' and method 'onViewClicked'");
    target.tvGoBind = Utils.castView(view, R.id.tv_go_bind, "field 'tvGoBind'", TextView.class);
    viewTvGoBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_record, "field 'tvMyRecord' and method 'onViewClicked'");
    target.tvMyRecord = Utils.castView(view, R.id.tv_my_record, "field 'tvMyRecord'", TextView.class);
    viewTvMyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // These two views are click sources only, so the description mentions just the method, and
    // nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_teacher, "method 'onViewClicked'");
    viewTvLinkTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // Reading target into a local and nulling the field right after the check makes a second
    // unbind() fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops the activity from holding the old view tree after
    // unbinding.
    target.ivGoBack = null;
    target.ivScanCode = null;
    target.rlTitle = null;
    target.ivBackground = null;
    target.ivCode = null;
    target.tvShare = null;
    target.tvCode = null;
    target.tvCopy = null;
    target.tvInviteNum = null;
    target.tvGoBind = null;
    target.tvMyRecord = null;
    target.ivAvater = null;
    target.llParent = null;
    target.rlParent = null;
    target.tvName = null;
    target.llContent = null;

    // Each anonymous listener holds the activity, so listeners are removed before the view
    // references are dropped.
    viewIvGoBack.setOnClickListener(null);
    viewIvGoBack = null;
    viewIvScanCode.setOnClickListener(null);
    viewIvScanCode = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvGoBind.setOnClickListener(null);
    viewTvGoBind = null;
    viewTvMyRecord.setOnClickListener(null);
    viewTvMyRecord = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvLinkTeacher.setOnClickListener(null);
    viewTvLinkTeacher = null;
  }
}
