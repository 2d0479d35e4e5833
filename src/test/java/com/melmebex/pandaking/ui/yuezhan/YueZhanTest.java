/*
 * Tests the LoL combat screens: the lobby, a ground's rooms, joining by password, creating a room,
 * the room itself, the history and the summoners. It also holds the static helpers that JueDiTest
 * imports. main logs in and waits for the posters and for 12800 gold; poster then opens a lobby by
 * its code. tap, click, action and popupClick each perform one UI action and then idle the main
 * looper, so the next check sees its result. sent waits until ServerStandIn has recorded a path
 * and returns its parameters, and answerOnce serves different JSON for one path during a step.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.model.EntertainmentModel;
import com.melmebex.pandaking.ui.bindsummon.BindSummonActivity;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.widget.ExpandGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The combat lobby (poster lolCombat), a ground's rooms, joining by password, creating a
 * room, the room itself, my combat history and adding a summoner.
 */
@RunWith(RobolectricTestRunner.class)
public class YueZhanTest {

    /**
     * One AppRun per test instance, finished in tearDown.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    /** Logs in, goes from the launcher into MainActivity and waits for its posters and gold. */
    static Activity main(AppRun app) throws Exception {
        app.login();
        Activity launcher = app.launch();
        click(launcher, R.id.btn_commit);
        Activity main = app.next(launcher);
        assertEquals(MainActivity.class, main.getClass());
        ExpandGridView posters = main.findViewById(R.id.game_gv);
        // Gold 12800 is the account total every test starts from. The gold rules in the lobby
        // tests are checked against it unless setGold changes it.
        AppRun.waitFor(() -> posters.getAdapter() != null && posters.getAdapter().getCount() > 0
                && PandaApplication.getInstance().accountService().userModel().gold == 12800);
        // the guide and the daily sign-in popups come 500 ms after the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Waits for the sign-in request and then settles, so its answer and the popups it causes
        // have run before the caller's first check.
        sent("/po/member/task/loginandsign");
        AppRun.settle();
        return main;
    }

    /** Taps the lobby poster with this code and opens what it starts. */
    static Activity poster(AppRun app, Activity main, String code) throws Exception {
        // Every poster whose code matches is clicked. If none matches, nothing is clicked. The
        // cast requires the grid's items to be PosterlistBean.
        ExpandGridView posters = main.findViewById(R.id.game_gv);
        for (int i = 0; i < posters.getAdapter().getCount(); i++) {
            if (code.equals(((EntertainmentModel.PosterlistBean) posters.getAdapter().getItem(i)).getCode())) {
                posters.performItemClick(null, i, i);
            }
        }
        return app.next(main);
    }

    /**
     * Like Runnable, but allowed to throw, so a step can call helpers that declare Exception.
     */
    interface Step {
        void run() throws Exception;
    }

    static void tap(AdapterView<?> list, int position) throws Exception {
        // Lists fill only after their server answer arrives, so this waits until a row exists at
        // position. The click passes a null view and uses the position as the id.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(null, position, position);
        AppRun.idle();
    }

    /** A click, then the main looper runs (ButterKnife takes one click per frame until it does). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.idle();
    }

    /**
     * Returns the latest recorded request for the path. If that path was already sent earlier in
     * the same test, the wait passes at once on the older request.
     */
    static Map<String, String> sent(String path) throws Exception {
        AppRun.waitFor(() -> ServerStandIn.lastRequest(path) != null);
        return ServerStandIn.lastRequest(path).params;
    }

