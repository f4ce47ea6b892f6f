/*
 * Sends the app push broadcasts and a WeChat share answer, and checks what each leaves behind. The
 * checks cover the stored notification list, the screen a clicked message opens, and the user's
 * share count on the in-process server. push scopes every broadcast to the app's own package, with
 * a fixed title and content plus one extra that each test varies. Sticky EventBus events are
 * cleared after every test, so nothing posted in one test reaches screens built in the next.
 */
package com.braviro.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braviro.study.study.project.StudyProjectActivity;
import com.braviro.study.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages (the TPNS stand-in's broadcasts) and WeChat's answer to a share. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @After
    public void forgetJumps() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * setPackage limits delivery to receivers in this app. The key and value pair is the only part
     * that changes between calls, for example the activity extra or the custom content.
     */
    private static void push(String action, String type, String key, String value) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, type).putExtra(XGPushBaseReceiver.EXTRA_TITLE, "学习提醒")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "今天的计划还没完成").putExtra(key, value));
    }

    @Test
    public void shownMessageIsKept() {
        // A message of type "showed" with an empty activity extra is expected to append its
        // content to the string kept under "list" in the xg_notifications preferences.
        push(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, "showed", XGPushBaseReceiver.EXTRA_ACTIVITY, "");
        StudyRun.settle(2);
        // The default "" makes the assertion fail, printing the empty string, when nothing was
        // stored.
        String kept = RuntimeEnvironment.getApplication().getSharedPreferences("xg_notifications", Context.MODE_PRIVATE).getString("list", "");
        assertTrue(kept, kept.contains("今天的计划还没完成"));
    }

    @Test
    public void clickedMessageOpensItsScreen() {
        StudyRun.login("13800000001");
        // a click on a message without custom content opens nothing
        push(XGPushBaseReceiver.ACTION_FEEDBACK, "clicked", "other", "");
        // The custom content carries redict 8. After settling, a main screen set up later is
        // expected to start StudyProjectActivity.
        push(XGPushBaseReceiver.ACTION_FEEDBACK, "clicked", XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"redict\":8}");
        StudyRun.settle(6);
        Robolectric.buildActivity(MainActivity.class).setup();
        StudyRun.started(StudyProjectActivity.class);
        // the jump is used once: the next main screen does not open it again
        Robolectric.buildActivity(MainActivity.class).setup();
        StudyRun.settle(4);
        // Drains every activity started since the check above. None may be StudyProjectActivity,
        // which shows the first main screen used up the pending jump.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(StudyProjectActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void wechatShareAnswerIsRecorded() {
        StudyRun.login("13800000001");
        JsonObject user = StudyRun.SERVER.store.user("1001");
        // The seeded user may have no shareCount field, so a missing field counts as 0. The test
        // then waits for exactly one more.
        int before = user.has("shareCount") ? user.get("shareCount").getAsInt() : 0;
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle answer = new Bundle();
        // The success response is written into a Bundle that goes into the intent as extras, next
        // to the message fields added below.
        resp.toBundle(answer);
        // As WeChat sends it: its token, package and the SDK's checksum over them.
        String content = "weixin://sendresp";
        int version = 0x27000D00;
        // The checksum is computed from the same content, version and package values the extras
        // carry, so changing one of them means changing the call too.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        // The condition reads the same JsonObject the store holds, so it sees the server's
        // increment without looking the user up again.
        StudyRun.until(() -> user.has("shareCount") && user.get("shareCount").getAsInt() == before + 1);
    }
}
