/*
 * Connects StudyTaskFragment's annotated fields to views in its layout, and routes clicks on the
 * students row and the confirm button to onViewClicked. The constructor looks up each id in the
 * inflated view and fails if one is missing or has another type. unbind reverses this by nulling
 * the fields and removing the two click listeners, and it may run only once.
 */
package com.braviro.study.my.classmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class StudyTaskFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws IllegalStateException.
     */
    private StudyTaskFragment target;

    /**
     * Kept only so that unbind can remove the click listeners set on these two views.
     */
    private View rlStudentsView;
    private View tvSureView;

    public StudyTaskFragment_ViewBinding(final StudyTaskFragment target, View source) {
        this.target = target;

        View view;
        target.tvStudents = Utils.findRequiredViewAsType(source, R.id.tv_students, "field 'tvStudents'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_students, "field 'rlStudents' and method 'onViewClicked'");
        target.rlStudents = Utils.castView(view, R.id.rl_students, "field 'rlStudents'", RelativeLayout.class);
        rlStudentsView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession before passing the
        // click on to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etWordNum = Utils.findRequiredViewAsType(source, R.id.et_word_num, "field 'etWordNum'", EditText.class);
        target.rlVocabulary = Utils.findRequiredViewAsType(source, R.id.rl_vocabulary, "field 'rlVocabulary'", RelativeLayout.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        target.etTaskNum = Utils.findRequiredViewAsType(source, R.id.et_task_num, "field 'etTaskNum'", EditText.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        StudyTaskFragment target = this.target;
        // Guards against unbinding twice, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStudents = null;
        target.rlStudents = null;
        target.etWordNum = null;
        target.rlVocabulary = null;
        target.etTime = null;
        target.etTaskNum = null;
        target.ll = null;
        target.tvSure = null;
        target.tvTip = null;

        // Removing the listeners stops these views from holding a reference back to the fragment.
        rlStudentsView.setOnClickListener(null);
        rlStudentsView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
