/*
 * Robolectric tests that sign a user in through StudyRun, start MainActivity and drive its home
 * tab against the seeded store in StudyRun.SERVER. They check which screen each tap starts and
 * what extras it carries. The helpers do the waiting: home() blocks until a known course row
 * shows, and courseRow() polls the list. drainStarted() empties the queue of started activities
 * before a tap, so each check sees only the intent from its own tap. pull() plays a drag gesture
 * on the SwipeRefreshLayout and finishes its animation by hand.
 */
package com.braviro.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braviro.study.base.WebViewActivity;
import com.braviro.study.home.englishstudy.WordClockActivity;
import com.braviro.study.home.goodlesson.GoodLessonActivity;
import com.braviro.study.home.live.LiveListActivity;
import com.braviro.study.home.morelessons.MoreLessonsActivity;
import com.braviro.study.home.onlineqbank.OnlineActivity;
import com.braviro.study.home.upgrading.UpGradingActivity;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.my.already.CourseAlreadyActivity;
import com.braviro.study.my.consultant.CourseConsultantActivity;
import com.braviro.study.my.personal.PersonalInfoActivity;
import com.braviro.study.pointshop.PointShopActivity;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/** The home tab's ways out: banners, recommended courses, tiles; its unread badge and its pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void bannersOpenTheirTargetByLoopDir() {
        MainActivity main = home("13800000001");
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // Wait until all three seeded banners are in; getRealCount counts banners without the
        // loop's extra pages.
        StudyRun.until(() -> banner.getRealCount() == 3);

        // The three banners cover the three target kinds in seed order: a web page with url and
        // title, a course player with courseId, and the lesson list with type 2.
        tapBanner(banner, 0);
        Intent web = StudyRun.started(WebViewActivity.class);
        assertEquals("about:blank", web.getStringExtra("url"));
        assertEquals("招生简章", web.getStringExtra("title"));
        tapBanner(banner, 1);
        Intent course = StudyRun.started(AliyunPlayerActivity.class);
        assertEquals(1, course.getIntExtra("courseId", 0));
        tapBanner(banner, 2);
        Intent lessons = StudyRun.started(GoodLessonActivity.class);
        assertEquals(2, lessons.getIntExtra("type", 0));
    }

    @Test
    public void aRecommendedCourseOpensItsPlayer() {
        MainActivity main = home("13800000001");
        View row = courseRow(main, "高等数学精讲");
        // The player must be given the seeded course's own fields, so the row forwards server data
        // rather than values of its own.
        Intent player = tapUntilStarted(row.findViewById(R.id.wholeLl), AliyunPlayerActivity.class);
        assertEquals(2, player.getIntExtra("courseId", 0));
        assertEquals("高等数学精讲", player.getStringExtra("courseName"));
        JsonObject seeded = StudyRun.SERVER.store.find("courses", "courseId", "2");
        assertEquals(seeded.get("teacherName").getAsString(), player.getStringExtra("teacherName"));
        assertEquals(seeded.get("url").getAsString(), player.getStringExtra("url"));
    }

    @Test
    public void eachTileOpensAScreenThatStarts() {
        MainActivity main = home("13800000001");
        // Each row holds the view id to click, the screen it must start, and the expected int
        // extra "type", or null when that extra is not checked.
        Object[][] tiles = {
                {R.id.iv_search, MoreLessonsActivity.class, null}, {R.id.tv_more, MoreLessonsActivity.class, null},
                {R.id.ll_upgrade, UpGradingActivity.class, null}, {R.id.ll_online_qbank, OnlineActivity.class, null},
                {R.id.ll_free_lessons, GoodLessonActivity.class, 1}, {R.id.ll_braviro, GoodLessonActivity.class, 2},
                {R.id.ll_online_shop, CourseAlreadyActivity.class, null}, {R.id.ll_hotlive, LiveListActivity.class, null},
                {R.id.ll_word_clock, WordClockActivity.class, null}, {R.id.ll_consult, CourseConsultantActivity.class, null},
                {R.id.ll_limittime, PointShopActivity.class, null}, {R.id.ll_home_message2, PersonalInfoActivity.class, 1},
        };
        for (Object[] tile : tiles) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) tile[1];
            // Drained before every click so the next check cannot pick up the previous tile's
            // intent.
            drainStarted();
            main.findViewById((Integer) tile[0]).performClick();
            Intent open = StudyRun.started(screen);
            if (tile[2] != null) {
                // getIntExtra defaults to 0, so a missing extra fails against the expected 1 or 2.
                assertEquals(screen.getSimpleName(), tile[2], open.getIntExtra("type", 0));
            }
            // The started screen is built from the very intent the tile sent and must still be
            // running after settling. It is torn down before the next tile so activities do not
            // pile up.
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, open).setup();
            StudyRun.settle(10);
            assertTrue(screen.getSimpleName(), !opened.get().isFinishing());
            opened.pause().stop().destroy();
        }
    }

    @Test
    public void aMessageFromAnotherAccountShowsOnTheBadge() {
        // Teacher 1002 writes to student 1001 on this device; the app then signs 1001 in.
        V2TIMManager.getInstance().login("1002", "sig", null);
        V2TIMManager.getInstance().sendC2CTextMessage("明天上课别迟到", "1001", null);
        V2TIMManager.getInstance().logout(null);
        MainActivity main = home("13800000001");
        TextView badge = main.findViewById(R.id.tv_message_num);
        // The badge must read exactly 1, so the message written before this login is counted once.
        StudyRun.until(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
    }

    @Test
    public void pullToRefreshReloadsTheCourses() {
        MainActivity main = home("13800000001");
        // deepCopy keeps the seeded course 2 unchanged when the copy gets its new id and name.
        JsonObject added = StudyRun.SERVER.store.find("courses", "courseId", "2").deepCopy();
        added.addProperty("courseId", 9001);
        added.addProperty("courseName", "新开的推荐课");
        StudyRun.SERVER.store.list("courses").add(added);
        try {
            pull(main.findViewById(R.id.main_swiperefreshlayout));
            // Waits for a row with the added name, which only a reload from the server can bring.
            courseRow(main, "新开的推荐课");
        } finally {
            // Runs even when the wait fails, so later tests see the store as seeded.
            StudyRun.SERVER.store.list("courses").remove(added);
        }
    }

    /** MainActivity on its home tab, for a user logged in through the app, with the courses shown. */
    private static MainActivity home(String phone) {
        StudyRun.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for a seeded course means the home data has loaded before any test taps.
        courseRow(main, "英语基础");
        return main;
    }

    /** Waits for the home tab's course list to show a row with the course name. */
    private static View courseRow(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.list_rv);
        // A one-element array, because the lambda can only capture effectively final locals.
        View[] row = {null};
        StudyRun.until(() -> {
            // Only rows attached as children are scanned, and the last match wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StudyRun.texts(list.getChildAt(i)).contains(name)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Shows the banner's page (a finger on the banner holds its auto-scroll) and taps it. */
    private static void tapBanner(Banner<?, ?> banner, int index) {
        // Index 0 is offset from getStartPosition, where the first real page sits. Jumping without
        // smooth scroll makes the page current at once.
        banner.stop();
        banner.setCurrentItem(banner.getStartPosition() + index, false);
        // ViewPager2's only child is its internal RecyclerView, whose view holders are the pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Until the page is laid out, the holder lookup below returns null.
        StudyRun.until(() -> pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        drainStarted();
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }

    /** Taps again until the screen opens: a tap within a second of the last one is dropped. */
    private static Intent tapUntilStarted(View view, Class<? extends Activity> screen) {
        Intent[] open = {null};
        drainStarted();
        StudyRun.until(() -> {
            view.performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only a start of the wanted screen counts; other intents are taken off the queue and
            // ignored.
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                open[0] = next;
            }
            return open[0] != null;
        });
        return open[0];
    }

    private static void drainStarted() {
        // getNextStartedActivity removes each intent it returns, so the loop ends when the queue
        // is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
    }

    /** A finger drags down from the top of the refresh layout and lets go. */
    private static void pull(SwipeRefreshLayout layout) {
        float x = layout.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // All events share the down time t, and their event times grow with y. The finger goes
        // down at y 10, moves in 20 px steps to 600 and lifts there, a 590 px drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, x, 600, 0));
        // Refreshing right after the release shows the drag went past the trigger distance.
        assertTrue(layout.isRefreshing());
        // The spinner's animation, whose end calls the refresh listener, moves only as frames are
        // drawn (none are here): its end is run as the frame after it would.
        for (int i = 0; i < layout.getChildCount(); i++) {
            // The spinner is the child that has an animation. Calling View's hidden onAnimationEnd
            // by reflection runs the end of that animation at once.
            if (layout.getChildAt(i).getAnimation() != null) {
                try {
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(layout.getChildAt(i));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Refreshing ends once the reload has finished.
        StudyRun.until(() -> !layout.isRefreshing());
    }
}
