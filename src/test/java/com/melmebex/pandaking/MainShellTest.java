/*
 * Robolectric tests that drive MainActivity through an AppRun helper and StartFlowTest.openMain,
 * then check the screen against the requests ServerStandIn recorded. They cover the drawer's
 * member card and unread badge, tab switching, the game switch, the sign-in popup, the drawer menu
 * and the first-run guide popup. Most tests log in, open the main screen, then poll conditions
 * while the main looper runs, because card, menu and popups all arrive asynchronously. Some tests
 * call ServerStandIn.clearRequests part way through, so later lastRequest checks only see requests
 * made after that point.
 */
package com.melmebex.pandaking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.ui.contact.FriendsTest;
import com.melmebex.pandaking.ui.internetbar.InternetBarListActivity;
import com.melmebex.pandaking.ui.loading.StartFlowTest;
import com.melmebex.pandaking.ui.main.WildFragment;
import com.melmebex.pandaking.ui.selfinfo.MyWalletActivity;
import com.melmebex.pandaking.ui.selfinfo.invitefriend.InvitedFriendActivity;
import com.melmebex.pandaking.ui.selfinfo.mission.MyMissionActivity;
import com.melmebex.pandaking.ui.selfinfo.mybackpack.MyBackpackActivity;
import com.melmebex.pandaking.ui.selfinfo.setup.SetupActivity;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.widget.GuidePop;
import com.melmebex.pandaking.widget.SignInPop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and its drawer card, the game switch, the sign-in popup, the
 * server-driven drawer menu; and the first-run guide popup shown once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainShellTest {

    /**
     * JUnit 4 builds a new test-class instance for every test method, so each test gets its own
     * AppRun and finishes it in tearDown.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        // Finishes the activities first, then empties EMClient's conversations. EMClient is a
        // process-wide singleton, so the unread message saved in one test would otherwise still be
        // there in the next.
        app.finish();
        EMClient.getInstance().chatManager().getAllConversations().clear();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * not in the current layout.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's record of the most recently created popup in the application. It is null until
     * a popup has been created, and firstRunGuidePopupShowsOnce depends on that null.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the drawer the way the lobby does, through its avatar (drawing frames for its slide). */
    private static void openDrawer(MainActivity main) throws Exception {
        // Taps the avatar rather than calling openDrawer on the layout, so the lobby's own click
        // handling is what opens it.
        AppRun.tap(main.findViewById(R.id.avatar_image));
        final DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        final View root = main.getWindow().getDecorView();
        // The bitmap is sized to the laid-out decor view. Bitmap.createBitmap throws on a zero
        // width or height, so this needs the activity to be laid out already.
        final Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Each poll draws the whole window into the bitmap, which advances the drawer's slide,
        // then reports whether the start drawer is fully open.
        StartFlowTest.waitLater(() -> {
            root.draw(new Canvas(frame));
            return drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void drawerShowsTheMemberCardAndTabsAndUnreadBadge() throws Exception {
        app.login();
        // The message is created as an outgoing text, then turned into a received one from 20002.
        // Saving it gives exactly one unread conversation, keyed 20002, which is looked up again
        // further down.
        EMMessage received = EMMessage.createTxtSendMessage("在吗", "10001");
        received.setDirection(EMMessage.Direct.RECEIVE);
        received.setFrom("20002");
        EMClient.getInstance().chatManager().saveMessage(received);

        // openMain is called after the message is saved, so the badge count read when the screen
        // starts already includes it.
        final MainActivity main = StartFlowTest.openMain(app);
        openDrawer(main);
        // Name and experience are filled in by separate asynchronous loads, so the wait covers
        // both before any field is asserted.
        AppRun.waitFor(() -> text(main, R.id.txt_lvl_jy).equals("120/300") && text(main, R.id.txt_name).length() > 0);
        assertEquals("熊猫玩家", text(main, R.id.txt_name));
        assertEquals("Lv5", text(main, R.id.txt_lvl));
        // The gold and bamboo texts end with a space, and these assertions expect it exactly.
        assertEquals("12800 ", text(main, R.id.txt_gold_count));
        assertEquals("360 ", text(main, R.id.txt_bamboo_count));
        // The progress bar holds the raw experience value, 120 of the 300 shown in txt_lvl_jy.
        assertEquals(120, ((ProgressBar) main.findViewById(R.id.progress_lvl)).getProgress());
        // no location is known here: the position goes out with empty coordinates
        assertEquals("", ServerStandIn.lastRequest("/po/member/near/changeposition").params.get("latitude"));
        // the summoner card belongs to LOL only
        assertEquals(View.GONE, main.findViewById(R.id.layout_bind_heroinfo).getVisibility());
        // One unread message shows as "1".
        assertEquals("1", text(main, R.id.un_read_count_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.un_read_count_text).getVisibility());
        // once the message is read, the badge goes when the main screen comes back
        EMClient.getInstance().chatManager().getConversation("20002").markAllMessagesAsRead();
        // The badge is recounted when the screen resumes, so a pause followed by a resume stands
        // for coming back to the main screen after reading.
        getInstrumentation().callActivityOnPause(main);
        getInstrumentation().callActivityOnResume(main);
        assertEquals(View.GONE, main.findViewById(R.id.un_read_count_text).getVisibility());

        // The info row starts MyInfoDetailActivity. It is checked by class-name string, because
        // that class is not imported here.
        main.findViewById(R.id.layout_userinfo).performClick();
        assertEquals("com.melmebex.pandaking.ui.selfinfo.MyInfoDetailActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ((RadioButton) main.findViewById(R.id.radio_btn3)).performClick();
        // Lets the fragment transaction from the tab click run before the fragment is looked up by
        // its class-name tag.
        AppRun.idle();
        Fragment wild = main.getSupportFragmentManager().findFragmentByTag(WildFragment.class.getName());
        assertTrue(wild != null && wild.isVisible());
    }

    @Test
    public void switchingTheGameRestylesTabsReloadsMenuAndCarriesGameType() throws Exception {
        app.login();
        final MainActivity main = StartFlowTest.openMain(app);
        openDrawer(main);
        // Waits for the first menu load so its requests are made before the log is cleared on the
        // next line. Only requests caused by the game switch remain.
        AppRun.waitFor(() -> ((ListView) main.findViewById(R.id.listvew_menu)).getCount() > 0);
        ServerStandIn.clearRequests();

        // the member has levelled up meanwhile: the reloaded card's bar goes past the old level's 300
        try (AutoCloseable levelled = FriendsTest.answer("/po/member/slider/sliderotherinfo", "{\"code\":200,\"msg\":\"成功\",\"data\":"
                + "{\"level\":6,\"empiricValue\":350,\"upGradeEmpiricValue\":800,\"isLastLevel\":false}}")) {
            ((RadioButton) main.findViewById(R.id.rb_lol)).performClick();
            // The wait holds until both lists have been requested again and the card shows the
            // overridden 350/800. The try block then closes the override, and later loads get the
            // default answer again.
            AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/slider/sliderlist") != null
                    && ServerStandIn.lastRequest("/po/member/entertainment/posterlist") != null
                    && text(main, R.id.txt_lvl_jy).equals("350/800"));
        }
        // 350 is above the old level's maximum of 300, so this value can only come from the
        // reload.
        assertEquals(350, ((ProgressBar) main.findViewById(R.id.progress_lvl)).getProgress());
        assertEquals("lol", ServerStandIn.lastRequest("/po/member/slider/sliderlist").params.get("gameType"));
        assertEquals("lol", ServerStandIn.lastRequest("/po/member/entertainment/posterlist").params.get("gameType"));
        // The chosen game is also stored in preferences under "gameType".
        assertEquals("lol", PreferencesUtils.getString(main, "gameType"));

        RadioButton lobbyTab = (RadioButton) main.findViewById(R.id.radio_btn1);
        // The lobby tab's checked-state text color must equal R.color.lol. The default 0 is
        // returned only if no color matches that state.
        assertEquals(main.getResources().getColor(R.color.lol),
                lobbyTab.getTextColors().getColorForState(new int[]{android.R.attr.state_checked}, 0));
        // Index 1 of getCompoundDrawables is the top drawable. The check is by reference against
        // the first drawable in the game switch service's current tab list.
        assertTrue(lobbyTab.getCompoundDrawables()[1] == main.gameSwitchService().getCurrentTabDrawable().get(0));
        // the bound summoner card shows for LOL
        AppRun.waitFor(() -> main.findViewById(R.id.layout_heroinfo).getVisibility() == View.VISIBLE);
        // Once LOL is chosen, the bound summoner card shows its hero name and a win rate formatted
        // with one decimal and a percent sign, and the bind prompt is hidden.
        assertEquals("峡谷之巅", text(main, R.id.heroname));
        assertEquals("53.7%", text(main, R.id.win_rate_txt));
        assertEquals(View.GONE, main.findViewById(R.id.layout_bind).getVisibility());
    }

    @Test
    public void signInPopupShowsOnlyWhenTheServerSignsIn() throws Exception {
        app.login();
        MainActivity main = StartFlowTest.openMain(app);
        // The sign-in popup is shown only after the login-and-sign answer arrives, so the test
        // waits for the latest popup to be a SignInPop.
        StartFlowTest.waitLater(() -> latestPopup() instanceof SignInPop);
        assertTrue(latestPopup().isShowing());
        assertTrue(AppRun.texts(latestPopup().getContentView()).contains("签到成功"));
        assertNotNull(ServerStandIn.lastRequest("/po/member/task/loginandsign"));
        latestPopup().getContentView().findViewById(R.id.confirm_btn).performClick();
        assertFalse(latestPopup().isShowing());
        // Finishes the first main screen before the second run with the changed answer.
        app.finish();

        // an answer without success shows nothing
        AppRun.withData("po/member/task/loginandsign", "{\"code\":200,\"msg\":\"今日已签到\",\"data\":{\"success\":false}}", () -> {
            ServerStandIn.clearRequests();
            StartFlowTest.openMain(app);
            StartFlowTest.waitLater(() -> ServerStandIn.lastRequest("/po/member/task/loginandsign") != null);
            // A real-time sleep lets the answer's background handling finish. The following 100 ms
            // of main-looper time then runs anything it posted, such as showing a popup.
            Thread.sleep(300);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return null;
        });
        // The dismissed SignInPop from the first run may still be the latest popup, so the check
        // fails only if a SignInPop is also showing.
        assertFalse(latestPopup() instanceof SignInPop && latestPopup().isShowing());
    }

    @Test
    public void drawerMenuItemsOpenTheirScreens() throws Exception {
        app.login();
        final MainActivity main = StartFlowTest.openMain(app);
        openDrawer(main);
        final ListView menu = (ListView) main.findViewById(R.id.listvew_menu);
        AppRun.waitFor(() -> menu.getCount() > 0);

        // Reads each item's appFunctionName straight from the adapter, so the order checked is the
        // server's menu order.
        String[] names = new String[menu.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((com.melmebex.pandaking.model.MenuModel.SliderlistEntity) menu.getItemAtPosition(i)).appFunctionName;
        }
        assertEquals("[我的钱包, 我的背包, 我的任务, 邀请有奖, 附近网吧, 战绩查询, 新手教程, 积分商城, 设置]",
                java.util.Arrays.toString(names));

        // This array is in the same order as names. A null entry means the item must start no
        // activity; the two such items are expected to show the toasts checked after the loop.
        Class<?>[] opens = {MyWalletActivity.class, MyBackpackActivity.class, MyMissionActivity.class,
                InvitedFriendActivity.class, InternetBarListActivity.class, null, WebActivity.class, null,
                SetupActivity.class};
        for (int i = 0; i < names.length; i++) {
            // Clears the started-activity queue so one item's activity is not read as the next
            // item's.
            shadowOf(main).clearNextStartedActivities();
            // The item is clicked with no view, and the position and id both equal the index.
            menu.performItemClick(null, i, i);
            Intent started = shadowOf(main).getNextStartedActivity();
            if (opens[i] == null) {
                // names[i] is the assertion message, so a failure names the menu item.
                assertNull(names[i], started);
            } else {
                assertEquals(names[i], opens[i].getName(), started.getComponent().getClassName());
            }
        }
        assertTrue(ShadowToast.showedToast("敬请期待"));
        assertTrue(ShadowToast.showedToast("积分商城即将开放"));

        // the web entry's page is the one WebActivity loads
        menu.performItemClick(null, 6, 6);
        WebActivity web = (WebActivity) app.next(main);
        assertEquals("http://localhost:8380/po/html/panda/help.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // a page without a title shows the logo in its place
        assertTrue(((android.widget.ImageView) AppRun.reach(web.findViewById(R.id.icon_image))).getDrawable() != null);
    }

    @Test
    public void firstRunGuidePopupShowsOnce() throws Exception {
        // a main screen left within the guide's delay shows no guide
        StartFlowTest.openMain(app).finish();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(latestPopup());

        MainActivity main = StartFlowTest.openMain(app);
        // 600 ms of looper time is enough for the guide's delay on a screen that stays open, so
        // the first screen's early finish did not count as seen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(latestPopup() instanceof GuidePop && latestPopup().isShowing());
        latestPopup().getContentView().findViewById(R.id.image_close).performClick();
        // Keeps the dismissed guide. On the next open, the latest popup is still this same object
        // only if no new popup was created.
        PopupWindow first = latestPopup();
        assertFalse(first.isShowing());

        main = StartFlowTest.openMain(app);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(latestPopup() == first);
    }
}
