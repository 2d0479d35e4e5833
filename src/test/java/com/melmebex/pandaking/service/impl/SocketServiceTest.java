/*
 * Robolectric test of SocketService with ServerStandIn as the socket peer. setUp creates the
 * service directly, registers the test on EventBus to collect "socketevent" broadcasts, and logs
 * in. The single test then follows one link through its life: the login frame, a frame exactly
 * 33023 bytes long, a reconnect after the link is dropped, and a 401 that logs out. logins counts
 * exact login frames from a snapshot index, frame and bytes build a text frame and measure it, and
 * until polls while running the main looper.
 */
package com.melmebex.pandaking.service.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.ui.login.LoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;
import standin.ServerStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The socket MainActivity binds: frames carry a 4-byte big-endian length both ways, a broken link
 * comes back with a fresh login, and a 401 frame logs the member out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {

    /**
     * The exact login frame the app sends. logins counts only frames equal to this string.
     */
    private static final String LOGIN = "{\"type\":\"login\",\"gold\":0,\"token\":\"standin-token-10001\"}";

    private final AppRun app = new AppRun();
    /**
     * A copy-on-write list, because events may be added on the thread that posts them while the
     * test thread polls the list.
     */
    private final List<BroadcastMessage> events = new CopyOnWriteArrayList<>();
    private ServiceController<SocketService> socket;

    /**
     * EventBus of this kind finds onEvent by its name once the test object is registered. Only the
     * "socketevent" kind is kept.
     */
    public void onEvent(BroadcastMessage message) {
        if ("socketevent".equals(message.what)) {
            events.add(message);
        }
    }

    @Before
    public void setUp() {
        // On a device binding creates the service; Robolectric's bindService only reports back.
        socket = Robolectric.buildService(SocketService.class).create();
        EventBus.getDefault().register(this);
        app.login();
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        app.finish();
        socket.destroy();
    }

    @Test
    public void framesCarryTheirLengthBothWaysTheLinkComesBackAnd401LogsOut() throws Exception {
        // Snapshot of the frame count, so that only login frames sent from here on are counted.
        final int from = ServerStandIn.frames().size();
        Activity launcher = app.launch();
        launcher.findViewById(R.id.btn_commit).performClick();
        app.next(launcher);
        // The stand-in cuts what it reads by the app's length prefix.
        until(() -> logins(from) == 1);

        // 33023 bytes: the length's low bytes are 0x80 and 0xFF, and the text is mostly 3-byte
        // characters, so the length counts bytes, not characters.
        StringBuilder text = new StringBuilder();
        // Each 熊 is 3 bytes in UTF-8. This loop stops while one more would pass 33023, leaving a
        // gap of 0 to 2 bytes, which the next loop fills with 1-byte 'a's.
        while (bytes(frame(text)) + 3 <= 33023) {
            text.append('熊');
        }
        while (bytes(frame(text)) < 33023) {
            text.append('a');
        }
        assertEquals(33023, bytes(frame(text)));
        ServerStandIn.push(frame(text));
        until(() -> !events.isEmpty());
        // The event's value is a JSON object whose "text" must match the sent text exactly.
        assertEquals(text.toString(), new JSONObject(events.get(0).value).getString("text"));

        ServerStandIn.dropConnections();
        // A second login frame after the drop shows the link was set up again and logged in
        // afresh.
        until(() -> logins(from) >= 2);

        ServerStandIn.push("{\"code\":401,\"msg\":\"登录已失效\",\"data\":null}");
        until(() -> !PandaApplication.getInstance().accountService().isLogined());
        Intent intent;
        // Skips explicit intents, which have no action, until it reaches the implicit login
        // intent. If none is found, intent is null here and the test fails.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getAction() == null);
        assertEquals("com.melmebex.pandaking.ui.login.NLoginActivity", intent.getAction());
        // Resolves the implicit action through the package manager to find which activity it
        // reaches.
        ActivityInfo login = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertEquals(LoginActivity.class.getName(), login.name);
        // from SDK 34 on, an implicit intent reaches only exported components
        assertTrue(login.exported);
    }

    /**
     * text goes into the JSON unescaped, so it must contain no quote, backslash or control
     * character.
     */
    private static String frame(CharSequence text) {
        return "{\"code\":200,\"msg\":\"\",\"data\":{\"type\":1,\"text\":\"" + text + "\"}}";
    }

    private static int bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8).length;
    }

    private static int logins(int from) {
        List<String> frames = ServerStandIn.frames();
        int n = 0;
        for (int i = from; i < frames.size(); i++) {
            n += frames.get(i).equals(LOGIN) ? 1 : 0;
        }
        return n;
    }

    /**
     * Polls for at most 20 s. Each round sleeps 10 ms of real time for the socket's own threads,
     * then runs 40 ms of main-looper time.
     */
    private static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(40));
        }
    }
}
