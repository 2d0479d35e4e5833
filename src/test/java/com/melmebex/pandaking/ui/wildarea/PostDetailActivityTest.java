/*
 * Tests the H5 post detail screen that is opened from the forum tab's web page. openPost logs in,
 * waits for the lobby's sign-in popup, switches to the forum tab and hands a detail link to the
 * tab WebView's client, as a tap inside the page would. The link carries postId and me; me=1
 * stands for the member's own post and me=0 for someone else's. The screen's "more" action calls
 * sharePost and opens a sheet whose delete and jubao entries depend on me. sheet and popup read
 * the application's latest popup window, so every check sees whichever popup opened last.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.ui.main.WildFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ServerStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's H5 page opened from the forum tab; its "more" action shares, and offers delete on
 * my own post and report on anyone else's.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    /** Opens the forum tab and follows a link of its page, as a tap on the post would. */
    private Activity openPost(String postId, int me) throws Exception {
        app.login();
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        Activity main = app.next(launcher);
        // A second on the lobby: the day's sign-in greeting pops up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.waitFor(() -> popup() != null && popup().isShowing());
        main.findViewById(R.id.radio_btn3).performClick();
        AppRun.idle();
        android.webkit.WebView home = (android.webkit.WebView) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(WildFragment.class.getName()).getView().findViewById(R.id.webview);
        // shouldOverrideUrlLoading is called directly on the tab WebView's client with a link
        // built from postId and me, and the activity it starts is the one app.next returns.
        shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, Constants.BASEPOStURL
                + "/bbs/post_bar/detail.html?postId=" + postId + "&me=" + me + "&token=standin-token-10001");
        return app.next(main);
    }

    private static View sheet() {
        return popup().getContentView();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void myPostShowsItsPageSharesForTheRewardAndCanBeDeletedFromTheShareSheet() throws Exception {
        Activity detail = openPost("101", 1);
        ViewGroup x5 = (ViewGroup) detail.findViewById(R.id.webview);
        // The webview id holds a container whose child 0 is the WebView, and it loads exactly the
        // link it was opened with, token included.
        android.webkit.WebView page = (android.webkit.WebView) x5.getChildAt(0);
        assertEquals(Constants.BASEPOStURL + "/bbs/post_bar/detail.html?postId=101&me=1&token=standin-token-10001",
                shadowOf(page).getLastLoadedUrl());

        // The page's pictures open the viewer through the bridge.
        Object bridge = shadowOf(page).getJavascriptInterface("wildarea");
        bridge.getClass().getMethod("imgScroll", String.class, int.class).invoke(bridge, "http://localhost/a.png", 0);
        assertEquals(ImageShowActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        detail.getWindow().getDecorView().findViewWithTag("more").performClick();
        // The wait ends when the latest popup holds the jubao view, and by then sharePost has been
        // asked for this post.
        AppRun.waitFor(() -> sheet().findViewById(R.id.jubao) != null);
        assertEquals("101", ServerStandIn.lastRequest("/bbs/post/sharePost").params.get("postId"));
        // With me=1, delete is shown and jubao is hidden.
        assertEquals(View.VISIBLE, sheet().findViewById(R.id.delete).getVisibility());
        assertEquals(View.GONE, sheet().findViewById(R.id.jubao).getVisibility());

        // a share that goes through asks for the share task's reward
        sheet().findViewById(R.id.weixin).performClick();
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/task/sharepost") != null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // After clearing, opening "more" again must call sharePost again, so the request is made
        // on every opening.
        ServerStandIn.clearRequests();
        detail.getWindow().getDecorView().findViewWithTag("more").performClick();
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/bbs/post/sharePost") != null);

        sheet().findViewById(R.id.delete).performClick();
        // Delete first shows a confirmation in the latest popup; only its commit sends deletePost
        // and closes the detail.
        assertEquals("确定删除该帖子？", ((TextView) AppRun.reach(sheet().findViewById(R.id.txt_message))).getText().toString());
        AppRun.tap(sheet().findViewById(R.id.btn_commit));
        AppRun.waitFor(detail::isFinishing);
        assertEquals("101", ServerStandIn.lastRequest("/bbs/post/deletePost").params.get("postId"));
    }

    @Test
    public void anotherMembersPostCanOnlyBeReportedAndOtherReasonsNeedText() throws Exception {
        // With me=0, the post is someone else's.
        Activity detail = openPost("102", 0);
        detail.getWindow().getDecorView().findViewWithTag("more").performClick();
        AppRun.waitFor(() -> sheet().findViewById(R.id.jubao) != null);
        assertEquals(View.GONE, sheet().findViewById(R.id.delete).getVisibility());
        assertEquals(View.VISIBLE, sheet().findViewById(R.id.jubao).getVisibility());

        sheet().findViewById(R.id.jubao).performClick();
        AppRun.waitFor(() -> sheet().findViewById(R.id.listview) != null);
        ListView reasons = (ListView) sheet().findViewById(R.id.listview);
        // Three reasons are offered. Position 0 is sent as soon as it is tapped, with its own text
        // as reportReason.
        assertEquals(3, reasons.getAdapter().getCount());
        reasons.performItemClick(null, 0, 0);
        AppRun.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        ServerStandIn.Request report = ServerStandIn.lastRequest("/bbs/report/addReportReason");
        assertEquals("102", report.params.get("postId"));
        assertEquals("广告信息", report.params.get("reportReason"));

        // "其他原因" asks for the reason; an empty one is refused.
        ServerStandIn.clearRequests();
        detail.getWindow().getDecorView().findViewWithTag("more").performClick();
        AppRun.waitFor(() -> sheet().findViewById(R.id.jubao) != null);
        sheet().findViewById(R.id.jubao).performClick();
        AppRun.waitFor(() -> sheet().findViewById(R.id.listview) != null);
        ((ListView) sheet().findViewById(R.id.listview)).performItemClick(null, 2, 0);
        sheet().findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入理由", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet().findViewById(R.id.et_reason)).setText("恶意刷屏");
        sheet().findViewById(R.id.btn_commit).performClick();
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/bbs/report/addReportReason") != null);
        assertEquals("恶意刷屏", ServerStandIn.lastRequest("/bbs/report/addReportReason").params.get("reportReason"));
        // After a typed reason is sent, the popup is no longer showing.
        assertTrue(!popup().isShowing());
    }
}
