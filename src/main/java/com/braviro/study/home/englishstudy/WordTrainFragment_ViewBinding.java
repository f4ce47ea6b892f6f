/*
 * Connects a WordTrainFragment to the views under a given root. Each bound field on the fragment
 * is looked up by resource id and cast to its declared type. Six views also get a debouncing click
 * listener that forwards to the fragment's onViewClicked. The constructor does every lookup at
 * once, so the layout must already be inflated. unbind is the reverse step: it clears the
 * fragment's fields and detaches every listener.
 */
package com.braviro.study.home.englishstudy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.ImageProgressBar;
import com.braviro.study.view.RoundProgressBar;

public class WordTrainFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as released, and a second unbind then
     * throws.
     */
    private WordTrainFragment target;

    /**
     * The clickable views are kept here, apart from the fragment's fields, because two of them
     * (the today-count row and the reset control) have no field on the fragment. unbind needs a
     * handle on all six to remove their listeners.
     */
    private View viewTvProject;
    private View viewTvToday;
    private View viewBtnStartLearn;
    private View viewLlReset;
    private View viewTvRemain;
    private View viewRlTodayCount;

    /**
     * source is the root to search. The required lookups throw if an id is absent or the view has
     * the wrong type, and the quoted text names what needed it, so a layout change breaks binding
     * when it is created rather than later on a null field.
     */
    public WordTrainFragment_ViewBinding(final WordTrainFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup: the view is found untyped first, so the same instance
        // can be cast into a field, saved for unbind and given a listener.
        View view;
        target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
        target.tvEncouragingWords = Utils.findRequiredViewAsType(source, R.id.tv_encouraging_words, "field 'tvEncouragingWords'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RoundProgressBar.class);
        target.tvPlanWordCount = Utils.findRequiredViewAsType(source, R.id.tv_plan_word_count, "field 'tvPlanWordCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
        target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
        viewTvProject = view;
        // All six listeners call the same onViewClicked, which has to tell the sources apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAlreadyCount = Utils.findRequiredViewAsType(source, R.id.tv_already_count, "field 'tvAlreadyCount'", TextView.class);
        target.tvTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_today_count, "field 'tvTodayCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        viewTvToday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRemainCount = Utils.findRequiredViewAsType(source, R.id.tv_remain_count, "field 'tvRemainCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_remain, "field 'tvRemain' and method 'onViewClicked'");
        target.tvRemain = Utils.castView(view, R.id.tv_remain, "field 'tvRemain'", TextView.class);
        viewTvRemain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_learn, "field 'btnStartLearn' and method 'onViewClicked'");
        target.btnStartLearn = Utils.castView(view, R.id.btn_start_learn, "field 'btnStartLearn'", Button.class);
        viewBtnStartLearn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.imageProgressBar = Utils.findRequiredViewAsType(source, R.id.image_progressBar, "field 'imageProgressBar'", ImageProgressBar.class);
        // Found only for its click; nothing is stored on the fragment, so this row is reachable
        // afterwards only through viewRlTodayCount.
        view = Utils.findRequiredView(source, R.id.rl_today_count, "method 'onViewClicked'");
        viewRlTodayCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reset, "method 'onViewClicked'");
        viewLlReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WordTrainFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignCount = null;
        target.tvEncouragingWords = null;
        target.progressBar = null;
        target.tvPlanWordCount = null;
        target.tvProject = null;
        target.tvAlreadyCount = null;
        target.tvTodayCount = null;
        target.tvToday = null;
        target.tvRemainCount = null;
        target.tvRemain = null;
        target.btnStartLearn = null;
        target.tvTip = null;
        target.imageProgressBar = null;

        // Listeners are removed before the handles are dropped, because each anonymous listener
        // captures the fragment and would keep it reachable from its view.
        viewTvProject.setOnClickListener(null);
        viewTvProject = null;
        viewTvToday.setOnClickListener(null);
        viewTvToday = null;
        viewTvRemain.setOnClickListener(null);
        viewTvRemain = null;
        viewBtnStartLearn.setOnClickListener(null);
        viewBtnStartLearn = null;
        viewRlTodayCount.setOnClickListener(null);
        viewRlTodayCount = null;
        viewLlReset.setOnClickListener(null);
        viewLlReset = null;
    }
}