    static String texts(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    static void waitForText(Activity activity, String text) throws Exception {
        AppRun.waitFor(() -> texts(activity).contains(text));
    }

    /** Clicks the latest popup's view with this id (DialogPop, PopJoinRoom). */
    static void popupClick(int id) {
        // Uses the application's latest popup, so the popup being tested must be the last one
        // shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(id).performClick();
        AppRun.idle();
    }

    static String popupText() {
        return AppRun.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /**
     * Finds the first view with this tag anywhere in the window, such as history, jiesan or add.
     */
    static void action(Activity activity, String tag) {
        activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
        AppRun.idle();
    }

    static String sample(String path) throws Exception {
        // The path is resolved against the working directory, so stubs/data must be reachable from
        // where the tests run.
        return new String(Files.readAllBytes(new File("stubs/data/" + path + ".json").toPath()), StandardCharsets.UTF_8);
    }

    /** Answers one path from a folder holding only this file while the step runs, until the screen shows the answer. */
    static void answerOnce(String path, String json, Step step, Callable<Boolean> answered) throws Exception {
        // The wait runs inside withData, so the swapped answer stays in place until answered
        // returns true. The Callable returns null because only its side effects matter.
        AppRun.withData(path, json, () -> {
            step.run();
            AppRun.waitFor(answered);
            return null;
        });
    }

    private Activity center() throws Exception {
        Activity center = poster(app, main(app), "lolCombat");
        assertEquals(YueZhanCenterActivity.class, center.getClass());
        // 37在线 shows that the lobby's grounds have loaded.
        waitForText(center, "37在线");
        return center;
    }

    private static void setGold(int gold) {
        // Sets the account gold before a gold rule is checked. The default after main is 12800.
        PandaApplication.getInstance().accountService().updataGold(gold);
    }

    @Test
    public void lobbyShowsGroundsAndMyCombats() throws Exception {
        Activity center = center();
        String shown = texts(center);
        assertTrue(shown, shown.contains("21在线") && shown.contains("1在线") && shown.contains("峡谷单挑"));
        assertTrue(shown.contains("已取消"));
        AdapterView<?> list = center.findViewById(R.id.listview);
        // Row 1 is cancelled, so the tap shows only a toast and starts nothing. Row 0 opens detail
        // c101.
        tap(list, 1);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(center).getNextStartedActivity());
        tap(list, 0);
        Intent detail = shadowOf(center).getNextStartedActivity();
        assertEquals(YueZhanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c101", detail.getStringExtra("combatId"));
    }

    private AdapterView<?> roomList(Activity rooms, int page) throws Exception {
        // fragmentList holds one fragment per page, and a fragment's view exists only once the
        // pager has created it. So the wait comes before swipe_target is looked up.
        AppRun.waitFor(() -> ((YueZhanRoomListActivity) rooms).fragmentList.get(page).getView() != null);
        return ((YueZhanRoomListActivity) rooms).fragmentList.get(page).getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void groundRoomsJoinWithASummoner() throws Exception {
        Activity center = center();
        // Gold 60000 passes the room list's gold rule, while the default 12800 is turned away in
        // the next test.
        setGold(60000);
        click(center, R.id.layout_yz_5w);
        Activity rooms = app.next(center);
        assertEquals(YueZhanRoomListActivity.class, rooms.getClass());
        AdapterView<?> solo = roomList(rooms, 0);
        tap(solo, 0);
        // Tapping a ground row first asks for its game servers and shows 3人等待, then opens the
        // summoner list.
        assertEquals("ground1", sent("/po/member/combatgame/gameserverlist").get("groundId"));
        assertTrue(texts(rooms).contains("3人等待"));
        Activity heroes = app.next(rooms);
        assertEquals(HeroListActivity.class, heroes.getClass());
        tap((AdapterView<?>) heroes.findViewById(R.id.listview), 0);
        // Picking summoner row 0 sends the join with the user, the server, the game type and the
        // ground chosen along the way.
        Map<String, String> join = sent("/po/member/combatgame/joincombat");
        assertEquals("u1", join.get("gameUserId"));
        assertEquals("s1", join.get("gameServerId"));
        assertEquals("solo", join.get("combatGameType"));
        assertEquals("ground1", join.get("groundId"));
        AppRun.waitFor(() -> shadowOf(heroes).peekNextStartedActivity() != null);
        assertEquals(YueZhanDetailActivity.class, app.next(heroes).getClass());
        assertEquals("c103", sent("/po/member/combatgame/combatdetail").get("combatId"));
    }

    @Test
    public void roomListRulesShortOfGoldAndNobodyWaiting() throws Exception {
        Activity center = center();
        click(center, R.id.layout_yz_5w);
        Activity rooms = app.next(center);
        AdapterView<?> solo = roomList(rooms, 0);
        // With the default gold, row 0 is refused with a toast and the recharge screen is started.
        tap(solo, 0);
        assertEquals("金币不足请充值", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());
        // Row 1 has nobody waiting, so a popup offers to create a combat instead.
        tap(solo, 1);
        assertTrue(popupText().contains("当前没有约战，来创建一个吧！"));
        popupClick(R.id.btn_commit);
        assertEquals(YueZhanCreateActivity.class.getName(), shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());
        // Neither row got as far as asking for the summoner list.
        assertNull(ServerStandIn.lastRequest("/po/member/combatgame/gameusers"));
    }

    @Test
    public void joinPrivateRoomByPassword() throws Exception {
        Activity center = center();
        click(center, R.id.btn_join_yz);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.password_edit)).setText("8888");
        popupClick(R.id.btn_commit);
        // The password is checked first. Only after that does the summoner list open, and the join
        // then sends the same password.
        assertEquals("8888", sent("/po/member/combatgame/judgePassword").get("password"));
        AppRun.waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        Activity heroes = app.next(center);
        assertEquals(HeroListActivity.class, heroes.getClass());
        tap((AdapterView<?>) heroes.findViewById(R.id.listview), 0);
        Map<String, String> join = sent("/po/member/combatgame/joincombat");
        assertEquals("8888", join.get("password"));
        assertEquals("s1", join.get("gameServerId"));
        AppRun.waitFor(() -> shadowOf(heroes).peekNextStartedActivity() != null);
        assertEquals(YueZhanDetailActivity.class, app.next(heroes).getClass());
        assertEquals("c103", sent("/po/member/combatgame/combatdetail").get("combatId"));
    }

    @Test
    public void wrongPasswordOpensNothing() throws Exception {
        Activity center = center();
        click(center, R.id.btn_join_yz);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.password_edit)).setText("0000");
        // For this step only, judgePassword answers code 500. The step ends when its message
        // appears as a toast.
        answerOnce("po/member/combatgame/judgePassword", "{\"code\":500,\"msg\":\"房间密码错误\",\"data\":null}",
                () -> popupClick(R.id.btn_commit), () -> "房间密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused password starts no screen.
        assertNull(shadowOf(center).getNextStartedActivity());
    }

