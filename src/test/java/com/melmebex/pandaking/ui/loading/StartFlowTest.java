package com.melmebex.pandaking.ui.loading;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.melmebex.pandaking.AppRun;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picture guide and the game choice: the program's start, guide → game choice → main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFlowTest {

    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.finish();
    }

    /**
     * Lets the app's clock run on until the condition holds: delayed posts, animations and layout
     * passes (a pending layout holds back the main looper's later posts until its frame comes).
     */
    public static void waitLater(Callable<Boolean> condition) throws Exception {
        AppRun.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** From the launcher through the guide and the game choice (as shown) into MainActivity. */
    public static MainActivity openMain(AppRun app) throws Exception {
        Activity select = app.launch();
        select.findViewById(R.id.btn_commit).performClick();
        return (MainActivity) app.next(select);
    }

    @Test
    public void guideLastPageOpensTheGameChoice() throws Exception {
        Activity guide = app.launcher();
        assertEquals(GuideActivity.class, guide.getClass());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // only the last picture leads on
        assertFalse(pager.getChildAt(0).hasOnClickListeners());
        assertNull(shadowOf(guide).getNextStartedActivity());

        Activity select = app.passGuide(guide);
        assertEquals(SelectGameActivity.class, select.getClass());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void swipedGameIsCommittedIntoMain() throws Exception {
        Activity select = app.launch();
        HorizontalInfiniteCycleViewPager hicvp = (HorizontalInfiniteCycleViewPager) select.findViewById(R.id.hicvp);
        View commit = select.findViewById(R.id.btn_commit);

        // pubg → lol
        hicvp.setCurrentItem(hicvp.getCurrentItem() + 1, false);
        AppRun.idle();
        assertEquals("lol", PandaApplication.getInstance().gameSwitchService().gameType);
        assertEquals(select.getResources().getColor(R.color.lol), ((ColorDrawable) commit.getBackground()).getColor());
        // back past pubg the carousel wraps round to cs
        hicvp.setCurrentItem(hicvp.getCurrentItem() - 2, false);
        AppRun.idle();
        assertEquals(4, hicvp.getRealItem());
        assertEquals(select.getResources().getColor(R.color.cs), ((ColorDrawable) commit.getBackground()).getColor());

        commit.performClick();
        final MainActivity main = (MainActivity) app.next(select);
        assertTrue(select.isFinishing());
        assertEquals("cs", PreferencesUtils.getString(main, "gameType"));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_cs)).isChecked());
        AppRun.waitFor(() -> ServerStandIn.lastRequest("/po/member/entertainment/posterlist") != null);
        assertEquals("cs", ServerStandIn.lastRequest("/po/member/entertainment/posterlist").params.get("gameType"));
    }

    @Test
    public void theShownGameIsTheChoiceOnCommitAndOnBack() throws Exception {
        // a game kept from an earlier run does not outlast the choice shown now
        PandaApplication.getInstance().gameSwitchService().gameType = "lol";
        MainActivity main = openMain(app);
        assertEquals("pubg", PreferencesUtils.getString(main, "gameType"));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_swxf)).isChecked());

        // Back works like the commit button
        Activity select = app.launch();
        HorizontalInfiniteCycleViewPager hicvp = (HorizontalInfiniteCycleViewPager) select.findViewById(R.id.hicvp);
        hicvp.setCurrentItem(hicvp.getCurrentItem() + 2, false);
        AppRun.idle();
        select.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        assertEquals("king", PreferencesUtils.getString(select, "gameType"));
    }
}
