/*
 * Robolectric tests of the live jungle-guess game, played through the socket that SocketService
 * opens. ServerStandIn records every frame the app sends, in frames(). The tests push server
 * frames that start() for a round start (971), myInput() for a stake confirmation (975) and
 * stake() for the app's stake frame help build. frameAfter searches only from an index taken
 * before a screen opens, so frames from earlier steps never match. Choreographer frames are
 * paused, and time passes only through run() and until(), which sleep briefly for the socket
 * thread and then move the main looper's clock on.
 */
package com.melmebex.pandaking.ui.game;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.EntertainmentModel;
import com.melmebex.pandaking.model.MenuModel;
import com.melmebex.pandaking.pay.weixin.WXPayActivity;
import com.melmebex.pandaking.service.impl.SocketService;
import com.melmebex.pandaking.widget.FightWildTjPop;
import com.melmebex.pandaking.widget.SignInPop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import standin.ServerStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live jungle guess, driven by the frames the server stand-in pushes over the
 * socket that SocketService opens for MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class FightWildGameTest {

    private final AppRun app = new AppRun();
    /**
     * Kept so tearDown can destroy the service that setUp created.
     */
    private ServiceController<SocketService> socket;

    @Before
    public void setUp() {
        // On a device binding creates the service; Robolectric's bindService only reports back.
        socket = Robolectric.buildService(SocketService.class).create();
        // Animation frames come only as the test moves the clock on, so a label shown for 800 ms
        // is there to be read.
        ShadowChoreographer.setPaused(true);
        // Logs in after the service exists, before any test opens a screen.
        app.login();
    }

    @After
    public void tearDown() throws Exception {
        app.finish();
        // ShadowChoreographer's paused flag is static, so it is turned back on here for later
        // tests in the same process.
        ShadowChoreographer.setPaused(false);
        socket.destroy();
    }

    @Test
    public void lolJungleStakesOnTwoSquaresWinsAndTheNextRoundShowsTheNewBalance() throws Exception {
        // Frames sent before this index, such as those of earlier screens, are ignored by
        // frameAfter.
        final int from = ServerStandIn.frames().size();
        // One swipe on the launcher's game pager picks the game whose main screen lists the
        // lolJungle poster.
        final Activity game = openPoster(app, openMain(app, 1), "lolJungle");
        // The join frame carries gold 0 and the member's token; the round only starts once the
        // server answers it.
        until(() -> frameAfter(from, "{\"type\":\"loljungleguess\",\"gold\":0,\"token\":\"standin-token-10001\"}") != null);
        // Balance 5000 with no stake counted for the day; the screen shows the balance once it has
        // handled the frame.
        ServerStandIn.push(start(5000, 0, 0));
        until(() -> "5000".equals(text(game, R.id.txt_gold)));
        // Room 3 and 18 members come from the guess section that start() writes.
        assertEquals("当前房间3", text(game, R.id.txt_room_num));
        assertEquals("18在线", text(game, R.id.txt_online_num));

        // The tap() helper waits between taps, so each of the two squares gets its own 100 stake.
        tap(game, R.id.rl_shuangsha);
        tap(game, R.id.rl_tuoersuo);
        until(() -> frameAfter(from, stake("lol", 100, "anyoneDoubleKill")) != null
                && frameAfter(from, stake("lol", 100, "pointAWin")) != null);
        // Each confirmation takes 100 from the shown balance: 5000 - 2 * 100 = 4800.
        ServerStandIn.push(myInput(1, "anyoneDoubleKill"));
        ServerStandIn.push(myInput(9, "pointAWin"));
        until(() -> "4800".equals(text(game, R.id.txt_gold)));

        // The result frame (979) pays this member 250 and member 20001 2500 on the double-kill
        // square, and the screen lists both wins.
        ServerStandIn.push("{\"code\":200,\"msg\":\"\",\"data\":{\"type\":979,\"drawJungleLotteryResult\":{\"lotteryId\":\"l1\","
                + "\"pointResultItems\":[1,0,3,2],\"guessItemRs\":[{\"memberId\":\"10001\",\"winGold\":250,\"guessItemType\":\"anyoneDoubleKill\"},"
                + "{\"memberId\":\"20001\",\"winGold\":2500,\"guessItemType\":\"anyoneDoubleKill\"}],"
                + "\"winningGuessItems\":[{\"name\":\"双杀\",\"type\":\"anyoneDoubleKill\",\"odds\":2.5,\"order\":1}]}}}");
        until(() -> AppRun.texts(game.getWindow().getDecorView()).contains("+250\n"));
        assertTrue(AppRun.texts(game.getWindow().getDecorView()).contains("+2500\n"));
        // After a result the app asks for the next round with the lol-prefixed frame, and the next
        // start shows the new balance of 5050.
        until(() -> frameAfter(from, "{\"type\":\"lolnextjungleguess\"") != null);
        ServerStandIn.push(start(5050, 200, 0));
        until(() -> "5050".equals(text(game, R.id.txt_gold)));
    }

    @Test
    public void otherGamesMissionOpensTheLolOnlyJungleWithUnprefixedFrames() throws Exception {
        final Activity main = openMain(app, 0);
        final ListView menu = (ListView) main.findViewById(R.id.listvew_menu);
        until(() -> menu.getAdapter() != null && menu.getAdapter().getCount() > 0);
        int position = 0;
        // Walks the drawer menu to the row named "我的任务". It ends with IndexOutOfBoundsException if
        // no row has that name.
        while (!"我的任务".equals(((MenuModel.SliderlistEntity) menu.getAdapter().getItem(position)).appFunctionName)) {
            position++;
        }
        final int item = position;
        // For the duration of the callback, the task list answers with a single task whose
        // jumpType is jungleGuess. The callback returns that list once it has its one row.
        final ListView day = AppRun.withData("po/member/task/list", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"dayLoopTask\":"
                + "{\"doneCount\":0,\"totalCount\":1,\"items\":[{\"id\":\"t1\",\"name\":\"野区竞猜\",\"jumpType\":\"jungleGuess\","
                + "\"doneTimes\":0,\"times\":3,\"done\":false,\"receiveAward\":false,\"award\":{\"gold\":100,\"bamboo\":0}}]}}}", () -> {
            menu.performItemClick(null, item, item);
            Activity missions = app.next(main);
            ListView list = (ListView) missions.findViewById(R.id.day_mission_list_view);
            until(() -> list.getAdapter().getCount() == 1);
            return list;
        });
        final int from = ServerStandIn.frames().size();
        // The row is built straight from the adapter, so the click works even if no row view has
        // been laid out.
        day.getAdapter().getView(0, null, day).findViewById(R.id.state_txt).performClick();
        // The list's context is the missions screen, which is where the game screen is started
        // from.
        final Activity game = app.next((Activity) day.getContext());
        assertEquals(FightWildGameActivity.class, game.getClass());
        // Opened from a task, the game sends frames with no lol prefix, both for joining and for
        // staking through stake("", ...).
        until(() -> frameAfter(from, "{\"type\":\"jungleguess\",\"gold\":0,\"token\":\"standin-token-10001\"}") != null);
        ServerStandIn.push(start(5000, 0, 0));
        until(() -> "5000".equals(text(game, R.id.txt_gold)));
        tap(game, R.id.rl_2zhi);
        until(() -> frameAfter(from, stake("", 100, "overallTwo")) != null);

        // the statistics of this LOL screen name and count LOL's objectives and sides
        AppRun.tap(game.findViewById(R.id.iv_tj));
        // The statistics popup is read from the activity's field, not found through the window.
        final FightWildTjPop statistics = ((FightWildGameActivity) game).fightWildTjPop;
        until(() -> statistics.isShowing() && AppRun.texts(statistics.getContentView()).contains("托儿索胜: 14"));
        String shown = AppRun.texts(statistics.getContentView());
        assertTrue(shown, shown.contains("大龙: 4\n") && shown.contains("小龙: 9\n"));
    }

    @Test
    public void stakesStopAtTheDailyCapAndTheBalanceAndAllInRoundsDown() throws Exception {
        final int from = ServerStandIn.frames().size();
        final Activity game = openPoster(app, openMain(app, 1), "lolJungle");
        until(() -> frameAfter(from, "loljungleguess") != null);
        // 900 of the day's 1000 are staked: one more 100 fits, the next does not.
        ServerStandIn.push(start(5000, 900, 1000));
        until(() -> "5000".equals(text(game, R.id.txt_gold)));
        tap(game, R.id.rl_1zhi);
        until(() -> frameAfter(from, stake("lol", 100, "overallOne")) != null);
        tap(game, R.id.rl_3zhi);
        assertTrue(popupText().contains("今日下注已达上限"));
        // A refused stake sends no frame for its square.
        assertNull(frameAfter(from, "overallThree"));

        // All-in stakes the shown balance rounded down to hundreds.
        ServerStandIn.push(start(5050, 0, 0));
        until(() -> "5050".equals(text(game, R.id.txt_gold)));
        tap(game, R.id.cb_switch);
        // With the balance at 5050, all-in stakes 5000, rounded down to whole hundreds.
        tap(game, R.id.rb_allin);
        tap(game, R.id.rl_pingshou);
        until(() -> frameAfter(from, stake("lol", 5000, "tie")) != null);

        // Under 100 the all-in is 0, and 5万 is more than the balance: both offer a top-up.
        ServerStandIn.push(start(50, 0, 0));
        until(() -> "50".equals(text(game, R.id.txt_gold)));
        tap(game, R.id.rl_4zhi);
        assertTrue(popupText().contains("余额不足"));
        // The first popup is dismissed so that the next popupText() reads only the popup the
        // second tap opens.
        popup().dismiss();
        tap(game, R.id.rb_50000);
        tap(game, R.id.rl_4zhi);
        assertTrue(popupText().contains("余额不足"));
        assertNull(frameAfter(from, "overallFour"));
    }

    @Test
    public void rechargeListsThePackagesAndPaysTheWayChosen() throws Exception {
        Activity main = openMain(app, 1);
        // the day's sign-in greeting comes first
        until(() -> popup() instanceof SignInPop);
        popup().dismiss();
        final int from = ServerStandIn.frames().size();
        final Activity game = openPoster(app, main, "lolJungle");
        until(() -> frameAfter(from, "loljungleguess") != null);
        ServerStandIn.push(start(5000, 0, 0));
        until(() -> "5000".equals(text(game, R.id.txt_gold)));
        tap(game, R.id.layout_chongzhi);
        // The recharge popup shows first-top-up text and a list of three packages.
        until(() -> popupText().contains("首充多送20%金币"));
        final ListView packages = (ListView) popup().getContentView().findViewById(R.id.listview);
        until(() -> packages.getChildCount() == 3);
        // The second package's button creates an order with count 3000 and then replaces the
        // popup's content with the payment choices.
        AppRun.tap(packages.getChildAt(1).findViewById(R.id.btn_ok));
        until(() -> popup().getContentView().findViewById(R.id.iv_wx) != null && popup().getContentView().isLaidOut());
        assertEquals("3000", ServerStandIn.lastRequest("/po/member/wallet/order").params.get("count"));
        AppRun.reach(popup().getContentView().findViewById(R.id.iv_zfb));
        AppRun.tap(popup().getContentView().findViewById(R.id.iv_wx));
        // Choosing the wx icon starts WXPayActivity.
        assertEquals(WXPayActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * swipes moves the launcher's game pager that many pages on from its current item before the
     * commit button opens the main screen.
     */
    static Activity openMain(AppRun app, int swipes) throws Exception {
        // the guide's pages are laid out by frames
        ShadowChoreographer.setPaused(false);
        Activity launcher = app.launch();
        // Frames are paused again as soon as the launch has laid out the pager.
        ShadowChoreographer.setPaused(true);
        HorizontalInfiniteCycleViewPager games = (HorizontalInfiniteCycleViewPager) launcher.findViewById(R.id.hicvp);
        games.setCurrentItem(games.getCurrentItem() + swipes);
        launcher.findViewById(R.id.btn_commit).performClick();
        final Activity main = app.next(launcher);
        // The drawer's member card is filled last; the screen must not end before its answer.
        until(() -> text(main, R.id.txt_lvl).length() > 0);
        return main;
    }

    /**
     * Opens the poster whose code matches and returns the started game screen. It fails with an
     * AssertionError when no poster has that code.
     */
    static Activity openPoster(AppRun app, Activity main, String code) throws Exception {
        final GridView posters = (GridView) main.findViewById(R.id.game_gv);
        until(() -> posters.getAdapter() != null && posters.getAdapter().getCount() > 0);
        for (int i = 0; i < posters.getAdapter().getCount(); i++) {
            if (((EntertainmentModel.PosterlistBean) posters.getAdapter().getItem(i)).getCode().equals(code)) {
                posters.performItemClick(null, i, i);
                return app.next(main);
            }
        }
        throw new AssertionError("no poster " + code);
    }

    /** A tap, then a pause: the bound click listeners drop a second tap within one main-loop turn. */
    static void tap(Activity activity, int id) throws Exception {
        // run(100) moves the main looper on 100 ms before the next tap.
        activity.findViewById(id).performClick();
        run(100);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static PopupWindow popup() {
        // The application's most recent PopupWindow, or null if none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String popupText() {
        // A missing or dismissed popup gives "", so contains checks just fail and never throw.
        return popup() == null || !popup().isShowing() ? "" : AppRun.texts(popup().getContentView());
    }

    /** The first frame from the app, at or after index from, that contains part. */
    static String frameAfter(int from, String part) {
        // Returns null when no frame from that index on contains part. The match is by substring,
        // so field order in the expected text matters.
        List<String> frames = ServerStandIn.frames();
        for (int i = from; i < frames.size(); i++) {
            if (frames.get(i).contains(part)) {
                return frames.get(i);
            }
        }
        return null;
    }

    /** Lets real time pass for the socket and the main looper's clock for timers and animations. */
    static void until(Callable<Boolean> condition) throws Exception {
        // A 20-second real-time limit. Each pass sleeps 10 ms and moves the looper's clock 40 ms,
        // so animations run faster than the wall clock.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            run(40);
        }
    }

    static void run(long millis) throws Exception {
        // The short real sleep gives the socket thread time to deliver frames before queued
        // main-thread work runs.
        Thread.sleep(10);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The eleven square types, in the order start() writes them.
     */
    private static final String[] LOL = {"anyoneDoubleKill", "anyoneDragonet", "anyoneDragon", "anyoneDoubleNull",
            "overallOne", "overallTwo", "overallThree", "overallFour", "pointAWin", "tie", "pointBWin"};

    /** A round start (971) for room 3 with seats 0-8: this member in seat 3, three seats empty. */
    static String start(int gold, int dayStake, int maxDayStake) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < LOL.length; i++) {
            // Square i has odds 1.5 + i and target i + 1. For example, pointAWin at i = 8 gets
            // odds 9.5 and target 9, and it is the only square with a total stake of 1000, which
            // matches the stake info for target 9.
            items.append(i == 0 ? "" : ",").append('"').append(LOL[i]).append("\":{\"odds\":").append(1.5 + i)
                    .append(",\"type\":\"").append(LOL[i]).append("\",\"target\":").append(i + 1)
                    .append(",\"totalStake\":").append(i == 8 ? 1000 : 0).append('}');
        }
        StringBuilder members = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            // Seat 3 is this member, 10001. Seats 0 to 5 are "20000" to "20005", and seats 6 to 8
            // get empty ids, which makes them the three empty seats.
            String id = i == 3 ? "10001" : i < 6 ? "2000" + i : "";
            members.append(i == 0 ? "" : ",").append("{\"index\":").append(i).append(",\"memberId\":\"").append(id)
                    .append("\",\"nickName\":\"").append(i == 3 ? "熊猫玩家" : "玩家" + i).append("\",\"gold\":")
                    .append(i == 3 ? gold : 20000).append('}');
        }
        // The draw time is 30000 after the current time.
        return "{\"code\":200,\"msg\":\"\",\"data\":{\"type\":971,\"jungleGuessInfo\":{"
                + "\"guess\":{\"roomNum\":3,\"guessId\":\"g1\",\"totalMemberCount\":18},"
                + "\"lottery\":{\"currentTime\":1000000,\"drawTime\":1030000,\"lotteryId\":\"l1\"},"
                + "\"guessItemInfo\":{" + items + "},\"stakeInfos\":[{\"gold\":1000,\"index\":1,\"target\":9}],"
                + "\"members\":[" + members + "],\"memberDayStake\":" + dayStake + ",\"memberMaxDayStake\":" + maxDayStake + "}}}";
    }

    /** The server's confirmation (975) of this member's 100 on one square. */
    static String myInput(int target, String item) {
        // Echoes a 100 stake on one square, and the screen takes it from the shown balance.
        return "{\"code\":200,\"msg\":\"\",\"data\":{\"type\":975,\"guessItem\":{\"memberStake\":100,\"type\":\"" + item
                + "\",\"target\":" + target + ",\"totalStake\":1100}}}";
    }

    static String stake(String game, int gold, String item) {
        // The game argument prefixes the frame type, giving "lolstakejungleguess" or
        // "stakejungleguess". The whole string must match what the app sends, including field
        // order.
        return "{\"type\":\"" + game + "stakejungleguess\",\"gold\":" + gold + ",\"guessId\":\"g1\","
                + "\"token\":\"standin-token-10001\",\"guessItemType\":\"" + item + "\"}";
    }
}
