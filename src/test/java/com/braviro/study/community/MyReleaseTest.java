/*
 * Seeds a post for the logged-in user's history, opens it through the community tab's history
 * link, and deletes it through the confirm dialog. The copied post has a fresh id and a marker
 * comment. The test waits for both the marker row and a seeded post title, so the list has loaded.
 * After the delete is confirmed, the row must leave the list and the post must be gone from the
 * server store.
 */
package com.braviro.study.community;

import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.my.MyReleaseActivity;
import com.braviro.study.view.tdialog.TDialog;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My posts, from the community tab's history link: listed, and one deleted after confirming. */
@RunWith(RobolectricTestRunner.class)
public class MyReleaseTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    @Test
    public void myPostsListAndOneIsDeleted() {
        // deepCopy keeps the seeded post with id 2 unchanged while the copy gets its own id and
        // comment.
        JsonObject post = StudyRun.SERVER.store.find("posts", "communityId", "2").deepCopy();
        post.addProperty("communityId", 9200);
        post.addProperty("comment", "这条帖子要删除");
        synchronized (StudyRun.SERVER.store) {
            StudyRun.SERVER.store.list("posts").add(post);
        }
        StudyRun.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_community).performClick();
        // Two rounds let the community fragment attach before its history link is tapped.
        StudyRun.settle(2);
        main.findViewById(R.id.tv_history).performClick();
        Intent open = StudyRun.started(MyReleaseActivity.class);
        MyReleaseActivity mine = Robolectric.buildActivity(MyReleaseActivity.class, open).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        View[] item = {null};
        StudyRun.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StudyRun.texts(list.getChildAt(i)).toString().contains("这条帖子要删除")) {
                    item[0] = list.getChildAt(i);
                }
            }
            // The seeded title must also be shown, so the wait is for a loaded list and not only
            // the added row.
            return item[0] != null && StudyRun.texts(list).toString().contains("极限的几种求法总结");
        });

        item[0].findViewById(R.id.tv_delete).performClick();
        StudyRun.settle(1);
        // Every TDialog the screen holds gets its confirm tapped. One settle round is given before
        // this for the dialog to be added.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof TDialog) {
                f.getView().findViewById(R.id.tv_sure).performClick();
            }
        }
        StudyRun.until(() -> !StudyRun.texts(list).toString().contains("这条帖子要删除"));
        // Checked on the server store itself, so the delete request reached it and not just the
        // adapter.
        assertNull(StudyRun.SERVER.store.find("posts", "communityId", "9200"));
    }
}
