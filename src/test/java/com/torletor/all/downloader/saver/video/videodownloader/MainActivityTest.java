/*
 * Robolectric tests that start the app from its launcher entry and drive the main screen through
 * its tabs, its ad counter and the Back key. launch() resolves the launch activity, checks that it
 * hands off to Rutul_MainActivity and finishes, then builds that activity. tap() clicks a view and
 * drains the main looper so that work the click queued, such as fragment changes, has run before
 * the assertions. ScreensTest reuses both helpers.
 */
package com.torletor.all.downloader.saver.video.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.torletor.all.downloader.saver.video.videodownloader.fragments.DownloadFragment;
import com.torletor.all.downloader.saver.video.videodownloader.fragments.MenuFragment;
import com.torletor.all.downloader.saver.video.videodownloader.fragments.VideosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does and returns the main screen it opens. */
    static Rutul_MainActivity launch() throws Exception {
        // The package manager returns the same intent the launcher would fire, so its component
        // names the first activity without naming it in the test.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start and resume, and the first activity is expected to start the
        // next screen and finish during those steps.
        Activity splash = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Returns and removes the intent recorded by startActivity; it is null if nothing was
        // started.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        assertEquals(Rutul_MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Rutul_MainActivity.class, next).setup().get();
    }

    /** Taps a view and lets the main looper run what the tap queued. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle() runs only messages that are due now; delayed work needs idleFor, as in the tab
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensTheBrowserScreen() throws Exception {
        Rutul_MainActivity main = launch();
        assertTrue(main.findViewById(R.id.webview) instanceof WebView);
        assertTrue(main.findViewById(R.id.et_weburl) instanceof EditText);
        assertNotNull(main.findViewById(R.id.prg));
        for (String id : new String[]{"browser", "videos", "downloads", "settings", "v_browser", "layout_home",
                "layout_refresh", "layout_notice", "l1", "l16", "startAppBanner"}) {
            // isShown() is true only if the view and every ancestor are visible, so this checks
            // that the browser tab and the banner are on screen at start.
            assertTrue(id, main.findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName())).isShown());
        }
    }

    @Test
    public void eachTabShowsItsScreenAndIndicator() throws Exception {
        // The permission is granted first so that the videos tab shows its screen instead of
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Rutul_MainActivity main = launch();
        // The four arrays run in parallel by tab index. The browser tab comes last with a null
        // tag, so screens needs only three entries, since the !browser guard never indexes it at t
        // = 3.
        int[] tabs = {R.id.videos, R.id.downloads, R.id.settings, R.id.browser};
        int[] indicators = {R.id.v_videos, R.id.v_downloads, R.id.v_settings, R.id.v_browser};
        String[] tags = {"videos_frag", "downloads_frag", "settings_frag", null};
        Class<?>[] screens = {VideosFragment.class, DownloadFragment.class, MenuFragment.class};
        for (int t = 0; t < tabs.length; t++) {
            tap(main, tabs[t]);
            for (int i = 0; i < indicators.length; i++) {
                // Exactly one indicator is VISIBLE. The others are INVISIBLE, not GONE.
                assertEquals(i == t ? View.VISIBLE : View.INVISIBLE, main.findViewById(indicators[i]).getVisibility());
            }
            boolean browser = tags[t] == null;
            // The browser tab shows the browser content and hides the fragment container and the
            // banner; the other tabs do the reverse.
            assertEquals(browser, main.findViewById(R.id.browsercontent).isShown());
            assertEquals(!browser, main.findViewById(R.id.container).isShown());
            assertEquals(!browser, main.findViewById(R.id.startAppBanner).isShown());
            if (!browser) {
                assertTrue(screens[t].isInstance(main.getSupportFragmentManager().findFragmentByTag(tags[t])));
                assertTrue(main.getSupportFragmentManager().findFragmentByTag(tags[t]).getView().isShown());
            }
        }
        // A videos screen that has built its grid is kept; one that has not is replaced.
        tap(main, R.id.videos);
        // The videos screen is looked up by tag each time, so the identity checks below show
        // whether the same fragment was kept or replaced.
        VideosFragment first = (VideosFragment) main.getSupportFragmentManager().findFragmentByTag("videos_frag");
        tap(main, R.id.videos);
        VideosFragment unbuilt = (VideosFragment) main.getSupportFragmentManager().findFragmentByTag("videos_frag");
        assertTrue(first != unbuilt && !unbuilt.isReady());
        // The grid is built by delayed work on the main looper, so the clock is advanced by one
        // second to let it run before isReady() is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(unbuilt.isReady());
        tap(main, R.id.browser);
        tap(main, R.id.videos);
        // assertSame checks identity: a ready videos screen is reused when the user comes back
        // from the browser.
        assertSame(unbuilt, main.getSupportFragmentManager().findFragmentByTag("videos_frag"));
    }

    @Test
    public void adCounterCyclesAndBackShowsTheInterstitial() throws Exception {
        Rutul_MainActivity main = launch();
        // Expected counter values after each settings tap. They follow from reading 1, 2 and then
        // 0, so the value cycles 1 → 2 → 0 → 1. The default of -1 makes a missing key fail.
        int[] counters = {2, 0, 1};
        for (int i = 0; i < counters.length; i++) {
            // Clears earlier toasts so that a null result means this tap showed none.
            ShadowToast.reset();
            tap(main, R.id.settings);
            assertEquals(counters[i], main.getSharedPreferences("startappXXDownloaderPref", 0).getInt("counter", -1));
            // The StartApp ad is asked for when the counter read 1, so only on the first tap.
            assertEquals(i == 0 ? "Ad" : null, ShadowToast.getTextOfLatestToast());
        }

        WebView webView = main.findViewById(R.id.webview);
        // With page history, Back only moves the WebView back one page and the activity stays
        // open.
        shadowOf(webView).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(!main.isFinishing());

        shadowOf(webView).setCanGoBack(false);
        // With no history, Back reaches the interstitial. The interstitial calls onAdClosed as
        // soon as it is shown, and the close is expected to start the splash activity and finish
        // this one.
        main.onBackPressed();
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(Rutul_SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The ad was used, so the next Back leaves without a restart.
        main.onBackPressed();
        // show() cleared the loaded flag, so no ad is available and no new activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
