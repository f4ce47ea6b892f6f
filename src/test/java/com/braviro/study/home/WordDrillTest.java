/*
 * Covers the word clock against the test server: the totals and plan, studying words with
 * favourites and sounds, the five-word congratulation, the review pager, a scored word test and
 * the sign-in calendar. Tests seed the server's wordLogs directly, with the current time for today
 * or a day earlier for before, to set up what the screens count. Several helpers inspect live
 * views: page finds a laid-out pager page by its word, current finds the test page on screen, and
 * playsOnTap captures what the media player is handed. The network is switched off through the
 * connectivity shadow and restored afterwards.
 */
package com.braviro.study.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.home.englishstudy.ExamCongratulationDialog;
import com.braviro.study.home.englishstudy.ExamWordActivity;
import com.braviro.study.home.englishstudy.ExamWordReviewActivity;
import com.braviro.study.home.englishstudy.WordClockActivity;
import com.braviro.study.home.onlineqbank.ReportActivity;
import com.braviro.study.home.wordclock.TestActivity;
import com.braviro.study.home.wordclock.TestBankFragment;
import com.braviro.study.util.PV;
import com.braviro.study.util.dialog.CommonDialog;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The word clock: word totals and the daily plan, studying words, a word test, the sign-in days. */
@RunWith(RobolectricTestRunner.class)
public class WordDrillTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void wordClockShowsTotalsAndSavesThePlan() {
        StudyRun.login("13900002001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_word_clock).performClick();
        WordClockActivity clock = Robolectric.buildActivity(WordClockActivity.class, StudyRun.started(WordClockActivity.class)).setup().get();
        TextView already = clock.findViewById(R.id.tv_already_count);
        TextView plan = clock.findViewById(R.id.tv_plan_word_count);
        // For a fresh user the clock shows 0 of 12 learned and 0 of a 20-word plan.
        StudyRun.until(() -> "0/12".equals(already.getText().toString()) && "0/20".equals(plan.getText().toString()));

        clock.findViewById(R.id.tv_project).performClick();
        // Returns the view of the dialog that the plan button opened.
        View dialog = StudyRun.dialogView(clock);
        // The second plan choice sets 50 words, as the next checks confirm on both the label and
        // the server.
        dialog.findViewById(R.id.tv_plan_2).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        JsonObject user = StudyRun.SERVER.store.user(PV.userId);
        // Waits for the server field and the label together, because the save is asynchronous.
        StudyRun.until(() -> user.has("wordPlanCount") && "0/50".equals(plan.getText().toString()));
        assertEquals(50, user.get("wordPlanCount").getAsInt());

        // a custom plan too large for a number keeps the plan
        clock.findViewById(R.id.tv_project).performClick();
        // The custom option opens a second dialog for entering a number.
        StudyRun.dialogView(clock).findViewById(R.id.tv_plan_4).performClick();
        View custom = StudyRun.dialogView(clock);
        ((EditText) custom.findViewById(R.id.et_content)).setText("99999999999");
        custom.findViewById(R.id.tv_sure).performClick();
        // After a few settle steps the label still reads 0/50, so the rejected value changed
        // nothing.
        StudyRun.settle(3);
        assertEquals("0/50", plan.getText().toString());
    }

    @Test
    public void studyingWordsSavesThemAndTheFavourite() {
        StudyRun.login("13900002002");
        // a finger on the screen, so that the next button turns the page (as on a phone)
        ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
        WordClockActivity clock = Robolectric.buildActivity(WordClockActivity.class).setup().get();
        StudyRun.settle(5);
        clock.findViewById(R.id.btn_start_learn).performClick();
        ExamWordActivity study = Robolectric.buildActivity(ExamWordActivity.class, StudyRun.started(ExamWordActivity.class)).setup().get();
        ViewPager pager = study.findViewById(R.id.list_rv);
        // page only finds laid-out children, so the test waits until the word's page exists.
        StudyRun.until(() -> page(pager, "abandon") != null);
        playsOnTap(page(pager, "abandon").findViewById(R.id.iv_read2), "https://media.example/words/abandon.mp3");

        page(pager, "abandon").findViewById(R.id.iv_collection).performClick();
        String userId = PV.userId;
        StudyRun.until(() -> StudyRun.SERVER.store.where("favorites", "userId", userId).size() == 1);
        // The favourite row refers to item 101.
        assertEquals(101, StudyRun.SERVER.store.where("favorites", "userId", userId).get(0).getAsJsonObject().get("relativeId").getAsInt());

        // Next, then back, leave exactly two word logs for this user.
        study.findViewById(R.id.btn_next).performClick();
        study.findViewById(R.id.btn_back).performClick();
        StudyRun.until(study::isFinishing);
        assertEquals(2, StudyRun.SERVER.store.where("wordLogs", "userId", userId).size());

        // with the network gone, leaving still closes the words
        clock.findViewById(R.id.btn_start_learn).performClick();
        ExamWordActivity offline = Robolectric.buildActivity(ExamWordActivity.class, StudyRun.started(ExamWordActivity.class)).setup().get();
        ViewPager words = offline.findViewById(R.id.list_rv);
        // The network is cut only after the words have loaded, so it is the leaving step that runs
        // offline.
        StudyRun.until(() -> words.getAdapter() != null && words.getAdapter().getCount() > 0);
        ConnectivityManager network = (ConnectivityManager) clock.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        offline.findViewById(R.id.btn_back).performClick();
        StudyRun.until(offline::isFinishing);
        // The connection is restored so later work in the run is not left offline.
        shadowOf(network).setActiveNetworkInfo(connected);
    }

