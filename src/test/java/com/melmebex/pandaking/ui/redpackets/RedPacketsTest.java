/*
 * Drives the chat of a combat room under Robolectric to check red packets. It covers giving a
 * packet: the form's checks, the create request, the result handed back to the room and the
 * message the room then sends. It also covers opening a packet from another member: the look and
 * snatch requests, the popup, the claim notice and the detail screen. openRoomChat walks from the
 * lobby to the first room and sets the room and chat fields that every later step reads, and
 * openGive builds on it. tearDown finishes the app and empties EMClient's conversations so that
 * one test's messages never reach the next.
 */
package com.melmebex.pandaking.ui.redpackets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.EntertainmentModel;
import com.melmebex.pandaking.ui.contact.FriendsTest;
import com.melmebex.pandaking.ui.indiana.IndianaTest;
import com.melmebex.pandaking.ui.loading.StartFlowTest;
import com.melmebex.pandaking.ui.yuezhan.YueZhanDetailActivity;
import com.melmebex.pandaking.widget.ExpandGridView;
import com.melmebex.pandaking.widget.RedPacketsPop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.ServerStandIn;

import static com.melmebex.pandaking.ui.contact.FriendsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A red packet put into a chat room, a packet opened and its claim list: in the chat of a
 * combat room (lobby poster lolCombat → the first room).
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own AppRun and none
     * of the screens opened by an earlier test.
     */
    private final AppRun app = new AppRun();
    /**
     * room and chat stay null until openRoomChat runs, so each test calls it, directly or through
     * openGive, before touching them.
     */
    private YueZhanDetailActivity room;
    private EaseChatFragment chat;

    @After
    public void tearDown() {
        app.finish();
        // EMClient is reached through its static getInstance, so its conversations outlive a test;
        // goldPacketIsCreatedForTheRoom reads message 0 of gc101 and depends on this clearing.
        EMClient.getInstance().chatManager().getAllConversations().clear();
    }

    /** The combat room and its chat, once the room has joined its group "gc101". */
    private void openRoomChat() throws Exception {
        MainActivity main = FriendsTest.openTab4(app);
        main.findViewById(R.id.radio_btn1).performClick();
        ExpandGridView posters = (ExpandGridView) main.findViewById(R.id.game_gv);
        // Posters load after the tab shows, so the grid is polled until it has at least one item.
        StartFlowTest.waitLater(() -> posters.getAdapter() != null && posters.getAdapter().getCount() > 0);
        // Every poster whose code is lolCombat gets clicked; the loop does not stop at the first
        // match.
        for (int i = 0; i < posters.getAdapter().getCount(); i++) {
            if ("lolCombat".equals(((EntertainmentModel.PosterlistBean) posters.getAdapter().getItem(i)).getCode())) {
                posters.performItemClick(null, i, i);
            }
        }
        Activity center = app.next(main);
        android.widget.ListView rooms = (android.widget.ListView) center.findViewById(R.id.listview);
        StartFlowTest.waitLater(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() > 0);
        // Position 0 is the first room, and the wait above guarantees at least one row exists.
        rooms.performItemClick(null, 0, 0);
        room = (YueZhanDetailActivity) app.next(center);
        // The chat fragment lands in R.id.container only after the room has joined its group, so
        // it is polled for rather than read at once.
        StartFlowTest.waitLater(() -> room.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        chat = (EaseChatFragment) room.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private GiveRedPacketsActivity openGive() throws Exception {
        openRoomChat();
        // The chat view's second child is the input bar, and that bar's second child is the red
        // packet button; the text assertion guards these positional lookups.
        ViewGroup input = (ViewGroup) ((ViewGroup) chat.getView()).getChildAt(1);
        assertEquals("红包", ((TextView) input.getChildAt(1)).getText().toString());
        input.getChildAt(1).performClick();
        GiveRedPacketsActivity give = (GiveRedPacketsActivity) app.next(room);
        assertEquals("gc101", give.getIntent().getStringExtra("chatRoomId"));
        return give;
    }

    /**
     * Sets both fields, taps submit and runs queued work, so the alert or the request is in place
     * when the caller checks. An empty string leaves a field blank, which is the first validation
     * case.
     */
    private static void fill(Activity give, String sum, String count) {
        ((EditText) give.findViewById(R.id.sum_et)).setText(sum);
        ((EditText) give.findViewById(R.id.count_et)).setText(count);
        give.findViewById(R.id.submit_btn).performClick();
        AppRun.idle();
    }

    @Test
    public void goldPacketIsCreatedForTheRoom() throws Exception {
        GiveRedPacketsActivity give = openGive();
        assertEquals("聊天室当前0人", text(give, R.id.person_count_txt));
        assertEquals("塞金币进红包", text(give, R.id.submit_btn));
        // 100 gold in 5 packets passes every check listed in packetAmountAndCountAreChecked, and
        // display_txt echoes the sum.
        fill(give, "100", "5");
        assertEquals("100", text(give, R.id.display_txt));
        StartFlowTest.waitLater(give::isFinishing);
        // The create request carries the room id, amount, count, the default remark and the kind,
        // which stays gold until change_txt is tapped.
        ServerStandIn.Request sent = ServerStandIn.lastRequest("/po/member/chat/createredenvelope");
        assertEquals("gc101", sent.params.get("chatRoomId"));
        assertEquals("100", sent.params.get("amount"));
        assertEquals("5", sent.params.get("peopleCount"));
        assertEquals("恭喜发财，大吉大利", sent.params.get("remark"));
        assertEquals("gold", sent.params.get("type"));
        // The screen returns RESULT_OK with packet id rp501, the gold flag and message type 1,
        // which the room needs to build its message.
        assertEquals(Activity.RESULT_OK, shadowOf(give).getResultCode());
        assertEquals("rp501", shadowOf(give).getResultIntent().getStringExtra("packetId"));
        assertTrue(shadowOf(give).getResultIntent().getBooleanExtra("packetIsGold", false));
        assertEquals(1, shadowOf(give).getResultIntent().getIntExtra("packetMessageType", 0));

        // the room's chat sends it as a red-packet message
        shadowOf(room).receiveResult(give.getIntent(), shadowOf(give).getResultCode(), shadowOf(give).getResultIntent());
        // Once receiveResult hands the result to the room, its chat shows a bubble with the remark
        // and the gold label.
        StartFlowTest.waitLater(() -> AppRun.texts(chat.getView()).contains("恭喜发财，大吉大利\n金币红包\n"));
        // Index 0 holds this packet because tearDown clears all conversations between tests.
        EMMessage packet = EMClient.getInstance().chatManager().getConversation("gc101").getAllMessages().get(0);
        assertEquals("rp501", packet.getStringAttribute("packetId", ""));
        assertEquals(EMMessage.ChatType.ChatRoom, packet.getChatType());
    }

    @Test
    public void packetAmountAndCountAreChecked() throws Exception {
        GiveRedPacketsActivity give = openGive();
        // Each row holds a sum, a count and the expected alert: an empty sum, a zero sum, a lone
        // dot, count 0, count 101 (above 100), and sum 3 with count 5, which means fewer units
        // than packets.
        String[][] cases = {
                {"", "5", "总金额和红包数不为空"},
                {"0", "5", "您的总金额数量应大于零"},
                {".", "5", "请输入有效的数字"},
                {"100", "0", "红包个数最少为1"},
                {"500", "101", "一次最多发100个红包"},
                {"3", "5", "红包的个数必须小于总金额"}};
        // One screen serves every case; setText overwrites both fields each time, so no case sees
        // an earlier one's input.
        for (String[] c : cases) {
            fill(give, c[0], c[1]);
            assertEquals(c[2], text(give, R.id.alert_txt));
            assertEquals(View.VISIBLE, give.findViewById(R.id.alert_txt).getVisibility());
        }
        // None of the rejected cases reached the server.
        assertNull(ServerStandIn.lastRequest("/po/member/chat/createredenvelope"));

        // switched to bamboo, the fields start again empty
        give.findViewById(R.id.change_txt).performClick();
        AppRun.idle();
        assertEquals("塞竹子进红包", text(give, R.id.submit_btn));
        assertEquals("", text(give, R.id.sum_et));
        // 100 bamboo over 100 packets is accepted, so a count equal to the sum passes the check
        // that rejected 5 over 3, and 100 sits on the count limit.
        fill(give, "100", "100");
        StartFlowTest.waitLater(give::isFinishing);
        assertEquals("bamboo", ServerStandIn.lastRequest("/po/member/chat/createredenvelope").params.get("type"));
        // The default of true passed to getBooleanExtra shows that the extra is really set to
        // false.
        assertFalse(shadowOf(give).getResultIntent().getBooleanExtra("packetIsGold", true));
    }

    /** A red packet from member 10002 arrives in the room's chat. */
    public static void receivePacket(EaseChatFragment chat) {
        // The message is built as an outgoing text to the room and then turned into a received one
        // from 10002. Its attributes carry what the bubble and the later requests read: packet id
        // rp501, message type 1, the gold flag and the title.
        EMMessage packet = EMMessage.createTxtSendMessage("[红包]", chat.getToChatUsername());
        packet.setFrom("10002");
        packet.setDirection(EMMessage.Direct.RECEIVE);
        packet.setAttribute("packetId", "rp501");
        packet.setAttribute("packetMessageType", 1);
        packet.setAttribute("packetIsGold", true);
        packet.setAttribute("packetTitle", "恭喜发财，大吉大利");
        // Passing it straight to the fragment's onMessageReceived puts it in the chat without any
        // server push.
        chat.onMessageReceived(Collections.singletonList(packet));
    }

    /** Taps the bubble of the shown red packet. */
    public static void tapPacket(EaseChatFragment chat) throws Exception {
        StartFlowTest.waitLater(() -> chat.getView().findViewById(R.id.packet_title_txt) != null);
        View bubble = chat.getView().findViewById(R.id.packet_title_txt);
        // The title view may not hold the click listener itself, so the walk climbs parents until
        // it reaches the first one that has a listener.
        while (!bubble.hasOnClickListeners()) {
            bubble = (View) bubble.getParent();
        }
        bubble.performClick();
    }

    /**
     * Robolectric's application shadow keeps the last PopupWindow shown; the tests poll it to find
     * the RedPacketsPop.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void packetIsOpenedAndItsClaimsShown() throws Exception {
        openRoomChat();
        receivePacket(chat);
        StartFlowTest.waitLater(() -> AppRun.texts(chat.getView()).contains("恭喜发财，大吉大利\n金币红包\n"));
        tapPacket(chat);
        StartFlowTest.waitLater(() -> latestPopup() instanceof RedPacketsPop && latestPopup().isShowing());
        // Tapping the bubble first sends lookredenvelope with the packet id; the popup then shows
        // the sender's nickname and the title.
        assertEquals("rp501", ServerStandIn.lastRequest("/po/member/chat/lookredenvelope").params.get("redEnvelopeId"));
        View pop = latestPopup().getContentView();
        assertTrue(AppRun.texts(pop).contains("竹林小熊\n恭喜发财，大吉大利\n"));

        pop.findViewById(R.id.gold_open_image).performClick();
        // A snatch sends its request, closes the popup, posts a claim notice and starts the detail
        // screen; waiting for the started activity covers all of these.
        StartFlowTest.waitLater(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertEquals("rp501", ServerStandIn.lastRequest("/po/member/chat/snatchredenvelope").params.get("redEnvelopeId"));
        assertFalse(latestPopup().isShowing());
        // the claim notice is posted in the room's chat
        assertTrue(AppRun.texts(chat.getView()).contains("领取了竹林小熊的金币红包\n"));
        ReceiveRedPacketsActivity detail = (ReceiveRedPacketsActivity) app.next(room);
        // The detail screen receives the sender 10002 as ownId.
        assertEquals("10002", detail.getIntent().getStringExtra("ownId"));
        StartFlowTest.waitLater(() -> text(detail, R.id.detail_txt).length() > 0);
        assertEquals("rp501", ServerStandIn.lastRequest("/po/member/chat/redenvelopedetail").params.get("redEnvelopeId"));
        String shown = AppRun.texts(detail.getWindow().getDecorView());
        // The header shows the sender, the remark, an amount of 23 and the gold label; then 3 of 5
        // packets taken for 60 of 100 gold; then a claimer row with name, time and 30.
        assertTrue(shown, shown.contains("竹林小熊的红包\n恭喜发财，大吉大利\n23\n金币\n"));
        assertTrue(shown, shown.contains("已领取3/5个，共60/100金币\n"));
        assertTrue(shown, shown.contains("峡谷萌妹\n20:15:10\n30\n"));
        assertEquals(View.GONE, detail.findViewById(R.id.remind_txt).getVisibility());
    }

    @Test
    public void packetTappedTwiceIsClaimedOnceAndAMissIsToasted() throws Exception {
        openRoomChat();
        receivePacket(chat);
        tapPacket(chat);
        StartFlowTest.waitLater(() -> latestPopup() instanceof RedPacketsPop && latestPopup().isShowing());
        View open = latestPopup().getContentView().findViewById(R.id.gold_open_image);
        // FriendsTest.answer sets the snatch reply for this block to snatched false with a
        // message.
        try (AutoCloseable missed = FriendsTest.answer("/po/member/chat/snatchredenvelope",
                "{\"code\":200,\"msg\":\"成功\",\"data\":{\"message\":\"手慢了，红包派完了\",\"type\":\"gold\",\"snatched\":false}}")) {
            // The test taps twice in a row, yet the count below proves only one snatch request
            // went out, and the reply's message ends up as a toast.
            open.performClick();
            open.performClick();
            StartFlowTest.waitLater(() -> !latestPopup().isShowing());
        }
        assertEquals(1, IndianaTest.count("/po/member/chat/snatchredenvelope"));
        assertEquals("手慢了，红包派完了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredPacketCannotBeOpened() throws Exception {
        openRoomChat();
        receivePacket(chat);
        // Here the look reply has timeOut true and canSnatch false. The popup therefore shows the
        // expiry remark and hides the open image, leaving the history link, which starts the
        // detail screen.
        try (AutoCloseable expired = FriendsTest.answer("/po/member/chat/lookredenvelope", "{\"code\":200,\"msg\":\"成功\",\"data\":"
                + "{\"nickName\":\"竹林小熊\",\"message\":\"恭喜发财，大吉大利\",\"canSnatch\":false,\"snatched\":false,\"timeOut\":true}}")) {
            tapPacket(chat);
            StartFlowTest.waitLater(() -> latestPopup() instanceof RedPacketsPop && latestPopup().isShowing());
        }
        View pop = latestPopup().getContentView();
        assertEquals("该红包已超过1小时，已不可领取", ((TextView) pop.findViewById(R.id.remark_txt)).getText().toString());
        assertEquals(View.GONE, pop.findViewById(R.id.gold_open_image).getVisibility());
        pop.findViewById(R.id.show_history_txt).performClick();
        assertEquals(ReceiveRedPacketsActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }
}
