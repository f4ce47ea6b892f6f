package com.braviro.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braviro.study.server.Store;
import com.braviro.study.server.StudyServer;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.PV;
import com.braviro.study.view.tdialog.TDialog;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The tests' and the start command's one shared helper: the server stand-in in this JVM (the app
 * reaches it through the study.server setting), the real login flow, and waiting for answers.
 */
public final class StudyRun {
    /**
     * One server for the whole JVM. Its store keeps every test's changes, so tests restore what
     * they change or use users of their own.
     */
    public static final StudyServer SERVER;

    static {
        try {
            SERVER = new StudyServer(Store.seeded());
            // Set before any test builds a screen, since the static setup runs on first use of
            // this class.
            System.setProperty("study.server", SERVER.start(0));
        } catch (IOException e) {
            // The class then fails to load, and every later use of StudyRun fails with
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private StudyRun() {
    }

    /**
     * Runs the main looper until the condition holds: answers arrive on OkHttp's threads, and the
     * looper's clock moves on with the real one so that delayed work runs too.
     */
    public static void until(BooleanSupplier done) {
        // Counted in real sleeps: under Robolectric, System.currentTimeMillis is the looper's clock.
        for (int round = 0; ; round++) {
            // Each round moves the looper clock 50 ms, so delayed posts run as rounds pass.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            // A 751-round limit: about 15 s of real sleep and about 37 s of looper time before
            // giving up.
            if (round > 750) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // Real time for OkHttp's threads to answer; the looper clock alone doesn't move
                // them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app run for a while (rounds of until), answers and timers included. */
    public static void settle(int rounds) {
        int[] n = {0};
        // The condition is checked once per round, so settle(n) runs n rounds and settle(0) still
        // runs one. Above 751 it times out.
        until(() -> ++n[0] >= rounds);
    }

    /**
     * A rule for every test class: the test's answers still on their way land on its own screens,
     * not on the next test's.
     */
    public static final TestRule QUIET_AFTER = new ExternalResource() {
        @Override
        protected void after() {
            quiet();
        }
    };

    /**
     * Runs the app until no call has been in flight for a few rounds, so that what the answers
     * start in turn lands too. What they do to screens that are gone passes.
     */
    public static void quiet() {
        // Stops after 5 rounds in a row with no call running or queued, or silently after 750
        // rounds.
        for (int round = 0, still = 0; round < 750 && still < 5; round++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            } catch (RuntimeException goneScreen) {
                still = 0;
                continue;
            }
            okhttp3.Dispatcher calls = com.braviro.study.network.GeneratorHy.client.dispatcher();
            // Any call in flight starts the count of quiet rounds over.
            still = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? still + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Forgets the logged-in user, as a fresh install does (the app keeps the login in statics). */
    public static void logOut() {
        // Quiet first, so a late answer from the last test can't set the login again after it is
        // cleared.
        quiet();
        PV.userId = "";
        PV.token = "";
        PV.beanUserInfo = null;
    }

    /** Logs in with the phone number as a user does on UserLoginActivity; the code comes by "SMS". */
    public static void login(String phone) {
        logOut();
        ActivityController<UserLoginActivity> c = Robolectric.buildActivity(UserLoginActivity.class).setup();
        Activity login = c.get();
        // Must be tapped before the code is asked for, as LoginTest also does.
        login.findViewById(R.id.iv_icon_gx).performClick();
        ((EditText) login.findViewById(R.id.user_phone_et)).setText(phone);
        login.findViewById(R.id.tv_get_code).performClick();
        until(() -> SERVER.store.codes.containsKey(phone));
        ((EditText) login.findViewById(R.id.user_code_et)).setText(SERVER.store.codes.get(phone));
        login.findViewById(R.id.login_btn).performClick();
        until(() -> !PV.token.isEmpty());
        // Closed so it takes no later answers meant for the test's own screens.
        c.pause().stop().destroy();
        // Empties the queue of started screens, so started() and the tests see only starts made
        // after login.
        while (shadowOf(login.getApplication()).getNextStartedActivity() != null) {
            // the screens the login opened are the test's to open
        }
    }

    /** Waits for the app to start a screen of the class, and gives its intent. */
    public static android.content.Intent started(Class<? extends Activity> screen) {
        android.content.Intent[] found = {null};
        until(() -> {
            android.content.Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Starts of other classes are taken off the queue and dropped while waiting.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The text of the latest toast (the app's toasts carry their own TextView). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Null when there is no toast or its view isn't a TextView.
        return toast == null || !(toast.getView() instanceof TextView) ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** Taps the shown text under the view, as a finger does: the text's view or the nearest parent that takes taps. */
    public static void tap(View root, String text) {
        View[] found = {null};
        until(() -> (found[0] = shown(root, text)) != null);
        View view = found[0];
        // Climbs to the nearest ancestor with a click listener. If there is none, the climb ends
        // in an exception.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first shown view under the view whose text is the text, or null. */
    public static View shown(View view, String text) {
        // isShown also requires every ancestor to be visible.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the dialog the screen shows last. */
    public static View dialogView(FragmentActivity screen) {
        // Gives the dialog time to be added. The last TDialog with a view wins; null if there is
        // none.
        settle(2);
        View found = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TDialog && f.getView() != null) {
                found = f.getView();
            }
        }
        return found;
    }

    /** The texts of the shown TextViews under a view, in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An invisible or gone view hides its whole subtree. Empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // A window not yet laid out has size 0, and createBitmap refuses zero sizes, so the bitmap
        // is at least 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality argument has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
