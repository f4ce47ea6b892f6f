/*
 * Robolectric tests of shared helpers that screens depend on. ReqException.check is given success,
 * refusal, non-JSON and lost-login answers. BaseRecyclerAdapter is exercised through the bare Rows
 * subclass for its copies, paging and footer. JsonRpcClient is called against a local HttpServer,
 * and the TimeUtil conversions and comparisons are run in both directions.
 */
package com.braviro.study.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.exceptions.ReqException;
import com.braviro.study.network.JsonRpcClient;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.util.refresh.LoadingFooter;
import com.braviro.study.util.timearea.TimeUtil;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the screens rest on: the answer check, the paged list with its footer, time texts. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void answerCheckPassesRefusalsToCallersAndStopsOnLostLogin() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Status 0 passes, and so does status 1 when the caller does not ask for refusals to
        // throw. With true as the third argument, the refusal is thrown with the server's message.
        ReqException.check("{\"status\":0,\"message\":\"成功\",\"data\":null}", app);
        ReqException.check("{\"status\":1,\"message\":\"验证码错误\"}", app);
        try {
            ReqException.check("{\"status\":1,\"message\":\"验证码错误\"}", app, true);
            fail("a refusal must throw when the caller asks");
        } catch (ReqException e) {
            assertEquals("验证码错误", e.getMessage());
        }
        try {
            // A text that is not JSON at all surfaces as JSONException, not ReqException.
            ReqException.check("timeout", app);
            fail("a text that is no answer must throw");
        } catch (JSONException expected) {
            // the callers catch it
        }
        try {
            ReqException.check("{\"status\":9931,\"message\":\"登录失效，请重新登录\"}", app);
            fail("a lost login must throw");
        } catch (ReqException expected) {
            // The main looper is run idle so that work queued there has run before the started
            // activity is read. Status 9931 must have sent the user to the login screen.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(UserLoginActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * A minimal adapter with empty plain views and no binding, enough to count rows and read view
     * types.
     */
    static class Rows extends BaseRecyclerAdapter<String> {
        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBind(RecyclerView.ViewHolder viewHolder, int position, String data) {
        }
    }

    @Test
    public void pagedListKeepsItsRowsAndAFooterAfterThem() {
        Rows rows = new Rows();
        List<String> page1 = new ArrayList<>(Arrays.asList("a", "b"));
        rows.setDatas(page1);
        // Clearing the caller's list afterwards leaves the adapter with 2 rows, so setDatas keeps
        // its own copy.
        page1.clear();
        assertEquals(2, rows.getItemCount());
        rows.addDatas(Arrays.asList("c"));
        assertEquals("c", rows.getItem(2));
        assertEquals(LoadingFooter.State.Normal, rows.getDefaultFooterStatus(RuntimeEnvironment.getApplication()));
        rows.setDefaultFooterStatus(RuntimeEnvironment.getApplication(), LoadingFooter.State.TheEnd);
        // The end footer adds one position after the 3 rows, making 4, and position 3 has the
        // footer type.
        assertEquals(4, rows.getItemCount());
        assertEquals(BaseRecyclerAdapter.TYPE_FOOTER, rows.getItemViewType(3));
        assertEquals(LoadingFooter.State.TheEnd, rows.getDefaultFooterStatus(RuntimeEnvironment.getApplication()));
        rows.setDatas(null);
        // With null data no rows remain, but the footer still counts as 1.
        assertEquals(1, rows.getItemCount());
    }

    @Test
    public void jsonRpcCallGoesToTheClientsHostAndPort() throws Exception {
        // Port 0 lets the system pick a free port, which the client is given from getAddress.
        HttpServer rpc = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        rpc.createContext("/api/jsonws/course", exchange -> {
            byte[] body = "{\"jsonrpc\":\"2.0\",\"result\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        rpc.start();
        try {
            // The method group "course" must reach /api/jsonws/course, and call returns the
            // reply's result field.
            assertEquals("ok", new JsonRpcClient("127.0.0.1", rpc.getAddress().getPort()).call("course", "get-courses"));
        } finally {
            rpc.stop(0);
        }
    }

    @Test
    public void timesConvertBothWaysAndCompare() {
        // A time parsed and formatted with the same pattern comes back unchanged. longTimeToFormat
        // takes the millis as a string and gives the date part.
        long t = TimeUtil.timeToLong("2024-03-07 08:09", "yyyy-MM-dd HH:mm");
        assertEquals("2024-03-07 08:09", TimeUtil.longToTime(t, "yyyy-MM-dd HH:mm"));
        assertEquals("2024-03-07", TimeUtil.longTimeToFormat(String.valueOf(t)));
        // An empty input formats to an empty string, and an unparseable one converts to 0.
        assertEquals("", TimeUtil.longToTime("", "yyyy"));
        assertEquals(0, TimeUtil.timeToLong("not a time", "yyyy-MM-dd"));
        // secToTime1details gives the same text for a value in milliseconds and the same value in
        // seconds.
        assertEquals(TimeUtil.secToTime1details(String.valueOf(t)), TimeUtil.secToTime1details(String.valueOf(t / 1000)));
        // 3723000 ms is 3600000 + 120000 + 3000, one hour, two minutes and three seconds.
        assertEquals("01:02:03", TimeUtil.getDateToString(3723000, "HH:mm:ss"));
        // compareTime is true only when the first time is the later one.
        assertTrue(TimeUtil.compareTime("10:30", "09:45"));
        assertFalse(TimeUtil.compareTime("09:45", "10:30"));
    }
}
