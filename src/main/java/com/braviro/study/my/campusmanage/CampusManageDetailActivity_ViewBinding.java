/*
 * Assigns the activity's eight view fields from a root view by id and type, and sets them back to
 * null in unbind.
 */
package com.braviro.study.my.campusmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.view.IndexView;

/**
 * Binds the activity's views by id. Every view is required, so a layout without one of these ids
 * fails at bind time.
 */
public class CampusManageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private CampusManageDetailActivity target;

    public CampusManageDetailActivity_ViewBinding(CampusManageDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public CampusManageDetailActivity_ViewBinding(CampusManageDetailActivity target, View source) {
        this.target = target;

        // Each lookup also checks the view's type; the quoted field name is used in the error
        // message when the id or type does not match.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMagnifier = Utils.findRequiredViewAsType(source, R.id.iv_magnifier, "field 'ivMagnifier'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditTextToLogin.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.lvMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lvMain'", ListView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.ivWords = Utils.findRequiredViewAsType(source, R.id.iv_words, "field 'ivWords'", IndexView.class);
    }

    @Override
    public void unbind() {
        CampusManageDetailActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call throws above.
        this.target = null;

        // With these references removed, the activity no longer holds the old views after unbind.
        target.btnBack = null;
        target.tvTitle = null;
        target.ivMagnifier = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.lvMain = null;
        target.tvWord = null;
        target.ivWords = null;
    }
}
