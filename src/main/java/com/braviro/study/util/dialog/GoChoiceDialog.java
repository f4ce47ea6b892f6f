/*
 * Bottom sheet activity with two shortcuts, one to WrongSummaryActivity and one to
 * MyCollectionActivity, each of which closes the sheet after starting its screen. The cancel
 * button, the outer layout, the back key and any touch not taken by a child view also close it.
 * None of these paths sets a result.
 */
package com.braviro.study.util.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.my.collection.MyCollectionActivity;
import com.braviro.study.my.summary.WrongSummaryActivity;

public class GoChoiceDialog extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_words_wrong)
    Button btnWordsWrong;
    @BindView(R.id.btn_words_colled)
    Button btnWordsColled;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.ll_words)
    LinearLayout llWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Anchors the window to the bottom edge before the layout is set.
        getWindow().setGravity(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_choice);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnWordsWrong.setOnClickListener(this);
        btnWordsColled.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        llWords.setOnClickListener(this);
    }

    @Override
    protected void initSystemBar() {
        // Uses the base class's full-screen system bar setup, as CommunityDialog does.
        initFullSystemBar();
    }

    @Override
    public void onBackPressed() {
        // Closes with no exit animation; every button path ends here.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity itself, meaning one no button or layout consumed,
        // finishes at once and keeps the default exit animation.
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_words_wrong:
                // The target screen is started first, then the sheet closes beneath it.
                startActivity(new Intent(this, WrongSummaryActivity.class));
                onBackPressed();
                break;
            case R.id.btn_words_colled:
                startActivity(new Intent(this, MyCollectionActivity.class));
                onBackPressed();
                break;
            case R.id.cancel_btn:
            case R.id.ll_words:
                onBackPressed();
                break;
        }
    }
}
