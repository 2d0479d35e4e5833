/*
 * Robolectric tests that drive the app from its launcher into tab 2's prize grid and then into one
 * round's detail screen, and check two things: the texts on screen and the parameters
 * ServerStandIn recorded for each request. openTab2 feeds openRound, and most tests start from one
 * of the two. Tests that act as a member call app.login() before openRound, because openRound then
 * also waits for the wallet answer. AppRun.withData swaps in one server answer for the length of a
 * block, and refresh or postEvent inside that block makes the detail screen fetch again. The
 * account service and the last-popup lookup are reached through the application and are shared by
 * all helpers.
 */
package com.melmebex.pandaking.ui.indiana;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.StackBackMessage;
import com.melmebex.pandaking.service.impl.AccountService;
import com.melmebex.pandaking.service.intf.AccountListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import standin.ServerStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tab 2's prize grid, a round's detail and stake, the stake result, a treasure's winners;
 * then the rules the stake rests on (login, balance, cap), the countdown and a drawn round.
 */
@RunWith(RobolectricTestRunner.class)
public class IndianaTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppRun, and
     * tearDown finishes it.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        // Lets butterknife's click debounce (one flag for the whole JVM) re-enable itself first.
        AppRun.idle();
        app.finish();
    }

    /** Launcher → MainActivity → tab 2 (夺宝), once the prize grid holds the sample prizes. */
    public static Activity openTab2(AppRun app) throws Exception {
        // Tapping btn_commit on the launcher starts the main screen, and app.next returns that
        // started activity.
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        final Activity main = app.next(launcher);
        main.findViewById(R.id.radio_btn2).performClick();
        // The wait ends only when a sample prize name appears among the decor view's texts, so
        // callers get a grid that has already loaded.
        AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("电竞耳机"));
        return main;
    }

    /**
     * Taps the first prize of tab 2 and waits until its round and participants show and, for a
     * member, the wallet's bamboo has arrived.
     */
    public static Activity openRound(AppRun app) throws Exception {
        final Activity main = openTab2(app);
        // A one-slot array lets the lambda hand back the activity it opens, because a lambda may
        // capture only effectively final locals.
        final Activity[] detail = new Activity[1];
        Callable<?> open = () -> {
            ((GridView) main.findViewById(R.id.swipe_target)).performItemClick(null, 0, 0);
            detail[0] = app.next(main);
            AppRun.waitFor(() -> AppRun.texts(detail[0].getWindow().getDecorView()).contains("峡谷阿狸"));
            return null;
        };
        // For a member, the tap runs inside waitForBamboo and the method returns only after a
        // wallet delta of 360 has been reported. A guest has no wallet answer to wait for, so the
        // tap runs directly.
        if (PandaApplication.getInstance().accountService().isLogined()) {
            waitForBamboo(360, open);
        } else {
            open.call();
        }
        return detail[0];
    }

    /** Runs `action` and waits until the wallet answer (its bamboo) has reached the open screens. */
    static void waitForBamboo(int bamboo, Callable<?> action) throws Exception {
        // seen starts at -1, so a wait for any non-negative amount cannot pass before
        // onGoldChanged has fired at least once.
        final int[] seen = {-1};
        AccountListener listener = new AccountListener() {
            public void onAccountChanged(AccountService account) { }
            public void onAvatarChanged(String avatar) { }
            public void onNickameChanged(String nickname) { }
            // Only this callback counts: it stores its delta, which is the value the wait compares
            // with the bamboo argument.
            public void onGoldChanged(int gold, int delta) {
                seen[0] = delta;
            }
        };
        // The listener is registered before the action runs, so an answer that arrives while
        // action.call is still running is not missed.
        PandaApplication.getInstance().accountService().addListener(listener);
        try {
            action.call();
            AppRun.waitFor(() -> seen[0] == bamboo);
        } finally {
            // Removing the listener in finally also runs when the wait fails, so a listener from
            // one call never stays on the shared account service.
            PandaApplication.getInstance().accountService().removeListener(listener);
        }
    }

    /**
     * Returns null until a popup has been shown; popupTexts handles that case.
     */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String popupTexts() {
        PopupWindow popup = latestPopup();
        // An absent or dismissed popup yields an empty string, so a contains check on it returns
        // false instead of throwing.
        return popup != null && popup.isShowing() ? AppRun.texts(popup.getContentView()) : "";
    }

    /**
     * Loading tab 2 requests both the prize list and the recent-draw list from page 1.
     */
    @Test
    public void tab2ShowsPrizesAndRecentDrawsWithCountdowns() throws Exception {
        final Activity main = openTab2(app);
        String texts = AppRun.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains("机械键盘"));
        assertTrue(texts.contains("已参与90人"));
        assertEquals("1", ServerStandIn.lastRequest("/po/member/tla/alllist").params.get("pageNum"));
        assertEquals("1", ServerStandIn.lastRequest("/po/member/tla/recentlist").params.get("pageNum"));

        // Each second's tick counts the shown prizes down: 125 s left reads 00:02:0x.
        final GridView grid = (GridView) main.findViewById(R.id.swipe_target);
        // A child count of 2 means both sample prizes are laid out. The prefix 00:02:0 accepts any
        // second from 00:02:00 to 00:02:09, which leaves room for the seconds between loading and
        // checking.
        AppRun.waitFor(() -> grid.getChildCount() == 2
                && ((TextView) grid.getChildAt(1).findViewById(R.id.time_txt)).getText().toString().startsWith("00:02:0"));
    }

    @Test
    public void stakingThreePortionsSendsTheRoundAndPortions() throws Exception {
        app.login();
        final Activity detail = openRound(app);
        String texts = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("还需83人份"));
        assertTrue(texts.contains("第20170815期"));
        // The detail screen asks for round 3001, the first prize of the grid.
        assertEquals("3001", ServerStandIn.lastRequest("/po/member/tla/detail").params.get("id"));

        detail.findViewById(R.id.submit_btn).performClick();
        // The stake popup starts at one portion, so two presses of increase_image bring the count
        // to 3, as the assert confirms.
        View pop = latestPopup().getContentView();
        pop.findViewById(R.id.increase_image).performClick();
        pop.findViewById(R.id.increase_image).performClick();
        assertEquals("3", ((TextView) pop.findViewById(R.id.gold_count_txt)).getText().toString());
        pop.findViewById(R.id.submit_btn).performClick();

        // The stake answer arrives asynchronously, and the started result screen is the sign that
        // it has come back; that is why the stake parameters are read only after this wait.
        AppRun.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("3001", ServerStandIn.lastRequest("/po/member/tla/stake").params.get("phaseId"));
        assertEquals("3", ServerStandIn.lastRequest("/po/member/tla/stake").params.get("portion"));
        assertEquals(StakeGoldRebackActivity.class.getName(),
                shadowOf(detail).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stakeResultShowsPortionsAndSharesAHelpRequest() throws Exception {
        app.login();
        final Activity detail = openRound(app);
        detail.findViewById(R.id.submit_btn).performClick();
        View pop = latestPopup().getContentView();
        pop.findViewById(R.id.increase_image).performClick();
        pop.findViewById(R.id.increase_image).performClick();
        pop.findViewById(R.id.submit_btn).performClick();
        AppRun.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // app.next takes over the StakeGoldRebackActivity that the stake started.
        final Activity result = app.next(detail);

        String texts = AppRun.texts(result.getWindow().getDecorView());
        // Three portions at 10 bamboo each read as 3份(30竹子).
        assertTrue(texts.contains("3份(30竹子)"));
        assertTrue(texts.contains("参与期号:20170815"));
        assertTrue(texts.contains("10000040"));
        assertTrue(texts.contains("邀请好友帮我抢(帮抢越多中奖率越高)"));

        result.findViewById(R.id.submit_btn).performClick();
        // The share popup is recognised by its weixin view, and its sharehelp request sends the
        // round id as lotteryId.
        AppRun.waitFor(() -> latestPopup().isShowing() && latestPopup().getContentView().findViewById(R.id.weixin) != null);
        assertEquals("3001", ServerStandIn.lastRequest("/po/member/tla/sharehelp").params.get("lotteryId"));
    }

    @Test
    public void winnersOfATreasureAreListed() throws Exception {
        // This test runs as a guest: without login, openRound does not wait for the wallet.
        final Activity detail = openRound(app);
        detail.findViewById(R.id.winner_list_basic).performClick();
        final Activity winners = app.next(detail);
        assertEquals(WinnerListActivity.class, winners.getClass());
        AppRun.waitFor(() -> AppRun.texts(winners.getWindow().getDecorView()).contains("峡谷阿狸"));
        String texts = AppRun.texts(winners.getWindow().getDecorView());
        assertTrue(texts.contains("竹林小熊"));
        assertTrue(texts.contains("第20170814期"));
        assertTrue(texts.contains("中奖5份"));
        assertEquals("3001", ServerStandIn.lastRequest("/po/member/tla/winlist").params.get("id"));
        assertEquals("1", ServerStandIn.lastRequest("/po/member/tla/winlist").params.get("pageNum"));
    }

    @Test
    public void stakeIsHeldToLoginBalanceAndCap() throws Exception {
        // Not logged in: a login dialog instead of the stake.
        final Activity detail = openRound(app);
        // As a guest, the stake button shows a login dialog and no stake popup.
        detail.findViewById(R.id.submit_btn).performClick();
        assertTrue(popupTexts().contains("请先登录再参加夺宝"));
        latestPopup().dismiss();

        // One portion costs 10; a balance of 10 buys none.
        app.login();
        // The wallet answer with 10 bamboo is served only inside this block. Posting
        // exchange_success makes the detail screen fetch the wallet again, and waitForBamboo
        // blocks until onGoldChanged reports 10.
        AppRun.withData("po/member/wallet/membergold", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"totalgold\":0,\"totalbamboo\":10}}",
                () -> { waitForBamboo(10, () -> postEvent("exchange_success")); return null; });
        detail.findViewById(R.id.submit_btn).performClick();
        assertTrue(popupTexts().contains("您的竹子余额已经不足啦"));
        latestPopup().dismiss();

        // A balance of 37 allows 3 of the member's 5 portions, however often + is pressed.
        AppRun.withData("po/member/wallet/membergold", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"totalgold\":0,\"totalbamboo\":37}}",
                () -> { waitForBamboo(37, () -> postEvent("exchange_success")); return null; });
        detail.findViewById(R.id.submit_btn).performClick();
        View pop = latestPopup().getContentView();
        // Five presses from one portion would reach 6, but the seek bar stops at 3. That is 37
        // bamboo at 10 per portion rounded down, which is below the member's cap of 5.
        for (int i = 0; i < 5; i++) {
            pop.findViewById(R.id.increase_image).performClick();
        }
        assertEquals(3, ((SeekBar) pop.findViewById(R.id.seek_bar)).getProgress());

        // The server still refuses a stake the balance no longer covers.
        AppRun.withData("po/member/tla/stake", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"goldenough\":false}}", () -> {
            pop.findViewById(R.id.submit_btn).performClick();
            AppRun.waitFor(() -> popupTexts().contains("您的竹子余额已经不足啦"));
            return null;
        });
        // The refused stake still sent 3 portions, and no result screen was started.
        assertEquals("3", ServerStandIn.lastRequest("/po/member/tla/stake").params.get("portion"));
        assertTrue(shadowOf(detail).peekNextStartedActivity() == null);
        latestPopup().dismiss();

        // No portions left for this member: a toast instead of the popup.
        AppRun.withData("po/member/tla/detail", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"id\":\"3001\",\"name\":\"机械键盘\","
                + "\"maxPortion\":120,\"totalPortion\":40,\"maxMemberPortion\":0,\"wagersPerPortion\":10,\"leftTime\":3600000,"
                + "\"images\":[]}}", () -> {
            refresh(detail);
            AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("还需80人份"));
            return null;
        });
        detail.findViewById(R.id.submit_btn).performClick();
        assertEquals("已到达夺宝上限", ShadowToast.getTextOfLatestToast());
    }

    /** What the exchange screen posts once gold became bamboo: the detail reloads the wallet. */
    private static Object postEvent(String what) {
        // The message's what field carries the event name that the receiver checks.
        BroadcastMessage message = BroadcastMessage.obtain();
        message.what = what;
        EventBus.getDefault().post(message);
        return null;
    }

    /** What StakeGoldRebackActivity sends back: the detail screen reloads its round. */
    private static void refresh(Activity detail) {
        // backTo hands the message to the activity of the given class, and indianadetailrefresh is
        // the name the detail screen reloads on.
        StackBackMessage message = StackBackMessage.obtain();
        message.what = "indianadetailrefresh";
        ((PandaActivity) detail).backTo(detail.getClass(), message);
    }

    @Test
    public void countdownEndsInTheDrawnRound() throws Exception {
        final Activity detail = openRound(app);
        // With 120 of 120 portions taken and 3000 ms left, the countdown shows 00小时00分0 followed
        // by the seconds.
        AppRun.withData("po/member/tla/detail", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"id\":\"3001\",\"name\":\"机械键盘\","
                + "\"maxPortion\":120,\"totalPortion\":120,\"maxMemberPortion\":5,\"wagersPerPortion\":10,\"leftTime\":3000,"
                + "\"images\":[]}}", () -> {
            refresh(detail);
            AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("00小时00分0"));
            return null;
        });
        final TextView left = (TextView) detail.findViewById(R.id.left_time_txt);
        // The request count is taken before the clock moves, so the +1 awaited below is the reload
        // caused by the countdown ending.
        int detailRequests = count("/po/member/tla/detail");

        // Four seconds of main-looper time carry the clock past the 3 s that were left.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("已揭晓", left.getText().toString());
        // At the end the screen reloads the round to show its result.
        AppRun.waitFor(() -> count("/po/member/tla/detail") == detailRequests + 1);
    }

    @Test
    public void drawnRoundShowsTheWinnerAndOpensTheNextRound() throws Exception {
        final Activity detail = openRound(app);
        // %s is filled with hasNextLottery, first false and then true, so one template covers a
        // drawn round with and without a next round.
        String drawn = "{\"code\":200,\"msg\":\"成功\",\"data\":{\"id\":\"2991\",\"name\":\"游戏鼠标\",\"draw\":true,"
                + "\"hasWinner\":true,\"hasNextLottery\":%s,\"winner\":{\"memberId\":\"10002\",\"nickname\":\"竹林小熊\","
                + "\"winnerStakePortions\":5,\"winnerStakeWagers\":50,\"winPortionNum\":10000012,\"drawTime\":1502600000000},"
                + "\"images\":[]}}";
        AppRun.withData("po/member/tla/detail", String.format(drawn, "false"), () -> {
            refresh(detail);
            AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("获奖者:竹林小熊"));
            return null;
        });
        String texts = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("活动火爆，该奖品已经断货..."));
        assertTrue(texts.contains("夺宝号码:10000012"));
        assertFalse(detail.findViewById(R.id.submit_btn).isShown());
        // Without a next round, the next-round text cannot be tapped and the stake button is
        // hidden.
        assertFalse(detail.findViewById(R.id.txt_next_commit).isClickable());

        AppRun.withData("po/member/tla/detail", String.format(drawn, "true"), () -> {
            refresh(detail);
            AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("新一期活动正在火爆进行中.."));
            return null;
        });
        // With a next round, the tap asks nextid for the round after 2991, opens round 3003 and
        // finishes this screen.
        detail.findViewById(R.id.txt_next_commit).performClick();
        AppRun.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("2991", ServerStandIn.lastRequest("/po/member/tla/nextid").params.get("id"));
        assertEquals("3003", shadowOf(detail).peekNextStartedActivity().getStringExtra("id"));
        assertTrue(detail.isFinishing());
    }

    /** The list (id swipe_target) on the page of a tab pager that is in view. */
    public static ListView shownList(Activity activity) {
        // All ListViews with id swipe_target are collected first. The first one that is shown and
        // whose left edge sits at x 0 is the page in view; if none qualifies, the method returns
        // null.
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        for (View view : found) {
            int[] xy = new int[2];
            view.getLocationOnScreen(xy);
            if (view.isShown() && xy[0] == 0) {
                return (ListView) view;
            }
        }
        return null;
    }

    private static void collect(View view, List<View> found) {
        // Walks the view tree depth first and keeps matches in tree order, which is the order
        // shownList checks them in.
        if (view instanceof ListView && view.getId() == R.id.swipe_target) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Counts every recorded request whose path matches exactly, including repeats, so callers can
     * compare counts from before and after.
     */
    public static int count(String path) {
        int n = 0;
        for (ServerStandIn.Request request : ServerStandIn.requests()) {
            if (request.path.equals(path)) {
                n++;
            }
        }
        return n;
    }
}
