/*
 * Robolectric tests of tab 2's discovery news and of another member's treasure records. The first
 * test checks the category tabs, that the first category's news is requested and listed, that a
 * news row opens a WebActivity, and that the treasure banner asks for an activity's current round
 * before opening it. The second test goes from a round's participant to their profile and then to
 * their records screen. It checks the requests sent and the row texts, then opens a record's
 * round. Both start from helpers in IndianaTest.
 */
package com.melmebex.pandaking.ui.discovery;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.ui.indiana.IndianaDetailActivity;
import com.melmebex.pandaking.ui.indiana.IndianaTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Discovery news by category with its banner (tab 2, 发现); another member's treasure
 * records, from a participant of a round.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        // Runs the main looper's pending work before the activities are finished.
        AppRun.idle();
        app.finish();
    }

    @Test
    public void discoveryShowsNewsByCategoryAndItsBannerOpensARound() throws Exception {
        final Activity main = IndianaTest.openTab2(app);
        main.findViewById(R.id.rb_discovery).performClick();
        AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("夏季赛决赛前瞻"));
        String texts = AppRun.texts(main.getWindow().getDecorView());
        ListView news = IndianaTest.shownList(main);
        // The adapter's count includes the header views, which are subtracted to give the two news
        // rows.
        assertEquals(2, news.getAdapter().getCount() - news.getHeaderViewsCount());
        assertTrue(texts.contains("赛事") && texts.contains("攻略"));
        assertTrue(texts.contains("夺宝：机械键盘等你来抢"));
        // Every recorded request is scanned, not just the last, because the first category's news
        // request may be followed by other newslist requests. The OR keeps true once any match is
        // seen.
        boolean firstCategory = false;
        for (ServerStandIn.Request request : ServerStandIn.requests()) {
            firstCategory |= request.path.equals("/po/news/newslist") && "11".equals(request.params.get("catId"));
        }
        assertTrue(firstCategory);

        // A news row (the list's header is row 0) opens its page.
        news.performItemClick(null, 1, 0);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url").endsWith("catid=11&id=6001"));

        // The treasure banner asks for the activity's current round and opens it.
        final ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_guide_content)).getChildAt(0);
        AppRun.waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Banner activity 801 is looked up first, and its answer gives round 3001, which the
        // opened detail receives.
        assertEquals("801", ServerStandIn.lastRequest("/po/member/tla/latestlotteryid").params.get("activityId"));
        Intent round = shadowOf(main).getNextStartedActivity();
        assertEquals(IndianaDetailActivity.class.getName(), round.getComponent().getClassName());
        assertEquals("3001", round.getStringExtra("id"));
    }

    @Test
    public void anotherMembersRecordsOpenFromTheirProfile() throws Exception {
        Activity detail = IndianaTest.openRound(app);
        ((ListView) detail.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        final Activity profile = app.next(detail);
        assertEquals(OtherInfoDetailActivity.class, profile.getClass());
        AppRun.waitFor(() -> AppRun.texts(profile.getWindow().getDecorView()).contains("竹林小熊"));
        assertEquals("10002", ServerStandIn.lastRequest("/po/member/other/info").params.get("memberId"));

        profile.findViewById(R.id.indiana_item).performClick();
        final Activity others = app.next(profile);
        assertEquals(OthersIndianaActivity.class, others.getClass());
        // Both record requests have to have run and the shown list must hold two rows before the
        // texts are read.
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/other/winrecord") != null
                && IndianaTest.shownList(others) != null && IndianaTest.shownList(others).getCount() == 2);
        String texts = AppRun.texts(others.getWindow().getDecorView());
        assertTrue(texts.contains("竹林小熊"));
        assertTrue(texts.contains("终身ID:10002"));
        assertTrue(texts.contains("夺宝记录") && texts.contains("中奖记录"));
        assertEquals("10002", ServerStandIn.lastRequest("/po/member/other/tlarecord").params.get("memberId"));
        assertEquals("1", ServerStandIn.lastRequest("/po/member/other/tlarecord").params.get("start"));
        assertEquals("10002", ServerStandIn.lastRequest("/po/member/other/winrecord").params.get("memberId"));
        // the rows show each round as the member's own records do
        String rows = AppRun.texts(IndianaTest.shownList(others));
        for (String shown : new String[]{"游戏鼠标", "参与期号:20170810", "中奖用户:竹林小熊", "我已投入6份", "好友帮抢1份", "电竞座椅"}) {
            // The shown text is the assertion message, so a failure names which text is missing.
            assertTrue(shown, rows.contains(shown));
        }
        AppRun.waitFor(() -> AppRun.texts(others.getWindow().getDecorView()).contains("游戏手柄"));

        // A record opens its round.
        IndianaTest.shownList(others).performItemClick(null, 0, 0);
        Intent round = shadowOf(others).getNextStartedActivity();
        assertEquals(IndianaDetailActivity.class.getName(), round.getComponent().getClassName());
        assertEquals("2991", round.getStringExtra("id"));
    }
}
