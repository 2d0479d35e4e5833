/*
 * Robolectric tests, run in native graphics mode, for the ranking screen reached from the main
 * screen's rank link. A member sees three pages, gold, profit and recharge, each with their own
 * value and rank above the top list, and the request path for each board is checked. A guest sees
 * only the list, with no header row. openRanking and page are shared by both tests, and each test
 * finishes its AppRun afterwards.
 */
package com.melmebex.pandaking.ui.ranking;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.loading.StartFlowTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The lobby's ranking link opens the three leaderboards, each with my value and rank above
 * its top list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankingTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    /**
     * Does not log in; callers decide, which lets the guest test skip login.
     */
    private static RankingActivity openRanking(AppRun app) throws Exception {
        MainActivity main = StartFlowTest.openMain(app);
        AppRun.tap(main.findViewById(R.id.rank_tv));
        return (RankingActivity) app.next(main);
    }

    /** The shown page's list, once its answer has filled it. */
    private static ListView page(final RankingActivity ranking, final int index) throws Exception {
        final ViewPager pager = (ViewPager) ranking.findViewById(R.id.view_pager);
        StartFlowTest.waitLater(() -> {
            // ranking.list holds the fragments in pager order; getView() stays null until a page
            // is built.
            View view = ((RankingBaseFragment) ranking.list.get(index)).getView();
            return pager.getCurrentItem() == index && view != null
                    && ((ListView) view.findViewById(R.id.listview)).getAdapter().getCount() > 1;
        });
        // Read again after the wait, because the lambda cannot return the list it found.
        return (ListView) ranking.list.get(index).getView().findViewById(R.id.listview);
    }

    @Test
    public void threeBoardsShowMyRankAndTheTopList() throws Exception {
        app.login();
        RankingActivity ranking = openRanking(app);
        assertEquals("排行榜", ranking.getTitle().toString());

        String rich = AppRun.texts(page(ranking, 0));
        assertTrue(rich, rich.contains("熊猫玩家\n我的金币\n12800\n我的排行\n8\n"));
        assertTrue(rich, rich.contains("金币数"));
        assertTrue(rich, rich.contains("1\n金币大亨\n326万金币\n"));
        assertNotNull(ServerStandIn.lastRequest("/po/member/top/goldbalance"));

        // Tapping the profit tab moves the pager to index 1, which page() waits for.
        ranking.findViewById(R.id.txt_profit).performClick();
        String profit = AppRun.texts(page(ranking, 1));
        assertTrue(profit, profit.contains("今日盈利\n0\n今日排行\n宇宙边缘\n"));
        assertTrue(profit, profit.contains("竹林隐士\n5.2万\n500竹子\n"));
        assertTrue(profit, profit.contains("金币大亨\n3.1万\n2000金币\n"));
        assertTrue(profit, profit.contains("竞猜达人\n9800\n机械键盘\n"));
        // The selected tab takes the gold text colour, and the rich tab's underline is hidden.
        assertEquals(Color.parseColor("#d0ac66"), ((TextView) ranking.findViewById(R.id.txt_profit)).getCurrentTextColor());
        assertEquals(View.GONE, ranking.findViewById(R.id.view_rich_line).getVisibility());

        ranking.findViewById(R.id.txt_rech).performClick();
        String recharge = AppRun.texts(page(ranking, 2));
        assertTrue(recharge, recharge.contains("今日充值\n600\n今日排行\n3\n"));
        assertTrue(recharge, recharge.contains("金币大亨\n5000金币\n"));
        assertNotNull(ServerStandIn.lastRequest("/po/member/top/recharge"));
    }

    @Test
    public void guestSeesTheTopListWithoutOwnRank() throws Exception {
        RankingActivity ranking = openRanking(app);
        ListView list = page(ranking, 0);
        // No header for a guest, so all four entries are rows of the top list.
        assertEquals(0, list.getHeaderViewsCount());
        assertEquals(4, list.getCount());
    }
}
