/*
 * Shows a fixed web folder in a full-screen WebView with pull-to-refresh, a progress bar, a
 * progress dialog and file downloads. loadContent checks for a connected Wi-Fi or mobile network
 * and shows either the page or the retry layout, whose button calls loadContent again. The
 * download listener asks for storage permission and queues each file with the system
 * DownloadManager. The WebViewClient sends a few hosts to outside apps and loads every other link
 * in place. The page history is saved in onSaveInstanceState and restored in onCreate.
 */
package com.obdelix.ali.mosabqa;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import androidx.appcompat.app.AppCompatActivity;

public class fromwebView extends AppCompatActivity {
    public WebView myWebView;
    public RelativeLayout rLayout;
    /**
     * Loaded on each successful loadContent call, retries included, so a retry starts again from
     * this page rather than from the current one.
     */
    public String webUrl = "https://drive.google.com/drive/folders/1ENTXXtf7Ce039qI__rfx7-NbqyASXdwm?usp=sharing";
    public ProgressBar mProgressBar;
    /**
     * Shown on every progress update and dismissed at 100, so it covers the screen while each page
     * loads.
     */
    public ProgressDialog progressDialog;
    public Button retryButton;
    public SwipeRefreshLayout swipeRefresh;


    /**
     * Each call sets both views, so afterwards exactly one of the page and the retry layout is
     * visible.
     */
    public final void loadContent() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // a network type the device lacks is reported as null
        if ((wifiNetwork != null && wifiNetwork.isConnected()) || (mobileNetwork != null && mobileNetwork.isConnected())) {
            myWebView.loadUrl(webUrl);
            myWebView.setVisibility(View.VISIBLE);
            rLayout.setVisibility(View.GONE);
        } else {
            myWebView.setVisibility(View.GONE);
            rLayout.setVisibility(View.VISIBLE);
        }

        // The close listener is set again on every call and replaces the previous one; a tap
        // finishes the activity.
        ImageView closeApp = findViewById(R.id.imageViewback);
        closeApp.setOnClickListener(view -> finish());
    }


    @Override
    public final void onBackPressed() {
        // With no history left, back does nothing here because super is not called; the close
        // image is the way out.
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fromwebview);

        myWebView = findViewById(R.id.myWebView);
        mProgressBar = findViewById(R.id.progressBar);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("");
        retryButton = findViewById(R.id.btnNoConnection);
        rLayout = findViewById(R.id.relativeLayout);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setColorSchemeColors(Color.BLUE, Color.YELLOW, Color.GREEN);
        // Pull-to-refresh reloads the current page, not webUrl, and onPageFinished stops the
        // spinner.
        swipeRefresh.setOnRefreshListener(() -> {
            myWebView.reload();
        });


        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        // Wide viewport together with overview mode zooms the page out so its width fits the
        // screen.
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setLoadsImagesAutomatically(true);
        // restoreState brings back history and the current page. loadContent is skipped, so no
        // connectivity check runs when the activity is recreated; the close image gets its
        // listener here instead.
        if (savedInstanceState != null) {
            myWebView.restoreState(savedInstanceState);
            findViewById(R.id.imageViewback).setOnClickListener(view -> finish());
        } else {
            loadContent();
        }
        // Refresh is enabled only while the page is scrolled to the top, so a downward swipe
        // inside a scrolled page scrolls it instead of reloading.
        myWebView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (myWebView.getScrollY() == 0) {
                swipeRefresh.setEnabled(true);
            } else {
                swipeRefresh.setEnabled(false);
            }
        });
        // Each download first requests WRITE_EXTERNAL_STORAGE, and the request is queued only if
        // granted, or on Android 13 and later, which never grant it. Another denial is toasted.
        myWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {

            Dexter.withActivity(fromwebView.this)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {

                            // url, mimetype, contentDisposition and userAgent come from the
                            // WebView's download event. The file name is guessed from them, and
                            // the WebView's cookies for the URL are sent along with the request.
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                            request.setMimeType(mimetype);
                            String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
                            String cookies = CookieManager.getInstance().getCookie(url);
                            request.addRequestHeader("cookie", cookies);
                            request.addRequestHeader("User-Agent", userAgent);
                            request.setDescription("Downloading File.....");
                            request.setTitle(filename);
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // The file is saved under the public Downloads folder with the guessed
                            // name, and the notification stays visible after the download
                            // completes.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            dm.enqueue(request);
                            Toast.makeText(fromwebView.this, "جاري تحميل الملف..", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                            // Android 13 and later never grant it, and there DownloadManager saves
                            // into the public Download folder without it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // onPermissionGranted never reads its argument, so passing null is
                                // harmless.
                                onPermissionGranted(null);
                            } else {
                                Toast.makeText(fromwebView.this, "لم يتم منح إذن التخزين", Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                            // Continues the request without showing any explanation first.
                            permissionToken.continuePermissionRequest();
                        }
                    }).check();

        });


        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // This is a substring test on the whole URL, so one of these names anywhere in it,
                // even in the query, sends the link to an outside app, and startActivity throws if
                // no app handles it.
                if (url.contains("play.google.com") || url.contains("google.com/maps") || url.contains("noor-book.com") || url.contains("mediafire.com")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    // Every branch returns true, so the WebView never navigates by itself; links
                    // that stay in the app are loaded here with loadUrl.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Ends the refresh spinner whether or not the load came from a swipe.
                swipeRefresh.setRefreshing(false);

                super.onPageFinished(view, url);
            }
        });


        myWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                // Each update shows the bar and the dialog and sets the title to "Loading...".
                // Only progress 100 hides them again and shows the page title, so a load that
                // stops before 100 leaves the dialog up.
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(progress);
                setTitle("Loading...");
                progressDialog.show();

                if (progress == 100) {

                    mProgressBar.setVisibility(View.GONE);
                    setTitle(view.getTitle());
                    progressDialog.dismiss();
                }

                super.onProgressChanged(view, progress);
            }
        });

        // A retry runs the connectivity check again and, once the device is online, loads webUrl
        // from the start.
        retryButton.setOnClickListener(v -> loadContent());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the back/forward list in the bundle that onCreate later passes to restoreState.
        myWebView.saveState(outState);
    }


}
