/*
 * Wraps WebView so that a forwarding WebViewClient, installed in the constructor, stays registered
 * for good. Page-start, page-finish and error callbacks go first to the optional Listener and then
 * to whichever client the caller later passes to the overridden setWebViewClient. setListener also
 * installs a download listener that derives a file name and hands the request to the Listener.
 * handleDownload queues a URL with the system DownloadManager and reports with a boolean whether
 * that worked.
 */
package com.soldaNix.Results;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view of the app. Its listener hears about pages and download links, whatever
 * WebViewClient the activity sets on top.
 */
public class husband extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);
        void onPageFinished(String url);
        void onPageError(int errorCode, String description, String failingUrl);
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, String userAgent, long contentLength);
        void onExternalPageRequest(String url);
    }

    /**
     * Set by setListener; the page callbacks skip it while it is still null.
     */
    private Listener mListener;
    /**
     * Starts as a plain WebViewClient so forwarding works before any client is set;
     * setWebViewClient replaces it.
     */
    private WebViewClient mCustomWebViewClient = new WebViewClient();

    public husband(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super call is needed because this class's own setWebViewClient only stores the
        // client, so an unqualified call would never register the forwarding client with WebView.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mListener != null) mListener.onPageStarted(url, favicon);
                mCustomWebViewClient.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null) mListener.onPageFinished(url);
                mCustomWebViewClient.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mListener != null) mListener.onPageError(errorCode, description, failingUrl);
                mCustomWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    public void setListener(Activity activity, Listener listener) {
        mListener = listener;
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // The name comes from Content-Disposition when present, else from the URL; for
                // ".../odds.txt" with a null disposition it is odds.txt.
                String suggestedFilename = URLUtil.guessFileName(url, contentDisposition, mimeType);
                mListener.onDownloadRequested(url, suggestedFilename, mimeType, userAgent, contentLength);
            }
        });
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // The client is never registered with WebView; it only receives the calls the
        // constructor's client forwards.
        mCustomWebViewClient = client;
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void onDestroy() {
        destroy();
    }

    /** Hands the file to Android's DownloadManager, saved under filename in the public Downloads folder. */
    public static boolean handleDownload(Context context, String fromUrl, String filename) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fromUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // A RuntimeException from choosing the destination or from enqueueing is turned into false
        // instead of reaching the caller.
        try {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
