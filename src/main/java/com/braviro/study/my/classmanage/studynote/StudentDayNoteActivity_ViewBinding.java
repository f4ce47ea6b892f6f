/*
 * Connects StudentDayNoteActivity to its layout. The constructor looks up every view under the
 * root, casts it to the declared type and stores it in the activity's field. It also gives the
 * back, answer and publish views click listeners that pass the clicked view to the activity's
 * onViewClicked, where the view's id tells them apart. unbind undoes all of this once: it clears
 * the activity's fields and detaches the three listeners, and a second call throws.
 */
package com.braviro.study.my.classmanage.studynote;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.view.RoundImageView;

/**
 * Binds the activity's views by id and routes its clickable views to onViewClicked. Every view is
 * required, so a layout without one of these ids fails at bind time.
 */
public class StudentDayNoteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private StudentDayNoteActivity target;

    /**
     * The clickable views are kept here as well, because unbind clears the activity's fields but
     * still has to detach their listeners.
     */
    private View ivGoBackView;
    private View tvAnswerView;
    private View btnPublishView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups fail.
     */
    public StudentDayNoteActivity_ViewBinding(StudentDayNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which each id is searched.
     */
    public StudentDayNoteActivity_ViewBinding(final StudentDayNoteActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found as plain views and cast afterwards so the raw view is at hand
        // for the listener; the quoted text names the field and the method for the error raised
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
        target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
        ivGoBackView = view;
        // The debouncing listener drops a click that follows another before the main thread has
        // run its re-enable step, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call.
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvStudyWords = Utils.findRequiredViewAsType(source, R.id.tv_study_words, "field 'tvStudyWords'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.tvRemarks1 = Utils.findRequiredViewAsType(source, R.id.tv_remarks_1, "field 'tvRemarks1'", TextView.class);
        target.llNoProject = Utils.findRequiredViewAsType(source, R.id.ll_no_project, "field 'llNoProject'", LinearLayout.class);
        // The answer and publish views share onViewClicked with the back view, so a new clickable
        // view needs its own id case there.
        view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
        target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        tvAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
        target.llPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.etEdittext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'etEdittext'", ClearableEditTextToLogin.class);
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
        target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
        btnPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before anything else, so a second unbind hits
        // the check and throws.
        StudentDayNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field lets the activity drop its references to the views once unbound.
        target.ivGoBack = null;
        target.tvEndTime = null;
        target.tvStudyTime = null;
        target.tvProgress = null;
        target.progressbar = null;
        target.tvStartTime = null;
        target.tvStudyWords = null;
        target.tvRemarks = null;
        target.userName = null;
        target.tvTime = null;
        target.ivUserPhoto = null;
        target.tvStatus = null;
        target.tvContent = null;
        target.listRv = null;
        target.llContent = null;
        target.ivAdd = null;
        target.tvRemarks1 = null;
        target.llNoProject = null;
        target.tvAnswer = null;
        target.tvAnswerContent = null;
        target.llAnswer = null;
        target.llPublish = null;
        target.rlTitle = null;
        target.etEdittext = null;
        target.btnPublish = null;

        // Removing each listener breaks the listener's link back to the activity it captured as
        // target.
        ivGoBackView.setOnClickListener(null);
        ivGoBackView = null;
        tvAnswerView.setOnClickListener(null);
        tvAnswerView = null;
        btnPublishView.setOnClickListener(null);
        btnPublishView = null;
    }
}
