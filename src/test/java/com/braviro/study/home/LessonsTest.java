/*
 * Walks the course-finding and premium-lesson screens from MainActivity, building each started
 * activity from its intent and checking views by text and the shared server store. The tests cover
 * more lessons with paging, keyword and type filter, a paid lesson whose payment fails, and
 * exchanging a points lesson. They also cover the user's courses and history, applying for a
 * course with a photo, the upgrading guides, and campus scenery. Results of the picker and address
 * screens are handed back with receiveResult, since those activities are built apart from the one
 * that started them.
 */
package com.braviro.study.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.home.goodlesson.GoodLessonActivity;
import com.braviro.study.home.goodlesson.SettlementGoodActivity;
import com.braviro.study.home.morelessons.MoreLessonsActivity;
import com.braviro.study.home.scenery.CampusSceneryActivity;
import com.braviro.study.home.upgrading.UpGradingActivity;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.my.already.ApplyCourseActivity;
import com.braviro.study.shop.AddressActivity;
import com.braviro.study.my.already.CourseAlreadyActivity;
import com.braviro.study.study.LearnHistoryActivity;
import com.braviro.study.util.PV;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Finding courses (more lessons) and the premium lessons: buying one, exchanging one for points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class LessonsTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void moreLessonsPagesAndNarrowsByKeywordAndFilter() {
        StudyRun.login("13900000111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        Activity more = Robolectric.buildActivity(MoreLessonsActivity.class, StudyRun.started(MoreLessonsActivity.class)).setup().get();
        // The first page must show all three courses before any scrolling.
        StudyRun.until(() -> texts(more).containsAll(List.of("英语基础", "高等数学精讲", "管理学原理")));
        RecyclerView list = more.findViewById(R.id.list_rv);
        // Starts a scroll to the end. Each poll then jumps to the last position again, reading the
        // count anew so rows added meanwhile are reached too, until 公开课第8讲 shows.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        StudyRun.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(more).contains("公开课第8讲");
        });

        ((EditText) more.findViewById(R.id.et_screen)).setText("数学");
        StudyRun.until(() -> texts(more).contains("高等数学精讲") && !texts(more).contains("英语基础"));

        ((EditText) more.findViewById(R.id.et_screen)).setText("");
        StudyRun.until(() -> texts(more).contains("英语基础"));
        more.findViewById(R.id.tv_screen).performClick();
        StudyRun.until(() -> texts(more).contains("直播课"));
        StudyRun.tap(more.getWindow().getDecorView(), "直播课");
        more.findViewById(R.id.confirm_btn).performClick();
        // With 直播课 chosen and confirmed, only 管理学原理 of the three courses stays.
        StudyRun.until(() -> texts(more).contains("管理学原理") && !texts(more).contains("英语基础") && !texts(more).contains("高等数学精讲"));
    }

    @Test
    public void buyingAPaidLessonLeavesItLockedWhenThePaymentFails() {
        StudyRun.login("13900000112");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_braviro).performClick();
        Activity good = Robolectric.buildActivity(GoodLessonActivity.class, StudyRun.started(GoodLessonActivity.class)).setup().get();
        StudyRun.until(() -> texts(good).contains("管理学案例精讲"));
        StudyRun.tap(good.getWindow().getDecorView(), "管理学案例精讲");
        AliyunPlayerActivity player = Robolectric.buildActivity(AliyunPlayerActivity.class, StudyRun.started(AliyunPlayerActivity.class)).setup().get();
        View buy = player.findViewById(R.id.btn_get_buy);
        // 36人在学 and a shown buy button mean the lesson's details have loaded.
        StudyRun.until(() -> buy.isShown() && texts(player).contains("36人在学"));

        buy.performClick();
        Activity settle = Robolectric.buildActivity(SettlementGoodActivity.class, StudyRun.started(SettlementGoodActivity.class)).setup().get();
        // The order total shows the lesson's price, 99.0, after the ￥ sign and a space.
        assertEquals("￥ 99.0", ((TextView) settle.findViewById(R.id.tv_all_price)).getText().toString());
        // the address picked on the address list shows on the order
        StudyRun.SERVER.store.list("addresses").add(JsonParser.parseString("{\"id\":90112,\"userId\":\"" + PV.userId
                + "\",\"recieveName\":\"张三\",\"recievePhone\":\"13900000112\",\"address\":\"江苏省南京市\",\"detail\":\"中山路1号\",\"defaultFlag\":0,\"deleteFlag\":0}"));
        settle.findViewById(R.id.ll_address).performClick();
        Intent picking = StudyRun.started(AddressActivity.class);
        Activity addresses = Robolectric.buildActivity(AddressActivity.class, picking).setup().get();
        StudyRun.tap(addresses.getWindow().getDecorView(), "张三");
        shadowOf(settle).receiveResult(picking, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The order shows address and detail joined with nothing between them: 江苏省南京市 plus 中山路1号.
        assertEquals("江苏省南京市中山路1号", ((TextView) settle.findViewById(R.id.tv_address)).getText().toString());
        settle.findViewById(R.id.btn_payment).performClick();
        // The payment is expected to fail and report it with this toast.
        StudyRun.until(() -> "支付失败".equals(StudyRun.toast()));
        JsonArray orders = StudyRun.SERVER.store.where("orders", "userId", PV.userId);
        // One order is still saved, with status 1 and the full 99.0 as actual fee, and the
        // settlement screen stays open.
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(99.0, orders.get(0).getAsJsonObject().get("actualFee").getAsDouble(), 0);
        assertFalse(settle.isFinishing());

        player.findViewById(R.id.iv_start).performClick();
        // The lesson is still locked after the failed payment.
        assertEquals("请先购买课程", StudyRun.toast());
    }

    @Test
    public void exchangingAPointsLessonTakesTheUsersPoints() {
        StudyRun.login("13900000113");
        JsonObject user = StudyRun.SERVER.store.user(PV.userId);
        // With 300 points the exchange can be paid, and the drop to 200 below shows a cost of 100.
        user.addProperty("points", 300);
        // The player is opened directly with the premium lesson's extras: goodlessonId 5, video
        // vid-p5, freeFlag 3 and type 20.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AliyunPlayerActivity.class)
                .putExtra("courseId", 999999).putExtra("goodlessonId", 5).putExtra("goodvideoId", "vid-p5")
                .putExtra("courseName", "英语听力技巧").putExtra("subjectName", "英语").putExtra("freeFlag", 3)
                .putExtra("teacherType", "").putExtra("teacherName", "").putExtra("url", "").putExtra("type", 20);
        AliyunPlayerActivity player = Robolectric.buildActivity(AliyunPlayerActivity.class, open).setup().get();
        View buy = player.findViewById(R.id.btn_get_buy);
        StudyRun.until(() -> buy.isShown() && texts(player).contains("57人在学"));

        buy.performClick();
        // The first dialog is recognised by its tv_points view, and its tv_sure must read 立即兑换.
        StudyRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_points) != null);
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure);
        assertEquals("立即兑换", sure.getText().toString());
        sure.performClick();
        // A second dialog, the one with tv_cancel, follows, and its tv_sure completes the
        // exchange.
        StudyRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // 300 − 200 = 100 points were taken. After that the buy button hides and btn_get_questions
        // shows.
        StudyRun.until(() -> user.get("points").getAsInt() == 200);
        StudyRun.until(() -> !buy.isShown());
        assertTrue(player.findViewById(R.id.btn_get_questions).isShown());
    }

    @Test
    public void myCoursesAndLearnHistoryListTheUsersCourses() {
        StudyRun.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_online_shop).performClick();
        Activity mine = Robolectric.buildActivity(CourseAlreadyActivity.class, StudyRun.started(CourseAlreadyActivity.class)).setup().get();
        StudyRun.until(() -> texts(mine).contains("英语基础"));
        // Only the courses this user joined are listed, and 高等数学精讲 is not among them.
        assertFalse(texts(mine).contains("高等数学精讲"));

        // Learn history is built directly and must show the same course.
        Activity history = Robolectric.buildActivity(LearnHistoryActivity.class).setup().get();
        StudyRun.until(() -> texts(history).contains("英语基础"));
    }

    @Test
    public void applyingForCoursesSendsTheSubjectWithAProofPhoto() throws Exception {
        StudyRun.login("13900000115");
        Activity mine = Robolectric.buildActivity(CourseAlreadyActivity.class).setup().get();
        mine.findViewById(R.id.tv_apply_course).performClick();
        Activity apply = Robolectric.buildActivity(ApplyCourseActivity.class, StudyRun.started(ApplyCourseActivity.class)).setup().get();
        StudyRun.until(() -> texts(apply).contains("高等数学"));
        // Choosing 高等数学 is what later sets subjectId 2 in the stored application.
        StudyRun.tap(apply.getWindow().getDecorView(), "高等数学");

        apply.findViewById(R.id.iv_photo1).performClick();
        Intent picker = StudyRun.started(PictureSelectorActivity.class);
        // A temporary three-byte .jpg is wrapped in a LocalMedia, and
        // PictureSelector.putIntentResult packs it into the intent handed back as the picker's
        // result.
        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // The delete icon on the first slot shows that the photo was taken in.
        StudyRun.until(() -> apply.findViewById(R.id.iv_delete_photo1).isShown());

        apply.findViewById(R.id.btn_apply).performClick();
        StudyRun.until(apply::isFinishing);
        JsonObject sent = StudyRun.SERVER.store.where("courseApplies", "userId", PV.userId).get(0).getAsJsonObject();
        assertEquals(2, sent.get("subjectId").getAsInt());
        // One chosen photo gives one url in the application.
        assertEquals(1, sent.getAsJsonArray("urls").size());
    }

    @Test
    public void upgradingTabsListTheGuidesOfEachKind() {
        StudyRun.login("13900000114");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_upgrade).performClick();
        androidx.fragment.app.FragmentActivity upgrading = Robolectric.buildActivity(UpGradingActivity.class, StudyRun.started(UpGradingActivity.class)).setup().get();
        // Both tab titles and at least one fragment must exist before the first page is read.
        StudyRun.until(() -> texts(upgrading).containsAll(List.of("升学指南", "政策解读")) && !upgrading.getSupportFragmentManager().getFragments().isEmpty());
        View first = upgrading.getSupportFragmentManager().getFragments().get(0).getView();
        StudyRun.until(() -> StudyRun.texts(first).containsAll(List.of("报名时间已公布", "考试大纲已更新")));
        // The first tab must not list 升学政策解读.
        assertFalse(StudyRun.texts(first).contains("升学政策解读"));
    }

    @Test
    public void campusSceneryShowsItsFourTabsAndCloses() {
        // nothing in the app opens this screen, and no server action has entries for it
        androidx.fragment.app.FragmentActivity campus = Robolectric.buildActivity(CampusSceneryActivity.class).setup().get();
        assertTrue(texts(campus).containsAll(List.of("校园风采", "走进学院", "校园文化", "校园宣传")));
        View first = campus.getSupportFragmentManager().getFragments().get(0).getView();
        // With no entries, the first tab shows its no-data image.
        assertEquals(View.VISIBLE, first.findViewById(R.id.no_data_iv).getVisibility());
        campus.findViewById(R.id.iv_go_back).performClick();
        // The back arrow finishes the activity.
        assertTrue(campus.isFinishing());
    }

    private static List<String> texts(Activity activity) {
        return StudyRun.texts(activity.getWindow().getDecorView());
    }


}
