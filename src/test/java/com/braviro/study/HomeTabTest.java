/*
 * Drives MainActivity for a logged-in user against the server store that StudyRun exposes, and
 * checks what the home tab draws from that store and what its taps write back. The first test
 * follows one path. The home texts and profile load, and the province popup sets
 * DemoApplication.provCode. The year-end report then opens with the user's key, and sharing it
 * raises shareCount. Finally the message icon leads to the IM screen while the store gains the IM
 * and push records. The second test empties the countdown's encouraging words for its run and puts
 * them back afterwards.
 */
package com.braviro.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braviro.study.my.ReportWebViewActivity;
import com.braviro.study.tuiKit.ConversationActivity;
import com.braviro.study.tuiKit.DemoApplication;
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
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The home tab of a logged-in user, with IM sign-in and push registration behind it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void homeShowsTheUsersDayAndSignsInToImAndPush() {
        StudyRun.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsonObject user = StudyRun.SERVER.store.user("1001");
        TextView tip = main.findViewById(R.id.tv_tip_text);
        TextView days = main.findViewById(R.id.tv_days);

        // These texts are filled in after setup returns, so each one is waited for through
        // StudyRun.until rather than read once.
        StudyRun.until(() -> tip.getText().toString().equals("继续学习《第2课 核心词汇》"));
        StudyRun.until(() -> main.findViewById(R.id.ll_tag).getVisibility() == View.VISIBLE);
        StudyRun.until(() -> days.getText().toString().matches("\\d+") && Integer.parseInt(days.getText().toString()) > 0);
        StudyRun.until(() -> PV.beanUserInfo != null);

        main.findViewById(R.id.ll_location).performClick();
        PopupWindow provinces = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tv_2 is the popup's second entry, and the assertion ties that entry to province code
        // 430000.
        provinces.getContentView().findViewById(R.id.tv_2).performClick();
        assertEquals("430000", DemoApplication.provCode);

        View report = main.findViewById(R.id.rl_year_end_report);
        StudyRun.until(() -> report.getVisibility() == View.VISIBLE);
        report.performClick();
        Intent page = StudyRun.started(ReportWebViewActivity.class);
        // The user record keeps one report key per year under "reportKey" plus the four-digit
        // current year, so the lookup builds that name from Calendar.
        String key = user.get("reportKey" + Calendar.getInstance().get(Calendar.YEAR)).getAsString();
        assertTrue(page.getStringExtra("url").endsWith("keyStr=" + key));
        // the report's share is recorded, then offered to WeChat, where it ends at the SDK
        ReportWebViewActivity shown = Robolectric.buildActivity(ReportWebViewActivity.class, page).setup().get();
        // A user without shareCount counts as 0, so the tap must then leave the count at 1.
        int shares = user.has("shareCount") ? user.get("shareCount").getAsInt() : 0;
        shown.findViewById(R.id.btn_action).performClick();
        StudyRun.until(() -> StudyRun.dialogView(shown) != null);
        assertEquals(shares + 1, user.get("shareCount").getAsInt());
        // Puts the count back so that later tests see the store's value from before this share.
        user.addProperty("shareCount", shares);
        StudyRun.dialogView(shown).findViewById(R.id.btn_words_colled1).performClick();
        assertEquals("您还没有安装微信", StudyRun.toast());

        main.findViewById(R.id.iv_message).performClick();
        StudyRun.started(ConversationActivity.class);
        // The IM flag and both server-side records are waited for together, since they are set
        // after the tap returns.
        StudyRun.until(() -> PV.iM && user.has("imWelcomed") && user.has("pushToken"));
    }

    @Test
    public void countdownWithoutEncouragingWordsStillShowsItsDays() {
        JsonObject desc = StudyRun.SERVER.store.data.getAsJsonObject("guides").getAsJsonObject("gradeMap").getAsJsonObject("desc");
        JsonElement words = desc.remove("data");
        desc.add("data", new JsonArray());
        // The data array is swapped for an empty one only inside try. finally restores the removed
        // element, so other tests get the seeded words even when the wait fails.
        try {
            StudyRun.login("13800000001");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView days = main.findViewById(R.id.tv_days);
            StudyRun.until(() -> days.getText().toString().matches("\\d+") && Integer.parseInt(days.getText().toString()) > 0);
        } finally {
            desc.add("data", words);
        }
    }
}
