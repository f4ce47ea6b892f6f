/*
 * Holds one lazily created instance, built on the first getInstance call under the class lock;
 * exitApplication hands off to ActivityCollector.exit.
 */
package com.braviro.study.util;

import com.braviro.study.util.permission.ActivityCollector;

/**
 * 应用级操作的单例
 */
public class DaggerApplication {
    private static DaggerApplication instance;

    private DaggerApplication() {
    }

    public static synchronized DaggerApplication getInstance() {
        if (instance == null) {
            instance = new DaggerApplication();
        }
        return instance;
    }

    /**
     * Closes every open screen of the app.
     */
    public void exitApplication() {
        ActivityCollector.exit();
    }
}
