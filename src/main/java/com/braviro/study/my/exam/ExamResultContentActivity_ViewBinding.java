/*
 * Binds ExamResultContentActivity's view fields and wires five of them (back, previous, next,
 * answer sheet and estimate score) to the activity's onViewClicked. Each clickable view is kept in
 * a field of this binding so that unbind can detach its listener after clearing the activity's
 * fields.
 */
package com.braviro.study.my.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the activity's views by id and routes its clickable views to onViewClicked. Every view is
 * required, so a layout without one of these ids fails at bind time.
 */
public class ExamResultContentActivity_ViewBinding implements Unbinder {
    private ExamResultContentActivity target;

    /**
     * Held only so unbind can remove the listeners; these fields are separate from the activity's
     * own view fields.
     */
    private View ivBackView;
    private View tvPrevView;
    private View tvNextView;
    private View answerSheetView;
    private View tvEstimateScoreView;

    public ExamResultContentActivity_ViewBinding(ExamResultContentActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ExamResultContentActivity_ViewBinding(final ExamResultContentActivity target, View source) {
        this.target = target;

        View view;
        // Finding and casting are split here because the same view is also given a click listener
        // below.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread's
        // queue runs again, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, which has to tell the views apart by
                // the id of p0.
                target.onViewClicked(p0);
            }
        });
        // The second back icon is bound as a field only and gets no click listener here.
        target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back_1, "field 'ivBack1'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // Bound as a plain View with no type check, so any view class under this id is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        target.rlQuestionType = Utils.findRequiredViewAsType(source, R.id.rl_question_type, "field 'rlQuestionType'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        // The previous and next buttons are wired the same way; onViewClicked receives them with
        // their own ids.
        view = Utils.findRequiredView(source, R.id.tv_prev, "field 'tvPrev' and method 'onViewClicked'");
        target.tvPrev = Utils.castView(view, R.id.tv_prev, "field 'tvPrev'", TextView.class);
        tvPrevView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.answer_sheet, "field 'answerSheet' and method 'onViewClicked'");
        target.answerSheet = Utils.castView(view, R.id.answer_sheet, "field 'answerSheet'", TextView.class);
        answerSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The estimate-score button is the last view bound; if any id above is missing, binding
        // fails before this listener is attached.
        view = Utils.findRequiredView(source, R.id.tv_estimate_score, "field 'tvEstimateScore' and method 'onViewClicked'");
        target.tvEstimateScore = Utils.castView(view, R.id.tv_estimate_score, "field 'tvEstimateScore'", TextView.class);
        tvEstimateScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExamResultContentActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen bound fields are nulled, including the ones without listeners.
        target.ivBack = null;
        target.ivBack1 = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.view = null;
        target.tvQuestionType = null;
        target.tvCurrent = null;
        target.tvTotal = null;
        target.llNum = null;
        target.rlQuestionType = null;
        target.viewPager = null;
        target.rlContainer = null;
        target.tvPrev = null;
        target.tvSubtitle = null;
        target.tvNext = null;
        target.answerSheet = null;
        target.llBottom = null;
        target.tvEstimateScore = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity, from the
        // views; each kept reference is then cleared.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvPrevView.setOnClickListener(null);
        tvPrevView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        answerSheetView.setOnClickListener(null);
        answerSheetView = null;
        tvEstimateScoreView.setOnClickListener(null);
        tvEstimateScoreView = null;
    }
}
