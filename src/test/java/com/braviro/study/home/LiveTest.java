/*
 * Drives the live-class screens under Robolectric and checks both what the screens show and the
 * rows the in-process test server (StudyRun.SERVER) stores. The first test goes from the home
 * screen to the live list and checks that each status tab lists only its own room. It then opens
 * that room with no active network, opens it again with the network restored, and sends a chat
 * message. The second test goes from the ended tab through a subject and a group to a replay, and
 * checks that leaving it writes a play log. Each screen is built from the intent the previous
 * click started, so the steps must run in order.
 */
package com.braviro.study.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.home.live.LiveClassListActivity;
import com.braviro.study.home.live.LiveListActivity;
import com.braviro.study.home.live.LiveListFragment1;
import com.braviro.study.home.live.LivePlayActivity;
import com.braviro.study.home.live.LiveReplayActivity;
import com.braviro.study.util.PV;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Live classes: the room lists by status, watching and chatting in a live room, a replay. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * The StudyRun rule is applied to every test in this class.
     */
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void liveListShowsTheRoomsOfEachStatusAndJoinsALiveRoomToChat() {
        // The server lookups below filter by PV.userId, so each test logs in with its own number
        // first.
        StudyRun.login("13900000121");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under Robolectric the click only records a started intent, and the next line builds the
        // list screen from it.
        main.findViewById(R.id.ll_hotlive).performClick();
        FragmentActivity live = Robolectric.buildActivity(LiveListActivity.class, StudyRun.started(LiveListActivity.class)).setup().get();
        // The first pager fragment's root view is kept and queried while its list loads.
        View onAir = live.getSupportFragmentManager().getFragments().get(0).getView();
        // The list loads asynchronously, so the test waits for the title rather than asserting at
        // once.
        StudyRun.until(() -> StudyRun.texts(onAir).contains("英语语法直播"));
        // This negative check shows the tab filters by status, not only that data arrived.
        assertFalse(StudyRun.texts(onAir).contains("英语阅读理解直播"));
        ((ViewPager) live.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The second fragment is only queried after the pager has moved to page 1.
        View coming = live.getSupportFragmentManager().getFragments().get(1).getView();
        StudyRun.until(() -> StudyRun.texts(coming).contains("英语阅读理解直播"));
        assertFalse(StudyRun.texts(coming).contains("英语语法直播"));

        // Tapping the title starts the play screen, and the stream address travels in the intent
        // extra "url".
        StudyRun.tap(onAir, "英语语法直播");
        Intent play = StudyRun.started(LivePlayActivity.class);
        assertEquals("rtmp://live.example/study/room1", play.getStringExtra("url"));
        // with the network gone, the room says so and stops loading
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be put back after the offline check; the second
        // room needs it.
        NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(network).setActiveNetworkInfo(null);
        ActivityController<LivePlayActivity> offline = Robolectric.buildActivity(LivePlayActivity.class, play).setup();
        // Both must hold at once: the no-network toast is shown and the loading image is hidden.
        StudyRun.until(() -> "没有网络".equals(StudyRun.toast()) && offline.get().findViewById(R.id.iv_loading).getVisibility() == View.GONE);
        // The offline room is fully destroyed before a fresh one is built from the same intent.
        offline.pause().stop().destroy();
        shadowOf(network).setActiveNetworkInfo(connected);
        Activity room = Robolectric.buildActivity(LivePlayActivity.class, play).setup().get();
        // Joining shows up on the server as an online viewer row for live 1, which watching
        // checks.
        StudyRun.until(() -> watching(PV.userId, 1));
        // the address is taken and the player started: the screen offers pause
        ImageView playPause = room.findViewById(R.id.iv_play_pause);
        // The icon is compared by the resource it was created from, through Robolectric's drawable
        // shadow.
        StudyRun.until(() -> shadowOf(playPause.getDrawable()).getCreatedFromResId() == R.drawable.ic_pause);
        ((EditText) room.findViewById(R.id.et_input_message)).setText("老师好");
        // The send button posts the typed text, which must then appear somewhere in the room's
        // window.
        room.findViewById(R.id.confrim_btn).performClick();
        StudyRun.until(() -> texts(room).stream().anyMatch(t -> t.contains("老师好")));
    }

    @Test
    public void endedClassOpensItsReplayWhichPlaysAfterTheMobileDataTipAndLogsTheWatch() {
        StudyRun.login("13900000122");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_hotlive).performClick();
        FragmentActivity live = Robolectric.buildActivity(LiveListActivity.class, StudyRun.started(LiveListActivity.class)).setup().get();
        ((ViewPager) live.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Pending work is allowed to run so the ended tab's fragment exists before the fragment
        // list is scanned.
        StudyRun.settle(2);
        View over = null;
        // The tab is found by its class, not by index; if several match the last one wins, and if
        // none match `over` stays null.
        for (androidx.fragment.app.Fragment f : live.getSupportFragmentManager().getFragments()) {
            over = f instanceof LiveListFragment1 ? f.getView() : over;
        }
        // The loop reassigns `over`, so an unchanged copy is made for the lambda below to capture.
        View ended = over;
        // the first subject's groups first, then another subject's
        StudyRun.until(() -> StudyRun.texts(ended).contains("英语语法专题"));
        // The subject is tapped first, then one of its groups, which starts the group's class
        // list.
        StudyRun.tap(over, "高等数学");
        StudyRun.tap(over, "高数冲刺");
        Activity group = Robolectric.buildActivity(LiveClassListActivity.class, StudyRun.started(LiveClassListActivity.class)).setup().get();
        StudyRun.tap(group.findViewById(R.id.recycleView), "高数极限回放");
        Activity replay = Robolectric.buildActivity(LiveReplayActivity.class, StudyRun.started(LiveReplayActivity.class)).setup().get();
        View video = replay.findViewById(R.id.video_view);
        // The replay first shows a continue prompt instead of playing; tapping it starts playback,
        // which the pause label confirms.
        StudyRun.until(() -> StudyRun.texts(video).contains("继续播放"));
        StudyRun.tap(video, "继续播放");
        StudyRun.until(() -> StudyRun.texts(video).contains("暂停"));
        // Playback runs for a while before leaving, so there is a watch to log.
        StudyRun.settle(150);

        // Leaving with back finishes the replay, and the play log is expected to be stored by
        // then.
        replay.onBackPressed();
        StudyRun.until(replay::isFinishing);
        // The filtered rows are matched as JSON text, so the check passes if any of them has
        // courseLessonId 2.
        assertTrue(StudyRun.SERVER.store.where("playLogs", "userId", PV.userId).toString().contains("\"courseLessonId\":2"));
    }

    private static boolean watching(String userId, int liveId) {
        // Returns true on the first row for this user with the given liveId and online equal to 1,
        // and false when there are no rows or none match.
        for (JsonElement e : StudyRun.SERVER.store.where("liveViewers", "userId", userId)) {
            JsonObject viewer = e.getAsJsonObject();
            if (viewer.get("liveId").getAsInt() == liveId && viewer.get("online").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    private static List<String> texts(Activity activity) {
        // Reads the texts of the whole window, so messages are found wherever the room lays them
        // out.
        return StudyRun.texts(activity.getWindow().getDecorView());
    }


}
