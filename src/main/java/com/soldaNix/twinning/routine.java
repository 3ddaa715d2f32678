/*
 * Hosts a full-screen page in the husband web view, loading the openURL extra or else
 * cool.baseUrl, but only once wearing reports connectivity. The activity registers itself as the
 * view's listener: after each finished page it hides two page elements with injected JavaScript
 * and hides the error view. Download requests go through a storage permission check, a filename
 * lookup and husband.handleDownload. Back presses, swipe refreshes and the pause, resume and
 * destroy calls are all passed on to the web view.
 */
package com.soldaNix.twinning;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldaNix.NativeActivitz.wearing;
import com.soldaNix.R;
import com.soldaNix.Results.husband;
import com.soldaNix.greatenews.shared;
import com.soldaNix.winning.cool;
import com.soldaNix.winning.warmadopter;

import java.util.concurrent.ExecutionException;

public class routine extends AppCompatActivity implements husband.Listener, SwipeRefreshLayout.OnRefreshListener{

    public wearing webClient;
    public DescriptionCity awerbzuhaibhassan;
    public husband webView;
    public FrameLayout rl;
    public SwipeRefreshLayout swipeUp;
    public ProgressBar progressBar;
    /**
     * Null when the starting intent carries no openURL extra, for example when Stallions starts
     * this activity, so onCreate falls back to cool.baseUrl.
     */
    String openURL;

    /**
     * When true, the next onPageFinished clears the web history once and resets this flag to
     * false.
     */
    private boolean clearHistory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.canals);

        webView = findViewById(R.id.scrollable);
        swipeUp =findViewById(R.id.swipe_container);
        progressBar =  findViewById(R.id.progressbar);
        openURL = getIntent().getStringExtra("openURL");

        // The pull gesture is wired only when the shared flag is set; otherwise the layout is
        // disabled, so pulling down does nothing.
        if(shared.swipeToRefresh){
            swipeUp.setOnRefreshListener(this);
        }else{
            swipeUp.setEnabled(false);
        }

        // Registered before the first loadUrl so that the first page's callbacks already reach
        // this activity.
        webView.setListener(this,this);
        webView.requestFocus();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setGeolocationEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // Pop-up windows opened by page scripts are allowed only when the shared flag is set.
        if(shared.multipleWindows){
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setSupportMultipleWindows(true);
        }

        webClient = new wearing(this,webView);
        webView.setWebViewClient(webClient);
        awerbzuhaibhassan = new DescriptionCity(this,rl,webView,swipeUp,progressBar);
        webView.setWebChromeClient(awerbzuhaibhassan);

        // If hasConnectivity returns false, no URL is loaded and the view stays blank.
        if(webClient.hasConnectivity(cool.baseUrl,true)){
            if(openURL == null) {
                webView.loadUrl(cool.baseUrl);
            }else{
                webView.loadUrl(openURL);
            }
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * Each javascript: URL runs in the current page; only the first element with class ng-scope is
     * hidden, and if an element is absent its script fails inside the page alone.
     */
    private void hideWebElements(WebView webView){
        webView.loadUrl("javascript:(function() { " +
                "document.getElementsByClassName('ng-scope')[0].style.display='none'; " +
                "})()");

        webView.loadUrl("javascript:(function() { " +
                "document.getElementById('footer-minified').style.display='none';" +
                "})()");
    }

    @Override
    public void onPageFinished(String url) {
        if (clearHistory) {
            clearHistory = false;
            webView.clearHistory();
        }
        // Runs after every finished page, reloads included, so the elements are hidden again on
        // each new page.
        hideWebElements(webView);
        hideError();
    }

    @Override public void onPageStarted(String url, Bitmap favicon) {}
    @Override public void onPageError(int errorCode, String description, String failingUrl) {}
    @Override public void onDownloadRequested(String url, String suggestedFilename, String mimeType, String userAgent, long contentLength) {
        // Without the permission the request ends here; the user must start the download again
        // after granting it.
        if (!hasPermissionToDownload(this)) {
            return;
        }

        String filename = null;

        try {
            // get() blocks the calling thread until the task ends; on interruption or failure,
            // filename stays null.
            filename = new warmadopter().execute(url).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        if (filename == null) {
            // Falls back to a name derived from the URL, for example a URL ending in
            // /files/report.pdf gives report.pdf.
            filename = URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url));
        }

        // handleDownload's boolean result chooses between the two toast messages.
        if (husband.handleDownload(this, url, filename)) {
            Toast.makeText(this, getResources().getString(R.string.greatnews), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.wer), Toast.LENGTH_SHORT).show();
        }


    }
    @Override public void onExternalPageRequest(String url) {}

    public void showError(String message) {
        View emptyView = findViewById(R.id.empty_view);
        emptyView.setVisibility(View.VISIBLE);

        TextView emptyTitleTextView = emptyView.findViewById(R.id.title);
        emptyTitleTextView.setText(message);

        // in case of an error the user currently can only hit the reload button
        emptyView.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no page loaded yet, getUrl is null and the base URL is loaded fresh;
                // otherwise the current document is blanked first, so stale content is not shown
                // while reload fetches it again.
                if (webView.getUrl() == null) {
                    webView.loadUrl(cool.baseUrl); // use initial url if no page was loaded before
                } else {
                    webView.loadUrl("javascript:document.open();document.close();");
                    webView.reload();
                }
            }
        });
    }

    public void hideError() {
        View emptyView = findViewById(R.id.empty_view);
        // Hides the view only if it is showing, so the call is harmless after pages that loaded
        // without an error.
        if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        webView.reload();
    }


    private static boolean hasPermissionToDownload(final Activity context) {
        // Below API 23 the manifest grant is enough, so this returns true; on newer versions a
        // missing grant shows an explanation dialog and returns false straight away, whichever
        // button the user picks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(R.string.download_permission_explaination);
            builder.setPositiveButton(R.string.fogw, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Repeated because Activity.requestPermissions exists only from API 23 on; the
                    // request code is 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        context.requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1
                        );
                    }
                }
            });
            builder.create().show();
            return false;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the page's work, such as scripts and media, while the activity is in the
        // background; onResume restarts it.
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