    @Test
    public void fiveLearnedWordsBringTheirCongratulationOnce() {
        StudyRun.login("13900002004");
        // Five words logged a day earlier count as learned but not as learned today.
        learned(101, 102, 103, 104, 105);
        WordClockActivity clock = Robolectric.buildActivity(WordClockActivity.class).setup().get();
        StudyRun.settle(5);
        // they were learned yesterday: none today
        TextView today = clock.findViewById(R.id.tv_today_count);
        StudyRun.until(() -> "0".equals(today.getText().toString()));
        clock.findViewById(R.id.btn_start_learn).performClick();
        Robolectric.buildActivity(ExamWordActivity.class, StudyRun.started(ExamWordActivity.class)).setup();
        // Starting to learn with five words learned starts the congratulation screen, whose intent
        // is built here.
        Intent shown = StudyRun.started(ExamCongratulationDialog.class);
        Activity congratulation = Robolectric.buildActivity(ExamCongratulationDialog.class, shown).setup().get();
        // The message carries the count of 5.
        assertEquals("已经学会5个单词了，继续加油！", ((TextView) congratulation.findViewById(R.id.content)).getText().toString());
        playsOnTap(congratulation.findViewById(R.id.iv_laba), "https://media.example/words/milestone5.mp3");
        congratulation.findViewById(R.id.cancel_btn).performClick();
        assertTrue(congratulation.isFinishing());

        // A second start, once the word screen's intent is taken, must start nothing else, so the
        // congratulation comes only once.
        clock.findViewById(R.id.btn_start_learn).performClick();
        Robolectric.buildActivity(ExamWordActivity.class, StudyRun.started(ExamWordActivity.class)).setup();
        StudyRun.settle(10);
        assertNull(shadowOf(clock.getApplication()).getNextStartedActivity());
    }

