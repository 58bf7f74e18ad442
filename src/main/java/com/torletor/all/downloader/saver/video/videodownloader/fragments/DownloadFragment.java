/*
 * Shows the downloads held by DownloadManager and keeps the list current from status messages.
 * loadDownloads registers the activity and statusHandler with DownloadManager. It then shows
 * either an empty-state image or the list with an adapter and a confirmed cancel-all button.
 * DownloadStatusHandler updates items by index from the message arguments and asks adapterHandler
 * to redraw. The fragment is retained, so its handlers survive activity recreation while
 * onCreateView rebinds the views.
 */
package com.torletor.all.downloader.saver.video.videodownloader.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torletor.all.downloader.saver.video.videodownloader.DownloadManager;
import com.torletor.all.downloader.saver.video.videodownloader.R;
import com.torletor.all.downloader.saver.video.videodownloader.Rutul_MainActivity;
import com.torletor.all.downloader.saver.video.videodownloader.utils.DownloadListAdapter;
import com.torletor.all.downloader.saver.video.videodownloader.utils.UrlUtils;

public class DownloadFragment extends Fragment {
	ListView listView;
	ImageView noImage;
	DownloadListAdapter adapter;
	Button cancelButton;
	RelativeLayout listLayout;
	Rutul_MainActivity activity;

	public DownloadFragment() {
		// The retained instance keeps its handlers and adapter across configuration changes.
		// onCreateView still runs again, finding new views and the new activity.
		setRetainInstance(true);
	}

	/**
	 * Both handlers are built with the fragment, so their messages arrive on that thread's Looper.
	 */
	Handler statusHandler = new DownloadStatusHandler();
	Handler adapterHandler = new AdapterRefreshHandler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_download, container, false);
		listLayout = view.findViewById(R.id.layout_list);
		cancelButton = view.findViewById(R.id.btn_cancel);
		listView = view.findViewById(R.id.lv);
		noImage = view.findViewById(R.id.noimage);
		// Opening the list clears the new-downloads flag.
		UrlUtils.hasNewDownloads = false;
		this.activity = (Rutul_MainActivity) getActivity();
		loadDownloads();
		return view;
	}

	/**
	 * Needs the views found in onCreateView, because it toggles them. The handler is registered
	 * before the empty check, so a later message 3 can rebuild the list once items exist.
	 */
	public void loadDownloads() {
		DownloadManager.setActivity(this.activity);
		DownloadManager.setHandler(this.statusHandler);
		if (DownloadManager.downloads == null || DownloadManager.downloads.size() == 0) {
			noImage.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			return;
		}
		noImage.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
		// A new adapter is built on each call, so message 3 rebinds the list from scratch.
		adapter = new DownloadListAdapter(this.activity, DownloadManager.downloads);
		listView.setAdapter(this.adapter);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(activity.getResources().getString(R.string.ru_cancel));
				builder.setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						DownloadManager.cancelAll();
					}
				});
				builder.setNegativeButton(activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.show();
			}
		});
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onInflate(Activity activity, AttributeSet attributeSet, Bundle bundle) {
		super.onInflate(activity, attributeSet, bundle);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
	}

	@Override
	public void onStart() {
		super.onStart();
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
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	private class DownloadStatusHandler extends Handler {
		private DownloadStatusHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			// arg1 is the item's index in DownloadManager.downloads; arg2 carries progress or
			// size, depending on the code.
			switch (msg.what) {
				case 1:
					// BrowserFragment sets pendingAction to 2 when it detects a video.
					if (Rutul_MainActivity.pendingAction == 2 || Rutul_MainActivity.pendingAction == 1) {
						activity.openVideos();
						return;
					}
					return;
				case 3:
					loadDownloads();
					return;
				// For example, arg1 2 and arg2 45 set item 2 to status 0 with progress 45 and
				// scroll to row 2.
				case 11:
					if (!(DownloadManager.downloads == null || DownloadManager.downloads.size() <= 0)) {
						DownloadManager.downloads.get(msg.arg1).setStatus(0);
						DownloadManager.downloads.get(msg.arg1).setProgress(msg.arg2);
					}
					// The redraw is posted as its own message, so notifyDataSetChanged runs after
					// this message finishes.
					adapterHandler.sendEmptyMessage(0);
					listView.smoothScrollToPosition(msg.arg1);
					return;
				// Sets status 1 and records arg2 as the size, without scrolling.
				case 12:
					if (!(DownloadManager.downloads == null || DownloadManager.downloads.size() <= 0)) {
						DownloadManager.downloads.get(msg.arg1).setStatus(1);
						DownloadManager.downloads.get(msg.arg1).setSize(msg.arg2);
					}
					adapterHandler.sendEmptyMessage(0);
					return;
				// Sets status 2 for the item at arg1.
				case 13:
					DownloadManager.downloads.get(msg.arg1).setStatus(2);
					adapterHandler.sendEmptyMessage(0);
					return;
				default:
					return;
			}
		}
	}

	private class AdapterRefreshHandler extends Handler {
		private AdapterRefreshHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			// adapter stays null until loadDownloads finds at least one download, so redraws
			// before then are skipped.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}
}
