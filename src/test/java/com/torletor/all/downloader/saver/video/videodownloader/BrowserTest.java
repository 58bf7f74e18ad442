/*
 * Drives the main activity's browser through its address field, quick links, home and refresh
 * buttons and WebView callbacks. It checks what the WebView was asked to load, the warning
 * dialogs, the keyboard and which views are shown. launch and tap come from MainActivityTest, and
 * results are read from Robolectric's WebView and dialog shadows.
 */
package com.torletor.all.downloader.saver.video.videodownloader;

import static com.torletor.all.downloader.saver.video.videodownloader.MainActivityTest.launch;
import static com.torletor.all.downloader.saver.video.videodownloader.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.torletor.all.downloader.saver.video.videodownloader.utils.UrlUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    Rutul_MainActivity main;
    WebView webView;
    EditText field;

    @Before
    public void setUp() throws Exception {
        main = launch();
        webView = main.findViewById(R.id.webview);
        field = main.findViewById(R.id.et_weburl);
    }

    /** Types into the address field and presses Go; gives the URL the WebView was asked to load. */
    String go(String typed) {
        // Loading "none" first means a Go that loads nothing returns "none".
        webView.loadUrl("none");
        field.setText(typed);
        // IME_ACTION_GO takes the same path as pressing Go on the keyboard.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        return shadowOf(webView).getLastLoadedUrl();
    }

    String warning() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // null when no alert dialog has been shown in this test.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void goTurnsTypedTextIntoAnAddress() {
        // Text that is not an address becomes a search URL with the text as q.
        assertEquals("http://www.google.com/m?q=cats", go("cats"));
        // Spaces are encoded as %20, not +.
        assertEquals("http://www.google.com/m?q=funny%20cats", go("funny cats"));
        assertEquals("https://example.org/a?b=c", go("https://example.org/a?b=c"));
        assertEquals("http://example.com", go("example.com"));
        // "file.xyz" is searched for rather than treated as a domain, and lastUrl records the
        // search URL, not the typed text.
        assertEquals("http://www.google.com/m?q=file.xyz", go("file.xyz"));
        assertEquals("http://www.google.com/m?q=file.xyz", UrlUtils.lastUrl);
        // None of these inputs raises a warning.
        assertNull(warning());
    }

    @Test
    public void goWarnsOnYoutubeAndDailymotionAndHidesTheKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so the test can see that Go hides it.
        keyboard.showSoftInput(field, 0);
        // Mixed case still matches: nothing is loaded and the first warning appears.
        assertEquals("none", go("m.YouTube.com/watch"));
        assertEquals(main.getString(R.string.alert_youtube), warning());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // The other site gets a different warning, also without any load.
        assertEquals("none", go("dailymotion.com"));
        assertEquals(main.getString(R.string.alert_wanning), warning());
    }

    @Test
    public void quickLinksHomeAndRefresh() {
        Set<String> sites = new HashSet<>();
        // The ids l1 to l16 are looked up by name; each must load an http or https address.
        for (int i = 1; i <= 16; i++) {
            tap(main, main.getResources().getIdentifier("l" + i, "id", main.getPackageName()));
            assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http"));
            sites.add(shadowOf(webView).getLastLoadedUrl());
        }
        // Sixteen distinct addresses, so no two links share a URL.
        assertEquals(16, sites.size());
        tap(main, R.id.l1);
        assertEquals("https://www.facebook.com", shadowOf(webView).getLastLoadedUrl());

        // The notice is hidden first so the test can see that home shows it again.
        main.findViewById(R.id.layout_notice).setVisibility(View.GONE);
        field.setText("example.com");
        // Home shows the notice, clears the field, loads an empty URL and clears the history.
        tap(main, R.id.layout_home);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_notice).getVisibility());
        assertEquals("", field.getText().toString());
        assertEquals("", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).wasClearHistoryCalled());

        UrlUtils.lastUrl = "http://example.com";
        field.setText("example.com/page");
        tap(main, R.id.layout_refresh);
        assertEquals("http://example.com/page", shadowOf(webView).getLastLoadedUrl());
        field.setText("https://example.com/page");
        tap(main, R.id.layout_refresh);
        assertEquals("https://example.com/page", shadowOf(webView).getLastLoadedUrl());
        // With lastUrl on that site, refresh loads nothing, even though the field holds an
        // ordinary https address.
        UrlUtils.lastUrl = "https://m.youtube.com/";
        webView.loadUrl("none");
        tap(main, R.id.layout_refresh);
        assertEquals("none", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageEventsDriveNoticeBannerProgressAndField() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        View notice = main.findViewById(R.id.layout_notice);
        View banner = main.findViewById(R.id.startAppBanner);
        ProgressBar progress = main.findViewById(R.id.prg);

        // Starting a page on that site warns at once and keeps the notice shown.
        client.onPageStarted(webView, "https://m.youtube.com/", null);
        assertEquals(main.getString(R.string.alert_youtube), warning());
        assertEquals(View.VISIBLE, notice.getVisibility());

        // Any other page hides the notice and the banner and shows the progress bar, which then
        // follows onProgressChanged.
        client.onPageStarted(webView, "http://example.com/", null);
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progress.getProgress());

        // When a page finishes, the field and lastUrl take the finished URL, and the progress bar
        // becomes INVISIBLE rather than GONE.
        client.onPageFinished(webView, "http://example.com/final");
        assertEquals("http://example.com/final", field.getText().toString());
        assertEquals("http://example.com/final", UrlUtils.lastUrl);
        assertEquals(View.INVISIBLE, progress.getVisibility());

        // A blank page becoming visible brings back the notice and the banner.
        client.onPageCommitVisible(webView, "about:blank");
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