    @Test
    public void reviewShowsTheLearnedWordsAndKeepsAFavourite() {
        StudyRun.login("13900002005");
        learned(101, 102);
        // nothing in the app opens the review
        ExamWordReviewActivity review = Robolectric.buildActivity(ExamWordReviewActivity.class).setup().get();
        ViewPager pager = review.findViewById(R.id.list_rv);
        StudyRun.until(() -> page(pager, "abandon") != null);
        playsOnTap(page(pager, "abandon").findViewById(R.id.iv_read2), "https://media.example/words/abandon.mp3");
        page(pager, "abandon").findViewById(R.id.iv_collection).performClick();
        String userId = PV.userId;
        StudyRun.until(() -> StudyRun.SERVER.store.where("favorites", "userId", userId).size() == 1);
        // A favourite made in the review is stored with type 4.
        assertEquals(4, StudyRun.SERVER.store.where("favorites", "userId", userId).get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void wordTestIsScoredAndReported() {
        StudyRun.login("13900002003");
        // Three words logged with the current time, so the history test has three questions.
        for (int word = 101; word <= 103; word++) {
            JsonObject log = new JsonObject();
            log.addProperty("userId", PV.userId);
            log.addProperty("wordId", word);
            log.addProperty("dateUnix", System.currentTimeMillis());
            StudyRun.SERVER.store.list("wordLogs").add(log);
        }
        WordClockActivity clock = Robolectric.buildActivity(WordClockActivity.class).setup().get();
        clock.findViewById(R.id.rl_chinese_learn).performClick();
        // The Chinese-learn dialog's history option starts the test screen.
        StudyRun.dialogView(clock).findViewById(R.id.tv_history_words).performClick();
        TestActivity test = Robolectric.buildActivity(TestActivity.class, StudyRun.started(TestActivity.class)).setup().get();
        for (int question = 1; question <= 3; question++) {
            // Each question's options load asynchronously; the first option is then chosen as the
            // answer.
            StudyRun.until(() -> current(test) != null && ((RecyclerView) current(test).findViewById(R.id.recycler_view)).getChildCount() > 0);
            ((RecyclerView) current(test).findViewById(R.id.recycler_view)).getChildAt(0).performClick();
            // The last question has no next step, and leaving is handled below.
            if (question < 3) {
                test.findViewById(R.id.tv_next).performClick();
            }
        }
        // Back opens a confirm dialog found by its tag, and its right button submits the test and
        // starts the report.
        test.findViewById(R.id.iv_back).performClick();
        StudyRun.until(() -> test.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG) != null);
        test.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG).getView().findViewById(R.id.tv_common_dialog_right).performClick();
        Intent report = StudyRun.started(ReportActivity.class);

        // Each of the three answers is stored as one practice record.
        assertEquals(3, StudyRun.SERVER.store.where("practiceRecords", "userId", PV.userId).size());
        ReportActivity shown = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        StudyRun.until(() -> StudyRun.texts(shown.getWindow().getDecorView()).contains("共3道题"));
    }

    @Test
    public void signInTabShowsTheDaysWordsWereLearned() {
        StudyRun.login("13800000001");
        WordClockActivity clock = Robolectric.buildActivity(WordClockActivity.class).setup().get();
        // On the first or second of a month, two days ago falls in the previous month, for example
        // the 1st minus 2 days.
        LocalDate twoDaysAgo = LocalDate.now().minusDays(2);
        StudyRun.settle(5);
        // In that case the calendar is turned back a month before its texts are searched.
        if (twoDaysAgo.getMonthValue() != LocalDate.now().getMonthValue()) {
            clock.findViewById(R.id.iv_pre).performClick();
        }
        // The day is written in ISO form, such as 2024-05-03 for LocalDate, beside its count of
        // two words.
        StudyRun.until(() -> StudyRun.texts(clock.findViewById(R.id.list_rv)).containsAll(List.of(twoDaysAgo.toString(), "学习单词 2 个")));
        int total = Integer.parseInt(((TextView) clock.findViewById(R.id.tv_total_signin)).getText().toString());
        // The total is at least 2 rather than exact, so other sign-in days may also be counted.
        assertTrue(total >= 2);
    }

    /** Taps a sound icon: its animation runs and the player is handed that sound's address alone. */
    private static void playsOnTap(View icon, String url) {
        List<DataSource> played = new ArrayList<>();
        // Every data source the player is given is recorded; the MediaInfo has a 1000 ms duration
        // and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        icon.performClick();
        // The icon's background must be an animation that is running after the tap.
        assertTrue(((AnimationDrawable) icon.getBackground()).isRunning());
        // The list must hold exactly one entry, equal to the given address.
        assertEquals(List.of(DataSource.toDataSource(url)), played);
    }

    /** Words the logged-in user learned before, as the server keeps them. */
    private static void learned(int... wordIds) {
        for (int id : wordIds) {
            JsonObject log = new JsonObject();
            log.addProperty("userId", PV.userId);
            log.addProperty("wordId", id);
            // 86,400,000 ms is 24 hours, so each log is dated one day before now.
            log.addProperty("dateUnix", System.currentTimeMillis() - 86400000L);
            StudyRun.SERVER.store.list("wordLogs").add(log);
        }
    }

    /** The page of the test the screen shows. */
    private static View current(TestActivity test) {
        for (Fragment f : test.getSupportFragmentManager().getFragments()) {
            // Pager adapters mark their primary fragment as menu-visible, which picks the test
            // page currently shown; null is returned if none is.
            if (f instanceof TestBankFragment && f.isMenuVisible()) {
                return f.getView();
            }
        }
        return null;
    }


    /** The shown page of the word pager whose word is the given one. */
    private static View page(ViewPager pager, String word) {
        // Only pages the ViewPager has created are children, so a word whose page is not built yet
        // gives null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView shown = pager.getChildAt(i).findViewById(R.id.tv_word);
            if (shown != null && word.equals(shown.getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }
}
