/*
 * Covers points: spending them on a shop card, a refusal by the server, and the daily sign-in with
 * its log. The exchange tests set the user's stored balance, then tapExchange() walks from the
 * shop and product card to the details screen's exchange tap. Settlement, the confirmation dialog
 * and the result screen are then built from the intents each step started. Balances are read back
 * from the same stored user object, so each assertion on points checks what the server kept.
 */
package com.braviro.study.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.signin.PointDetailActivity;
import com.braviro.study.my.signin.SigninActivity;
import com.braviro.study.pointshop.PointSettlementActivity;
import com.braviro.study.pointshop.PointShopActivity;
import com.braviro.study.pointshop.PointsPayFailActivity;
import com.braviro.study.pointshop.PointsPaySuccessActivity;
import com.braviro.study.pointshop.PointsShopDetailsActivity;
import com.braviro.study.util.PV;
import com.braviro.study.util.dialog.SigninDialog;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Points: the daily sign-in and its log, and an exchange in the points shop. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void exchangeSpendsPointsAndAShortfallIsRefused() {
        StudyRun.login("13900000301");
        JsonObject user = StudyRun.SERVER.store.user(PV.userId);
        user.addProperty("points", 200);
        tapExchange("200");
        PointSettlementActivity settle = open(PointSettlementActivity.class, StudyRun.started(PointSettlementActivity.class));
        settle.findViewById(R.id.btn_payment).performClick();
        dialogClick(settle, R.id.tv_sure);
        StudyRun.started(PointsPaySuccessActivity.class);
        assertEquals(50, user.get("points").getAsInt());

        tapExchange("50");
        assertEquals("积分不足", StudyRun.toast());
    }

    @Test
    public void exchangeTheServerRefusesEndsOnTheFailScreen() {
        StudyRun.login("13900000303");
        JsonObject user = StudyRun.SERVER.store.user(PV.userId);
        user.addProperty("points", 200);
        tapExchange("200");
        PointSettlementActivity settle = open(PointSettlementActivity.class, StudyRun.started(PointSettlementActivity.class));
        // spent elsewhere meanwhile
        user.addProperty("points", 100);
        settle.findViewById(R.id.btn_payment).performClick();
        dialogClick(settle, R.id.tv_sure);
        // Settlement was opened while 200 points were stored. The server then sees 100, below 150,
        // so the flow ends on the fail screen with its reason text, and the balance stays at 100.
        PointsPayFailActivity failed = open(PointsPayFailActivity.class, StudyRun.started(PointsPayFailActivity.class));
        assertEquals("积分不足", ((TextView) failed.findViewById(R.id.tv_tip_text)).getText().toString());
        assertEquals(100, user.get("points").getAsInt());
    }

    @Test
    public void signInOnceADayAndTheLogShowsIt() {
        StudyRun.login("13900000302");
        JsonObject user = StudyRun.SERVER.store.user(PV.userId);
        // The main screen is built only to load PV.beanUserInfo, which the wait requires before
        // the shop and sign-in screens open.
        Robolectric.buildActivity(MainActivity.class).setup();
        StudyRun.until(() -> PV.beanUserInfo != null);
        PointShopActivity shop = Robolectric.buildActivity(PointShopActivity.class).setup().get();
        shop.findViewById(R.id.ll_get_points).performClick();
        SigninActivity signin = open(SigninActivity.class, StudyRun.started(SigninActivity.class));
        TextView button = signin.findViewById(R.id.btn_signin);
        StudyRun.until(() -> "马上签到".equals(button.getText().toString()));
        // The first sign-in is expected to open the sign-in dialog and leave the stored balance at
        // 5.
        button.performClick();
        StudyRun.started(SigninDialog.class);
        assertEquals(5, user.get("points").getAsInt());

        // A new sign-in screen, built from the old one as context, must show the signed-in state
        // and a streak of 1. Tapping again must leave the balance at 5.
        signin = open(SigninActivity.class, new Intent(signin, SigninActivity.class));
        TextView again = signin.findViewById(R.id.btn_signin);
        StudyRun.until(() -> "已签到".equals(again.getText().toString()));
        assertEquals("1", ((TextView) signin.findViewById(R.id.tv_continuous_signin)).getText().toString());
        again.performClick();
        StudyRun.settle(10);
        assertEquals(5, user.get("points").getAsInt());

        // The log screen must show the balance of 5 and a daily sign-in row carrying +5.
        signin.findViewById(R.id.tv_detail).performClick();
        PointDetailActivity detail = open(PointDetailActivity.class, StudyRun.started(PointDetailActivity.class));
        assertEquals("5", ((TextView) detail.findViewById(R.id.tv_points)).getText().toString());
        assertTrue(StudyRun.texts(row(detail, R.id.recycleView, "每日签到")).contains("+5"));
    }

    /**
     * From the points shop showing the balance, taps exchange on the 150-point card's page.
     */
    private static void tapExchange(String balance) {
        // A new shop is built on each call, so each exchange reads the balance afresh. The wait
        // holds until the shown balance equals the given text, for example "200".
        PointShopActivity shop = Robolectric.buildActivity(PointShopActivity.class).setup().get();
        // the balance the shop hands on to the product is the one its level answer brought
        StudyRun.until(() -> balance.equals(((TextView) shop.findViewById(R.id.tv_points)).getText().toString()));
        row(shop, R.id.rv_exchange_goods, "课程体验卡（7天）").performClick();
        PointsShopDetailsActivity details = open(PointsShopDetailsActivity.class, StudyRun.started(PointsShopDetailsActivity.class));
        // The exchange tap waits until the details screen shows the card's 150-point price, so it
        // acts on loaded data.
        StudyRun.until(() -> "150积分".equals(((TextView) details.findViewById(R.id.tv_point_count)).getText().toString()));
        details.findViewById(R.id.tv_exchange).performClick();
    }

    /**
     * Builds and sets up the screen from the given intent, usually one that StudyRun.started
     * returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the row of a shown list that shows the text, and gives it. */
    private static View row(Activity screen, int listId, String text) {
        View[] found = {null};
        StudyRun.until(() -> {
            // Looked up inside the wait, so a list not yet inflated gives null and the loop is
            // skipped until it appears; the last matching child wins.
            ViewGroup list = screen.findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (StudyRun.texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks a view of the dialog the screen shows now. */
    private static void dialogClick(FragmentActivity screen, int id) {
        View[] found = {null};
        StudyRun.until(() -> {
            // A dialog counts only if its DialogFragment is showing it and it holds the id; the
            // click is made after the wait ends.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d.findViewById(id);
                }
            }
            return found[0] != null;
        });
        found[0].performClick();
    }
}
