/*
 * Binds GoChoiceDialog's three buttons and outer layout by id, and nulls them on unbind;
 * ButterKnife.bind(this) in the activity resolves to this class.
 */
package com.braviro.study.util.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class GoChoiceDialog_ViewBinding implements Unbinder {
    private GoChoiceDialog target;

    public GoChoiceDialog_ViewBinding(GoChoiceDialog target) {
        // Uses the window's decor view as the search root, so setContentView must have run
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public GoChoiceDialog_ViewBinding(GoChoiceDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or the view is not the expected
        // type, and the message names the field.
        target.btnWordsWrong = Utils.findRequiredViewAsType(source, R.id.btn_words_wrong, "field 'btnWordsWrong'", Button.class);
        target.btnWordsColled = Utils.findRequiredViewAsType(source, R.id.btn_words_colled, "field 'btnWordsColled'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        target.llWords = Utils.findRequiredViewAsType(source, R.id.ll_words, "field 'llWords'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoChoiceDialog target = this.target;
        // target is nulled before the fields, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnWordsWrong = null;
        target.btnWordsColled = null;
        target.cancelBtn = null;
        target.llWords = null;
    }
}
