/*
 * Opens PersonalInfoActivity with type 1 for a logged-in user and checks it against records in
 * StudyRun.SERVER.store. The fields are filled from the stored profile, and an empty real name is
 * refused with a toast. An edited name is written back, and the adviser screen's choices are saved
 * as authType and subjectIds. Each test signs in with a different phone number.
 */
package com.braviro.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.braviro.study.my.personal.MakeAdviserAuthActivity;
import com.braviro.study.my.personal.PersonalInfoActivity;
import com.braviro.study.util.PV;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile: shown from user/info, a missing real name refused, an edit saved to the server, an adviser application. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void profileShowsAndSavesEdits() {
        StudyRun.login("13800000001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class).putExtra("type", 1);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, open).setup().get();
        EditText realName = info.findViewById(R.id.et_user_real_name);
        // Wait for the profile reply; the stored name then fills the field.
        StudyRun.until(() -> "李明".equals(realName.getText().toString()));
        assertEquals("城南学院", ((TextView) info.findViewById(R.id.tv_user_school)).getText().toString());

        realName.setText("");
        // Clicking the action bar view triggers the save.
        info.findViewById(R.id.action_bar).performClick();
        // Checked at once, without waiting, so the refusal happens in the app before any request.
        assertEquals("请输入您的真实姓名", StudyRun.toast());

        realName.setText("李小明");
        info.findViewById(R.id.action_bar).performClick();
        JsonObject user = StudyRun.SERVER.store.user("1001");
        // Polls the stored record of user 1001 until the save request updates its realName.
        StudyRun.until(() -> "李小明".equals(user.get("realName").getAsString()));
    }

    @Test
    public void adviserApplicationKeepsEverySubjectChosen() {
        StudyRun.login("13900002701");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class).putExtra("type", 1);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, open).setup().get();
        info.findViewById(R.id.ll_make_adviser).performClick();
        // The adviser screen is started for a result. Robolectric does not launch it, so its
        // intent is replayed into a fresh activity.
        Intent asked = shadowOf(info).getNextStartedActivityForResult().intent;
        MakeAdviserAuthActivity apply = Robolectric.buildActivity(MakeAdviserAuthActivity.class, asked).setup().get();
        // Wait until the subject list has loaded.
        StudyRun.until(() -> StudyRun.texts(apply.findViewById(R.id.list_subject_rv)).contains("管理学"));
        // Tapping two subjects must keep both, so choosing the second must not drop the first.
        StudyRun.tap(apply.findViewById(R.id.list_subject_rv), "英语");
        StudyRun.tap(apply.findViewById(R.id.list_subject_rv), "管理学");
        apply.findViewById(R.id.btn_make_auth).performClick();
        // The screen finishing marks the submission as done.
        StudyRun.until(apply::isFinishing);
        JsonObject user = StudyRun.SERVER.store.user(PV.userId);
        assertEquals(1, user.get("authType").getAsInt());
        // The stored subjectIds must be the JSON array [1,3], the ids of the two tapped subjects
        // in order.
        assertEquals("[1,3]", user.get("subjectIds").toString());
    }
}
