/*
 * Exercises two accounts against the shared server store and the IM SDK in one JVM. The first
 * account opens the adviser screen from the home tab and taps a seeded question. The test checks
 * the answer row and a new adviser log on the server, then follows the answer's service button
 * into a one-to-one chat and sends a unique text. The second account then logs in, and its
 * conversation list must show that text with an unread badge. Switching accounts goes through
 * home, which waits for the IM SDK to report the expected user before the test goes on.
 */
package com.braviro.study.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.consultant.CourseConsultantActivity;
import com.braviro.study.tuiKit.ConversationActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The course adviser's answers, the hand-over to a chat, and the chat reaching the other account. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void adviserAnswersThenAChatMessageReachesTheTeacher() {
        MainActivity main = home("13800000001", "1001");
        main.findViewById(R.id.ll_consult).performClick();
        CourseConsultantActivity adviser = Robolectric.buildActivity(CourseConsultantActivity.class,
                StudyRun.started(CourseConsultantActivity.class)).setup().get();
        // The store outlives single tests, so the current count is taken first. With 3 logs
        // already there, the wait is for 4, and the new log is read at index 3.
        int logs = StudyRun.SERVER.store.list("adviserLogs").size();
        item(adviser.findViewById(R.id.list_problem_rv), "如何报名课程？").findViewById(R.id.wholeLl).performClick();
        RecyclerView talk = adviser.findViewById(R.id.list_rv);
        View answer = item(talk, "在首页选择课程后点击报名即可。");
        StudyRun.until(() -> StudyRun.SERVER.store.list("adviserLogs").size() == logs + 1);
        // The new log must carry issueId "1" as a string.
        assertEquals("1", StudyRun.SERVER.store.list("adviserLogs").get(logs).getAsJsonObject().get("issueId").getAsString());

        answer.findViewById(R.id.btn_service).performClick();
        TUIC2CChatActivity chat = Robolectric.buildActivity(TUIC2CChatActivity.class, StudyRun.started(TUIC2CChatActivity.class)).setup().get();
        // nanoTime makes the text unique, so messages left in the same conversation by earlier
        // runs cannot satisfy the checks below.
        String text = "老师您好，我想报名 " + System.nanoTime();
        // find is depth-first and returns the first match, so this relies on the chat's message
        // input being the first EditText and its send control the first Button in the window.
        find(chat.getWindow().getDecorView(), EditText.class).setText(text);
        find(chat.getWindow().getDecorView(), Button.class).performClick();
        StudyRun.until(() -> StudyRun.texts(find(chat.getWindow().getDecorView(), ListView.class)).contains(text));

        // login clears PV first, and home waits until the IM SDK reports 1002 instead of 1001.
        MainActivity teacher = home("13800000002", "1002");
        teacher.findViewById(R.id.iv_message).performClick();
        Activity conversations = Robolectric.buildActivity(ConversationActivity.class, StudyRun.started(ConversationActivity.class)).setup().get();
        ListView rows = find(conversations.getWindow().getDecorView(), ListView.class);
        // Rows are read only once the list has attached at least one child.
        StudyRun.until(() -> rows.getChildCount() > 0);
        boolean unread = false;
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> row = StudyRun.texts(rows.getChildAt(i));
            // A row counts only if it shows the text and its last text is a badge. For example
            // "1", "12" and "99+" match, while "0" and "012" do not. With |=, one matching row is
            // enough.
            unread |= row.contains(text) && row.get(row.size() - 1).matches("[1-9][0-9]*|99\\+");
        }
        assertTrue(unread);
    }

    /** The home tab of the user, once signed in to IM. */
    private static MainActivity home(String phone, String userId) {
        StudyRun.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the IM SDK's logged-in user to become this id. A phone that maps to a
        // different userId times out here.
        StudyRun.until(() -> userId.equals(V2TIMManager.getInstance().getLoginUser()));
        return main;
    }

    /** The list's item showing this text. */
    private static View item(RecyclerView list, String text) {
        View[] found = {null};
        StudyRun.until(() -> {
            // Only attached children are scanned, so a row must be laid out on screen to be found.
            // When several rows match, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StudyRun.texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Pre-order depth-first search that includes the root itself. It returns null when no view of
     * the type is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
