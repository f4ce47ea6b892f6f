/*
 * Drives the study screens and checks what they show and what the in-process server store gains.
 * Word practice leaves practice records as it pages, word cards leave a favourite and word logs,
 * and a stored answer is reviewed. My words shows two tabs, and the study report's share ends at
 * the missing WeChat app. Each test logs in with its own number, so the store's per-user queries
 * see only that test's records. Screens are built directly from hand-made intents, and checks wait
 * on the store or on view text. options finds the answer list through the ExamTestFragment that is
 * the pager's current page.
 */
package com.braviro.study.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.home.examtest.ExamTestActivity;
import com.braviro.study.home.examtest.ExamTestFragment;
import com.braviro.study.home.onlineqbank.ReviewQuestionActivity;
import com.braviro.study.home.wordclock.MyWordActivity;
import com.braviro.study.home.wordclock.WordStudyActivity;
import com.braviro.study.my.myclass.MyStudyReportActivity;
import com.braviro.study.util.PV;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Practice screens: word practice answered and saved, word cards, an answered question reviewed, my words, and my study report shared to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class PracticeScreensTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void practisedWordsAreSavedWhenTheNextPageLoads() {
        StudyRun.login("13900002504");
        // The type extra 1 is expected to come back as the type of the stored practice records.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExamTestActivity.class).putExtra("type", 1);
        ExamTestActivity practice = Robolectric.buildActivity(ExamTestActivity.class, open).setup().get();
        ViewPager pager = practice.findViewById(R.id.list_rv);
        // the first ten of the twelve words come first; the answers go in when page 8 asks for the rest
        for (int page = 0; page < 7; page++) {
            StudyRun.until(() -> options(practice) != null && options(practice).getChildCount() > 0);
            // The first option of each word is picked; the test checks only that answers are
            // saved.
            options(practice).getChildAt(0).findViewById(R.id.tv_name).performClick();
            // on to the next word, as a swipe ends (its settling runs in drawn frames, which Robolectric does not draw)
            pager.setCurrentItem(page + 1, false);
            StudyRun.settle(10);
        }
        String userId = PV.userId;
        // All seven answers must reach the store, although they are sent only when the page-8 load
        // asks for the rest.
        StudyRun.until(() -> StudyRun.SERVER.store.where("practiceRecords", "userId", userId).size() == 7);
        assertEquals(1, StudyRun.SERVER.store.where("practiceRecords", "userId", userId).get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void studiedWordCardsAndTheFavouriteAreSaved() {
        StudyRun.login("13900002502");
        WordStudyActivity study = Robolectric.buildActivity(WordStudyActivity.class).setup().get();
        TextView num = study.findViewById(R.id.tv_num);
        // The counter reading "1/" shows the first card has loaded before the favourite is tapped.
        StudyRun.until(() -> num.getText().toString().startsWith("1/"));
        String userId = PV.userId;
        study.findViewById(R.id.iv_collection).performClick();
        StudyRun.until(() -> StudyRun.SERVER.store.where("favorites", "userId", userId).size() == 1);

        study.findViewById(R.id.btn_next).performClick();
        // The counter moves without waiting, so it reads "2/" right after the tap.
        assertTrue(num.getText().toString().startsWith("2/"));
        // the save at the tenth word keeps the place
        for (int word = 3; word <= 11; word++) {
            study.findViewById(R.id.btn_next).performClick();
        }
        // Settling gives the save at the tenth word time to finish before the last tap.
        StudyRun.settle(30);
        study.findViewById(R.id.btn_next).performClick();
        StudyRun.until(() -> num.getText().toString().equals("12/12"));
        study.findViewById(R.id.btn_back).performClick();
        StudyRun.until(study::isFinishing);
        assertEquals(101, StudyRun.SERVER.store.where("wordLogs", "userId", userId).get(0).getAsJsonObject().get("wordId").getAsInt());
    }

    @Test
    public void answeredQuestionIsReviewedWithItsAnswer() {
        StudyRun.login("13900002503");
        // A wrong answer to question 201 of type 3 is stored by hand: chooseAnswer differs from
        // resultId, and trueFlag is 0.
        JsonObject answered = new JsonObject();
        answered.addProperty("orderNo", "PR-h-words2");
        answered.addProperty("userId", PV.userId);
        answered.addProperty("type", 3);
        answered.addProperty("relativeId", 201);
        answered.addProperty("chooseAnswer", 2012);
        answered.addProperty("resultId", 2011);
        answered.addProperty("trueFlag", 0);
        answered.addProperty("dateUnix", System.currentTimeMillis());
        StudyRun.SERVER.store.list("practiceRecords").add(answered);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReviewQuestionActivity.class)
                .putExtra("type", 3).putExtra("questionId", 1).putExtra("title", "第一章 词汇");
        ReviewQuestionActivity review = Robolectric.buildActivity(ReviewQuestionActivity.class, open).setup().get();
        View shown = review.getWindow().getDecorView();
        StudyRun.until(() -> StudyRun.texts(shown).contains("The word \"abandon\" means ____."));
        assertEquals("第一章 词汇", ((TextView) review.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("A", ((TextView) shown.findViewById(R.id.tv_answer)).getText().toString());
    }

    @Test
    public void myWordsShowsItsTwoTabsAndCloses() {
        StudyRun.login("13900002501");
        MyWordActivity words = Robolectric.buildActivity(MyWordActivity.class).setup().get();
        List<String> shown = StudyRun.texts(words.findViewById(R.id.tab_layout));
        // containsAll passes even if the tab layout holds other texts besides the two tab titles.
        assertTrue(shown.toString(), shown.containsAll(List.of("词汇错题", "词汇收藏")));
        words.findViewById(R.id.btn_back).performClick();
        assertTrue(words.isFinishing());
    }

    @Test
    public void studyReportIsShownAndSharedToWeChat() {
        StudyRun.login("13800000001");
        MyStudyReportActivity report = Robolectric.buildActivity(MyStudyReportActivity.class).setup().get();
        // a tap before the report has come shares nothing
        report.findViewById(R.id.iv_share).performClick();
        TextView time = report.findViewById(R.id.tv_time);
        // The time label's prefix shows the report data has arrived. A share tap now has something
        // to share.
        StudyRun.until(() -> time.getText().toString().startsWith("时间："));
        assertEquals("每天进步一点点，坚持就会看到改变。", ((TextView) report.findViewById(R.id.tv_excitation)).getText().toString());

        report.findViewById(R.id.iv_share).performClick();
        // The share tap opens a dialog, and its view is taken from the report screen.
        View dialog = StudyRun.dialogView(report);
        // the picture to share is drawn 200 ms after the tap
        StudyRun.settle(10);
        dialog.findViewById(R.id.btn_words_wrong1).performClick();
        // the share ends where the WeChat SDK hands it on; this phone has no WeChat
        assertEquals("您还没有安装微信", StudyRun.toast());
    }

    /** The options of the word the practice shows. */
    private static RecyclerView options(ExamTestActivity practice) {
        for (Fragment f : practice.getSupportFragmentManager().getFragments()) {
            // The pager keeps neighbouring pages attached. isMenuVisible picks the current one,
            // and the view check skips a page whose view is not created yet.
            if (f instanceof ExamTestFragment && f.isMenuVisible() && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        // Stays null until the first page exists, which is why callers poll for a non-null result.
        return null;
    }

}
