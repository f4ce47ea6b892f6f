/*
 * Exercises the prize draw against the test server. The first test draws, confirms the prize
 * dialog and opens the records. It then trades the prize for points, checking that the user's
 * balance reaches the prize's deductPoint and that the record is marked as deducted. The second
 * test seeds a default address and draws, then destroys the draw screen while the box is still
 * opening. It then claims the prize as an order through the settlement screen and expects the
 * success screen and an order number on the prize row. Dialogs are located by a view they contain,
 * using dialogWith.
 */
package com.braviro.study.home;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.home.lottery.LotteryActivity;
import com.braviro.study.home.lottery.LotteryRecordActivity;
import com.braviro.study.home.lottery.LotterySettlementActivity;
import com.braviro.study.pointshop.PointsPaySuccessActivity;
import com.braviro.study.util.PV;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The prize draw: a free draw wins a prize, which the records list and can turn into points. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void freeDrawWinsAPrizeThatTheRecordsTurnIntoPoints() {
        StudyRun.login("13900000131");
        // This user object is read again at the end, so that check relies on the store updating
        // this same object.
        JsonObject user = StudyRun.SERVER.store.user(PV.userId);
        Activity lottery = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        StudyRun.until(() -> StudyRun.texts(lottery.getWindow().getDecorView()).contains("学习盲盒"));
        // The draw screen's own work runs for a while before the start button is pressed.
        StudyRun.settle(20);
        lottery.findViewById(R.id.tv_start).performClick();
        // A single draw must leave exactly one blind log for this user.
        StudyRun.until(() -> StudyRun.SERVER.store.where("blindLogs", "userId", PV.userId).size() == 1);
        // This prize row drives the later checks, through its productName and deductPoint.
        JsonObject prize = StudyRun.SERVER.store.where("blindLogs", "userId", PV.userId).get(0).getAsJsonObject();
        // dialogWith tells the prize dialog apart by its name view, because the confirm dialogs
        // later share the latest-dialog slot.
        StudyRun.until(() -> dialogWith(R.id.tv_prize_name) != null);
        dialogWith(R.id.tv_prize_name).findViewById(R.id.tv_sure).performClick();

        Activity records = Robolectric.buildActivity(LotteryRecordActivity.class, StudyRun.started(LotteryRecordActivity.class)).setup().get();
        StudyRun.until(() -> StudyRun.texts(records.getWindow().getDecorView()).contains(prize.get("productName").getAsString()));
        records.findViewById(R.id.tv_deduction).performClick();
        // The deduction confirm is the dialog holding a cancel view; its sure button confirms.
        StudyRun.until(() -> dialogWith(R.id.tv_cancel) != null);
        dialogWith(R.id.tv_cancel).findViewById(R.id.tv_sure).performClick();
        // The balance equals deductPoint only if the new user started with no points.
        StudyRun.until(() -> user.get("points").getAsInt() == prize.get("deductPoint").getAsInt());
        StudyRun.until(() -> StudyRun.texts(records.getWindow().getDecorView()).contains("已抵扣"));
    }

    @Test
    public void aPrizeIsClaimedAsAnOrderFromTheRecords() {
        StudyRun.login("13900000132");
        // A default address that is not deleted, which the settlement screen shows as address and
        // detail joined.
        JsonObject address = new JsonObject();
        address.addProperty("id", 90132);
        address.addProperty("userId", PV.userId);
        address.addProperty("recieveName", "张三");
        address.addProperty("recievePhone", "13900000132");
        address.addProperty("address", "江苏省南京市");
        address.addProperty("detail", "中山路1号");
        address.addProperty("defaultFlag", 1);
        address.addProperty("deleteFlag", 0);
        StudyRun.SERVER.store.list("addresses").add(address);
        // The controller is kept so the screen can be destroyed in the middle of the draw.
        ActivityController<LotteryActivity> opened = Robolectric.buildActivity(LotteryActivity.class).setup();
        Activity lottery = opened.get();
        StudyRun.until(() -> StudyRun.texts(lottery.getWindow().getDecorView()).contains("学习盲盒"));
        StudyRun.settle(20);
        lottery.findViewById(R.id.tv_start).performClick();
        StudyRun.until(() -> StudyRun.SERVER.store.where("blindLogs", "userId", PV.userId).size() == 1);
        JsonObject prize = StudyRun.SERVER.store.where("blindLogs", "userId", PV.userId).get(0).getAsJsonObject();
        // the box is opening when the user leaves: its prize and dialog are not shown on the closed screen
        TextView start = lottery.findViewById(R.id.tv_start);
        // Waits for the start label's prefix, at which point the box is opening.
        StudyRun.until(() -> start.getText().toString().startsWith("开始抽奖X"));
        // The screen is destroyed while opening, and the remaining opening steps then run for 70
        // settle steps against the closed screen.
        opened.pause().stop().destroy();
        StudyRun.settle(70);

        Activity records = Robolectric.buildActivity(LotteryRecordActivity.class).setup().get();
        StudyRun.until(() -> StudyRun.texts(records.getWindow().getDecorView()).contains(prize.get("productName").getAsString()));
        // The exchange button starts the settlement screen for this prize.
        records.findViewById(R.id.tv_exchange).performClick();
        Activity settle = Robolectric.buildActivity(LotterySettlementActivity.class, StudyRun.started(LotterySettlementActivity.class)).setup().get();
        // A virtual prize (the course card, product 3) needs no address; the others go to the default one.
        String shown = prize.get("pointProductId").getAsInt() == 3 ? "免费" : "江苏省南京市中山路1号";
        // A partial match is used because the label can sit inside a longer text.
        StudyRun.until(() -> StudyRun.texts(settle.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(shown)));
        settle.findViewById(R.id.btn_payment).performClick();
        StudyRun.until(() -> dialogWith(R.id.tv_cancel) != null);
        dialogWith(R.id.tv_cancel).findViewById(R.id.tv_sure).performClick();
        StudyRun.started(PointsPaySuccessActivity.class);
        // The prize row read before the claim now carries a non-empty order number, so the server
        // updated that same object.
        assertFalse(prize.get("orderNo").getAsString().isEmpty());
    }

    private static Dialog dialogWith(int id) {
        // Returns the latest dialog only if it is showing and contains the view; otherwise it
        // returns null, including when no dialog exists.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }
}
