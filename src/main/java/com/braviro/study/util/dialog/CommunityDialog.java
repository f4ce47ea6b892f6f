/*
 * Activity shown as a bottom sheet over a community post or reply, offering a request that sets
 * the excellent flag, a complaint entry and cancel. init copies the intent extras into fields that
 * the click handlers later send on; whether the first button shows depends on the boolean "type"
 * extra. The flag button posts to community/change/excellent and closes on status 0. The second
 * button opens the complaint screen or the login screen depending on PV.userId. Every close
 * started from this code, through onBackPressed or onTouchEvent, returns result code 1 with
 * CODE_GO_COMMUNITY = 1.
 */
package com.braviro.study.util.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.community.ComplaintProposalActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommunityChangeExcellent;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CommunityDialog extends BaseActivity implements View.OnClickListener {
    /**
     * Comes from the "type" extra; true makes btnWordsWrong1 visible, and that button triggers the
     * excellent-flag request.
     */
    private boolean type = false;//精华or加精
    /**
     * This and the next two ids default to 0 when the extra is absent; they are sent as request
     * params or passed on to the complaint screen.
     */
    private int replyId = 0;
    private int communityId = 0;
    private int relativeType = 0;
    @BindView(R.id.btn_words_wrong1)
    Button btnWordsWrong1;
    @BindView(R.id.btn_words_colled1)
    Button btnWordsColled1;
    @BindView(R.id.cancel_btn1)
    Button cancelBtn1;
    @BindView(R.id.ll_words1)
    LinearLayout llWords1;
    /**
     * Created while the activity is built on the main thread, so the network callback can post UI
     * work back to the main looper through it.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Anchors the window to the bottom edge, which gives the sheet layout.
        getWindow().setGravity(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_community);
        // Must run before init, because init dereferences the bound buttons; without it they would
        // be null.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnWordsWrong1.setOnClickListener(this);
        btnWordsColled1.setOnClickListener(this);
        cancelBtn1.setOnClickListener(this);
        llWords1.setOnClickListener(this);

        Intent intent = getIntent();
        type = intent.getBooleanExtra("type", false);
        replyId = intent.getIntExtra("replyId", 0);
        communityId = intent.getIntExtra("communityId", 0);
        relativeType = intent.getIntExtra("relativeType", 0);
        if (type) {
            btnWordsWrong1.setVisibility(View.VISIBLE);
        } else {
            btnWordsWrong1.setVisibility(View.GONE);
        }

    }


    /**
     * Sends userId, replyId, communityId and excellentFlag 1. ReqException.check runs first in the
     * callback; if it throws, the message goes to ToastUtils.getDefaultErrorMsg with a fallback
     * text and the sheet stays open. Otherwise parsing and toasts are posted to handler so they
     * run on the main thread: status 0 toasts data.msg and closes with result 1, while any other
     * status toasts the top-level message and keeps the sheet open.
     */
    private void getCommunityChangeExcellent() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("replyId", replyId);
        params.put("communityId", communityId);
        params.put("excellentFlag", 1);
        GeneratorHy.creatRequest(mContext, "community/change/excellent", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommunityChangeExcellent bean = JsonUtil.fromJson(response, BeanCommunityChangeExcellent.class);
                            if (bean.getStatus() == 0) {
                                ToastUtils.showToast(mContext, bean.getData().getMsg());
                                onBackPressed();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }

                        }
                    });
                    // Runs straight after posting, without waiting for the posted Runnable to
                    // parse the response.
                    closeProgressDialog();

                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    Log.i("cj", " kre = " + kre.getMessage());
                    closeProgressDialog();
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
                    closeProgressDialog();
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(String error) {
                // Transport errors only close the progress dialog; no message appears and the
                // sheet stays open.
                closeProgressDialog();
            }
        });

    }

    @Override
    protected void initSystemBar() {
        initFullSystemBar();
    }

    @Override
    public void onBackPressed() {
        // Every close through here gives the caller result code 1 plus CODE_GO_COMMUNITY = 1.
        // overridePendingTransition(0, 0) after finish suppresses the exit animation.
        Intent intent = new Intent();
        intent.putExtra("CODE_GO_COMMUNITY", 1);
        setResult(1, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no child view consumes reaches here, even a first ACTION_DOWN, and closes
        // the sheet with the same result as onBackPressed but keeps the default exit animation.
        Intent intent = new Intent();
        intent.putExtra("CODE_GO_COMMUNITY", 1);
        setResult(1, intent);
        finish();
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_words_wrong1:
                getCommunityChangeExcellent();
                break;
            case R.id.btn_words_colled1:
                // Offline, only a toast appears and the sheet stays open. Online, a user with a
                // non-empty PV.userId goes to the complaint screen with replyId and relativeType,
                // anyone else goes to login, and in both cases the sheet then closes.
                if (Network.isNetworkConnected(mContext)){
                    if (!TextUtils.isEmpty(PV.userId)){
                        Intent intent = new Intent(mContext, ComplaintProposalActivity.class);
                        intent.putExtra("replyId", replyId);
                        intent.putExtra("relativeType", relativeType);
                        startActivity(intent);
                    }else {
                        startActivity(new Intent(mContext, UserLoginActivity.class));
                    }
                    onBackPressed();
                }else {
                    ToastUtils.showToast(mContext,"请开启网络");
                }
                break;
            // The cancel button and the outer layout both simply close the sheet with result 1.
            case R.id.cancel_btn1:
            case R.id.ll_words1:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
