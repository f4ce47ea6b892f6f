/*
 * Opens a class message url in a WebView with JavaScript and DOM storage turned on. onCreate
 * closes the screen when the bean or its url is missing; otherwise it shows the title and loads
 * the page. The system back key and iv_back both go through onBackPressed, and onDestroy destroys
 * the WebView.
 */
package com.braviro.study.my.classmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.javaBean.MessageBean;
import com.jaeger.library.StatusBarUtil;

/**
 *  我的班级 - 班级消息：a class message whose content is a web page (the url of the Serializable
 *  extra "MessageListBean"). Back goes back in the page history first.
 */
public class MessageWebViewActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_web_view);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        ivBack.setOnClickListener(this);
        MessageBean.DataBean.MessageListBean bean = (MessageBean.DataBean.MessageListBean) getIntent().getSerializableExtra("MessageListBean");
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            finish();
            // The return skips loading, since finish does not end onCreate.
            return;
        }
        tvTitle.setText(bean.getMessTitle());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Without a client, link clicks would be handed to an outside browser; the plain client
        // keeps them in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bean.getUrl());
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Uses the same path as the system back key, so iv_back also walks the page history
            // first.
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
