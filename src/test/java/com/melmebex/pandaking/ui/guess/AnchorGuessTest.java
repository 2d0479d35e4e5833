/*
 * Covers the streamer guess: opening the anchor poster from the lobby, the live-room video screen
 * reached by tapping a candidate, staking on a guess, and the floating video window that
 * WindowService shows after back. Server traffic goes through ServerStandIn. Socket updates are
 * made by posting BroadcastMessage objects on the default EventBus, with what set to
 * "anchorchange" for a new candidate list or "anchorinput" for a new guess list.
 * openSecondCandidate gives the shared path into the video screen, and floatingWindow finds the
 * overlay among the window manager's root views. The native graphics mode and the tall screen
 * qualifier let lists show every sample row and let visible rects be compared.
 */
package com.melmebex.pandaking.ui.guess;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.service.impl.WindowService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import de.greenrobot.event.EventBus;
import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The streamer guess from the lobby poster, its video screen and the floating video window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnchorGuessTest {

    /** The socket's guess list, as SocketService hands it on: the sample guesses, reordered. */
    private static final String REORDERED_GUESSES = "{\"items\":["
            + "{\"guessId\":\"g2\",\"name\":\"今晚直播超过两小时\",\"forbidStake\":true,\"pointA\":{\"name\":\"是\",\"odds\":1.9},\"pointB\":{\"name\":\"否\",\"odds\":1.9}},"
            + "{\"guessId\":\"g1\",\"name\":\"熊猫阿宝会被选中吗\",\"pointA\":{\"name\":\"会\",\"odds\":1.6},\"pointB\":{\"name\":\"不会\",\"odds\":2.4}}]}";

    private final AppRun app = new AppRun();
    /**
     * Set only by the floating-window test; it stays null otherwise, which tearDown checks.
     */
    private ServiceController<WindowService> window;

    /** A tall screen, so the lists show all their sample rows. */
    @Before
    public void setUp() {
        RuntimeEnvironment.setQualifiers("h720dp");
    }

    @After
    public void tearDown() throws Exception {
        if (window != null) {
            // The service is destroyed before the app finishes.
            window.destroy();
        }
        app.finish();
    }

    /** The lobby's anchor poster, then the second candidate's live room. */
    private GuessVideoActivity openSecondCandidate() throws Exception {
        final AnchorGuessActivity anchor = (AnchorGuessActivity) HeroGuessTest.openPoster(app, "anchorGuess");
        final View screen = anchor.getWindow().getDecorView();
        // The test waits until both candidate names have loaded before reading the prize pool line
        // and tapping.
        AppRun.waitFor(() -> AppRun.texts(screen).contains("竹林小仙") && AppRun.texts(screen).contains("夜魇之王"));
        assertTrue(AppRun.texts(screen).contains("共321人参与\n总奖金池88000"));
        // The second image in the first item is the second candidate, whose room is room2.
        anchor.findViewById(R.id.layout_item1).findViewById(R.id.iv_anchor_item2).performClick();
        return (GuessVideoActivity) app.next(anchor);
    }

    private static void swipe(GuessVideoActivity video, float fromX, float toX) {
        // Both events share the same downTime; the up comes 100 ms later at toX with y fixed at
        // 300. A call with 280 → 60 is a 220 px leftward swipe. idle then runs what the gesture
        // posted.
        long now = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 300, 0));
        AppRun.idle();
    }

    @Test
    public void candidateOpensItsStreamAndASideIsStakedWithAFixedAmount() throws Exception {
        final GuessVideoActivity video = openSecondCandidate();
        HeroGuessTest.logIn(app);
        // The url and roomId fields come from the tapped candidate.
        assertEquals("http://live.example/stream/room2.flv", video.url);
        assertEquals("room2", video.roomId);
        AppRun.waitFor(() -> HeroGuessTest.text(video.getWindow().getDecorView(), R.id.txt_my).equals("我的余额.12800"));

        // The leftward swipe opens the right panel that holds the guess list.
        swipe(video, 280, 60);
        final ListView guesses = (ListView) video.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, video.findViewById(R.id.layout_right).getVisibility());
        // Before any push, row 0 is g1 and row 1 is g2, which is locked by forbidStake.
        AppRun.waitFor(() -> guesses.getChildCount() == 2);
        assertTrue(AppRun.texts(guesses).contains("熊猫阿宝会被选中吗\n会1.6"));
        Rect hint = new Rect(), button = new Rect();
        video.findViewById(R.id.alert_txt).getGlobalVisibleRect(hint);
        AppRun.reach(video.findViewById(R.id.txt_select2)).getGlobalVisibleRect(button);
        // The pick buttons must stay reachable, so the swipe hint's rect must not overlap the 1000
        // stake button's rect.
        assertFalse("the swipe hint covers a stake button", Rect.intersects(hint, button));

        // The locked guess takes no pick; the open one does, then the 1000 button stakes it.
        guesses.getChildAt(1).findViewById(R.id.layout_select1).performClick();
        video.findViewById(R.id.txt_select2).performClick();
        guesses.getChildAt(0).findViewById(R.id.layout_select1).performClick();
        AppRun.idle();
        video.findViewById(R.id.txt_select2).performClick();
        AppRun.waitFor(() -> "投注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The last stake request must name g1. The amount is 1000 from the fixed button, onPointA
        // is true because side one (layout_select1) was picked, and 1.6 is g1's side-A odds.
        Map<String, String> stake = ServerStandIn.lastRequest("/po/member/guess/stakeanchorguess").params;
        assertEquals("g1", stake.get("guessId"));
        assertEquals("1000", stake.get("gold"));
        assertEquals("true", stake.get("onPointA"));
        assertEquals("1.6", stake.get("odds"));
    }

    @Test
    public void aPickKeepsItsGuessWhenAPushReordersTheVideoList() throws Exception {
        final GuessVideoActivity video = openSecondCandidate();
        HeroGuessTest.logIn(app);
        AppRun.waitFor(() -> HeroGuessTest.text(video.getWindow().getDecorView(), R.id.txt_my).equals("我的余额.12800"));
        swipe(video, 280, 60);
        final ListView guesses = (ListView) video.findViewById(R.id.listview);
        AppRun.waitFor(() -> guesses.getChildCount() == 2);
        // Row 0 (g1) is picked before the push moves g2 to row 0. The stake must still name g1, so
        // the pick follows the guess rather than its row.
        guesses.getChildAt(0).findViewById(R.id.layout_select1).performClick();
        pushReorderedGuesses();
        AppRun.idle();
        video.findViewById(R.id.txt_select2).performClick();
        AppRun.waitFor(() -> "投注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("g1", ServerStandIn.lastRequest("/po/member/guess/stakeanchorguess").params.get("guessId"));
    }

    @Test
    public void aPushedCandidateListIsTheOneATapOpens() throws Exception {
        final AnchorGuessActivity anchor = (AnchorGuessActivity) HeroGuessTest.openPoster(app, "anchorGuess");
        final View screen = anchor.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(screen).contains("竹林小仙"));
        // The socket's 900 frame, as SocketService hands it on.
        BroadcastMessage change = BroadcastMessage.obtain();
        change.what = "anchorchange";
        change.value = "{\"type\":900,\"state\":\"candidate\",\"chooseRooms\":["
                + "{\"roomId\":\"room1\",\"anchorName\":\"熊猫阿宝\",\"streamPath\":\"http://live.example/stream/room1.flv\"},"
                + "{\"roomId\":\"room7\",\"anchorName\":\"月下剑客\",\"streamPath\":\"http://live.example/stream/room7.flv\"}]}";
        // The frame is posted on the default EventBus, the same way the socket's frames reach the
        // screen.
        EventBus.getDefault().post(change);
        AppRun.waitFor(() -> AppRun.texts(screen).contains("月下剑客"));
        // After the push, the same second image opens room7 and its stream rather than room2.
        AppRun.tap(anchor.findViewById(R.id.layout_item1).findViewById(R.id.iv_anchor_item2));
        Intent open = shadowOf(anchor).getNextStartedActivity();
        assertEquals("room7", open.getStringExtra("id"));
        assertEquals("http://live.example/stream/room7.flv", open.getStringExtra("url"));
    }

    @Test
    public void aPickInAPushedGuessListStakesThatGuess() throws Exception {
        final AnchorGuessActivity anchor = (AnchorGuessActivity) HeroGuessTest.openPoster(app, "anchorGuess");
        HeroGuessTest.logIn(app);
        AppRun.waitFor(() -> AppRun.texts(anchor.getWindow().getDecorView()).contains("竹林小仙"));
        // The top-right layout opens anchorSelectPop, which has its own guess list.
        AppRun.tap(anchor.findViewById(R.id.layout_tr));
        final ListView guesses = (ListView) anchor.anchorSelectPop.getContentView().findViewById(R.id.listview);
        AppRun.waitFor(() -> guesses.getChildCount() == 2);
        pushReorderedGuesses();
        // After the push, g1 sits in row 1 of the popup's list.
        AppRun.waitFor(() -> AppRun.texts(guesses.getChildAt(1)).startsWith("熊猫阿宝会被选中吗"));
        HeroGuessTest.tap(guesses.getChildAt(1).findViewById(R.id.layout_select1));
        // The stake is raised once and then submitted; only guessId and odds are checked.
        HeroGuessTest.tap(anchor.anchorSelectPop.getContentView().findViewById(R.id.increase_image));
        HeroGuessTest.tap(anchor.anchorSelectPop.getContentView().findViewById(R.id.submit_btn));
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/guess/stakeanchorguess") != null);
        Map<String, String> stake = ServerStandIn.lastRequest("/po/member/guess/stakeanchorguess").params;
        assertEquals("g1", stake.get("guessId"));
        assertEquals("1.6", stake.get("odds"));
    }

    @Test
    public void backOpensTheFloatingWindowATapReopensTheRoomAndCloseRemovesIt() throws Exception {
        GuessVideoActivity video = openSecondCandidate();
        Intent service = shadowOf(video).getNextStartedService();
        // Started services queue up, so the loop drains them until the WindowService intent turns
        // up or the queue is empty.
        while (service != null && !WindowService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(video).getNextStartedService();
        }
        assertTrue("WindowService was not started", service != null);
        // The service is built from the intent the screen sent, so its extras reach it; it is
        // started with flags 0 and startId 1.
        window = Robolectric.buildService(WindowService.class, service).create().startCommand(0, 1);
        // No overlay may show while the video screen is still in front.
        assertNull(floatingWindow());

        video.onBackPressed();
        AppRun.idle();
        View floating = floatingWindow();
        // Back on the video screen adds the overlay and attaches it to a window.
        assertTrue(floating != null && floating.isAttachedToWindow());

        long now = SystemClock.uptimeMillis();
        // A down and an up at (20, 20) 50 ms apart make a tap on the overlay's root.
        floating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        AppRun.idle();
        assertNull(floatingWindow());
        // The reopen is started through the application context, so the intent is read from the
        // application's shadow and not the activity's.
        Intent reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuessVideoActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals("http://live.example/stream/room2.flv", reopen.getStringExtra("url"));
        assertEquals("room2", reopen.getStringExtra("id"));

        // The reopened room is started, and a second back brings the overlay back so its close
        // button can be tested.
        GuessVideoActivity again = (GuessVideoActivity) app.start(reopen);
        again.onBackPressed();
        AppRun.idle();
        floating = floatingWindow();
        floating.findViewById(R.id.iv_close).performClick();
        AppRun.idle();
        assertNull(floatingWindow());
    }

    /** The floating video window, if one is shown. */
    private static View floatingWindow() {
        // Scans every root view the window manager holds; the one that contains layout_close is
        // taken as the floating window.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.findViewById(R.id.layout_close) != null) {
                return root;
            }
        }
        return null;
    }

    /** The socket's 901 frame with REORDERED_GUESSES, as SocketService hands it on. */
    private static void pushReorderedGuesses() {
        // The message comes from obtain(), and the posted value is the raw JSON that the screen
        // parses.
        BroadcastMessage input = BroadcastMessage.obtain();
        input.what = "anchorinput";
        input.value = REORDERED_GUESSES;
        EventBus.getDefault().post(input);
    }
}
