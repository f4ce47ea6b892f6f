/*
 * Looks up a fixed set of views in the player screen's layout and stores each one in a same-named
 * field of an AliyunPlayerActivity, then clears those fields again on unbind. Both constructors
 * end in the same field-by-field lookup; the one-argument form only supplies the activity's window
 * decor view as the root to search. The binding keeps the activity in `target` between binding and
 * unbind, and that field is the only state it holds. The order of calls is constructor once, then
 * unbind at most once, because a second unbind throws.
 */
package com.braviro.study.home.videoplay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class AliyunPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; null here means the bindings have
     * already been cleared.
     */
    private AliyunPlayerActivity target;

    /**
     * Searches the whole window by using its decor view as the root, so the activity's content
     * view must already be set when this runs, or every required lookup fails.
     */
    public AliyunPlayerActivity_ViewBinding(AliyunPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below runs against `source`, so any view outside that subtree counts as missing
     * even if it exists elsewhere in the window.
     */
    public AliyunPlayerActivity_ViewBinding(AliyunPlayerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing under
        // `source` or the view is not of the requested class, and the quoted field text goes into
        // that message; fields assigned before a failing lookup stay set.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
        // The player view comes from the Aliyun player library, so the layout's `video_view`
        // element must be that class or a subclass of it.
        target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.mShareImageView = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShareImageView'", ImageView.class);
        target.mDownloadImageView = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'mDownloadImageView'", ImageView.class);
        target.recyclerviewPlayerList = Utils.findRequiredViewAsType(source, R.id.recyclerview_player_list, "field 'recyclerviewPlayerList'", RecyclerView.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.toolBarLl = Utils.findRequiredViewAsType(source, R.id.tool_bar_ll, "field 'toolBarLl'", LinearLayout.class);
        target.ivConsulting = Utils.findRequiredViewAsType(source, R.id.iv_consulting, "field 'ivConsulting'", ImageView.class);
        target.tvConsulting = Utils.findRequiredViewAsType(source, R.id.tv_consulting, "field 'tvConsulting'", TextView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        target.btnAddStudy = Utils.findRequiredViewAsType(source, R.id.btn_add_study, "field 'btnAddStudy'", Button.class);
        target.consulteLl = Utils.findRequiredViewAsType(source, R.id.consulte_ll, "field 'consulteLl'", LinearLayout.class);
        target.mDownloadListTextView = Utils.findRequiredViewAsType(source, R.id.tv_download_list, "field 'mDownloadListTextView'", TextView.class);
        target.mDownloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'mDownloadProgressBar'", ProgressBar.class);
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
        target.llVideoView = Utils.findRequiredViewAsType(source, R.id.ll_video_view, "field 'llVideoView'", RelativeLayout.class);
        target.ivWriteReview = Utils.findRequiredViewAsType(source, R.id.iv_write_review, "field 'ivWriteReview'", ImageView.class);
        target.llAddStudy = Utils.findRequiredViewAsType(source, R.id.ll_add_study, "field 'llAddStudy'", LinearLayout.class);
        // The edit field is the project's own ClearableEditTextToLogin type, so the layout must
        // declare that class for the cast to succeed.
        target.etEdittext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'etEdittext'", ClearableEditTextToLogin.class);
        target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
        target.llPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        // Despite the field's image-style name, this view is requested and cast as a TextView, so
        // the layout element and the field's declared type must both fit TextView.
        target.ivConsulTop = Utils.findRequiredViewAsType(source, R.id.iv_consul_top, "field 'ivConsulTop'", TextView.class);
        target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        // These three views with the `1` suffix use their own ids, separate from
        // `iv_write_review`, `btn_add_study` and `ll_add_study`, and both sets are required in the
        // same layout.
        target.ivWriteReview1 = Utils.findRequiredViewAsType(source, R.id.iv_write_review1, "field 'ivWriteReview1'", ImageView.class);
        target.btnAddStudy1 = Utils.findRequiredViewAsType(source, R.id.btn_add_study1, "field 'btnAddStudy1'", Button.class);
        target.llAddStudy1 = Utils.findRequiredViewAsType(source, R.id.ll_add_study1, "field 'llAddStudy1'", LinearLayout.class);
        // The last three bindings use underscore field names, and these must match the activity's
        // fields exactly because they are assigned directly.
        target.ll_danmu = Utils.findRequiredViewAsType(source, R.id.ll_danmu, "field 'll_danmu'", LinearLayout.class);
        target.iv_danmu_input = Utils.findRequiredViewAsType(source, R.id.iv_danmu_input, "field 'iv_danmu_input'", ImageView.class);
        target.iv_danmu = Utils.findRequiredViewAsType(source, R.id.iv_danmu, "field 'iv_danmu'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local so the views can still be nulled after `this.target` is
        // cleared.
        AliyunPlayerActivity target = this.target;
        // A second unbind throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the views means any later call, including a
        // repeated unbind, sees the cleared state.
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the activity no longer
        // holds these views through them; a field added to the constructor needs a matching line
        // here.
        target.btnBack = null;
        target.tvTitle = null;
        target.actionBar = null;
        target.mAliyunVodPlayerView = null;
        target.tvVideoTitle = null;
        target.mShareImageView = null;
        target.mDownloadImageView = null;
        target.recyclerviewPlayerList = null;
        target.loadingProgress = null;
        target.scrollview = null;
        target.toolBar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.toolBarLl = null;
        target.ivConsulting = null;
        target.tvConsulting = null;
        target.ivCollection = null;
        target.tvCollection = null;
        target.btnAddStudy = null;
        target.consulteLl = null;
        target.mDownloadListTextView = null;
        target.mDownloadProgressBar = null;
        target.ivStart = null;
        target.llVideoView = null;
        target.ivWriteReview = null;
        target.llAddStudy = null;
        target.etEdittext = null;
        target.btnPublish = null;
        target.llPublish = null;
        target.ivAdd = null;
        target.ivConsulTop = null;
        target.llCollection = null;
        target.ivWriteReview1 = null;
        target.btnAddStudy1 = null;
        target.llAddStudy1 = null;
        target.ll_danmu = null;
        target.iv_danmu_input = null;
        target.iv_danmu = null;
    }
}
