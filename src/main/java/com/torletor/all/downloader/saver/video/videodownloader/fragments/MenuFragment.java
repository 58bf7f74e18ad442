/*
 * Builds a menu screen whose rows delete every downloaded file, share an invite text, open store
 * pages, and show the app's version name. Clicking the delete row first stores the download folder
 * path in storagePath. A confirmation dialog then starts deleteTask on a new thread, which empties
 * the folder through deleteRecursively and posts message 0 to handler, and handler shows a toast
 * on its own looper's thread. The share and store links use packageName, which onCreateView sets
 * to the running app's package name before any row can be clicked.
 */
package com.torletor.all.downloader.saver.video.videodownloader.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.all.downloader.saver.video.videodownloader.R;
import com.torletor.all.downloader.saver.video.videodownloader.Rutul_MainActivity;
import com.torletor.all.downloader.saver.video.videodownloader.utils.UrlUtils;

import java.io.File;

public class MenuFragment extends Fragment {

    /**
     * Starts as a literal but is overwritten in onCreateView; being static, every instance sees
     * the last value written.
     */
    private static String packageName = "com.torletor.all.downloader.saver.video.videodownloader";
    /**
     * Written by the delete row's click just before the dialog opens, and read later on the worker
     * thread by deleteTask.
     */
    String storagePath;

    // Deletes everything inside the download folder, then reports through the handler
    Runnable deleteTask = new Runnable() {
        @Override
        public void run() {
            try {
                File root = new File(storagePath);

                File[] files = root.listFiles();
                // listFiles returns null when the path is not a readable directory; then nothing
                // is deleted and no toast is posted.
                if (files != null) {
                    // Only the folder's contents are removed; the download folder itself stays.
                    for (File f : files) deleteRecursively(f);
                    // Sent even if some files could not be removed, since deleteRecursively
                    // ignores the result of File.delete.
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A Handler built without a looper binds to the looper of the thread that creates the
     * fragment, so handleMessage runs there and not on the delete thread.
     */
    Handler handler = new DeleteHandler();
    Rutul_MainActivity mainActivity;

    /**
     * The lifecycle overrides from here through onPause only call through to the superclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attributeSet, Bundle bundle) {
        super.onInflate(activity, attributeSet, bundle);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_menu, container, false);

        // Replaces the static default so the share text and store links carry the installed
        // package's name.
        MenuFragment.packageName = getActivity().getApplicationContext().getPackageName();

        RelativeLayout delVideo = rootView.findViewById(R.id.del_video);
        RelativeLayout share = rootView.findViewById(R.id.share);
        LinearLayout rateus = rootView.findViewById(R.id.rateus);
        RelativeLayout rate = rootView.findViewById(R.id.rate);
        RelativeLayout moreapps = rootView.findViewById(R.id.moreapps);

        // The host activity must be a Rutul_MainActivity, or this cast throws ClassCastException.
        mainActivity = (Rutul_MainActivity) getActivity();

        try {
            TextView version = rootView.findViewById(R.id.version);
            // Joins the app name, a fixed label and this package's versionName; on
            // NameNotFoundException the layout's own text is left in place.
            version.setText(getActivity().getString(R.string.app_name) + " Version : " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        delVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is resolved on every click, so the dialog and deleteTask use the
                // location current at that moment.
                storagePath = UrlUtils.getDownloadPath(getActivity());
                showDeleteDialog();

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The invite string is followed directly by the package name, with no
                    // separator added here.
                    String shareContent = getResources().getString(R.string.invite) + packageName;
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/*");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
                    // If no app handles the intent, startActivity throws and the catch only logs
                    // it.
                    startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rateus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                    // A market scheme link needs an installed store app to handle it.
                    rateIntent.setData(Uri.parse("market://details?id=" + packageName));
                    startActivity(rateIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the store's web page for this package, which a browser can show when
                    // no store app is installed.
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id=" + packageName));
                    startActivity(storeIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens a fixed developer page; unlike the other links it does not use
                    // packageName.
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                    startActivity(storeIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

         UrlUtils.stateFlag = false;
        return rootView;
    }
    /**
     * Runs on the UI thread; each press of Yes starts a new thread running deleteTask.
     */
    public void showDeleteDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        alert.setMessage(getActivity().getResources().getString(R.string.ru_del_video));

        alert.setPositiveButton(getActivity().getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Thread thread = new Thread(deleteTask);
                thread.start();
            }
        });

        // A null listener means No just closes the dialog.
        alert.setNegativeButton(getActivity().getResources().getString(R.string.no), null);
        alert.show();
    }

    /**
     * Deletes depth first: children go before their parent because File.delete only removes empty
     * directories. For example, folder a holding b.mp4 deletes b.mp4, then a. For a plain file
     * listFiles returns null, so only the final delete runs.
     */
    void deleteRecursively(File f) {
        File[] children = f.listFiles();
        if (f.isDirectory() && children != null) for (File child : children) deleteRecursively(child);
        f.delete();
    }

    private class DeleteHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            // Only what == 0 shows a toast; any other code does nothing.
            if (message.what == 0) {
                try {
                    // If the fragment is detached by now, getActivity() returns null and the
                    // resulting exception is only logged.
                    Toast.makeText(getActivity(), "Delete completed", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (message.what == 1) {

            }
        }
    }
}
