/*
 * Connects StudentNoteActivity to its layout. The constructor finds each view under the root by
 * id, casts it to the field's type and stores it in the activity. Seventeen of the views also get
 * click listeners that pass the clicked view to the activity's single onViewClicked, which tells
 * them apart by id. Each clickable view is also kept in a field of this class, so unbind can
 * detach its listener after the activity's fields are cleared. unbind works once; a second call
 * throws.
 */
package com.braviro.study.my.classmanage.studynote;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the activity's views by id and routes its clickable views to onViewClicked. Every view is
 * required, so a layout without one of these ids fails at bind time.
 */
public class StudentNoteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private StudentNoteActivity target;

    /**
     * One field per clickable view, seventeen in all, each matched by a setOnClickListener(null)
     * in unbind; adding a clickable view needs both.
     */
    private View ivGoBackView;
    private View selectPopEmptyViewView;
    private View tvScreenView;
    private View ivAddView;
    private View viewPublishView;
    private View tvNomalView;
    private View tvGoodView;
    private View tvAllView;
    private View tvAnsweredView;
    private View tvNoAnswerView;
    private View tvAllAnswerView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View clearBtnView;
    private View confirmBtnView;
    private View tvSureView;
    private View btnPublishView;

    /**
     * Uses the window's decor view as the root, so the activity must have set its content view
     * before binding.
     */
    public StudentNoteActivity_ViewBinding(StudentNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched; any id missing from it makes the
     * matching required lookup throw, and binding stops there.
     */
    public StudentNoteActivity_ViewBinding(final StudentNoteActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found as plain views first so the raw view can receive the listener;
        // the quoted text names the field and method for the error message.
        view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
        target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
        ivGoBackView = view;
        // Every listener here forwards to the same onViewClicked, and the debouncing base class
        // drops a click that follows another before the main thread runs its re-enable step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast to their type in one call.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditTextToLogin.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.ivMagnifier = Utils.findRequiredViewAsType(source, R.id.iv_magnifier, "field 'ivMagnifier'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // selectPopEmptyView is declared as a plain View in the activity, so it is stored as
        // found, with no cast.
        view = Utils.findRequiredView(source, R.id.select_pop_empty_view, "field 'selectPopEmptyView' and method 'onViewClicked'");
        target.selectPopEmptyView = view;
        selectPopEmptyViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selectPopBg = Utils.findRequiredViewAsType(source, R.id.select_pop_bg, "field 'selectPopBg'", LinearLayout.class);
        // tvScreen, ivAdd and the later clickable views follow the same pattern: find, cast, keep
        // the raw view, attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        tvScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        // Like selectPopEmptyView, viewPublish is stored as found, with no cast.
        view = Utils.findRequiredView(source, R.id.view_publish, "field 'viewPublish' and method 'onViewClicked'");
        target.viewPublish = view;
        viewPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view under this id must be a SmartRefreshLayout; any other type fails the cast at
        // bind time.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // tvNomal, tvGood, tvAll, tvAnswered, tvNoAnswer and tvAllAnswer each get their own
        // listener, and the activity learns which one was tapped only through the view's id.
        view = Utils.findRequiredView(source, R.id.tv_nomal, "field 'tvNomal' and method 'onViewClicked'");
        target.tvNomal = Utils.castView(view, R.id.tv_nomal, "field 'tvNomal'", TextView.class);
        tvNomalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
        target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
        tvGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answered, "field 'tvAnswered' and method 'onViewClicked'");
        target.tvAnswered = Utils.castView(view, R.id.tv_answered, "field 'tvAnswered'", TextView.class);
        tvAnsweredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_answer, "field 'tvNoAnswer' and method 'onViewClicked'");
        target.tvNoAnswer = Utils.castView(view, R.id.tv_no_answer, "field 'tvNoAnswer'", TextView.class);
        tvNoAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_answer, "field 'tvAllAnswer' and method 'onViewClicked'");
        target.tvAllAnswer = Utils.castView(view, R.id.tv_all_answer, "field 'tvAllAnswer'", TextView.class);
        tvAllAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvStartTime and tvEndTime are clickable text views, bound with the same forwarding
        // listener as the buttons.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.courseClassLl = Utils.findRequiredViewAsType(source, R.id.course_class_ll, "field 'courseClassLl'", LinearLayout.class);
        // clearBtn and confirmBtn must be Button views in the layout, or the cast throws.
        view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onViewClicked'");
        target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", Button.class);
        clearBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnPublish is the last clickable view; etEdittext and rlPublish after it are plain
        // lookups.
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
        target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
        btnPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view must be a ClearableEditTextToLogin, not just any edit text, to pass the cast.
        target.etEdittext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'etEdittext'", ClearableEditTextToLogin.class);
        target.rlPublish = Utils.findRequiredViewAsType(source, R.id.rl_publish, "field 'rlPublish'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before anything else, so a second call hits
        // the check and throws.
        StudentNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty bound fields of the activity are cleared so it stops holding the views.
        target.ivGoBack = null;
        target.rlTitle = null;
        target.etSearch = null;
        target.llSearch = null;
        target.ivMagnifier = null;
        target.recyclerView = null;
        target.selectPopEmptyView = null;
        target.selectPopBg = null;
        target.tvScreen = null;
        target.ivAdd = null;
        target.llPublish = null;
        target.noDataIv = null;
        target.viewPublish = null;
        target.refresh = null;
        target.tvNomal = null;
        target.tvGood = null;
        target.tvAll = null;
        target.tvAnswered = null;
        target.tvNoAnswer = null;
        target.tvAllAnswer = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.courseClassLl = null;
        target.clearBtn = null;
        target.confirmBtn = null;
        target.llSelectTime = null;
        target.tvSure = null;
        target.btnPublish = null;
        target.etEdittext = null;
        target.rlPublish = null;

        // Each kept clickable view loses its listener and is then dropped, breaking the listener's
        // path back to the activity.
        ivGoBackView.setOnClickListener(null);
        ivGoBackView = null;
        selectPopEmptyViewView.setOnClickListener(null);
        selectPopEmptyViewView = null;
        tvScreenView.setOnClickListener(null);
        tvScreenView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        viewPublishView.setOnClickListener(null);
        viewPublishView = null;
        tvNomalView.setOnClickListener(null);
        tvNomalView = null;
        tvGoodView.setOnClickListener(null);
        tvGoodView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvAnsweredView.setOnClickListener(null);
        tvAnsweredView = null;
        tvNoAnswerView.setOnClickListener(null);
        tvNoAnswerView = null;
        tvAllAnswerView.setOnClickListener(null);
        tvAllAnswerView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        clearBtnView.setOnClickListener(null);
        clearBtnView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        // btnPublish is the last of the seventeen; a clickable view added to the constructor needs
        // a matching pair of lines here.
        btnPublishView.setOnClickListener(null);
        btnPublishView = null;
    }
}
