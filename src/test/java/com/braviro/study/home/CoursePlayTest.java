/*
 * Opens AliyunPlayerActivity on a course with the extras that course() builds, then checks the
 * course's info, joining, playing, favouriting and comments against the shared server store. Each
 * test logs in with its own account, so one test's joined or favourite courses are not in another
 * test's user record. Views are matched by their shown texts through StudyRun.texts, and every
 * test runs on a 360dp by 1800dp screen.
 */
package com.braviro.study.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.home.videoplay.CommentAddActivity;
import com.braviro.study.my.collection.MyCollectionActivity;
import com.braviro.study.util.PV;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A course on the player screen: its introduction, joining and playing, favourites and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class CoursePlayTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void courseShowsItsInfoJoinsAndPlaysALesson() {
        StudyRun.login("13900000101");
        AliyunPlayerActivity player = open(course(1, "英语基础"));
        // The lesson count 共3课时 and the first lesson's title must both be on screen before
        // anything is tapped.
        StudyRun.until(() -> texts(player).contains("共3课时") && texts(player).contains("第1课 音标与发音"));

        player.findViewById(R.id.btn_add_study).performClick();
        JsonObject user = StudyRun.SERVER.store.user(PV.userId);
        // Joining must reach the store as course id 1 in the user's joinedCourses, and the button
        // label is checked after that.
        StudyRun.until(() -> user.has("joinedCourses") && user.getAsJsonArray("joinedCourses").contains(new JsonPrimitive(1)));
        Button add = player.findViewById(R.id.btn_add_study);
        StudyRun.until(() -> "已加入学习".equals(add.getText().toString()));

        player.findViewById(R.id.iv_start).performClick();
        View video = player.findViewById(R.id.video_view);
        // The video view showing 暂停 together with the lesson title means lesson 1 has started
        // playing.
        StudyRun.until(() -> StudyRun.texts(video).contains("暂停") && StudyRun.texts(video).contains("第1课 音标与发音"));
    }

    @Test
    public void paidCourseNotBoughtStaysLocked() {
        StudyRun.login("13900000102");
        AliyunPlayerActivity player = open(course(2, "高等数学精讲"));
        StudyRun.until(() -> texts(player).contains("共2课时"));

        player.findViewById(R.id.iv_start).performClick();
        // An unbought paid course answers the play tap with this toast.
        assertEquals("暂未开通课程", StudyRun.toast());
        // Settling 40 times first means the missing 暂停 is not just a view that has not been drawn
        // yet.
        StudyRun.settle(40);
        assertFalse(StudyRun.texts(player.findViewById(R.id.video_view)).contains("暂停"));
    }

    @Test
    public void favouriteReachesTheServerAndTheCollection() {
        StudyRun.login("13900000103");
        AliyunPlayerActivity player = open(course(3, "管理学原理"));
        StudyRun.until(() -> texts(player).contains("共2课时"));
        player.findViewById(R.id.ll_collection).performClick();
        JsonObject user = StudyRun.SERVER.store.user(PV.userId);
        StudyRun.until(() -> user.has("favouriteCourses") && user.getAsJsonArray("favouriteCourses").contains(new JsonPrimitive(3)));
        TextView label = player.findViewById(R.id.tv_collection);
        StudyRun.until(() -> "已收藏".equals(label.getText().toString()));
        // opened again from the home tab, the course shows as favourited
        AliyunPlayerActivity reopened = open(course(3, "管理学原理"));
        TextView shown = reopened.findViewById(R.id.tv_collection);
        StudyRun.until(() -> "已收藏".equals(shown.getText().toString()));

        // The collection screen is built directly and must list the course by name.
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        StudyRun.until(() -> texts(collection).contains("管理学原理"));
    }

    @Test
    public void commentsListLikeAndAddThroughTheEditor() {
        StudyRun.login("13900000104");
        AliyunPlayerActivity player = open(course(1, "英语基础"));
        StudyRun.until(() -> texts(player).contains("共3课时"));
        // This test joins and starts a lesson before it turns to the comments.
        player.findViewById(R.id.btn_add_study).performClick();
        Button add = player.findViewById(R.id.btn_add_study);
        StudyRun.until(() -> "已加入学习".equals(add.getText().toString()));
        player.findViewById(R.id.iv_start).performClick();
        ((ViewPager) player.findViewById(R.id.view_pager)).setCurrentItem(1);
        StudyRun.until(() -> texts(player).contains("发音部分要多跟读几遍。"));

        View row = row(player.findViewById(R.id.view_pager), "发音部分要多跟读几遍。");
        row.findViewById(R.id.iv_fabulous).performClick();
        JsonObject comment = StudyRun.SERVER.store.find("courseComments", "commentId", "5001");
        // A like is stored as the user's id in the likeUsers of comment 5001.
        StudyRun.until(() -> comment.getAsJsonArray("likeUsers").contains(new JsonPrimitive(PV.userId)));
        // the row drawn again, as when it is scrolled back, keeps the like
        ((androidx.recyclerview.widget.RecyclerView) row.getParent()).getAdapter().notifyDataSetChanged();
        StudyRun.settle(1);
        View again = row(player.findViewById(R.id.view_pager), "发音部分要多跟读几遍。");
        assertEquals(Boolean.TRUE, again.findViewById(R.id.iv_fabulous).getTag(R.id.iv_fabulous));

        ((EditText) player.findViewById(R.id.et_edittext)).setText("音标要多练");
        player.findViewById(R.id.iv_add).performClick();
        Intent editor = StudyRun.started(CommentAddActivity.class);
        Activity adding = Robolectric.buildActivity(CommentAddActivity.class, editor).setup().get();
        // The editor opens with the text that was typed on the player screen.
        assertEquals("音标要多练", ((EditText) adding.findViewById(R.id.et_edittext)).getText().toString());
        adding.findViewById(R.id.btn_release).performClick();
        StudyRun.until(adding::isFinishing);
        assertTrue(commented(PV.userId, "音标要多练"));
        // The result is handed back by hand. Afterwards the player must list the new comment and
        // clear its input box.
        shadowOf(player).receiveResult(editor, Activity.RESULT_OK, shadowOf(adding).getResultIntent());
        StudyRun.until(() -> texts(player).contains("音标要多练") && ((EditText) player.findViewById(R.id.et_edittext)).getText().length() == 0);
    }

    /** The intent HomeFragment opens a course with. */
    private static Intent course(int courseId, String name) {
        // courseId selects the course and type is 1, while the teacher fields and url are left
        // blank.
        return new Intent(RuntimeEnvironment.getApplication(), AliyunPlayerActivity.class)
                .putExtra("courseId", courseId).putExtra("teacherName", "").putExtra("teacherType", "")
                .putExtra("courseName", name).putExtra("url", "").putExtra("type", 1);
    }

    private static AliyunPlayerActivity open(Intent intent) {
        return Robolectric.buildActivity(AliyunPlayerActivity.class, intent).setup().get();
    }

    private static java.util.List<String> texts(Activity activity) {
        return StudyRun.texts(activity.getWindow().getDecorView());
    }

    private static boolean commented(String userId, String text) {
        for (JsonElement e : StudyRun.SERVER.store.where("courseComments", "userId", userId)) {
            if (e.getAsJsonObject().get("comment").getAsString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** The list item under root that shows the text. */
    private static View row(View root, String text) {
        View view = StudyRun.shown(root, text);
        // Climbs from the view showing the text until the current view's parent is a RecyclerView,
        // giving the list row, so the row's own child views can be found.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

}
