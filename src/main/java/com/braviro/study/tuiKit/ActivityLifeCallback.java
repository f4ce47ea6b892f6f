/*
 * Tracks the app's activities through lifecycle callbacks. It keeps a list of live activities, the
 * most recently created or resumed one, and a count of resumed activities that tells foreground
 * from background. When DemoApplication.isKilled is set at creation, the callback relaunches the
 * app in a fresh task and exits the process instead of recording the activity. An EmptyActivity
 * created into an empty list, or as its task root, clears that flag first, so it is recorded
 * normally.
 */
package com.braviro.study.tuiKit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braviro.study.EmptyActivity;

import java.util.ArrayList;

class ActivityLifeCallback implements Application.ActivityLifecycleCallbacks {

    private Activity mCurrentActivity;
    /**
     * Incremented on each resume and decremented on each pause, so it counts resumed activities;
     * zero means the app is in the background.
     */
    private int frontActivityCount;

    private ArrayList<Activity> mActivityList = new ArrayList<>();
    private long lastPauseTime;


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The flag is cleared only when nothing is recorded yet or this activity roots its task,
        // as for the first screen of a fresh launch.
        if (activity instanceof EmptyActivity) {
            if (mActivityList.size() == 0 || activity.isTaskRoot()) {
                DemoApplication.isKilled = false;
            }
        }
        // Returning before the activity is recorded keeps any activity created while the flag is
        // set out of the list.
        if (DemoApplication.isKilled) {
            restartApp(activity);
            return;
        }
        mCurrentActivity = activity;
        // The check keeps one entry per instance if the same activity is reported twice.
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        frontActivityCount++;
        if (mCurrentActivity == activity) {
            return;
        }
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        frontActivityCount--;
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the destroyed activity so later lookups and clearTask never see it.
        mActivityList.remove(activity);
    }

    Activity getCurrentActivity() {
        return mCurrentActivity;
    }


    public boolean isBackground() {
        return frontActivityCount == 0;
    }

    void clearTask() {
        // Each activity leaves the list before it is finished, so the loop still ends if
        // onActivityDestroyed later tries to remove it again; that second removal finds nothing.
        while (mActivityList.size() > 0) {
            Activity activity = mActivityList.remove(0);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public boolean isFront() {
        return frontActivityCount > 0;
    }

    // Relaunches the app in a fresh task and terminates the current process
    private static void restartApp(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.braviro.study");
        if (launchIntent == null) {
            return;
        }
        // CLEAR_TASK together with NEW_TASK discards the existing task, so the launch activity
        // starts alone in a new one.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launchIntent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        // The process exits only after the relaunch has been requested.
        System.exit(0);
    }
}
