/*
 * Robolectric tests of the exam screens for student logins, reading and seeding exam results in
 * StudyRun.SERVER.store. One test answers and hands in an open exam from ExamListActivity through
 * ExamContentActivity. Another checks a choice exam's score in ScoreQueryActivity. The third
 * stores a handed-in result directly and then estimates its score from the result screens. row
 * finds a list row by the end of one of its texts, and goButton is that exam's button in the list.
 * Both serve as wait conditions because they return null until the row exists.
 */
package com.braviro.study.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.exam.ExamContentActivity;
import com.braviro.study.my.exam.ExamListActivity;
import com.braviro.study.my.exam.EstimateResultActivity;
import com.braviro.study.my.exam.ExamResultActivity;
import com.braviro.study.my.exam.ExamResultContentActivity;
import com.braviro.study.my.exam.ScoreQueryActivity;
import com.braviro.study.util.PV;
import com.braviro.study.view.tdialog.TDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** My exams: an open exam answered and handed in, the server's result shown; the scores. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void handedInExamIsKeptAndAwaitsMarking() {
        StudyRun.login("13900002201");
        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        // The list loads from the server; the exam's row must appear before its button is pressed.
        StudyRun.until(() -> row(list.findViewById(R.id.recyclerView), "专升本英语模拟考试") != null);
        // For an unanswered exam the button starts the answering screen, which is built from that
        // intent.
        goButton(list).performClick();

        Intent answering = StudyRun.started(ExamContentActivity.class);
        ActivityController<ExamContentActivity> screen = Robolectric.buildActivity(ExamContentActivity.class, answering).setup();
        // The answering screen is ready once an option row ending in "abandoned" is shown.
        StudyRun.until(() -> row(screen.get().getWindow().getDecorView(), "abandoned") != null);
        // turned, the screen shows its chapters again
        screen.recreate();
        // recreate replaces the activity, so the new instance and its views are fetched again
        // after it.
        ExamContentActivity exam = screen.get();
        View content = exam.getWindow().getDecorView();
        StudyRun.until(() -> row(content, "abandoned") != null);
        // Choosing the option, then submitting, which brings up a TDialog to confirm.
        row(content, "abandoned").performClick();
        exam.findViewById(R.id.tv_submit).performClick();
        StudyRun.settle(2);
        // Every TDialog among the fragments is confirmed through its tv_sure button.
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof TDialog) {
                f.getView().findViewById(R.id.tv_sure).performClick();
            }
        }
        StudyRun.until(exam::isFinishing);
        // The first stored result of this user must carry the chosen option's id as its first
        // answer.
        JsonObject result = StudyRun.SERVER.store.where("examResults", "userId", PV.userId).get(0).getAsJsonObject();
        assertEquals("31011", result.getAsJsonArray("answers").get(0).getAsJsonObject().get("chooseAnswerId").getAsString());

        // The list only refreshes when handed RESULT_OK for the answering intent. After that, its
        // button reads the awaiting-marking label, and pressing it opens the result screen.
        shadowOf(list).receiveResult(answering, Activity.RESULT_OK, null);
        StudyRun.until(() -> "等待批阅".equals(goButton(list).getText().toString()));
        goButton(list).performClick();
        ExamResultActivity shown = Robolectric.buildActivity(ExamResultActivity.class, StudyRun.started(ExamResultActivity.class)).setup().get();
        StudyRun.until(() -> StudyRun.texts(shown.getWindow().getDecorView()).contains("等待批阅"));
    }

    @Test
    public void scoreQueryShowsTheServersScoreOfAChoiceExam() {
        StudyRun.login("13800000001");
        ScoreQueryActivity scores = Robolectric.buildActivity(ScoreQueryActivity.class).setup().get();
        StudyRun.until(() -> row(scores.findViewById(R.id.recyclerView), "高等数学阶段测验") != null);
        List<String> shown = StudyRun.texts(row(scores.findViewById(R.id.recyclerView), "高等数学阶段测验"));
        // Both the score 30 and the failing label must be among the row's texts; the message shows
        // what was there instead.
        assertTrue(shown.toString(), shown.containsAll(List.of("30", "不合格")));
    }

    @Test
    public void estimatedScoreIsSavedAndShown() {
        StudyRun.login("13900002202");
        // A handed-in result for exam 1 with a single chosen answer goes straight into the store.
        // This puts the result screen in its awaiting-marking state without answering the exam
        // first.
        JsonObject handedIn = new JsonObject();
        handedIn.addProperty("examId", 1);
        handedIn.addProperty("userId", PV.userId);
        handedIn.addProperty("dateUnix", System.currentTimeMillis());
        handedIn.add("answers", JsonParser.parseString("[{questionId:3101,chooseAnswerId:'31011',content:'',urls:''}]"));
        StudyRun.SERVER.store.list("examResults").add(handedIn);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExamResultActivity.class).putExtra("examId", 1);
        ExamResultActivity result = Robolectric.buildActivity(ExamResultActivity.class, open).setup().get();
        StudyRun.until(() -> StudyRun.texts(result.getWindow().getDecorView()).contains("等待批阅"));
        result.findViewById(R.id.tv_look_answer).performClick();

        ExamResultContentActivity answers = Robolectric.buildActivity(ExamResultContentActivity.class, StudyRun.started(ExamResultContentActivity.class)).setup().get();
        // The answer screen gets a longer settle for loading the exam's content.
        StudyRun.settle(20);
        answers.findViewById(R.id.tv_estimate_score).performClick();
        View sheet = StudyRun.dialogView(answers);
        StudyRun.settle(2);
        EditText score = sheet.findViewById(R.id.et_score);
        // The field is tapped first, so it holds focus when the score is typed.
        tap(score);
        score.setText("8");
        // the sheet hands the estimate in when its button takes the focus of a tap
        tap(sheet.findViewById(R.id.tv_sure));
        // A second dialog then asks to confirm, and its own tv_sure is pressed.
        StudyRun.dialogView(answers).findViewById(R.id.tv_sure).performClick();

        StudyRun.started(EstimateResultActivity.class);
        // The server writes assesScore into the very object added to the store above, so it can be
        // read from handedIn.
        assertEquals(13, handedIn.get("assesScore").getAsInt());

        // the list leads on to the estimated exam's result
        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        StudyRun.until(() -> row(list.findViewById(R.id.recyclerView), "专升本英语模拟考试") != null);
        // Once estimated, the list's button shows the estimated label and leads to the result
        // screen.
        assertEquals("已估分", goButton(list).getText().toString());
        goButton(list).performClick();
        StudyRun.started(ExamResultActivity.class);
    }

    /** A finger's tap on the view: it takes the focus if it takes one in touch mode. */
    private static void tap(View view) {
        // A down and an up event, both at (1, 1) in the view's own coordinates, with zero times
        // and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }


    /** The button of the exam's row in the list. */
    private static TextView goButton(ExamListActivity list) {
        return row(list.findViewById(R.id.recyclerView), "专升本英语模拟考试").findViewById(R.id.tv_go_exam);
    }

    /** The innermost list row under the view one of whose texts ends with the text. */
    private static View row(View root, String text) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (root.getParent() instanceof RecyclerView) {
            for (String shown : StudyRun.texts(root)) {
                if (shown.endsWith(text)) {
                    return root;
                }
            }
        }
        return null;
    }
}
