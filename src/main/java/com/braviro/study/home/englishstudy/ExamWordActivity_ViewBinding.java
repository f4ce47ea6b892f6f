/*
 * Fills ExamWordActivity's view fields by looking up each id under a root view, and clears them
 * all again on unbind.
 */
package com.braviro.study.home.englishstudy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ExamWordActivity_ViewBinding implements Unbinder {
    private ExamWordActivity target;

    public ExamWordActivity_ViewBinding(ExamWordActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public ExamWordActivity_ViewBinding(ExamWordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name appears in that message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", ViewPager.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
        target.btnPrev = Utils.findRequiredViewAsType(source, R.id.btn_prev, "field 'btnPrev'", Button.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        target.tvEncourage = Utils.findRequiredViewAsType(source, R.id.tv_encourage, "field 'tvEncourage'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamWordActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.btnBack = null;
        target.listRv = null;
        target.noDataIv = null;
        target.refreshLayout = null;
        target.btnPrev = null;
        target.btnNext = null;
        target.llBottom = null;
        target.tvHeader = null;
        target.tvEncourage = null;
    }
}
