/*
 * Presents a prompt that either opens TutorialActivity or closes, with a tappable row acting as a
 * "no more" checkbox. Tapping the row flips isNoMoreChecked and swaps its icon. Either button
 * first calls setLook if the box is checked, then closes through onBackPressed without a
 * transition.
 */
package com.braviro.study.util.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.my.setup.TutorialActivity;

public class TutorialDialog extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_textview)
    TextView tvTextview;
    @BindView(R.id.btn_look)
    Button btnLook;
    @BindView(R.id.iv_gx)
    ImageView ivGx;
    @BindView(R.id.ll_gx_no)
    LinearLayout llGxNo;
    @BindView(R.id.btn_cancel)
    LinearLayout btnCancel;
    /**
     * Starts unchecked each time the activity is created; only the ll_gx_no row changes it.
     */
    private boolean isNoMoreChecked = false;


    /**
     * The empty body replaces the base implementation, so it does nothing here.
     */
    @Override
    protected void initSystemBar() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tutorial);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnLook.setOnClickListener(this);
        llGxNo.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // setFlags overwrites all of the text paint's existing flags with this value rather than
        // adding to them.
        tvTextview.getPaint().setFlags(128);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Zero for both animations closes the screen without any transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if(isNoMoreChecked) setLook();
                onBackPressed();
                break;
            case R.id.btn_look:
                if (isNoMoreChecked) setLook();
                // The tutorial is started before this activity finishes, so it opens as the prompt
                // closes.
                Intent intent = new Intent(mContext, TutorialActivity.class);
                startActivity(intent);
                onBackPressed();
                break;
            case R.id.ll_gx_no:
                // The icon tracks the state: icon_gx when checked, icon_gx_nvl when unchecked.
                if (isNoMoreChecked) {
                    isNoMoreChecked = false;
                    ivGx.setImageDrawable(getResources().getDrawable(R.drawable.icon_gx_nvl));
                } else {
                    isNoMoreChecked = true;
                    ivGx.setImageDrawable(getResources().getDrawable(R.drawable.icon_gx));
                }
                break;
        }

    }

    private void setLook() {
    }

}
