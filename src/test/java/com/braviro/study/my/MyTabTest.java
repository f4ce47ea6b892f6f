/*
 * Checks the main screen's my tab in three ways. The header is compared with the stored user and
 * post count, every row click must start an activity that can be built, and a scan checks off a
 * pickup order. Each test goes through myTab(), which logs in with a phone number, opens the tab
 * and waits for the user-name view. The scan test feeds a preset scan result through
 * CaptureActivity and delivers its result back to the main activity by hand. It then reads the
 * stored order to see the server's change.
 */
package com.braviro.study.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.home.answerteacher.AnswerTeacherActivity;
import com.braviro.study.home.onlineqbank.OnlineActivity;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.my.already.CourseAlreadyActivity;
import com.braviro.study.my.campusmanage.CampusManageActivity;
import com.braviro.study.my.classmanage.ClassManageActivity;
import com.braviro.study.my.collection.MyCollectionActivity;
import com.braviro.study.my.consultant.CourseConsultantActivity;
import com.braviro.study.my.exam.ExamListActivity;
import com.braviro.study.my.invite.InvitationActivity;
import com.braviro.study.my.myclass.MyClassActivity;
import com.braviro.study.my.orders.MyOrdersActivity;
import com.braviro.study.my.personal.PersonalInfoActivity;
import com.braviro.study.my.setup.FeedbackActivity;
import com.braviro.study.my.setup.SetUpActivity;
import com.braviro.study.my.signin.SigninActivity;
import com.braviro.study.my.summary.WrongSummaryActivity;
import com.braviro.study.shop.AddressActivity;
import com.braviro.study.shop.ShopCartActivity;
import com.braviro.study.study.project.StudyProjectActivity;
import com.braviro.study.study.servicefile.ServiceRecordActivity;
import com.braviro.study.tuiKit.ConversationActivity;
import com.braviro.study.util.dialog.WxShareDialog;
import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The "my" tab: the profile from the server, its rows, and the staff's pickup scan. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    /**
     * The wait is only for the header's name view to exist; its text is filled later, so tests
     * wait again for the values they check.
     */
    private static MainActivity myTab(String phone) {
        StudyRun.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_my).performClick();
        StudyRun.until(() -> main.findViewById(R.id.user_name) != null);
        return main;
    }

    @Test
    public void headerShowsTheProfileAndCounts() {
        MainActivity main = myTab("13800000001");
        // The test takes user 1001 as the account this phone logs in to, and compares the header
        // with that stored record.
        JsonObject user = StudyRun.SERVER.store.user("1001");
        TextView name = main.findViewById(R.id.user_name);
        StudyRun.until(() -> user.get("realName").getAsString().equals(name.getText().toString()));
        // Only the prefix is compared, so the school name must lead the school-and-grade text,
        // whatever follows it.
        String school = ((TextView) main.findViewById(R.id.tv_school_grade)).getText().toString();
        assertEquals(true, school.startsWith(user.get("studySchoolName").getAsString()));
        // The released count is the number of stored posts whose userId is 1001, as a decimal
        // string; for example, three posts must show as "3".
        String posts = String.valueOf(StudyRun.SERVER.store.where("posts", "userId", "1001").size());
        TextView released = main.findViewById(R.id.tv_release);
        StudyRun.until(() -> posts.equals(released.getText().toString()));
    }

    @Test
    public void everyRowOpensItsScreen() {
        // Twenty-four rows, each a view id on the my tab paired with the screen its click starts.
        // The loop clicks them in table order on one main activity.
        Object[][] rows = {
                {R.id.iv_shop_cart, ShopCartActivity.class}, {R.id.tv_edit, PersonalInfoActivity.class},
                {R.id.ll_my_message, ConversationActivity.class}, {R.id.ll_check_clock, SigninActivity.class},
                {R.id.ll_my_class, MyClassActivity.class}, {R.id.ll_wrong_summary, WrongSummaryActivity.class},
                {R.id.ll_my_course, CourseAlreadyActivity.class}, {R.id.ll_answer_teacher, AnswerTeacherActivity.class},
                {R.id.ll_course_consultant, CourseConsultantActivity.class}, {R.id.ll_my_collection, MyCollectionActivity.class},
                {R.id.ll_cache_course, AliyunPlayerActivity.class}, {R.id.ll_online_question, OnlineActivity.class},
                {R.id.ll_my_order, MyOrdersActivity.class}, {R.id.ll_my_address, AddressActivity.class},
                {R.id.ll_share_apps, WxShareDialog.class}, {R.id.ll_set_up, SetUpActivity.class},
                {R.id.ll_class_manage, ClassManageActivity.class}, {R.id.ll_campus_manage, CampusManageActivity.class},
                {R.id.ll_my_release, MyReleaseActivity.class}, {R.id.ll_invite, InvitationActivity.class},
                {R.id.ll_feedback, FeedbackActivity.class}, {R.id.ll_my_exam, ExamListActivity.class},
                {R.id.ll_study_project, StudyProjectActivity.class}, {R.id.ll_study_notes, ServiceRecordActivity.class},
        };
        MainActivity main = myTab("13800000002");
        for (Object[] row : rows) {
            // A user's pause between taps: the player row ignores taps within a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            main.findViewById((Integer) row[0]).performClick();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) row[1];
            // Each screen is built from its started intent, so it gets the extras the row put in.
            // Pending work then settles before the next tap.
            Intent intent = StudyRun.started(screen);
            Robolectric.buildActivity(screen, intent).setup();
            StudyRun.settle(10);
        }
    }

    @Test
    public void scanRowChecksOffAPickupOrder() {
        // A status-9 order owned by user 1001 is planted, while the scan is made by the other
        // phone's account. The test expects status 8 afterwards, with that scanner's id, 1002,
        // stored as scanUserId.
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "hmy9001");
        order.addProperty("userId", "1001");
        order.addProperty("status", 9);
        StudyRun.SERVER.store.list("orders").add(order);
        MainActivity main = myTab("13800000002");
        // CaptureActivity.scanResult is a static field, set here before the capture screen is
        // built. The text carries the planted order's number in its orderNo parameter.
        CaptureActivity.scanResult = "http://127.0.0.1/apph5/#/orderInfo?orderNo=hmy9001";

        main.findViewById(R.id.ll_scan).performClick();
        Intent scan = StudyRun.started(CaptureActivity.class);
        ShadowActivity camera = shadowOf(Robolectric.buildActivity(CaptureActivity.class, scan).setup().get());
        // The capture screen's result code and intent are handed to the main activity here, since
        // Robolectric does not deliver activity results on its own.
        shadowOf(main).receiveResult(scan, camera.getResultCode(), camera.getResultIntent());

        StudyRun.until(() -> order.get("status").getAsInt() == 8);
        assertEquals("1002", order.get("scanUserId").getAsString());
    }
}
