/*
 * Keeps a static download queue that survives launches and works through it on one background
 * thread. addDownload appends an item and saves it. startDownloads starts a worker that keeps
 * asking next() for the first item with status 0 or 1, streams it into the download folder in
 * fetch(), and saves the list after each item. The worker field is also the stop signal: cancelAll
 * nulls it, and next() and send() compare the calling thread with it, so a stopped worker quits at
 * its next check. The list and the worker field change only under the class lock, and save()
 * stores nothing until a context is set.
 */
package com.torletor.all.downloader.saver.video.videodownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.torletor.all.downloader.saver.video.videodownloader.utils.UrlUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The download queue. One worker thread fetches the queued items in turn into the download folder
 * and reports to the registered handler: 12 size (arg1 index, arg2 bytes), 11 progress (arg1
 * index, arg2 percent), 13 done (arg1 index), 1 after a download ends, 3 when items are added or
 * removed. The list is kept in shared preferences across launches.
 */
public class DownloadManager {
    /**
     * init swaps in a new list object, while cancelAll clears this one in place; anything holding
     * the list sees later changes only until init replaces it.
     */
    public static List<DownloadItem> downloads = new ArrayList<>();
    /**
     * Always the application context, so this static field holds no activity.
     */
    private static Context context;
    /**
     * Set only from a context of type Rutul_MainActivity; used to update or hide the download
     * badge.
     */
    private static Rutul_MainActivity activity;
    /**
     * Gets the worker's progress messages; when null, messages are dropped.
     */
    private static Handler handler;
    /** The running worker; a worker that is no longer this one stops. */
    private static Thread worker;

    /**
     * Loads the saved list, unless a download is running: then the list in memory is the newest.
     */
    public static synchronized void init(Context context) {
        // The context is taken even while a worker runs, so it is replaced before the early return
        // below.
        setContext(context);
        // An application context leaves any earlier activity in place.
        if (context instanceof Rutul_MainActivity) {
            setActivity((Rutul_MainActivity) context);
        }
        // When the queue drains, next() clears worker, so a later init reloads from preferences
        // again.
        if (worker != null) {
            return;
        }
        downloads = new ArrayList<>();
        try {
            // The default "[]" gives an empty list when nothing has been saved yet.
            JSONArray saved = new JSONArray(preferences().getString("downloads", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject json = saved.getJSONObject(i);
                DownloadItem item = new DownloadItem();
                item.setFileName(json.getString("fileName"));
                item.setUrl(json.getString("url"));
                item.setStatus(json.getInt("status"));
                item.setProgress(json.getInt("progress"));
                item.setSize(json.getInt("size"));
                downloads.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setContext(Context context) {
        // Needs a non-null context; a null one throws here.
        DownloadManager.context = context.getApplicationContext();
    }

    public static void setActivity(Rutul_MainActivity activity) {
        DownloadManager.activity = activity;
    }

    public static void setHandler(Handler handler) {
        DownloadManager.handler = handler;
    }

    /**
     * Does not start the worker, so callers call startDownloads afterwards. The badge count is the
     * size of the whole list, including finished and failed items. Message 3 tells the handler
     * that the list changed.
     */
    public static synchronized void addDownload(DownloadItem item) {
        downloads.add(item);
        save();
        UrlUtils.hasNewDownloads = true;
        if (activity != null) {
            activity.updateBadge(downloads.size());
        }
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
    }

    /** Starts the worker, unless one is running. */
    public static synchronized void startDownloads() {
        // Checked under the class lock, so concurrent calls create at most one thread; once next()
        // or cancelAll clears the field, the next call starts a fresh one.
        if (worker == null) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    // next() and send() compare this identity with worker to learn whether this
                    // run was cancelled.
                    Thread self = Thread.currentThread();
                    for (DownloadItem item = next(self); item != null; item = next(self)) {
                        try {
                            fetch(self, item);
                        } catch (IOException e) {
                            e.printStackTrace();
                            item.setStatus(DownloadItem.FAILED);
                        }
                        // Saving after each item keeps the stored statuses current if the process
                        // dies partway through the queue.
                        save();
                    }
                }
            });
            worker.start();
        }
    }

