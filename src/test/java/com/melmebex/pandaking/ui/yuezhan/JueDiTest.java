/*
 * Drives the PUBG screens end to end under Robolectric with the helpers imported from YueZhanTest.
 * Each test logs in through main, opens a screen from a lobby poster, then taps lists, popups and
 * buttons. It checks both the text on screen and the parameters ServerStandIn recorded for each
 * request path. Each following screen is reached with app.next on the one before it. Two tests
 * swap a single server answer with answerOnce to reach the unbound-ID branch and the no-game-user
 * branch.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.ui.redpackets.RedPacketsTest;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.widget.RedPacketsPop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import standin.ServerStandIn;

import static com.melmebex.pandaking.ui.yuezhan.YueZhanTest.action;
import static com.melmebex.pandaking.ui.yuezhan.YueZhanTest.answerOnce;
import static com.melmebex.pandaking.ui.yuezhan.YueZhanTest.click;
import static com.melmebex.pandaking.ui.yuezhan.YueZhanTest.main;
import static com.melmebex.pandaking.ui.yuezhan.YueZhanTest.popupClick;
import static com.melmebex.pandaking.ui.yuezhan.YueZhanTest.popupText;
import static com.melmebex.pandaking.ui.yuezhan.YueZhanTest.poster;
import static com.melmebex.pandaking.ui.yuezhan.YueZhanTest.sent;
import static com.melmebex.pandaking.ui.yuezhan.YueZhanTest.tap;
import static com.melmebex.pandaking.ui.yuezhan.YueZhanTest.texts;
import static com.melmebex.pandaking.ui.yuezhan.YueZhanTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PUBG lobby (poster pubgCombat), a PUBG combat with its chat, the PUBG history,
 * binding a PUBG game ID and searching records (poster pubgSearchbattle).
 */
