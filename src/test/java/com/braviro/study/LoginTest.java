/*
 * Drives UserLoginActivity through a phone-code login against StudyRun.SERVER. It requests a code
 * with no phone, then tries a wrong code and the right code, and finally opens the privacy link.
 * The issued code is read from the store's codes map. Success is checked in the saved preferences,
 * in PV.token and in the next started screen.
 */
package com.braviro.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.braviro.study.base.WebViewActivity;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.PV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging in with a phone code: the code's own checks, the server's refusal, and success. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void loginRefusesBadInputThenSavesTheUser() {
        StudyRun.logOut();
        String phone = "13900000011";
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();

        login.findViewById(R.id.tv_get_code).performClick();
        // With the phone field empty the request stops in the app: a toast appears and no code is
        // stored.
        assertEquals("请输入正确的手机号码", StudyRun.toast());
        assertFalse(StudyRun.SERVER.store.codes.containsKey(""));

        login.findViewById(R.id.iv_icon_gx).performClick();
        ((EditText) login.findViewById(R.id.user_phone_et)).setText(phone);
        login.findViewById(R.id.tv_get_code).performClick();
        StudyRun.until(() -> StudyRun.SERVER.store.codes.containsKey(phone));
        String code = StudyRun.SERVER.store.codes.get(phone);
        ((EditText) login.findViewById(R.id.user_code_et)).setText(code.equals("123456") ? "654321" : "123456");
        login.findViewById(R.id.login_btn).performClick();
        StudyRun.until(() -> "验证码错误".equals(StudyRun.toast()));

        ((EditText) login.findViewById(R.id.user_code_et)).setText(code);
        login.findViewById(R.id.login_btn).performClick();
        // A filled PV.token marks the login reply as handled.
        StudyRun.until(() -> !PV.token.isEmpty());
        String userId = login.getSharedPreferences("first_data", Context.MODE_PRIVATE).getString("userID", "");
        // The saved userID must name the server user with this phone, and the saved token must
        // equal PV.token.
        assertEquals(phone, StudyRun.SERVER.store.user(userId).get("phone").getAsString());
        assertEquals(PV.token, login.getSharedPreferences("first_data", Context.MODE_PRIVATE).getString("token", ""));
        // After a successful login the next screen started is MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        login.findViewById(R.id.iv_privacy_protection).performClick();
        // The privacy icon opens WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
