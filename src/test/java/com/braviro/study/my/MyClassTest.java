/*
 * Drives a logged-in student's class screens under Robolectric against the data in StudyRun's
 * server store. Most tests reach the class page through myClass(), which goes from the main
 * screen's my tab to the class row. They then click a control there and build the activity that
 * click started, from the intent StudyRun.started returns. The messages and study-task tests build
 * their screens directly after logging in. Each wait holds until the server's answer shows up in
 * the window's texts.
 */
package com.braviro.study.my;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.myclass.MyClassActivity;
import com.braviro.study.my.myclass.MyClassMessageActivity;
import com.braviro.study.my.myclass.MyClassStudentsActivity;
import com.braviro.study.my.myclass.MyStudentsActivity;
import com.braviro.study.my.myclass.MyStudyReportActivity;
import com.braviro.study.my.myclass.MyStudyTaskActivity;
import com.braviro.study.util.PV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A student's class: its page, messages, classmates and the day's study tasks. */
@RunWith(RobolectricTestRunner.class)
public class MyClassTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    /**
     * Clicks the class row only after the wait sees both the row inflated and PV.beanUserInfo
     * loaded. The page is built from the intent that click started, and is returned once the class
     * name has been drawn in its window.
     */
    private static MyClassActivity myClass() {
        StudyRun.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_my).performClick();
        StudyRun.until(() -> main.findViewById(R.id.ll_my_class) != null && PV.beanUserInfo != null);
        main.findViewById(R.id.ll_my_class).performClick();
        MyClassActivity page = Robolectric.buildActivity(MyClassActivity.class, StudyRun.started(MyClassActivity.class)).setup().get();
        StudyRun.until(() -> StudyRun.texts(page.getWindow().getDecorView()).toString().contains("2026届英语1班"));
        return page;
    }

    @Test
    public void classPageOpensItsScreens() {
        // Each row pairs a view id on the class page with the activity its click should start; the
        // Object[][] type is why both casts below are needed.
        Object[][] rows = {
                {R.id.rl_study_task, MyStudyTaskActivity.class}, {R.id.rl_mass_message, MyClassMessageActivity.class},
                {R.id.rl_study_reporter, MyStudyReportActivity.class},
        };
        MyClassActivity page = myClass();
        // Each step clicks, takes the started intent for that screen, builds the screen from it
        // and lets pending work settle before the next row.
        for (Object[] row : rows) {
            page.findViewById((Integer) row[0]).performClick();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) row[1];
            Intent intent = StudyRun.started(screen);
            Robolectric.buildActivity(screen, intent).setup();
            StudyRun.settle(10);
        }
    }

    @Test
    public void classMessagesListTheClassNotices() {
        StudyRun.login("13800000001");
        // Opened directly with classId 1 in the extras, not through the class page.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyClassMessageActivity.class).putExtra("classId", 1);
        MyClassMessageActivity messages = Robolectric.buildActivity(MyClassMessageActivity.class, open).setup().get();
        StudyRun.until(() -> StudyRun.texts(messages.getWindow().getDecorView()).contains("本周六上午模拟考试"));
    }

    @Test
    public void classmatesAreListed() {
        myClass().findViewById(R.id.tv_student_num).performClick();
        MyStudentsActivity students = Robolectric.buildActivity(MyStudentsActivity.class, StudyRun.started(MyStudentsActivity.class)).setup().get();
        StudyRun.until(() -> StudyRun.texts(students.getWindow().getDecorView()).toString().contains("陈同学"));
        // Built without an intent, and the wait passes only when the adapter holds exactly three
        // classmates.
        MyClassStudentsActivity classmates = Robolectric.buildActivity(MyClassStudentsActivity.class).setup().get();
        RecyclerView list = classmates.findViewById(R.id.list_rv);
        StudyRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void studyTaskShowsTodaysTask() {
        StudyRun.login("13800000001");
        MyStudyTaskActivity task = Robolectric.buildActivity(MyStudyTaskActivity.class).setup().get();
        // The recycler view is looked up inside the wait because it may not exist until the
        // screen's data arrives; the wait ends at the first laid-out child.
        StudyRun.until(() -> {
            RecyclerView list = task.findViewById(R.id.recycler_view);
            return list != null && list.getChildCount() > 0;
        });
        assertTrue(StudyRun.texts(task.findViewById(R.id.recycler_view)).toString().contains("30"));
    }
}
