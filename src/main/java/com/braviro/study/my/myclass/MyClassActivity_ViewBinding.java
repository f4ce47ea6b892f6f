/*
 * Binds the views of the class screen to the matching fields of a MyClassActivity and later clears
 * them. The constructors run first and fill twenty view fields from one source view by resource
 * id; unbind is then called once to null those same fields. No click listeners are attached here,
 * so nothing but the activity reference and its fields needs releasing. A layout that lacks any of
 * these ids, or holds one as a different view type, makes construction fail rather than leave a
 * field null.
 */
package com.braviro.study.my.myclass;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

/**
 * 我的班级
 */
public class MyClassActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind call
     * is detected.
     */
    private MyClassActivity target;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's current content view, and setContentView must already have run.
     */
    public MyClassActivity_ViewBinding(MyClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup names its field in the message text, so when an id is missing or has an
     * unexpected class, ButterKnife's error says which field failed. The order of the lookups does
     * not matter because none depends on another.
     */
    public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHeadmasterPhoto = Utils.findRequiredViewAsType(source, R.id.iv_headmaster_photo, "field 'ivHeadmasterPhoto'", RoundImageView.class);
        target.tvHeadmasterName = Utils.findRequiredViewAsType(source, R.id.tv_headmaster_name, "field 'tvHeadmasterName'", TextView.class);
        target.tvHeadmasterPhone = Utils.findRequiredViewAsType(source, R.id.tv_headmaster_phone, "field 'tvHeadmasterPhone'", TextView.class);
        target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
        target.ivContactPhone = Utils.findRequiredViewAsType(source, R.id.iv_contact_phone, "field 'ivContactPhone'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvHomeMessage = Utils.findRequiredViewAsType(source, R.id.tv_home_message, "field 'tvHomeMessage'", TextView.class);
        target.llDsDbi = Utils.findRequiredViewAsType(source, R.id.ll_DsDbi, "field 'llDsDbi'", LinearLayout.class);
        target.tvExcitation = Utils.findRequiredViewAsType(source, R.id.tv_excitation, "field 'tvExcitation'", TextView.class);
        target.rlMassMessage = Utils.findRequiredViewAsType(source, R.id.rl_mass_message, "field 'rlMassMessage'", RelativeLayout.class);
        target.rlStudyTask = Utils.findRequiredViewAsType(source, R.id.rl_study_task, "field 'rlStudyTask'", RelativeLayout.class);
        target.rlStudyReporter = Utils.findRequiredViewAsType(source, R.id.rl_study_reporter, "field 'rlStudyReporter'", RelativeLayout.class);
        target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.btnContactTeacher = Utils.findRequiredViewAsType(source, R.id.btn_contact_teacher, "field 'btnContactTeacher'", Button.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.tvAnswerTeacher = Utils.findRequiredViewAsType(source, R.id.tv_answer_teacher, "field 'tvAnswerTeacher'", TextView.class);
        target.tvForum = Utils.findRequiredViewAsType(source, R.id.tv_forum, "field 'tvForum'", TextView.class);
    }

    /**
     * Clears every field set by the constructor so the activity stops referencing its views once
     * they are gone.
     */
    @Override
    public void unbind() {
        MyClassActivity target = this.target;
        // A second call finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, and the local copy is then used to null them.
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.ivHeadmasterPhoto = null;
        target.tvHeadmasterName = null;
        target.tvHeadmasterPhone = null;
        target.ivCallPhone = null;
        target.ivContactPhone = null;
        target.llTitle = null;
        target.tvHomeMessage = null;
        target.llDsDbi = null;
        target.tvExcitation = null;
        target.rlMassMessage = null;
        target.rlStudyTask = null;
        target.rlStudyReporter = null;
        target.llHaveData = null;
        target.tvTips = null;
        target.btnContactTeacher = null;
        target.llNoData = null;
        target.tvAnswerTeacher = null;
        target.tvForum = null;
    }
}
