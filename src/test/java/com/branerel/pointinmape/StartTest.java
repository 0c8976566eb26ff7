/*
 * Follows a cold start from the launcher to the list. The test seeds two points, checks that the
 * launcher resolves to the splash screen and runs its countdown. It then builds the list screen
 * from the intent the splash started and reads the rows back from the adapter.
 */
package com.branerel.pointinmape;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsSplashThenTheListOfPoints() {
        // The rows are seeded before any activity exists, so the list screen finds them when it is
        // set up. Only the keys are checked on screen.
        TestSupport.seed("Home", "13.75#100.5");
        TestSupport.seed("Office", "13.7#100.4");
        Context context = RuntimeEnvironment.getApplication();
        // Limiting the launcher query to the app's own package means only this manifest can answer
        // it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        // No timeout extra is given here, so idling 700 ms expects the splash's default countdown
        // to run out within that time.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent().setClassName(context, info.activityInfo.name)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(PointMapMainActivity.class.getName(), started.getComponent().getClassName());

        // Built from the very intent the splash started, so any extras it carried reach the list
        // screen.
        PointMapMainActivity main = Robolectric.buildActivity(PointMapMainActivity.class, started).setup().get();
        ListView list = main.findViewById(R.id.listView1);
        // Two rows, one for each seeded point. Home comes before Office both by insertion order
        // and by key order, so the test cannot tell which order the list uses.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Home", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.listTextView)).getText().toString());
        assertEquals("Office", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.listTextView)).getText().toString());
    }
}