    private static void touch(View view, int section, int sections) {
        // Keeps the touch 30 dp inside each end and spreads the stops evenly between those two
        // margins. For a 1080 px bar at density 3, the margin is 90 and stop 2 of 6 lands at 90 +
        // 900 × 2 / 5 = 450. sections must be at least 2, or the division is by zero.
        float margin = 30 * view.getResources().getDisplayMetrics().density;
        float x = margin + (view.getWidth() - 2 * margin) * section / (sections - 1);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same x, 10 ms apart, act as a tap that moves the seek bar to
        // that point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void createRoomSendsTheChoices() throws Exception {
        Activity center = center();
        setGold(300000);
        click(center, R.id.btn_create_yz);
        YueZhanCreateActivity create = (YueZhanCreateActivity) app.next(center);
        // The time options arrive from the server; the time seek bar is touched only once they are
        // present.
        AppRun.waitFor(() -> create.yueZhanTimeListModel != null);
        click(create, R.id.rb_5v5);
        click(create, R.id.rb_has_password);
        // These two stops are what the request below reports as gold 200000 and 90 wait seconds.
        touch(create.findViewById(R.id.seekbar_gold), 2, 6);
        touch(create.findViewById(R.id.seekbar_time), 2, 4);
        click(create, R.id.rl_select_hero);
        Activity heroes = app.next(create);
        tap((AdapterView<?>) heroes.findViewById(R.id.listview), 0);
        // The summoner chosen in the list shows on the create screen before the create button is
        // clicked.
        assertEquals("峡谷之巅", ((TextView) create.findViewById(R.id.txt_hero_name)).getText().toString());
        click(create, R.id.btn_create);
        Map<String, String> sent = sent("/po/member/combatgame/createcombat");
        assertEquals("fiveVsFive", sent.get("combatGameType"));
        assertEquals("true", sent.get("encrypt"));
        assertEquals("200000", sent.get("gold"));
        assertEquals("90", sent.get("matchWaitSeconds"));
        assertEquals("u1", sent.get("gameUserId"));
        AppRun.waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals(YueZhanDetailActivity.class, app.next(create).getClass());
        assertEquals("c104", sent("/po/member/combatgame/combatdetail").get("combatId"));
    }

