/*
 * Robolectric tests drive the app from the launcher into the lobby, then into the match list, a
 * match page, its stake popup, its reminder clock and its chat page, checking both the texts on
 * screen and the requests and socket frames recorded by ServerStandIn. lobby and featuredMatch
 * build that path; a member run also creates SocketService, and featuredMatch pushes GUESS_FRAME
 * only after the match page has sent its own matchguessdetail frame. The static helpers answer,
 * shown, inWindows, request and count are shared with GuessWinnerTest and search every window root
 * through WindowManagerGlobal, because popups and dialogs live in windows of their own. firstFrame
 * is taken when the test object is built so that frame() skips frames of earlier tests, and
 * tearDown finishes the app before it destroys any socket service.
 */
package com.melmebex.pandaking.ui.guess;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.ui.redpackets.GiveRedPacketsActivity;
import com.melmebex.pandaking.service.impl.SocketService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.ServerStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Match list by category, staking on a match, the match chat, from the lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class GameGuessTest {

    /**
     * Path prefix of every guess request: request() and count() prepend it as is, while answer()
     * drops the leading slash with substring(1) before registering data through AppRun.withData.
     */
    private static final String GUESS = "/po/member/guess/";

    private final AppRun app = new AppRun();
    /**
     * Only lobby(true) creates this service; in guest runs it stays null, which is why tearDown
     * checks it before destroying it.
     */
    private ServiceController<SocketService> socket;
    /** Socket frames of earlier tests come before this index. */
    private final int firstFrame = ServerStandIn.frames().size();

    @After
    public void tearDown() {
        // The activities are finished before the service is destroyed, so no screen outlives its
        // socket.
        app.finish();
        if (socket != null) {
            socket.destroy();
        }
    }

    /**
     * The h1200dp height gives the list room to lay out the more than four children that the first
     * wait needs.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void moreListsMatchesByCategoryAndDay() throws Exception {
        Activity main = lobby(false);
        main.findViewById(R.id.more_tv).performClick();
        final Activity guess = app.next(main);
        // The list view is inflated asynchronously, so the wait checks for null before it counts
        // children.
        AppRun.waitFor(() -> guess.findViewById(R.id.swipe_target) != null
                && ((ExpandableListView) guess.findViewById(R.id.swipe_target)).getChildCount() > 4);
        ExpandableListView list = (ExpandableListView) guess.findViewById(R.id.swipe_target);
        RadioGroup tabs = (RadioGroup) guess.findViewById(R.id.catalog_radio_group);
        assertEquals("英雄联盟", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("王者荣耀", ((TextView) tabs.getChildAt(1)).getText().toString());
        // gameIds holds the gameId of each page-1 matchguesslist request, so both categories must
        // already have been requested.
        assertTrue(gameIds().contains("g1") && gameIds().contains("g2"));
        String texts = AppRun.texts(list);
        // The texts cover a team name, the three match states, a score, a guess name and an odds
        // label, all read from the first tab's rows.
        for (String shown : new String[]{"熊猫战队", "竞猜中", "比赛中", "已结束", "2:1", "首条小龙", "胜1.85倍"}) {
            assertTrue(shown, texts.contains(shown));
        }
        // Tapping the second radio button must move the ViewPager to page index 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((android.support.v4.view.ViewPager) guess.findViewById(R.id.view_pager)).getCurrentItem());

        // The item at position 1 must open the detail page, with the match id m1001 as its "id"
        // extra.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Activity match = app.next(guess);
        assertEquals(GameGuessDetailActivity.class, match.getClass());
        assertEquals("m1001", match.getIntent().getStringExtra("id"));

        // a refresh that finds no match says so
        tabs.getChildAt(0).performClick();
        // The list's grandparent is the pager page that holds both its SwipeToLoadLayout and its
        // empty_view.
        final View page = (View) list.getParent().getParent();
        // answer serves an empty lotteryList for matchguesslist while it starts a refresh, and it
        // returns only after a new matchguesslist request has been recorded, so the empty view can
        // be checked at once.
        answer("matchguesslist", "{\"page\":1,\"lotteryList\":[]}",
                () -> ((SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true));
        assertTrue(AppRun.texts(AppRun.reach(page.findViewById(R.id.empty_view))).contains("暂无竞猜"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void listCountdownTurnsTheMatchToStarted() throws Exception {
        Activity main = lobby(false);
        main.findViewById(R.id.more_tv).performClick();
        final Activity guess = app.next(main);
        // A countdown whose text starts with 00:01:0 has at most 1 min 9 s left, so 70 s of looper
        // time is enough to run it out.
        AppRun.waitFor(() -> guess.findViewById(R.id.swipe_target) != null
                && AppRun.texts(guess.findViewById(R.id.swipe_target)).contains("00:01:0"));
        View list = guess.findViewById(R.id.swipe_target);
        assertEquals(1, count(AppRun.texts(list), "比赛中"));
        // Once that countdown ends, its row reads 比赛中 as well, so the count goes from 1 to 2.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(2, count(AppRun.texts(list), "比赛中"));

        // the match and guess countdowns stop once the screen is left
        String shown = AppRun.texts(list);
        // The list view object stays readable after the activity finishes; a further 5 s must
        // leave every countdown text unchanged.
        app.finish();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown, AppRun.texts(list));
    }

    @Test
    public void featuredMatchStakesOnSideA() throws Exception {
        Activity match = featuredMatch(true);
        // The balance is read before staking so that the exact 100-gold deduction can be checked
        // at the end.
        int goldBefore = PandaApplication.getInstance().accountService().userModel().gold;
        openStake(match, 1);
        // Opening side 1, the left team, asks the server for stake data with onPointA=true.
        assertEquals("true", request("requeststakematchguess").params.get("onPointA"));
        assertEquals(12, ((SeekBar) inWindows(R.id.seek_bar)).getMax());

        inWindows(R.id.submit_btn).performClick();
        // shown() reads every window, so the success text is found whether it sits in a popup, a
        // dialog or the activity.
        AppRun.waitFor(() -> request("stakematchguess") != null && shown().contains("竞猜成功"));
        assertEquals("d1", request("stakematchguess").params.get("guessId"));
        assertEquals("100", request("stakematchguess").params.get("gold"));
        assertEquals("true", request("stakematchguess").params.get("onPointA"));
        // The odds sent are the left odds of guess d1 in GUESS_FRAME.
        assertEquals("1.85", request("stakematchguess").params.get("odds"));
        // After a successful stake the popup is gone, so no window holds a seek_bar any more.
        assertNull(inWindows(R.id.seek_bar));
        assertTrue(shown().contains("您已成功竞猜【全场获胜-熊猫战队】100金币"));
        assertEquals(goldBefore - 100, PandaApplication.getInstance().accountService().userModel().gold);
    }

    @Test
    public void stakeNeedsAHundredGoldAndContinuesAtChangedOdds() throws Exception {
        final Activity match = featuredMatch(true);
        openStake(match, 1);
        // Starting from the amount a plain submit stakes (100 in the previous test), one decrease
        // must leave no gold chosen: the submit only shows a toast and sends no stakematchguess
        // request.
        inWindows(R.id.decrease_image).performClick();
        inWindows(R.id.submit_btn).performClick();
        assertEquals("请选择投入金币", ShadowToast.getTextOfLatestToast());
        assertNull(request("stakematchguess"));
        // Closing the popup lets the next tapSide open a fresh one.
        inWindows(R.id.cancel_image).performClick();

        // a balance under the minimum gets the recharge prompt instead of the popup
        answer("requeststakematchguess", "{\"oddsOnPoint\":1.85,\"memberMaxStakeGold\":5000,\"balance\":50}",
                () -> tapSide(match, 1));
        AppRun.waitFor(() -> shown().contains("余额不足"));
        assertNull(inWindows(R.id.seek_bar));

        // odds changed meanwhile: "继续" stakes again at the new odds
        openStake(match, 2);
        // The reply flags isChange with CurrentOdds 2.05, so the app shows old->new odds,
        // 1.85->2.05, and btn_commit stakes again at 2.05.
        answer("stakematchguess", "{\"isChange\":true,\"CurrentOdds\":2.05}",
                () -> inWindows(R.id.submit_btn).performClick());
        AppRun.waitFor(() -> shown().contains("1.85->2.05"));
        inWindows(R.id.btn_commit).performClick();
        AppRun.waitFor(() -> "2.05".equals(request("stakematchguess").params.get("odds")));
        assertEquals("false", request("stakematchguess").params.get("onPointA"));
    }

    @Test
    public void clockTurnsTheStartReminderOnAndOff() throws Exception {
        final Activity match = featuredMatch(false);
        final View clock = match.findViewById(R.id.clock_image);
        // The clock's tag holds the reminder state as a Boolean; the test waits for FALSE first,
        // which shows that the page has loaded the state.
        AppRun.waitFor(() -> Boolean.FALSE.equals(clock.getTag()));
        clock.performClick();
        AppRun.waitFor(() -> Boolean.TRUE.equals(clock.getTag()));
        // Turning the reminder on sends matchstartremind, and turning it off sends
        // removematchstartremind, both with the match id.
        assertEquals("m1001", request("matchstartremind").params.get("id"));
        assertTrue(shown().contains("竞猜提醒打开"));
        clock.performClick();
        AppRun.waitFor(() -> Boolean.FALSE.equals(clock.getTag()));
        assertEquals("m1001", request("removematchstartremind").params.get("id"));
        assertTrue(shown().contains("竞猜提醒关闭"));
    }

    /** The header's team icons move in while the guess list scrolls, and back at its top. */
    @Test
    public void teamIconsReturnWhenTheGuessListScrollsBack() throws Exception {
        Activity match = featuredMatch(true);
        final ListView list = (ListView) match.findViewById(R.id.list_view);
        AppRun.waitFor(() -> list.getChildCount() > 2);
        // The base margins are read only after 600 ms of looper time has passed, so the later
        // comparisons start from them.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        View left = match.findViewById(R.id.left_top_image);
        View right = match.findViewById(R.id.right_top_image);
        int leftMargin = ((RelativeLayout.LayoutParams) left.getLayoutParams()).leftMargin;
        int rightMargin = ((RelativeLayout.LayoutParams) right.getLayoutParams()).rightMargin;
        // A 30 px scroll down must push the left icon further in; scrolling back by -30 must
        // restore both margins exactly.
        list.scrollListBy(30);
        AppRun.idle();
        assertTrue(((RelativeLayout.LayoutParams) left.getLayoutParams()).leftMargin > leftMargin);
        list.scrollListBy(-30);
        AppRun.idle();
        assertEquals(leftMargin, ((RelativeLayout.LayoutParams) left.getLayoutParams()).leftMargin);
        assertEquals(rightMargin, ((RelativeLayout.LayoutParams) right.getLayoutParams()).rightMargin);
    }

    @Test
    public void chatPageTalksInTheMatchTribe() throws Exception {
        // The user logs in here, but featuredMatch(false) starts no socket, so the chat page is
        // reached as a member without guess frames.
        app.login();
        Activity match = featuredMatch(false);
        AppRun.waitFor(() -> match.findViewById(R.id.container) != null
                && ((ViewGroup) match.findViewById(R.id.container)).getChildCount() > 0);
        // The third radio button moves the pager to index 2, the chat page, which is built inside
        // the container.
        match.findViewById(R.id.radio_btn3).performClick();
        AppRun.idle();
        assertEquals(2, ((android.support.v4.view.ViewPager) match.findViewById(R.id.view_pager)).getCurrentItem());
        ViewGroup chat = (ViewGroup) match.findViewById(R.id.container);
        EditText input = (EditText) find(chat, EditText.class, null);
        input.setText("熊猫战队加油");
        // find searches the chat container depth first for a TextView whose text is 发送.
        find(chat, TextView.class, "发送").performClick();
        AppRun.idle();
        assertTrue(AppRun.texts(chat).contains("熊猫战队加油"));
        // The sent text must land in the conversation 880001 as a ChatRoom message.
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation("880001").getAllMessages();
        assertEquals(EMMessage.ChatType.ChatRoom, sent.get(sent.size() - 1).getChatType());

        // The 红包 button opens GiveRedPacketsActivity, with the same room id passed as chatRoomId.
        find(chat, TextView.class, "红包").performClick();
        Activity packet = app.next(match);
        assertEquals(GiveRedPacketsActivity.class, packet.getClass());
        assertEquals("880001", packet.getIntent().getStringExtra("chatRoomId"));
    }

    @Test
    public void chatPageSendsAGuestToLogin() throws Exception {
        // A guest who taps the chat tab is sent to LoginActivity instead of the chat page.
        Activity match = featuredMatch(false);
        match.findViewById(R.id.radio_btn3).performClick();
        AppRun.idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(match).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the way there ----

    /** Launcher → main screen; a member also gets the socket the match page talks through. */
    private Activity lobby(boolean member) throws Exception {
        // The login and the service are set up before the launch, so the socket's login frame is
        // sent during startup.
        if (member) {
            app.login();
            socket = Robolectric.buildService(SocketService.class).create();
        }
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        Activity main = app.next(launcher);
        if (member) {
            // frame() looks only at frames recorded since this test object was built, so a login
            // frame from an earlier test cannot satisfy the wait.
            AppRun.waitFor(() -> frame("\"login\"") != null);
        }
        return main;
    }

    /** The lobby's featured match; with the socket, the guess list the server pushes. */
    private Activity featuredMatch(boolean withGuesses) throws Exception {
        // withGuesses also decides membership: the pushed guess list needs the socket that only a
        // member run creates.
        Activity main = lobby(withGuesses);
        final ListView featured = (ListView) main.findViewById(R.id.game_lv);
        AppRun.waitFor(() -> featured.getChildCount() > 0);
        featured.performItemClick(featured.getChildAt(0), 0, 0);
        final Activity match = app.next(main);
        // The match page asks for matchguessinfo on open, and that request marks the page as
        // ready.
        AppRun.waitFor(() -> request("matchguessinfo") != null);
        if (withGuesses) {
            // The push waits for the page's own matchguessdetail frame, so the page is already
            // listening when GUESS_FRAME arrives.
            AppRun.waitFor(() -> frame("\"matchguessdetail\"") != null);
            ServerStandIn.push(GUESS_FRAME);
            final ListView list = (ListView) match.findViewById(R.id.list_view);
            // More than one adapter item means the guesses from the frame have reached the list.
            AppRun.waitFor(() -> list.getAdapter().getCount() > 1);
        }
        return match;
    }

    /** Taps a side of the first guess (1 left, 2 right) and waits for the stake popup. */
    private void openStake(Activity match, int side) throws Exception {
        tapSide(match, side);
        AppRun.waitFor(() -> inWindows(R.id.seek_bar) != null);
    }

    private void tapSide(Activity match, int side) throws Exception {
        final ListView list = (ListView) match.findViewById(R.id.list_view);
        AppRun.waitFor(() -> list.getChildCount() > 1);
        // Child 1 is the first guess row; side 1 taps its left_layout, and any other value taps
        // right_layout.
        list.getChildAt(1).findViewById(side == 1 ? R.id.left_layout : R.id.right_layout).performClick();
    }

    /** Runs the action while the stand-in answers that guess path with the given data. */
    static void answer(String name, String data, Action action) throws Exception {
        // The count taken before the action lets the wait tell a new request from the ones already
        // recorded.
        final int before = count(name);
        // The data is wrapped in a code-200 envelope; the lambda returns null because withData
        // expects a value back.
        AppRun.withData(GUESS.substring(1) + name, "{\"code\":200,\"msg\":\"成功\",\"data\":" + data + "}", () -> {
            action.run();
            AppRun.waitFor(() -> count(name) > before);
            return null;
        });
    }

    /**
     * Unlike Runnable, Action lets a lambda throw checked exceptions from the UI calls.
     */
    interface Action {
        void run() throws Exception;
    }

    /** The texts of every window shown (the activities, popups and dialogs). */
    static String shown() {
        StringBuilder sb = new StringBuilder();
        // Roots are read in WindowManagerGlobal order and their texts are joined with no
        // separator.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            sb.append(AppRun.texts(root));
        }
        return sb.toString();
    }

    /** The view with that id in the latest window that holds one, or null. */
    static View inWindows(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Scanning from the last root makes the newest window win, so a popup's submit_btn is
        // found before any view of the same id in the activity below it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    static ServerStandIn.Request request(String name) {
        // Returns the most recent request to GUESS plus name, or null if there has been none.
        return ServerStandIn.lastRequest(GUESS + name);
    }

    static int count(String name) {
        int n = 0;
        for (ServerStandIn.Request r : ServerStandIn.requests()) {
            // Only exact path matches are counted, so a name that is a prefix of another, such as
            // stakematchguess, is not counted for requeststakematchguess.
            if (r.path.equals(GUESS + name)) {
                n++;
            }
        }
        return n;
    }

    private static int count(String texts, String part) {
        // A limit of -1 keeps trailing empty strings, so a match at the end still counts: "x比赛中"
        // splits to ["x", ""], which gives 1. The part is used as a regular expression.
        return texts.split(part, -1).length - 1;
    }

    private static String gameIds() {
        StringBuilder sb = new StringBuilder();
        for (ServerStandIn.Request r : ServerStandIn.requests()) {
            // Only page-1 list requests are read, and each gameId is followed by a space.
            if (r.path.equals(GUESS + "matchguesslist") && "1".equals(r.params.get("page"))) {
                sb.append(r.params.get("gameId")).append(' ');
            }
        }
        return sb.toString();
    }

    private String frame(String part) {
        List<String> frames = ServerStandIn.frames();
        // The first matching frame from firstFrame onward is returned.
        for (int i = firstFrame; i < frames.size(); i++) {
            if (frames.get(i).contains(part)) {
                return frames.get(i);
            }
        }
        return null;
    }

    private static View find(View view, Class<?> type, String text) {
        // The search is pre-order depth first; a null text matches any view of the type, while a
        // given text is read through a TextView cast, so the type must be a TextView class.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Frame 950 the socket server pushes on the match page: score, totals, four guesses, stakes. */
    private static final String GUESS_FRAME = "{\"code\":200,\"msg\":\"\",\"data\":{\"type\":950,\"items\":{"
            + "\"teamAScore\":1,\"teamBScore\":0,\"totalJoinCount\":88,\"totalGoldCount\":12000,\"goldBalance\":1200,"
            + "\"mainGuessPointASupportRate\":60,\"guessList\":["
            + guess("d1", "全场获胜", "staking", 1.85, 1.95) + "," + guess("d2", "首条小龙", "staking", 1.9, 1.9) + ","
            + guess("d6", "一血", "stakeoff", 2.0, 1.8) + "," + guess("d7", "首座塔", "finished", 1.7, 2.1) + "],"
            + "\"stakeList\":[{\"index\":1,\"memberId\":\"20001\",\"nickname\":\"竹子\",\"avatar\":\"\",\"stakeCount\":500}]}}}";

    /**
     * Builds one guessList entry: the left team carries myStakeCount 0 and the right team 100.
     * With d1 at 1.85 and 1.95, the left odds are what the stake test expects.
     */
    private static String guess(String id, String name, String state, double left, double right) {
        return "{\"guessId\":\"" + id + "\",\"guessName\":\"" + name + "\",\"guessState\":\"" + state + "\","
                + "\"guessTotalJoinCount\":50,\"guessTotalGoldCount\":8000,"
                + "\"teamLeft\":{\"teamName\":\"熊猫战队\",\"point\":\"熊猫战队\",\"odds\":" + left + ",\"myStakeCount\":0},"
                + "\"teamRight\":{\"teamName\":\"竹林战队\",\"point\":\"竹林战队\",\"odds\":" + right + ",\"myStakeCount\":100}}";
    }
}
