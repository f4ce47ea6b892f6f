/*
 * Robolectric tests that walk a teacher through the class-management screens against the
 * in-process server whose data sits in StudyRun.SERVER.store. classDetail logs in, goes from
 * MainActivity's "my" tab to the class list and on to class 1's detail screen, which most tests
 * start from. open then clicks a row there and builds the screen that click started. Under
 * Robolectric a click only records the started intent, so every next screen is built by hand from
 * StudyRun.started. Tests that add to or take from the shared store put it back, so the seeded
 * data is the same whichever order the tests run in.
 */
package com.braviro.study.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.campusmanage.CampusManageActivity;
import com.braviro.study.my.campusmanage.CampusManageDetailActivity;
import com.braviro.study.my.classmanage.AddStudentsActivity;
import com.braviro.study.my.classmanage.ClassDetailStudentsActivity;
import com.braviro.study.my.classmanage.ClassManageActivity;
import com.braviro.study.my.classmanage.ClassManageDetailActivity;
import com.braviro.study.my.classmanage.ClassStudyReportActivity;
import com.braviro.study.my.classmanage.GroupImActivity;
import com.braviro.study.my.classmanage.MassMessageActivity;
import com.braviro.study.my.classmanage.PublishStudyTaskActivity;
import com.braviro.study.my.classmanage.PublishSuccessActivity;
import com.braviro.study.my.classmanage.studynote.StudentNoteActivity;
import com.braviro.study.my.classmanage.studynote.StudentNoteAddActivity;
import com.braviro.study.my.myclass.MyClassMessageActivity;
import com.braviro.study.util.PV;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** A teacher's class management, from the "my" tab: the class, tasks, messages, notes; and campuses. */
@RunWith(RobolectricTestRunner.class)
public class ClassManageTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    /** Teacher 13800000002 opens class 1 from the "my" tab's class-management row. */
    private static ClassManageDetailActivity classDetail() {
        // The login comes before MainActivity is built, so the screens it loads ask the server for
        // this teacher's data.
        StudyRun.login("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_my).performClick();
        // The row is clicked only once the tab has inflated it and PV.beanUserInfo has been
        // filled; the wait covers both.
        StudyRun.until(() -> main.findViewById(R.id.ll_class_manage) != null && PV.beanUserInfo != null);
        main.findViewById(R.id.ll_class_manage).performClick();
        // The click on the row only records an intent; the class list is built from that recorded
        // intent.
        ClassManageActivity classes = Robolectric.buildActivity(ClassManageActivity.class,
                StudyRun.started(ClassManageActivity.class)).setup().get();
        RecyclerView list = classes.findViewById(R.id.list_rv);
        StudyRun.until(() -> list.getChildCount() > 0);
        // The first row's clickable area is pressed; the assertion below holds it to be class 1.
        list.getChildAt(0).findViewById(R.id.wholeLl).performClick();
        Intent open = StudyRun.started(ClassManageDetailActivity.class);
        assertEquals(1, open.getIntExtra("classId", 0));
        ClassManageDetailActivity detail = Robolectric.buildActivity(ClassManageDetailActivity.class, open).setup().get();
        // The detail screen counts as loaded once any text in its window contains the class name
        // the server holds for class 1.
        StudyRun.until(() -> StudyRun.texts(detail.getWindow().getDecorView()).toString().contains("2026届英语1班"));
        return detail;
    }

    /** Clicks the row, then starts the screen it opened, as Android would. */
    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        // The click records the intent, and the screen is then built from it. settle(5) gives the
        // new screen's first requests time to answer before it is returned.
        from.findViewById(row).performClick();
        T opened = Robolectric.buildActivity(screen, StudyRun.started(screen)).setup().get();
        StudyRun.settle(5);
        return opened;
    }

    /** The class tasks of 77 words and 45 minutes on the server. */
    private static int published() {
        // Counts the stored tasks carrying both 77 and 45, the values the publish test types in.
        // The store's monitor is held for the loop, as in the cleanup of that test.
        int n = 0;
        synchronized (StudyRun.SERVER.store) {
            for (JsonElement e : StudyRun.SERVER.store.list("classTasks")) {
                n += e.getAsJsonObject().get("wordTask").getAsInt() == 77 && e.getAsJsonObject().get("courseTask").getAsInt() == 45 ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Only direct children are searched, and the first whose joined texts contain the text wins. A
     * text only part of a longer one matches too. It returns null when no row matches, so it can
     * serve as a wait condition.
     */
    private static View childWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StudyRun.texts(list.getChildAt(i)).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void classDetailOpensItsScreens() {
        ClassManageDetailActivity detail = classDetail();
        open(detail, R.id.rl_study_reporter, ClassStudyReportActivity.class);
        open(detail, R.id.rl_im_message, GroupImActivity.class);
        open(detail, R.id.tv_student_num, ClassDetailStudentsActivity.class);
    }

    @Test
    public void classDetailWithoutTheServersTipsKeepsItsOwn() {
        // The EMPTY_CLASS_TEXT entry is taken out of the shared dicts list, so the detail screen
        // has to do without it.
        JsonObject tips = StudyRun.SERVER.store.find("dicts", "type", "EMPTY_CLASS_TEXT");
        StudyRun.SERVER.store.list("dicts").remove(tips);
        // The test passes if the detail still loads and shows the class name with the entry gone.
        // The finally block puts the entry back at the end of the list, where other tests can
        // still find it.
        try {
            classDetail();
            StudyRun.settle(5);
        } finally {
            StudyRun.SERVER.store.list("dicts").add(tips);
        }
    }

    @Test
    public void publishedTaskIsHeldByTheServer() {
        PublishStudyTaskActivity publish = open(classDetail(), R.id.rl_study_task, PublishStudyTaskActivity.class);
        // The students row starts the picker, which is built from that intent.
        publish.findViewById(R.id.rl_students).performClick();
        Intent pick = StudyRun.started(AddStudentsActivity.class);
        AddStudentsActivity students = Robolectric.buildActivity(AddStudentsActivity.class, pick).setup().get();
        RecyclerView list = students.findViewById(R.id.recycler_view);
        StudyRun.until(() -> list.getChildCount() > 0);
        // All students are selected, then confirmed; the picker's result is handed back to the
        // publish screen with receiveResult, as the system would on return.
        students.findViewById(R.id.ll_all).performClick();
        students.findViewById(R.id.tv_sure).performClick();
        ShadowActivity picked = shadowOf(students);
        shadowOf(publish).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());

        ((EditText) publish.findViewById(R.id.et_word_num)).setText("77");
        ((EditText) publish.findViewById(R.id.et_time)).setText("45");
        ((EditText) publish.findViewById(R.id.et_task_num)).setText("15");
        publish.findViewById(R.id.tv_sure).performClick();
        // After tv_sure, the success screen must have been started.
        StudyRun.started(PublishSuccessActivity.class);

        // the same task again, from a screen left before the server has answered
        int first = published();
        // A second publish screen from the same intent, given the same picked students by reusing
        // the first picker's result.
        ActivityController<PublishStudyTaskActivity> again = Robolectric.buildActivity(PublishStudyTaskActivity.class, publish.getIntent()).setup();
        again.get().findViewById(R.id.rl_students).performClick();
        shadowOf(again.get()).receiveResult(StudyRun.started(AddStudentsActivity.class), picked.getResultCode(), picked.getResultIntent());
        ((EditText) again.get().findViewById(R.id.et_word_num)).setText("77");
        ((EditText) again.get().findViewById(R.id.et_time)).setText("45");
        ((EditText) again.get().findViewById(R.id.et_task_num)).setText("15");
        again.get().findViewById(R.id.tv_sure).performClick();
        // The screen is destroyed right after the send. The wait below checks that the request
        // still reaches the store.
        again.pause().stop().destroy();
        StudyRun.until(() -> published() == 2 * first);
        StudyRun.settle(5);
        int sent = 0;
        // taken off again, so that the students' own task screens show the seeded tasks in any test order
        synchronized (StudyRun.SERVER.store) {
            JsonArray tasks = StudyRun.SERVER.store.list("classTasks");
            // Iteration runs over a deep copy so that removing from the live array does not
            // disturb the loop. JsonArray.remove finds the equal element in the original.
            for (JsonElement e : tasks.deepCopy()) {
                JsonObject task = e.getAsJsonObject();
                if (task.get("wordTask").getAsInt() == 77 && task.get("courseTask").getAsInt() == 45) {
                    sent++;
                    tasks.remove(e);
                }
            }
        }
        // Every matching task is removed and counted, and there must be at least three.
        assertEquals(true, sent >= 3);
    }

    @Test
    public void massMessageIsListedByTheClass() {
        MassMessageActivity mass = open(classDetail(), R.id.rl_mass_message, MassMessageActivity.class);
        // Picks the message option before the title and content are typed.
        mass.findViewById(R.id.rb_message).performClick();
        ((EditText) mass.findViewById(R.id.et_title)).setText("h-my 班会通知");
        ((EditText) mass.findViewById(R.id.et_content)).setText("周五下午开班会。");
        mass.findViewById(R.id.tv_send).performClick();
        // Sending closes the screen, which marks success here.
        StudyRun.until(mass::isFinishing);

        // Another account logs in and opens class 1's message list directly. The notice sent above
        // must show there by its exact title.
        StudyRun.login("13800000001");
        Intent list = new Intent(mass, MyClassMessageActivity.class).putExtra("classId", 1);
        MyClassMessageActivity messages = Robolectric.buildActivity(MyClassMessageActivity.class, list).setup().get();
        StudyRun.until(() -> StudyRun.texts(messages.getWindow().getDecorView()).contains("h-my 班会通知"));
    }

    @Test
    public void noteReplyIsSavedAndShown() {
        StudentNoteActivity notes = open(classDetail(), R.id.rl_study_note, StudentNoteActivity.class);
        RecyclerView list = notes.findViewById(R.id.recycler_view);
        // The note row is found by the student's name once the list has loaded.
        StudyRun.until(() -> childWithText(list, "陈晨") != null);
        // tv_answer on that row picks the note; iv_add then starts the reply screen.
        childWithText(list, "陈晨").findViewById(R.id.tv_answer).performClick();
        notes.findViewById(R.id.iv_add).performClick();
        Intent write = StudyRun.started(StudentNoteAddActivity.class);
        StudentNoteAddActivity add = Robolectric.buildActivity(StudentNoteAddActivity.class, write).setup().get();
        ((EditText) add.findViewById(R.id.et_content)).setText("h-my 回复：例句再多练几遍。");
        add.findViewById(R.id.tv_publish).performClick();
        StudyRun.until(add::isFinishing);
        // The reply must be stored on note "2", the note shown on that student's row.
        assertEquals("h-my 回复：例句再多练几遍。", StudyRun.SERVER.store.find("taskNotes", "id", "2").get("noteReply").getAsString());

        // The list only reloads when the reply screen's result is handed back, after which the row
        // shows the replied label.
        shadowOf(notes).receiveResult(write, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        StudyRun.until(() -> StudyRun.texts(childWithText(list, "陈晨")).contains("笔记已回复"));
    }

    @Test
    public void campusManageListsASchoolsStudents() {
        // Campus management is opened directly, without going through the tab, for the same
        // teacher.
        StudyRun.login("13800000002");
        CampusManageActivity campus = Robolectric.buildActivity(CampusManageActivity.class).setup().get();
        RecyclerView schools = campus.findViewById(R.id.list_rv);
        StudyRun.until(() -> childWithText(schools, "城南学院") != null);
        childWithText(schools, "城南学院").findViewById(R.id.wholeLl).performClick();
        Intent open = StudyRun.started(CampusManageDetailActivity.class);
        // The school's name travels to the detail screen as an extra, and that screen then lists
        // that school's students.
        assertEquals("城南学院", open.getStringExtra("schoolName"));
        CampusManageDetailActivity students = Robolectric.buildActivity(CampusManageDetailActivity.class, open).setup().get();
        StudyRun.until(() -> StudyRun.texts(students.getWindow().getDecorView()).toString().contains("陈晨(陈同学)"));
    }
}
