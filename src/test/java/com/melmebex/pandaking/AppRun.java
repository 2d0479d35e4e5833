package com.melmebex.pandaking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.SessionModel;
import com.melmebex.pandaking.net.http.NetworkManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import standin.ServerStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as it joins itself, for the tests: the server stand-in, the launcher, the screens
 * each started activity opens, waiting for answers, and reading what a screen shows.
 */
public class AppRun {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** The app's HTTP requests from queued until their answers are delivered. */
    private static final Set<Request<?>> PENDING = ConcurrentHashMap.newKeySet();
    private static RequestQueue tracked;

    public AppRun() {
        Constants.BASEURL = ServerStandIn.start();
        Constants.BASEPOStURL = Constants.BASEURL;
        ServerStandIn.clearRequests();
        // Volley's queue outlives a test, so it is watched once
        RequestQueue queue = NetworkManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        if (queue != tracked) {
            queue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    PENDING.add(request);
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    PENDING.remove(request);
                }
            });
            tracked = queue;
        }
        PENDING.clear();
    }

    /** Starts the manifest's launcher activity, the picture guide. */
    public Activity launcher() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** The first run: the launcher's guide, passed, leads to the game choice, which is returned. */
    public Activity launch() throws Exception {
        return passGuide(launcher());
    }

    /** Pages the guide to its last picture and taps it; returns the screen that opens. */
    public Activity passGuide(Activity guide) throws Exception {
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        return next(guide);
    }

    /** Starts the activity the intent names, as the system would. */
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the activity that `from` started last. */
    public Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started from " + from.getClass().getSimpleName(), intent != null);
        return start(intent);
    }

    /** Logs the member in the way AccountService keeps a session. */
    public void login() {
        SessionModel session = new SessionModel();
        session.status = "member";
        session.token = "standin-token-10001";
        session.memberId = "10001";
        session.socketAddress = "localhost";
        session.socketPort = Integer.getInteger("standin.socketPort", 8381);
        PandaApplication.getInstance().accountService().update(session);
    }

    /**
     * Fails unless a user can reach the view: shown, with a size, on the screen once the scroll
     * views around it have scrolled to it; returns it.
     */
    public static View reach(View view) {
        assertTrue(name(view) + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        Rect rect = new Rect();
        assertTrue(name(view) + " has no size on the screen",
                view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0);
        return view;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Taps the view where a user can reach it. */
    public static void tap(View view) {
        reach(view).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Lets the main looper run, its clock going on with real time, until every answer sent for
     * has been delivered and the condition holds (answers arrive from Volley's threads; delayed
     * posts and frames run as time passes).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!(PENDING.isEmpty() && condition.call())) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            run(20);
        }
    }

    /** The texts the shown views hold, in view order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Draws the activity's window into a PNG. */
    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the step while the stand-in answers `path` from a folder holding just that file. */
    public static <T> T withData(String path, String json, Callable<T> step) throws Exception {
        return withData(new String[][]{{path, json}}, step);
    }

    /**
     * Runs the step while the stand-in answers from a folder holding only these {path, json}
     * files (path without ".json"; every other path answers 404); returns what the step returns.
     */
    public static <T> T withData(String[][] files, Callable<T> step) throws Exception {
        File dir = Files.createTempDirectory("standin").toFile();
        for (String[] f : files) {
            File file = new File(dir, f[0] + ".json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), f[1].getBytes(StandardCharsets.UTF_8));
        }
        String old = System.getProperty("standin.data");
        System.setProperty("standin.data", dir.getPath());
        try {
            return step.call();
        } finally {
            if (old == null) {
                System.clearProperty("standin.data");
            } else {
                System.setProperty("standin.data", old);
            }
        }
    }

    /** Lets the answers to the requests already sent reach their screens. */
    public static void settle() throws Exception {
        waitFor(() -> true);
    }

    /** Ends every activity this run started (singletons such as EventBus outlive a test). */
    public void finish() {
        long end = System.currentTimeMillis() + 20000;
        while (!PENDING.isEmpty() && System.currentTimeMillis() < end) {
            run(20);
        }
        // answers still on their way would land in the next test's activities
        RequestQueue queue = NetworkManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        queue.cancelAll("panda");
        // lets queued tasks and a frame run first (ButterKnife re-arms its click guard through a
        // post, which waits behind a pending layout)
        run(20);
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app itself
            }
        }
        queue.cancelAll("panda");
    }

    private static void run(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
