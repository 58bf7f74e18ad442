/*
 * Runs an in-app web browser that watches what it loads for video and offers to download it.
 * WebPageClient sends each loaded resource and each followed link that may be video to a
 * background thread, which checks the content type. A confirmed video URL is posted to
 * videoHandler, which checks storage permission and then opens a save dialog that queues the item
 * with DownloadManager. lastUrl is shared by these steps: it stops the same URL from being checked
 * twice in a row, and it holds the URL to download after a permission grant. YouTube pages are
 * stopped and a warning is shown instead.
 */
package com.torletor.all.downloader.saver.video.videodownloader.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.torletor.all.downloader.saver.video.videodownloader.DownloadItem;
import com.torletor.all.downloader.saver.video.videodownloader.DownloadManager;
import com.torletor.all.downloader.saver.video.videodownloader.R;
import com.torletor.all.downloader.saver.video.videodownloader.Rutul_MainActivity;
import com.torletor.all.downloader.saver.video.videodownloader.utils.UrlUtils;

public class BrowserFragment extends Fragment {
	public WebView webView;
	private EditText urlInput;
	private String param1;
	private String param2;
	RelativeLayout refreshLayout;
	ScrollView noticeLayout;
	RelativeLayout homeLayout;
	/**
	 * Set in onAttach and used by hasStoragePermission for checkSelfPermission.
	 */
	Context context;
	ProgressBar progressBar;
	private String logTag = BrowserFragment.class.getSimpleName();
	/**
	 * The URL most recently sent for a content-type check, or the video URL waiting to be
	 * downloaded. Both dialog buttons reset it to "" so the same URL can be detected again.
	 */
	String lastUrl = "";
	/**
	 * The handler is built with the fragment, so it takes that thread's Looper. Probe threads post
	 * here, so the dialog is built on that thread and not on theirs.
	 */
	final Handler videoHandler = new VideoDetectHandler();
	/**
	 * Starts as a generated "HVD_" name and is replaced if the user types a name in the dialog.
	 */
	String fileName;
	/**
	 * Set to true while a save dialog is open. showDownloadDialog ignores calls until a button
	 * resets it, so only one dialog shows at a time.
	 */
	boolean downloadStarted = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			this.param1 = getArguments().getString("param1");
			this.param2 = getArguments().getString("param2");
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View browserView = inflater.inflate(R.layout.fragment_browser, container, false);
		// DownloadManager gets the activity as its context before this fragment can queue any
		// download.
		DownloadManager.setContext(getActivity());
		refreshLayout = browserView.findViewById(R.id.layout_refresh);
		noticeLayout = browserView.findViewById(R.id.layout_notice);
		homeLayout = browserView.findViewById(R.id.layout_home);
		urlInput = browserView.findViewById(R.id.et_weburl);
		// This call runs before webView is assigned. That is fine because each listener reads the
		// webView field when clicked. homeLayout must already be found here, because the method
		// uses it directly.
		setupQuickLinks(browserView);
		progressBar = browserView.findViewById(R.id.prg);
		webView = browserView.findViewById(R.id.webview);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportZoom(true);
		// WebPageClient handles navigation and video detection; ChromeClient only drives the
		// progress bar.
		webView.setWebViewClient(new WebPageClient());
		webView.setWebChromeClient(new ChromeClient());
		refreshLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refresh does nothing while the last finished page has "youtube" in its URL, in
				// any case. This matches the block in onPageStarted.
				if (UrlUtils.lastUrl.matches("(?i).*youtube.*")) {
					return;
				} else {
					webView.loadUrl("");
					if (urlInput.getText().toString().contains("http://") | urlInput.getText().toString().contains("https://")) {
						webView.loadUrl(urlInput.getText().toString());
					} else {
						webView.loadUrl("http://" + urlInput.getText().toString());
					}
				}
			}
		});
		return browserView;
	}

	/**
	 * Each of the sixteen shortcut views loads one fixed site into the shared WebView.
	 */
	private void setupQuickLinks(View browserView) {
		browserView.findViewById(R.id.l1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("https://www.facebook.com");
			}
		});
		browserView.findViewById(R.id.l2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("https://www.instagram.com");
			}
		});
		browserView.findViewById(R.id.l3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("https://www.tumblr.com");
			}
		});
		browserView.findViewById(R.id.l4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("https://www.vine.co");
			}
		});
		browserView.findViewById(R.id.l5).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("http://www.funnyordie.com");
			}
		});
		browserView.findViewById(R.id.l6).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("http://vuclip.com");
			}
		});
		browserView.findViewById(R.id.l7).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("https://m.liveleak.com");
			}
		});
		browserView.findViewById(R.id.l8).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("http://www.goplay.com");
			}
		});
		browserView.findViewById(R.id.l9).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("http://m.break.com");
			}
		});
		browserView.findViewById(R.id.l10).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("http://videos.sapo.pt");
			}
		});
		browserView.findViewById(R.id.l11).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("https://tune.pk");
			}
		});
		browserView.findViewById(R.id.l12).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("http://vshow.me");
			}
		});
		browserView.findViewById(R.id.l13).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("https://cartoonhd.cc");
			}
		});
		browserView.findViewById(R.id.l14).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("http://m.ndtv.com/video");
			}
		});
		browserView.findViewById(R.id.l15).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("https://www.reddit.com");
			}
		});
		browserView.findViewById(R.id.l16).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("http://www.tubidy.mobi");
			}
		});
		// Home shows the notice panel again, clears the address field, clears the cache including
		// disk files, and clears history so Back cannot return to earlier pages.
		homeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noticeLayout.setVisibility(View.VISIBLE);
				urlInput.setText("");
				webView.loadUrl("");
				webView.clearCache(true);
				webView.clearHistory();
			}
		});
	}

	/**
	 * Only the first call goes through until a dialog button is pressed. The dialog offers a name
	 * field whose hint is the generated name. Download queues the item and starts it; Cancel drops
	 * it. Both reset downloadStarted and lastUrl.
	 */
	public void showDownloadDialog(boolean isShowing, final String url) {
		if (!downloadStarted) {
			downloadStarted = true;
			// For example, a clock of 1000 and a fileSuffix result of ".mp4" give "HVD_1000.mp4".
			fileName = "HVD_" + System.currentTimeMillis() + UrlUtils.fileSuffix(url);
			try {
				final Dialog dialog = new Dialog(getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				RelativeLayout dialogView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_download, null);
				final EditText text = dialogView.findViewById(R.id.edt_save);
				text.setHint(fileName);
				RelativeLayout cancelLayout = dialogView.findViewById(R.id.layout_cancel);
				RelativeLayout downloadLayout = dialogView.findViewById(R.id.layout_download);
				// If the dialog could close by Back or an outside tap, neither button would run.
				// downloadStarted would then stay true and block every later dialog.
				dialog.setCancelable(false);
				dialog.setContentView(dialogView);
				cancelLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						downloadStarted = false;
						lastUrl = "";
						dialog.dismiss();
					}
				});
				downloadLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						downloadStarted = false;
						lastUrl = "";
						DownloadItem downloadItem = new DownloadItem();
						// An empty field keeps the generated name. Typing "clip" gives "clip" plus
						// the URL's suffix.
						if (!text.getText().toString().equals("")) {
							fileName = text.getText().toString() + UrlUtils.fileSuffix(url);
						}
						downloadItem.setFileName(fileName);
						downloadItem.setUrl(url);
						// New items start at status 0, the same value DownloadFragment sets with
						// progress updates.
						downloadItem.setStatus(0);
						DownloadManager.addDownload(downloadItem);
						DownloadManager.startDownloads();
						dialog.dismiss();
					}
				});
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
				// The dialog could not be shown, so the download starts with the generated name
				downloadStarted = false;
				DownloadItem downloadItem = new DownloadItem();
				downloadItem.setFileName(fileName);
				downloadItem.setUrl(url);
				downloadItem.setStatus(0);
				DownloadManager.addDownload(downloadItem);
				DownloadManager.startDownloads();
			}
		}
	}

	/**
	 * Warning only; the OK button just closes the dialog.
	 */
	private void showYoutubeWarning() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.warning);
		builder.setMessage(R.string.alert_youtube);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.show();
	}

	private class WebPageClient extends WebViewClient {
		String pageUrl;

		private WebPageClient() {
			this.pageUrl = "";
		}

		@Override
		public void onPageCommitVisible(WebView view, String url) {
			// When a blank page commits, the notice panel comes back so the home screen shows
			// instead of an empty page.
			if (url.equals("about:blank")) {
				noticeLayout.setVisibility(View.VISIBLE);
			}
			super.onPageCommitVisible(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (url.matches("(?i).*youtube.*")) {
				webView.stopLoading();
				showYoutubeWarning();
			} else {
				noticeLayout.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
			}
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// After redirects, this url is the final one, so the address field shows where the
			// page ended up.
			this.pageUrl = url;
			progressBar.setVisibility(View.INVISIBLE);
			// The shared lastUrl is what the refresh button checks, so it reflects the last
			// finished page.
			UrlUtils.lastUrl = url;
			urlInput.setText(url);
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
			super.onReceivedHttpAuthRequest(view, handler, host, realm);
		}

		@Override
		public void onLoadResource(WebView view, final String url) {
			// Skips URLs that UrlUtils classifies as "novideo" and repeats of the URL checked
			// last. Only one previous URL is remembered, so loading A, then B, then A checks A
			// twice.
			if (!UrlUtils.classify(url).equals("novideo") && !lastUrl.equals(url)) {
				lastUrl = url;
				// Check the resource's content type off the UI thread
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// Matches types that begin with "video", such as "video/mp4" but not
							// "text/html". The URL travels as msg.obj with what 0.
							if (UrlUtils.contentType(url).matches("video.*")) {
								videoHandler.obtainMessage(0, url).sendToTarget();
								Log.d("catchnow", "got it " + url);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
			super.onLoadResource(view, url);
		}

		@Override
		public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
			super.doUpdateVisitedHistory(view, url, isReload);
		}

		/**
		 * Always returns true, so the WebView never follows a link itself. Links that classify as
		 * "novideo" and start with "http" are loaded directly. Any other new link is only checked,
		 * so a link that turns out not to be video sends message 1, which VideoDetectHandler
		 * ignores, and no page opens for it.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, final String url) {
			if (UrlUtils.classify(url).equals("novideo") && url.matches("http.*")) {
				view.loadUrl(url);
			} else if (!lastUrl.equals(url)) {
				lastUrl = url;
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							if (UrlUtils.contentType(url).matches("video.*")) {
								videoHandler.obtainMessage(0, url).sendToTarget();
							} else {
								videoHandler.sendEmptyMessage(1);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
			return true;
		}
	}

	private class ChromeClient extends WebChromeClient {
		private ChromeClient() {
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// newProgress runs from 0 to 100 and is shown as it arrives.
			progressBar.setProgress(newProgress);
			super.onProgressChanged(view, newProgress);
		}
	}

	private class VideoDetectHandler extends Handler {
		private VideoDetectHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			// Only what 0 (video found) is acted on; what 1 from shouldOverrideUrlLoading is
			// ignored.
			if (msg.what == 0) {
				// DownloadFragment reads this value: on its message 1 it opens the videos screen
				// when pendingAction is 1 or 2.
				Rutul_MainActivity.pendingAction = 2;
				// The message carries the URL found to be video; lastUrl may hold a later one.
				lastUrl = (String) msg.obj;
				// If permission is missing, hasStoragePermission requests it and returns false.
				// The dialog then opens from onRequestPermissionsResult, using the lastUrl stored
				// just above.
				if (BrowserFragment.this.hasStoragePermission()) {
					showDownloadDialog(true, lastUrl);
				}
			}
		}
	}

	/**
	 * Below API 23, permissions are granted at install, so this returns true. Otherwise it checks
	 * with the attached context. If the permission is missing, it starts an async request with
	 * code 1 and returns false at once.
	 */
	public boolean hasStoragePermission() {
		boolean hasPermission;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			Log.v(logTag, "Permission is granted ans is less");
			hasPermission = true;
		} else if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			Log.v(logTag, "Permission is granted");
			hasPermission = true;
		} else {
			Log.v(logTag, "Permission is revoked");
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			hasPermission = false;
		}
		return hasPermission;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result array means the request was interrupted, and nothing is shown.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Log.v(logTag, "Permission: " + permissions[0] + "was " + grantResults[0]);
			// The request code is not checked, so any grant opens the dialog for the current
			// lastUrl.
			showDownloadDialog(true, lastUrl);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
