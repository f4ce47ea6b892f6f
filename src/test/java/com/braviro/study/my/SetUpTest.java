/*
 * Tests the settings screen and feedback against the server store and the app's static login state
 * in PV. Each settings test logs in, builds SetUpActivity and clicks a row, answering any
 * confirmation with confirm(). Results are checked in PV, shared preferences, the stored user or
 * the activity a row starts.
 */
package com.braviro.study.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.setup.AboutHyActivity;
import com.braviro.study.my.setup.FeedbackActivity;
import com.braviro.study.my.setup.SetUpActivity;
import com.braviro.study.my.setup.SystemPermissionActivity;
import com.braviro.study.my.setup.TutorialActivity;
import com.braviro.study.my.setup.UserInfoListActivity;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.PV;
import com.google.gson.JsonElement;

import androidx.fragment.app.DialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen: log out, delete the account, clear the cache, its rows; and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SetUpTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    private static SetUpActivity setUp(String phone) {
        StudyRun.login(phone);
        return Robolectric.buildActivity(SetUpActivity.class).setup().get();
    }

    /** Clicks the view of the dialog the screen has just shown. */
    private static void confirm(SetUpActivity setUp, int id) {
        // Runs the fragment transaction the click queued, so the dialog is attached before the
        // lookup. The dialog must be under the tag TDialog and have a view.
        setUp.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) setUp.getSupportFragmentManager().findFragmentByTag("TDialog");
        dialog.getView().findViewById(id).performClick();
    }

    @Test
    public void logOutClearsTheLoginAndOpensTheMainScreen() {
        SetUpActivity setUp = setUp("13800000001");
        setUp.findViewById(R.id.ll_log_out).performClick();
        confirm(setUp, R.id.tv_sure);
        StudyRun.started(MainActivity.class);
        assertEquals("", PV.userId);
        assertEquals("", PV.token);
        // With "x" as the default, a removed key fails this check: the token must be stored as an
        // empty string.
        assertEquals("", setUp.getSharedPreferences("first_data", Context.MODE_PRIVATE).getString("token", "x"));
    }

    @Test
    public void deleteAccountRemovesTheUser() {
        SetUpActivity setUp = setUp("13800009101");
        // Read before the click, since deleting the account clears PV.userId.
        String userId = PV.userId;
        setUp.findViewById(R.id.tv_log_off).performClick();
        confirm(setUp, R.id.tv_sure);
        StudyRun.started(MainActivity.class);
        assertFalse(StudyRun.SERVER.store.users.containsKey(userId));
        assertEquals("", PV.userId);
    }

    @Test
    public void clearCacheClearsTheServersCache() {
        SetUpActivity setUp = setUp("13800000001");
        // Reset first so the wait below can pass only once the clearing sets the flag again.
        DemoApplication.instance().refreshSubjects = false;
        setUp.findViewById(R.id.ll_clear).performClick();
        StudyRun.until(() -> DemoApplication.instance().refreshSubjects);
        // The server is expected to mark user 1001 with cacheClearedUnix once its cache is
        // cleared.
        assertTrue(StudyRun.SERVER.store.user("1001").has("cacheClearedUnix"));
    }

    @Test
    public void rowsOpenTheirScreens() {
        Object[][] rows = {
                {R.id.ll_info_sett, UserInfoListActivity.class}, {R.id.ll_about_hy, AboutHyActivity.class},
                {R.id.ll_system_sett, SystemPermissionActivity.class}, {R.id.ll_tutorial, TutorialActivity.class},
        };
        SetUpActivity setUp = setUp("13800000001");
        // Each row's click is followed by building the screen it started and a short settle of 5.
        for (Object[] row : rows) {
            setUp.findViewById((Integer) row[0]).performClick();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) row[1];
            Robolectric.buildActivity(screen, StudyRun.started(screen)).setup();
            StudyRun.settle(5);
        }
    }

    @Test
    public void feedbackIsSavedOnTheServer() {
        StudyRun.login("13800000001");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_edittext)).setText("h-my 反馈：希望增加夜间模式");
        feedback.findViewById(R.id.btn_submit).performClick();
        // The screen finishing is taken as the end of the submit, before the store is read.
        StudyRun.until(feedback::isFinishing);
        boolean saved = false;
        // OR-ing over every suggestion passes if any one matches both the text and user 1001, so
        // duplicates or other users' entries do not matter.
        for (JsonElement e : StudyRun.SERVER.store.list("suggestions")) {
            saved |= e.getAsJsonObject().get("feedback").getAsString().equals("h-my 反馈：希望增加夜间模式")
                    && e.getAsJsonObject().get("userId").getAsString().equals("1001");
        }
        assertTrue(saved);
    }
}
