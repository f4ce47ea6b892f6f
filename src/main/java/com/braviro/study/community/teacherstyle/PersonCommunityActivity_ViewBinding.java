/*
 * Wires PersonCommunityActivity's views. Each id is looked up in the window and most views are
 * stored in fields, while four of them get a debouncing click listener that forwards to the
 * activity's onViewClicked, passing the clicked view. The four clickable views are also kept here
 * so unbind can detach their listeners after nulling the fields. Binding must follow
 * setContentView, and unbind can run only once.
 */
package com.braviro.study.community.teacherstyle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the activity's views by id and routes its clickable views to onViewClicked. Every view is
 * required, so a layout without one of these ids fails at bind time.
 */
public class PersonCommunityActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value here marks the binding as released.
     */
    private PersonCommunityActivity target;

    /**
     * These four references exist only so unbind can remove the listeners. ll_edit has no field on
     * the activity, so its reference here is its only handle.
     */
    private View ivGoBackView;
    private View ivEditView;
    private View llGoodView;
    private View llEditView;

    public PersonCommunityActivity_ViewBinding(PersonCommunityActivity target) {
        // With no root view given, lookups search the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PersonCommunityActivity_ViewBinding(final PersonCommunityActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once and then cast, so the field and the listener share the same
        // instance. The description names both uses for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
        target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
        ivGoBackView = view;
        // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a fast
        // double tap reaches onViewClicked once. p0 is the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which throws on a missing id or
        // a wrong type.
        target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        ivEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onViewClicked'");
        target.llGood = Utils.castView(view, R.id.ll_good, "field 'llGood'", LinearLayout.class);
        llGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.tvCommunityCount = Utils.findRequiredViewAsType(source, R.id.tv_community_count, "field 'tvCommunityCount'", TextView.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.tvVideoEmpty = Utils.findRequiredViewAsType(source, R.id.tv_video_empty, "field 'tvVideoEmpty'", TextView.class);
        target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rvCommunity'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        // ll_edit binds only a listener. With no field to fill there is no cast, only the
        // required-id check.
        view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
        llEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonCommunityActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once unbind has run, the activity's view fields read as null.
        target.ivGoBack = null;
        target.ivAvater = null;
        target.tvName = null;
        target.ivEdit = null;
        target.tvIntroduce = null;
        target.llGood = null;
        target.tvLikeCount = null;
        target.tvCommunityCount = null;
        target.space = null;
        target.rvVideo = null;
        target.tvVideoEmpty = null;
        target.rvCommunity = null;
        target.refresh = null;
        target.rlInfo = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.noDataIv = null;

        // Listeners are removed through the references kept here, since the matching activity
        // fields are already null and ll_edit never had one.
        ivGoBackView.setOnClickListener(null);
        ivGoBackView = null;
        ivEditView.setOnClickListener(null);
        ivEditView = null;
        llGoodView.setOnClickListener(null);
        llGoodView = null;
        llEditView.setOnClickListener(null);
        llEditView = null;
    }
}
