/*
 * Adapter over the manager's download list that fills row_download with each item's name, progress
 * bar, formatted size and a state label taken from its status. Items are read when each row is
 * built, so a row shows whatever the worker last wrote into its item.
 */
package com.torletor.all.downloader.saver.video.videodownloader.utils;

import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torletor.all.downloader.saver.video.videodownloader.DownloadItem;
import com.torletor.all.downloader.saver.video.videodownloader.R;
import com.torletor.all.downloader.saver.video.videodownloader.Rutul_MainActivity;

import java.util.List;

/**
 * One row a download: its name, progress, size and state.
 */
public class DownloadListAdapter extends ArrayAdapter<DownloadItem> {

    public DownloadListAdapter(Rutul_MainActivity activity, List<DownloadItem> downloads) {
        // ArrayAdapter works on the given list itself, so changes to that list show once the
        // adapter is refreshed.
        super(activity, R.layout.row_download, downloads);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            // Inflated without a parent; a reused row keeps its views, and every field is written
            // again below.
            row = View.inflate(getContext(), R.layout.row_download, null);
        }
        DownloadItem item = getItem(position);
        ((TextView) row.findViewById(R.id.name)).setText(item.getFileName());
        ((ProgressBar) row.findViewById(R.id.progress)).setProgress(item.getProgress());
        ((TextView) row.findViewById(R.id.size)).setText(item.getSize() > 0 ? Formatter.formatFileSize(getContext(), item.getSize()) : "");
        String state;
        // Status 0 and status 1 both read as downloading, so a queued item shows "Downloading 0%".
        if (item.getStatus() == 2) {
            state = "Completed";
        } else if (item.getStatus() == DownloadItem.FAILED) {
            state = "Failed";
        } else {
            state = "Downloading " + item.getProgress() + "%";
        }
        ((TextView) row.findViewById(R.id.state)).setText(state);
        return row;
    }
}
