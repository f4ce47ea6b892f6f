/*
 * Binds WebViewActivity's title bar and WebView and routes clicks on btn_back and tv_back to its
 * onClick. The one-argument constructor searches from the window's decor view, so it works only
 * after setContentView. unbind nulls the fields and removes both click listeners.
 */
package com.braviro.study.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the web page screen's title bar and WebView, and its back clicks; unbind() may run once.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View btnBackView;
    private View tvBackView;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView comes first and castView after, so the untyped view can be kept for
        // unbinding and receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // ButterKnife's DebouncingOnClickListener forwards a click to doClick and drops further
        // clicks that come in quickly after it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mywebview = Utils.findRequiredViewAsType(source, R.id.mywebview, "field 'mywebview'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind finds target null and throws IllegalStateException.
        this.target = null;

        target.btnBack = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.mywebview = null;

        // Listeners are removed so the views no longer call back into the activity after
        // unbinding.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
