/*
 * Robolectric tests that reach FindFriendActivity from tab 4 of the main screen (via
 * FriendsTest.openTab4), then test member search, search paging and the nearby-player list with
 * its gender filter. Each test checks both the rows shown and the parameters ServerStandIn
 * recorded for the requests. Some answers are overridden inside try-with-resources blocks, so an
 * override lasts only until its block closes.
 */
package com.melmebex.pandaking.ui.contact;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.loading.StartFlowTest;
import com.melmebex.pandaking.widget.ImageChoosePop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding members by name or ID, nearby players by gender: from tab 4's 找朋友.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFriendTest {

    /**
     * A new AppRun per test, since JUnit 4 creates the test class afresh for each method.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    /**
     * Opens tab 4, taps "find friend" and returns the activity that started, cast to
     * FindFriendActivity. The cast fails if another activity started.
     */
    private FindFriendActivity openFind() throws Exception {
        MainActivity main = FriendsTest.openTab4(app);
        main.findViewById(R.id.layout_find_friend).performClick();
        return (FindFriendActivity) app.next(main);
    }

    /**
     * getChildAt counts from the first visible row, so this works only for rows that are laid out
     * and on screen.
     */
    private static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void searchFindsMembersAndFollows() throws Exception {
        FindFriendActivity find = openFind();
        // Opening the find screen starts nothing by itself.
        assertNull(shadowOf(find).peekNextStartedActivity());
        // Focusing the search box, not clicking it, is what starts SearchFriendActivity.
        find.findViewById(R.id.search_edit_txt).requestFocus();
        SearchFriendActivity search = (SearchFriendActivity) app.next(find);

        EditText box = (EditText) search.findViewById(R.id.search_edit_txt);
        box.setText("竹林");
        // Sends the keyboard's search action, which is the only step that submits the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = (ListView) search.findViewById(R.id.swipe_target);
        StartFlowTest.waitLater(() -> list.getChildCount() == 2);
        // The first search asks for page 1 with the typed text as "param".
        assertEquals("竹林", ServerStandIn.lastRequest("/po/member/follow/search").params.get("param"));
        assertEquals("1", ServerStandIn.lastRequest("/po/member/follow/search").params.get("pageNum"));
        // I follow the first, who does not follow me back; the second follows me
        assertEquals("已关注", rowText(list, 0, R.id.add_friend_text));
        // The row's label follows the "followed" flag: the first member is followed, the second is
        // not.
        assertEquals("添加关注", rowText(list, 1, R.id.add_friend_text));

        // The log is cleared so the wait on the next search request can only be met by the reload
        // after the follow.
        ServerStandIn.clearRequests();
        // Tapping follow on the second row sends a follow for member 10004, then searches again.
        list.getChildAt(1).findViewById(R.id.add_friend_image).performClick();
        StartFlowTest.waitLater(() -> ServerStandIn.lastRequest("/po/member/follow/search") != null);
        assertEquals("10004", ServerStandIn.lastRequest("/po/member/follow/follow").params.get("followedMemberId"));
        assertTrue(ShadowToast.showedToast("关注成功"));

        // Clicking a row opens that member's profile, passing the id as the "memberId" extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(OtherInfoDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("memberId"));
    }

    @Test
    public void searchLoadsTheNextPage() throws Exception {
        FindFriendActivity find = openFind();
        find.findViewById(R.id.search_edit_txt).requestFocus();
        SearchFriendActivity search = (SearchFriendActivity) app.next(find);
        ListView list = (ListView) search.findViewById(R.id.swipe_target);
        // The override returns one item with hasNextPage true, so a next page exists. It is closed
        // before onLoadMore, so page 2 gets the default answer.
        try (AutoCloseable more = FriendsTest.answer("/po/member/follow/search", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"pageNum\":1,\"hasNextPage\":true,\"items\":"
                + "[{\"fans\":false,\"followed\":true,\"friendInfo\":{\"id\":\"10002\",\"nickname\":\"竹林小熊\",\"gender\":\"MALE\",\"age\":22,\"level\":8}}]}}")) {
            EditText box = (EditText) search.findViewById(R.id.search_edit_txt);
            box.setText("竹林");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            StartFlowTest.waitLater(() -> list.getChildCount() == 1);
        }
        // onLoadMore is called directly instead of scrolling the list.
        search.onLoadMore();
        AppRun.settle();
        // Paging moves to page 2 and keeps the same query text.
        assertEquals("2", ServerStandIn.lastRequest("/po/member/follow/search").params.get("pageNum"));
        assertEquals("竹林", ServerStandIn.lastRequest("/po/member/follow/search").params.get("param"));
    }

    @Test
    public void nearbyPlayersFilteredByGender() throws Exception {
        FindFriendActivity find = openFind();
        find.findViewById(R.id.nearby_layout).performClick();
        NearbyPlayerActivity nearby = (NearbyPlayerActivity) app.next(find);
        ListView list = (ListView) nearby.findViewById(R.id.swipe_target);
        StartFlowTest.waitLater(() -> list.getChildCount() == 2);
        // The first load sends an empty gender, meaning no filter.
        assertEquals("", ServerStandIn.lastRequest("/po/member/near/members").params.get("gender"));
        assertEquals("楼下网吧老板", rowText(list, 0, R.id.nickname_txt));
        // The distance is shown as the plain number, here 350.
        assertEquals("350", rowText(list, 0, R.id.distance_txt));

        // a follow reloads the list
        ServerStandIn.clearRequests();
        // Following a nearby player sends the follow, then reloads the nearby list.
        list.getChildAt(0).findViewById(R.id.add_friend_image).performClick();
        StartFlowTest.waitLater(() -> ServerStandIn.lastRequest("/po/member/near/members") != null && list.getAdapter().getCount() == 2);
        assertEquals("10005", ServerStandIn.lastRequest("/po/member/follow/follow").params.get("followedMemberId"));

        // The filter button is found by its tag "选择" on the decor view.
        nearby.getWindow().getDecorView().findViewWithTag("选择").performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof ImageChoosePop && pop.isShowing());
        assertTrue(AppRun.texts(pop.getContentView()).contains("我只想要认识...\n"));
        ServerStandIn.clearRequests();
        // The left choice filters to MALE, and the list starts again from 1.
        pop.getContentView().findViewById(R.id.left_layout).performClick();
        StartFlowTest.waitLater(() -> ServerStandIn.lastRequest("/po/member/near/members") != null && list.getAdapter().getCount() == 2);
        assertEquals("MALE", ServerStandIn.lastRequest("/po/member/near/members").params.get("gender"));
        assertEquals("1", ServerStandIn.lastRequest("/po/member/near/members").params.get("start"));

        // nobody near: the empty view says so
        try (AutoCloseable none = FriendsTest.answer("/po/member/near/members", "{\"code\":200,\"msg\":\"成功\",\"data\":{\"pageNum\":1,\"items\":[]}}")) {
            nearby.getWindow().getDecorView().findViewWithTag("选择").performClick();
            pop.getContentView().findViewById(R.id.right_layout).performClick();
            View empty = nearby.findViewById(R.id.empty_view);
            StartFlowTest.waitLater(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals("FEMALE", ServerStandIn.lastRequest("/po/member/near/members").params.get("gender"));
            assertTrue(AppRun.texts(empty).contains("啊呀！您的附近暂无玩家...QAQ\n刷新看看\n"));
            assertEquals(0, list.getCount());
        }
    }
}
