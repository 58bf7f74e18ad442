/*
 * Exercises the download path on the main activity against a local server. It covers probing a
 * loaded resource, the storage permission request, the save dialog, the queue's worker, the
 * Downloads screen's list and badge, cancel-all and reloading the saved list. Each test starts
 * from an empty queue with no handler and stops the server afterwards.
 */
package com.torletor.all.downloader.saver.video.videodownloader;

import static com.torletor.all.downloader.saver.video.videodownloader.MainActivityTest.launch;
import static com.torletor.all.downloader.saver.video.videodownloader.MainActivityTest.tap;
import static com.torletor.all.downloader.saver.video.videodownloader.TestServer.url;
import static com.torletor.all.downloader.saver.video.videodownloader.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torletor.all.downloader.saver.video.videodownloader.utils.UrlUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    HttpServer server;
    Rutul_MainActivity main;
    WebViewClient client;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // No download or handler of an earlier test is left running.
        DownloadManager.setHandler(null);
        // cancelAll nulls the worker, so an earlier test's thread stops at its next check, and it
        // saves an empty list, so the launch below starts with no items. The handler is cleared
        // first so no earlier screen receives message 3.
        DownloadManager.cancelAll();
        main = launch();
        client = shadowOf((WebView) main.findViewById(R.id.webview)).getWebViewClient();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    static File saved(String name) {
        // The folder the manager writes to, so the test reads the file the worker produced.
        return new File(UrlUtils.getDownloadPath(RuntimeEnvironment.getApplication()) + name);
    }

    /**
     * Status stays at its default 0, which puts the item in next()'s filter; the item is only
     * queued, not started.
     */
    static DownloadItem queued(String fileName, String url) {
        DownloadItem item = new DownloadItem();
        item.setFileName(fileName);
        item.setUrl(url);
        DownloadManager.addDownload(item);
        return item;
    }

    @Test
    public void detectedVideoOpensTheDialogOnceStorageMayBeWritten() throws Exception {
        WebView webView = main.findViewById(R.id.webview);
        // A video-looking resource served as text is probed but not offered.
        client.onLoadResource(webView, url(server, "/fake.webm"));
        // Sleeping and then idling the main looper gives the probe time to finish and any
        // resulting message time to be handled, so the null checks below mean something.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        // Not even a permission request is made for the text-typed resource.
        assertNull(shadowOf(main).getLastRequestedPermission());

        String video = url(server, "/clip.mp4");
        client.onLoadResource(webView, video);
        // Without the permission, a real video first asks for WRITE_EXTERNAL_STORAGE and shows no
        // dialog yet.
        waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 1 with a granted result opens the pending dialog.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.layout_cancel).performClick();

        // With the permission held, a link to a video opens the dialog straight away.
        ShadowDialog.reset();
        // true means the WebView does not navigate to the video link itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, url(server, "/other.mp4")));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_cancel).performClick();

        // A resource that loads before the found video's message is handled is not what is offered.
        ShadowDialog.reset();
        client.onLoadResource(webView, video);
        TestServer.waitForMessage();
        client.onLoadResource(webView, url(server, "/fake.webm"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_download).performClick();
        // The first queued item's URL is the .mp4, not the .webm loaded after it.
        assertEquals(video, DownloadManager.downloads.get(0).getUrl());
    }

    @Test
    public void dialogNamesTheFileCancelsAndSavesOneAtATime() throws Exception {
        String video = url(server, "/clip.mp4");
        main.showDownloadDialog(true, video);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edt_save);
        // The default name is HVD_ followed by 13 digits and the suffix taken from the URL, ".mp4"
        // for clip.mp4.
        assertTrue(name.getHint().toString().matches("HVD_\\d{13}\\.mp4"));
        main.showDownloadDialog(true, video);
        // A second call while the dialog is open gives back the same instance.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        dialog.findViewById(R.id.layout_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel queues nothing.
        assertTrue(DownloadManager.downloads.isEmpty());

        main.showDownloadDialog(true, video);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_save)).setText("holiday");
        dialog.findViewById(R.id.layout_download).performClick();
        assertFalse(dialog.isShowing());
        // A typed name without an extension gets the URL's suffix appended.
        assertEquals("holiday.mp4", DownloadManager.downloads.get(0).getFileName());
        // Reaching status 2 needs a running worker, which addDownload alone does not start.
        waitFor(() -> DownloadManager.downloads.get(0).getStatus() == 2);
        assertArrayEquals(TestServer.VIDEO, Files.readAllBytes(saved("holiday.mp4").toPath()));
    }

    @Test
    public void queueFetchesEachItemInTurnPastFailuresAndKeepsTheList() throws Exception {
        // The Downloads screen is opened first so that its handler is registered before the worker
        // sends size and progress.
        tap(main, R.id.downloads);
        // Two items that end up FAILED come before the good one, so the worker must carry on past
        // failures in list order.
        DownloadItem missing = queued("missing.mp4", url(server, "/missing"));
        DownloadItem refused = queued("refused.mp4", "http://127.0.0.1:1/refused.mp4");
        DownloadItem good = queued("good.mp4", url(server, "/good.mp4"));
        // The badge counts every queued item.
        assertEquals("3", badge().getText().toString());
        ListView list = main.findViewById(R.id.lv);
        Rutul_MainActivity.pendingAction = 2;
        DownloadManager.startDownloads();
        // The good item is third, so when it reaches status 2 both earlier items have already been
        // tried.
        waitFor(() -> good.getStatus() == 2);
        // The end of a download, asked for by the video probe, opens the Videos screen.
        waitFor(() -> main.findViewById(R.id.v_videos).getVisibility() == View.VISIBLE);
        assertEquals(DownloadItem.FAILED, missing.getStatus());
        assertEquals(DownloadItem.FAILED, refused.getStatus());
        assertArrayEquals(TestServer.VIDEO, Files.readAllBytes(saved("good.mp4").toPath()));

        // Size and progress reached the rows through the Downloads screen's handler.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("good.mp4", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Completed", ((TextView) row.findViewById(R.id.state)).getText().toString());
        // The size equals the served length, so the response declared its length and progress
        // could be reported up to 100.
        assertEquals(TestServer.VIDEO.length, good.getSize());
        assertEquals(100, good.getProgress());
        assertEquals("Failed", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.state)).getText().toString());

        // The worker cleared itself when the queue drained, so init reloads from preferences
        // instead of returning early, and all three items keep their statuses.
        DownloadManager.init(RuntimeEnvironment.getApplication());
        assertEquals(3, DownloadManager.downloads.size());
        assertEquals("good.mp4", DownloadManager.downloads.get(2).getFileName());
        assertEquals(2, DownloadManager.downloads.get(2).getStatus());
    }

    TextView badge() {
        android.view.ViewGroup target = main.findViewById(R.id.v_badge);
        // BadgeView appends itself as the target's last child.
        return (TextView) target.getChildAt(target.getChildCount() - 1);
    }

    @Test
    public void downloadsScreenListsAndCancelsAll() throws Exception {
        tap(main, R.id.downloads);
        // An empty list shows the placeholder image and hides the list layout.
        assertEquals(View.VISIBLE, main.findViewById(R.id.noimage).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_list).getVisibility());
        assertFalse(badge().isShown());

        queued("a.mp4", url(server, "/a.mp4"));
        queued("b.mp4", url(server, "/b.mp4"));
        assertTrue(badge().isShown());
        // Idling the main looper lets the handler process message 3 from addDownload, which
        // refreshes the list and the cancel button.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.btn_cancel).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.noimage).getVisibility());
        assertEquals(2, ((ListView) main.findViewById(R.id.lv)).getAdapter().getCount());

        tap(main, R.id.btn_cancel);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button leaves the queue unchanged.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, DownloadManager.downloads.size());
        tap(main, R.id.btn_cancel);
        // The positive button runs cancelAll: the list empties, the badge hides, and the
        // placeholder returns once the looper handles message 3.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DownloadManager.downloads.isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.noimage).getVisibility());
        assertFalse(badge().isShown());
    }
}
