/*
 * Binds the live-play screen's views into fields of a LivePlayActivity and sends taps on ten of
 * them to its single onViewClicked method, then undoes both on unbind. The two-argument
 * constructor does all the work. It looks up each view under the given root by resource id, casts
 * it to its field type and stores it on the target. Clickable views also get a debounced listener
 * and are kept in a private field so unbind can detach it. unbind may run once after construction:
 * it clears the target's fields first, then removes each listener.
 */
package com.braviro.study.home.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class LivePlayActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private LivePlayActivity target;


    /**
     * Views that received a click listener, kept so unbind can reset each listener without looking
     * the view up again.
     */
    private View goBackClickView;
    private View goBack1ClickView;
    private View shareClickView;
    private View changeClickView;
    private View change1ClickView;
    private View sizeClickView;
    private View contentClickView;

    private View playPauseClickView;
    private View showDanmuClickView;

    private View confrimBtnClickView;


    /**
     * Uses the activity window's decor view as the search root, so every id must be in the
     * activity's own content, and that content must be set before this runs or the required
     * lookups fail.
     */
    public LivePlayActivity_ViewBinding(LivePlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    /**
     * Each findRequired call throws IllegalStateException naming the quoted field when the id is
     * absent under source, and the cast helpers throw when the view is of another class. A layout
     * change therefore fails here rather than as a later NullPointerException.
     */
    public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.anchor_video_view, "field 'mVideoView'", TXCloudVideoView.class);
        // Clickable views are fetched as plain View first, so the same instance can be cast into
        // the field, remembered for unbind and given the listener.
        View goBackView = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
        target.ivGoBack = Utils.castView(goBackView, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
        goBackClickView = goBackView;
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables on a later
        // main-thread frame, then calls doClick. Every listener here forwards the tapped view to
        // onViewClicked, which must tell the views apart, for example by id.
        goBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View goBack1View = Utils.findRequiredView(source, R.id.iv_go_back_1, "field 'ivGoBack1' and method 'onViewClicked'");
        target.ivGoBack1 = Utils.castView(goBack1View, R.id.iv_go_back_1, "field 'ivGoBack1'", ImageView.class);
        goBack1ClickView = goBack1View;
        goBack1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View shareView = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(shareView, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareClickView = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Display-only views get no listener and so have no matching click-view field.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        View changeView = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
        target.ivChange = Utils.castView(changeView, R.id.iv_change, "field 'ivChange'", ImageView.class);
        changeClickView = changeView;
        changeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View change1View = Utils.findRequiredView(source, R.id.iv_change_1, "field 'ivChange1' and method 'onViewClicked'");
        target.ivChange1 = Utils.castView(change1View, R.id.iv_change_1, "field 'ivChange1'", ImageView.class);
        change1ClickView = change1View;
        change1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View sizeView = Utils.findRequiredView(source, R.id.iv_size, "field 'ivSize' and method 'onViewClicked'");
        target.ivSize = Utils.castView(sizeView, R.id.iv_size, "field 'ivSize'", ImageView.class);
        sizeClickView = sizeView;
        sizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);

        // rlContent is a container but still takes taps, sent to the same onViewClicked handler as
        // the buttons.
        View contentView = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
        target.rlContent = Utils.castView(contentView, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        contentClickView = contentView;
        contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
        target.llWatchNum = Utils.findRequiredViewAsType(source, R.id.ll_watch_num, "field 'llWatchNum'", LinearLayout.class);
        View playPauseView = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
        target.ivPlayPause = Utils.castView(playPauseView, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
        playPauseClickView = playPauseView;
        playPauseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View showDanmuView = Utils.findRequiredView(source, R.id.iv_show_danmu, "field 'ivShowDanmu' and method 'onViewClicked'");
        target.ivShowDanmu = Utils.castView(showDanmuView, R.id.iv_show_danmu, "field 'ivShowDanmu'", ImageView.class);
        showDanmuClickView = showDanmuView;
        showDanmuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The message field is bound without a listener; only the confrim button next to it reacts
        // to taps.
        target.etInputMessage = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'etInputMessage'", EditText.class);
        View confrimBtnView = Utils.findRequiredView(source, R.id.confrim_btn, "field 'confrimBtn' and method 'onViewClicked'");
        target.confrimBtn = Utils.castView(confrimBtnView, R.id.confrim_btn, "field 'confrimBtn'", Button.class);
        confrimBtnClickView = confrimBtnView;
        confrimBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlInputdlgView = Utils.findRequiredViewAsType(source, R.id.rl_inputdlg_view, "field 'rlInputdlgView'", LinearLayout.class);
        target.llPanel = Utils.findRequiredViewAsType(source, R.id.ll_panel, "field 'llPanel'", LinearLayout.class);
        target.ivWatchNum = Utils.findRequiredViewAsType(source, R.id.iv_watch_num, "field 'ivWatchNum'", ImageView.class);
        target.mDanmuView = Utils.findRequiredViewAsType(source, R.id.anchor_danmaku_view, "field 'mDanmuView'", DanmakuView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before clearing, so a repeated call finds
        // null and throws instead of touching released views.
        LivePlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Dropping these references stops the binding from holding the activity's views, and later
        // reads of these fields return null.
        target.mVideoView = null;
        target.ivGoBack = null;
        target.ivGoBack1 = null;
        target.ivShare = null;
        target.rlTitle = null;
        target.ivChange = null;
        target.ivChange1 = null;
        target.ivSize = null;
        target.xTablayout = null;
        target.viewPager = null;
        target.llContent = null;
        target.ivLoading = null;
        target.rlContent = null;
        target.tvWatchNum = null;
        target.llWatchNum = null;
        target.ivPlayPause = null;
        target.ivShowDanmu = null;
        target.etInputMessage = null;
        target.confrimBtn = null;
        target.rlInputdlgView = null;
        target.llPanel = null;
        target.ivWatchNum = null;
        target.mDanmuView = null;

        // Each listener holds the activity through the final target captured in the constructor,
        // so detaching it breaks that reference. These calls assume the click-view fields are
        // non-null, which the constructor guarantees by setting all ten.
        goBackClickView.setOnClickListener(null);
        goBackClickView = null;
        goBack1ClickView.setOnClickListener(null);
        goBack1ClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;


        changeClickView.setOnClickListener(null);
        changeClickView = null;
        change1ClickView.setOnClickListener(null);
        change1ClickView = null;
        sizeClickView.setOnClickListener(null);
        sizeClickView = null;
        contentClickView.setOnClickListener(null);
        contentClickView = null;

        playPauseClickView.setOnClickListener(null);
        playPauseClickView = null;
        showDanmuClickView.setOnClickListener(null);
        showDanmuClickView = null;

        confrimBtnClickView.setOnClickListener(null);
        confrimBtnClickView = null;
    }
}
