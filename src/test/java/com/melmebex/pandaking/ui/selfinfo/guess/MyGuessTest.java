/*
 * Drives the my-guess records screen and checks both what it asks ServerStandIn for and what it
 * draws. The screen is reached two ways: openMyGuess walks from the lobby through the match list's
 * menu, and the third test opens it from a message in the message centre. Each test works on the
 * AppRun instance held in app, and tearDown finishes it after every test. The screen fills in only
 * after its requests answer, so the tests poll with AppRun.waitFor before asserting. The text
 * helper reads a TextView of the activity, and inWindows searches every window, so it also finds
 * views inside popups.
 */
package com.melmebex.pandaking.ui.selfinfo.guess;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.contact.FriendsTest;
import com.melmebex.pandaking.ui.message.MessageCentreTest;
import com.melmebex.pandaking.ui.message.MessageContainerActivity;
import com.melmebex.pandaking.widget.HeroGuessView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My guess records with totals, from the match list's satellite menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyGuessTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own AppRun.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    @Test
    public void menuOpensMatchGuessRecordsWithTotals() throws Exception {
        final Activity mine = openMyGuess();
        // The wait checks both the record rows and game_count_txt, because they are filled by two
        // separate requests (guessstatistic and matchstakelist); asserting earlier could read
        // empty views.
        AppRun.waitFor(() -> AppRun.texts(mine.getWindow().getDecorView()).contains("预测失败")
                && !text(mine, R.id.game_count_txt).isEmpty());
        assertTrue(ServerStandIn.lastRequest("/po/member/guessrecord/guessstatistic") != null);
        // The first page is asked for as "1", so record paging starts at one.
        assertEquals("1", ServerStandIn.lastRequest("/po/member/guessrecord/matchstakelist").params.get("page"));
        assertEquals("赛事猜", text(mine, R.id.title_txt));
        assertEquals("12", text(mine, R.id.game_count_txt));
        assertEquals("7", text(mine, R.id.rate_txt));
        assertEquals("2350", text(mine, R.id.profit_txt));
        String texts = AppRun.texts(mine.getWindow().getDecorView());
        // Each expected string is also the assertion message, so a failure names the text that is
        // missing.
        for (String shown : new String[]{"熊猫战队-全场获胜", "+425金币", "预测成功", "-300金币", "赔率1.9", "等待结果", "暂无"}) {
            assertTrue(shown, texts.contains(shown));
        }
    }

    @Test
    public void titleSwitchesToHeroGuessesAndBack() throws Exception {
        final Activity mine = openMyGuess();
        // The title tap opens a chooser in its own window rather than in the activity's view tree,
        // so the chooser is looked up with inWindows.
        mine.findViewById(R.id.title_layout).performClick();
        ListView choices = (ListView) inWindows(R.id.list_view);
        // The chooser holds one entry, the kind not currently shown: the hero kind here, and the
        // match kind after the switch below.
        assertEquals(1, choices.getAdapter().getCount());
        assertEquals("英雄猜", String.valueOf(choices.getAdapter().getItem(0)));
        choices.performItemClick(null, 0, 0);
        // The wait ends when the hero records' text appears, after championstakelist has answered.
        AppRun.waitFor(() -> AppRun.texts(mine.getWindow().getDecorView()).contains("20260101"));
        assertEquals("1", ServerStandIn.lastRequest("/po/member/guessrecord/championstakelist").params.get("page"));
        assertEquals("英雄猜", text(mine, R.id.title_txt));
        // a King row drawn in a LOL row's view, as the list reuses rows on a scroll, shows no gold price
        ListView heroes = (ListView) mine.findViewById(R.id.swipe_target);
        AppRun.waitFor(() -> heroes.getCount() == 3 && heroes.getChildCount() > 0);
        // Row 0's view is passed as convertView, so the adapter rebinds it for position 2, just as
        // a scroll would recycle it.
        View king = heroes.getAdapter().getView(2, heroes.getChildAt(0), heroes).findViewById(R.id.hero_guess_view);
        // goldCount is a private field of HeroGuessView, so it is read by reflection; an empty
        // string shows the rebind cleared the value the earlier row left.
        Field gold = HeroGuessView.class.getDeclaredField("goldCount");
        gold.setAccessible(true);
        assertEquals("", gold.get(king));

        // A second title tap offers the match kind, and choosing it restores the title.
        mine.findViewById(R.id.title_layout).performClick();
        choices = (ListView) inWindows(R.id.list_view);
        assertEquals("赛事猜", String.valueOf(choices.getAdapter().getItem(0)));
        choices.performItemClick(null, 0, 0);
        assertEquals("赛事猜", text(mine, R.id.title_txt));
    }

    @Test
    public void wonAnchorGuessMessageOpensAnchorRecords() throws Exception {
        MessageContainerActivity messages = MessageCentreTest.openMessages(app);
        ListView list = MessageCentreTest.page(messages, 0, 3);
        // FriendsTest.answer serves the read request with a winAnchorGuess message for the
        // duration of the try block only.
        try (AutoCloseable won = FriendsTest.answer("/po/member/msgbox/pandamsg/read", "{\"code\":200,\"msg\":\"成功\",\"data\":"
                + "{\"id\":\"9001\",\"type\":\"winAnchorGuess\",\"msg\":{\"title\":\"主播猜中奖\"}}}")) {
            list.performItemClick(list.getChildAt(0), 0, 0);
            // peekNextStartedActivity leaves the intent queued, so app.next can still take it
            // below.
            AppRun.waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        }
        final Activity mine = app.next(messages);
        assertEquals(MyGuessActivity.class, mine.getClass());
        AppRun.waitFor(() -> AppRun.texts(mine.getWindow().getDecorView()).contains("主播对决 第一场"));
        // The title shows the anchor kind, so this message type opens the records on that kind
        // instead of the match kind.
        assertEquals("主播猜", text(mine, R.id.title_txt));
    }

    /** Lobby → "more" → the match list → its satellite menu → my guesses. */
    private Activity openMyGuess() throws Exception {
        app.login();
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        Activity main = app.next(launcher);
        main.findViewById(R.id.more_tv).performClick();
        Activity guess = app.next(main);
        ViewGroup menu = (ViewGroup) guess.findViewById(R.id.menu);
        // The last menu child is tapped before child 0, and the test relies on that order to reach
        // the my-guess entry.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        menu.getChildAt(0).performClick();
        Activity mine = app.next(guess);
        assertEquals(MyGuessActivity.class, mine.getClass());
        // A default of -1 makes the check fail if the which extra is missing; the menu path must
        // pass 0.
        assertEquals(0, mine.getIntent().getIntExtra("which", -1));
        return mine;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View inWindows(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Window roots are searched from last to first, so the newest window (such as an open
        // popup) wins when several hold the id; null means no window has it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
