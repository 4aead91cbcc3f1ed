/*
 * Robolectric tests of the app's other screens: the Allvideos2 video list, special_thanks'
 * interstitial, and AllOutBooksLoader's links and native ad. They also cover fromwebView, which
 * loads a Drive folder, shows a retry panel offline, routes links, walks history on Back and
 * downloads files behind a storage permission check through Dexter. Network state is faked on the
 * application's ConnectivityManager shadow, and started activities are read one at a time from the
 * shadow's queue.
 */
package com.obdelix.ali.mosabqa;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.net.NetworkInfo.DetailedState.CONNECTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static ConnectivityManager net() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Pops the next started intent from the activity's queue, or returns null if none is left.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The list binds one WebView row that loads the video's iframe HTML. */
    @Test
    public void videosBindIframeRow() {
        Allvideos2 a = Robolectric.buildActivity(Allvideos2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.recyclerView.getChildCount());
        WebView row = a.recyclerView.getChildAt(0).findViewById(R.id.videoWebView);
        // The row's WebView received the item's HTML through loadData, unchanged.
        assertEquals(a.videos.get(0).html, shadowOf(row).getLastLoadData().data);
        assertTrue(a.videos.get(0).html.startsWith("<iframe"));
    }

    /** The interstitial is shown once loaded, and a failure logs its message. */
    @Test
    public void specialThanksInterstitial() {
        Robolectric.buildActivity(special_thanks.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen logs at INFO under the tag ContentValues; only the first entry is checked.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ContentValues").get(0);
        assertEquals(Log.INFO, item.type);
        assertEquals("onAdLoaded", item.msg);
        ShadowLog.clear();
        // Offline, the interstitial fails and the same tag logs the error message instead.
        shadowOf(net()).setActiveNetworkInfo(null);
        Robolectric.buildActivity(special_thanks.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Network error", ShadowLog.getLogsForTag("ContentValues").get(0).msg);
    }

    /** Book, Drive and social links, and the native ad's video-end status. */
    @Test
    public void outBooksLinksAndNativeAd() {
        AllOutBooksLoader a = Robolectric.buildActivity(AllOutBooksLoader.class).setup().get();
        int[] ids = {R.id.outbook1, R.id.outbook2, R.id.outbook3, R.id.gdrive};
        Class<?>[] to = {Outbook1.class, Outbook2.class, Outbook3.class, fromwebView.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(to[i].getName(), next(a).getComponent().getClassName());
        }
        ArrayList<View> found = new ArrayList<>();
        // The social link is found by its label text rather than an ID; the first match is
        // clicked.
        a.getWindow().getDecorView().findViewsWithText(found, a.getString(R.string.facebook), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent view = next(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.facebook.com/exampledev", view.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        a.nativeAd.getVideoPlayback().getCallbacks().onVideoEnded();
        assertEquals("Video status: Video playback has ended.", a.videoStatusText.getText().toString());
    }

    /** Offline panel and retry, then online retry loads the Drive folder. */
    @Test
    public void webViewOfflinePanelAndRetry() {
        shadowOf(net()).setNetworkInfo(TYPE_WIFI, null);
        shadowOf(net()).setNetworkInfo(TYPE_MOBILE, null);
        fromwebView a = Robolectric.buildActivity(fromwebView.class).setup().get();
        View panel = a.findViewById(R.id.relativeLayout);
        // Retry while offline keeps the panel up and the WebView hidden.
        a.findViewById(R.id.btnNoConnection).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, a.myWebView.getVisibility());
        // One connected Wi-Fi network is enough for the next retry to hide the panel and load
        // webUrl.
        shadowOf(net()).setNetworkInfo(TYPE_WIFI, ShadowNetworkInfo.newInstance(CONNECTED, TYPE_WIFI, 0, true, true));
        a.findViewById(R.id.btnNoConnection).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, a.myWebView.getVisibility());
        assertEquals(a.webUrl, shadowOf(a.myWebView).getLastLoadedUrl());
        assertTrue(a.webUrl.contains("drive.google.com/drive/folders/"));
    }

    /** Store links open outside, other links stay inside, Back walks history. */
    @Test
    public void webViewLinksAndBack() {
        fromwebView a = Robolectric.buildActivity(fromwebView.class).setup().get();
        WebView w = a.myWebView;
        WebViewClient client = shadowOf(w).getWebViewClient();
        String store = "https://play.google.com/store/apps/details?id=x";
        // Both calls return true: store links go to an ACTION_VIEW intent, while other links load
        // in the same WebView and start nothing.
        assertTrue(client.shouldOverrideUrlLoading(w, store));
        Intent view = next(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(store, view.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(w, "https://example.org/page"));
        assertEquals("https://example.org/page", shadowOf(w).getLastLoadedUrl());
        assertEquals(null, next(a));
        // With no history Back calls goBack zero times; with history it calls it once and the
        // screen stays.
        a.onBackPressed();
        assertEquals(0, shadowOf(w).getGoBackInvocations());
        shadowOf(w).setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, shadowOf(w).getGoBackInvocations());
        assertFalse(a.isFinishing());
        // The back image finishes the screen even though the WebView has history.
        a.findViewById(R.id.imageViewback).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Fires the WebView's download listener as a page would for a PDF attachment, lets the posted
     * work run, then returns the screen's download service.
     */
    private static DownloadManager download(fromwebView a) {
        shadowOf(a.myWebView).getDownloadListener().onDownloadStart(
                "https://example.org/f/book.pdf", "UA", "attachment; filename=book.pdf", "application/pdf", 10);
        shadowOf(Looper.getMainLooper()).idle();
        return (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** With storage permission granted a download is enqueued and toasted. */
    @Test
    public void webViewDownloadEnqueued() {
        // Granted before the screen starts, so the download goes straight to the queue.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        fromwebView a = Robolectric.buildActivity(fromwebView.class).setup().get();
        DownloadManager dm = download(a);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // book.pdf is in both the URL and the content disposition; the check pins only the end of
        // the path.
        assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getDestination().getPath().endsWith("/Download/book.pdf"));
        assertEquals("جاري تحميل الملف..", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Without the permission a download asks for it; on Android 13 and later, which never
     * grant it, a denial still enqueues the download.
     */
    @Test
    public void webViewDownloadDenied() {
        fromwebView a = Robolectric.buildActivity(fromwebView.class).setup().get();
        DownloadManager dm = download(a);
        // Dexter asks through its own activity, which is built from the intent the screen started.
        DexterActivity ask = Robolectric.buildActivity(DexterActivity.class, next(a)).setup().get();
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertEquals(WRITE, asked[0]);
        // The denial goes straight to Dexter's activity; the download must still be queued and
        // toasted.
        ask.onRequestPermissionsResult(42, asked, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals("جاري تحميل الملف..", ShadowToast.getTextOfLatestToast());
    }

    /** A recreated screen keeps its page settings and its close image. */
    @Test
    public void webViewRecreatedKeepsSettingsAndClose() {
        // recreate() destroys the first instance and builds a new one, so the settings checked are
        // those applied by the second onCreate.
        fromwebView a = Robolectric.buildActivity(fromwebView.class).setup().recreate().get();
        assertTrue(a.myWebView.getSettings().getJavaScriptEnabled());
        assertTrue(a.myWebView.getSettings().getDomStorageEnabled());
        a.findViewById(R.id.imageViewback).performClick();
        assertTrue(a.isFinishing());
    }
}
