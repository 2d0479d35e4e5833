/*
 * Robolectric tests that walk a logged-in member from tab 4 into the fans and follows lists,
 * another member's profile, the one-to-one chat it opens and that chat's settings screen. They
 * check both the views and the requests that ServerStandIn records. The static helpers chain
 * together: openTab4, then openFans, then openProfile. Other test classes call them to reach the
 * same screens, and each helper polls with StartFlowTest.waitLater until its screen has loaded.
 * answer() points the standin.data system property at an edited copy of the sample data and puts
 * the old value back on close, so one test can change a single endpoint's reply.
 */
package com.melmebex.pandaking.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.imcustomui.ChatActivity;
import com.melmebex.pandaking.ui.loading.StartFlowTest;

import org.junit.After;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My fans and follows, another member's profile, the chat it greets with, the
 * chat's contact settings: reached from tab 4.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /**
     * JUnit builds a new instance for each test, so each test drives its own AppRun.
     */
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
        // EMClient.getInstance() is a process-wide singleton, so its conversations outlive a test.
        // chatSendsAndShowsWhatArrives reads message 0 of conversation 10002, which would be an
        // earlier test's message if the conversations were not cleared here.
        EMClient.getInstance().chatManager().getAllConversations().clear();
    }

    /** Launcher → main → tab 4, logged in. */
    public static MainActivity openTab4(AppRun app) throws Exception {
        // Logging in before the launch makes the main screen open as a logged-in member.
        app.login();
        MainActivity main = StartFlowTest.openMain(app);
        main.findViewById(R.id.radio_btn4).performClick();
        // Lets the tab switch's fragment transaction and posted work run before the caller looks
        // at tab 4.
        AppRun.idle();
        return main;
    }

    /** The list of FansActivity's page index, once it shows rows. */
    static ListView fansPage(FansActivity fans, int index, int rows) throws Exception {
        // A one-element array lets the polling lambda hand back the list it found, because a
        // lambda can only capture effectively final locals.
        final ListView[] list = new ListView[1];
        StartFlowTest.waitLater(() -> {
            // index is the page fragment's position in the fragment manager's list: the fans page
            // is 0 and the follows page is 1. A page's view stays null until the fragment is
            // created, and until then the poll just reports false.
            View page = fans.getSupportFragmentManager().getFragments().get(index).getView();
            list[0] = page == null ? null : (ListView) page.findViewById(R.id.swipe_target);
            // getChildCount counts row views that are actually laid out, so a true result means
            // the answer has arrived and been drawn, not just requested.
            return list[0] != null && list[0].getChildCount() == rows;
        });
        return list[0];
    }

    /** Tab 4 → 粉丝/关注, the fans shown. */
    public static FansActivity openFans(AppRun app) throws Exception {
        MainActivity main = openTab4(app);
        main.findViewById(R.id.layout_fans).performClick();
        FansActivity fans = (FansActivity) app.next(main);
        // The sample fans list has two members. Waiting for both rows means callers get a screen
        // that is already loaded.
        fansPage(fans, 0, 2);
        return fans;
    }

    /** Tab 4 → 粉丝/关注 → the first fan's profile, loaded. */
    public static OtherInfoDetailActivity openProfile(AppRun app) throws Exception {
        return openProfile(app, openFans(app));
    }

    /** The first fan's profile, opened from the fans list and loaded. */
    public static OtherInfoDetailActivity openProfile(AppRun app, FansActivity fans) throws Exception {
        // Waits again so a FansActivity opened elsewhere, as TransferTest does, can be passed in.
        // When the list is already loaded, the wait ends at once.
        ListView list = fansPage(fans, 0, 2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        OtherInfoDetailActivity profile = (OtherInfoDetailActivity) app.next(fans);
        // The member's ID line appears only once the profile answer has been bound, so it marks a
        // loaded profile.
        StartFlowTest.waitLater(() -> AppRun.texts(profile.getWindow().getDecorView()).contains("终生ID 10002"));
        return profile;
    }

    /** Points the stand-in at a copy of the sample data with one answer replaced, until closed. */
    public static AutoCloseable answer(String path, String json) throws Exception {
        // Falls back to stubs/data, resolved against the working directory, when the property is
        // unset.
        Path from = Paths.get(System.getProperty("standin.data", "stubs/data"));
        // A fresh temp directory keeps the shared sample files unchanged, so other tests still see
        // the original answers.
        Path to = Files.createTempDirectory("i11data");
        // Files.walk returns a stream that holds directory handles, so try-with-resources closes
        // it. The walk visits a parent before its children, which creates each directory before
        // any file copied into it.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Re-roots each path under the copy. The starting directory itself relativizes to
                // an empty path, which resolves to the temp directory; createDirectories accepts a
                // directory that already exists.
                Path copy = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        // The endpoint path starts with a slash, which substring(1) drops. For example,
        // "/po/member/other/info" becomes po/member/other/info.json inside the copy. Files.write
        // with default options truncates, so it replaces the copied answer.
        Path file = to.resolve(path.substring(1) + ".json");
        // Creates the folders when the endpoint has no answer in the sample data.
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        // The previous value is kept so that closing puts it back. A null value means it was
        // unset, so closing clears it instead.
        final String old = System.getProperty("standin.data");
        System.setProperty("standin.data", to.toString());
        return () -> {
            if (old == null) {
                System.clearProperty("standin.data");
            } else {
                System.setProperty("standin.data", old);
            }
        };
    }

    /**
     * Shared with TransferTest through a static import. It throws ClassCastException if the id is
     * not a TextView.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fansFollowBackAndFollowsList() throws Exception {
        FansActivity fans = openFans(app);
        ListView list = fansPage(fans, 0, 2);
        // AppRun.texts ends each text with a newline, so this string matches one row's nickname,
        // age and signature in order.
        assertTrue(AppRun.texts(list).contains("竹林小熊\n22\n打野带飞全场\n"));
        assertTrue(ServerStandIn.lastRequest("/po/member/follow/myfanslist") != null);

        // The first fan's follow-back button. It starts on the plain follow icon and should switch
        // to the mutual icon once the follow succeeds.
        ImageView back = (ImageView) list.getChildAt(0).findViewById(R.id.add_fans_image);
        assertEquals(R.drawable.icon_follow, shadowOf(back.getDrawable()).getCreatedFromResId());
        back.performClick();
        StartFlowTest.waitLater(() -> shadowOf(back.getDrawable()).getCreatedFromResId() == R.drawable.icon_follow_each);
        assertEquals("10002", ServerStandIn.lastRequest("/po/member/follow/follow").params.get("followedMemberId"));
        assertTrue(ShadowToast.showedToast("关注成功"));

        // The second radio button shows the follows page, fragment index 1, which loads its own
        // list.
        fans.findViewById(R.id.radio_btn2).performClick();
        ListView follows = fansPage(fans, 1, 2);
        assertTrue(AppRun.texts(follows).contains("金币大亨"));
        assertEquals("1", ServerStandIn.lastRequest("/po/member/follow/myfollowlist").params.get("pageNum"));
    }

    @Test
    public void profileFollowsUnfollowsAndGreets() throws Exception {
        OtherInfoDetailActivity profile = openProfile(app);
        assertEquals("10002", ServerStandIn.lastRequest("/po/member/other/info").params.get("memberId"));
        assertEquals("竹林小熊", text(profile, R.id.nickname_tv));
        assertEquals("赠送", text(profile, R.id.give_tv));

        // The same button toggles: the first tap follows and the second unfollows. Each tap waits
        // for the label change before the matching request is checked.
        profile.findViewById(R.id.focus_tv).performClick();
        StartFlowTest.waitLater(() -> text(profile, R.id.focus_tv).equals("已关注"));
        assertEquals("10002", ServerStandIn.lastRequest("/po/member/follow/follow").params.get("followedMemberId"));
        profile.findViewById(R.id.focus_tv).performClick();
        StartFlowTest.waitLater(() -> text(profile, R.id.focus_tv).equals("+ 关注"));
        assertEquals("10002", ServerStandIn.lastRequest("/po/member/follow/unfollow").params.get("followedMemberId"));

        profile.findViewById(R.id.greet_tv).performClick();
        // getNextStartedActivity takes the recorded intent without starting the chat, so its
        // extras can be checked directly.
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // getIntExtra returns the default 0 when the extra is missing, so a missing chatType also
        // fails this check.
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("10002", chat.getStringExtra("userId"));
        assertEquals("竹林小熊", chat.getStringExtra("extra_other_nickname"));
        assertEquals("熊猫玩家", chat.getStringExtra("nickname"));
    }

    @Test
    public void profileControlsDoNothingUntilTheProfileLoads() throws Exception {
        FansActivity fans = openFans(app);
        // The failing answer is installed after the fans list has loaded, so only the profile
        // request sees it. Closing the resource restores the property even when an assertion
        // fails.
        try (AutoCloseable failed = answer("/po/member/other/info", "{\"code\":500,\"msg\":\"服务器繁忙\",\"data\":null}")) {
            ListView list = fansPage(fans, 0, 2);
            list.performItemClick(list.getChildAt(0), 0, 0);
            OtherInfoDetailActivity profile = (OtherInfoDetailActivity) app.next(fans);
            AppRun.settle();
            assertTrue(ShadowToast.showedToast("服务器繁忙"));
            // Each control is tapped on a profile that never loaded. The checks below then require
            // that none of them started a screen or sent a follow.
            for (int id : new int[]{R.id.focus_tv, R.id.greet_tv, R.id.give_tv, R.id.indiana_item}) {
                AppRun.tap(profile.findViewById(id));
            }
            assertNull(shadowOf(profile).getNextStartedActivity());
            assertNull(ServerStandIn.lastRequest("/po/member/follow/follow"));
        }
    }

    /** Profile → 打招呼: the one-to-one chat with the member. */
    private ChatActivity openChat() throws Exception {
        OtherInfoDetailActivity profile = openProfile(app);
        profile.findViewById(R.id.greet_tv).performClick();
        return (ChatActivity) app.next(profile);
    }

    @Test
    public void chatSendsAndShowsWhatArrives() throws Exception {
        ChatActivity chat = openChat();
        // The chat UI is the EaseChatFragment placed in R.id.container.
        EaseChatFragment fragment = (EaseChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("竹林小熊", text(chat, R.id.action_bar_title));
        // Assumes the layout order of the fragment's root: child 1 is the input row, its first
        // child is the text box and its last child is the send button.
        ViewGroup input = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(1);
        ((EditText) input.getChildAt(0)).setText("你好");
        input.getChildAt(input.getChildCount() - 1).performClick();
        AppRun.idle();
        // The conversation is keyed by the other member's id. Index 0 is this test's message only
        // because tearDown clears every conversation.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("10002").getAllMessages().get(0);
        assertEquals("你好", sent.getBody().getMessage());
        assertEquals("熊猫玩家", sent.getStringAttribute("nickname", ""));

        // An incoming message is made by building a send message and then setting its sender and
        // direction. It is handed straight to the fragment's receive callback, so no network
        // delivery is involved.
        EMMessage reply = EMMessage.createTxtSendMessage("好啊，一起开黑", "10001");
        reply.setFrom("10002");
        reply.setDirection(EMMessage.Direct.RECEIVE);
        fragment.onMessageReceived(Collections.singletonList(reply));
        StartFlowTest.waitLater(() -> AppRun.texts(fragment.getView()).contains("你好\n") && AppRun.texts(fragment.getView()).contains("好啊，一起开黑\n"));
    }

    @Test
    public void chatSettingsBlacklistFollowAndCache() throws Exception {
        ChatActivity chat = openChat();
        // 2048 zero bytes in the chat cache make the settings screen report 2048 / 1024 = 2.00KB.
        File cache = new File(Constants.IMCACHE);
        cache.getParentFile().mkdirs();
        Files.write(cache.toPath(), new byte[2048]);
        // The chat screen's settings button is found by its view tag "more".
        chat.getWindow().getDecorView().findViewWithTag("more").performClick();
        AddBlackActivity settings = (AddBlackActivity) app.next(chat);
        StartFlowTest.waitLater(() -> text(settings, R.id.nickname_txt).equals("竹林小熊"));
        assertEquals("10002", ServerStandIn.lastRequest("/po/member/other/imdetail").params.get("memberId"));
        assertEquals("820m", text(settings, R.id.distance_txt));
        assertEquals("已关注", text(settings, R.id.add_friend_text));
        assertTrue(AppRun.texts(settings.getWindow().getDecorView()).contains("清理聊天缓存\n2.00KB\n"));

        ((CompoundButton) settings.findViewById(R.id.add_black_switch)).setChecked(true);
        assertTrue(EMClient.getInstance().contactManager().getBlackListUsernames().contains("10002"));
        ((CompoundButton) settings.findViewById(R.id.add_black_switch)).setChecked(false);
        assertFalse(EMClient.getInstance().contactManager().getBlackListUsernames().contains("10002"));

        // The imdetail answer says the member is already followed, so this tap sends an unfollow
        // and the label changes to the follow prompt.
        settings.findViewById(R.id.add_friend_image).performClick();
        StartFlowTest.waitLater(() -> text(settings, R.id.add_friend_text).equals("添加关注"));
        assertEquals("10002", ServerStandIn.lastRequest("/po/member/follow/unfollow").params.get("followedMemberId"));

        // The same tap deletes the cache file and shows the success toast.
        settings.findViewById(R.id.clear_cache).performClick();
        assertFalse(cache.exists());
        assertTrue(ShadowToast.showedToast("清理缓存成功"));
    }
}
