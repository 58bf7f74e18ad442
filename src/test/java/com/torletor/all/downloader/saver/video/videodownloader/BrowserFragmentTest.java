/*
 * Hosts BrowserFragment in a plain FragmentActivity and drives its views and WebViewClient against
 * a local HTTP server from TestServer. It covers a quick link, the refresh button, a detected
 * video and the save dialog, and ends by comparing the downloaded bytes with the served ones.
 */
package com.torletor.all.downloader.saver.video.videodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.torletor.all.downloader.saver.video.videodownloader.fragments.BrowserFragment;
import com.torletor.all.downloader.saver.video.videodownloader.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {

    @Test
    public void hostedBrowserLoadsLinksAndSavesADetectedVideo() throws Exception {
        HttpServer server = TestServer.start();
        try {
            // With the storage permission already held, a detected video opens the dialog instead
            // of a permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Gives DownloadManager a context so the queue can be saved; an application context
            // sets no badge activity.
            DownloadManager.init(RuntimeEnvironment.getApplication());
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            BrowserFragment browser = new BrowserFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser).commitNow();
            View view = browser.getView();
            WebView webView = view.findViewById(R.id.webview);

            // Quick link l15 loads its site's address directly.
            view.findViewById(R.id.l15).performClick();
            assertEquals("https://www.reddit.com", shadowOf(webView).getLastLoadedUrl());
            UrlUtils.lastUrl = "http://example.com";
            ((EditText) view.findViewById(R.id.et_weburl)).setText("example.org");
            view.findViewById(R.id.layout_refresh).performClick();
            assertEquals("http://example.org", shadowOf(webView).getLastLoadedUrl());
            // A finished page stores its address as lastUrl; refreshing on that site's page loads
            // nothing.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.youtube.com/");
            // A marker load: if the last loaded URL is still "none" afterwards, refresh made no
            // load.
            webView.loadUrl("none");
            view.findViewById(R.id.layout_refresh).performClick();
            assertEquals("none", shadowOf(webView).getLastLoadedUrl());

            String video = TestServer.url(server, "/hosted.mp4");
            shadowOf(webView).getWebViewClient().onLoadResource(webView, video);
            // Loading the .webm resource after the video's message must not change what is
            // offered: the hint below still names an .mp4 file.
            TestServer.waitForMessage();
            shadowOf(webView).getWebViewClient().onLoadResource(webView, TestServer.url(server, "/page.webm"));
            TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(((EditText) dialog.findViewById(R.id.edt_save)).getHint().toString().matches("HVD_\\d+\\.mp4"));
            // Asking again while the dialog is open returns the same dialog instead of stacking a
            // second one.
            browser.showDownloadDialog(true, video);
            assertEquals(dialog, ShadowDialog.getLatestDialog());
            dialog.findViewById(R.id.layout_download).performClick();
            // The new item is the last one, since addDownload appends.
            DownloadItem item = DownloadManager.downloads.get(DownloadManager.downloads.size() - 1);
            assertEquals(video, item.getUrl());
            // The worker sets status 2 only after the whole body has been written.
            TestServer.waitFor(() -> item.getStatus() == 2);
            File saved = new File(UrlUtils.getDownloadPath(host) + item.getFileName());
            assertArrayEquals(TestServer.VIDEO, Files.readAllBytes(saved.toPath()));
        } finally {
            // Stopping the server in finally frees its port even when an assertion fails.
            server.stop(0);
        }
    }
}
