/*
 * Robolectric tests of the forum's H5 page in two places: the forum tab of the main screen and a
 * member's own forum page opened from their info screen. The tests check the URLs the WebView
 * loads and how the page's links and JavaScript bridge open native screens. They also check the
 * message icon, and that switching games reloads the page. The second test drives the page's
 * activity itself, so it can destroy it and then show that a later game switch still runs without
 * error.
 */
package com.melmebex.pandaking.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.FragmentLoaderActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.ui.main.WildFragment;
import com.melmebex.pandaking.ui.message.MessageContainerActivity;
import com.melmebex.pandaking.ui.selfinfo.MyInfoDetailActivity;
import com.melmebex.pandaking.ui.wildarea.ImageShowActivity;
import com.melmebex.pandaking.ui.wildarea.PostDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forum home (tab 3) and a member's own forum page, both the H5 page of
 * PersonWildFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonWildFragmentTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    /**
     * Logs in, then the launcher's commit button opens the main screen that the tests start from.
     */
    private Activity openMain() throws Exception {
        app.login();
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        return app.next(launcher);
    }

    private static String page(String name, String query) {
        // Builds the URL the page should load. The query is placed raw, so passing
        // "pubg&memberId=10001" yields
        // "...?gameType=pubg&memberId=10001&token=standin-token-10001".
        return Constants.BASEPOStURL + "/bbs/post_bar/" + name + "?gameType=" + query + "&token=standin-token-10001";
    }

    @Test
    public void forumTabShowsTheGamesHomeAndOpensPostsPicturesAndMessages() throws Exception {
        final Activity main = openMain();
        main.findViewById(R.id.radio_btn3).performClick();
        AppRun.idle();
        // The forum fragment is looked up by its class name, which is its tag.
        final View forum = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(WildFragment.class.getName()).getView();
        WebView web = (WebView) forum.findViewById(R.id.webview);
        assertEquals(page("home.html", "pubg"), shadowOf(web).getLastLoadedUrl());
        // The unread badge becomes visible only once the unread counts arrive.
        AppRun.waitFor(() -> forum.findViewById(R.id.unread_image).getVisibility() == View.VISIBLE);

        // A link of the page opens the post's H5 page.
        String link = Constants.BASEPOStURL + "/bbs/post_bar/detail.html?postId=101&me=1&token=standin-token-10001";
        // A true return means the app handles the link itself by starting PostDetailActivity
        // instead of letting the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Activity detail = app.next(main);
        assertEquals(PostDetailActivity.class, detail.getClass());
        assertEquals(link, detail.getIntent().getStringExtra("web_url"));

        // The page calls window.wildarea.imgScroll(urls, index): only public methods are callable.
        Object bridge = shadowOf(web).getJavascriptInterface("wildarea");
        // getMethod finds only public methods. A WebView exposes to scripts only methods that
        // carry @JavascriptInterface, and the next line checks for that annotation.
        Method imgScroll = bridge.getClass().getMethod("imgScroll", String.class, int.class);
        assertNotNull(imgScroll.getAnnotation(JavascriptInterface.class));
        // Index 1 of a two-image list is the second image, which the viewer shows as "2/2".
        imgScroll.invoke(bridge, "http://localhost/a.png,http://localhost/b.png", 1);
        Activity viewer = app.next(main);
        assertEquals(ImageShowActivity.class, viewer.getClass());
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.txt_index)).getText().toString());

        // The message icon opens the message centre with the unread counts.
        forum.findViewById(R.id.message_image).performClick();
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageContainerActivity.class.getName(), messages.getComponent().getClassName());
        // The message centre receives the unread post count, 2 in the sample answer.
        assertEquals(2, messages.getIntExtra("post", 0));

        // Switching the game in the drawer reloads the home of the new game.
        main.findViewById(R.id.rb_lol).performClick();
        AppRun.idle();
        assertEquals(page("home.html", "lol"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void myForumPageShowsMyPostsAndAGameSwitchAfterItClosedKeepsTheAppRunning() throws Exception {
        Activity main = openMain();
        main.findViewById(R.id.layout_userinfo).performClick();
        Activity info = app.next(main);
        assertEquals(MyInfoDetailActivity.class, info.getClass());
        info.findViewById(R.id.wild_area_item).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        // The page's activity is started by hand from the recorded intent, so the test keeps its
        // controller and can drive it through pause, stop and destroy below.
        ActivityController<FragmentLoaderActivity> page = Robolectric.buildActivity(FragmentLoaderActivity.class, intent).setup();
        AppRun.idle();
        FragmentLoaderActivity loader = page.get();
        WebView web = (WebView) loader.findViewById(R.id.webview);
        assertEquals(page("jungle.html", "pubg&memberId=10001"), shadowOf(web).getLastLoadedUrl());
        assertEquals("我的野区", ((TextView) loader.findViewById(R.id.txt_title)).getText().toString());
        // Both the post button and the message icon are hidden on a member's own page.
        assertEquals(View.GONE, loader.findViewById(R.id.btn_post).getVisibility());
        assertEquals(View.GONE, loader.findViewById(R.id.message_image).getVisibility());

        loader.findViewById(R.id.iv_back).performClick();
        assertTrue(loader.isFinishing());
        // In Robolectric, finish() only marks the activity as finishing, so the controller runs
        // the later lifecycle callbacks explicitly.
        page.pause().stop().destroy();
        // The closed page still listens for game switches.
        main.findViewById(R.id.rb_lol).performClick();
        AppRun.idle();
    }
}
