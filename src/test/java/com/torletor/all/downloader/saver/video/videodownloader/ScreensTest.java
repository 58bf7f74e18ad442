/*
 * Robolectric tests for the videos grid and the settings screen, run against real files in the
 * folder that UrlUtils.getDownloadPath names. video() creates empty files there, and opened()
 * queries the app's content provider to prove that a shared URI reports the file's name and size.
 * The tests use launch and tap from MainActivityTest, and waitFor, which idles the main looper for
 * up to ten seconds until a condition holds.
 */
package com.torletor.all.downloader.saver.video.videodownloader;

import static com.torletor.all.downloader.saver.video.videodownloader.MainActivityTest.launch;
import static com.torletor.all.downloader.saver.video.videodownloader.MainActivityTest.tap;
import static com.torletor.all.downloader.saver.video.videodownloader.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.GridView;
import android.widget.TextView;

import com.torletor.all.downloader.saver.video.videodownloader.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static File folder() {
        return new File(UrlUtils.getDownloadPath(RuntimeEnvironment.getApplication()));
    }

    static File video(String name) throws Exception {
        File file = new File(folder(), name);
        // createNewFile returns false for an existing file, so reusing a name fails the test.
        assertTrue(file.createNewFile());
        return file;
    }

    /** The name and size that the app's file provider gives a receiving app for the URI. */
    static String opened(Rutul_MainActivity main, Uri uri) {
        // The cursor is closed by try-with-resources; moveToFirst fails if the provider has no row
        // for the URI.
        try (Cursor cursor = main.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // For example, "gone.mp4 1" for a one-byte file: the name and the size joined by a
            // space.
            return cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) + " " + cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
        }
    }

    @Test
    public void videosGridAsksForPermissionThenPlaysSharesAndDeletes() throws Exception {
        // As on a device, the public Download folder lies in external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Rutul_MainActivity main = launch();
        tap(main, R.id.videos);
        // Without the grant, the first videos tap only asks for READ_EXTERNAL_STORAGE, exactly one
        // permission.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);

        File kept = video("kept.mp4");
        File gone = video("gone.mp4");
        // gone.mp4 gets one byte and kept.mp4 stays empty, so the size column tells the two files
        // apart.
        Files.write(gone.toPath(), new byte[]{7});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(main, R.id.videos);
        // Granted now, the second tap loads the grid through delayed work, which idleFor lets run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView grid = main.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        int position = 0;
        // Item order isn't fixed, so the loop scans for the item equal to gone.mp4's absolute
        // path; the items are path strings.
        while (!gone.getAbsolutePath().equals(grid.getAdapter().getItem(position))) {
            position++;
        }
        // The cell's name label shows only the file name, not the path.
        assertEquals("gone.mp4", ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.name)).getText().toString());

        // A null view is passed, with id equal to the position; the click opens the
        // play/share/delete dialog.
        grid.performItemClick(null, position, position);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButton_play).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The data is a content URI that reads as the file gone.mp4 with size 1, and the grant
        // flag lets the player open it.
        assertEquals("gone.mp4 1", opened(main, play.getData()));

        grid.performItemClick(null, position, position);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButton_share).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("gone.mp4 1", opened(main, share.getParcelableExtra(Intent.EXTRA_STREAM)));

        grid.performItemClick(null, position, position);
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.dialogButton_delete).performClick();
        // Delete closes the choice dialog before the confirmation alert takes over.
        assertFalse(choice.isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirmation queued, so the file is gone before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The grid reloads after a delay, so the count is checked only after the clock advances.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void settingsRowsDeleteShareRateAndShowTheVersion() throws Exception {
        Rutul_MainActivity main = launch();
        tap(main, R.id.settings);
        assertEquals("Video Downloader Version : 1.0", ((TextView) main.findViewById(R.id.version)).getText().toString());
        String name = main.getPackageName();

        tap(main, R.id.share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.invite) + name, share.getStringExtra(Intent.EXTRA_TEXT));
        // The links match the rows in order: rateus opens the market scheme, rate opens the web
        // store page, and moreapps opens a developer page.
        String[] links = {"market://details?id=" + name, "https://play.google.com/store/apps/details?id=" + name,
                "https://play.google.com/store/apps/developer?id=Example+Studio"};
        int[] rows = {R.id.rateus, R.id.rate, R.id.moreapps};
        for (int i = 0; i < rows.length; i++) {
            tap(main, rows[i]);
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());
        }
        // Without a store app to open them, the rows leave the screen as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int row : rows) {
            tap(main, row);
        }
        assertTrue(main.findViewById(R.id.version).isShown());

        video("one.mp4");
        File inner = new File(folder(), "part");
        // The top level then holds two entries, a file and a folder that has a file of its own.
        assertTrue(inner.mkdir() && new File(inner, "two.mp4").createNewFile());
        tap(main, R.id.del_video);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Negative cancels, so both entries remain.
        assertEquals(2, folder().list().length);
        tap(main, R.id.del_video);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The clear finishes later than one idle, so the test polls until the completion toast
        // appears; afterwards even the subfolder is gone.
        waitFor(() -> "Delete completed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, folder().list().length);
    }
}
