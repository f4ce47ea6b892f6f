/*
 * Robolectric tests of the study tab in MainActivity and the screens it leads to. studyTab logs a
 * user in, builds MainActivity and switches to the tab, waiting until its streak text view exists.
 * Other tests open the service record from the header, or save a day of the study plan and fire
 * its daily reminder. The shadows for AlarmManager and NotificationManager let the test fire the
 * scheduled alarm and read the notification it posts.
 */
package com.braviro.study.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.EmptyActivity;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.study.project.CreateStudyProjectActivity;
import com.braviro.study.study.project.StudyProjectActivity;
import com.braviro.study.study.servicefile.ManagerRecordsInfoActivity;
import com.braviro.study.study.servicefile.ServiceRecordActivity;
import com.braviro.study.util.PV;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The study tab, the week's study plan with its reminder, and the service record. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    private static MainActivity studyTab(String phone) {
        StudyRun.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_study).performClick();
        // The tab counts as shown once its streak text view has been inflated.
        StudyRun.until(() -> main.findViewById(R.id.tv_contin_learn) != null);
        return main;
    }

    @Test
    public void studyTabShowsTheReportAndCourses() {
        MainActivity main = studyTab("13800000001");
        TextView days = main.findViewById(R.id.tv_contin_learn);
        RecyclerView unfinished = main.findViewById(R.id.list_uncomplete_rv);
        // The streak must be a positive whole number without leading zeros, which rules out "0" or
        // an empty text.
        StudyRun.until(() -> days.getText().toString().matches("[1-9]\\d*"));
        // The adapter is checked for null first, as it may not be set before the course data
        // arrives.
        StudyRun.until(() -> unfinished.getAdapter() != null && unfinished.getAdapter().getItemCount() > 0);
        // the course's length comes in seconds: 2 lessons of 1800 s
        StudyRun.until(() -> StudyRun.texts(unfinished).contains("2课时·约60分钟"));
    }

    @Test
    public void headerOpensTheServiceRecordAndItsKinds() {
        MainActivity main = studyTab("13800000001");
        main.findViewById(R.id.fl_header).performClick();
        Intent open = StudyRun.started(ServiceRecordActivity.class);
        ServiceRecordActivity record = Robolectric.buildActivity(ServiceRecordActivity.class, open).setup().get();
        RecyclerView kinds = record.findViewById(R.id.recycler_view);
        StudyRun.until(() -> kinds.getChildCount() > 0);
        // The first record kind is opened and carries a user id of "1001". The info screen is then
        // built and settled, and the test passes if that does not throw.
        kinds.getChildAt(0).performClick();
        Intent info = StudyRun.started(ManagerRecordsInfoActivity.class);
        assertEquals("1001", info.getStringExtra("userId"));
        Robolectric.buildActivity(ManagerRecordsInfoActivity.class, info).setup();
        StudyRun.settle(10);
    }

    @Test
    public void planIsSavedAndItsReminderNotifies() throws Exception {
        // A login of its own, so this test's saved plan and alarm do not mix with other users'
        // data.
        StudyRun.login("13800009201");
        StudyProjectActivity project = Robolectric.buildActivity(StudyProjectActivity.class).setup().get();
        project.findViewById(R.id.tv_edit).performClick();
        CreateStudyProjectActivity create = Robolectric.buildActivity(CreateStudyProjectActivity.class,
                StudyRun.started(CreateStudyProjectActivity.class)).setup().get();
        RecyclerView days = create.findViewById(R.id.recycler_view);
        StudyRun.until(() -> days.getChildCount() > 0);
        // late in the week, today's row is further down the list
        android.view.View[] found = {null};
        StudyRun.until(() -> {
            for (int i = 0; i < days.getChildCount() && found[0] == null; i++) {
                // Only today's row shows its save button, so the first visible one is taken.
                if (days.getChildAt(i).findViewById(R.id.tv_save_project).getVisibility() == android.view.View.VISIBLE) {
                    found[0] = days.getChildAt(i);
                }
            }
            // With no match among the inflated rows, the list scrolls 300 px further each round
            // until today's row is laid out.
            days.scrollBy(0, found[0] == null ? 300 : 0);
            return found[0] != null;
        });
        android.view.View today = found[0];
        ((EditText) today.findViewById(R.id.et_study_time)).setText("30");
        ((EditText) today.findViewById(R.id.et_study_words)).setText("50");
        ((EditText) today.findViewById(R.id.et_remarks)).setText("h-my 计划");
        today.findViewById(R.id.tv_save_project).performClick();
        // The save is confirmed once any stored task of this user contains the typed remark
        // anywhere in its JSON.
        StudyRun.until(() -> {
            for (JsonElement e : StudyRun.SERVER.store.where("userTasks", "userId", PV.userId)) {
                if (e.toString().contains("h-my 计划")) {
                    return true;
                }
            }
            return false;
        });

        // The reminder row schedules the alarm. The next scheduled alarm must repeat once a day.
        create.findViewById(R.id.ll_remind).performClick();
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Sending the alarm's PendingIntent stands in for the alarm going off, and it should post
        // notification 1 with the expected text.
        alarm.operation.send();
        StudyRun.settle(3);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("通知内容", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // tapping the notification opens the app
        assertEquals(EmptyActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
