/*
 * Exercises the my-orders screens against orders planted in the server store. Each order is a deep
 * copy of a stored template under a new number and the logged-in user's id. Because order()
 * returns the stored object itself, a test reads the server's changes straight from it by waiting
 * on its status. The list test finds a tab's fragment with fragment(), a row in it by its
 * order-number label with row(), and answers confirmation dialogs with dialogClick(). The detail
 * test opens screens with an orderNo extra and follows the return flow to the reason screen.
 */
package com.braviro.study.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.orders.AllFragment;
import com.braviro.study.my.orders.CancelledFragment;
import com.braviro.study.my.orders.CompletedFragment;
import com.braviro.study.my.orders.MyOrdersActivity;
import com.braviro.study.my.orders.OrderDetailActivity;
import com.braviro.study.my.orders.OrderReturnActivity;
import com.braviro.study.my.orders.PaidFragment;
import com.braviro.study.my.orders.ReturnActivity;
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

/** My orders: the tabs list by state; cancel, confirm receipt, the detail and a return change the server's order. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void tabsListOrdersByStateAndCancelAndConfirm() {
        StudyRun.login("13900000201");
        // Orders in statuses 1, 7, 5, 1 and 2. The first status-1 order is cancelled below, while
        // the second is looked for on the second tab.
        JsonObject unpaid = order(1);
        JsonObject delivered = order(7);
        JsonObject refunded = order(5);
        JsonObject unpaid2 = order(1);
        JsonObject completed = order(2);
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.view_pager);

        View all = fragment(orders, AllFragment.class).getView();
        // Confirming the status-7 order is expected to move it to status 8, and cancelling the
        // first status-1 order to status 3; each tap opens a dialog whose tv_sure is then clicked.
        row(all, delivered).findViewById(R.id.btn_go).performClick();
        dialogClick(orders, R.id.tv_sure);
        StudyRun.until(() -> delivered.get("status").getAsInt() == 8);
        row(all, unpaid).findViewById(R.id.tv_lis).performClick();
        dialogClick(orders, R.id.tv_sure);
        StudyRun.until(() -> unpaid.get("status").getAsInt() == 3);

        // Tabs by index: 1 paid, 2 completed, 3 cancelled. Each check finds the order that belongs
        // there, and two of them also assert that another order's number is absent from the tab's
        // text.
        pager.setCurrentItem(1);
        View paid = fragment(orders, PaidFragment.class).getView();
        row(paid, unpaid2);
        assertFalse(StudyRun.texts(paid).contains(number(refunded)));
        pager.setCurrentItem(2);
        View done = fragment(orders, CompletedFragment.class).getView();
        row(done, completed);
        assertFalse(StudyRun.texts(done).contains(number(unpaid2)));
        pager.setCurrentItem(3);
        row(fragment(orders, CancelledFragment.class).getView(), refunded);
    }

    @Test
    public void detailShowsTheOrderAndAReturnIsAsked() {
        StudyRun.login("13900000202");
        JsonObject paid = order(2);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderNo", paid.get("orderNo").getAsString());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TextView number = detail.findViewById(R.id.tv_order_no);
        // The detail arrives asynchronously, so the test waits for the shown number to match. The
        // address asserted next comes from the template order.
        StudyRun.until(() -> paid.get("orderNo").getAsString().equals(number.getText().toString()));
        assertEquals("浙江省杭州市西湖区文三路100号", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());

        open = new Intent(RuntimeEnvironment.getApplication(), OrderReturnActivity.class).putExtra("orderNo", paid.get("orderNo").getAsString());
        OrderReturnActivity ret = Robolectric.buildActivity(OrderReturnActivity.class, open).setup().get();
        View button = ret.findViewById(R.id.btn_return);
        // The click waits for the return button to turn visible once the order has loaded.
        StudyRun.until(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        ReturnActivity reason = Robolectric.buildActivity(ReturnActivity.class, StudyRun.started(ReturnActivity.class)).setup().get();
        // An empty reason is refused with a toast. The second submit, with text, is expected to
        // set status 4 and store the reason as refundRemark.
        reason.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入退货原因", StudyRun.toast());
        ((TextView) reason.findViewById(R.id.et_reason)).setText("书页破损");
        reason.findViewById(R.id.btn_submit).performClick();
        StudyRun.until(() -> paid.get("status").getAsInt() == 4);
        assertEquals("书页破损", paid.get("refundRemark").getAsString());
    }

    /** A new order of the logged-in user on the server, in the given state. */
    private static JsonObject order(int status) {
        // deepCopy leaves the template untouched, and nextId supplies the new number behind the 9.
        // Reading PV.userId means login must come first.
        JsonObject order = StudyRun.SERVER.store.find("orders", "orderNo", "20261201100000101").deepCopy();
        order.addProperty("orderNo", "9" + StudyRun.SERVER.store.nextId());
        order.addProperty("userId", PV.userId);
        order.addProperty("status", status);
        StudyRun.SERVER.store.list("orders").add(order);
        return order;
    }

    private static String number(JsonObject order) {
        return "订单号：" + order.get("orderNo").getAsString();
    }

    private static Fragment fragment(MyOrdersActivity orders, Class<? extends Fragment> kind) {
        // A one-slot array lets the lambda hand its match out. Class equality is exact, so a
        // subclass of the wanted tab does not match, and a fragment counts only once its view
        // exists.
        Fragment[] found = {null};
        StudyRun.until(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f.getClass() == kind && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the list row of the order under the view, and gives it. */
    private static View row(View root, JsonObject order) {
        // Only the list's current children are scanned, so the order's row must be laid out; if
        // several rows match, the last wins.
        ViewGroup list = root.findViewById(R.id.list_rv);
        View[] found = {null};
        StudyRun.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StudyRun.texts(list.getChildAt(i)).contains(number(order))) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks a view of the dialog the screen shows now. */
    private static void dialogClick(MyOrdersActivity screen, int id) {
        View[] found = {null};
        StudyRun.until(() -> {
            // Searches every fragment for a DialogFragment whose dialog is showing and contains
            // the id; the click happens after the wait, outside the lambda.
            List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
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
