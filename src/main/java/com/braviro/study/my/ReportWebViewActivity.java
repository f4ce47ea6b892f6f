/*
 * Shows a web page in a WebView, taking the address from the "url" intent extra; JavaScript and
 * DOM storage are on, caching is off, and tapped links open in the same view. The back key and
 * system back step through the page history before closing, while the bar's back button closes the
 * screen at once. The action button first reports a share to the server through user/share. Only
 * when that reply has status 0 does a bottom sheet open offering two WeChat share targets, built
 * from the url, shareTitle and shareDes extras.
 */
package com.braviro.study.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.wechatshare.WechatShare;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ReportWebViewActivity extends BaseActivity1  {

    @BindView(R.id.mywebview)
    WebView mywebview;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_action)
    ImageView btnAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_web_view);
        ButterKnife.bind(this);
        // Colours the status bar and switches it to light mode so its icons stay readable on the
        // page.
        StatusBarUtil.setColor(this, 0xFF960000, 0);
        StatusBarUtil.setLightMode(this);
        init();

    }

    //初始化布局和事件
    private void init() {

        Intent intent = getIntent();

        //启用javascript
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its own declared width
        // and zooms out so it fits the screen.
        mywebview.getSettings().setLoadWithOverviewMode(true);
        mywebview.getSettings().setUseWideViewPort(true);
        mywebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.i("cj", "onJsConfirm,url: " + url);
                new AlertDialog.Builder(ReportWebViewActivity.this)
                        .setMessage(message)
                        .setNeutralButton("确定",
                                new AlertDialog.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).show();
                result.cancel();
                return true;

            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

                Log.i("cj", "onJsConfirm,url: " + url);
                return true;
            }
        });
        // LOAD_NO_CACHE fetches every resource from the network, so each visit shows what the
        // server currently serves.
        mywebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        //加载可变链接
        mywebview.loadUrl(intent.getStringExtra("url"));

        mywebview.setWebViewClient(new WebViewClient() {
            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果不需要其他对点击链接事件的处理返回true，否则返回false
                view.loadUrl(url);
                return true;
            }
        });

        //进度
        mywebview.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (newProgress==100){
                    closeProgressDialog();

                }else{
                    showProgressDialog();
                }

            }

        });

        //setWebChromeClient对WebView进行配置
        mywebview.setWebChromeClient(new WebChromeClient() {
            //获取Web页中的标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("WebViewTitle", "Title: " + title);
                // Each title the WebView reports replaces the text in the bar, so the bar follows
                // in-page navigation.
                tvTitle.setText(title);
            }
        });


    }

    /**
     * Reports a share of type 2 for the current user. A status 0 reply opens the share sheet and
     * any other status does nothing. A rejected response, an exception from the check, or a
     * request error closes this screen.
     */
    private void userShare(){

        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("type", 2);
        GeneratorHy.creatRequest(this, "user/share", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {

                    ReqException.check(response,ReportWebViewActivity.this);

                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            ResultBean resultBean= new Gson().fromJson(response, ResultBean.class);
                            if (resultBean.getStatus()==0){
                                showShareDialog();
                            }

                        }
                    });
                }catch (ReqException kre){
                    finish();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(),ReportWebViewActivity.this,"获取失败");
                    Log.i("cj"," kre = "+kre.getMessage());
                } catch (Exception e) {
                    Log.i("cj"," e = "+e.getMessage());
                    e.printStackTrace();
                    finish();
                }

            }
            @Override
            public void onError(String msg) {
                finish();
            }
        });

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //回退键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handled here and not passed to super, so one press goes back once.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onDestroy() {

        // The WebView is destroyed here to release its native resources when the activity ends.
        mywebview.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one; onResume undoes it with resumeTimers.
        mywebview.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {

        mywebview.resumeTimers();
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Goes back one page while history exists; only on the first loaded page does back leave
        // the activity.
        if (mywebview.canGoBack()) {
            mywebview.goBack();
        } else
            super.onBackPressed();
    }


    @OnClick({R.id.btn_back, R.id.btn_action})
    void onClick(View v){
        // The bar's back button closes the screen without stepping through the page history, and
        // the action button starts the share flow.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_action:
                userShare();
                break;
        }
    }

    private void  showShareDialog() {

        // The sheet can be closed by a tap outside. A share choice leaves it open, so only cancel
        // or an outside tap closes it.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_wx_share)
                .setScreenWidthAspect(this, 0.9f)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.btn_words_wrong1, R.id.btn_words_colled1,R.id.cancel_btn1)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            // btn_words_colled1 passes 0 and btn_words_wrong1 passes 1 as
                            // isWxFriend, which selects the WeChat share target.
                            case R.id.btn_words_colled1:
                                shareProjectReport(0);
                                break;
                            case R.id.btn_words_wrong1:

                                shareProjectReport(1);
                                break;
                            case R.id.cancel_btn1:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();

    }

    /**
     * 分享微信
     */
    private void shareProjectReport(int isWxFriend){
        // The link, title and description come from the same intent that opened this page; any of
        // them is null if the caller did not set that extra.
        String url = getIntent().getStringExtra("url");
        String sharTitle = getIntent().getStringExtra("shareTitle");
        String sharDesc = getIntent().getStringExtra("shareDes");

        PV.beanUserInfo.getData().getRealName();
        WechatShare.wechatShare(isWxFriend, mContext, "YOUR_WECHAT_APP_ID", url, sharTitle, sharDesc, null, false);
    }


}
