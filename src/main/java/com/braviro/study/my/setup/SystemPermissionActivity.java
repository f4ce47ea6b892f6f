/*
 * Shows whether camera, coarse location, audio recording and external-storage writing are granted
 * to the app, one row each, and lets the user open the app's system settings page to change them.
 * checkPermission reads the four grants and writes each status into that row's *_set label through
 * changeColor. onCreate runs it once, and onActivityResult runs it again when the settings page
 * started with request code 1 returns. No permission is requested from this screen.
 */
package com.braviro.study.my.setup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.jaeger.library.StatusBarUtil;

/**
 * 系统权限页面
 */
public class SystemPermissionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;


    /**
     * Only the *_set views are updated and clickable; the *_open views are bound but not touched
     * by this class.
     */
    @BindView(R.id.sp_location_open)
    TextView spLocationOpen;
    @BindView(R.id.sp_location_set)
    TextView spLocationSet;
    @BindView(R.id.sp_camera_open)
    TextView spCameraOpen;
    @BindView(R.id.sp_camera_set)
    TextView spCameraSet;
    @BindView(R.id.sp_audio_open)
    TextView spAudioOpen;
    @BindView(R.id.sp_audio_set)
    TextView spAudioSet;
    @BindView(R.id.sp_sd_open)
    TextView spSdOpen;
    @BindView(R.id.sp_sd_set)
    TextView spSdSet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_permission);
        ButterKnife.bind(this);
        // Sets a white status bar with alpha 0, plus light mode so the status icons are drawn dark
        // over it.
        StatusBarUtil.setColor(SystemPermissionActivity.this, Color.WHITE, 0);// 状态栏
        StatusBarUtil.setLightMode(SystemPermissionActivity.this);
        init();
        checkPermission();
    }

    /**
     * 判断权限是否已经授予
     */
    private void checkPermission() {

        //相机权限
        boolean isSystem = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        // isSystem is true when the permission is missing. A missing grant gets the blue "系统设置"
        // label and a granted one the green "已允许" label, and the same pattern repeats for the
        // other three permissions.
        if (isSystem) {
            changeColor(spCameraSet, "系统设置", R.color.blue);
        } else {
            changeColor(spCameraSet, "已允许", R.color.green1);
        }

        //定位权限
        boolean isSystem2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        if (isSystem2) {
            changeColor(spLocationSet, "系统设置", R.color.blue);
        } else {
            changeColor(spLocationSet, "已允许", R.color.green1);
        }
        //麦克风权限
        boolean isSystem3 = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
        if (isSystem3) {
            changeColor(spAudioSet, "系统设置", R.color.blue);
        } else {
            changeColor(spAudioSet, "已允许", R.color.green1);
        }
        //存储权限
        boolean isSystem4 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        if (isSystem4) {
            changeColor(spSdSet, "系统设置", R.color.blue);
        } else {
            changeColor(spSdSet, "已允许", R.color.green1);
        }
    }

    /**
     * Sets the label's text and colour, then tints the icon_more arrow with the same colour using
     * SRC_IN, which keeps the arrow's shape and replaces its colours. The arrow is placed at the
     * end of the text at its own intrinsic size.
     */
    private void changeColor(TextView textView, String text, int color) {
        textView.setText(text);
        textView.setTextColor(getResources().getColor(color));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_more);
        drawable.setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_IN);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 初始化
     */
    private void init() {
        ivBack.setOnClickListener(this);
        spCameraSet.setOnClickListener(this);
        spLocationSet.setOnClickListener(this);
        spAudioSet.setOnClickListener(this);
        spSdSet.setOnClickListener(this);
    }

    /**
     * 跳转至系统权限页
     */
    private void goToSettings() {
        // Opens this app's own details page in system settings, addressed by a package URI built
        // from getPackageName.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not consulted; the grants are simply re-read so the labels reflect
        // whatever was changed in settings.
        if (requestCode == 1) {
            checkPermission();
        }
    }

    @Override
    public void onClick(View v) {
        // All four status labels lead to the same settings page, where the permissions are
        // changed.
        switch (v.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.sp_camera_set:
                goToSettings();
                break;
            case R.id.sp_location_set:
                goToSettings();
                break;
            case R.id.sp_audio_set:
                goToSettings();
                break;
            case R.id.sp_sd_set:
                goToSettings();
                break;
        }
    }
}
