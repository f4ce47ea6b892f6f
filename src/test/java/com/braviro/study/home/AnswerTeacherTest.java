/*
 * Checks the two teacher-list screens against the seeded teacher with userId 1002. Each test logs
 * in with its own phone number, so its user record on the server starts fresh. The first opens the
 * subject screen with type 1, expects the teacher and an online label in the pager, and taps the
 * first ask button. The second builds the single list screen directly and taps its ask button.
 * Both read the ChatInfo extra of the started chat screen to check who is asked. The second test
 * also waits for the server to flag the asking user's record.
 */
package com.braviro.study.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.home.answerteacher.AnswerTeacherActivity;
import com.braviro.study.home.answerteacher.AnswerTeacherActivity1;
import com.braviro.study.util.PV;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Asking a teacher: the subject's teachers from the server, a question opens the chat with one. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTeacherTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void subjectTeachersListedAndAskedInChat() {
        StudyRun.login("13900002401");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AnswerTeacherActivity.class).putExtra("type", 1);
        AnswerTeacherActivity teachers = Robolectric.buildActivity(AnswerTeacherActivity.class, open).setup().get();
        View page = teachers.findViewById(R.id.view_pager);
        StudyRun.until(() -> StudyRun.texts(page).contains("王老师"));
        // This is the same check as assertTrue on the pager containing that label.
        assertEquals(true, StudyRun.texts(page).contains("在线"));

        // The local find returns the first visible button with this id, depth-first through all
        // pager pages laid out.
        find(page, R.id.btn_ask_question).performClick();
        ChatInfo chat = (ChatInfo) StudyRun.started(TUIC2CChatActivity.class).getSerializableExtra("chatInfo");
        assertEquals("1002", chat.getId());
        // The chat name is the listed teacher name with the same suffix appended again.
        assertEquals("王老师老师", chat.getChatName());
    }

    @Test
    public void teacherPickedFromTheSubjectListIsAskedInChat() {
        StudyRun.login("13900002402");
        // nothing in the app opens this screen
        AnswerTeacherActivity1 teachers = Robolectric.buildActivity(AnswerTeacherActivity1.class).setup().get();
        View list = teachers.findViewById(R.id.list_rv);
        StudyRun.until(() -> StudyRun.texts(list).contains("王老师"));
        find(list, R.id.btn_ask_question).performClick();
        ChatInfo chat = (ChatInfo) StudyRun.started(TUIC2CChatActivity.class).getSerializableExtra("chatInfo");
        assertEquals("1002", chat.getId());
        // Waits on the asking user's live store record until the server has added the imWelcomed
        // field.
        StudyRun.until(() -> StudyRun.SERVER.store.user(PV.userId).has("imWelcomed"));
    }

    /** The first shown view with the id under a view. */
    private static View find(View root, int id) {
        // Visibility is checked only on the matching view itself. Children of a hidden or gone
        // parent are still searched and can be returned.
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
