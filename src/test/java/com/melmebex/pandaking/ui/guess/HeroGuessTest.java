/*
 * Robolectric tests of the hero guess screens for three games (lol, king and dota2), each opened
 * from its lobby poster by code. They follow the select popup's single-choice option groups, the
 * odds request its picks trigger, the invest popup and the stake request, and check gold and login
 * gates along the way. Other tests cover the king screen's side pages and chat room, the
 * drawn-hero broadcast from the EventBus, and the history screen's statistics, always checking
 * that king screens call king endpoints. The static helpers openPoster, popupTexts, logIn and tap
 * are shared; popups are read from WindowManagerGlobal window roots.
 */
package com.melmebex.pandaking.ui.guess;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.EntertainmentModel;
import com.melmebex.pandaking.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import de.greenrobot.event.EventBus;
import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hero guess of the three games, opened from the lobby posters, its side pages and
 * the draw statistics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeroGuessTest {

    private final AppRun app = new AppRun();

    /** A tall screen, so the lists show all their sample rows. */
    @Before
    public void setUp() {
        RuntimeEnvironment.setQualifiers("h720dp");
    }

    @After
    public void tearDown() {
        app.finish();
    }

    /** From the launcher into the lobby, then a tap on the poster with that code. */
    static Activity openPoster(AppRun app, String code) throws Exception {
        // The same launcher-to-lobby path as the other guess tests, but it stays a guest unless
        // the test logs in afterwards.
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        final Activity main = app.next(launcher);
        final GridView posters = (GridView) main.findViewById(R.id.game_gv);
        // The poster grid fills asynchronously, so the wait needs both an adapter and at least one
        // item.
        AppRun.waitFor(() -> posters.getAdapter() != null && posters.getAdapter().getCount() > 0);
        ListAdapter adapter = posters.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (code.equals(((EntertainmentModel.PosterlistBean) adapter.getItem(i)).getCode())) {
                // performItemClick gets a null view and uses the index as both position and id;
                // the screen it opens is returned.
                posters.performItemClick(null, i, i);
                return app.next(main);
            }
        }
        // A code not found among the posters fails the test instead of returning null.
        throw new AssertionError("no poster " + code);
    }

    /** Texts of the shown popup windows (the windows that are not an activity's). */
    static String popupTexts() {
        StringBuilder sb = new StringBuilder();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Activity windows use TYPE_BASE_APPLICATION, so every other window type is counted as
            // a popup.
            if (((WindowManager.LayoutParams) root.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                sb.append(AppRun.texts(root));
            }
        }
        return sb.toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs in on the open screen and lets the lobby reload the member (balance 12800) first. */
    static void logIn(AppRun app) throws Exception {
        app.login();
        // At least two slidermemberinfo requests are needed: one made before the login and the
        // lobby's reload after it; settle then lets the new balance land.
        AppRun.waitFor(() -> ServerStandIn.requests().stream().filter(r -> r.path.equals("/po/member/slider/slidermemberinfo")).count() >= 2);
        AppRun.settle();
    }

    /** A tap as a user makes it: after the screen has settled (the bound buttons debounce taps). */
    static void tap(View view) {
        // Idling before and after the click lets the screen settle, so a debounced button takes
        // the tap and its effects run before the next check.
        AppRun.idle();
        view.performClick();
        AppRun.idle();
    }

    static int gold() {
        return PandaApplication.getInstance().accountService().userModel().gold;
    }

    private static Map<String, String> waitForRequest(final String path, final String key, final String value) throws Exception {
        // Only the latest request on the path is checked, so an earlier request with the value
        // does not end the wait while a newer one differs.
        AppRun.waitFor(() -> ServerStandIn.lastRequest(path) != null && value.equals(ServerStandIn.lastRequest(path).params.get(key)));
        return ServerStandIn.lastRequest(path).params;
    }

    @Test
    public void lolHeroGuessStakesThePickedAttributesAndGold() throws Exception {
        final LolHeroGuessActivity hero = (LolHeroGuessActivity) openPoster(app, "lolChampionGuess");
        logIn(app);
        // The notice and a gold value of 12800 show that both the hero detail and the logged-in
        // balance have loaded.
        AppRun.waitFor(() -> text(hero.getWindow().getDecorView(), R.id.txt_hero_notice).startsWith("距离第36期幸运英雄出现") && gold() == 12800);

        tap(hero.findViewById(R.id.submit_btn));
        final View select = hero.heroGuessSelectPop.getContentView();
        assertTrue(hero.heroGuessSelectPop.isShowing());
        assertEquals("第36期幸运英雄竞猜", text(select, R.id.title_txt));
        // Ticking check_box12 and check_box21 sends an odds request with far=1, goldPrice=2 and
        // nickLength=0, and the reply turns the button text into 下一步(赔率2.5).
        select.findViewById(R.id.check_box12).performClick();
        select.findViewById(R.id.check_box21).performClick();
        Map<String, String> odds = waitForRequest("/po/member/guess/championguessodds", "far", "1");
        assertEquals("2", odds.get("goldPrice"));
        assertEquals("0", odds.get("nickLength"));
        AppRun.waitFor(() -> text(select, R.id.submit_btn).equals("下一步(赔率2.5)"));

        select.findViewById(R.id.submit_btn).performClick();
        View invest = hero.heroGuessInvestPop.getContentView();
        assertEquals("4800、远程(赔率2.5)", text(invest, R.id.alert_txt));
        // Each increase adds 100, so three give 300 total, and gold_txt shows the possible return,
        // 300 × 2.5 = 750.
        for (int i = 0; i < 3; i++) {
            invest.findViewById(R.id.increase_image).performClick();
        }
        assertEquals("300", text(invest, R.id.total_gold_txt));
        assertEquals("750", text(invest, R.id.gold_txt));
        invest.findViewById(R.id.submit_btn).performClick();

        Map<String, String> stake = waitForRequest("/po/member/guess/stakechampionguess", "gold", "300");
        assertEquals("2", stake.get("goldPrice"));
        assertEquals("1", stake.get("far"));
        assertEquals("0", stake.get("nickLength"));
        AppRun.waitFor(() -> "下注成功。".equals(ShadowToast.getTextOfLatestToast()));
        // The balance drops by the stake: 12800 - 300 = 12500.
        assertEquals(12500, gold());
    }

    @Test
    public void kingSidePagesShowKingDataWhateverGameIsSwitchedOn() throws Exception {
        // The switched-on game is pubg, yet the king screen must still call kingchampionguess
        // endpoints.
        assertEquals("pubg", PandaApplication.getInstance().gameSwitchService().gameType);
        final KingHeroGuessActivity hero = (KingHeroGuessActivity) openPoster(app, "kingChampionGuess");
        final View screen = hero.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(screen).contains("第57期") && AppRun.texts(screen).contains("峡谷老李")
                && AppRun.texts(screen).contains("王者豪客"));
        String texts = AppRun.texts(screen);
        assertTrue(texts, texts.contains("1-2-3-4-5"));
        assertTrue(texts, texts.contains("远程-三个"));
        // The day-lotteries request carries this dayTime, the stakes list starts at page 1, and
        // the generic championdayguesslotteries path is never called.
        assertEquals("1767225600000", ServerStandIn.lastRequest("/po/member/kingchampionguess/daylotteries").params.get("dayTime"));
        assertEquals("1", ServerStandIn.lastRequest("/po/member/kingchampionguess/stakes").params.get("pageNum"));
        assertNull(ServerStandIn.lastRequest("/po/member/guess/championdayguesslotteries"));

        // The winner's avatar opens the hero card with the king hero's name and attributes.
        ListView winners = (ListView) ((ViewGroup) ((ViewPager) hero.findViewById(R.id.viewpager)).getChildAt(0)).findViewById(R.id.swipe_target);
        // Tapping the avatar of the winners list's child 1 shows the hero card popup with the king
        // hero's name and attributes.
        winners.getChildAt(1).findViewById(R.id.icon_image).performClick();
        AppRun.idle();
        assertTrue(popupTexts(), popupTexts().contains("李白\n两个-近程"));

        // The chat room needs a member: the login screen opens and the pager stays on page 0.
        tap(hero.findViewById(R.id.rlayout_title4));
        assertEquals(LoginActivity.class.getName(), shadowOf(hero).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((ViewPager) hero.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void drawnHeroFliesInWithTheScreensOwnGameImage() throws Exception {
        final KingHeroGuessActivity hero = (KingHeroGuessActivity) openPoster(app, "kingChampionGuess");
        final View screen = hero.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(screen).contains("第57期"));

        // The socket's 827 frame, as SocketService hands it on.
        BroadcastMessage open = BroadcastMessage.obtain();
        // The message is posted straight to the EventBus in the form SocketService hands socket
        // frames on.
        open.what = "heroguessopen";
        open.value = "{\"type\":827,\"winNums\":[3,5]}";
        EventBus.getDefault().post(open);
        // The strip scrolls for 1 s before the hero flies in: the clock moves on while waiting.
        long end = System.currentTimeMillis() + 15000;
        while (!ServerStandIn.requests().stream().anyMatch(r -> "kingcg.heros.5".equals(r.params.get("name"))
                && "300".equals(r.params.get("width")))) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // No request may use the name without the king prefix, so the screen loads only its own
        // game's image.
        assertFalse(ServerStandIn.requests().stream().anyMatch(r -> "cg.heros.5".equals(r.params.get("name"))));
    }

    @Test
    public void historyFromTheKingScreenShowsKingStatisticsAndDraws() throws Exception {
        final KingHeroGuessActivity hero = (KingHeroGuessActivity) openPoster(app, "kingChampionGuess");
        // The detail model must be loaded before the menu is used.
        AppRun.waitFor(() -> hero.heroGuessDetailModel != null);
        ViewGroup menu = (ViewGroup) hero.findViewById(R.id.menu);
        // The menu's last child is tapped first, then its child at index 1, which must start
        // HeroHistoryActivity.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        menu.getChildAt(1).performClick();
        HeroHistoryActivity history = (HeroHistoryActivity) app.next(hero);

        final View screen = history.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(screen).contains("15次") && AppRun.texts(screen).contains("第56期"));
        String texts = AppRun.texts(screen);
        assertEquals(2, ((ViewPager) history.findViewById(R.id.viewpager)).getAdapter().getCount());
        // AppRun.texts joins texts with newlines, so each label is followed by its count.
        assertTrue(texts, texts.contains("远程\n25次\n近程\n15次\n"));
        assertTrue(texts, texts.contains("两个及以下\n18次\n三个\n12次\n四个及以上\n10次\n"));
        assertTrue(texts, texts.contains("第57期\n5‧李白-近程-两个及以下\n第56期\n9‧孙尚香-远程-三个"));
        // History requests use the king record paths, and the lol statistic path is never
        // requested.
        assertEquals("1", ServerStandIn.lastRequest("/po/member/kingchampionguessrecord/todaydraw").params.get("page"));
        assertTrue(ServerStandIn.lastRequest("/po/member/kingchampionguessrecord/todaystatistic") != null);
        assertNull(ServerStandIn.lastRequest("/po/member/guessrecord/todaylolchampionstatistic"));
    }

    @Test
    public void stakeNeedsALoginAHundredGoldAChoiceAndAnAmount() throws Exception {
        final LolHeroGuessActivity hero = (LolHeroGuessActivity) openPoster(app, "lolChampionGuess");
        AppRun.waitFor(() -> hero.heroGuessDetailModel != null);
        tap(hero.findViewById(R.id.submit_btn));
        // A guest's submit shows the 请登录 popup and leaves the select popup closed.
        assertTrue(popupTexts(), popupTexts().contains("请登录"));
        assertFalse(hero.heroGuessSelectPop.isShowing());

        logIn(app);
        // A balance of 99 is one below the 100 minimum, so the balance prompt shows; at exactly
        // 100 the select popup opens.
        hero.accountService().updataGold(99, 0);
        tap(hero.findViewById(R.id.submit_btn));
        assertTrue(popupTexts(), popupTexts().contains("余额不足\n最低竞猜金额为100金币"));
        assertFalse(hero.heroGuessSelectPop.isShowing());

        hero.accountService().updataGold(100, 0);
        tap(hero.findViewById(R.id.submit_btn));
        View select = hero.heroGuessSelectPop.getContentView();
        assertTrue(hero.heroGuessSelectPop.isShowing());
        // Submitting with no option picked only shows a toast and does not open the invest popup.
        select.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择选项。", ShadowToast.getTextOfLatestToast());
        assertFalse(hero.heroGuessInvestPop.isShowing());

        select.findViewById(R.id.check_box31).performClick();
        select.findViewById(R.id.submit_btn).performClick();
        View invest = hero.heroGuessInvestPop.getContentView();
        // With a balance of 100 and 100 per step (as seen in the lol test), the seek bar's maximum
        // is 1.
        assertEquals(1, ((SeekBar) invest.findViewById(R.id.seek_bar)).getMax());
        // Submitting at zero gold only toasts 请下注; the odds request from the pick is sent, but no
        // stake request is.
        invest.findViewById(R.id.submit_btn).performClick();
        assertEquals("请下注", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/guess/championguessodds") != null);
        assertNull(ServerStandIn.lastRequest("/po/member/guess/stakechampionguess"));
    }

    @Test
    public void optionGroupsAreSingleChoiceAndOddsFollowTheDota2Picks() throws Exception {
        final Dota2HeroGuessActivity hero = (Dota2HeroGuessActivity) openPoster(app, "dota2ChampionGuess");
        logIn(app);
        AppRun.waitFor(() -> hero.heroGuessDetailModel != null && gold() == 12800);
        tap(hero.findViewById(R.id.submit_btn));
        final View select = hero.heroGuessSelectPop.getContentView();
        assertEquals("阵营", text(select, R.id.txt_title1));
        assertEquals("夜魇", text(select, R.id.check_box12));
        // The camp group has two options, so its third box is hidden.
        assertEquals(View.GONE, select.findViewById(R.id.check_box13).getVisibility());

        CheckBox radiant = (CheckBox) select.findViewById(R.id.check_box11);
        CheckBox strength = (CheckBox) select.findViewById(R.id.check_box31);
        // The groups are single choice: picking check_box12 unchecks radiant, and a second click
        // on strength unchecks it.
        radiant.performClick();
        select.findViewById(R.id.check_box12).performClick();
        assertFalse(radiant.isChecked());
        strength.performClick();
        strength.performClick();
        assertFalse(strength.isChecked());
        select.findViewById(R.id.check_box33).performClick();
        // The picks give camp=2 and mainProperty=3, and far=0 because no range was chosen.
        Map<String, String> odds = waitForRequest("/po/member/dota2championguess/odds", "mainProperty", "3");
        assertEquals("2", odds.get("camp"));
        assertEquals("0", odds.get("far"));
        AppRun.waitFor(() -> text(select, R.id.submit_btn).equals("下一步(赔率3.2)"));

        select.findViewById(R.id.submit_btn).performClick();
        View invest = hero.heroGuessInvestPop.getContentView();
        assertEquals("夜魇、智力(赔率3.2)", text(invest, R.id.alert_txt));
        // One increase stakes 100, which the stake request must carry together with the same
        // picks.
        invest.findViewById(R.id.increase_image).performClick();
        invest.findViewById(R.id.submit_btn).performClick();
        Map<String, String> stake = waitForRequest("/po/member/dota2championguess/stake", "gold", "100");
        assertEquals("2", stake.get("camp"));
        assertEquals("0", stake.get("far"));
        assertEquals("3", stake.get("mainProperty"));
    }

    @Test
    public void kingStakeNamesTheAttackRangePicked() throws Exception {
        final KingHeroGuessActivity hero = (KingHeroGuessActivity) openPoster(app, "kingChampionGuess");
        logIn(app);
        AppRun.waitFor(() -> hero.heroGuessDetailModel != null && gold() == 12800);
        AppRun.tap(hero.findViewById(R.id.submit_btn));
        final View select = hero.heroGuessSelectPop.getContentView();
        // On the king screen check_box22 is the melee option, sent as far=2 and priced at 1.8.
        assertEquals("近战", text(select, R.id.check_box22));
        AppRun.tap(select.findViewById(R.id.check_box22));
        waitForRequest("/po/member/kingchampionguess/odds", "far", "2");
        AppRun.waitFor(() -> text(select, R.id.submit_btn).equals("下一步(赔率1.8)"));
        AppRun.tap(select.findViewById(R.id.submit_btn));
        assertEquals("近战(赔率1.8)", text(hero.heroGuessInvestPop.getContentView(), R.id.alert_txt));
    }

    @Test
    public void redPacketClaimIsPostedInTheKingChatRoom() throws Exception {
        final KingHeroGuessActivity hero = (KingHeroGuessActivity) openPoster(app, "kingChampionGuess");
        logIn(app);
        // The chat fragment builds its view asynchronously, so the wait needs both the fragment
        // and its view.
        AppRun.waitFor(() -> hero.gameContactFragment.chatFragment != null && hero.gameContactFragment.chatFragment.getView() != null);
        tap(hero.findViewById(R.id.rlayout_title4));
        // For a member, the fourth tab moves the pager to index 3.
        assertEquals(3, ((ViewPager) hero.findViewById(R.id.viewpager)).getCurrentItem());

        EaseChatFragment chat = hero.gameContactFragment.chatFragment;
        // A received text message carrying the packet attributes is shown in the chat as a red
        // packet row titled 恭喜发财.
        EMMessage packet = EMMessage.createTxtSendMessage("[红包]", "20002");
        packet.setDirection(EMMessage.Direct.RECEIVE);
        packet.setFrom("10002");
        packet.setAttribute("packetMessageType", 1);
        packet.setAttribute("packetId", "rp1");
        packet.setAttribute("packetTitle", "恭喜发财");
        chat.onMessageReceived(Collections.singletonList(packet));
        AppRun.idle();

        // Both red packet calls are answered only inside this block: look returns canSnatch true,
        // and snatch returns a gold packet.
        AppRun.withData(new String[][]{
                {"po/member/chat/lookredenvelope", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"nickName\":\"竹子君\",\"message\":\"恭喜发财\",\"canSnatch\":true}}"},
                {"po/member/chat/snatchredenvelope", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"memberId\":\"10002\",\"nickName\":\"竹子君\",\"type\":\"gold\",\"snatched\":true,\"over\":false}}"}}, () -> {
            View title = findText(chat.getView(), "恭喜发财");
            // The click listener sits on an ancestor of the title, so the search climbs parents
            // until it finds one.
            while (!title.hasOnClickListeners()) {
                title = (View) title.getParent();
            }
            title.performClick();
            AppRun.waitFor(() -> popupView(R.id.gold_open_image) != null);
            popupView(R.id.gold_open_image).performClick();
            // The claim must be sent and then shown in the chat as a line naming the sender and
            // the gold packet.
            AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/chat/snatchredenvelope") != null && AppRun.texts(chat.getView()).contains("领取了竹子君的金币红包"));
            return null;
        });
        assertEquals("rp1", ServerStandIn.lastRequest("/po/member/chat/snatchredenvelope").params.get("redEnvelopeId"));
    }

    private static View findText(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches too; the
        // search is pre-order depth first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with that id in a shown popup window, or null. */
    private static View popupView(int id) {
        // Every window root is searched, the activity's as well, and a view counts only if isShown
        // is true.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
