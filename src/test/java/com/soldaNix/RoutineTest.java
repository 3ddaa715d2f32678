/*
 * Runs routine against the local server, with a WebView shadow that records every loadUrl in
 * order. It checks the first load of the base URL, the progress bar and refresh spinner, that
 * pull-to-refresh reloads, and back navigation through history and then out. It also covers the
 * offline start, the error view with its retry, and hiding and showing the error view on page
 * finish and page error.
 */
package com.soldaNix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldaNix.Results.husband;
import com.soldaNix.twinning.routine;
import com.soldaNix.winning.cool;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoutineTest.RecordingWebView.class)
public class RoutineTest {

    /** Robolectric's WebView keeps only the last URL; this one keeps them all. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Every loaded URL in call order.
         */
        final List<String> loaded = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            loaded.add(url);
            // The super call keeps the shadow's own bookkeeping, such as the last loaded URL.
            super.loadUrl(url);
        }
    }

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server; StandIn reuses one port, so cool.baseUrl stays the same
        // across tests.
        server = StandIn.start("b01");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void loadsTheServerPageShowsProgressRefreshesAndGoesBack() throws Exception {
        routine web = Robolectric.buildActivity(routine.class).setup().get();
        husband page = web.findViewById(R.id.scrollable);
        RecordingWebView shadow = Shadow.extract(page);
        assertEquals(cool.baseUrl, shadow.loaded.get(0));

        ProgressBar progress = web.findViewById(R.id.progressbar);
        SwipeRefreshLayout swipe = web.findViewById(R.id.swipe_container);
        // Refreshing is switched on first so the test can see progress 100 turn it off.
        swipe.setRefreshing(true);
        shadow.getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadow.getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertFalse(swipe.isRefreshing());

        // SwipeRefreshLayout offers no public way to fire its refresh listener without a touch
        // gesture, so reflection reads the private field; this depends on that field's name in the
        // library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(1, shadow.getReloadInvocations());

        // With history, back goes back and the activity stays; without it, the same press finishes
        // the activity.
        shadow.setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadow.setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void offlineOrFailedPageShowsTheErrorViewAndRetryLoadsAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the activity starts offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        routine web = Robolectric.buildActivity(routine.class).setup().get();
        husband page = web.findViewById(R.id.scrollable);
        RecordingWebView shadow = Shadow.extract(page);
        View error = web.findViewById(R.id.empty_view);
        TextView title = web.findViewById(R.id.title);
        // Offline, the base URL is never loaded and the error view shows the no-connectivity text.
        assertFalse(shadow.loaded.contains(cool.baseUrl));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(web.getString(R.string.no_connectivity), title.getText().toString());

        web.findViewById(R.id.retry_button).performClick();
        assertTrue(shadow.loaded.contains(cool.baseUrl));

        // The shadow returns the forwarding client husband registered on super, so these calls
        // take the same route a real page would.
        shadow.getWebViewClient().onPageFinished(page, cool.baseUrl);
        assertEquals(View.GONE, error.getVisibility());
        // Error code -2 with its description shows the error view again, with the description as
        // its title.
        shadow.getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", cool.baseUrl);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", title.getText().toString());
    }
}
