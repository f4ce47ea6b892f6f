/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to the IWXAPI,
 * which calls back onReq or onResp on this activity. onResp checks the error code: on success it
 * reports a share to the server with the current user id, and otherwise it closes the activity.
 * Each outcome of that share request, whether success, a failed check, another exception or a
 * network error, ends by finishing the activity.
 */
package com.braviro.study.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信sdk回调
 */

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxapi;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the launch
        // intent.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // The true argument is the SDK's signature-check flag.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.handleIntent(getIntent(), this);
        // Closes the activity straight after handing the intent to the handler.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("cj", "onReq: " + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("cj", "onResp: " + baseResp.getType());
        Log.d("cj", "onResp: " + baseResp.errCode);
        // Only ERR_OK goes on to the server call. Denied, cancelled and any unlisted code simply
        // close the activity.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:  //授权失败
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:  //用户取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK: //成功
                userShare();
                break;
            default:

                finish();
                break;
        }
    }


    /**
     * Posts userId from PV to the user/share endpoint and closes the activity whatever the result.
     */
    private void userShare() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", PV.userId);
        GeneratorHy.creatRequest(this, "user/share", param, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String bodyStr) {
                try {
                    // If the check throws ReqException, the catch below closes the activity and
                    // shows a toast built from the exception message, with "获取失败" passed in as
                    // well.
                    ReqException.check(bodyStr, WXEntryActivity.this);
                    // The finish is posted to the main looper from a new thread, so the activity
                    // closes on the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler(WXEntryActivity.this.getMainLooper())
                                    .post(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXEntryActivity.this.finish();
                                        }
                                    });
                        }
                    }).start();

                } catch (ReqException kre) {
                    WXEntryActivity.this.finish();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), WXEntryActivity.this, "获取失败");
                    Log.i("cj", " kre = " + kre.getMessage());
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
                    e.printStackTrace();
                    WXEntryActivity.this.finish();
                }
            }

            @Override
            public void onError(String msg) {
                // A request failure closes the activity without any message to the user.
                WXEntryActivity.this.finish();
            }
        });
    }

}
