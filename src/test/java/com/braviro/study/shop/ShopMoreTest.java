/*
 * Two shop flows: checking out with a delivery address swapped in from the address list, and
 * paging the shop list by scrolling. The checkout test plants two addresses and buys one product
 * through the cart. It follows the address pick by handing AddressActivity's result to the
 * settlement screen by hand, then reads the created order from the store. Rows are found with
 * ShopOrderTest.row.
 */
package com.braviro.study.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.orders.CashierActivity;
import com.braviro.study.util.PV;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checkout with another address, and the shop list's second page. */
@RunWith(RobolectricTestRunner.class)
public class ShopMoreTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void settlementSendsTheAddressPickedInTheList() {
        StudyRun.login("13900002601");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the app has loaded the free-delivery sum of 30 before any screen uses it.
        StudyRun.until(() -> PV.deliveryFee == 30);
        // The first address is the default (flag 1) and the second is not (flag 0), so settlement
        // should start on the first.
        address("浙江省杭州市西湖区", "文三路100号", 1);
        JsonObject other = address("新疆乌鲁木齐市", "北京路8号", 0);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("productId", 4);
        ShopDetailsActivity details = open(ShopDetailsActivity.class, open);
        TextView name = details.findViewById(R.id.tv_product_name);
        StudyRun.until(() -> name.getText().length() > 0);
        details.findViewById(R.id.btn_add_cart).performClick();
        // The cart write is checked in the store for this user before the cart screen opens.
        StudyRun.until(() -> StudyRun.SERVER.store.where("carts", "userId", PV.userId).size() == 1);
        ShopCartActivity cart = open(ShopCartActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class));
        ShopOrderTest.row(cart, R.id.list_rv, "英语词汇速记卡");
        cart.findViewById(R.id.tv_all).performClick();
        cart.findViewById(R.id.btn_now_buy).performClick();
        SettlementActivity settle = open(SettlementActivity.class, StudyRun.started(SettlementActivity.class));
        TextView shown = settle.findViewById(R.id.tv_address);
        StudyRun.until(() -> shown.getText().toString().startsWith("浙江省杭州市西湖区"));
        // under the free-delivery sum (30): 15.5 and the region's fee, 8 to Zhejiang, 20 to Xinjiang
        TextView total = settle.findViewById(R.id.tv_all_price);
        StudyRun.until(() -> "￥ 23.5".equals(total.getText().toString()));

        settle.findViewById(R.id.ll_address).performClick();
        // The address row starts the list for a result, so its intent is taken from the shadow
        // rather than from StudyRun.started.
        Intent asked = shadowOf(settle).getNextStartedActivityForResult().intent;
        AddressActivity list = open(AddressActivity.class, asked);
        ShopOrderTest.row(list, R.id.list_rv, "新疆乌鲁木齐市北京路8号").performClick();
        StudyRun.until(list::isFinishing);
        shadowOf(settle).receiveResult(asked, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The address text is asserted right after the result, while the total is waited for. 15.5
        // plus the fee of 20 gives 35.5, which is 12 more than with the default address.
        assertEquals("新疆乌鲁木齐市北京路8号", shown.getText().toString());
        StudyRun.until(() -> "￥ 35.5".equals(total.getText().toString()));

        settle.findViewById(R.id.btn_payment).performClick();
        Intent pay = StudyRun.started(CashierActivity.class);
        JsonObject order = StudyRun.SERVER.store.find("orders", "orderNo", pay.getStringExtra("orderNo"));
        // The order that the cashier screen names by orderNo must carry the picked address's id.
        assertEquals(other.get("id").getAsInt(), order.getAsJsonObject("userAddress").get("id").getAsInt());
    }


    @Test
    public void shopListLoadsTheNextPageAtTheEnd() {
        StudyRun.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_shop).performClick();
        View first = ShopOrderTest.row(main, R.id.list_rv, "英语真题精讲（图书）");
        // The first row's parent is the shop RecyclerView. The test waits for at least 10 items
        // before recording the first page's count.
        RecyclerView list = (RecyclerView) first.getParent();
        StudyRun.until(() -> list.getAdapter().getItemCount() >= 10);
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling to the last item is expected to load the next page, seen as a larger item
        // count. The jump to the new end lays out the second-page row that is found below.
        list.smoothScrollToPosition(firstPage - 1);
        StudyRun.until(() -> list.getAdapter().getItemCount() > firstPage);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShopOrderTest.row(main, R.id.list_rv, "数学真题汇编");
    }

    /** A new address of the logged-in user on the server. */
    private static JsonObject address(String region, String detail, int defaultFlag) {
        // Deep-copies the stored address with id 1, then sets a new id, this user's id, the texts,
        // the default flag and deleteFlag 0 before storing it. Login must come first for
        // PV.userId.
        JsonObject a = StudyRun.SERVER.store.find("addresses", "id", "1").deepCopy();
        a.addProperty("id", StudyRun.SERVER.store.nextId());
        a.addProperty("userId", PV.userId);
        a.addProperty("address", region);
        a.addProperty("detail", detail);
        a.addProperty("defaultFlag", defaultFlag);
        a.addProperty("deleteFlag", 0);
        StudyRun.SERVER.store.list("addresses").add(a);
        return a;
    }



    /**
     * Builds and sets up the screen from the given intent and returns the activity.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
