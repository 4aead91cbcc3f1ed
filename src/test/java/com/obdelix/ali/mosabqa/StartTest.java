/*
 * Robolectric tests drive the app's launch and main-screen flows: the splash timer and its
 * interstitial, the three tabs and their fragments, the exit dialog, and the activity each card
 * starts. The helpers share the main-looper idling, the check on started intents, and network
 * removal through the ConnectivityManager shadow. Ad loads post their result and read the network
 * state only when that posted task runs, so each test idles the looper before it asserts on ad
 * state, and offline() must come before the activity that loads ads is built.
 */
package com.obdelix.ali.mosabqa;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.download.AboutFragment;
import app.download.ExitDialog;
import app.download.HomeFragment;
import app.download.SettingsFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The Robolectric application, whose PackageManager and ConnectivityManager shadows the tests
     * change and query.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task now due on the main looper without moving the clock, such as posted ad
     * results and committed fragment transactions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops one started intent, so calls must follow click order. Passing Intent.class skips the
     * component checks for choosers and implicit intents, which carry no component; otherwise
     * resolveActivity confirms the target is declared in the manifest.
     */
    private Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " not started", intent);
        if (expected != Intent.class) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
            assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        }
        return intent;
    }

    /**
     * Runs the full lifecycle, then flushes the tab's fragment transaction so the fragment's card
     * views can be found at once.
     */
    private SplashScreen main(int tab) {
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        activity.findViewById(tab).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    /**
     * Null if no fragment is attached to the container.
     */
    private Fragment shown(SplashScreen activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * With no active network, AdLoadError.forNetwork returns an error, so every ad load that runs
     * later fails.
     */
    private void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The launcher SplashActivity runs the ad flow and opens SplashScreen after 5 s, not before. */
    @Test
    public void splashOpensMainScreenAfterFiveSeconds() {
        // Confirms that the manifest's launcher entry is SplashActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        MyApplication.AdManager ads = ((MyApplication) app).adManager;
        // Taken before setup so the 5 s is counted from no later than when the splash posts its
        // timer.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs the posted interstitial load, which succeeds while online.
        idle();
        assertNotNull(ads.interstitialAd);
        // Stops 1 ms short of 5 s: if created is 100 and the clock still reads 100, idleFor(4999)
        // leaves it at 5099.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 4999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The extra millisecond reaches created + 5000, so the timer fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        next(splash, SplashScreen.class);
        // The interstitial reference is expected to be cleared once SplashScreen has been opened.
        assertNull(ads.interstitialAd);
    }

    /**
     * With no interstitial loaded (offline) the splash still opens SplashScreen; a splash
     * closed before its 5 s opens nothing.
     */
    @Test
    public void splashOpensMainScreenWithoutAd() {
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Destroyed right after setup, so its pending timer must start nothing.
        SplashActivity closed = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        // Five seconds covers both splashes' timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(((MyApplication) app).adManager.interstitialAd);
        next(splash, SplashScreen.class);
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    /** Home first, tabs switch fragments, Back asks ExitDialog; No closes it, Yes finishes. */
    @Test
    public void mainScreenTabsAndExitDialog() {
        // Home is shown with no tab click.
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        activity.findViewById(R.id.tab_settings).performClick();
        // The tab's transaction is committed asynchronously, so it only shows after the looper
        // runs.
        idle();
        assertTrue(shown(activity) instanceof SettingsFragment);
        assertTrue(activity.findViewById(R.id.tab_settings).isSelected());
        activity.findViewById(R.id.tab_about).performClick();
        idle();
        assertTrue(shown(activity) instanceof AboutFragment);
        activity.findViewById(R.id.tab_home).performClick();
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);

        // Back shows ExitDialog instead of finishing the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second Back must build a new dialog, not reshow the dismissed one.
        activity.onBackPressed();
        Dialog yes = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, yes);
        yes.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Home's cards open Allresources, MainGameActivity and Allvideos2. */
    @Test
    public void homeCardsOpenScreens() {
        SplashScreen activity = main(R.id.tab_home);
        activity.findViewById(R.id.chapter).performClick();
        next(activity, Allresources.class);
        activity.findViewById(R.id.notes).performClick();
        next(activity, MainGameActivity.class);
        activity.findViewById(R.id.allvideos2).performClick();
        next(activity, Allvideos2.class);
    }

    /** Settings' cards open Privacypolicy, term, ContactForm and special_thanks. */
    @Test
    public void settingsCardsOpenScreens() {
        SplashScreen activity = main(R.id.tab_settings);
        activity.findViewById(R.id.privacy).performClick();
        next(activity, Privacypolicy.class);
        activity.findViewById(R.id.term).performClick();
        next(activity, term.class);
        activity.findViewById(R.id.suggest).performClick();
        next(activity, ContactForm.class);
        activity.findViewById(R.id.thanks).performClick();
        next(activity, special_thanks.class);
    }

    /** The banner shows once loaded; share and mail use a chooser; rate falls back to the web. */
    @Test
    public void aboutBannerShareMailAndRate() {
        SplashScreen activity = main(R.id.tab_about);
        // Hidden until the banner's posted load reports success.
        View container = activity.findViewById(R.id.adContainer);
        assertEquals(View.GONE, container.getVisibility());
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());

        activity.findViewById(R.id.share).performClick();
        // A chooser has no component, hence Intent.class.
        Intent share = next(activity, Intent.class);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
        activity.findViewById(R.id.mail).performClick();
        Intent mail = next(activity, Intent.class);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals("mailto", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getScheme());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.example.quiz");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Web";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // From here, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so only the web VIEW intent registered above can start.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.feedback).performClick();
        Intent rate = next(activity, Intent.class);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(web, rate.getData());
        // Exactly one intent is recorded for the rate click.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A banner that fails to load (offline) leaves the ad container hidden. */
    @Test
    public void aboutBannerHiddenWhenOffline() {
        // Must run before the banner's load is posted and run, or the load would succeed.
        offline();
        SplashScreen activity = main(R.id.tab_about);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.adContainer).getVisibility());
    }
}
