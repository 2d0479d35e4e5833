/*
 * Tests the wallet, recharge and exchange screens reached from MainActivity's drawer, and provides
 * static helpers that ProfileTest also calls. openDrawer logs in, opens MainActivity, taps the
 * avatar and waits until the drawer is open and its menu is filled. openRecharge builds on
 * openDrawer and keeps MainActivity in main, so tests can check the drawer's balances after a
 * change. AppRun.withData supplies chosen answers for given paths during the step whose requests
 * they should answer. tearDown resets the PayTask and WXAPIFactory paid flags that a test may turn
 * on.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.model.MenuModel;
import com.melmebex.pandaking.pay.weixin.WXPayActivity;
import com.melmebex.pandaking.ui.loading.StartFlowTest;
import com.melmebex.pandaking.widget.ExchangePop;
import com.melmebex.pandaking.widget.RechargePop;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet with its balances and logs, recharging gold (Alipay or WeChat, unpaid unless
 * paid), exchanging gold for bamboo; all from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
        // setPaid is called on the classes themselves, so the paid state would carry into later
        // tests if it were not reset here.
        PayTask.setPaid(false);
        WXAPIFactory.setPaid(false);
    }

    /** Logs in, opens MainActivity from the launcher and its drawer, with the menu loaded. */
    public static MainActivity openDrawer(AppRun app) throws Exception {
        app.login();
        final MainActivity main = StartFlowTest.openMain(app);
        main.findViewById(R.id.avatar_image).performClick();
        final DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        final View root = main.getWindow().getDecorView();
        // A window-sized bitmap; each poll draws the whole decor view into it, which runs a draw
        // pass on every wait.
        final Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        final ListView menu = (ListView) main.findViewById(R.id.listvew_menu);
        StartFlowTest.waitLater(() -> {
            root.draw(new Canvas(frame));
            // The wait ends only when the drawer is open on its start edge and the menu list holds
            // at least one entry.
            return drawer.isDrawerOpen(GravityCompat.START) && menu.getCount() > 0;
        });
        return main;
    }

    /** Taps the drawer menu entry of that name and returns the screen it opens. */
    public static Activity openMenu(AppRun app, MainActivity main, String name) throws Exception {
        ListView menu = (ListView) main.findViewById(R.id.listvew_menu);
        // A linear scan that needs an exact match on appFunctionName; the first match is clicked,
        // and if none matches the AssertionError names the entry.
        for (int i = 0; i < menu.getCount(); i++) {
            if (name.equals(((MenuModel.SliderlistEntity) menu.getItemAtPosition(i)).appFunctionName)) {
                // The child at index i is passed as the clicked view, which matches position i
                // while the list's first row sits at child 0.
                menu.performItemClick(menu.getChildAt(i), i, i);
                return app.next(main);
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    public static String text(Activity activity, int id) {
        // The cast expects a TextView id, and an id that isn't found would fail with a
        // NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static PopupWindow latestPopup() {
        // Robolectric's application shadow returns the most recently shown PopupWindow, so tests
        // compare it with an earlier one to tell that a new popup has appeared.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Set by openRecharge; walletShowsBalanceAndTheGoldAndBambooLogs uses its own local instead.
     */
    private MainActivity main;

    private RechargeActivity openRecharge() throws Exception {
        main = openDrawer(app);
        main.findViewById(R.id.txt_reacher).performClick();
        final RechargeActivity recharge = (RechargeActivity) app.next(main);
        final ListView list = (ListView) recharge.findViewById(R.id.list_view);
        // Three laid-out rows show the recharge packages have loaded.
        StartFlowTest.waitLater(() -> list.getChildCount() == 3);
        return recharge;
    }

    /** Runs the action with the stand-in answering from a folder holding just these files. */
    @Test
    public void walletShowsBalanceAndTheGoldAndBambooLogs() throws Exception {
        MainActivity main = openDrawer(app);
        final MyWalletActivity wallet = (MyWalletActivity) openMenu(app, main, "我的钱包");
        final View root = wallet.getWindow().getDecorView();
        // Waits for an entry from each log and a non-empty balance, so no assertion reads a log
        // before it arrives.
        AppRun.waitFor(() -> AppRun.texts(root).contains("竞猜获胜") && AppRun.texts(root).contains("金币兑换竹子")
                && text(wallet, R.id.total_asset).length() > 0);
        // The wallet shows the 12800 balance with a grouping separator, while the recharge header
        // shows it as 1.28万.
        assertEquals("12,800", text(wallet, R.id.total_asset));
        assertEquals("+100", text(wallet, R.id.profit_text));
        String shown = AppRun.texts(root);
        // Each log row reads as title then amount, one per line, after the two tab titles.
        assertTrue(shown, shown.contains("金币收支\n竹子记录\n"));
        assertTrue(shown, shown.contains("竞猜获胜\n500\n兑换竹子\n-100\n"));
        assertTrue(shown, shown.contains("参与夺宝\n-200\n好友转账\n1000\n"));
        assertTrue(shown, shown.contains("金币兑换竹子\n1000\n竹子商城兑换\n-120\n"));
        // Both the gold and the bamboo log ask for page 1.
        assertEquals("1", ServerStandIn.lastRequest("/po/member/wallet/memberaccountlogforgold").params.get("pageNum"));
        assertEquals("1", ServerStandIn.lastRequest("/po/member/wallet/memberaccountlogforbamboo").params.get("pageNum"));

        wallet.findViewById(R.id.recharge_text).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargeOrdersThePackageAndStaysUnpaidUnlessPaid() throws Exception {
        final RechargeActivity recharge = openRecharge();
        assertEquals("1.28万", text(recharge, R.id.gold_count_txt));
        assertEquals("360", text(recharge, R.id.bamboo_count_txt));
        assertEquals("(新用户首充多送20%金币)", text(recharge, R.id.give_percent_txt));
        ListView list = (ListView) recharge.findViewById(R.id.list_view);
        String rows = AppRun.texts(list);
        // Each row shows the amount, the price, and for a bonus package its note; the second row
        // is the 3,000 package at ￥30.0.
        assertTrue(rows, rows.contains("600\n￥6.0\n3,000\n（充值即送300金币）\n￥30.0\n"));

        // Alipay, unpaid: the order carries the package, the app says so and no gold is added
        list.getChildAt(1).findViewById(R.id.price_txt).performClick();
        AppRun.waitFor(() -> latestPopup() instanceof RechargePop && latestPopup().isShowing());
        // The order is requested when the price is tapped, before the popup's pay button, with
        // count sent without a separator and money as 30.0.
        assertEquals("3000", ServerStandIn.lastRequest("/po/member/wallet/order").params.get("count"));
        assertEquals("30.0", ServerStandIn.lastRequest("/po/member/wallet/order").params.get("money"));
        // After this clear, a recorded paylist request could only come from a balance reload after
        // payment.
        ServerStandIn.clearRequests();
        latestPopup().getContentView().findViewById(R.id.btn_commit).performClick();
        // Waits for any toast starting with 支付 before checking which one it is.
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("支付"));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(12800, PandaApplication.getInstance().accountService().userModel().gold);
        // No paylist request shows that the balance wasn't reloaded for the unpaid order.
        assertNull(ServerStandIn.lastRequest("/po/member/wallet/paylist"));

        // WeChat, paid: "pay_success" reloads the balance and adds the package's gold
        WXAPIFactory.setPaid(true);
        list.getChildAt(1).findViewById(R.id.price_txt).performClick();
        final PopupWindow first = latestPopup();
        // The new popup is told apart from the first by identity, since the first RechargePop may
        // still be the latest.
        AppRun.waitFor(() -> latestPopup() != first && latestPopup() instanceof RechargePop);
        // iv_wx_check picks WeChat before commit.
        latestPopup().getContentView().findViewById(R.id.iv_wx_check).performClick();
        latestPopup().getContentView().findViewById(R.id.btn_commit).performClick();
        // The served balance, 15800, is 12800 plus the 3000 package; it applies while
        // WXPayActivity runs and the recharge screen reloads.
        AppRun.withData(new String[][]{{"po/member/wallet/paylist", "{\"code\":200,\"msg\":\"成功\",\"data\":{"
                + "\"goldAwardPercentForFirstPay\":0,\"goldBalance\":15800,\"bambooBalance\":360,\"items\":[]}}"}}, () -> {
            Activity wx = app.next(recharge);
            assertEquals(WXPayActivity.class, wx.getClass());
            // The WeChat pay activity has already finished itself when the test picks it up.
            assertTrue(wx.isFinishing());
            // 15800 is shown as 1.58万.
            AppRun.waitFor(() -> text(recharge, R.id.gold_count_txt).equals("1.58万"));
            return null;
        });
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertEquals(15800, PandaApplication.getInstance().accountService().userModel().gold);
        // The drawer's gold text ends with a space.
        assertEquals("15800 ", text(main, R.id.txt_gold_count));
    }

    @Test
    public void exchangeSendsTheChosenOptionAndBalancesFollowTheAnswer() throws Exception {
        final RechargeActivity recharge = openRecharge();
        recharge.findViewById(R.id.exchange_txt).performClick();
        AppRun.waitFor(() -> latestPopup() instanceof ExchangePop && latestPopup().isShowing());
        // Opening the exchange popup requests the list of options.
        assertNotNullRequest("/po/member/wallet/exchangelist");
        final ListView options = (ListView) latestPopup().getContentView().findViewById(R.id.list_view);
        StartFlowTest.waitLater(() -> options.getChildCount() == 3);
        // Option 0 trades 100 gold for 1,000 bamboo.
        assertEquals("100 金币\n兑换\n1,000 竹子\n", AppRun.texts(options.getChildAt(0)));

        options.getChildAt(0).findViewById(R.id.bg_layout).performClick();
        // The success answer and the reloaded balances match the trade: 12800 − 100 = 12700 gold
        // and 360 + 1000 = 1360 bamboo.
        AppRun.withData(new String[][]{
                {"po/member/wallet/exchange", "{\"code\":200,\"msg\":\"兑换成功\",\"data\":{}}"},
                {"po/member/wallet/paylist", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"goldAwardPercentForFirstPay\":0.2,"
                        + "\"goldBalance\":12700,\"bambooBalance\":1360,\"items\":[]}}"}}, () -> {
            latestPopup().getContentView().findViewById(R.id.submit_btn).performClick();
            AppRun.waitFor(() -> text(recharge, R.id.bamboo_count_txt).equals("1360"));
            return null;
        });
        // goldCount and bamCount are sent as bare numbers, without the grouping shown in the
        // option.
        assertEquals("100", ServerStandIn.lastRequest("/po/member/wallet/exchange").params.get("goldCount"));
        assertEquals("1000", ServerStandIn.lastRequest("/po/member/wallet/exchange").params.get("bamCount"));
        assertTrue(ShadowToast.showedToast("兑换成功"));
        assertEquals("1.27万", text(recharge, R.id.gold_count_txt));
        assertEquals(12700, PandaApplication.getInstance().accountService().userModel().gold);
        assertEquals(1360, PandaApplication.getInstance().accountService().userModel().bamboo);
        // the drawer follows too (the bamboo balance is kept, not read stale)
        assertEquals("12700 ", text(main, R.id.txt_gold_count));
        assertEquals("1360 ", text(main, R.id.txt_bamboo_count));
    }

    @Test
    public void exchangeWithoutAChoiceOrRefusedByTheServerChangesNothing() throws Exception {
        final RechargeActivity recharge = openRecharge();
        recharge.findViewById(R.id.exchange_txt).performClick();
        AppRun.waitFor(() -> latestPopup() instanceof ExchangePop && latestPopup().isShowing());
        ServerStandIn.clearRequests();
        // nothing chosen: the popup closes and nothing is sent
        latestPopup().getContentView().findViewById(R.id.submit_btn).performClick();
        // With no option chosen, submit closes the popup at once.
        assertFalse(latestPopup().isShowing());

        // more gold than the balance holds: the server's refusal is shown, no balance moves
        recharge.findViewById(R.id.exchange_txt).performClick();
        AppRun.waitFor(() -> latestPopup().isShowing());
        final ListView options = (ListView) latestPopup().getContentView().findViewById(R.id.list_view);
        StartFlowTest.waitLater(() -> options.getChildCount() == 3);
        // Option 2's gold count is 1000, as the goldCount check below confirms.
        options.getChildAt(2).findViewById(R.id.bg_layout).performClick();
        // Only the exchange path is answered, with code 500; any paylist reload would show up as a
        // recorded request.
        AppRun.withData(new String[][]{{"po/member/wallet/exchange", "{\"code\":500,\"msg\":\"金币余额不足\",\"data\":null}"}}, () -> {
            latestPopup().getContentView().findViewById(R.id.submit_btn).performClick();
            AppRun.waitFor(() -> "金币余额不足".equals(ShadowToast.getTextOfLatestToast()));
            return null;
        });
        assertEquals("1000", ServerStandIn.lastRequest("/po/member/wallet/exchange").params.get("goldCount"));
        assertFalse(ShadowToast.showedToast("兑换成功"));
        // With no paylist request, no balance was reloaded after the refusal.
        assertNull(ServerStandIn.lastRequest("/po/member/wallet/paylist"));
        assertEquals("360", text(recharge, R.id.bamboo_count_txt));
        assertEquals(12800, PandaApplication.getInstance().accountService().userModel().gold);
        assertEquals("12800 ", text(main, R.id.txt_gold_count));
    }

    private static void assertNotNullRequest(String path) {
        // The message names the path whose request is missing.
        assertTrue("no request to " + path, ServerStandIn.lastRequest(path) != null);
    }
}
