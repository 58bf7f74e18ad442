/*
 * Grid adapter with one cell per entry of names; it inflates cell_video and sets only the cell's
 * name text. getItem returns the matching paths entry. The count comes from names alone, so paths
 * must be at least as long, and a null names array gives an empty grid.
 */
package com.torletor.all.downloader.saver.video.videodownloader.helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torletor.all.downloader.saver.video.videodownloader.R;

/**
 * One cell a file: a thumbnail placeholder and the file's name. Null arrays give an empty grid.
 */
public class VideoGridAdapter extends BaseAdapter {
    private final Activity activity;
    private final String[] paths;
    private final String[] names;

    public VideoGridAdapter(Activity activity, String[] paths, String[] names) {
        this.activity = activity;
        this.paths = paths;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names == null ? 0 : names.length;
    }

    @Override
    public Object getItem(int position) {
        // Uses the same position as names; throws if paths is null or shorter than names.
        return paths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View cell, ViewGroup parent) {
        if (cell == null) {
            // A recycled cell is reused as it is; only its name text is set again.
            cell = activity.getLayoutInflater().inflate(R.layout.cell_video, parent, false);
        }
        ((TextView) cell.findViewById(R.id.name)).setText(names[position]);
        return cell;
    }
}
