/*
 * Hosts an in-app web browser with tab navigation to videos, downloads and menu fragments, watches
 * loaded pages for video resources and offers to download them, and shows ads according to a
 * stored counter. Page events go through BrowserWebViewClient, which checks candidate URLs'
 * content types on background threads and posts each video hit to videoHandler on the main thread.
 * The handler checks storage permission and opens the download dialog, which queues a DownloadItem
 * with DownloadManager. pendingUrl is shared by the probes, the handler, the permission callback
 * and the dialog, and downloadDialogShowing keeps only one dialog open at a time. Tab listeners
 * swap fragments in the container and hide the browser, updateAdCounter keeps a three-step counter
 * in shared preferences that gates StartApp full-screen ads, and Back walks WebView history before
 * reaching an interstitial.
 */
package com.torletor.all.downloader.saver.video.videodownloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torletor.all.downloader.saver.video.videodownloader.fragments.BrowserFragment;
import com.torletor.all.downloader.saver.video.videodownloader.fragments.DownloadFragment;
import com.torletor.all.downloader.saver.video.videodownloader.fragments.MenuFragment;
import com.torletor.all.downloader.saver.video.videodownloader.fragments.VideosFragment;
import com.torletor.all.downloader.saver.video.videodownloader.utils.BadgeView;
import com.torletor.all.downloader.saver.video.videodownloader.utils.UrlUtils;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class Rutul_MainActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Set to 1 by openVideos and to 2 when a video URL is found; it is static, so one value is
     * shared by every instance of the activity and is visible to other classes.
     */
    public static int pendingAction = 0;
    public WebView webView;
    /**
     * adCounter holds the value that the last updateAdCounter call read from preferences, before
     * that call advanced the stored value.
     */
    public int launchCount, adCounter;
    LinearLayout browserTab;
    LinearLayout videosTab;
    LinearLayout downloadsTab;
    LinearLayout settingsTab;
    View browserIndicator, videosIndicator, downloadsIndicator, settingsIndicator;
    Banner adBanner;
    ProgressBar progressBar;
    RelativeLayout browserContent, refreshLayout, homeLayout;
    FrameLayout fragmentContainer;
    ScrollView noticeLayout;
    /**
     * Name of the pending download: generated by showDownloadDialog and replaced by the Save
     * listener when the user types a name.
     */
    String fileName;
    private String logTag = BrowserFragment.class.getSimpleName();
    private EditText urlField;
    /**
     * Null until loadInterstitialAd runs; onBackPressed checks both for null and for isLoaded
     * before showing it.
     */
    private InterstitialAd interstitialAd;
    /**
     * The last URL sent to a content-type probe, used to skip repeat probes, until a probe finds a
     * video: then that video's URL. The download dialog also reads it after a permission grant.
     * It is cleared to "" when that dialog is saved or cancelled.
     */
    String pendingUrl = "";
    /**
     * Built with the no-argument constructor while the activity is being constructed, so
     * handleMessage runs on the main thread's looper; the probe threads post here to reach the UI.
     * Only what 0, with a video URL in obj, is acted on, and the what 1 messages from non-video
     * probes fall through.
     */
    final Handler videoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Log.d("catchnow", "show here");
                pendingAction = 2;
                // The message carries the URL found to be video; pendingUrl may hold a later one.
                pendingUrl = (String) msg.obj;
                // When permission is missing, checkStoragePermission starts a request and returns
                // false; the dialog then opens from onRequestPermissionsResult, using pendingUrl.
                if (checkStoragePermission()) {
                    showDownloadDialog(true, pendingUrl);
                }
            }
        }
    };

    /**
     * True while the browser tab is showing; the three fragment tabs and showVideosFragment set it
     * to false, and only the browser tab sets it back.
     */
    boolean browserShown = true;
    /**
     * Guards against stacking download dialogs. The dialog's own Cancel and Save buttons reset it
     * to false, as does a dialog that could not be shown.
     */
    boolean downloadDialogShowing = false;
    /**
     * Static, so every instance and every caller updates whichever badge the most recent onCreate
     * built.
     */
    static BadgeView badge;

    private enum Tab {
        BROWSER, VIDEOS, DOWNLOADS, SETTINGS
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rutul_activity_main);
        // The counter is read and advanced once per creation, so launching the activity also moves
        // the ad cycle one step.
        updateAdCounter();
        loadInterstitialAd();
        adBanner = findViewById(R.id.startAppBanner);
        browserTab = findViewById(R.id.browser);
        videosTab = findViewById(R.id.videos);
        downloadsTab = findViewById(R.id.downloads);
        settingsTab = findViewById(R.id.settings);
        browserIndicator = findViewById(R.id.v_browser);
        videosIndicator = findViewById(R.id.v_videos);
        downloadsIndicator = findViewById(R.id.v_downloads);
        settingsIndicator = findViewById(R.id.v_settings);
        browserContent = findViewById(R.id.browsercontent);
        fragmentContainer = findViewById(R.id.container);
        browserTab.setOnClickListener(new BrowserClickListener());
        videosTab.setOnClickListener(new VideosClickListener());
        downloadsTab.setOnClickListener(new DownloadsClickListener());
        settingsTab.setOnClickListener(new SettingsClickListener());
        // Initialised before the badge check at the end of onCreate, which reads
        // DownloadManager.downloads.
        DownloadManager.init(this);
        refreshLayout = findViewById(R.id.layout_refresh);
        noticeLayout = findViewById(R.id.layout_notice);
        homeLayout = findViewById(R.id.layout_home);
        urlField = findViewById(R.id.et_weburl);
        urlField.setOnEditorActionListener(new UrlEditorActionListener());
        setupQuickLinks();
        progressBar = findViewById(R.id.prg);
        webView = findViewById(R.id.webview);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new BrowserWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        // The refresh button reloads from the address field text; see SearchClickListener.
        refreshLayout.setOnClickListener(new SearchClickListener());
        badge = new BadgeView(this, findViewById(R.id.v_badge));
        badge.setBadgePosition(2);
        badge.setBadgeBackgroundColor(getResources().getColor(R.color.white));
        badge.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        badge.setMargins(15, 0);
        // The list is checked for null and for emptiness, so with no downloads the badge keeps its
        // initial state and no count is set.
        if (DownloadManager.downloads != null && DownloadManager.downloads.size() > 0) {
            updateBadge(DownloadManager.downloads.size());
        }
    }

    /**
     * Sets the count text and calls show only when the badge is GONE or INVISIBLE, so repeated
     * updates change the number without calling show again.
     */
    void updateBadge(int number) {
        Log.d("badgetest", number + " got this");
        badge.setText(String.valueOf(number));
        if (badge.getVisibility() == View.GONE || badge.getVisibility() == View.INVISIBLE) {
            badge.show();
        }
    }

    void hideBadge() {
        Log.d("badgetest", "hide badge");
        badge.hide();
    }

    /**
     * Back first steps through WebView history. At the start of that history a loaded interstitial
     * is shown instead of leaving, and closing it reaches AdClosedListener, which opens the splash
     * activity and finishes this one. With no ad, or one that has not loaded yet, the default back
     * behavior runs.
     */
    @Override
    public void onBackPressed() {
        WebView myWebView = findViewById(R.id.webview);
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    super.onBackPressed();
                }
            } else
                super.onBackPressed();
        }
    }

    /**
     * Records pendingAction 1, then switches to the videos tab only while UrlUtils.ready is false;
     * otherwise only the flag changes.
     */
    public void openVideos() {
        pendingAction = 1;
        if (!UrlUtils.ready) {
            showVideosFragment();
        }
    }

    /**
     * Wires sixteen quick-link views, l1 to l16, each of which loads one fixed site into the
     * WebView, plus the home view. Each link tests adCounter before calling updateAdCounter, so it
     * sees the value read by the previous update: if that update read 1, this click shows an ad.
     */
    private void setupQuickLinks() {
        findViewById(R.id.l1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("https://www.facebook.com");
                updateAdCounter();
            }
        });

        findViewById(R.id.l2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("https://www.instagram.com");
                updateAdCounter();
            }
        });

        findViewById(R.id.l3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("https://www.tumblr.com");
                updateAdCounter();
            }
        });

        findViewById(R.id.l4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("https://www.vine.co");
                updateAdCounter();
            }
        });

        findViewById(R.id.l5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("http://www.funnyordie.com");
                updateAdCounter();
            }
        });


        findViewById(R.id.l6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("http://vuclip.com");
                updateAdCounter();
            }
        });

        findViewById(R.id.l7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("https://m.liveleak.com");
                updateAdCounter();
            }
        });

        findViewById(R.id.l8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("http://www.goplay.com");
                updateAdCounter();
            }
        });


        findViewById(R.id.l9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("http://m.break.com");
                updateAdCounter();
            }
        });

        findViewById(R.id.l10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("http://videos.sapo.pt");
                updateAdCounter();
            }
        });


        findViewById(R.id.l11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("https://tune.pk");
                updateAdCounter();
            }
        });


        findViewById(R.id.l12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("http://vshow.me");
                updateAdCounter();
            }
        });

        findViewById(R.id.l13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("https://cartoonhd.cc");
                updateAdCounter();
            }
        });


        findViewById(R.id.l14).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("http://m.ndtv.com/video");
                updateAdCounter();
            }
        });

        findViewById(R.id.l15).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("https://www.reddit.com");
                updateAdCounter();
            }
        });

        findViewById(R.id.l16).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCounter == 1) {
                    StartAppAd.showAd(Rutul_MainActivity.this);
                }
                webView.loadUrl("http://www.tubidy.mobi");
                updateAdCounter();
            }
        });

        // Resets the browser to its start state: the notice is shown, the address is cleared, an
        // empty URL is loaded, and the cache (disk files included, because of the true flag) and
        // history are cleared, so the next Back goes straight to the interstitial or exit path.
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeLayout.setVisibility(View.VISIBLE);
                urlField.setText("");
                webView.loadUrl("");
                webView.clearCache(true);
                webView.clearHistory();
            }
        });


    }

    /**
     * Builds a new interstitial on each call, replacing any earlier instance along with its
     * listener; onCreate calls it once. The ad unit id comes from a string resource.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdClosedListener());
        loadAdRequest();
    }

    private void loadAdRequest() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Closing the interstitial reopens the splash activity and finishes this one, so the exit path
     * through the ad never comes back to this activity.
     */
    private class AdClosedListener extends AdListener {
        @Override
        @SuppressLint("WrongConstant")
        public void onAdClosed() {
            Intent intent = new Intent(Rutul_MainActivity.this, Rutul_SplashActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Below API 23, write access is granted at install time, so it returns true. Otherwise it
     * returns true if the permission is already granted; if not, it starts the runtime request
     * with request code 1 and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.v(logTag, "Permission is granted ans is less");
            return true;
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(logTag, "Permission is granted");
                return true;
            } else {
                Log.v(logTag, "Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
    }

    /**
     * Ignores requestCode and looks only at the first result; a grant opens the download dialog
     * for pendingUrl. A denial, or an empty result array as happens when the request is cancelled,
     * does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(logTag, "Permission: " + permissions[0] + "was " + grantResults[0]);
            //resume tasks needing this permission
            Rutul_MainActivity.this.showDownloadDialog(true, pendingUrl);
        }
    }

    /**
     * Does nothing while another download dialog is open. The default name is HVD_ followed by the
     * current epoch milliseconds and UrlUtils.fileSuffix(url): at time 1234 with a suffix of .mp4
     * it would be HVD_1234.mp4, and it is shown as the field hint.
     */
    public void showDownloadDialog(final boolean createnew, final String url) {
        if (!downloadDialogShowing) {
            downloadDialogShowing = true;
            fileName = "HVD_" + System.currentTimeMillis() + UrlUtils.fileSuffix(url);
            try {
                final Dialog dialog = new Dialog(Rutul_MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                LayoutInflater layoutInflater = LayoutInflater.from(Rutul_MainActivity.this);
                RelativeLayout downloadLayout = (RelativeLayout) layoutInflater.inflate(R.layout.dialog_download, null);
                final EditText nameField = downloadLayout.findViewById(R.id.edt_save);
                nameField.setHint(fileName);
                RelativeLayout cancel = downloadLayout.findViewById(R.id.layout_cancel);
                RelativeLayout save = downloadLayout.findViewById(R.id.layout_download);
                // Not cancelable, so only the Cancel or Save button closes it, and each of them
                // resets downloadDialogShowing and pendingUrl.
                dialog.setCancelable(false);
                dialog.setContentView(downloadLayout);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadDialogShowing = false;
                        pendingUrl = "";
                        dialog.dismiss();
                    }
                });

                // An empty name field keeps the generated name; typed text gets the URL's suffix
                // added, so typing clip gives clip plus fileSuffix(url). The item is queued with
                // status 0, and startDownloads is called right after addDownload.
                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadDialogShowing = false;
                        pendingUrl = "";
                        final DownloadItem download = new DownloadItem();
                        if (!nameField.getText().toString().equals("")) {
                            fileName = nameField.getText().toString() + UrlUtils.fileSuffix(url);
                        }
                        download.setFileName(fileName);
                        download.setUrl(url);
                        download.setStatus(0);
                        DownloadManager.addDownload(download);
                        DownloadManager.startDownloads();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
                downloadDialogShowing = false;
                DownloadItem download = new DownloadItem();
                download.setFileName(fileName);
                download.setUrl(url);
                download.setStatus(0);
                DownloadManager.addDownload(download);
                DownloadManager.startDownloads();
            }
        }
    }

    private class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (!UrlUtils.lastUrl.matches("(?i).*youtube.*")) {
                webView.loadUrl("");
                if (urlField.getText().toString().contains("http://") | urlField.getText().toString().contains("https://")) {
                    webView.loadUrl(urlField.getText().toString());
                } else
                    webView.loadUrl("http://" + urlField.getText().toString());
            }
        }
    }

    /**
     * Acts only on the Go action and returns false, so the editor still runs its default handling.
     * Two site patterns show warning dialogs and load nothing; any other text is turned into
     * lastUrl and loaded. The keyboard is hidden in every Go case.
     */
    private class UrlEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
            if (action == EditorInfo.IME_ACTION_GO) {
                String searchUrl = urlField.getText().toString();
                if (searchUrl.matches("(?i).*youtube.*")) {
                    showYoutubeWarning();
                } else if (searchUrl.matches("(?i).*dailymotion.*")) {
                    showDailymotionWarning();
                } else {
                    if (searchUrl.matches("[0-9|a-z|A-Z|\u3131-\u314e|\u314f-\u3163|\uac00-\ud79d]*")) {
                        UrlUtils.lastUrl = "http://www.google.com/m?q=" + Uri.encode(searchUrl);
                    } else if (searchUrl.matches(".* .*")) {
                        UrlUtils.lastUrl = "http://www.google.com/m?q=" + Uri.encode(searchUrl);
                    } else if (searchUrl.matches("http.*")) {
                        UrlUtils.lastUrl = searchUrl;
                    } else if (searchUrl.matches(".*.com") | searchUrl.matches(".*.net") | searchUrl.matches(".*.kr") | searchUrl.matches(".*.co.kr") | searchUrl.matches(".*.co") | searchUrl.matches(".*.io") | searchUrl.matches(".*.tech") | searchUrl.matches(".*.org") | searchUrl.matches(".*.or.kr") | searchUrl.matches(".*.cn") | searchUrl.matches(".*.in") | searchUrl.matches(".*.us") | searchUrl.matches(".*.me") | searchUrl.matches(".*.jp") | searchUrl.matches(".*.fr") | searchUrl.matches(".*.id") | searchUrl.matches(".*.biz") | searchUrl.matches(".*.tv") | searchUrl.matches(".*.eu") | searchUrl.matches(".*.in") | searchUrl.matches(".*.pk")) {
                        UrlUtils.lastUrl = "http://" + searchUrl;
                    } else
                        UrlUtils.lastUrl = "http://www.google.com/m?q=" + Uri.encode(searchUrl);
                    webView.loadUrl(UrlUtils.lastUrl);
                }
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(urlField.getWindowToken(), 0);
            }
            return false;
        }
    }

    /**
     * Keeps the address field, progress bar, notice and banner in step with page events, and
     * inspects every loaded resource and intercepted navigation for video content.
     */
    private class BrowserWebViewClient extends WebViewClient {
        String currentUrl = "";

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            // A blank page brings back the notice and the banner, which onPageStarted hides for
            // any other page.
            if (url.equals("about:blank")) {
                noticeLayout.setVisibility(View.VISIBLE);
                adBanner.showBanner();
            }
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A URL matching the pattern is stopped as soon as it starts and a warning is shown;
            // any other page hides the notice and the banner and shows the progress bar, which
            // onPageFinished hides again.
            if (url.matches("(?i).*youtube.*")) {
                webView.stopLoading();
                showYoutubeWarning();
            } else {
                noticeLayout.setVisibility(View.GONE);
                adBanner.hideBanner();
                progressBar.setVisibility(View.VISIBLE);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Copying the final URL into lastUrl and into the address field keeps both matched to
            // redirects and followed links; SearchClickListener reads lastUrl.
            this.currentUrl = url;
            progressBar.setVisibility(View.INVISIBLE);
            UrlUtils.lastUrl = url;
            urlField.setText(url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onLoadResource(WebView view, final String url) {
            // Probes only URLs that UrlUtils.classify does not label novideo, and skips a URL
            // equal to the last one probed. The sequence A, A probes once, but A, B, A probes
            // three times, because pendingUrl holds only the latest URL.
            if (!UrlUtils.classify(url).equals("novideo") && !pendingUrl.equals(url)) {
                pendingUrl = url;
                // Check the resource's content type off the UI thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // contentType runs on this worker thread; any exception is printed and
                            // no message is posted. Only a type starting with video posts a
                            // message.
                            String head = UrlUtils.contentType(url);
                            if (head.matches("video.*")) {
                                // obtainMessage(0, url) puts the URL in obj, and handleMessage
                                // casts it back to String.
                                videoHandler.obtainMessage(0, url).sendToTarget();
                                Log.d("catchnow", "got it " + url);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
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

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // Returns true in every case, so the WebView never navigates by itself. An http or
            // https link classified novideo is loaded explicitly; any other URL, including one
            // with a non-http scheme, is probed instead of loaded, so the current page stays. A
            // non-video probe posts what 1, which handleMessage ignores.
            if (UrlUtils.classify(url).equals("novideo") && url.matches("http.*")) {
                view.loadUrl(url);
            } else {
                if (!pendingUrl.equals(url)) {
                    pendingUrl = url;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String head = UrlUtils.contentType(url);
                                if (head.matches("video.*")) {
                                    videoHandler.obtainMessage(0, url).sendToTarget();
                                } else {
                                    videoHandler.sendEmptyMessage(1);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
            return true;
        }
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        /**
         * newProgress runs from 0 to 100 and is copied straight into the bar.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Runs the switch through runOnUiThread, so it can be called from any thread. A commit after
     * state has been saved throws IllegalStateException, which is caught, and the switch is
     * skipped. Unlike VideosClickListener, it leaves the visibility of browserContent and
     * fragmentContainer unchanged.
     */
    private void showVideosFragment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    browserShown = false;
                    FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
                    fmTransaction.replace(R.id.container, new VideosFragment(), "videos_frag");
                    fmTransaction.commit();
                    showTab(Tab.VIDEOS);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a warning with one button; the OK handler is empty, so the button only closes the
     * dialog.
     */
    private void showDailymotionWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.warning);
        builder.setMessage(R.string.alert_wanning);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    /**
     * Same as showDailymotionWarning, but with the other message resource.
     */
    private void showYoutubeWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.warning);
        builder.setMessage(R.string.alert_youtube);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    /**
     * Makes exactly one tab's indicator VISIBLE and the other three INVISIBLE, so all four keep
     * their layout space.
     */
    void showTab(Tab tab) {
        switch (tab) {
            case BROWSER:
                browserIndicator.setVisibility(View.VISIBLE);
                videosIndicator.setVisibility(View.INVISIBLE);
                downloadsIndicator.setVisibility(View.INVISIBLE);
                settingsIndicator.setVisibility(View.INVISIBLE);
                break;
            case DOWNLOADS:
                downloadsIndicator.setVisibility(View.VISIBLE);
                videosIndicator.setVisibility(View.INVISIBLE);
                settingsIndicator.setVisibility(View.INVISIBLE);
                browserIndicator.setVisibility(View.INVISIBLE);
                break;
            case SETTINGS:
                settingsIndicator.setVisibility(View.VISIBLE);
                browserIndicator.setVisibility(View.INVISIBLE);
                videosIndicator.setVisibility(View.INVISIBLE);
                downloadsIndicator.setVisibility(View.INVISIBLE);
                break;
            case VIDEOS:
                videosIndicator.setVisibility(View.VISIBLE);
                downloadsIndicator.setVisibility(View.INVISIBLE);
                settingsIndicator.setVisibility(View.INVISIBLE);
                browserIndicator.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Advances the counter before testing it, unlike the quick links, so an ad shows when this
     * update read 1. Each click replaces the container with a fresh DownloadFragment, shows the
     * banner and hides the browser area.
     */
    private class DownloadsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            updateAdCounter();
            if (adCounter == 1) {
                StartAppAd.showAd(Rutul_MainActivity.this);
            }
            browserShown = false;
            FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
            fmTransaction.replace(R.id.container, new DownloadFragment(), "downloads_frag");
            fmTransaction.commit();
            showTab(Tab.DOWNLOADS);
            adBanner.showBanner();
            browserContent.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    private class VideosClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            updateAdCounter();
            if (adCounter == 1) {
                StartAppAd.showAd(Rutul_MainActivity.this);
            }
            browserShown = false;
            // Reuses the fragment tagged videos_frag when it exists and isReady returns true;
            // otherwise a new VideosFragment replaces whatever the container holds.
            VideosFragment vidsFragment = (VideosFragment) getSupportFragmentManager().findFragmentByTag("videos_frag");
            if (vidsFragment == null || !vidsFragment.isReady()) {
                FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
                fmTransaction.replace(R.id.container, new VideosFragment(), "videos_frag");
                fmTransaction.commit();
            }
            showTab(Tab.VIDEOS);
            adBanner.showBanner();
            browserContent.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each click puts a new MenuFragment into the container under the settings_frag tag.
     */
    private class SettingsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            updateAdCounter();
            if (adCounter == 1) {
                StartAppAd.showAd(Rutul_MainActivity.this);
            }
            browserShown = false;
            FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
            fmTransaction.replace(R.id.container, new MenuFragment(), "settings_frag");
            fmTransaction.commit();
            showTab(Tab.SETTINGS);
            adBanner.showBanner();
            browserContent.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs no fragment transaction: the last fragment stays in the now hidden container, and the
     * WebView area comes back with its page and history intact.
     */
    private class BrowserClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            updateAdCounter();
            if (adCounter == 1) {
                StartAppAd.showAd(Rutul_MainActivity.this);
            }
            browserShown = true;
            adBanner.hideBanner();
            browserContent.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            showTab(Tab.BROWSER);
        }
    }


    // Cycles the stored counter 0 -> 1 -> 2 -> 0; an ad is shown when it reads 1
    public void updateAdCounter() {
        SharedPreferences sharedPreferences = getSharedPreferences("startappXXDownloaderPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // adCounter keeps the value read before the increment: starting from a stored 0, three
        // calls leave adCounter at 0, 1 and 2 and the stored value at 1, 2 and 0. A stored value
        // above 2 also resets to 0.
        adCounter = sharedPreferences.getInt("counter", 0);
        Log.e("VAR", "" + launchCount);
        if (adCounter == 0) {
            editor.putInt("counter", adCounter + 1);
        } else if (adCounter >= 2) {
            editor.putInt("counter", 0);
        } else {
            editor.putInt("counter", adCounter + 1);
        }
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value, so the next read in this process sees it.
        editor.apply();
    }
}
