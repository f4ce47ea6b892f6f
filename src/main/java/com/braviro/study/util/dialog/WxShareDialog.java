/*
 * Shows a bottom-anchored share sheet with two share buttons, which call WechatShare.wechatShare
 * with scene 0 and scene 1. The launcher's integer extra "type" decides what is shared: types 1
 * and 4 send a fixed link and text, type 2 adds the static StudyReportActivity.bitmap, and type 3
 * builds a report link from intent extras. Only type 4 reports RESULT_OK to the caller. The cancel
 * button, the outer container and any touch that no view handles close the sheet.
 */
package com.braviro.study.util.dialog;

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
import com.braviro.study.study.StudyReportActivity;
import com.braviro.study.util.wechatshare.WechatShare;

public class WxShareDialog extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_words_wrong1)
    Button btnWordsWrong1;
    @BindView(R.id.btn_words_colled1)
    Button btnWordsColled1;
    @BindView(R.id.cancel_btn1)
    Button cancelBtn1;
    @BindView(R.id.ll_words1)
    LinearLayout llWords1;

    // 1 分享APP  2 分享报告图片  3 分享学习报告  4 分享APP并返回结果
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Anchors the window to the bottom of the screen, set here before super.onCreate and
        // setContentView run.
        getWindow().setGravity(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wx_share);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // A missing extra gives 0, which matches no branch in onClick, so the share buttons then
        // only close the sheet.
        type = getIntent().getIntExtra("type", 0);
        btnWordsWrong1.setOnClickListener(this);
        btnWordsColled1.setOnClickListener(this);
        cancelBtn1.setOnClickListener(this);
        // The outer container gets a listener too, so tapping it closes the sheet just like the
        // cancel button.
        llWords1.setOnClickListener(this);
    }

    @Override
    protected void initSystemBar() {
        initFullSystemBar();
    }


    @Override
    public void onBackPressed() {
        finish();
        // Passing 0, 0 right after finish suppresses the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumed arrive here and finish at once. onBackPressed is
        // bypassed, so the default exit transition still plays.
        finish();
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_words_colled1:
                if (type == 1) {
                    WechatShare.wechatShare(0, mContext, "YOUR_WECHAT_APP_ID", "https://study.example/studys/#/", "了解育新", "学在育新，好老师，好氛围！", null, false);
                } else if (type == 2) {
                    WechatShare.wechatShare(0, mContext, "YOUR_WECHAT_APP_ID", "https://study.example/studys/#/", "了解育新", "学在育新，好老师，好氛围！", StudyReportActivity.bitmap, true);
                } else if (type == 3) {
                    shareProjectReport(0);
                } else if (type == 4) {
                    WechatShare.wechatShare(0, mContext, "YOUR_WECHAT_APP_ID", "https://study.example/studys/#/", "了解育新", "学在育新，好老师，好氛围！", null, false);
                    // Set before onBackPressed finishes the activity, so the caller receives
                    // RESULT_OK. Other types leave the default result.
                    setResult(RESULT_OK);
                }
                // Runs for every type, so the sheet closes even when type matched no branch.
                onBackPressed();
                break;
            // Same four cases as the other share button, with scene 1 instead of 0.
            case R.id.btn_words_wrong1:
                if (type == 1) {
                    WechatShare.wechatShare(1, mContext, "YOUR_WECHAT_APP_ID", "https://study.example/studys/#/", "了解育新", "学在育新，好老师，好氛围！", null, false);
                } else if (type == 2) {
                    WechatShare.wechatShare(1, mContext, "YOUR_WECHAT_APP_ID", "https://study.example/studys/#/", "了解育新", "学在育新，好老师，好氛围！", StudyReportActivity.bitmap, true);
                } else if (type == 3) {
                    shareProjectReport(1);
                } else if (type == 4) {
                    WechatShare.wechatShare(1, mContext, "YOUR_WECHAT_APP_ID", "https://study.example/studys/#/", "了解育新", "学在育新，好老师，好氛围！", null, false);
                    setResult(RESULT_OK);
                }
                onBackPressed();
                break;
            case R.id.cancel_btn1:
            case R.id.ll_words1:
                onBackPressed();
                break;
        }
    }


    /**
     * Appends the "keyStr" extra as the code query parameter and builds the title and description
     * from "name" and "time". With name "A" the title reads "A的学习报告". A missing extra is
     * concatenated as the text null.
     */
    private void shareProjectReport(int scene) {
        String code = getIntent().getStringExtra("keyStr");
        String name = getIntent().getStringExtra("name");
        String date = getIntent().getStringExtra("time");
        WechatShare.wechatShare(scene, mContext, "YOUR_WECHAT_APP_ID", "https://study.example/studys/#/userReport?code=" + code, name + "的学习报告", "我在学在育新" + date + "的学习报告，要不要来比一比~", null, false);
    }

}
