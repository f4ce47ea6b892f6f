/*
 * Robolectric tests drive the shop, cart, checkout and address screens with real clicks, against
 * the fake server in StudyRun.SERVER, whose store they also seed and read directly. Each step
 * follows the same pattern: click something, take the intent the screen launched from
 * StudyRun.started, then build that screen with open. Server replies arrive later, so results are
 * awaited with StudyRun.until instead of being read at once. The row helper waits for a list row
 * showing a given text. The cartCount and addresses helpers read this user's records straight from
 * the store, filtered by PV.userId, which login sets.
 */
package com.braviro.study.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.orders.CashierActivity;
import com.braviro.study.my.orders.PaymentResultsActivity;
import com.braviro.study.util.PV;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The shop from the main tab to the cashier: the cart and the new order live on the server. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void productToCartToUnpaidOrder() {
        StudyRun.login("13900000104");
        String userId = PV.userId;
        // The settlement screen needs an address for this user. So a copy of the store's address
        // with id 1 is added under a fresh id, this user's id and deleteFlag 0. deepCopy leaves
        // the original record unchanged for other users.
        JsonObject home = StudyRun.SERVER.store.find("addresses", "id", "1").deepCopy();
        home.addProperty("id", StudyRun.SERVER.store.nextId());
        home.addProperty("userId", userId);
        home.addProperty("deleteFlag", 0);
        StudyRun.SERVER.store.list("addresses").add(home);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_shop).performClick();
        row(main, R.id.list_rv, "英语词汇速记卡").performClick();
        // Clicking the row only launches the screen. StudyRun.started gives the intent it used,
        // and open builds the activity from it, keeping the extras the details screen reads.
        ShopDetailsActivity details = open(ShopDetailsActivity.class, StudyRun.started(ShopDetailsActivity.class));
        TextView name = details.findViewById(R.id.tv_product_name);
        StudyRun.until(() -> "英语词汇速记卡".equals(name.getText().toString()));
        details.findViewById(R.id.btn_add_cart).performClick();
        // Adding is checked on the server rather than on screen. The cart record for product 4
        // must exist with buyCount 1; until then cartCount gives -1.
        StudyRun.until(() -> cartCount(userId, 4) == 1);

        details.findViewById(R.id.iv_shop_cart).performClick();
        ShopCartActivity cart = open(ShopCartActivity.class, StudyRun.started(ShopCartActivity.class));
        // The plus button on the product's own cart row sends the new count to the server, raising
        // buyCount from 1 to 2.
        row(cart, R.id.list_rv, "英语词汇速记卡").findViewById(R.id.iv_plus).performClick();
        StudyRun.until(() -> cartCount(userId, 4) == 2);
        // The line is selected before buying, so the buy button has something to settle.
        cart.findViewById(R.id.tv_all).performClick();
        cart.findViewById(R.id.btn_now_buy).performClick();

        SettlementActivity settle = open(SettlementActivity.class, StudyRun.started(SettlementActivity.class));
        TextView address = settle.findViewById(R.id.tv_address);
        StudyRun.until(() -> address.getText().toString().startsWith("浙江省杭州市西湖区"));
        // 2 x 15.5 reaches the free-delivery sum (30): the total is the subtotal
        TextView total = settle.findViewById(R.id.tv_all_price);
        StudyRun.until(() -> "￥ 31.0".equals(total.getText().toString()));
        // Paying creates the order on the server and opens the cashier with the order's orderNo as
        // an extra. The store record is then found by that number.
        settle.findViewById(R.id.btn_payment).performClick();
        Intent pay = StudyRun.started(CashierActivity.class);
        JsonObject order = StudyRun.SERVER.store.find("orders", "orderNo", pay.getStringExtra("orderNo"));
        // Creating the order also removes the bought line from the server's cart, so cartCount
        // finds no record and gives -1.
        assertEquals(-1, cartCount(userId, 4));

        CashierActivity cashier = open(CashierActivity.class, pay);
        TextView amount = cashier.findViewById(R.id.tv_order_amount);
        // The amount is "￥ " followed by Java's text for actualFee as a double, so a fee of 31
        // must show as "￥ 31.0".
        StudyRun.until(() -> amount.getText().toString().equals("￥ " + order.get("actualFee").getAsDouble()));
        cashier.findViewById(R.id.btn_apply).performClick();
        StudyRun.until(() -> "支付失败".equals(StudyRun.toast()));
        assertEquals(1, order.get("status").getAsInt());

        // a payment the test itself lets through: the cashier hands the order on to the results
        PayTask.setTestAnswer(Map.of("resultStatus", "9000", "result", "", "memo", ""));
        try {
            cashier.findViewById(R.id.btn_apply).performClick();
            PaymentResultsActivity paid = open(PaymentResultsActivity.class, StudyRun.started(PaymentResultsActivity.class));
            assertEquals(order.get("orderNo").getAsString(), ((TextView) paid.findViewById(R.id.tv_order_no)).getText().toString());
        } finally {
            // The answer is cleared in finally, so the passing payment cannot carry over into
            // later tests even when an assertion above fails.
            PayTask.setTestAnswer(null);
        }
    }

    @Test
    public void shopFiltersByTypeAndForm() {
        StudyRun.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_shop).performClick();
        // The row's parent is the list itself. It is kept so the checks below can read the list's
        // texts after each filter reloads it.
        View list = (View) row(main, R.id.list_rv, "高等数学习题集").getParent();
        main.findViewById(R.id.tv_screen).performClick();
        row(main, R.id.list_course_type_rv, "专业课").performClick();
        main.findViewById(R.id.confirm_btn).performClick();
        // Choosing the type and confirming reloads the list. The test waits until the book is
        // gone, and row then waits until the online course appears.
        StudyRun.until(() -> !StudyRun.texts(list).contains("高等数学习题集"));
        row(main, R.id.list_rv, "管理学原理网课");

        main.findViewById(R.id.tv_screen).performClick();
        row(main, R.id.list_course_type_rv, "全部").performClick();
        // The type is reset to all before the offline form is chosen. The book must then come back
        // and the online course drop out.
        main.findViewById(R.id.course_class_offline_tv).performClick();
        main.findViewById(R.id.confirm_btn).performClick();
        row(main, R.id.list_rv, "高等数学习题集");
        // row has already waited for the reload, so the list holds the filtered result when this
        // check runs.
        assertFalse(StudyRun.texts(list).contains("管理学原理网课"));
    }

    @Test
    public void cartCountsChangeWithinTheirLimitsAndDeleteEmptiesTheServersCart() {
        StudyRun.login("13900000103");
        String userId = PV.userId;
        // The details screen is opened straight from an intent carrying productId 1, skipping the
        // shop list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("productId", 1);
        ShopDetailsActivity details = open(ShopDetailsActivity.class, open);
        TextView name = details.findViewById(R.id.tv_product_name);
        // Adding to the cart waits until the product has loaded, shown by a non-empty name.
        StudyRun.until(() -> name.getText().length() > 0);
        details.findViewById(R.id.btn_add_cart).performClick();
        StudyRun.until(() -> cartCount(userId, 1) == 1);

        ShopCartActivity cart = open(ShopCartActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class));
        View line = row(cart, R.id.list_rv, "英语真题精讲（图书）");
        line.findViewById(R.id.iv_reduce).performClick();
        // At a count of 1 the minus button only shows this toast and sends nothing; the count
        // stays at 1 for the plus steps below.
        assertEquals("商品数量不能小于1", StudyRun.toast());
        line.findViewById(R.id.iv_plus).performClick();
        StudyRun.until(() -> cartCount(userId, 1) == 2);
        line.findViewById(R.id.iv_plus).performClick();
        StudyRun.until(() -> cartCount(userId, 1) == 3);
        // 3 x 39.9 is shown as money, not as 119.69999999999999
        cart.findViewById(R.id.tv_all).performClick();
        assertEquals("￥ 119.7", ((TextView) cart.findViewById(R.id.tv_all_price)).getText().toString());
        // The second click clears the selection. tv_admin then switches the cart to its editing
        // mode, where btn_now_buy removes the selected lines instead of buying them. So after
        // selecting all again, the server's cart loses product 1 and cartCount gives -1.
        cart.findViewById(R.id.tv_all).performClick();
        cart.findViewById(R.id.tv_admin).performClick();
        cart.findViewById(R.id.tv_all).performClick();
        cart.findViewById(R.id.btn_now_buy).performClick();
        StudyRun.until(() -> cartCount(userId, 1) == -1);
    }

    @Test
    public void addressesAddEditDefaultDelete() {
        StudyRun.login("13900000101");
        String userId = PV.userId;
        AddressActivity list = open(AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        AddAddressActivity add = add(list);
        // The region is left empty on purpose. Save then only shows the region toast and the form
        // stays open, so the same form is filled again below.
        fill(add, "张三", "13900000101", "", "一号");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入所在地区", StudyRun.toast());
        save(list, add, "张三", "13900000101", "湖南省长沙市", "一号");
        save(list, add(list), "李四", "13900000102", "新疆乌鲁木齐", "二号");
        assertEquals(2, addresses(userId).size());

        row(list, R.id.list_rv, "李四").findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = open(AddAddressActivity.class, StudyRun.started(AddAddressActivity.class));
        save(list, edit, "李四", "13900000102", "新疆乌鲁木齐", "三号");
        // Index 1 is the second address in the store's order for this user, the one just edited.
        JsonObject second = addresses(userId).get(1);
        assertEquals("三号", second.get("detail").getAsString());

        row(list, R.id.list_rv, "李四").findViewById(R.id.iv_address).performClick();
        // The condition reads defaultFlag from the same object each time, so it passes once the
        // server's update shows in that record.
        StudyRun.until(() -> second.get("defaultFlag").getAsInt() == 1);
        row(list, R.id.list_rv, "张三").findViewById(R.id.tv_delete).performClick();
        StudyRun.until(() -> addresses(userId).size() == 1);
    }

    /** The user's addresses on the server that are not deleted. */
    private static java.util.List<JsonObject> addresses(String userId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : StudyRun.SERVER.store.where("addresses", "userId", userId)) {
            // Deleting leaves the record in the store with a non-zero deleteFlag. The count here
            // skips such records, which is what the final size check relies on.
            if (e.getAsJsonObject().get("deleteFlag").getAsInt() == 0) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static AddAddressActivity add(AddressActivity list) {
        list.findViewById(R.id.btn_add_address).performClick();
        return open(AddAddressActivity.class, StudyRun.started(AddAddressActivity.class));
    }

    private static void fill(AddAddressActivity form, String name, String phone, String address, String detail) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_address)).setText(address);
        ((EditText) form.findViewById(R.id.et_detail)).setText(detail);
    }

    /** Saves the form and hands its result back to the list, as the system does. */
    private static void save(AddressActivity list, AddAddressActivity form, String name, String phone, String address, String detail) {
        fill(form, name, phone, address, detail);
        form.findViewById(R.id.btn_save).performClick();
        StudyRun.until(form::isFinishing);
        // Robolectric does not pass a result from one built activity to another. So the intent the
        // list started for a result is taken from its shadow, and RESULT_OK is handed back by
        // hand, which makes the list reload.
        Intent asked = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(asked, Activity.RESULT_OK, null);
        // The list shows the region and the detail joined, so the first save waits for a row
        // containing "湖南省长沙市一号".
        row(list, R.id.list_rv, address + detail);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The buyCount of the product in the user's cart on the server, -1 when it is not there. */
    private static int cartCount(String userId, int productId) {
        // The first cart line for the product is the one counted.
        for (JsonElement e : StudyRun.SERVER.store.where("carts", "userId", userId)) {
            if (e.getAsJsonObject().get("productId").getAsInt() == productId) {
                return e.getAsJsonObject().get("buyCount").getAsInt();
            }
        }
        return -1;
    }

    /** Waits for the row of a list that shows the text, and gives it. */
    static View row(Activity screen, int listId, String text) {
        // A one-element array lets the lambda store the row it finds, because a lambda cannot
        // assign a local variable.
        View[] found = {null};
        StudyRun.until(() -> {
            for (View v : all(screen.getWindow().getDecorView(), listId)) {
                ViewGroup list = (ViewGroup) v;
                for (int i = 0; i < list.getChildCount(); i++) {
                    // The loop does not stop at a match, so when several rows show the text, the
                    // last one found is returned.
                    if (StudyRun.texts(list.getChildAt(i)).contains(text)) {
                        found[0] = list.getChildAt(i);
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static java.util.List<View> all(View root, int id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        // isShown excludes views that are gone or inside hidden parents. Another list with the
        // same id, hidden elsewhere in the window, is therefore never searched.
        if (root.getId() == id && root.isShown()) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}
