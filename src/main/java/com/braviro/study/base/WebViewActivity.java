/*
 * A screen that shows one web page from the intent's url extra, with a title bar whose title and
 * back label come from the title and back extras. The WebChromeClient fills the title from the
 * page when no title extra was given. The WebViewClient keeps followed links in the same WebView.
 * The back button, the back label and the system back key all go through onBackPressed.
 */
package com.braviro.study.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.jaeger.library.StatusBarUtil;

/**
 * 通用网页：标题栏显示 title，返回键先退网页自己的历史，再关闭页面
 */
public class WebViewActivity extends BaseActivity1 {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mywebview)
    WebView mywebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must follow setContentView, or the required views are not found.
        ButterKnife.bind(this);
        // White status bar in light mode, so its icons are drawn dark.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        init();
    }

    //初始化布局和事件
    private void init() {
        Intent intent = getIntent();
        // The callers pass the page title and the label of the back button; "banner" (the banner
        // position from the home page) only tells where the page was opened from.
        String title = intent.getStringExtra("title");
        String back = intent.getStringExtra("back");
        // Missing extras show as empty text instead of null.
        tvTitle.setText(title == null ? "" : title);
        tvBack.setText(back == null ? "" : back);

        WebSettings settings = mywebview.getSettings();
        // JavaScript and DOM storage are on; wide viewport with overview mode lets the page lay
        // out at its own viewport width and zoom out to fit the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        mywebview.setWebViewClient(new WebViewClient() {
            //点击链接后仍在本页面打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the url keeps the link inside this WebView instead
                // of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mywebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // The caller's title wins; the page's own title is shown only when none was given.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });

        String url = intent.getStringExtra("url");
        // Without a url the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            mywebview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The page's own history goes first; the screen closes once there is nothing to go back to.
        if (mywebview != null && mywebview.canGoBack()) {
            mywebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before, and resumed after, the activity's own lifecycle call, and
        // destroyed before onDestroy's super call.
        mywebview.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mywebview.onResume();
    }

    @Override
    protected void onDestroy() {
        mywebview.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.tv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }
}
