/*
 * Fills WordStudyCollectionActivity's view fields from a source view and clears them again on
 * unbind; one binding can be unbound only once.
 */
package com.braviro.study.my.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the activity's views by id. Every view is required, so a layout without one of these ids
 * fails at bind time.
 */
public class WordStudyCollectionActivity_ViewBinding implements Unbinder {
    private WordStudyCollectionActivity target;

    public WordStudyCollectionActivity_ViewBinding(WordStudyCollectionActivity target) {
        // Uses the window's decor view, so the activity's content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WordStudyCollectionActivity_ViewBinding(WordStudyCollectionActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType also fails when the view exists but is not of the
        // given class.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.tvPhoneticSymbols = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbols, "field 'tvPhoneticSymbols'", TextView.class);
        // The first read icon must be declared as a GifImageView in the layout, while the second
        // one is a plain ImageView.
        target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", GifImageView.class);
        target.tvPartSpeech = Utils.findRequiredViewAsType(source, R.id.tv_part_speech, "field 'tvPartSpeech'", TextView.class);
        target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
        target.ivRead2 = Utils.findRequiredViewAsType(source, R.id.iv_read2, "field 'ivRead2'", ImageView.class);
    }

    @Override
    public void unbind() {
        WordStudyCollectionActivity target = this.target;
        // A second unbind throws, because target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object lives on.
        target.btnBack = null;
        target.tvTitle = null;
        target.ivCollection = null;
        target.tvWord = null;
        target.tvPhoneticSymbols = null;
        target.ivRead = null;
        target.tvPartSpeech = null;
        target.tvExample = null;
        target.ivRead2 = null;
    }
}
