/*
 * Starts MainActivity and then finishes at once, so this screen leaves the back stack and Back
 * from the home page does not return to it.
 */
package com.braviro.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 启动页：打开首页后关闭自己。作为任务中的第一个页面，它让 ActivityLifeCallback 清除
 * DemoApplication.isKilled。
 */
public class EmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