@RunWith(RobolectricTestRunner.class)
public class JueDiTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own AppRun and no
     * app state is shared between tests.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including one that failed an assertion, so AppRun's cleanup is
        // never skipped.
        app.finish();
    }

    /**
     * Waits for 雨林吃鸡赛 to appear, which shows the lobby's answer has been drawn. Without this wait,
     * the row taps in the tests would run against an empty list.
     */
    private Activity lobby() throws Exception {
        Activity lobby = poster(app, main(app), "pubgCombat");
        assertEquals(JueDiYueZhanActivity.class, lobby.getClass());
        waitForText(lobby, "雨林吃鸡赛");
        return lobby;
    }

    /**
     * getNextStartedActivity removes the intent it returns. A second call therefore sees the start
     * after this one, and a later assertion cannot match the same start twice. Returns null when
     * nothing was started.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void joinARoomAfterTheEntryFee() throws Exception {
        Activity lobby = lobby();
        String shown = texts(lobby);
        assertTrue(shown, shown.contains("PandaKing") && shown.contains("3000") && shown.contains("20/100"));
        // Row 0 charges an entry fee, so the tap only opens a confirm popup. The join request goes
        // out, with combatId p201, only after btn_commit is clicked.
        tap((AdapterView<?>) lobby.findViewById(R.id.list_yz_room), 0);
        assertTrue(popupText().contains("入场需要500金币入场费"));
        popupClick(R.id.btn_commit);
        assertEquals("p201", sent("/po/member/pubgcombatgame/join").get("combatId"));
        // The detail screen starts only after the join answer comes back. peekNextStartedActivity
        // waits for it without removing the intent, which leaves it for app.next.
        AppRun.waitFor(() -> shadowOf(lobby).peekNextStartedActivity() != null);
        Activity detail = app.next(lobby);
        assertEquals("p201", detail.getIntent().getStringExtra("combatId"));
    }

    @Test
    public void fullStartedShortOfGoldAndJoinedRooms() throws Exception {
        Activity lobby = lobby();
        AdapterView<?> rooms = lobby.findViewById(R.id.list_yz_room);
        // Rows 1 to 4 each hit a different rule in turn: full, already started, short of gold, and
        // already joined.
        tap(rooms, 1);
        assertEquals("人数已满，请选择其他战场", ShadowToast.getTextOfLatestToast());
        tap(rooms, 2);
        assertEquals("战斗已开启", ShadowToast.getTextOfLatestToast());
        tap(rooms, 3);
        assertTrue(popupText().contains("金币不足请充值"));
        popupClick(R.id.btn_commit);
        // started removes the recharge intent here, so the read below sees only the start caused
        // by the row 4 tap.
        assertEquals(RechargeActivity.class.getName(), started(lobby));
        tap(rooms, 4);
        Intent detail = shadowOf(lobby).getNextStartedActivity();
        assertEquals(PubgYueZhanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p101", detail.getStringExtra("combatId"));
        // None of the four taps may send a join request. Row 4 opens its detail directly with
        // combatId p101.
        assertNull(ServerStandIn.lastRequest("/po/member/pubgcombatgame/join"));
    }

    @Test
    public void combatDetailShowsRoomAndJoinsTheGroupChat() throws Exception {
        Activity lobby = lobby();
        // This taps list_yz rather than the room list, and its row 0 is combat p101.
        tap((AdapterView<?>) lobby.findViewById(R.id.list_yz), 0);
        PubgYueZhanDetailActivity detail = (PubgYueZhanDetailActivity) app.next(lobby);
        assertEquals("p101", sent("/po/member/pubgcombatgame/detail").get("combatId"));
        waitForText(detail, "当前30/50人，吃鸡预计可获得28000金币");
        String shown = texts(detail);
        assertTrue(shown, shown.contains("房间：熊猫吃鸡房") && shown.contains("密码：5566") && shown.contains("准备中"));
        assertEquals("海岛吃鸡赛", detail.getTitle().toString());
        // The chat fragment is attached after the detail loads, so the lookup is retried until
        // R.id.container holds it.
        AppRun.waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Fragment chat = detail.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(chat instanceof EaseChatFragment);
        assertEquals("880101", chat.getArguments().getString("userId"));

        // the room-created frame (1111), as SocketService hands it on: the combat's nested room
        BroadcastMessage created = BroadcastMessage.obtain();
        created.what = "pubgyuezhancreatroom";
        created.value = "{\"pubgCombat\":{\"combatId\":\"p101\",\"room\":{\"name\":\"决赛圈房\",\"password\":\"7788\"}}}";
        EventBus.getDefault().post(created);
        // The room name and password must come from the room nested inside pubgCombat in the
        // posted frame, and replace 熊猫吃鸡房 and 5566 on screen.
        assertTrue(texts(detail), texts(detail).contains("房间：决赛圈房") && texts(detail).contains("密码：7788"));

        // a red packet opened in this room posts the claim notice in its chat
        RedPacketsTest.receivePacket((EaseChatFragment) chat);
        RedPacketsTest.tapPacket((EaseChatFragment) chat);
        // The popup is matched by both its type and the sender name, because other popups may have
        // been shown earlier in the test.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RedPacketsPop
                && popupText().contains("竹林小熊"));
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gold_open_image));
        // The claim notice is checked with its trailing newline, as it appears in the chat view's
        // text.
        AppRun.waitFor(() -> AppRun.texts(chat.getView()).contains("领取了竹林小熊的金币红包\n"));
    }

    @Test
    public void historyOpensACombat() throws Exception {
        Activity lobby = lobby();
        action(lobby, "history");
        Activity history = app.next(lobby);
        assertEquals(PubgYueZhanHistoryActivity.class, history.getClass());
        AdapterView<?> list = history.findViewById(R.id.swipe_target);
        // The history holds two rows from page 1, and row 1 opens combat p103.
        AppRun.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("1", sent("/po/member/pubgcombatgame/list").get("pageNum"));
        String shown = texts(history);
        assertTrue(shown, shown.contains("沙漠吃鸡赛") && shown.contains("已结算") && shown.contains("已取消"));
        tap(list, 1);
        assertEquals("p103", shadowOf(history).getNextStartedActivity().getStringExtra("combatId"));
    }

    @Test
    public void bindAGameIdBeforeJoining() throws Exception {
        Activity main = main(app);
        // A one-slot array lets the lambdas below store the lobby, since a lambda can only capture
        // effectively final locals.
        Activity[] lobby = new Activity[1];
        // For this one load, the index answer is the sample with bindGameUser set to false. The
        // step ends once 绑定 shows, so the lobby has drawn its unbound state before row 0 is
        // tapped.
        answerOnce("po/member/pubgcombatgame/index", YueZhanTest.sample("po/member/pubgcombatgame/index")
                .replace("\"bindGameUser\": true", "\"bindGameUser\": false"), () -> lobby[0] = poster(app, main, "pubgCombat"),
                () -> texts(lobby[0]).contains("绑定"));
        tap((AdapterView<?>) lobby[0].findViewById(R.id.list_yz_room), 0);
        assertTrue(popupText().contains("请先绑定游戏ID"));
        popupClick(R.id.btn_commit);
        Activity bind = app.next(lobby[0]);
        assertEquals(JueDIYueZhanBindHero.class, bind.getClass());
        ((EditText) bind.findViewById(R.id.et_game_name)).setText("熊猫吃鸡王");
        click(bind, R.id.btn_bind);
        assertEquals("熊猫吃鸡王", sent("/po/member/pubgcombatgame/bindgameuser").get("gameUserName"));
        AppRun.waitFor(bind::isFinishing);
        // Once the bind screen finishes, the lobby shows the new name without being reopened.
        assertEquals("熊猫吃鸡王", ((TextView) lobby[0].findViewById(R.id.txt_hero_name)).getText().toString());
    }

    @Test
    public void searchRecordsAndMyRecords() throws Exception {
        Activity search = poster(app, main(app), "pubgSearchbattle");
        assertEquals(JueDiSearchActivity.class, search.getClass());
        // With the name empty, only a toast appears and nothing is started.
        click(search, R.id.btn_commit);
        assertEquals("请输入查询昵称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.et_name)).setText("竹林小熊");
        click(search, R.id.btn_commit);
        String url = shadowOf(search).getNextStartedActivity().getStringExtra("web_url");
        // The web URL carries the login token and the name as typed.
        assertTrue(url, url.endsWith("/po/pd_web/record.html?token=standin-token-10001&playerName=竹林小熊"));
        assertTrue(texts(search).contains("竹林小熊"));
        ((EditText) search.findViewById(R.id.et_name)).setText("熊猫 & 竹子");
        click(search, R.id.btn_commit);
        url = shadowOf(search).getNextStartedActivity().getStringExtra("web_url");
        // The space and the & are percent-encoded as %20 and %26, so the name cannot split the
        // query string, while the Chinese characters stay as they are.
        assertTrue(url, url.endsWith("&playerName=熊猫%20%26%20竹子"));
        click(search, R.id.txt_myzj);
        // My records first asks the server whether a game user exists. With the normal answer, it
        // opens 我的战绩 for the bound name PandaKing.
        AppRun.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent mine = shadowOf(search).getNextStartedActivity();
        assertEquals("我的战绩", mine.getStringExtra("web_title"));
        assertTrue(mine.getStringExtra("web_url").endsWith("playerName=PandaKing"));
        // With has set to false, the same tap opens the bind screen instead.
        answerOnce("po/member/pubgcombatgame/gameuser", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"has\":false}}",
                () -> click(search, R.id.txt_myzj), () -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(JueDIYueZhanBindHero.class.getName(), started(search));
    }
}
