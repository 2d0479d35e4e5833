/*
 * Robolectric tests of the single-guess page, reached by logging in, opening the lobby's "more"
 * list and tapping the first guess under the first match. They check the page's totals and rows,
 * the stake popup and its success dialog, the countdown, the reminder toggle, the changed-odds
 * dialog and the low-balance prompt. Request lookups, window searches and stubbed replies come
 * from the static helpers of GameGuessTest, so the same GUESS path prefix applies to every request
 * here.
 */
package com.melmebex.pandaking.ui.guess;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.melmebex.pandaking.ui.guess.GameGuessTest.answer;
import static com.melmebex.pandaking.ui.guess.GameGuessTest.count;
import static com.melmebex.pandaking.ui.guess.GameGuessTest.inWindows;
import static com.melmebex.pandaking.ui.guess.GameGuessTest.request;
import static com.melmebex.pandaking.ui.guess.GameGuessTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The single-guess page, opened from a guess row of the match list.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessWinnerTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    @Test
    public void guessRowOpensTheGuessAndStakesOnTheLeft() throws Exception {
        final Activity winner = openFirstGuess();
        // The totals line appears once the detail reply has been drawn; the wait reads the whole
        // decor view.
        AppRun.waitFor(() -> AppRun.texts(winner.getWindow().getDecorView()).contains("128人参与，总竞猜35600"));
        // Both the detail and its stake list must be requested for the guess id d1 that the row
        // carries.
        assertEquals("d1", request("matchguessdetail").params.get("guessId"));
        assertEquals("d1", request("matchguessstakelist").params.get("guessId"));
        String texts = AppRun.texts(winner.getWindow().getDecorView());
        for (String shown : new String[]{"主队胜", "1.85", "上限:5000", "竞猜", "追加", "60%支持率", "投注记录", "500"}) {
            assertTrue(shown, texts.contains(shown));
        }

        winner.findViewById(R.id.left_state_txt).performClick();
        AppRun.waitFor(() -> inWindows(R.id.seek_bar) != null);
        // The popup title joins team name, side label and odds, and it is read from the root of
        // the window that holds the seek bar.
        assertEquals("熊猫战队主队胜-赔率1.85", ((TextView) inWindows(R.id.seek_bar).getRootView().findViewById(R.id.title_txt)).getText().toString());
        inWindows(R.id.submit_btn).performClick();
        AppRun.waitFor(() -> shown().contains("您已成功竞猜【熊猫战队主队胜】100金币"));
        assertEquals("100", request("stakematchguess").params.get("gold"));
        assertEquals("true", request("stakematchguess").params.get("onPointA"));
        assertEquals("d1", request("stakematchguess").params.get("guessId"));
        // The success dialog's cancel button reloads the page, so another matchguessdetail request
        // must follow.
        final int details = count("matchguessdetail");
        inWindows(R.id.btn_cancel).performClick();
        AppRun.waitFor(() -> count("matchguessdetail") > details);
    }

    @Test
    public void reminderCountdownAndChangedOdds() throws Exception {
        final Activity winner = openFirstGuess();
        final TextView guessing = (TextView) winner.findViewById(R.id.guessing_txt);
        // The text must start as a countdown in the 00:01: range; after 91 s of looper time it
        // reads 已开始.
        AppRun.waitFor(() -> guessing.getText().toString().startsWith("00:01:"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals("已开始", guessing.getText().toString());

        // findTag returns the first view in the decor tree whose tag is a Boolean, the reminder
        // button.
        final View clock = findTag(winner.getWindow().getDecorView());
        clock.performClick();
        AppRun.waitFor(() -> Boolean.TRUE.equals(clock.getTag()));
        // On this page the reminder requests are stakeoffremind and removestakeoffremind, carrying
        // the guess id rather than a match id.
        assertEquals("d1", request("stakeoffremind").params.get("id"));
        assertTrue(shown().contains("竞猜提醒打开"));
        clock.performClick();
        AppRun.waitFor(() -> Boolean.FALSE.equals(clock.getTag()));
        assertEquals("d1", request("removestakeoffremind").params.get("id"));

        // The right side is staked so that the resent stake carries onPointA=false at the changed
        // odds.
        winner.findViewById(R.id.right_state_txt).performClick();
        AppRun.waitFor(() -> inWindows(R.id.seek_bar) != null);
        answer("stakematchguess", "{\"isChange\":true,\"CurrentOdds\":2.05}",
                () -> inWindows(R.id.submit_btn).performClick());
        AppRun.waitFor(() -> shown().contains("1.85->2.05"));
        inWindows(R.id.btn_commit).performClick();
        AppRun.waitFor(() -> "2.05".equals(request("stakematchguess").params.get("odds")));
        assertEquals("false", request("stakematchguess").params.get("onPointA"));

        // A balance of 50 is below the 100 minimum, so a tap on the left side brings the 余额不足
        // prompt and no seek bar.
        answer("requeststakematchguess", "{\"oddsOnPoint\":1.85,\"memberMaxStakeGold\":5000,\"balance\":50}",
                () -> winner.findViewById(R.id.left_state_txt).performClick());
        AppRun.waitFor(() -> shown().contains("余额不足"));
        assertNull(inWindows(R.id.seek_bar));
    }

    /** Lobby → "more" → the match list → the first guess under the first match. */
    private Activity openFirstGuess() throws Exception {
        // The login comes before the launch so the lobby starts as a member.
        app.login();
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        Activity main = app.next(launcher);
        AppRun.tap(main.findViewById(R.id.more_tv));
        final Activity guess = app.next(main);
        AppRun.waitFor(() -> guess.findViewById(R.id.swipe_target) != null
                && ((ExpandableListView) guess.findViewById(R.id.swipe_target)).getChildCount() > 1);
        ExpandableListView list = (ExpandableListView) guess.findViewById(R.id.swipe_target);
        ((ViewGroup) list.getChildAt(1).findViewById(R.id.container_layout)).getChildAt(0).performClick();
        Activity winner = app.next(guess);
        assertEquals(GuessWinnerActivity.class, winner.getClass());
        return winner;
    }

    /** The action bar's reminder button: the view whose tag holds the reminder state. */
    private static View findTag(View view) {
        // The search is pre-order depth first and returns null if no view in the tree has a
        // Boolean tag.
        if (view.getTag() instanceof Boolean) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTag(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
