/*
 * Runs one banner check over three screens, under the default, "large" and "xlarge" screen
 * qualifiers. For each screen it checks four things: the banner is the first view of the content
 * layout, it has the expected pixel height, an ad load was logged during setup, and the last log
 * after teardown is the destroy call.
 */
package com.alberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The banner on each screen that has one: its size by screen size, its ad request and its end. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    /**
     * heightDp is converted the same way the banner view converts its size; for example, 50 dp at
     * density 2.0 gives 100 px.
     */
    private static void assertBanner(int heightDp) {
        for (Class<? extends Activity> screen : List.of(presentation.class, about.class, toppings.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            // android.R.id.content holds the layout given to setContentView, so child 0 is that
            // layout's root, and its first child must be the banner.
            ViewGroup parent = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            View banner = parent.getChildAt(0);
            assertTrue(screen.getName(), banner instanceof AdView);
            float density = activity.getResources().getDisplayMetrics().density;
            assertEquals(screen.getName(), Math.round(heightDp * density), banner.getLayoutParams().height);
            // Reads only the newest AdView log, so loadAd must be the last thing logged for this
            // tag when setup finishes.
            assertTrue(screen.getName(), lastAdLog().startsWith("loadAd"));

            // Running the lifecycle to its end makes the screen tear down its banner; "destroy"
            // must then be the newest log.
            controller.pause().stop().destroy();
            assertEquals(screen.getName(), "destroy", lastAdLog());
        }
    }

    private static String lastAdLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdView");
        // Returns an empty string when no AdView log exists, so the startsWith check fails as an
        // assertion rather than throwing.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void bannerOnNormalScreen() {
        assertBanner(50);
    }

    @Test
    @Config(qualifiers = "large")
    public void fullBannerOnLargeScreen() {
        assertBanner(60);
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void fullBannerOnXlargeScreen() {
        assertBanner(60);
    }
}