    /** Stops the running download and empties the list. */
    public static synchronized void cancelAll() {
        // This is the stop signal. A running fetch sees it only at its next send(), which happens
        // once per whole percent of progress; a read that is blocked is not interrupted.
        worker = null;
        // Cleared in place, so adapters built on this same list see it empty.
        downloads.clear();
        save();
        if (activity != null) {
            activity.hideBadge();
        }
        if (handler != null) {
            // Drops queued messages whose arg1 indexes point into the list as it was before it was
            // emptied; message 3 then redraws the empty list.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(3);
        }
    }

    /** The next item to fetch, or null when none is left or this worker was stopped. */
    private static synchronized DownloadItem next(Thread self) {
        if (self != worker) {
            return null;
        }
        // Items are taken in list order. Status 1 marks a fetch that started but never finished,
        // so such an item is fetched again from the start.
        for (DownloadItem item : downloads) {
            if (item.getStatus() == 0 || item.getStatus() == 1) {
                return item;
            }
        }
        // Clearing worker when nothing is left lets the next startDownloads create a new thread
        // and lets init reload.
        worker = null;
        return null;
    }

    private static void fetch(Thread self, DownloadItem item) throws IOException {
        // Runs on the worker thread; getResponseCode below sends the request and blocks until the
        // headers arrive.
        HttpURLConnection connection = (HttpURLConnection) new URL(item.getUrl()).openConnection();
        // Any code but 200 becomes an IOException, so the worker marks the item FAILED and moves
        // on.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + item.getUrl());
        }
        // getContentLength is -1 when the length is undeclared; -1 is then stored as the size and
        // no progress is reported.
        int size = connection.getContentLength();
        item.setSize(size);
        item.setStatus(1);
        // An existing file of the same name is overwritten.
        File file = new File(UrlUtils.getDownloadPath(context) + item.getFileName());
        // A cancel that arrives before the body is read skips the copy loop entirely.
        boolean stopped = !send(self, 12, item, size);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int percent = -1;
            // read() returns -1 at end of stream, which ends the loop.
            for (int read = in.read(buffer); read > 0 && !stopped; read = in.read(buffer)) {
                out.write(buffer, 0, read);
                done += read;
                // Percent is sent again only when its whole value changes. Example: size 20000
                // with full 8192-byte reads gives 8192*100/20000 = 40, then 81, then 100. done is
                // a long so that done*100 cannot overflow for bodies over about 21 million bytes.
                // When the size is unknown this branch never runs, so a cancel is noticed only
                // after the whole body has been read.
                if (size > 0 && done * 100 / size != percent) {
                    percent = (int) (done * 100 / size);
                    item.setProgress(percent);
                    stopped = !send(self, 11, item, percent);
                }
            }
        }
        // A cancelled download leaves no partial file behind; the item keeps status 1.
        if (stopped) {
            file.delete();
            return;
        }
        item.setStatus(2);
        // 13 marks the row done and 1 reports that a download ended; both are dropped if the
        // worker was cancelled in the meantime.
        send(self, 13, item, 0);
        send(self, 1, item, 0);
    }

    /** Hands a message to the handler while this worker is still the running one. */
    private static synchronized boolean send(Thread self, int what, DownloadItem item, int value) {
        // Because this check holds the same lock as cancelAll, a cancelled run cannot post a
        // message after cancelAll has emptied the handler's queue.
        if (self != worker) {
            return false;
        }
        if (handler != null) {
            // The row index is looked up at send time; it is -1 if the item has left the list.
            handler.obtainMessage(what, downloads.indexOf(item), value).sendToTarget();
        }
        return true;
    }

    private static synchronized void save() {
        // Without a context nothing is stored, and the list in memory is left unchanged.
        if (context == null) {
            return;
        }
        try {
            JSONArray saved = new JSONArray();
            for (DownloadItem item : downloads) {
                saved.put(new JSONObject().put("fileName", item.getFileName()).put("url", item.getUrl())
                        .put("status", item.getStatus()).put("progress", item.getProgress()).put("size", item.getSize()));
            }
            // The whole list is rewritten under one key each time; apply() writes asynchronously.
            preferences().edit().putString("downloads", saved.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static SharedPreferences preferences() {
        // The preferences file and the key used above are both named "downloads".
        return context.getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }
}