    @Test
    public void createChecksGoldThenSummoner() throws Exception {
        Activity center = center();
        click(center, R.id.btn_create_yz);
        YueZhanCreateActivity create = (YueZhanCreateActivity) app.next(center);
        AppRun.waitFor(() -> create.yueZhanTimeListModel != null);
        // At the default 12800, gold is checked before the summoner: the create is refused and
        // recharge is started.
        click(create, R.id.btn_create);
        assertEquals("金币不足，请充值", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        setGold(50000);
        // With enough gold, the missing summoner is refused next.
        click(create, R.id.btn_create);
        assertEquals("请选择召唤师", ShadowToast.getTextOfLatestToast());
        // Idles once more so that any request this click queued would already be recorded before
        // the null check.
        AppRun.idle();
        assertNull(ServerStandIn.lastRequest("/po/member/combatgame/createcombat"));
    }

    private Activity myRoom() throws Exception {
        Activity center = center();
        tap((AdapterView<?>) center.findViewById(R.id.listview), 0);
        Activity room = app.next(center);
        assertEquals("c101", sent("/po/member/combatgame/combatdetail").get("combatId"));
        return room;
    }

    @Test
    public void roomReadyChatAndDissolve() throws Exception {
        Activity room = myRoom();
        waitForText(room, "单挑赛-艾欧尼亚-5万场");
        String shown = texts(room);
        assertTrue(shown, shown.contains("熊猫玩家") && shown.contains("竹林小熊") && shown.contains("准备"));
        // The toast saying the opponent is ready appears while the room loads.
        assertEquals("对方已准备", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor(() -> ((YueZhanDetailActivity) room).getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Fragment chat = ((YueZhanDetailActivity) room).getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(chat instanceof EaseChatFragment);
        assertEquals("gc101", chat.getArguments().getString("userId"));
        click(room, R.id.btn_status);
        assertEquals("c101", sent("/po/member/combatgame/readycombat").get("combatId"));
        // After ready is sent, the status button turns disabled.
        AppRun.waitFor(() -> !room.findViewById(R.id.btn_status).isEnabled());
        action(room, "jiesan");
        assertEquals("c101", sent("/po/member/combatgame/cancelcombat").get("combatId"));
        AppRun.waitFor(room::isFinishing);
        assertEquals("解散成功", ShadowToast.getTextOfLatestToast());
        // Finishing the app here and idling two seconds runs any posts delayed up to that long
        // while this test is still running.
        app.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void battleAsJoinerRequestsSettlementButCannotDissolve() throws Exception {
        // Turns the sample into a battle and changes the player ids. 10001 is first changed to
        // 10009 and only then 10002 to 10001. In the reverse order both ids would end up as 10009.
        String battle = sample("po/member/combatgame/combatdetail").replace("\"readying\"", "\"battle\"").replace("10001", "10009").replace("10002", "10001");
        Activity center = center();
        Activity[] room = new Activity[1];
        answerOnce("po/member/combatgame/combatdetail", battle, () -> {
            tap((AdapterView<?>) center.findViewById(R.id.listview), 0);
            room[0] = app.next(center);
        }, () -> room[0] != null && texts(room[0]).contains("请求结算"));
        assertTrue(texts(room[0]).contains("LOL自定义房间名: 熊猫约战101"));
        click(room[0], R.id.btn_status);
        assertEquals("c101", sent("/po/member/combatgame/requestsettle").get("combatId"));
        waitForText(room[0], "结算中");
        action(room[0], "jiesan");
        // A player who is not the owner is refused, and no cancel request is sent.
        assertEquals("你不是房主", ShadowToast.getTextOfLatestToast());
        assertNull(ServerStandIn.lastRequest("/po/member/combatgame/cancelcombat"));
    }

    @Test
    public void historyPagesAndOpensACombat() throws Exception {
        Activity center = center();
        action(center, "history");
        Activity history = app.next(center);
        AdapterView<?> list = history.findViewById(R.id.swipe_target);
        AppRun.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("1", sent("/po/member/combatgame/combatlist").get("pageNum"));
        View layout = history.findViewById(R.id.swipe_to_load_layout);
        // Dragging upward from y 400 to 100 pulls the load-more footer. It asks for page 2 and
        // appends two rows, four in all.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100, 0));
        AppRun.waitFor(() -> list.getAdapter().getCount() == 4);
        // Reads lastRequest directly, because sent would pass at once on the page 1 request
        // already recorded.
        assertEquals("2", ServerStandIn.lastRequest("/po/member/combatgame/combatlist").params.get("pageNum"));
        assertTrue(texts(history).contains("已结算"));
        tap(list, 1);
        // Paging keeps the row rules: row 1 is cancelled and only shows a toast, while row 0 opens
        // combat c201.
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        tap(list, 0);
        assertEquals("c201", shadowOf(history).getNextStartedActivity().getStringExtra("combatId"));
    }

    @Test
    public void addASummonerFromMySummoners() throws Exception {
        Activity center = center();
        click(center, R.id.iv_yz_my);
        Activity heroes = app.next(center);
        AdapterView<?> list = heroes.findViewById(R.id.listview);
        // My summoners lists two entries, one of them 祖安狂人.
        AppRun.waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(texts(heroes).contains("祖安狂人"));
        action(heroes, "add");
        Activity bind = app.next(heroes);
        assertEquals(BindSummonActivity.class, bind.getClass());
        // Waits for the server list before typing, because the bind screen takes its server from
        // it. That choice is sent below as s3.
        sent("/po/member/lol/gameserver");
        AppRun.idle();
        ((EditText) bind.findViewById(R.id.et_summon_name)).setText("新召唤师");
        click(bind, R.id.btn_bind_summon);
        Map<String, String> add = sent("/po/member/combatgame/addgameuser");
        assertEquals("新召唤师", add.get("name"));
        assertEquals("s3", add.get("gameServerId"));
        AppRun.waitFor(bind::isFinishing);
        // Returning from a bind makes the list reload, a second gameusers request after the one
        // sent when it opened.
        AppRun.waitFor(() -> ServerStandIn.requests().stream()
                .filter(r -> r.path.equals("/po/member/combatgame/gameusers")).count() == 2);
        // The summoner screen stays open after the bind screen closes.
        assertFalse(heroes.isFinishing());
    }
}
