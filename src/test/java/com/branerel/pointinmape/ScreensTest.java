/*
 * Robolectric tests of what the list screen and the add screen have in common: the rate-us dialog
 * and its two outcomes, the share chooser and the single banner per screen. They also cover the
 * splash countdown that leads to the list. Each screen is driven through real clicks, and the main
 * looper is idled after every click. The next started intent is then popped from the screen's
 * shadow, so every read consumes the intent it checks.
 */
package com.branerel.pointinmape;

import static com.branerel.pointinmape.TestSupport.click;
import static com.branerel.pointinmape.TestSupport.idle;
import static com.branerel.pointinmape.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The app's web store page. The share text must end with it, and the rate action falls back to
     * it when no app can open the market link.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.branerel.pointinmape";

    /**
     * Gives new, fully set up controllers on every call: index 0 is the list screen, index 1 the
     * add screen with CMD=ADDNEW. The banner test's key array follows this order. A second call
     * therefore starts from activities with no started intents left over. The raw array is built
     * unchecked because Java forbids generic array creation.
     */
    private static ActivityController<? extends Activity>[] screens() {
        return new ActivityController[]{Robolectric.buildActivity(PointMapMainActivity.class).setup(),
                Robolectric.buildActivity(AddNewPointActivity.class, new Intent().putExtra("CMD", "ADDNEW")).setup()};
    }

    /**
     * Opens the dialog through the favourite icon and takes the latest dialog shown by any
     * activity. It checks that dialog's message against the rate-us text, so a caller never works
     * with some earlier dialog by mistake.
     */
    private static AlertDialog rateDialog(Activity screen) {
        click(screen, R.id.iv_favorite_icon);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.my_rate_us_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void splashFollowsTheCountDownThenOpensTheListAndStaysUnderneath() {
        // The timeout is set to 1000 ms, so each idled millisecond below is a known share of the
        // countdown.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("EXTRA_SET_TIME_OUT", 1000L)).setup().get();
        ProgressBar bar = splash.findViewById(R.id.sps_wait);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After 500 of 1000 ms the bar is expected near 50, which means progress counts in percent
        // of the timeout. The 45 to 55 window allows for the step at which the countdown ticks.
        assertTrue(bar.getProgress() >= 45 && bar.getProgress() <= 55);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 500 + 600 = 1100 ms passes the 1000 ms timeout, so the list screen must have been
        // started by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(PointMapMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash starts the list but does not finish, so it stays on the back stack under it.
        assertFalse(splash.isFinishing());

        ((ViewGroup) bar.getParent()).getChildAt(1).performClick();
        assertEquals(PointMapMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        for (ActivityController<? extends Activity> controller : screens()) {
            Activity screen = controller.get();
            AlertDialog dialog = rateDialog(screen);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // The dialog's positive button is expected to try the store app's market link first.
            assertEquals("market://details?id=com.branerel.pointinmape", shadowOf(screen).getNextStartedActivity().getDataString());
            assertFalse(dialog.isShowing());

            dialog = rateDialog(screen);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }

        // A new list screen, so no intents from the loop are still queued.
        Activity screen = screens()[0].get();
        // From here on, Robolectric throws ActivityNotFoundException for an intent that nothing
        // resolves. Because only the browser below is registered, the market link fails and the
        // screen must fall back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The registered intent must match the one the screen builds (VIEW on exactly this URI),
        // or the fallback would throw as well.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        rateDialog(screen).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(STORE_PAGE, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkAsPlainText() {
        for (ActivityController<? extends Activity> controller : screens()) {
            Activity screen = controller.get();
            click(screen, R.id.iv_share_to);
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            // The expected text is a newline, the share string, a newline, then the store page.
            assertEquals("\n" + text(R.string.share_my_app) + "\n" + STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void eachScreenLoadsItsBannerOnce() {
        // The placement keys, in the same order as the screens built by screens().
        String[] keys = {"V4_PIN_main", "V4_PIN_add"};
        ActivityController<? extends Activity>[] screens = screens();
        for (int i = 0; i < screens.length; i++) {
            // A pause and resume cycle. It must not add a second banner, which the child count of
            // 1 checks.
            screens[i].pause().resume();
            ViewGroup container = screens[i].get().findViewById(R.id.banner_container);
            assertEquals(1, container.getChildCount());
            // The expected "Ad: " prefix and key match what the BannerAd class under stubs shows
            // for its placement key.
            assertEquals("Ad: " + keys[i], ((TextView) container.getChildAt(0)).getText().toString());
        }
        // View equality is identity, so the screen's bannerAd field must be the very view held in
        // the container.
        assertEquals(((PointMapMainActivity) screens[0].get()).bannerAd, ((ViewGroup) screens[0].get().findViewById(R.id.banner_container)).getChildAt(0));
        assertEquals(((AddNewPointActivity) screens[1].get()).bannerAd, ((ViewGroup) screens[1].get().findViewById(R.id.banner_container)).getChildAt(0));
    }
}
