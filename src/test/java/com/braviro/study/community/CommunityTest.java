/*
 * Exercises the community screens of MainActivity against the shared server store: the forum list
 * and its paging, a post's details with replies and likes, the reply and release screens, a hot
 * topic's screen, and complaints. Tests add posts straight into the store with newPost. They reach
 * screens by tapping through the forum with community, forum, item, openPost and openTopic, and
 * compare the screen with the store through forumCount and postLikes. An activity that another one
 * starts is built by hand from the intent StudyRun.started returns, and its result is handed back
 * with receiveResult. removeAddedPosts runs after every test and drops the posts with ids above
 * 10000.
 */
package com.braviro.study.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.StudyRun;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.util.PV;
import com.braviro.study.util.dialog.CommunityDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The community tab: the forum list and its pages, a post's details, replies, likes and publishing. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    @Rule
    public final TestRule quiet = StudyRun.QUIET_AFTER;

    /**
     * Base for the createDateUnix of added posts. newPost adds the id to it, so a post with id
     * 10005 gets FUTURE + 10005 and sorts after the one with id 10004.
     */
    private static final long FUTURE = 4000000000000L;

    @Test
    public void forumListsApprovedPostsAndLoadsTheNextPage() {
        // The first load is expected to show exactly 10 rows. With ten added posts at the head,
        // the rest of the forum has to arrive as the next page.
        for (int i = 0; i < 10; i++) {
            newPost("1002", 0, "分页帖子" + i);
        }
        StudyRun.login("13800000001");
        RecyclerView list = forum(community()).getView().findViewById(R.id.list_rv);
        StudyRun.until(() -> list.getAdapter().getItemCount() == 10);
        // scrollBy below only moves a list that has been laid out with a height.
        assertTrue(list.getHeight() > 0);
        // An array is used because the anonymous observer cannot assign the test's locals; -1
        // marks that no insert was seen.
        int[] inserted = {-1, -1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        // Each poll scrolls further down. The wait ends once the adapter holds every post in the
        // store with type 1 and status 1.
        StudyRun.until(() -> {
            list.scrollBy(0, 2000);
            return list.getAdapter().getItemCount() == forumCount();
        });
        // the next page is told to the list as rows added after the first page
        assertEquals(10, inserted[0]);
        // For example, with 14 such posts the insert must start at 10 and cover 4 rows. A full
        // notifyDataSetChanged would not reach onItemRangeInserted at all.
        assertEquals(forumCount() - 10, inserted[1]);
    }

    @Test
    public void postDetailsTakeAReplyAndToggleTheLike() {
        String id = newPost("1002", 0, "每天一篇英语阅读");
        StudyRun.login("13800000001");
        CommunityDetailsActivity details = openPost(community(), "每天一篇英语阅读");
        // Loading is taken as done once the author, user 1002 as set by newPost, is shown by name.
        StudyRun.until(() -> ((TextView) details.findViewById(R.id.user_name)).getText().toString().equals("王老师"));

        details.findViewById(R.id.tv_answer).performClick();
        ((EditText) details.findViewById(R.id.et_edittext)).setText("我也整理了一份");
        details.findViewById(R.id.btn_publish).performClick();
        StudyRun.until(() -> StudyRun.texts(details.findViewById(R.id.list_rv)).contains("我也整理了一份"));
        // The reply must also land in the store's replies under the post's id, not only in the
        // list.
        assertTrue(StudyRun.SERVER.store.where("replies", "communityId", id).toString().contains("我也整理了一份"));

        // The count is read from the store before the tap, and the wait ends on any change, so the
        // same steps cover a like and an unlike.
        int likes = postLikes(id);
        details.findViewById(R.id.ll_want_ask).performClick();
        StudyRun.until(() -> postLikes(id) != likes);
        TextView shown = details.findViewById(R.id.tv_want_ask);
        // The label must match the store's count afterwards; for example, one like reads "1 喜欢".
        StudyRun.until(() -> shown.getText().toString().equals(postLikes(id) + " 喜欢"));
    }

    @Test
    public void fullReplyScreenSendsAndTheDetailsListIt() {
        newPost("1002", 0, "求推荐英语语法书");
        StudyRun.login("13800000001");
        CommunityDetailsActivity details = openPost(community(), "求推荐英语语法书");
        // A filled tv_infor means the details have loaded before iv_add is tapped.
        StudyRun.until(() -> !((TextView) details.findViewById(R.id.tv_infor)).getText().toString().isEmpty());
        details.findViewById(R.id.iv_add).performClick();
        Intent open = StudyRun.started(CommunityDetailsAddActivity.class);
        CommunityDetailsAddActivity add = Robolectric.buildActivity(CommunityDetailsAddActivity.class, open).setup().get();
        add.findViewById(R.id.btn_release).performClick();
        // An empty reply is refused with this toast.
        assertEquals("请输入你的回复", StudyRun.toast());

        ((EditText) add.findViewById(R.id.et_edittext)).setText("计划还包括预测");
        add.findViewById(R.id.btn_release).performClick();
        StudyRun.until(add::isFinishing);
        // The add screen was built apart from the details screen, so the test hands its result
        // code and intent over by hand. Only then does the details list show the reply.
        shadowOf(details).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        StudyRun.until(() -> StudyRun.texts(details.findViewById(R.id.list_rv)).contains("计划还包括预测"));
    }

    @Test
    public void releaseRefusesAnEmptyPostAndPublishesToTheForum() {
        StudyRun.login("13800000001");
        MainActivity main = community();
        RecyclerView list = forum(main).getView().findViewById(R.id.list_rv);
        StudyRun.until(() -> list.getAdapter().getItemCount() > 0);
        // a tap before the profile has come does nothing
        BeanUserInfo profile = PV.beanUserInfo;
        PV.beanUserInfo = null;
        main.findViewById(R.id.btn_put_question).performClick();
        // The profile is restored before the second tap, so only that tap may start
        // ReleaseActivity, and that is the intent StudyRun.started finds.
        PV.beanUserInfo = profile;
        main.findViewById(R.id.btn_put_question).performClick();
        Intent open = StudyRun.started(ReleaseActivity.class);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, open).setup().get();
        release.findViewById(R.id.tv_release).performClick();
        assertEquals("请输入你要发布的内容", StudyRun.toast());

        ((EditText) release.findViewById(R.id.et_content)).setText("今天背了五十个单词");
        release.findViewById(R.id.tv_release).performClick();
        StudyRun.until(release::isFinishing);
        // Exactly one stored post with this text shows that the release reached the server once.
        assertTrue(StudyRun.SERVER.store.where("posts", "comment", "今天背了五十个单词").size() == 1);
        // The forum list already open on the main screen must show the new post without being
        // rebuilt.
        StudyRun.until(() -> StudyRun.texts(list).contains("今天背了五十个单词"));
    }

    @Test
    public void hotTopicListsItsPostsAndTakesANewOne() {
        // A post with hotId 1 is what openTopic taps through to reach the topic screen.
        newPost("1001", 1, "打卡第三十天");
        StudyRun.login("13800000001");
        SignInfoActivity topic = openTopic(community(), "打卡第三十天");
        // The topic's title has to load before its release button is used.
        StudyRun.until(() -> ((TextView) topic.findViewById(R.id.tv_title)).getText().toString().equals("备考打卡"));
        topic.findViewById(R.id.btn_put_question).performClick();
        Intent open = StudyRun.started(TopicReleaseActivity.class);
        TopicReleaseActivity release = Robolectric.buildActivity(TopicReleaseActivity.class, open).setup().get();
        release.findViewById(R.id.tv_release).performClick();
        assertEquals("请输入你要发布的内容", StudyRun.toast());

        ((EditText) release.findViewById(R.id.et_content)).setText("打卡第一天");
        release.findViewById(R.id.tv_release).performClick();
        StudyRun.until(release::isFinishing);
        // A post released from the topic screen is stored with that topic's hotId, 1 here, the
        // value the opened post carried.
        assertEquals("1", StudyRun.SERVER.store.find("posts", "comment", "打卡第一天").get("hotId").getAsString());
        StudyRun.until(() -> StudyRun.texts(topicList(topic)).toString().contains("打卡第一天"));
    }

    @Test
    public void likeOnATopicsPostCountsUpAtOnce() {
        newPost("1002", 1, "打卡第五十天");
        StudyRun.login("13800000001");
        SignInfoActivity topic = openTopic(community(), "打卡第五十天");
        RecyclerView list = topicList(topic);
        // The first row must be the new post, which its late createDateUnix puts at the head.
        StudyRun.until(() -> list.getChildCount() > 0 && StudyRun.texts(list.getChildAt(0)).toString().contains("打卡第五十天"));
        list.getChildAt(0).findViewById(R.id.ll_want_ask).performClick();
        // Asserted with no wait, so the row must count the like as soon as it is tapped; the
        // freshly added post is expected to read 1.
        assertEquals("1 喜欢", ((TextView) list.getChildAt(0).findViewById(R.id.tv_want_ask)).getText().toString());
    }

    @Test
    public void complaintAboutAListedPostIsSaved() {
        String id = newPost("1001", 1, "打卡第四十天");
        StudyRun.login("13800000001");
        SignInfoActivity topic = openTopic(community(), "打卡第四十天");
        RecyclerView list = topicList(topic);
        StudyRun.until(() -> list.getChildCount() > 0);
        // iv_edit opens CommunityDialog as an activity, which is built here from the started
        // intent. Its btn_words_colled1 leads to the complaint screen.
        list.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        CommunityDialog dialog = Robolectric.buildActivity(CommunityDialog.class, StudyRun.started(CommunityDialog.class)).setup().get();
        dialog.findViewById(R.id.btn_words_colled1).performClick();
        Intent open = StudyRun.started(ComplaintProposalActivity.class);
        ComplaintProposalActivity complaint = Robolectric.buildActivity(ComplaintProposalActivity.class, open).setup().get();
        RecyclerView items = complaint.findViewById(R.id.list_complaint_rv);
        // Two reasons are listed, and the second, tapped below, is expected to be 服务态度.
        StudyRun.until(() -> items.getChildCount() == 2);
        // Counting before the tap lets the new complaint be read at index before, the end of the
        // list.
        int before = StudyRun.SERVER.store.list("complaints").size();
        items.getChildAt(1).findViewById(R.id.wholeLl).performClick();
        StudyRun.until(() -> StudyRun.SERVER.store.list("complaints").size() == before + 1);
        JsonObject saved = StudyRun.SERVER.store.list("complaints").get(before).getAsJsonObject();
        assertEquals("服务态度", saved.get("content").getAsString());
        // relativeId links the complaint to the post whose row was tapped.
        assertEquals(id, saved.get("relativeId").getAsString());
    }

    /**
     * Takes the posts the test added (by newPost or through the app, both with the server's new ids)
     * off the server, so that the next test's lists start as seeded.
     */
    @After
    public void removeAddedPosts() {
        // Locks the same store object newPost locks, so no other holder of that lock changes the
        // list during the scan.
        synchronized (StudyRun.SERVER.store) {
            JsonArray posts = StudyRun.SERVER.store.list("posts");
            // Loops over a deep copy because removing from posts while iterating it would break
            // the iterator. remove(post) still finds the original, since JsonArray.remove matches
            // by equals and the copy is equal.
            for (JsonElement post : posts.deepCopy()) {
                // Ids above 10000 count as added. For example, a post with id 10003 is dropped and
                // the one with id 2 is kept.
                if (post.getAsJsonObject().get("communityId").getAsInt() > 10000) {
                    posts.remove(post);
                }
            }
        }
    }

    /** MainActivity with the community tab chosen. */
    private static MainActivity community() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the community tab, then StudyRun.settle(2) runs before forum looks for the
        // tab's fragments.
        main.findViewById(R.id.layout_community).performClick();
        StudyRun.settle(2);
        return main;
    }

    /** The forum page (the first tab) of the community tab. */
    private static RecommendFragment forum(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    // The forum page is the child fragment whose arguments carry type 1.
                    if (page.getArguments().getInt("type") == 1) {
                        return (RecommendFragment) page;
                    }
                }
            }
        }
        // Fails the test when there is no CommunityFragment or it has no such page.
        throw new AssertionError("no forum page");
    }

    /** Taps the "#topic#" head of the forum post with this text and opens the topic screen. */
    private static SignInfoActivity openTopic(MainActivity main, String comment) {
        TextView text = (TextView) item(main, comment).findViewById(R.id.tv_infor);
        ((Spanned) text.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(text);
        return Robolectric.buildActivity(SignInfoActivity.class, StudyRun.started(SignInfoActivity.class)).setup().get();
    }

    /** The list of the topic's first tab ("最新"). */
    private static RecyclerView topicList(SignInfoActivity topic) {
        for (Fragment f : topic.getSupportFragmentManager().getFragments()) {
            // The tab is recognised by the fragment argument sortType 2.
            if (f.getArguments().getInt("sortType") == 2) {
                return f.getView().findViewById(R.id.list_rv);
            }
        }
        throw new AssertionError("no topic page");
    }

    /** Taps the forum post with this text and opens the details screen it starts. */
    private static CommunityDetailsActivity openPost(MainActivity main, String comment) {
        item(main, comment).findViewById(R.id.wholeLl).performClick();
        Intent open = StudyRun.started(CommunityDetailsActivity.class);
        return Robolectric.buildActivity(CommunityDetailsActivity.class, open).setup().get();
    }

    /** The forum list's item showing this text. */
    private static View item(MainActivity main, String comment) {
        RecyclerView list = forum(main).getView().findViewById(R.id.list_rv);
        View[] item = {null};
        // Only rows the RecyclerView has laid out are its children, so the post must be within the
        // shown part. The scan repeats on each poll, and when several rows match, the last one
        // wins.
        StudyRun.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StudyRun.texts(list.getChildAt(i)).toString().contains(comment)) {
                    item[0] = list.getChildAt(i);
                }
            }
            return item[0] != null;
        });
        return item[0];
    }

    /** Adds an approved forum post dated after every other one, so that it heads the lists; gives its id. */
    private static String newPost(String userId, int hotId, String comment) {
        synchronized (StudyRun.SERVER.store) {
            // Copies the stored post with communityId 2 as a template, so the new post keeps its
            // other fields, such as the type and status that forumCount reads.
            JsonObject post = StudyRun.SERVER.store.find("posts", "communityId", "2").deepCopy();
            int id = StudyRun.SERVER.store.nextId();
            post.addProperty("communityId", id);
            post.addProperty("userId", userId);
            post.addProperty("hotId", hotId);
            post.addProperty("comment", comment);
            post.addProperty("createDateUnix", FUTURE + id);
            StudyRun.SERVER.store.list("posts").add(post);
            return String.valueOf(id);
        }
    }

    private static int forumCount() {
        int n = 0;
        for (JsonElement e : StudyRun.SERVER.store.list("posts")) {
            JsonObject post = e.getAsJsonObject();
            // Counts posts with type 1 and status 1. For example, posts with types 1, 1, 2 and
            // statuses 1, 0, 1 give 1.
            n += post.get("type").getAsInt() == 1 && post.get("status").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    private static int postLikes(String communityId) {
        int n = 0;
        for (JsonElement e : StudyRun.SERVER.store.where("likes", "relativeId", communityId)) {
            // Only likes with relativeType 1 count; likes with the same relativeId but another
            // relativeType are skipped.
            n += e.getAsJsonObject().get("relativeType").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }
}
