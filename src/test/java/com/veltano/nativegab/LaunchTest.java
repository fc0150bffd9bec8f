/*
 * Walks the launch flow on Robolectric's paused main looper, and idle moves its clock by hand so
 * that the welcome countdown can be read second by second. The first test skips the count into the
 * guide pager, then leaves from its last page to home, which clears the first-entry flag. The
 * second test marks the app as already entered, lets the count run out into home, and then checks
 * that backing out early starts nothing.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.veltano.nativegab.util.SettingCacheUtil;
import com.veltano.nativegab.view.activity.MainActivity;
import com.veltano.nativegab.view.activity.SplashActivity;
import com.veltano.nativegab.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job 1: the welcome countdown and skip, the guide on the first entry, home after. */
public class LaunchTest extends AppTest {

    @Test
    public void firstEntryCountsSkipsToGuideWhoseEnterOpensHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GABApplication);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView skip = welcome.findViewById(R.id.tv_jump_pass);
        assertTrue(skip.getText().toString().startsWith("跳过"));
        // The new activity must be the last entry in the application's activitys list.
        assertEquals(welcome, GABApplication.activitys.get(GABApplication.activitys.size() - 1));

        // idle(0) runs the tasks that are already due without moving the clock, and one more
        // second lowers the count by one.
        idle(0);
        assertEquals("跳过 3", skip.getText().toString());
        idle(1000);
        assertEquals("跳过 2", skip.getText().toString());
        click(skip);
        Intent guide = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // the skip cancelled the count: its end starts nothing more
        idle(3000);
        // Three seconds outlast the rest of the count, and no further start may happen.
        assertNull(shadowOf(welcome).getNextStartedActivity());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, guide).setup().get();
        View enter = splash.findViewById(R.id.btn_guide_enter);
        assertEquals(View.GONE, enter.getVisibility());
        ViewPager pager = pagerIn(splash.findViewById(R.id.banner_guide_background));
        // Jumping to the last page, at the adapter's count minus one, and then running the pending
        // tasks reveals the enter button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle(0);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        assertFalse(SettingCacheUtil.getInstance().isFristEnterApp());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterEntryCountdownEndOpensHome() {
        SettingCacheUtil.getInstance().saveFristEnterApp();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 2500 ms falls short of the count's end and the next 1000 ms passes it; the null that
        // follows shows that home is started only once.
        idle(2500);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        idle(1000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(welcome.isFinishing());

        // back before the end leaves the app: the count opens nothing afterwards
        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(1000);
        left.get().onBackPressed();
        // The lifecycle is closed after the back press, and three more seconds pass the point
        // where the count would have ended.
        left.pause().stop().destroy();
        idle(3000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ViewPager pagerIn(ViewGroup banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        // Only direct children are searched, and a banner without a pager fails with this message.
        throw new AssertionError("no pager in the guide banner");
    }
}
