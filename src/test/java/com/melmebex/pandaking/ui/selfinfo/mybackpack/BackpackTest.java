/*
 * Covers the backpack screen, opened from the main drawer menu. It checks the owned and used
 * pages, an order's detail, the rules page, giving an item to a followed friend, and using items
 * through the receiver form. openOwned sets the backpack field that page and use read, so every
 * test calls it first. page polls the fragment manager until the requested fragment has a view
 * whose list shows exactly the expected number of rows. Tests then check the params ServerStandIn
 * saw for each path and the toasts shown, clearing the recorded requests where only later ones
 * should count.
 */
package com.melmebex.pandaking.ui.selfinfo.mybackpack;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.ui.loading.StartFlowTest;
import com.melmebex.pandaking.ui.selfinfo.WalletTest;
import com.melmebex.pandaking.ui.selfinfo.receiverinfo.FillReceiverInfoActivity;
import com.melmebex.pandaking.widget.BasicEditItem;
import com.melmebex.pandaking.widget.DialogPop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My backpack (owned and used items, an order's detail, the rules), giving an item to a
 * followed friend, using an item (the receiver form by item kind and its checks).
 */
@RunWith(RobolectricTestRunner.class)
public class BackpackTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    /**
     * Null until openOwned sets it; page and use both depend on it.
     */
    private MyBackpackActivity backpack;

    /** The list of the backpack's page (owned or used) once it shows that many rows. */
    private ListView page(final Class<?> page, final int rows) throws Exception {
        // The lambda stores the found list in a one-element array, because Java lambdas can only
        // capture effectively final locals.
        final ListView[] list = new ListView[1];
        StartFlowTest.waitLater(() -> {
            for (Fragment f : backpack.getSupportFragmentManager().getFragments()) {
                // A fragment that is not created yet, or whose getView is still null, is skipped,
                // so the wait keeps polling.
                if (page.isInstance(f) && f.getView() != null) {
                    list[0] = (ListView) f.getView().findViewById(R.id.swipe_target);
                }
            }
            // The row count must match exactly, so a list that has loaded only part of its rows
            // keeps the wait going.
            return list[0] != null && list[0].getChildCount() == rows;
        });
        return list[0];
    }

    private ListView openOwned() throws Exception {
        MainActivity main = WalletTest.openDrawer(app);
        backpack = (MyBackpackActivity) WalletTest.openMenu(app, main, "我的背包");
        // The owned page is expected to show three rows. The tests use row 0 for the item given
        // away and the real-item form, row 1 for phone credit, and row 2 for the skin.
        return page(OwnBackpackFragment.class, 3);
    }

    private FillReceiverInfoActivity use(ListView owned, int row) throws Exception {
        // The tap goes to the row's own immediate_use_txt, and the activity it starts is cast to
        // the receiver form.
        owned.getChildAt(row).findViewById(R.id.immediate_use_txt).performClick();
        return (FillReceiverInfoActivity) app.next(backpack);
    }

    private static void type(Activity activity, int id, String text) {
        ((BasicEditItem) activity.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void backpackShowsOwnedAndUsedItemsAnOrderAndTheRules() throws Exception {
        ListView owned = openOwned();
        assertEquals("我的背包", backpack.getTitle().toString());
        String row = AppRun.texts(owned.getChildAt(0));
        // The row's texts come joined by newlines. startsWith and endsWith fix the order (name,
        // price, time label first, the two action buttons last) and leave the time value itself
        // unchecked.
        assertTrue(row, row.startsWith("机械键盘\n价值:¥299\n获得时间\n"));
        assertTrue(row, row.endsWith("赠送好友\n立即使用\n"));
        // The owned list pages from "1" under the parameter name pageNum.
        assertEquals("1", ServerStandIn.lastRequest("/po/member/cer/membercommoditycer").params.get("pageNum"));

        // the second tab
        ((ViewGroup) backpack.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        ListView used = page(UsedBackpackFragment.class, 2);
        String rows = AppRun.texts(used);
        assertTrue(rows, rows.contains("30Q币\n价值:¥30\n"));
        assertTrue(rows, rows.contains("正在处理...\n"));
        assertTrue(rows, rows.contains("10元话费\n价值:¥10\n"));
        assertTrue(rows, rows.contains("已处理\n"));
        // Used items show a status line, and no row on this page offers the use button.
        assertFalse(rows, rows.contains("立即使用"));

        used.performItemClick(used.getChildAt(0), 0, 0);
        final Activity order = app.next(backpack);
        AppRun.waitFor(() -> AppRun.texts(order.getWindow().getDecorView()).contains("正在处理..."));
        // Tapping used row 0 asks for the detail of order o01.
        assertEquals("o01", ServerStandIn.lastRequest("/po/member/cer/commodityorder").params.get("orderId"));
        String detail = AppRun.texts(order.getWindow().getDecorView());
        assertTrue(detail, detail.contains("收货QQ\n123456789\n"));
        assertTrue(detail, detail.contains("备注\n尽快发放\n"));
        // The detail shows only this order's receiving account and remark, with no address field
        // for an account-type item.
        assertFalse(detail, detail.contains("收货地址"));

        // The toolbar's "?" tag starts WebActivity with the rules page. The check uses only the
        // end of WEBURL, so the host part does not matter.
        backpack.getWindow().getDecorView().findViewWithTag("?").performClick();
        Intent rules = shadowOf(backpack).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra(WebActivity.WEBURL).endsWith("/po/html/cer/conversionrules.html"));
    }

    @Test
    public void givingAnItemToAFollowedFriendAsksThenSendsIt() throws Exception {
        ListView owned = openOwned();
        owned.getChildAt(0).findViewById(R.id.give_to_friend_txt).performClick();
        final FriendsActivity friends = (FriendsActivity) app.next(backpack);
        final ListView list = (ListView) friends.findViewById(R.id.swipe_target);
        StartFlowTest.waitLater(() -> list.getChildCount() == 2);
        assertTrue(AppRun.texts(list).contains("竹林隐士"));

        // Requests are cleared, so the present request and the two reload waits below count only
        // what follows this tap.
        ServerStandIn.clearRequests();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The friend tap shows a DialogPop confirmation that names both the friend and the item
        // before anything is sent.
        PopupWindow ask = WalletTest.latestPopup();
        assertTrue(ask instanceof DialogPop);
        assertTrue(AppRun.texts(ask.getContentView()).contains("确定给【竹林隐士】赠送【机械键盘】么？"));
        ask.getContentView().findViewById(R.id.btn_commit).performClick();
        // The friends screen finishes once the present request is sent.
        AppRun.waitFor(friends::isFinishing);
        Map<String, String> sent = ServerStandIn.lastRequest("/po/member/cer/present").params;
        // cerId c01 belongs to owned row 0, and receiveMemberId is the tapped friend.
        assertEquals("c01", sent.get("cerId"));
        assertEquals("20002", sent.get("receiveMemberId"));
        assertTrue(ShadowToast.showedToast("赠送好友成功"));
        // both pages reload
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/cer/membercommoditycer") != null
                && ServerStandIn.lastRequest("/po/member/cer/membercommodityorder") != null);
    }

    @Test
    public void usingPhoneCreditNeedsTheSameNumberTwice() throws Exception {
        ListView owned = openOwned();
        final FillReceiverInfoActivity form = use(owned, 1);
        assertEquals("填写收货信息", form.getTitle().toString());
        // The phone-credit form hides the receiver and region rows and labels first_account as a
        // phone account.
        assertEquals(View.GONE, form.findViewById(R.id.receiver).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.location_layout).getVisibility());
        assertTrue(AppRun.texts(form.findViewById(R.id.first_account)).startsWith("手机账号"));

        // Clearing requests here lets the assertNull below prove that neither refused confirm
        // reached usecertificate.
        ServerStandIn.clearRequests();
        type(form, R.id.first_account, "13800000000");
        type(form, R.id.sec_account, "13800000001");
        form.findViewById(R.id.confirm_btn).performClick();
        // idle lets the click's posted work run before the latest toast is read.
        AppRun.idle();
        // Numbers that differ are refused with one toast, and both fields empty with another.
        assertEquals("两次输入账号不一致", ShadowToast.getTextOfLatestToast());
        type(form, R.id.first_account, "");
        type(form, R.id.sec_account, "");
        form.findViewById(R.id.confirm_btn).performClick();
        AppRun.idle();
        assertEquals("请填写完整收货信息", ShadowToast.getTextOfLatestToast());
        assertNull(ServerStandIn.lastRequest("/po/member/cer/usecertificate"));

        type(form, R.id.first_account, "13800000000");
        type(form, R.id.sec_account, "13800000000");
        type(form, R.id.remark, "谢谢");
        form.findViewById(R.id.confirm_btn).performClick();
        AppRun.idle();
        AppRun.waitFor(form::isFinishing);
        Map<String, String> sent = ServerStandIn.lastRequest("/po/member/cer/usecertificate").params;
        assertEquals("c02", sent.get("cerId"));
        // Phone credit sends its number as cellphone with the remark, then the form finishes and
        // the owned list is requested again.
        assertEquals("13800000000", sent.get("cellphone"));
        assertEquals("谢谢", sent.get("remark"));
        assertTrue(ShadowToast.showedToast("填写收货信息完成"));
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/cer/membercommoditycer") != null);
    }

    @Test
    public void realItemNeedsReceiverPhoneRegionAndAddressAndSkinNeedsAServer() throws Exception {
        ListView owned = openOwned();
        FillReceiverInfoActivity form = use(owned, 0);
        // The real-item form hides the area row and uses sec_account for the street address;
        // without a picked region it is still refused as incomplete.
        assertEquals(View.GONE, form.findViewById(R.id.area_llayout).getVisibility());
        type(form, R.id.receiver, "熊猫");
        type(form, R.id.first_account, "13800000000");
        type(form, R.id.sec_account, "人民南路1号");
        form.findViewById(R.id.confirm_btn).performClick();
        AppRun.idle();
        assertEquals("请填写完整收货信息", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.location_layout).performClick();
        AppRun.idle();
        // The region popup is confirmed as it opens, so the test checks only that a region was
        // filled, not which one.
        WalletTest.latestPopup().getContentView().findViewById(R.id.confirm_txt).performClick();
        String region = ((android.widget.TextView) form.findViewById(R.id.address_txt)).getText().toString();
        assertFalse(region.isEmpty());
        ServerStandIn.clearRequests();
        form.findViewById(R.id.confirm_btn).performClick();
        AppRun.idle();
        AppRun.waitFor(form::isFinishing);
        Map<String, String> sent = ServerStandIn.lastRequest("/po/member/cer/usecertificate").params;
        assertEquals("熊猫", sent.get("receiver"));
        assertEquals("13800000000", sent.get("telephone"));
        // address is the picked region joined directly with the street text, with no separator.
        assertEquals(region + "人民南路1号", sent.get("address"));

        // a LOL skin: QQ twice and a server from the server list
        AppRun.idle();
        // The owned list is looked up again through page after the reload instead of reusing the
        // earlier reference; row 2 opens the skin form.
        final FillReceiverInfoActivity skin = use(page(OwnBackpackFragment.class, 3), 2);
        // The skin form asks gameservers for its server list and shows area_llayout.
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/cer/gameservers") != null);
        assertEquals(View.VISIBLE, skin.findViewById(R.id.area_llayout).getVisibility());
        type(skin, R.id.first_account, "123456789");
        type(skin, R.id.sec_account, "123456789");
        skin.findViewById(R.id.confirm_btn).performClick();
        AppRun.idle();
        // Matching accounts without a picked server are still refused as incomplete.
        assertEquals("请填写完整收货信息", ShadowToast.getTextOfLatestToast());
        final PopupWindow before = WalletTest.latestPopup();
        // The tap on corps_select_image is repeated until a popup other than the one seen before
        // appears, so a tap made before the picker is ready does not stall the test.
        AppRun.waitFor(() -> {
            skin.findViewById(R.id.corps_select_image).performClick();
            AppRun.idle();
            return WalletTest.latestPopup() != before;
        });
        // Confirming the picker without moving it selects the server asserted below.
        WalletTest.latestPopup().getContentView().findViewById(R.id.confirm_image).performClick();
        skin.findViewById(R.id.confirm_btn).performClick();
        AppRun.idle();
        AppRun.waitFor(skin::isFinishing);
        sent = ServerStandIn.lastRequest("/po/member/cer/usecertificate").params;
        // The skin's account is sent as qq, and the chosen server as gameServerName.
        assertEquals("123456789", sent.get("qq"));
        assertEquals("艾欧尼亚", sent.get("gameServerName"));
    }
}
