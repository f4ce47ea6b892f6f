/*
 * Logs in as the teacher with userId 1002 and opens its page from the teacher strip on the
 * community tab. The page must show the seeded name, the store's current alias as its
 * introduction, and one of its posts. The introduction is then edited and saved, and the saved
 * text must reach both the store and the page. The alias is restored in finally because the store
 * object is shared with later tests.
 */
package com.braviro.study.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.community.teacherstyle.EditIntroductionActivity;
import com.braviro.study.community.teacherstyle.PersonCommunityActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A teacher's page from the community tab's teacher strip, and the teacher editing its introduction. */
@RunWith(RobolectricTestRunner.class)
public class TeacherPageTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void teacherOpensOwnPageAndSavesTheIntroduction() {
        // This is the live JsonObject inside the store, so the server's save is visible through
        // it, and restoring it in finally undoes the change for other tests.
        JsonObject teacher = StudyRun.SERVER.store.find("communityTeachers", "userId", "1002");
        String alias = teacher.get("alias").getAsString();
        try {
            StudyRun.login("13800000002");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.layout_community).performClick();
            // forumPage waits for the community fragment's child page of type 1, which holds the
            // teacher strip.
            RecyclerView teachers = forumPage(main).findViewById(R.id.rv_teacher);
            StudyRun.until(() -> teachers.getChildCount() > 0 && StudyRun.texts(teachers.getChildAt(0)).contains("王老师"));
            // The wait above ensures that row 0 is the seeded teacher before it is tapped.
            teachers.getChildAt(0).performClick();
            Intent open = StudyRun.started(PersonCommunityActivity.class);
            PersonCommunityActivity page = Robolectric.buildActivity(PersonCommunityActivity.class, open).setup().get();
            TextView intro = page.findViewById(R.id.tv_introduce);
            // The introduction must equal the alias read from the store at the start, not a fixed
            // string.
            StudyRun.until(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().toString().equals("王芳")
                    && intro.getText().toString().equals(alias));
            StudyRun.until(() -> StudyRun.texts(page.findViewById(R.id.rv_community)).toString().contains("英语作文常用句型整理"));

            page.findViewById(R.id.iv_edit).performClick();
            Intent edit = StudyRun.started(EditIntroductionActivity.class);
            EditIntroductionActivity editor = Robolectric.buildActivity(EditIntroductionActivity.class, edit).setup().get();
            ((EditText) editor.findViewById(R.id.et_content)).setText("英语写作与口语");
            editor.findViewById(R.id.tv_save).performClick();
            // The editor finishes once the save has been answered, so the store check after it is
            // not racing the request.
            StudyRun.until(editor::isFinishing);
            assertEquals("英语写作与口语", teacher.get("alias").getAsString());
            // Activities built separately under Robolectric do not pass results to each other.
            // This hands the editor's result code and intent to the page, with the edit intent as
            // the request.
            shadowOf(page).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            StudyRun.until(() -> intro.getText().toString().equals("英语写作与口语"));
        } finally {
            // Puts the alias back even when an assertion above fails.
            teacher.addProperty("alias", alias);
        }
    }

    private static android.view.View forumPage(MainActivity main) {
        android.view.View[] page = {null};
        StudyRun.until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommunityFragment) {
                    for (Fragment p : f.getChildFragmentManager().getFragments()) {
                        // Every child fragment is expected to have arguments. Type 1 selects the
                        // forum page, and a page whose view is not created yet is skipped until a
                        // later round.
                        if (p.getArguments().getInt("type") == 1 && p.getView() != null) {
                            page[0] = p.getView();
                        }
                    }
                }
            }
            return page[0] != null;
        });
        return page[0];
    }
}
