/*
 * Shows the files in the app's download folder as a grid and lets the user play, share or delete
 * one. loadVideos checks the read-storage permission; without it, it only requests the permission.
 * With it, loadVideos shows a spinner, waits one second on handler, fills the parallel arrays
 * filePaths and fileNames from the folder, and installs a new VideoGridAdapter. Tapping a cell
 * opens a small dialog whose buttons act on filePaths at the tapped position. A confirmed delete
 * removes that file and calls loadVideos again, which rebuilds the arrays and the adapter from
 * scratch.
 */
package com.torletor.all.downloader.saver.video.videodownloader.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.torletor.all.downloader.saver.video.videodownloader.R;
import com.torletor.all.downloader.saver.video.videodownloader.utils.UrlUtils;
import com.torletor.all.downloader.saver.video.videodownloader.helpers.VideoGridAdapter;

import java.io.File;

public class VideosFragment extends Fragment {

    GridView gridView;
    VideoGridAdapter adapter;
    /**
     * files, filePaths and fileNames are filled together, index for index, so grid position i
     * names the same file in each.
     */
    private File[] files;
    private String[] filePaths;
    private String[] fileNames;
    View rootView;
    File storageDir;
    /**
     * Passed with the permission request so the permission result can be matched to this request.
     */
    static final Integer permissionRequestCode = 4;
    /**
     * Bound to the looper of the thread that creates the fragment; the delayed scan in loadVideos
     * runs there.
     */
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rutul_videos_fragment,container,false);
        gridView = rootView.findViewById(R.id.gridview);
        // Runs each time the view is created, so coming back to this screen rescans the folder.
        loadVideos();
        return rootView;
    }

    /** True once the grid is built. */
    public boolean isReady() {
        // False until the delayed runnable in loadVideos has run once; after that it stays true,
        // even while a later reload is still pending.
        return adapter != null;
    }

    public void loadVideos(){
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // permission is not granted, you should ask the user for permission.
            Log.d("mlog","in if");
            // Only the request is made here; the grid is left as it is, and this method does not
            // run again by itself after the user answers.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
        } else {
            final ProgressBar progressBar = rootView.findViewById(R.id.downloads_loading);
            progressBar.setVisibility(View.VISIBLE);
            // Hidden while loading and shown again at the end of the runnable.
            gridView.setVisibility(View.GONE);

            final Activity activity = getActivity();
            // The list is built one second later on the main thread while the progress bar is
            // shown; the activity is captured now for the folder and the adapter.
            handler.postDelayed(new Runnable() {
                public void run() {
                    Log.e("UPDATED", "DOWNLOADS UPDATED");
                    // The folder path is looked up when the runnable runs, one second after it was
                    // posted.
                    storageDir = new File(UrlUtils.getDownloadPath(activity));
                    Log.e("FILES",storageDir.toString());


                    if (storageDir.isDirectory()) {
                        files = storageDir.listFiles();
                        // Arrays are sized to the listing: for example, a folder with three files
                        // gives three entries in each, in the order listFiles returns, which is
                        // not sorted.
                        filePaths = new String[files.length];
                        fileNames = new String[files.length];

                        for (int i = 0; i < files.length; i++) {
                            filePaths[i] = files[i].getAbsolutePath();
                            fileNames[i] = files[i].getName();
                            Log.e("FILESEACH",fileNames[i]);
                        }
                    }

                    // Every reload replaces the adapter with a new one instead of updating the old
                    // one.
                    adapter = new VideoGridAdapter(activity, filePaths, fileNames);
                    gridView.setAdapter(adapter);

                    // Each tap builds a new dialog; position is final so the button handlers below
                    // can read filePaths at that index when they are pressed.
                    gridView.setOnItemClickListener(
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    final Dialog dialog = new Dialog(getContext());
                                    dialog.setContentView(R.layout.rutul_custom);
                                    dialog.setTitle("Select");

                                    Button dialogShare = dialog.findViewById(R.id.dialogButton_share);
                                    Button dialogDelete = dialog.findViewById(R.id.dialogButton_delete);
                                    View dialogPlay = dialog.findViewById(R.id.dialogButton_play);

                                    dialogPlay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            // The player gets a content URI from the app's file
                                            // provider, with leave to read it.
                                            intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", new File(filePaths[position])), "video/*");
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            // The file dialog closes only after startActivity
                                            // returns.
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    });

                                    dialogShare.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            Intent shareIntent = new Intent(Intent.ACTION_SEND);

                                            // getUriForFile needs a provider registered under this
                                            // authority, whose path configuration covers the file,
                                            // or it throws.
                                            Uri videoUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", new File(filePaths[position]));

                                            shareIntent.setType("video/*");
                                            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            startActivity(Intent.createChooser(shareIntent, "Share Video using"));
                                            dialog.dismiss();
                                        }
                                    });

                                    dialogDelete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AlertDialog.Builder builder;
                                            // From Lollipop on, the confirmation uses the
                                            // platform's Material alert theme; older versions get
                                            // the default theme.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                                                builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert);
                                            } else {
                                                builder = new AlertDialog.Builder(getActivity());
                                            }
                                            builder.setTitle("Delete Video")
                                                    .setMessage("Are you sure you want to delete this video!?")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // The path is read from filePaths when Yes is
                                                            // pressed.
                                                            File fdelete = new File(filePaths[position]);
                                                            // The folder is rescanned only when delete reports
                                                            // success; on failure the grid keeps showing the
                                                            // file.
                                                            if (fdelete.delete()) {
                                                                loadVideos();
                                                                dialog.dismiss();
                                                            }
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                                    .show();
                                            // The file dialog closes as soon as the confirmation
                                            // is shown; the confirmation needs only position, so
                                            // it works without it.
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            });

                    // Reached only after the adapter and click listener are installed, so the grid
                    // reappears with its new contents.
                    progressBar.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                }
            }, 1000);
        }
    }
}
