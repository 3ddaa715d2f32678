package com.soldaNix.NativeActivitz;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldaNix.R;
import com.soldaNix.Results.husband;
import com.soldaNix.son.Stallions;
import com.soldaNix.twinning.routine;

/** The web view's client: it shows routine's error view when there is no connectivity or a page fails. */
public class wearing extends WebViewClient {

    private final routine activity;

    public wearing(routine activity, husband webView) {
        this.activity = activity;
    }

    public boolean hasConnectivity(String url, boolean showError) {
        boolean online = Stallions.isOnline(activity);
        if (!online && showError) {
            activity.showError(activity.getString(R.string.no_connectivity));
        }
        return online;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.showError(description);
    }
}
