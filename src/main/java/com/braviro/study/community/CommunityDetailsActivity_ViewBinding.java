/*
 * Binds the 21 view fields of the community post detail screen on CommunityDetailsActivity by id:
 * the title bar, a user photo, name and time, the post text, two RecyclerViews with an empty-state
 * image, and the reply input bar. It sets no click listeners. The one-argument constructor
 * searches from the window's decor view, so setContentView must have run, and unbind nulls every
 * field once.
 */
package com.braviro.study.community;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.view.RoundImageView;

/**
 * Binds the activity's views by id. Every view is required, so a layout without one of these ids
 * fails at bind time.
 */
public class CommunityDetailsActivity_ViewBinding implements Unbinder {
    private CommunityDetailsActivity target;

    public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target) {
        // The window's decor view is the search root, so this constructor can only find views
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        // ivUserPhoto is cast to the app's RoundImageView, so the layout must use that class at
        // user_photo or binding fails with a cast error.
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
        target.ivWantAsk = Utils.findRequiredViewAsType(source, R.id.iv_want_ask, "field 'ivWantAsk'", ImageView.class);
        target.llWantAsk = Utils.findRequiredViewAsType(source, R.id.ll_want_ask, "field 'llWantAsk'", LinearLayout.class);
        target.tvWantAsk = Utils.findRequiredViewAsType(source, R.id.tv_want_ask, "field 'tvWantAsk'", TextView.class);
        target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvInfor = Utils.findRequiredViewAsType(source, R.id.tv_infor, "field 'tvInfor'", TextView.class);
        // Two separate RecyclerViews are bound, list_photo_rv for listPhotoRv and list_rv for
        // listRv; each id must resolve to a RecyclerView.
        target.listPhotoRv = Utils.findRequiredViewAsType(source, R.id.list_photo_rv, "field 'listPhotoRv'", RecyclerView.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        // viewPublish uses findRequiredView with no type, so any View class at view_publish is
        // accepted.
        target.viewPublish = Utils.findRequiredView(source, R.id.view_publish, "field 'viewPublish'");
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        // The input is the app's ClearableEditTextToLogin, not a plain EditText, and is cast to
        // that class.
        target.etEdittext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'etEdittext'", ClearableEditTextToLogin.class);
        target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
        target.llPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
        target.rlPublish = Utils.findRequiredViewAsType(source, R.id.rl_publish, "field 'rlPublish'", RelativeLayout.class);
        // wholeLl must be a RelativeLayout in this layout.
        target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CommunityDetailsActivity target = this.target;
        // Calling unbind a second time throws, since target is set to null first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are all null, so code touching them after unbind
        // gets a NullPointerException.
        target.btnBack = null;
        target.ivEdit = null;
        target.ivUserPhoto = null;
        target.ivWantAsk = null;
        target.llWantAsk = null;
        target.tvWantAsk = null;
        target.ivAnswer = null;
        target.tvAnswer = null;
        target.userName = null;
        target.tvTime = null;
        target.tvInfor = null;
        target.listPhotoRv = null;
        target.listRv = null;
        target.noDataIv = null;
        target.viewPublish = null;
        target.ivAdd = null;
        target.etEdittext = null;
        target.btnPublish = null;
        target.llPublish = null;
        target.rlPublish = null;
        target.wholeLl = null;
    }
}
