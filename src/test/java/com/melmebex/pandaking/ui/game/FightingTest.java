/*
 * Drives the LOL card battle end to end under Robolectric: it logs in, opens the ground list from
 * the lobby poster, enters a ground and then plays by pushing socket frames through ServerStandIn
 * and checking both the screen text and the HTTP requests the screen sends. The match frame
 * MATCHED and the result frame built by draw must arrive in that order, after enterGround has let
 * the screen's own answers settle. The drop helper gives a card drag by sending a touch start and
 * then drag events straight to the first slot. Each test shares one logged-in app and one created
 * SocketService, and setUp and tearDown bracket both.
 */
package com.melmebex.pandaking.ui.game;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.service.impl.SocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Map;

import standin.ServerStandIn;

import static com.melmebex.pandaking.ui.game.FightWildGameTest.openMain;
import static com.melmebex.pandaking.ui.game.FightWildGameTest.openPoster;
import static com.melmebex.pandaking.ui.game.FightWildGameTest.popup;
import static com.melmebex.pandaking.ui.game.FightWildGameTest.popupText;
import static com.melmebex.pandaking.ui.game.FightWildGameTest.tap;
import static com.melmebex.pandaking.ui.game.FightWildGameTest.text;
import static com.melmebex.pandaking.ui.game.FightWildGameTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The LOL card battle. Matching and the round's result come as frames the server stand-in
 * pushes over the socket.
 */
@RunWith(RobolectricTestRunner.class)
public class FightingTest {

    /**
     * Type 1010 match frame. Its balance of 11800 shows as "1.18万" (11800 / 10000 = 1.18), and the
     * tests expect its mateId and groundId to come back in the strategy and continue requests.
     */
    private static final String MATCHED = "{\"code\":200,\"msg\":\"\",\"data\":{\"type\":1010,\"balance\":11800,\"gameTime\":30000,"
            + "\"groundId\":\"ground1000\",\"mateId\":\"mate1\",\"opponentId\":\"20002\"}}";

    private final AppRun app = new AppRun();
    /**
     * Created in setUp and destroyed as the last step of tearDown.
     */
    private ServiceController<SocketService> socket;

    @Before
    public void setUp() {
        // The socket service is created before login and lives for the whole test.
        socket = Robolectric.buildService(SocketService.class).create();
        // The coins of a win fall without end: frames come only as the test moves the clock on.
        ShadowChoreographer.setPaused(true);
        app.login();
    }

    @After
    public void tearDown() throws Exception {
        // Teardown runs in the reverse order of setUp: the app closes first, the choreographer is
        // unpaused, and the socket goes last.
        app.finish();
        ShadowChoreographer.setPaused(false);
        socket.destroy();
    }

    @Test
    public void cardBattleMatchesPlacesACardWinsAndAsksToContinue() throws Exception {
        final Activity fight = enterGround(0);
        assertEquals("1000金币场", text(fight, R.id.matching_type_tv));
        // card3_tv showing 5 means the bottom row has been dealt, so the later drag of card3_image
        // moves a 5.
        until(() -> "36在线".equals(text(fight, R.id.matching_online_count_tv)) && "5".equals(text(fight, R.id.card3_tv)));
        // Row 0 of the ground list sends groundId ground1000 to enterground.
        assertEquals("ground1000", ServerStandIn.lastRequest("/po/member/cardsgame/enterground").params.get("groundId"));
        ServerStandIn.push(MATCHED);
        until(() -> "竹林小熊".equals(text(fight, R.id.fighting_other_nickname)));
        // The own balance comes from MATCHED's balance field.
        assertEquals("1.18万", text(fight, R.id.gold_count_txt));

        // Drag the 5 from the bottom row into the first slot, then get ready.
        drop(fight, R.id.card3_image);
        until(() -> "5".equals(text(fight, R.id.my_card1_tv)));
        tap(fight, R.id.playing_image);
        until(() -> ServerStandIn.lastRequest("/po/member/cardsgame/decidestrategy") != null);
        Map<String, String> strategy = ServerStandIn.lastRequest("/po/member/cardsgame/decidestrategy").params;
        // Only the first slot holds a card, so key1 carries the 5 with skin annie and key2 and
        // key3 stay empty.
        assertEquals("{\"key1\":[{\"type_id\":\"card5\",\"skin_id\":\"annie\"}],\"key2\":[],\"key3\":[]}", strategy.get("strategy"));
        assertEquals("mate1", strategy.get("mateId"));
        assertEquals("ground1000", strategy.get("groundId"));

        // A won round: memberBalance 13750, and the opponent is left with 9050.
        ServerStandIn.push(draw(1, 13750, 9050));
        until(() -> "1.38万".equals(text(fight, R.id.gold_count_txt)));
        // 13750 shows as "1.38万", and the win is 13750 − 11800 = 1950, shown as "+1950.0". The
        // opponent's first slot shows the 3 from draw's up row.
        until(() -> "+1950.0".equals(text(fight, R.id.victory_tv)) && "3".equals(text(fight, R.id.other_card1_tv)));
        until(() -> popupText().contains("对局结束，是否继续与TA对战？"));
        // Confirming asks continuemate for the same mate and then waits for the opponent's choice.
        popup().getContentView().findViewById(R.id.confirm_tv).performClick();
        until(() -> ServerStandIn.lastRequest("/po/member/cardsgame/continuemate") != null);
        assertEquals("mate1", ServerStandIn.lastRequest("/po/member/cardsgame/continuemate").params.get("mateId"));
        until(() -> "等待对手选择...".equals(text(fight, R.id.alert_tv)));
    }

