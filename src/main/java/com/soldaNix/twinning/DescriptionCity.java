/*
 * Mirrors page-load progress on the progress bar, and a finished load also stops the swipe-refresh
 * spinner.
 */
package com.soldaNix.twinning;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldaNix.Results.husband;

/** The web view's chrome client: the progress bar follows the page's loading, and a loaded page stops the refresh spinner. */
public class DescriptionCity extends WebChromeClient {

    private final SwipeRefreshLayout swipeUp;
    private final ProgressBar progressBar;

    public DescriptionCity(routine activity, FrameLayout rl, husband webView, SwipeRefreshLayout swipeUp, ProgressBar progressBar) {
        this.swipeUp = swipeUp;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // Progress 40 leaves the bar visible at 40; only 100 hides it and ends refreshing.
        if (newProgress < 100) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            swipeUp.setRefreshing(false);
        }
    }
}
