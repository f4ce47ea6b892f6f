/*
 * A dialog-styled screen that shows sign-in points. It reads four integer extras from the
 * launching intent and shows two of them. A tap on the cancel button or the space view returns all
 * four unchanged with result code 1 and closes without a transition animation.
 */
package com.braviro.study.util.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;

public class SigninDialog extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.today_num)
    TextView todayNum;
    @BindView(R.id.ming_num)
    TextView mingNum;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.space)
    Space space;
    private int continuecount;
    private int nextpoint;
    private int nowpoint;
    private int addpoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_signin);
        // Views must be bound before init(), which uses the bound fields.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initSystemBar() {

    }


    private void init() {
        btnCancel.setOnClickListener(this);
        space.setOnClickListener(this);

        Intent dintent = getIntent();
        // Each missing extra defaults to 0, so an intent without extras shows 0 in both text
        // fields.
        continuecount = dintent.getIntExtra("continuecount", 0);
        nextpoint = dintent.getIntExtra("nextpoint", 0);
        nowpoint = dintent.getIntExtra("nowpoint", 0);
        addpoint = dintent.getIntExtra("addpoint", 0);

        // Joining with an empty string turns the int into text; passing the bare int to setText
        // would be read as a string resource id.
        todayNum.setText(addpoint + "");
        mingNum.setText(nextpoint + "");
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.space:
            case R.id.btn_cancel:
                Intent intent = new Intent();
                intent.putExtra("continuecount", continuecount);
                intent.putExtra("nextpoint", nextpoint);
                intent.putExtra("nowpoint", nowpoint);
                intent.putExtra("addpoint", addpoint);
                // The caller receives result code 1 along with the same four values this screen
                // was given.
                setResult(1, intent);
                // Going through onBackPressed reuses its finish with no exit animation.
                onBackPressed();
                break;
        }
    }
}
