/*
 * Checks screens reached from MainActivity under Robolectric. It covers missions and their
 * rewards, invite totals with a decoded QR code, the summoner card with role info, match detail,
 * unbinding and certifying, summoner binding, settings, and nearby internet bars with a
 * followed-bars list. openMain logs in, passes the launcher and dismisses the sign-in popup, and
 * it sets the main field that openFromDrawer, summonerCard and the tests read, so it must run
 * first. The tests check outgoing parameters by reading back the requests ServerStandIn recorded
 * under each path.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.contact.FriendsTest;
import com.melmebex.pandaking.model.MenuModel;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.ui.bindsummon.BindSummonActivity;
import com.melmebex.pandaking.ui.internetbar.InternetBarDetailActivity;
import com.melmebex.pandaking.ui.internetbar.InternetBarListActivity;
import com.melmebex.pandaking.ui.internetbar.MyFollowInternetBarActivity;
import com.melmebex.pandaking.ui.selfinfo.invitefriend.InvitedFriendActivity;
import com.melmebex.pandaking.ui.selfinfo.invitefriend.ProfitDetailActivity;
import com.melmebex.pandaking.ui.selfinfo.mission.MyMissionActivity;
import com.melmebex.pandaking.widget.BindDiaLog;
import com.melmebex.pandaking.widget.SignInPop;
import com.melmebex.pandaking.ui.selfinfo.account.BindAccountActivity;
import com.melmebex.pandaking.ui.guess.GameGuessActivity;
import com.melmebex.pandaking.ui.selfinfo.setup.SetupActivity;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of the drawer, each reached from the drawer of MainActivity as the member opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    /**
     * JUnit builds a new instance per test, so each test starts its own AppRun, and tearDown
     * finishes it.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    /** From the launcher into MainActivity as a member, then taps the drawer entry of that name. */
    private Activity openFromDrawer(String name) throws Exception {
        // openMain sets main, which the drawer lookup below reads.
        openMain();
        final ListView menu = (ListView) main.findViewById(R.id.listvew_menu);
        // The drawer entries load after MainActivity shows, so the list is polled until it has
        // rows.
        AppRun.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() > 0);
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Entries are matched on appFunctionName. The first match is tapped and its screen
            // returned; a name with no entry falls out of the loop into the AssertionError.
            if (name.equals(((MenuModel.SliderlistEntity) adapter.getItem(i)).appFunctionName)) {
                menu.performItemClick(null, i, i);
                Activity screen = app.next(main);
                // the screen's bar names it as the drawer does
                assertEquals(name, ((TextView) screen.findViewById(R.id.action_bar_title)).getText().toString());
                return screen;
            }
        }
        throw new AssertionError("no drawer entry " + name);
    }

    /**
     * Builds a fresh row from the adapter with no convertView instead of reading the list's
     * children, so it works for positions not laid out on screen.
     */
    private static View row(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void missionsShowProgressAndClaimAReward() throws Exception {
        final Activity missions = openFromDrawer("我的任务");
        assertEquals(MyMissionActivity.class, missions.getClass());
        // The daily header reads done over total; its text is polled because the task lists load
        // after the screen opens.
        AppRun.waitFor(() -> ((TextView) missions.findViewById(R.id.day_mission_txt)).getText().toString().equals("每日任务(1/2)"));

        View claim = row(missions, R.id.day_mission_list_view, 0).findViewById(R.id.state_txt);
        assertEquals("领取奖励", ((TextView) claim).getText().toString());
        // Dropping the earlier requests means the slidermemberinfo wait below can only pass on a
        // fetch made after the claim.
        ServerStandIn.clearRequests();
        claim.performClick();
        AppRun.waitFor(() -> "领取奖励成功".equals(ShadowToast.getTextOfLatestToast()));
        // Row 0 of the daily list is task d1 of type dayLoop, and both go with the claim.
        assertEquals("d1", ServerStandIn.lastRequest("/po/member/task/receiveaward").params.get("id"));
        assertEquals("dayLoop", ServerStandIn.lastRequest("/po/member/task/receiveaward").params.get("type"));
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/slider/slidermemberinfo") != null);
        // After a claim the member info is fetched again, and the gold count becomes 12800.
        AppRun.waitFor(() -> ((TextView) missions.findViewById(R.id.gold_count_txt)).getText().toString().equals("12800"));
        AppRun.reach(missions.findViewById(R.id.nickname_txt));
        AppRun.reach(missions.findViewById(R.id.gold_count_txt));
        // a claimed reward is no longer claimable
        assertTrue(!row(missions, R.id.achieve_mission_list_view, 0).findViewById(R.id.state_txt).isEnabled());
        // the 夺宝 entry closes the missions
        AppRun.tap(missions.findViewById(R.id.layout_indiana));
        // isFinishing turns true as soon as finish is called, so no waiting is needed after the
        // tap.
        assertTrue(missions.isFinishing());
    }

    /**
     * Null until openMain runs; openFromDrawer, summonerCard and several tests read it afterward.
     */
    private Activity main;

    /**
     * Taps a row's state control and returns the class of the activity it starts.
     * getNextStartedActivity removes that intent from the shadow's queue, so each call in a row
     * sees only its own jump.
     */
    private static String jumpOf(Activity missions, int listId, int position) throws Exception {
        row(missions, listId, position).findViewById(R.id.state_txt).performClick();
        AppRun.waitFor(() -> shadowOf(missions).peekNextStartedActivity() != null);
        AppRun.idle();
        return shadowOf(missions).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void unfinishedTasksJumpToTheirScreens() throws Exception {
        final Activity missions = openFromDrawer("我的任务");
        // Both novice tasks must be listed before the rows are built.
        AppRun.waitFor(() -> ((ListView) missions.findViewById(R.id.novice_mission_list_view)).getAdapter().getCount() == 2);
        AppRun.reach(missions.findViewById(R.id.novice_mission_list_view));
        // The chosen rows are unfinished tasks; each jumps to the screen where its task is done.
        assertEquals(GameGuessActivity.class.getName(), jumpOf(missions, R.id.day_mission_list_view, 1));
        assertEquals(InvitedFriendActivity.class.getName(), jumpOf(missions, R.id.achieve_mission_list_view, 1));
        assertEquals(BindAccountActivity.class.getName(), jumpOf(missions, R.id.novice_mission_list_view, 0));
        // a bound summoner opens its page, asked from the server first
        assertEquals(RoleInfoActivity.class.getName(), jumpOf(missions, R.id.novice_mission_list_view, 1));
        assertTrue(ServerStandIn.lastRequest("/po/member/lol/membergameuser") != null);
    }

    /** From the launcher into MainActivity as a member, once the drawer has loaded. */
    private Activity openMain() throws Exception {
        app.login();
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        // btn_commit on the launcher leads on to MainActivity, which becomes main.
        main = app.next(launcher);
        // the first-run guide and the sign-in popups come 500 ms after the screen shows
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SignInPop);
        // Dismissing the SignInPop keeps it from being taken as the latest popup by later checks.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        return main;
    }

    @Test
    public void inviteShowsTotalsAndAQrCodeOfTheInviteLink() throws Exception {
        final Activity invite = openFromDrawer("邀请有奖");
        assertEquals(InvitedFriendActivity.class, invite.getClass());
        final ImageView qr = (ImageView) invite.findViewById(R.id.QR_code_image);
        // The QR image is set only once the invite data arrives, so its drawable is waited for.
        AppRun.waitFor(() -> qr.getDrawable() != null);
        assertEquals("5", ((TextView) AppRun.reach(invite.findViewById(R.id.txt_invite_count))).getText().toString());
        // each total shows after its label
        assertTrue(AppRun.texts(invite.getWindow().getDecorView()).contains("金币奖励\n3000\n竹子奖励\n40\n已邀请好友\n5\n已认证好友\n2\n"));
        // The bitmap's pixels are copied into an ARGB array, binarized, and decoded with ZXing's
        // QRCodeReader. The decoded text must be the help page carrying inviter 10001.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("http://localhost:8380/po/html/panda/help.html?inviter=10001", link);

        assertEquals("收益详情", ((TextView) invite.findViewById(R.id.profit_btn)).getText().toString());
        // The profit button opens ProfitDetailActivity, whose records and totals load after it
        // shows.
        AppRun.tap(invite.findViewById(R.id.profit_btn));
        final Activity profit = app.next(invite);
        assertEquals(ProfitDetailActivity.class, profit.getClass());
        AppRun.waitFor(() -> AppRun.texts(profit.getWindow().getDecorView()).contains("好友注册奖励"));
        assertTrue(AppRun.texts(profit.getWindow().getDecorView()).contains("记录总数\n2\n消费提成\n150\n"));
    }

    @Test
    public void summonerCardOpensRoleInfoAndAMatchDetail() throws Exception {
        // summonerCard has already run openMain and waited for the card to become visible.
        summonerCard().performClick();
        final Activity role = app.next(main);
        // MVP·57 appears once the gameuser reply for summoner 20001 has been applied.
        AppRun.waitFor(() -> ((TextView) role.findViewById(R.id.mvp_txt)).getText().toString().equals("MVP·57"));
        AppRun.reach(role.findViewById(R.id.back_image));
        AppRun.reach(role.findViewById(R.id.share_image));
        assertEquals("20001", ServerStandIn.lastRequest("/po/member/lol/gameuser").params.get("lolGameUserId"));
        final ListView records = (ListView) role.findViewById(R.id.record_list_view);
        // The match list loads after the header, and two records are expected; row 0 begins with
        // its kind and then a score.
        AppRun.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        // a match's row starts with its kind
        assertTrue(AppRun.texts(records.getChildAt(0)).startsWith("匹配赛\n11/2/7\n"));

        records.performItemClick(null, 0, 0);
        final Activity detail = app.next(role);
        AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("峡谷之巅"));
        // The tapped record's id g1 is sent to gamerecorddetail.
        assertEquals("g1", ServerStandIn.lastRequest("/po/member/lol/gamerecorddetail").params.get("gameRecordId"));
        assertEquals("人头:32", ((TextView) AppRun.reach(detail.findViewById(R.id.tv_winner_kill))).getText().toString());
        // a player's row opens its details on a tap and closes them on the next
        ListView winners = (ListView) detail.findViewById(R.id.listview_winner);
        // The gold line of the first winner stays hidden until that row is tapped.
        View gold = winners.getChildAt(0).findViewById(R.id.tv_gold);
        assertFalse(gold.isShown());
        AppRun.reach(winners.getChildAt(0).findViewById(R.id.txt_summon_name));
        // Unlike the other item clicks, this one passes the row view itself. The first tap shows
        // the gold line and the same tap again hides it.
        winners.performItemClick(winners.getChildAt(0), 0, 0);
        AppRun.idle();
        assertEquals("金钱 15300", ((TextView) AppRun.reach(gold)).getText().toString());
        winners.performItemClick(winners.getChildAt(0), 0, 0);
        AppRun.idle();
        assertFalse(gold.isShown());
        // a player without an account is invited
        AppRun.tap(winners.getChildAt(1).findViewById(R.id.iv_user_avatter));
        // The second winner's avatar leads to the invite screen instead of a profile.
        assertEquals(InvitedFriendActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(detail.findViewById(R.id.back_image));
        assertTrue(detail.isFinishing());

        // unbinding asks first, then tells the drawer
        AppRun.tap(role.findViewById(R.id.dismiss_txt));
        // The confirm popup is the latest PopupWindow, and its btn_commit sends the unbind for
        // summoner 20001.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.btn_commit).performClick();
        AppRun.waitFor(() -> "解除绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20001", ServerStandIn.lastRequest("/po/member/lol/unbindgameuser").params.get("lolGameUserId"));
    }

    @Test
    public void certifyingAnUnverifiedSummonerShowsItUnderReview() throws Exception {
        final View heroInfo = summonerCard();
        // Reads the gameuser reply file relative to the working directory and replaces every
        // quoted activated with inactivated, which turns the same summoner into an unverified one.
        // The stubs folder must exist under the directory the tests run from.
        String unverified = new String(Files.readAllBytes(Paths.get("stubs/data/po/member/lol/gameuser.json")),
                StandardCharsets.UTF_8).replace("\"activated\"", "\"inactivated\"");
        // The swapped reply applies only inside this block.
        try (AutoCloseable swapped = FriendsTest.answer("/po/member/lol/gameuser", unverified)) {
            heroInfo.performClick();
            final Activity role = app.next(main);
            AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/lol/gameuser") != null);
            assertEquals("解绑", ((TextView) AppRun.reach(role.findViewById(R.id.dismiss_txt))).getText().toString());
            assertEquals("认证", ((TextView) role.findViewById(R.id.certificate_txt)).getText().toString());
            AppRun.tap(role.findViewById(R.id.certificate_txt));
            // The certify tap opens a BindDiaLog, and its btn_commit sends dealactivategameuser
            // with the summoner name.
            AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BindDiaLog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
            AppRun.waitFor(() -> AppRun.texts(latestPopup().getContentView()).contains("认证申请已提交"));
            assertEquals("峡谷之巅", ServerStandIn.lastRequest("/po/member/lol/dealactivategameuser").params.get("gameUserName"));
            // After submitting, the status reads 认证中 and the certify control is hidden.
            assertEquals("认证中", ((TextView) AppRun.reach(role.findViewById(R.id.txt_activing))).getText().toString());
            assertFalse(role.findViewById(R.id.certificate_txt).isShown());
        }
    }

    /** The drawer's summoner card, once the LOL member info has come. */
    private View summonerCard() throws Exception {
        openMain();
        // rb_lol selects the LOL part of the drawer, and the card shows once the member info
        // request has been answered.
        main.findViewById(R.id.rb_lol).performClick();
        final View heroInfo = main.findViewById(R.id.layout_heroinfo);
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/slider/slidermemberinfo") != null && heroInfo.getVisibility() == View.VISIBLE);
        return heroInfo;
    }

    @Test
    public void bindingASummonerSendsTheNameAndServerThenVerifiesIt() throws Exception {
        openMain();
        main.findViewById(R.id.layout_bind).performClick();
        final Activity bind = app.next(main);
        assertEquals(BindSummonActivity.class, bind.getClass());
        final android.support.v4.view.ViewPager servers = (android.support.v4.view.ViewPager) bind.findViewById(R.id.vp_server);
        // Four server pages and the special-character list must both arrive before the form is
        // used.
        AppRun.waitFor(() -> servers.getAdapter() != null && servers.getAdapter().getCount() == 4);
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/character/special") != null);
        AppRun.reach(bind.findViewById(R.id.tv_customer_server));
        // the special-character keyboard shows its delete key and closes from its own cancel
        AppRun.tap(bind.findViewById(R.id.btn_special_name));
        AppRun.reach(latestPopup().getContentView().findViewById(R.id.iv_delete));
        AppRun.tap(latestPopup().getContentView().findViewById(R.id.iv_cancel));
        // a line's tab turns the server pager to that line
        AppRun.tap(bind.findViewById(R.id.radio_btn2));
        // radio_btn2 is the second line's tab, so the pager moves to index 1.
        assertEquals(1, servers.getCurrentItem());
        AppRun.reach(servers);

        // an empty name is refused before any request
        AppRun.tap(bind.findViewById(R.id.btn_bind_summon));
        assertEquals("请输入召唤师名字", ShadowToast.getTextOfLatestToast());
        // Queued work runs before the check, so a request sent late would still show up.
        AppRun.idle();
        assertTrue(ServerStandIn.lastRequest("/po/member/lol/bindgameuser") == null);

        ((EditText) AppRun.reach(bind.findViewById(R.id.et_summon_name))).setText("峡谷之巅");
        AppRun.tap(bind.findViewById(R.id.btn_bind_summon));
        // With a name entered, the bind request goes out with the name and the picked server.
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/lol/bindgameuser") != null);
        ServerStandIn.Request request = ServerStandIn.lastRequest("/po/member/lol/bindgameuser");
        assertEquals("峡谷之巅", request.params.get("gameUserName"));
        // the 网通 page binds the server its picker shows: the middle one of two, 德玛西亚
        assertEquals("s5", request.params.get("gameServerId"));

        // the notice names the gold of unverified and verified play; verifying shows the avatar to set
        AppRun.waitFor(() -> AppRun.texts(latestPopup().getContentView()).contains("未认证的召唤师每局胜:50金币,负:50金币；认证后每局胜:100金币，负:20金币"));
        latestPopup().getContentView().findViewById(R.id.btn_commit).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BindDiaLog && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the notice asks findactivatedtimes for the new summoner 20001 before the
        // verify dialog shows.
        assertEquals("20001", ServerStandIn.lastRequest("/po/member/lol/findactivatedtimes").params.get("lolGameUserId"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        AppRun.waitFor(() -> AppRun.texts(latestPopup().getContentView()).contains("认证申请已提交"));
        assertEquals("峡谷之巅", ServerStandIn.lastRequest("/po/member/lol/dealactivategameuser").params.get("gameUserName"));
    }

    /**
     * Counts SwipeToLoadLayout views depth first, the root included, and nested layouts count too.
     * A result of 1 for the bars screen therefore rules out any layout nested inside the list's
     * own.
     */
    private static int swipeLayouts(View view) {
        int n = view instanceof SwipeToLoadLayout ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += swipeLayouts(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void settingsClearCacheCheckForUpdatesKeepTheSwitchAndShowAboutUs() throws Exception {
        final Activity setup = openFromDrawer("设置");
        assertEquals(SetupActivity.class, setup.getClass());
        setup.findViewById(R.id.chece_updata).performClick();
        // The update check answers through the server, so its toast is awaited.
        AppRun.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        setup.findViewById(R.id.clear_cache).performClick();
        // The cache toast is read right after the tap, so it appears without waiting on any
        // request.
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        AppRun.idle();

        setup.findViewById(R.id.message_notification).performClick();
        Activity notify = app.next(setup);
        assertTrue(AppRun.texts(notify.getWindow().getDecorView()).contains("消息通知"));
        AppRun.tap(notify.findViewById(R.id.switch_btn));
        // One tap turns the switch on, and the value is stored as true under the key 10001.
        assertTrue(((SwitchButton) notify.findViewById(R.id.switch_btn)).isChecked());
        assertTrue(PreferencesUtils.getBoolean(notify, "10001", false));

        setup.findViewById(R.id.about_us).performClick();
        Activity about = app.next(setup);
        assertEquals(WebActivity.class, about.getClass());
        WebView web = (WebView) about.findViewById(R.id.webview);
        // About us loads in WebActivity's webview, and only the path's ending is checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/po/html/panda/aboutus.html"));

        // a link opens in the page (the shadow keeps no history of its own, so the test notes
        // both pages in it); Back returns to the page before it; the back control closes it
        String help = Constants.BASEURL + "/po/html/panda/help.html";
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        // The page's own WebViewClient loads the link in the same WebView, as the last loaded url
        // then shows.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, help);
        assertEquals(help, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(help);
        // Back with a page in history goes back one page instead of closing the screen.
        about.onBackPressed();
        assertFalse(about.isFinishing());
        assertTrue(web.getOriginalUrl().endsWith("/po/html/panda/aboutus.html"));
        View back = about.findViewById(R.id.back_image);
        // The message is shown when the back control is not an ImageView or has no drawable.
        assertTrue("the back control shows no picture", back instanceof ImageView && ((ImageView) back).getDrawable() != null);
        AppRun.tap(back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void nearbyBarsOpenADetailThatFollowsTheBar() throws Exception {
        final Activity bars = openFromDrawer("附近网吧");
        assertEquals(InternetBarListActivity.class, bars.getClass());
        final ListView list = (ListView) bars.findViewById(R.id.swipe_target);
        // The bars list is filled after the screen shows, and two bars are expected.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // the screen holds one pull-to-refresh layout, the list's
        assertEquals(1, swipeLayouts(bars.getWindow().getDecorView()));
        // a bar's row shows its name first and the distance beside a location mark
        assertTrue(AppRun.texts(list.getChildAt(0)).startsWith("极速网咖\n"));
        AppRun.reach(list.getChildAt(0).findViewById(R.id.iv_location));
        list.performItemClick(null, 0, 0);
        final Activity detail = app.next(bars);
        assertEquals(InternetBarDetailActivity.class, detail.getClass());
        AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("极速网咖"));
        // The tapped bar's id b1 goes to the detail request.
        assertEquals("b1", ServerStandIn.lastRequest("/po/member/near/bar/detail").params.get("barId"));
        // the first visit's guide goes with a tap
        AppRun.tap(detail.findViewById(R.id.guide_image));
        assertFalse(detail.findViewById(R.id.guide_image).isShown());
        // Each header field of the bar detail must be reachable.
        for (int id : new int[]{R.id.back_image, R.id.txt_netbar_name, R.id.txt_netbar_phone, R.id.txt_netbar_address}) {
            AppRun.reach(detail.findViewById(id));
        }
        // The detail reuses the swipe_target id for its list of the bar's activities.
        final ListView activities = (ListView) detail.findViewById(R.id.swipe_target);
        AppRun.waitFor(() -> activities.getAdapter() != null && activities.getAdapter().getCount() == 2);
        assertTrue(AppRun.texts(row(detail, R.id.swipe_target, 0)).contains("周末通宵半价"));

        AppRun.tap(detail.findViewById(R.id.collection));
        AppRun.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Following sends followbar with b1, and the queued work then runs before the map tap.
        assertEquals("b1", ServerStandIn.lastRequest("/po/member/bars/followbar").params.get("barId"));
        AppRun.idle();
        AppRun.tap(detail.findViewById(R.id.layout_netbar_location));
        // The location row opens a map screen that shows the bar's address.
        Activity map = app.next(detail);
        assertTrue(AppRun.texts(map.getWindow().getDecorView()).contains("朝阳区建国路1号"));

        // 我的收藏 lists the followed bars, with empty coordinates while no location is known
        View collection = bars.getWindow().getDecorView().findViewWithTag("collectionbar");
        assertTrue(collection.isShown());
        collection.performClick();
        final Activity followed = app.next(bars);
        assertEquals(MyFollowInternetBarActivity.class, followed.getClass());
        final ListView followedList = (ListView) followed.findViewById(R.id.swipe_target);
        // Both followed bars must be listed before the request is read.
        AppRun.waitFor(() -> AppRun.texts(followedList).contains("极速网咖") && AppRun.texts(followedList).contains("星际网吧"));
        assertEquals("", ServerStandIn.lastRequest("/po/member/bars/followedbars").params.get("latitude"));
    }
}
