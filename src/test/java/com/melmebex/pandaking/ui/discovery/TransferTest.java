/*
 * Robolectric tests of giving gold to another member from their profile, with both tests reaching
 * the profile through FriendsTest's helpers. The first test opens the records of gifts between the
 * two members, then sends a gift and checks the request's parameters. The second test tries
 * invalid amounts that must never be sent. It then swaps the profile answer for one that requires
 * level 8, and checks that the give button refuses to open.
 */
package com.melmebex.pandaking.ui.discovery;

import android.widget.EditText;
import android.widget.ExpandableListView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.contact.FansActivity;
import com.melmebex.pandaking.ui.contact.FriendsTest;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.ui.loading.StartFlowTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

import static com.melmebex.pandaking.ui.contact.FriendsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gold given to a member from their profile, and the records of gifts between us.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    /**
     * Opens the give screen from a profile and waits until it shows the other member's nickname.
     */
    private TransferAccountActivity openTransfer(OtherInfoDetailActivity profile) throws Exception {
        profile.findViewById(R.id.give_tv).performClick();
        TransferAccountActivity transfer = (TransferAccountActivity) app.next(profile);
        StartFlowTest.waitLater(() -> text(transfer, R.id.other_name_txt).equals("竹林小熊"));
        return transfer;
    }

    @Test
    public void givesGoldAndShowsTheRecords() throws Exception {
        TransferAccountActivity transfer = openTransfer(FriendsTest.openProfile(app));

        // The records button is found by its view tag.
        transfer.getWindow().getDecorView().findViewWithTag("transfer record").performClick();
        TransferRecordActivity records = (TransferRecordActivity) app.next(transfer);
        ExpandableListView list = (ExpandableListView) records.findViewById(R.id.swipe_target);
        // An ExpandableListView's children include both month headers and record rows, and seven
        // of them are visible in the sample data.
        StartFlowTest.waitLater(() -> list.getChildCount() == 7);
        String shown = AppRun.texts(list);
        // The shown text is the assertion message, so a failure prints what the list actually
        // held.
        assertTrue(shown, shown.contains("2023年11月\n转入 500\n转出 1,200\n生日快乐\n"));
        assertTrue(shown, shown.contains("2023年10月\n"));
        assertEquals("10002", ServerStandIn.lastRequest("/po/member/other/xfegoldrecord").params.get("anotherMemberId"));

        ((EditText) transfer.findViewById(R.id.count_txt)).setText("100");
        ((EditText) transfer.findViewById(R.id.remark_txt)).setText("生日快乐");
        transfer.findViewById(R.id.login_btn).performClick();
        // The give screen finishing is the sign that the transfer answer came back successful.
        StartFlowTest.waitLater(transfer::isFinishing);
        ServerStandIn.Request sent = ServerStandIn.lastRequest("/po/member/other/transfergoldtomem");
        assertEquals("10002", sent.params.get("anotherMemberId"));
        assertEquals("100", sent.params.get("amount"));
        assertEquals("生日快乐", sent.params.get("remark"));
        assertTrue(ShadowToast.showedToast("转账成功"));
    }

    @Test
    public void giftNeedsAnAmountAboveZeroAndTheLevel() throws Exception {
        FansActivity fans = FriendsTest.openFans(app);
        TransferAccountActivity transfer = openTransfer(FriendsTest.openProfile(app, fans));
        EditText count = (EditText) transfer.findViewById(R.id.count_txt);
        // The three amounts are zero, empty, and 3000000000, which is above Integer.MAX_VALUE
        // (2147483647). Together they must raise both toasts below and send nothing.
        for (String amount : new String[]{"0", "", "3000000000"}) {
            count.setText(amount);
            transfer.findViewById(R.id.login_btn).performClick();
            // Idling after each tap lets each toast be shown before the next amount is entered.
            AppRun.idle();
        }
        assertTrue(ShadowToast.showedToast("请输入大于零的金额"));
        assertTrue(ShadowToast.showedToast("金额输入不合法"));
        assertNull(ServerStandIn.lastRequest("/po/member/other/transfergoldtomem"));

        // my level is 5: a member who can be given gold only from level 8 on
        try (AutoCloseable answer = FriendsTest.answer("/po/member/other/info", "{\"code\":200,\"msg\":\"成功\",\"data\":"
                + "{\"member\":{\"id\":\"10002\",\"nickname\":\"竹林小熊\",\"gender\":\"MALE\",\"age\":22},\"transferGoldLevel\":8,\"isFollow\":false}}")) {
            // The open give screen is closed, and a fresh profile is opened from the same fans
            // list so it fetches the replaced answer.
            transfer.finish();
            OtherInfoDetailActivity profile = FriendsTest.openProfile(app, fans);
            // The give button's label shows the required level taken from the answer.
            assertEquals("赠送(8级后开启)", text(profile, R.id.give_tv));
            profile.findViewById(R.id.give_tv).performClick();
            // A blocked tap starts no screen and only shows the not-enough-level toast.
            assertNull(shadowOf(profile).getNextStartedActivity());
            assertTrue(ShadowToast.showedToast("等级不足，无法赠送"));
        }
    }
}
