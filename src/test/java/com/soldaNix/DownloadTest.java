/*
 * Checks that tapping a download link in routine's web view queues one DownloadManager request,
 * saved in the public Downloads folder under the expected name. Without storage permission, a
 * dialog shows and nothing is queued.
 */
package com.soldaNix;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.webkit.DownloadListener;

import com.soldaNix.Results.husband;
import com.soldaNix.twinning.routine;
import com.soldaNix.winning.cool;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * The application's DownloadManager, whose shadow records the enqueued requests.
     */
    private final DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);

    @Before
    public void countRequestsFromZero() {
        // The shadow's request list is static and would otherwise carry requests over from earlier
        // tests, breaking getRequest(0) and the counts.
        ShadowDownloadManager.reset();
    }

    /** Taps a download link to the file in the web view, with the stand-in server running. */
    private routine download(String file) throws Exception {
        // The server runs only while the activity is built and the tap is made, and it is stopped
        // before the method returns.
        HttpServer server = StandIn.start("b01");
        try {
            routine web = Robolectric.buildActivity(routine.class).setup().get();
            husband page = web.findViewById(R.id.scrollable);
            DownloadListener link = shadowOf(page).getDownloadListener();
            // Calls the listener that husband.setListener installed, as WebView would; 13 is the
            // byte length of the served file body.
            link.onDownloadStart(cool.baseUrl + file, "Mozilla/5.0", null, "application/octet-stream", 13);
            return web;
        } finally {
            server.stop(0);
        }
    }

    private void assertSavedAs(String url, String name) {
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(url, request.getUri().toString());
        // Expects the Downloads directory plus the name, as handleDownload's
        // setDestinationInExternalPublicDir builds it.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + name, request.getDestination().getPath());
    }

    @Test
    public void linkDownloadsUnderTheServersName() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        routine web = download("download.php?file=odds.txt");
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The server names the file odds.txt in Content-Disposition for this URL.
        assertSavedAs(cool.baseUrl + "download.php?file=odds.txt", "odds.txt");
        assertEquals(web.getString(R.string.greatnews), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutANameFromTheServerTheUrlNamesTheFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This URL gets no Content-Disposition, so the name can only come from the last path
        // segment.
        download("odds.txt");
        assertSavedAs(cool.baseUrl + "odds.txt", "odds.txt");
    }

    @Test
    public void withoutPermissionADialogAsksAndNothingDownloads() throws Exception {
        // No permission is granted here, unlike the other two tests.
        download("download.php?file=odds.txt");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, shadowOf(downloads).getRequestCount());
    }
}
