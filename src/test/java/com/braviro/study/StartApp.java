/*
 * Runs the whole app once from its manifest launcher and reports the screen it ends on. The launch
 * intent comes from the package manager. The loop then builds each activity the current one
 * starts, for as long as the current one finishes itself, so the run stops on the first screen
 * that stays open. After the app has had time for answers and timers, the visible texts of that
 * screen's window are printed and a PNG is written. The optional login runs before the launcher is
 * built, so the launcher already sees the PV login statics.
 */
package com.braviro.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the server stand-in, then the manifest's launcher with the real
 * Application under Robolectric; prints what the screen it reaches shows and writes a screenshot.
 * Set -Dphone=... to log in first with that number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("server stand-in: " + StudyRun.SERVER.baseUrl());
        // An empty default means no login. Any other value runs the real SMS login against the
        // in-JVM server before launch.
        String phone = System.getProperty("phone", "");
        if (!phone.isEmpty()) {
            StudyRun.login(phone);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded by name from the launch intent's component. setup() runs it
        // through create, start and resume, so a launcher that finishes and forwards has done so
        // by now.
        Activity shown = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("launcher: " + shown.getClass().getName());
        Intent next;
        // getNextStartedActivity removes the intent from the queue whether or not the loop goes on
        // to build it. The loop ends when nothing more was started or when the current screen did
        // not finish.
        while ((next = shadowOf(app).getNextStartedActivity()) != null && shown.isFinishing()) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // 100 rounds of StudyRun.until each idle the main looper for 50 ms, with short real sleeps
        // between them, so late network answers and delayed posts reach the screen.
        StudyRun.settle(100);
        Activity screen = shown;
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : StudyRun.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        // The path is relative to the working directory, and missing parent folders are created.
        File png = StudyRun.screenshot(screen, new File("target/screenshot.png"));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
