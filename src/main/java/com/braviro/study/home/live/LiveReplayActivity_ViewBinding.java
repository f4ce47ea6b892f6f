/*
 * Binds the replay screen's views into LiveReplayActivity fields and gives two of them, ivGoBack1
 * and ivShare, a debounced listener that forwards taps to onViewClicked. The constructor looks up
 * and casts each view under the given root and fails at once on a missing or wrongly typed view.
 * unbind clears the fields and those two listeners and may be called once.
 */
package com.braviro.study.home.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.braviro.study.R;

public class LiveReplayActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as already released.
     */
    private LiveReplayActivity target;


    /**
     * The two clicked views, kept so unbind can detach their listeners.
     */
    private View goBack1ClickView;
    private View shareClickView;


    /**
     * Searches the window's decor view, so the activity's content must be set first.
     */
    public LiveReplayActivity_ViewBinding(LiveReplayActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    /**
     * Any id missing from source makes the required lookup throw IllegalStateException naming the
     * quoted field.
     */
    public LiveReplayActivity_ViewBinding(final LiveReplayActivity target, View source) {
        this.target = target;


        // Fetched untyped first so the same instance serves as the field, the stored click view
        // and the listener's owner.
        View goBack1View = Utils.findRequiredView(source, R.id.iv_go_back_1, "field 'ivGoBack1' and method 'onViewClicked'");
        target.ivGoBack1 = Utils.castView(goBack1View, R.id.iv_go_back_1, "field 'ivGoBack1'", ImageView.class);
        goBack1ClickView = goBack1View;
        // Debounced so rapid repeat taps reach onViewClicked only once; the handler receives the
        // tapped view and must tell the two apart.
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

        // The remaining views, including the Aliyun player view, are bound without listeners.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliyunVodPlayerView.class);
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);

        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveReplayActivity target = this.target;
        // A second unbind throws here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivGoBack1 = null;
        target.ivShare = null;
        target.rlTitle = null;
        target.videoView = null;
        target.ivStart = null;
        target.tvTitle = null;
        target.tv_intro = null;
        target.tvTeacher = null;
        target.tvTime = null;
        target.tvTip = null;
        target.ivLoading = null;

        // Removing the listeners drops the reference to the activity they captured.
        goBack1ClickView.setOnClickListener(null);
        goBack1ClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;


    }
}
