/*
 * Binds HomeFragment's view fields to views in its inflated layout and later clears them, through
 * ButterKnife's Unbinder. The constructor looks up each view by resource ID under source, checks
 * it against the field's declared type, and assigns it to target. unbind drops the target
 * reference and nulls each of those same fields. The two run in that order, and unbind only once,
 * because a second unbind throws. Adding a bound view means adding a lookup in the constructor and
 * a matching null assignment in unbind.
 */
package com.braviro.study.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.AutoTextView;
import com.braviro.study.view.MarqueeTextView;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding. It becomes null after unbind and doubles as
   * the "already unbound" marker.
   */
  private HomeFragment target;

  /**
   * source is the root view to search, typically the fragment's inflated layout. Every lookup here
   * is required: if an ID is missing under source, or the view is not of the requested class,
   * ButterKnife throws IllegalStateException. The message includes the quoted field description,
   * such as "field 'ivSearch'", so a failure names the offending field.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each assignment goes straight into a HomeFragment field, so those fields must be visible to
    // this class and typed to accept the class passed here.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.chatContainer = Utils.findRequiredViewAsType(source, R.id.chat_container, "field 'chatContainer'", FrameLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    // The banner is the third-party com.youth.banner.Banner widget, so the layout must use that
    // class for the type check to pass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llWordClock = Utils.findRequiredViewAsType(source, R.id.ll_word_clock, "field 'llWordClock'", LinearLayout.class);
    target.llOnlineQbank = Utils.findRequiredViewAsType(source, R.id.ll_online_qbank, "field 'llOnlineQbank'", LinearLayout.class);
    target.llOnlineShop = Utils.findRequiredViewAsType(source, R.id.ll_online_shop, "field 'llOnlineShop'", LinearLayout.class);
    target.llFreeLessons = Utils.findRequiredViewAsType(source, R.id.ll_free_lessons, "field 'llFreeLessons'", LinearLayout.class);
    target.ivTimer = Utils.findRequiredViewAsType(source, R.id.iv_timer, "field 'ivTimer'", ImageView.class);
    target.ivComeOn = Utils.findRequiredViewAsType(source, R.id.iv_come_on, "field 'ivComeOn'", ImageView.class);
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.rlCalendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar, "field 'rlCalendar'", RelativeLayout.class);
    target.tvTimeWords = Utils.findRequiredViewAsType(source, R.id.tv_time_words, "field 'tvTimeWords'", TextView.class);
    target.tvEncouragingWords = Utils.findRequiredViewAsType(source, R.id.tv_encouraging_words, "field 'tvEncouragingWords'", TextView.class);
    target.rlTimer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rlTimer'", RelativeLayout.class);
    // The message views use project widgets: tvHomeMessage1 must be a MarqueeTextView,
    // tvHomeMessage3 an AutoTextView, and tvHomeMessage2 below only a plain TextView.
    target.tvHomeMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_home_message1, "field 'tvHomeMessage1'", MarqueeTextView.class);
    target.tvHomeMessage3 = Utils.findRequiredViewAsType(source, R.id.tv_home_message3, "field 'tvHomeMessage3'", AutoTextView.class);
    target.llUpgrade = Utils.findRequiredViewAsType(source, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    // llLimittime, llHotlive, llBraviro and llConsult are RelativeLayouts despite their ll prefix,
    // so the layout must declare them as RelativeLayout for the type check to pass.
    target.llLimittime = Utils.findRequiredViewAsType(source, R.id.ll_limittime, "field 'llLimittime'", RelativeLayout.class);
    // ivTag must be a GifImageView from the droidsonroids gif library, not a plain ImageView, even
    // though the field name suggests an ordinary image.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", GifImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llHotlive = Utils.findRequiredViewAsType(source, R.id.ll_hotlive, "field 'llHotlive'", RelativeLayout.class);
    target.llBraviro = Utils.findRequiredViewAsType(source, R.id.ll_braviro, "field 'llBraviro'", RelativeLayout.class);
    target.llConsult = Utils.findRequiredViewAsType(source, R.id.ll_consult, "field 'llConsult'", RelativeLayout.class);
    // The coordinator, nested scroll view and swipe-refresh container are also bound as fields, so
    // the fragment can reach its scroll and refresh containers directly.
    target.myCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.myCoordinatorLayout, "field 'myCoordinatorLayout'", CoordinatorLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.mainSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.main_swiperefreshlayout, "field 'mainSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.ivClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'ivClock'", ImageView.class);
    target.tvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'tvTipText'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // llTip is another ll-prefixed field that is bound as a RelativeLayout, so its layout element
    // must be a RelativeLayout too.
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", RelativeLayout.class);
    target.tvHomeMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_home_message2, "field 'tvHomeMessage2'", TextView.class);
    target.btnHomeMessage2 = Utils.findRequiredViewAsType(source, R.id.btn_home_message2, "field 'btnHomeMessage2'", Button.class);
    target.llHomeMessage2 = Utils.findRequiredViewAsType(source, R.id.ll_home_message2, "field 'llHomeMessage2'", LinearLayout.class);
    // The last lookup. Any field added above needs its own null assignment in unbind, or the
    // fragment keeps a reference to that view after unbinding.
    target.rlYearEndReport = Utils.findRequiredViewAsType(source, R.id.rl_year_end_report, "field 'rlYearEndReport'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the fragment's fields are
    // touched.
    HomeFragment target = this.target;
    // Guards against a second call. After the first unbind the target is null, so repeating it
    // fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means the binding object itself no longer holds the fragment, even if a
    // later line were to fail.
    this.target = null;

    // Nulls the fragment's view fields in the same order they were bound, so the fragment stops
    // holding references to views from the layout it was bound to.
    target.ivSearch = null;
    target.chatContainer = null;
    target.ivMessage = null;
    target.tvMessageNum = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.banner = null;
    target.llWordClock = null;
    target.llOnlineQbank = null;
    target.llOnlineShop = null;
    target.llFreeLessons = null;
    target.ivTimer = null;
    target.ivComeOn = null;
    target.ivCalendar = null;
    target.tvYear = null;
    target.tvText = null;
    target.tvDays = null;
    target.rlCalendar = null;
    target.tvTimeWords = null;
    target.tvEncouragingWords = null;
    target.rlTimer = null;
    target.tvHomeMessage1 = null;
    target.tvHomeMessage3 = null;
    target.llUpgrade = null;
    target.llLimittime = null;
    target.ivTag = null;
    target.tvTag = null;
    target.llTag = null;
    target.llHotlive = null;
    target.llBraviro = null;
    target.llConsult = null;
    target.myCoordinatorLayout = null;
    target.tvMore = null;
    target.ivMore = null;
    target.listRv = null;
    target.scrollView = null;
    target.mainSwiperefreshlayout = null;
    target.ivClock = null;
    target.tvTipText = null;
    target.ivClose = null;
    target.llTip = null;
    target.tvHomeMessage2 = null;
    target.btnHomeMessage2 = null;
    target.llHomeMessage2 = null;
    // The final field cleared. After this the fragment holds no bound views, and any later access
    // to these fields sees null.
    target.rlYearEndReport = null;
  }
}