    @Test
    public void aGroundNeedsMoreGoldThanItsEntry() throws Exception {
        final Activity select = openPoster(app, openMain(app, 1), "lolCards");
        final ListView grounds = (ListView) select.findViewById(R.id.lv);
        // The test waits for all three grounds and the 12800 balance before clicking, so the entry
        // check is made against the loaded balance.
        until(() -> grounds.getAdapter().getCount() == 3
                && PandaApplication.getInstance().accountService().userModel().gold == 12800);
        // The third ground's entry is above 12800, so a not-enough-gold popup opens and no
        // activity starts.
        grounds.performItemClick(null, 2, 2);
        assertTrue(popupText().contains("金币不足"));
        assertNull(shadowOf(select).getNextStartedActivity());
        // Line counts are only real after layout, so the test waits for the popup to be laid out.
        until(() -> popup().getContentView().isLaidOut());
        // each package's amount reads on one line beside its bonus note
        final ListView packages = (ListView) popup().getContentView().findViewById(R.id.lv);
        until(() -> packages.getChildCount() == 3);
        for (int i = 0; i < packages.getChildCount(); i++) {
            assertEquals(1, ((TextView) packages.getChildAt(i).findViewById(R.id.gold_count_tv)).getLineCount());
        }
        // The popup is closed before the next click on the list.
        AppRun.tap(popup().getContentView().findViewById(R.id.close_image));
        // The second ground is affordable: its intent carries groundId ground10000 and goldGroup
        // 10000, which is at most 12800.
        grounds.performItemClick(null, 1, 1);
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(FightingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ground10000", intent.getStringExtra("groundId"));
        assertEquals(10000, intent.getIntExtra("goldGroup", 0));
    }

    @Test
    public void aLostRoundLeavesTheOwnBalanceToTheServer() throws Exception {
        final Activity fight = enterGround(0);
        until(() -> "5".equals(text(fight, R.id.card3_tv)));
        ServerStandIn.push(MATCHED);
        // After MATCHED the own balance reads 11800 and the opponent's reads 5600.
        until(() -> "1.18万".equals(text(fight, R.id.gold_count_txt)) && "5600".equals(text(fight, R.id.other_gold_count)));
        // A lost round whose frame says memberBalance 10800 and opponentBalance 11500.
        ServerStandIn.push(draw(-1, 10800, 11500));
        until(() -> "1.15万".equals(text(fight, R.id.other_gold_count)));
        // The opponent's balance updates at once to "1.15万", but the own balance keeps its 11800
        // and does not take 10800 from the frame.
        assertEquals("1.18万", text(fight, R.id.gold_count_txt));
        until(() -> popupText().contains("对局结束"));
        // Once the round-over popup shows, the own balance is 12800 ("1.28万"), equal to the
        // account model, and not the frame's 10800.
        assertEquals("1.28万", text(fight, R.id.gold_count_txt));
        assertEquals(12800, PandaApplication.getInstance().accountService().userModel().gold);
    }

    @Test
    public void aSlotsSecondCardIsSentOnceItsFirstIsTappedBack() throws Exception {
        final Activity fight = enterGround(0);
        // card4 shows 7 and card3 shows 5; both get dragged into slot one.
        until(() -> "7".equals(text(fight, R.id.card4_tv)));
        ServerStandIn.push(MATCHED);
        until(() -> "竹林小熊".equals(text(fight, R.id.fighting_other_nickname)));
        drop(fight, R.id.card3_image);
        until(() -> "5".equals(text(fight, R.id.my_card1_tv)));
        drop(fight, R.id.card4_image);
        // With both cards in it, the slot shows their sum, 5 + 7 = 12.
        until(() -> "12".equals(text(fight, R.id.my_card1_tv)));
        // a tap on the slot's first card sends it back to the bottom row
        View first = fight.findViewById(R.id.my_card11_image);
        // A down and an up at the same point 10 ms apart make a tap on the slot's first card.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        // With the 5 gone, the slot total drops back to 7.
        until(() -> "7".equals(text(fight, R.id.my_card1_tv)));
        tap(fight, R.id.playing_image);
        until(() -> ServerStandIn.lastRequest("/po/member/cardsgame/decidestrategy") != null);
        // Only the remaining card (card7, skin yasuo) is sent in key1.
        assertEquals("{\"key1\":[{\"type_id\":\"card7\",\"skin_id\":\"yasuo\"}],\"key2\":[],\"key3\":[]}",
                ServerStandIn.lastRequest("/po/member/cardsgame/decidestrategy").params.get("strategy"));
    }

    /**
     * Opens the ground at the given list position and returns the fight screen that the click
     * starts.
     */
    private Activity enterGround(int position) throws Exception {
        final Activity select = openPoster(app, openMain(app, 1), "lolCards");
        final ListView grounds = (ListView) select.findViewById(R.id.lv);
        until(() -> grounds.getAdapter().getCount() == 3
                && PandaApplication.getInstance().accountService().userModel().gold == 12800);
        // The position is passed as both the row position and the row id.
        grounds.performItemClick(null, position, position);
        Activity fight = app.next(select);
        // the screen's own answers (myinfo sets the balance) land before a frame is pushed
        AppRun.settle();
        return fight;
    }

    /** Drags the bottom card into the first slot, the drag ending there. */
    private static void drop(Activity fight, int card) {
        View view = fight.findViewById(card);
        // DOWN and then MOVE 20 px away let the card's touch handling start a drag. The drag
        // events that follow go straight to the slot layout.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 30, 0));
        View slot = fight.findViewById(R.id.my_card1_layout);
        // Both the drag events and the drop's ClipData carry a plain-text MIME type.
        ClipDescription plain = new ClipDescription("", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN});
        slot.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_STARTED, 0, 0, 0, 0, 0, null, plain, null, null, null, false));
        // The drop lands at (2, 2) inside the slot and carries one empty text item. DRAG_ENDED
        // then reports the drop as successful.
        slot.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 2, 2, 0, 0, 0, null, plain,
                new ClipData(plain, new ClipData.Item("")), null, null, false));
        slot.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_ENDED, 0, 0, 0, 0, 0, null, plain, null, null, null, true));
    }

    /** The round's result (1030); the opponent's first row shows a 3. */
    private static String draw(int result, int memberBalance, int opponentBalance) {
        // The up row repeats the round's result and holds one card with value 3 (card3, skin
        // garen). The middle and down rows are empty with result 0.
        String row = "{\"result\":" + result + ",\"cards\":[{\"skinId\":\"garen\",\"type\":{\"id\":\"card3\",\"value\":3}}]}";
        String empty = "{\"result\":0,\"cards\":[]}";
        return "{\"code\":200,\"msg\":\"\",\"data\":{\"type\":1030,\"result\":" + result + ",\"memberBalance\":" + memberBalance
                + ",\"opponentBalance\":" + opponentBalance + ",\"opponentDrawResult\":{\"up\":" + row + ",\"middle\":" + empty
                + ",\"down\":" + empty + "}}}";
    }
}
