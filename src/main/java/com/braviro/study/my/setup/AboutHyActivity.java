/*
 * Shows the about screen: onCreate inflates the layout, binds views through ButterKnife, styles
 * the status bar and fills the version label from the package manager. A tap on the back icon
 * closes the screen. The two agreement labels each open WebViewActivity with url, title and
 * back-label extras, but only when Network reports a connection; otherwise a toast is shown.
 */
package com.braviro.study.my.setup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.util.Network;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

/**
 * 关于页面
 */
public class AboutHyActivity extends BaseActivity1 {

    /**
     * Bound to the back icon, whose click is also routed to onViewClicked.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.tv_privacy_agreement)
    TextView tvPrivacyAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abouthy);
        // Binding must follow setContentView, since required views are looked up in the window's
        // decor view and a missing one makes binding throw.
        ButterKnife.bind(this);
        // The status bar is painted white, and light mode is set so its icons stay visible against
        // the white background.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        String localVersionName = getLocalVersionName(this);
        // If the package lookup failed, the label reads just "Version:" because the helper falls
        // back to an empty string.
        tvVersion.setText("Version:"+localVersionName);
    }

    @OnClick({R.id.iv_back, R.id.tv_privacy_agreement,R.id.tv_service_agreement})
    public void onViewClicked(View view) {
        // Dispatch is by view id; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_back://返回
               finish();
                break;
            case R.id.tv_service_agreement://服务协议
                // The connection check runs before launching, so the web page is never opened
                // offline; the two agreement branches differ only in the url and title extras.
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "https://h5.example/apph5/#/rightsStatic");
                    intent.putExtra("title", "版权声明");
                    intent.putExtra("back", "返回");
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.tv_privacy_agreement://隐私保护
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "https://h5.example/apph5/#/secretProtect");
                    intent.putExtra("title", "隐私保护");
                    intent.putExtra("back", "返回");
                    startActivity(intent);

                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
        }

    }

    /**
     * 返回当前程序版本名
     */
    public static String getLocalVersionName(Context ctx) {
        // Starts empty so a failed lookup returns "" rather than null; flag 0 asks for no extra
        // package details.
        String versionName = "";
        try {
            PackageInfo pi = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, and the caller still gets the empty default.
            e.printStackTrace();
        }
        return versionName;
    }

}
