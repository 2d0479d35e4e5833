/*
 * Goes from the lobby to the forum tab's post button and checks PostActivity's input checks,
 * picture picking and posting. The single test first taps the button tagged "post" with fields
 * missing and expects a toast for each, with no addPost request. It then returns a picture as the
 * image picker's result, fills the content and posts, which calls uploadimg and then addPost.
 * picture copies a sample image to a device path and is shared with WildAreaDetailActivityTest.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.ui.main.WildFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing a post from the forum tab's 发帖 button, with a picture from the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    @Test
    public void aPostNeedsTitleAndTextThenUploadsItsPicturesAndIsPosted() throws Exception {
        app.login();
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        Activity main = app.next(launcher);
        // radio_btn3 switches to the forum tab; idle lets the fragment transaction run, so
        // WildFragment can be found by its class-name tag.
        main.findViewById(R.id.radio_btn3).performClick();
        AppRun.idle();
        ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(WildFragment.class.getName())
                .getView().findViewById(R.id.btn_post).performClick();
        Activity post = app.next(main);
        assertEquals(PostActivity.class, post.getClass());

        post.getWindow().getDecorView().findViewWithTag("post").performClick();
        // An empty title is refused first, and once a title is set an empty content is refused
        // next.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.title_et)).setText("今晚开黑");
        post.getWindow().getDecorView().findViewWithTag("post").performClick();
        assertEquals("请输入帖子内容", ShadowToast.getTextOfLatestToast());
        AppRun.idle();
        // idle runs queued work before assertNull, so a request sent by either refused tap would
        // have been recorded.
        assertNull(ServerStandIn.lastRequest("/bbs/post/addPost"));

        // The picker answers with one picture.
        post.findViewById(R.id.select_image).performClick();
        // getNextStartedActivity removes the picker's intent from the queue, and receiveResult
        // answers it with RESULT_OK and the chosen paths under select_result.
        Intent pick = shadowOf(post).getNextStartedActivity();
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", pick.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture().getAbsolutePath());
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // One picked path gives one item in photo_rv.
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.photo_rv)).getAdapter().getItemCount());

        ((EditText) post.findViewById(R.id.content_et)).setText("八点上线，缺一个辅助");
        post.getWindow().getDecorView().findViewWithTag("post").performClick();
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/bbs/post/addPost") != null);
        AppRun.waitFor(() -> "发帖成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload request is sent as well as addPost.
        assertTrue(ServerStandIn.lastRequest("/bbs/upload/uploadimg") != null);
        ServerStandIn.Request sent = ServerStandIn.lastRequest("/bbs/post/addPost");
        assertEquals("今晚开黑", sent.params.get("postTitle"));
        assertEquals("八点上线，缺一个辅助", sent.params.get("postContent"));
        // pictures holds comma-joined addresses rather than the local path of the picked file.
        assertEquals("http://localhost:8380/img/team1.png,http://localhost:8380/img/team2.png", sent.params.get("pictures"));
        // A successful post finishes the activity.
        assertTrue(post.isFinishing());
    }

    /** A picture on the device, as the picker hands it over. */
    static File picture() throws Exception {
        // The sample is copied into the app's cache directory, replacing any earlier copy, so the
        // screen gets a path that exists; the source path is relative to the working directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.copy(new File("stubs/data/img/team1.png").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }
}
