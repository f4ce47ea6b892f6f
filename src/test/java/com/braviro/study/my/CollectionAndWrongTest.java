/*
 * Seeds favourites and practice answers for the logged-in user straight into StudyRun.SERVER.store
 * with keep. It then opens the collection and wrong-answer screens and checks that their word and
 * question tabs list them. tab reaches a tab's view inside the tab layout so it can be clicked.
 * Detail screens are built from the intent the tap started, and changes made there are checked
 * back in the store.
 */
package com.braviro.study.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.collection.MyCollectionActivity;
import com.braviro.study.my.collection.TestCollectionActivity;
import com.braviro.study.my.collection.WordStudyCollectionActivity;
import com.braviro.study.my.summary.WrongSummaryActivity;
import com.braviro.study.util.PV;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My favourites and my wrong answers, each by word and by question, as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class CollectionAndWrongTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void favouritesShowByWordAndByQuestion() {
        StudyRun.login("13900002301");
        // A type-4 favourite of 102 should show on tab 1 as ability, and a type-3 favourite of 203
        // on tab 2 as a question.
        keep("favorites", 4, 102, null);
        keep("favorites", 3, 203, null);
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        tab(collection.findViewById(R.id.tab_layout), 1).performClick();
        StudyRun.until(() -> StudyRun.texts(collection.findViewById(R.id.view_pager)).contains("ability"));
        StudyRun.tap(collection.findViewById(R.id.view_pager), "ability");
        WordStudyCollectionActivity word = Robolectric.buildActivity(WordStudyCollectionActivity.class,
                StudyRun.started(WordStudyCollectionActivity.class)).setup().get();
        assertEquals("She has the ability to learn fast.", ((TextView) word.findViewById(R.id.tv_example)).getText().toString());
        // a sound this phone cannot load leaves the play icon to tap again
        word.findViewById(R.id.iv_read2).performClick();
        StudyRun.settle(2);
        // After two settle rounds the play icon must still be visible.
        assertEquals(View.VISIBLE, word.findViewById(R.id.iv_read2).getVisibility());
        word.findViewById(R.id.iv_collection).performClick();
        String userId = PV.userId;
        // Two favourites were seeded. Waiting for exactly one shows that the tap on the word
        // already favourited removed its row.
        StudyRun.until(() -> StudyRun.SERVER.store.where("favorites", "userId", userId).size() == 1);

        tab(collection.findViewById(R.id.tab_layout), 2).performClick();
        StudyRun.until(() -> StudyRun.texts(collection.findViewById(R.id.view_pager)).toString().contains("Plants ____ water through their roots."));
    }

    @Test
    public void wrongAnswersShowByWordAndByQuestion() {
        StudyRun.login("13900002302");
        // Records 101 and 201 are answered wrong (trueFlag 0) and 202 right (trueFlag 1). The word
        // tab should show the first and the question tab the second.
        keep("practiceRecords", 1, 101, 0);
        keep("practiceRecords", 3, 201, 0);
        keep("practiceRecords", 3, 202, 1);
        WrongSummaryActivity wrong = Robolectric.buildActivity(WrongSummaryActivity.class).setup().get();
        StudyRun.until(() -> StudyRun.texts(wrong.findViewById(R.id.view_pager)).contains("abandon"));
        tab(wrong.findViewById(R.id.tab_layout), 1).performClick();
        StudyRun.until(() -> StudyRun.texts(wrong.findViewById(R.id.view_pager)).toString().contains("The word \"abandon\" means ____."));
        // The question tab must not contain this text.
        assertFalse(StudyRun.texts(wrong.findViewById(R.id.view_pager)).toString().contains("准确的"));

        // The row is tapped by its full text, which joins the question kind, its number and the
        // question itself.
        StudyRun.tap(wrong.findViewById(R.id.view_pager), "单选题 第1题 The word \"abandon\" means ____.");
        TestCollectionActivity question = Robolectric.buildActivity(TestCollectionActivity.class,
                StudyRun.started(TestCollectionActivity.class)).setup().get();
        TextView answer = question.findViewById(R.id.tv_answer);
        StudyRun.until(() -> answer.getText().toString().equals("正确答案：A"));
        assertEquals("回答错误", ((TextView) question.findViewById(R.id.tv_result)).getText().toString());
        question.findViewById(R.id.iv_collection).performClick();
        StudyRun.until(() -> "收藏成功".equals(StudyRun.toast()));
        // Favouriting from the question screen stores the question's id, 201, as the relativeId.
        assertEquals("201", StudyRun.SERVER.store.find("favorites", "userId", PV.userId).get("relativeId").getAsString());
    }

    /** Puts a favourite or an answer of the logged-in user into the server's state. */
    private static void keep(String list, int type, int relativeId, Integer trueFlag) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", PV.userId);
        item.addProperty("type", type);
        item.addProperty("relativeId", relativeId);
        item.addProperty("dateUnix", System.currentTimeMillis());
        // A null trueFlag marks a favourite. Only practice records get orderNo, which is T
        // followed by the user id, together with trueFlag, chooseAnswer and resultId.
        if (trueFlag != null) {
            item.addProperty("orderNo", "T" + PV.userId);
            item.addProperty("trueFlag", trueFlag);
            item.addProperty("chooseAnswer", 0);
            item.addProperty("resultId", 0);
        }
        StudyRun.SERVER.store.list(list).add(item);
    }

    /** The tab at the position in a tab layout. */
    private static View tab(View tabs, int position) {
        // The tab views are taken as children of the layout's first child. A ClassCastException is
        // thrown if that child is not a ViewGroup, and null is returned for a position past the
        // last tab.
        return ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(position);
    }
}
