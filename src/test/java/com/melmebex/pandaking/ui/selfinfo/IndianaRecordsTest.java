/*
 * Drives the app under Robolectric from the launcher to the profile's treasure records, then
 * checks what the records screen shows and where it leads. openProfile logs in, taps through the
 * launcher and the drawer's user card, and keeps MainActivity in main; openRecordsthen opens the
 * records screen, so the tests call them in that order. The first test checks the tabs, a round's
 * figures and the first-page request, then that row 0 starts the detail screen for id 3001. The
 * second test serves an empty ongoing list and follows the empty page's button back into
 * MainActivity.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.indiana.IndianaDetailActivity;
import com.melmebex.pandaking.ui.indiana.IndianaTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.ServerStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My treasure records (ongoing / finished / won), and the empty records' way back to tab 2.
 */
@RunWith(RobolectricTestRunner.class)
public class IndianaRecordsTest {

    /**
     * A fresh AppRun for each test instance; tearDown runs AppRun.idle before app.finish, so
     * pending looper work runs while the screens still exist.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        AppRun.idle();
        app.finish();
    }

    /**
     * Set inside openProfile and read at the end of emptyRecordsLeadBackToTheTreasureTab, which
     * hands it the return intent; it stays null in a test that never calls openProfile.
     */
    private Activity main;

    /** Launcher → MainActivity → drawer profile (我的资料). */
    private Activity openProfile() throws Exception {
        app.login();
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        main = app.next(launcher);
        main.findViewById(R.id.layout_userinfo).performClick();
        return app.next(main);
    }

    /** The profile's 夺宝记录 item. */
    private Activity openRecords(Activity profile) throws Exception {
        profile.findViewById(R.id.indiana_item).performClick();
        Activity records = app.next(profile);
        assertEquals(IndianaRecordsActivity.class, records.getClass());
        return records;
    }

    @Test
    public void myRecordsShowThreeTabsAndOpenARound() throws Exception {
        final Activity records = openRecords(openProfile());
        AppRun.waitFor(() -> AppRun.texts(records.getWindow().getDecorView()).contains("电竞耳机"));
        String texts = AppRun.texts(records.getWindow().getDecorView());
        assertTrue(texts.contains("进行中") && texts.contains("已结束") && texts.contains("已中奖"));
        assertTrue(texts.contains("参与期号:20170815"));
        assertTrue(texts.contains("我已投入5份"));
        assertTrue(texts.contains("好友帮抢2份"));
        // The ongoing tab's list request asks for page 1 when the screen first opens.
        assertEquals("1", ServerStandIn.lastRequest("/po/member/tlarecord/notdrawphases").params.get("pageNum"));

        // The click passes a null view and position 0; the started intent is then read from the
        // activity shadow, so the detail screen is inspected through its intent rather than
        // driven.
        IndianaTest.shownList(records).performItemClick(null, 0, 0);
        Intent opened = shadowOf(records).getNextStartedActivity();
        assertEquals(IndianaDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3001", opened.getStringExtra("id"));
        // The tab beside it has asked for the finished rounds.
        assertTrue(ServerStandIn.lastRequest("/po/member/tlarecord/drawphases") != null);
    }

    @Test
    public void emptyRecordsLeadBackToTheTreasureTab() throws Exception {
        final Activity profile = openProfile();
        // A one-element array lets the callable passed to withData hand the opened activity back
        // out, because a lambda may only capture effectively final locals.
        final Activity[] records = new Activity[1];
        // The records screen is opened inside the callback so that its first ongoing-rounds
        // request receives this answer with an empty items list.
        AppRun.withData("po/member/tlarecord/notdrawphases",
                "{\"code\":200,\"msg\":\"成功\",\"data\":{\"pageNum\":1,\"items\":[]}}", () -> {
                    records[0] = openRecords(profile);
                    AppRun.waitFor(() -> AppRun.texts(records[0].getWindow().getDecorView()).contains("哎呀！您还未参加过夺宝啊...QAQ"));
                    return null;
                });
        clickShown(records[0], R.id.click_btn);
        Intent back = shadowOf(records[0]).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("goindiana", false));
        // Only the CLEAR_TOP and SINGLE_TOP bits are compared, so any other flags on the intent
        // don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                back.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

        // The existing MainActivity gets the intent and switches to tab 2.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, back);
        // Advances the main looper by 900 ms so delayed work posted during the tab switch runs
        // before the test waits for that tab's content.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("机械键盘"));
    }

    /** Clicks the view with this id on the page in view. */
    private static void clickShown(Activity activity, int id) {
        // Going up two parents from the shown list reaches the page in view, so the search for the
        // id stays on that page.
        View page = (View) IndianaTest.shownList(activity).getParent().getParent();
        page.findViewById(id).performClick();
    }
}
