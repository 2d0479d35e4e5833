/*
 * Tests the native post page WildAreaDetailActivity: its replies, replies to a floor, upvotes, the
 * floor's own page and the list of upvoters. openPost logs in, waits for the sign-in popup, opens
 * the forum tab's message centre and taps the first post message in the WildAreaMessageFragment
 * list. It returns once the detail list has more than the post row and praise_tv is filled. Row 0
 * of the detail list is the post itself, so floor and shownFloor add one to a floor index. floor
 * builds a detached row from the adapter, while shownFloor scrolls and returns the row actually on
 * screen. reply fills the latest popup's edit box and taps send.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.ReplyListModel;
import com.melmebex.pandaking.ui.contact.FriendsTest;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.ui.main.WildFragment;
import com.melmebex.pandaking.ui.message.WildAreaMessageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import standin.ServerStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's native page with its replies, a reply floor, who upvoted; the page is
 * opened from the forum tab's message centre (帖子消息).
 */
@RunWith(RobolectricTestRunner.class)
public class WildAreaDetailActivityTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    private Activity openPost() throws Exception {
        app.login();
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        Activity main = app.next(launcher);
        // A second on the lobby: the day's sign-in greeting pops up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The sign-in greeting must have appeared before moving on, so the popup() calls below
        // read the reply popup rather than the greeting.
        AppRun.waitFor(() -> popup() != null && popup().isShowing());
        main.findViewById(R.id.radio_btn3).performClick();
        AppRun.idle();
        ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(WildFragment.class.getName())
                .getView().findViewById(R.id.message_image).performClick();
        Activity messages = app.next(main);
        // Stays null if no WildAreaMessageFragment is attached, and the wait below would then fail
        // with a NullPointerException.
        ListView postMessages = null;
        for (Fragment f : ((FragmentActivity) messages).getSupportFragmentManager().getFragments()) {
            if (f instanceof WildAreaMessageFragment) {
                postMessages = (ListView) f.getView().findViewById(R.id.swipe_target);
            }
        }
        final ListView list = postMessages;
        // The list gets its adapter and rows only after the messages load, so both are waited for.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        final Activity detail = app.next(messages);
        assertEquals(WildAreaDetailActivity.class, detail.getClass());
        // A count above 1 means at least one floor besides the post row.
        AppRun.waitFor(() -> rows(detail).getCount() > 1 && text(detail.getWindow().getDecorView(), R.id.praise_tv).length() > 0);
        return detail;
    }

    private static ListView rows(Activity detail) {
        return (ListView) detail.findViewById(R.id.swipe_target);
    }

    /** The view of a reply floor, as the list shows it (row 0 is the post itself). */
    private static View floor(Activity detail, int index) {
        ListView rows = rows(detail);
        // A null convertView makes the adapter build a new row bound to its current data, so the
        // result reflects the latest state even for floors that are off screen.
        return rows.getAdapter().getView(index + 1, null, rows);
    }

    /** The row of a reply floor on the screen, the list scrolled to it as a user would. */
    private static View shownFloor(Activity detail, int index) {
        ListView rows = rows(detail);
        // setSelection scrolls the floor into view and idle lays the list out. The child index is
        // the adapter position minus getFirstVisiblePosition; for example, floor 1 is position 2,
        // and with position 1 first on screen it is child 1.
        rows.setSelection(index + 1);
        AppRun.idle();
        return rows.getChildAt(index + 1 - rows.getFirstVisiblePosition());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void reply(String content) {
        ((EditText) popup().getContentView().findViewById(R.id.reply_edit)).setText(content);
        popup().getContentView().findViewById(R.id.send_tv).performClick();
    }

    @Test
    public void aPostShowsItsRepliesAndTakesAReply() throws Exception {
        final Activity detail = openPost();
        View page = detail.getWindow().getDecorView();
        assertEquals("101", ServerStandIn.lastRequest("/bbs/post/findPost").params.get("postId"));
        assertEquals("春季赛谁能夺冠？", text(page, R.id.title_tv));
        assertEquals("12人觉得赞", text(page, R.id.praise_tv));
        // The all-replies tab shows the reply count: 2 before the reply below and 3 after it.
        assertEquals("全部评论(2)", text(page, R.id.radio_btn1));
        assertEquals("我看好熊猫战队", text(floor(detail, 0), R.id.content_tv));

        page.findViewById(R.id.submit_tv).performClick();
        assertTrue(popup().isShowing());
        reply("好帖");
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/bbs/post/addReply") != null);
        AppRun.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        ServerStandIn.Request sent = ServerStandIn.lastRequest("/bbs/post/addReply");
        assertEquals("101", sent.params.get("pId"));
        assertEquals("好帖", sent.params.get("postContent"));
        // A reply without a picture sends pictures as an empty string.
        assertEquals("", sent.params.get("pictures"));
        // My reply also renews the host-only replies.
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/bbs/post/onlyLookHost") != null);
        // Twenty-five rounds of a 20 ms sleep followed by idle, about half a second in all, let
        // the background answers reach the main looper before the counts are read.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            AppRun.idle();
        }
        assertEquals("全部评论(3)", text(page, R.id.radio_btn1));
        // The adapter count minus the post row gives three floors, and the new reply is floor
        // index 2.
        assertEquals(3, rows(detail).getAdapter().getCount() - 1);
        assertEquals("好帖", text(floor(detail, 2), R.id.content_tv));

        // A reply to a floor's reply renews that floor.
        floor(detail, 0).findViewById(R.id.reply1_tv).performClick();
        reply("说得对");
        // Adapter item 1 is floor 0. Its replys list reaching 5 shows that the reply to reply 401
        // renewed that floor in place.
        AppRun.waitFor(() -> ((ReplyListModel.ItemsBean) rows(detail).getAdapter().getItem(1)).getReplys().size() == 5);
        assertEquals("401", ServerStandIn.lastRequest("/bbs/post/addReplyReply").params.get("ppId"));

        // 只看楼主 shows the host's replies.
        ((TextView) page.findViewById(R.id.radio_btn2)).performClick();
        // The host-only tab replaces the list, so floor index 1 now shows a host floor.
        assertEquals("今晚一起看比赛", text(floor(detail, 1), R.id.content_tv));
    }

    @Test
    public void aReplyToAHostFloorLeavesTheAllTabsFloorsAlone() throws Exception {
        final Activity detail = openPost();
        View page = detail.getWindow().getDecorView();
        ((TextView) page.findViewById(R.id.radio_btn2)).performClick();
        // The wait ends once the host tab's list holds more than two rows.
        AppRun.waitFor(() -> rows(detail).getCount() > 2);
        // The server answers with the host's floor it was replied on.
        try (AutoCloseable renewed = FriendsTest.answer("/bbs/post/addReplyReply", "{\"code\":200,\"msg\":\"回复成功\",\"data\":"
                + "{\"id\":\"202\",\"floor\":2,\"host\":1,\"postId\":\"302\",\"postContent\":\"欢迎大家来讨论\",\"postUserName\":\"熊猫玩家\",\"me\":1,\"pictures\":[],"
                + "\"replys\":[{\"postId\":\"405\",\"userName\":\"竹林小熊\",\"postReplyUserName\":\"熊猫玩家\",\"postContent\":\"好的\"},"
                + "{\"postId\":\"407\",\"userName\":\"熊猫玩家\",\"postReplyUserName\":\"竹林小熊\",\"postContent\":\"说得对\"}]}}")) {
            // Floor 0 on this tab is the host floor, so the reply answers its reply 405.
            floor(detail, 0).findViewById(R.id.reply1_tv).performClick();
            reply("说得对");
            AppRun.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("405", ServerStandIn.lastRequest("/bbs/post/addReplyReply").params.get("ppId"));
        ((TextView) page.findViewById(R.id.radio_btn1)).performClick();
        // Back on the all tab, floor 0 keeps its own content, so the renewed host floor did not
        // overwrite the floor at the same index.
        assertEquals("我看好熊猫战队", text(floor(detail, 0), R.id.content_tv));
    }

    @Test
    public void upvotesToggleOnlyMyRepliesCanBeDeletedAndAReplyTakesOnePicture() throws Exception {
        Activity detail = openPost();
        View page = detail.getWindow().getDecorView();

        page.findViewById(R.id.praise_tv).performClick();
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/bbs/upvote/good") != null);
        // Upvoting the post sends the name zan.
        assertEquals("zan", ServerStandIn.lastRequest("/bbs/upvote/good").params.get("name"));

        final View first = floor(detail, 0);
        first.findViewById(R.id.praise_tv).performClick();
        // The floor's upvote toggles. The first tap raises floor 0 (id 301) from 3 to 4 with name
        // zan, and the second lowers it to 3 with an empty name.
        AppRun.waitFor(() -> "4".equals(text(first, R.id.praise_tv)));
        assertEquals("301", ServerStandIn.lastRequest("/bbs/upvote/good").params.get("postId"));
        assertEquals("zan", ServerStandIn.lastRequest("/bbs/upvote/good").params.get("name"));
        first.findViewById(R.id.praise_tv).performClick();
        AppRun.waitFor(() -> "3".equals(text(first, R.id.praise_tv)));
        assertEquals("", ServerStandIn.lastRequest("/bbs/upvote/good").params.get("name"));

        // Someone else's reply can be reported, my own deleted.
        AppRun.tap(shownFloor(detail, 0).findViewById(R.id.more_image));
        assertEquals("举报评论", text(page, R.id.report_tv));
        AppRun.tap(shownFloor(detail, 1).findViewById(R.id.more_image));
        assertEquals("删除评论", text(page, R.id.report_tv));
        // After clearing, the findPost wait catches the reload that follows deleteReply for floor
        // 1's id 302.
        ServerStandIn.clearRequests();
        page.findViewById(R.id.report_tv).performClick();
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/bbs/post/findPost") != null);
        assertEquals("302", ServerStandIn.lastRequest("/bbs/post/deleteReply").params.get("postId"));
        assertEquals("101", ServerStandIn.lastRequest("/bbs/post/findPost").params.get("postId"));

        // The picker is asked for one picture, and the reply carries one.
        page.findViewById(R.id.submit_tv).performClick();
        popup().getContentView().findViewById(R.id.picture_image).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        // The picker is asked for at most one picture, and once a picture is picked clear_tv is
        // shown in the reply popup.
        assertEquals(1, pick.getIntExtra("max_select_count", 0));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(PostActivityTest.picture().getAbsolutePath());
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        assertEquals(View.VISIBLE, popup().getContentView().findViewById(R.id.clear_tv).getVisibility());
        reply("有图");
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/bbs/post/addReply") != null);
        // The reply with a picture sends one address in pictures.
        assertEquals("http://localhost:8380/img/team1.png", ServerStandIn.lastRequest("/bbs/post/addReply").params.get("pictures"));
    }

    @Test
    public void aFloorShowsAllItsRepliesAndTakesAReplyToOne() throws Exception {
        Activity detail = openPost();
        // reply_more_tv opens ReplyDetailActivity for floor index 0, which is labelled 第1楼, so
        // floor labels count from one.
        floor(detail, 0).findViewById(R.id.reply_more_tv).performClick();
        final Activity floor = app.next(detail);
        assertEquals(ReplyDetailActivity.class, floor.getClass());
        assertEquals("第1楼", text(floor.getWindow().getDecorView(), R.id.floor_tv));
        final ListView replies = (ListView) floor.findViewById(R.id.list_view);
        assertEquals(4, replies.getAdapter().getCount());

        // Tapping reply 1's detail_txt opens the reply popup with a hint naming the member being
        // answered.
        replies.getAdapter().getView(1, null, replies).findViewById(R.id.detail_txt).performClick();
        assertEquals("回复野区霸主", ((EditText) popup().getContentView().findViewById(R.id.reply_edit)).getHint().toString());
        reply("说得对");
        // The reply appends a row, taking the count from 4 to 5. It carries pId 101 for the post,
        // id 201 for the floor, ppId 402 for the reply answered and that reply's user name.
        AppRun.waitFor(() -> replies.getAdapter().getCount() == 5);
        ServerStandIn.Request sent = ServerStandIn.lastRequest("/bbs/post/addReplyReply");
        assertEquals("101", sent.params.get("pId"));
        assertEquals("201", sent.params.get("id"));
        assertEquals("402", sent.params.get("ppId"));
        assertEquals("野区霸主", sent.params.get("postReplyUserName"));
        assertEquals("说得对", sent.params.get("postContent"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePostsUpvotersAreListedAndOpenTheirProfiles() throws Exception {
        Activity detail = openPost();
        // more_tv opens WildPraiseActivity, which lists three upvoters.
        detail.findViewById(R.id.more_tv).performClick();
        Activity praised = app.next(detail);
        assertEquals(WildPraiseActivity.class, praised.getClass());
        ListView list = (ListView) praised.findViewById(R.id.praised_lv);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("竹林小熊", text(row, R.id.nickname_tv));
        // A row's more_image opens that member's profile, passing the row's memberId.
        AppRun.tap(row.findViewById(R.id.more_image));
        Intent profile = shadowOf(praised).getNextStartedActivity();
        assertEquals(OtherInfoDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("20001", profile.getStringExtra("memberId"));
    }
}
