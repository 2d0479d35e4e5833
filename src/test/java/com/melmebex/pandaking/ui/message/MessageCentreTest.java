package com.melmebex.pandaking.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.contact.FriendsTest;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.ui.loading.StartFlowTest;
import com.melmebex.pandaking.ui.selfinfo.RoleInfoActivity;
import com.melmebex.pandaking.ui.selfinfo.mybackpack.MyBackpackActivity;
import com.melmebex.pandaking.ui.wildarea.WildAreaDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tab 4's message row opens the message centre; system, social and post messages are
 * read (the request names the message) and swipe-deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * A fresh instance per test, since JUnit builds a new test object for each test method.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        // Runs after every test, passing or failing, so each test's AppRun is finished.
        app.finish();
    }

    /** Launcher → main → tab 4 → 我的消息. */
    public static MessageContainerActivity openMessages(AppRun app) throws Exception {
        app.login();
        MainActivity main = StartFlowTest.openMain(app);
        main.findViewById(R.id.radio_btn4).performClick();
        // Lets the tab switch finish before layout_message, which sits on tab 4's page, is tapped.
        AppRun.idle();
        main.findViewById(R.id.layout_message).performClick();
        // The cast throws ClassCastException if the tap started some other screen.
        return (MessageContainerActivity) app.next(main);
    }

    /** The list of the page shown at index, once its first page has arrived. */
    public static ListView page(MessageContainerActivity messages, int index, int rows) throws Exception {
        ((ViewPager) messages.findViewById(R.id.viewpager)).setCurrentItem(index, false);
        // A one-element array, because the lambda can only capture effectively final locals yet
        // must hand the found list back.
        final ListView[] list = new ListView[1];
        StartFlowTest.waitLater(() -> {
            // Fragment order is taken to match pager order; getView() is null until the page is
            // built, which makes the condition false rather than throwing.
            View page = messages.getSupportFragmentManager().getFragments().get(index).getView();
            list[0] = page == null ? null : (ListView) page.findViewById(R.id.swipe_target);
            // Both the adapter count and the laid-out child count must equal rows, so that later
            // getChildAt(position) calls return real row views; page(messages, 0, 3) waits until
            // three rows exist and are drawn.
            return list[0] != null && list[0].getCount() == rows && list[0].getChildCount() == rows;
        });
        return list[0];
    }

    /** The activity `from` starts once an answer has arrived. */
    static Activity next(AppRun app, Activity from) throws Exception {
        // peekNextStartedActivity leaves the intent queued, so app.next can still take it.
        StartFlowTest.waitLater(() -> shadowOf(from).peekNextStartedActivity() != null);
        return app.next(from);
    }

    /** Taps the row's swipe-menu button "删除". */
    static void delete(ListView list, int position) {
        // Child 1 of a row is its swipe menu, and that menu's child 0 is the delete button; a
        // changed row layout breaks this cast or index.
        View button = ((ViewGroup) ((ViewGroup) list.getChildAt(position)).getChildAt(1)).getChildAt(0);
        // Checking the label keeps the test from tapping some other menu button.
        assertEquals("删除", ((android.widget.TextView) button).getText().toString());
        button.performClick();
    }

    @Test
    public void systemMessageIsReadAndAnotherDeleted() throws Exception {
        MessageContainerActivity messages = openMessages(app);
        // The system page is index 0 and holds three messages.
        ListView list = page(messages, 0, 3);
        assertTrue(AppRun.texts(list).contains("系统公告\n熊猫王者新版本上线，欢迎体验\n"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // The read request is sent asynchronously, so the test waits for it before reading its
        // params.
        StartFlowTest.waitLater(() -> ServerStandIn.lastRequest("/po/member/msgbox/pandamsg/read") != null);
        assertEquals("9001", ServerStandIn.lastRequest("/po/member/msgbox/pandamsg/read").params.get("id"));
        // Unlike the social and post rows, the detail screen only starts once an answer has
        // arrived, hence next() rather than reading the intent at once.
        Activity detail = next(app, messages);
        assertEquals(MessageActivity.class, detail.getClass());
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("系统公告\n"));

        // Row 1 is message 9002, and the list is expected to drop from three rows to two.
        delete(list, 1);
        StartFlowTest.waitLater(() -> list.getCount() == 2);
        assertEquals("9002", ServerStandIn.lastRequest("/po/member/msgbox/pandamsg/delete").params.get("id"));
        assertTrue(ShadowToast.showedToast("删除成功"));
        // 夺宝开奖 survives while 竞猜结算 is gone, so the deleted row was 竞猜结算.
        assertTrue(AppRun.texts(list).contains("夺宝开奖"));
        assertTrue(!AppRun.texts(list).contains("竞猜结算"));
    }

    @Test
    public void socialMessageOpensItsSenderOrTheBackpack() throws Exception {
        MessageContainerActivity messages = openMessages(app);
        // The radio button selects the social tab; page() also moves the pager to index 1 itself.
        messages.findViewById(R.id.radio_btn2).performClick();
        ListView list = page(messages, 1, 2);
        assertTrue(AppRun.texts(list).contains("竹林小熊\n竹林小熊关注了你\n"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // getNextStartedActivity removes the intent from the queue, so the backpack tap below
        // reads its own intent.
        Intent profile = shadowOf(messages).getNextStartedActivity();
        assertEquals(OtherInfoDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("memberId"));
        StartFlowTest.waitLater(() -> ServerStandIn.lastRequest("/po/member/msgbox/socialmsg/read") != null);
        // Social and post read requests carry msgId, while system ones carry id.
        assertEquals("8001", ServerStandIn.lastRequest("/po/member/msgbox/socialmsg/read").params.get("msgId"));

        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(MyBackpackActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
        // the row is marked read before the user is back to delete one
        AppRun.settle();

        // After the first row's read has settled, row 0 is still message 8001, and deleting it
        // drops the list to one row.
        delete(list, 0);
        StartFlowTest.waitLater(() -> list.getCount() == 1);
        assertEquals("8001", ServerStandIn.lastRequest("/po/member/msgbox/socialmsg/delete").params.get("msgId"));

        // the last row deleted, the page shows its empty view
        delete(list, 0);
        StartFlowTest.waitLater(() -> list.getCount() == 0);
        View page = messages.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void postMessageOpensThePost() throws Exception {
        MessageContainerActivity messages = openMessages(app);
        messages.findViewById(R.id.radio_btn3).performClick();
        ListView list = page(messages, 2, 2);
        assertTrue(AppRun.texts(list).contains("回复了你的帖子:\n春季赛谁能夺冠？\n"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent post = shadowOf(messages).getNextStartedActivity();
        assertEquals(WildAreaDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("101", post.getStringExtra("postId"));
        StartFlowTest.waitLater(() -> ServerStandIn.lastRequest("/po/member/msgbox/postmsg/read") != null);
        assertEquals("pm1", ServerStandIn.lastRequest("/po/member/msgbox/postmsg/read").params.get("msgId"));

        delete(list, 1);
        StartFlowTest.waitLater(() -> list.getCount() == 1);
        assertEquals("pm2", ServerStandIn.lastRequest("/po/member/msgbox/postmsg/delete").params.get("msgId"));
    }

    @Test
    public void bindAndActivationMessagesOpenTheBoundRole() throws Exception {
        MessageContainerActivity messages = openMessages(app);
        ListView list = page(messages, 0, 3);
        // the role screen needs the game user the message is about
        try (AutoCloseable bind = FriendsTest.answer("/po/member/msgbox/pandamsg/read", "{\"code\":200,\"msg\":\"成功\",\"data\":"
                + "{\"id\":\"9002\",\"type\":\"bind\",\"actionEntityId\":\"20001\",\"msg\":{\"title\":\"绑定成功\"}}}")) {
            // Row 1 is 9002; the answer's actionEntityId becomes the lolGameUserId extra on the
            // role screen.
            list.performItemClick(list.getChildAt(1), 1, 1);
            // The wait stays inside the block so the replaced answer is still in force when the
            // screen starts.
            StartFlowTest.waitLater(() -> shadowOf(messages).peekNextStartedActivity() != null);
        }
        Intent role = shadowOf(messages).getNextStartedActivity();
        assertEquals(RoleInfoActivity.class.getName(), role.getComponent().getClassName());
        assertEquals("20001", role.getStringExtra("lolGameUserId"));
        assertEquals("9002", ServerStandIn.lastRequest("/po/member/msgbox/pandamsg/read").params.get("id"));

        // an activation message opens the member's bound role, asked from the server, and is read
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.icon_is_read).getVisibility());
        try (AutoCloseable activate = FriendsTest.answer("/po/member/msgbox/pandamsg/read", "{\"code\":200,\"msg\":\"成功\",\"data\":"
                + "{\"id\":\"9001\",\"type\":\"gameUserActivate\",\"actionEntityId\":\"\",\"msg\":{\"title\":\"认证通过\"}}}")) {
            list.performItemClick(list.getChildAt(0), 0, 0);
            StartFlowTest.waitLater(() -> shadowOf(messages).peekNextStartedActivity() != null);
        }
        role = shadowOf(messages).getNextStartedActivity();
        assertEquals(RoleInfoActivity.class.getName(), role.getComponent().getClassName());
        assertEquals("20001", role.getStringExtra("lolGameUserId"));
        AppRun.settle();
        // GONE after settling shows the activation message was marked read.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.icon_is_read).getVisibility());
    }
}
