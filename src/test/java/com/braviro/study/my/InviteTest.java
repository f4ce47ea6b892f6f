/*
 * Covers invitation binding between two accounts and the one-time course redeem code, all against
 * the shared server store. The inviter's code is read from its invitation screen, and a share
 * attempt ends in a toast. The invitee binds that code, the store records the parent, and a second
 * bind is refused. The inviter's record list must then show exactly one row. The redeem test adds
 * its own code to the store. It expects a toast for empty input, a successful redeem from
 * lower-case input that marks the code and the user, and a refusal when the code is used again.
 */
package com.braviro.study.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.invite.InvitationActivity;
import com.braviro.study.my.invite.MyInvitationRecordActivity;
import com.braviro.study.util.PV;
import com.braviro.study.util.dialog.ExchangeCodeDialog;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Invitations: binding an inviter's code once, the inviter's record; redeeming a course code. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void bindAnInvitersCodeOnceAndTheInviterSeesIt() {
        home("13900000401");
        // Kept before the next login replaces PV.userId.
        String inviter = PV.userId;
        InvitationActivity mine = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        // The TextView keeps its text after the account switch, so it is read again as the code to
        // bind.
        TextView code = mine.findViewById(R.id.tv_code);
        StudyRun.until(() -> code.getText().length() > 0);
        mine.findViewById(R.id.tv_share).performClick();
        // StudyRun.dialogView settles two rounds and returns the view of the last TDialog, which
        // here is the share sheet.
        StudyRun.dialogView(mine).findViewById(R.id.ll_share_0).performClick();
        // the share ends where the WeChat SDK hands it on; this phone has no WeChat
        StudyRun.until(() -> "您还没有安装微信".equals(StudyRun.toast()));

        home("13900000402");
        // This is the live store record, so the server's write of parentId shows up on it.
        JsonObject invitee = StudyRun.SERVER.store.user(PV.userId);
        InvitationActivity screen = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        bind(screen, code.getText().toString());
        StudyRun.until(() -> invitee.has("parentId"));
        assertEquals(inviter, invitee.get("parentId").getAsString());
        // Closes the success dialog before the screen's inviter name is checked.
        dialogView(screen, R.id.tv_sure).performClick();
        TextView parent = screen.findViewById(R.id.tv_name);
        StudyRun.until(() -> "学员0401".equals(parent.getText().toString()));

        // A second bind with the same code must produce the message dialog instead of a new
        // binding.
        bind(screen, code.getText().toString());
        TextView refused = (TextView) dialogView(screen, R.id.tv_msg);
        assertEquals("你已经绑定过邀请人", refused.getText().toString());
        // Twenty rounds let the refused bind's traffic finish before the login switches back to
        // the inviter.
        StudyRun.settle(20);

        StudyRun.login("13900000401");
        MyInvitationRecordActivity record = Robolectric.buildActivity(MyInvitationRecordActivity.class).setup().get();
        ViewGroup list = record.findViewById(R.id.recycler_view);
        // Exactly one row is expected, since the phone numbers are only used here and the inviter
        // has only this invitee.
        StudyRun.until(() -> list.getChildCount() == 1 && StudyRun.texts(list.getChildAt(0)).contains("学员0402"));
    }

    @Test
    public void aCourseCodeIsRedeemedOnce() {
        StudyRun.login("13900000403");
        JsonObject code = new JsonObject();
        code.addProperty("code", "SHOPTEST1");
        code.addProperty("courseId", 3);
        code.addProperty("usedBy", "");
        // The code object is kept, so its usedBy can be read after the server changes it.
        StudyRun.SERVER.store.list("redeemCodes").add(code);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExchangeCodeDialog.class).putExtra("type", 1);
        ExchangeCodeDialog dialog = Robolectric.buildActivity(ExchangeCodeDialog.class, open).setup().get();
        dialog.findViewById(R.id.btn_ok).performClick();
        // The toast is read right after the tap with no wait, and the screen must stay open, so
        // the empty-input check makes no request.
        assertEquals("请输入兑换码", StudyRun.toast());
        assertFalse(dialog.isFinishing());

        ((EditText) dialog.findViewById(R.id.content_et)).setText("shoptest1");
        // The code was entered in lower case while the stored code is in upper case, and the
        // redeem must still succeed.
        dialog.findViewById(R.id.btn_ok).performClick();
        StudyRun.until(dialog::isFinishing);
        assertEquals("兑换成功", StudyRun.toast());
        assertEquals(PV.userId, code.get("usedBy").getAsString());
        // Checks that the user's redeemedCourses array, as a string, contains the course id 3.
        assertTrue(StudyRun.SERVER.store.user(PV.userId).getAsJsonArray("redeemedCourses").toString().contains("3"));

        // A fresh screen from the same intent, with the code typed exactly as stored. It must also
        // finish, this time with the used-code toast.
        Activity again = Robolectric.buildActivity(ExchangeCodeDialog.class, open).setup().get();
        ((EditText) again.findViewById(R.id.content_et)).setText("SHOPTEST1");
        again.findViewById(R.id.btn_ok).performClick();
        StudyRun.until(again::isFinishing);
        assertEquals("兑换码已被使用", StudyRun.toast());
    }

    /** Logs in and opens the app's main screen, which loads the user's profile. */
    private static void home(String phone) {
        StudyRun.login(phone);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the main screen has loaded the profile into PV.beanUserInfo.
        StudyRun.until(() -> PV.beanUserInfo != null);
    }

    /** Enters the code in the bind dialog of the invitation screen and binds it. */
    private static void bind(InvitationActivity screen, String code) {
        // Each dialogView call below waits until the bind dialog is showing and holds the id.
        screen.findViewById(R.id.tv_go_bind).performClick();
        ((EditText) dialogView(screen, R.id.et_input_code)).setText(code);
        dialogView(screen, R.id.tv_bind).performClick();
    }

    /** Waits for a view of a dialog the screen shows, and gives it. */
    private static View dialogView(FragmentActivity screen, int id) {
        View[] found = {null};
        StudyRun.until(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only DialogFragments whose dialog is showing and contains the id count. When
                // several match, the last fragment wins.
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d.findViewById(id);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
