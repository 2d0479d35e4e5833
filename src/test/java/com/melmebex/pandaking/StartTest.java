package com.melmebex.pandaking;

import android.app.Activity;
import android.widget.ListAdapter;

import com.melmebex.pandaking.model.EntertainmentModel;
import com.melmebex.pandaking.ui.selfinfo.RechargeActivity;
import com.melmebex.pandaking.widget.ExpandGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browsing the entertainment lobby, and the README's start command: from the launcher (the guide, then the game choice) into
 * MainActivity's first tab, the entertainment lobby, drawing on the server stand-in; prints what
 * the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    @Test
    public void launcherOpensTheLobbyWithPostersAndNotices() throws Exception {
        Activity select = app.launch();
        select.findViewById(R.id.btn_commit).performClick();
        final Activity main = app.next(select);
        assertEquals(MainActivity.class, main.getClass());

        final ExpandGridView posters = (ExpandGridView) main.findViewById(R.id.game_gv);
        AppRun.waitFor(() -> posters.getAdapter() != null && posters.getAdapter().getCount() > 0);
        AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("公告"));
        AppRun.idle();

        ListAdapter adapter = posters.getAdapter();
        assertTrue(adapter.getCount() >= 2);
        assertTrue(ServerStandIn.lastRequest("/po/member/entertainment/posterlist") != null);
        // a poster reads its title, then its note
        EntertainmentModel.PosterlistBean first = (EntertainmentModel.PosterlistBean) adapter.getItem(0);
        assertTrue(AppRun.texts(posters.getChildAt(0)).startsWith(first.getTitle() + "\n" + first.getNote() + "\n"));

        String texts = AppRun.texts(main.getWindow().getDecorView());
        System.out.println("---- the screen shows ----\n" + texts + "--------------------------");
        File png = new File("target/start.png");
        AppRun.savePng(main, png);
        System.out.println("screen written to " + png.getAbsolutePath());

        // the notices and the header's gold are within reach; the gold opens the recharge screen
        AppRun.reach(main.findViewById(R.id.notice_txt));
        AppRun.tap(main.findViewById(R.id.gold_tv));
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
