package com.braviro.study.util.permission;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，用于取当前页面和退出应用
 */
public class ActivityCollector {
    /**
     * Oldest first, so the last entry is the latest screen added. Every access holds the class
     * lock.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // Duplicates are skipped, so one removeActivity drops a screen entirely.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently opened screen that is not finishing, or null when there is none.
     */
    public static synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every recorded screen.
     */
    public static void finishActivity() {
        List<Activity> open;
        synchronized (ActivityCollector.class) {
            // The list is copied and cleared under the lock, then finished outside it. finish()
            // calls that lead back into removeActivity then never touch the list being walked.
            open = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: every screen is finished. The process itself is left to the system.
     */
    public static void exit() {
        finishActivity();
    }
}
