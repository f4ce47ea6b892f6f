package com.braviro.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.PV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher opens the five tabs, the settings arrive, a logged-out tab tap asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void launcherOpensHomeAndLoggedOutTabsAskForLogin() {
        // PV keeps the login in statics, so they are cleared before the launcher is built.
        StudyRun.logOut();
        Activity launcher = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // Both values are the ones the seeded store serves. until fails with an AssertionError
        // after about 750 rounds.
        StudyRun.until(() -> PV.deliveryFee == 30 && PV.UnlockTime == 5);
        RecyclerView courses = main.findViewById(R.id.list_rv);
        StudyRun.until(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        assertTrue(StudyRun.texts(courses).contains("英语基础"));

        // With PV cleared, this tap has to start the login screen, which is read back from the
        // main activity's started-intent queue.
        main.findViewById(R.id.layout_shop).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
