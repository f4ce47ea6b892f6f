/*
 * Walks the online question bank from the home tab through a set's questions to hand-in and the
 * report, and checks that a locked set is refused. answerTheFirstSet logs in, opens the online
 * screen from the main screen, and opens the set whose row ends with the first chapter's title. It
 * then picks the option ending with a given text on the first question. The tests afterwards
 * either hand in or answer the remaining pages and leave. The user's practiceRecords in the server
 * store show what was saved; row and shownOptions find views by trailing text and by the current
 * QuestionBankFragment.
 */
package com.braviro.study.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.home.onlineqbank.OnlineActivity;
import com.braviro.study.home.onlineqbank.QuestionBankActivity;
import com.braviro.study.home.onlineqbank.QuestionBankFragment;
import com.braviro.study.home.onlineqbank.ReportActivity;
import com.braviro.study.my.collection.TestCollectionActivity;
import com.braviro.study.util.PV;
import com.braviro.study.view.tdialog.TDialog;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The question bank: a set picked from the home tab, answered and handed in, the server's score in the report; a locked set stays shut. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void answeredSetIsScoredByTheServerAndReported() {
        QuestionBankActivity bank = answerTheFirstSet("13900002101");
        // Handing in shows a TDialog. Its confirm button is tapped on whichever fragment of that
        // type is found after settling.
        bank.findViewById(R.id.ll_handin).performClick();
        StudyRun.settle(2);
        for (Fragment f : bank.getSupportFragmentManager().getFragments()) {
            if (f instanceof TDialog) {
                f.getView().findViewById(R.id.tv_sure).performClick();
            }
        }
        Intent report = StudyRun.started(ReportActivity.class);

        JsonArray records = StudyRun.SERVER.store.where("practiceRecords", "userId", PV.userId);
        // One record exists, and the server marked it correct (trueFlag 1).
        assertEquals(1, records.size());
        assertEquals(1, records.get(0).getAsJsonObject().get("trueFlag").getAsInt());
        ReportActivity shown = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        StudyRun.until(() -> StudyRun.texts(shown.getWindow().getDecorView()).contains("共1道题"));
        // Tapping question "1" in the report opens the answered question with id 201 and flag 1,
        // matching the stored record.
        StudyRun.tap(shown.findViewById(R.id.list_rv), "1");
        Intent answered = StudyRun.started(TestCollectionActivity.class);
        assertEquals(201, answered.getIntExtra("id", 0));
        assertEquals(1, answered.getIntExtra("flag", 0));
    }

    @Test
    public void leavingAfterTheLastAnswerIsSavedCloses() {
        QuestionBankActivity bank = answerTheFirstSet("13900002103");
        ViewPager pager = bank.findViewById(R.id.view_pager);
        // Starts at page 1 because page 0 was already answered. Passing false makes each page
        // switch immediate, without a scroll animation.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            StudyRun.until(() -> shownOptions(bank) != null && shownOptions(bank).getChildCount() > 0);
            shownOptions(bank).getChildAt(0).performClick();
        }
        String userId = PV.userId;
        // Back is tapped only after every page's answer is in the store. The screen is then
        // expected to finish.
        StudyRun.until(() -> StudyRun.SERVER.store.where("practiceRecords", "userId", userId).size() == pager.getAdapter().getCount());
        bank.findViewById(R.id.iv_back).performClick();
        StudyRun.until(bank::isFinishing);
    }

    /** Opens the first set from the home tab and answers its question. */
    private static QuestionBankActivity answerTheFirstSet(String phone) {
        StudyRun.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_online_qbank).performClick();
        OnlineActivity online = Robolectric.buildActivity(OnlineActivity.class, StudyRun.started(OnlineActivity.class)).setup().get();
        RecyclerView sets = online.findViewById(R.id.list_rv);
        StudyRun.until(() -> row(sets, "第一章 词汇") != null);
        row(sets, "第一章 词汇").findViewById(R.id.wholeLl).performClick();

        QuestionBankActivity bank = Robolectric.buildActivity(QuestionBankActivity.class, StudyRun.started(QuestionBankActivity.class)).setup().get();
        // Polls until the first question's fragment is current and its options include the row
        // being looked for.
        StudyRun.until(() -> shownOptions(bank) != null && row(shownOptions(bank), "放弃") != null);
        row(shownOptions(bank), "放弃").performClick();
        return bank;
    }

    @Test
    public void lockedSetIsNotOpened() {
        StudyRun.login("13900002102");
        OnlineActivity online = Robolectric.buildActivity(OnlineActivity.class).setup().get();
        RecyclerView topics = online.findViewById(R.id.rv_topic);
        RecyclerView sets = online.findViewById(R.id.list_rv);
        StudyRun.until(() -> row(topics, "高等数学") != null);
        // The topic tap loads that topic's sets into the other list, where the locked chapter is
        // then looked for.
        row(topics, "高等数学").findViewById(R.id.wholeLl).performClick();
        StudyRun.until(() -> row(sets, "第二章 导数与微分") != null);
        row(sets, "第二章 导数与微分").findViewById(R.id.wholeLl).performClick();
        assertEquals("暂未开通题库", StudyRun.toast());
        // After the toast, no activity has been started from the online screen.
        assertNull(shadowOf(online).getNextStartedActivity());
    }

    /** The options of the question the screen shows. */
    private static RecyclerView shownOptions(QuestionBankActivity bank) {
        for (Fragment f : bank.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionBankFragment && f.isMenuVisible() && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** The row of a list one of whose texts ends with the text. */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String shown : StudyRun.texts(list.getChildAt(i))) {
                if (shown.endsWith(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }
}
