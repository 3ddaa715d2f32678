/*
 * Drives the launcher Stallions against the local server. Each known answer must start its mapped
 * screen and finish, and an unknown answer must toast "on it" and finish with no next screen. When
 * offline, or when the server can't be reached, the launcher stays open and starts nothing.
 */
package com.soldaNix;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soldaNix.son.Seriea99Activity;
import com.soldaNix.son.Stallions;
import com.soldaNix.twinning.routine;
import com.soldaNix.winning.Seriea99DetailActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StallionsTest {

    private Stallions launch(String answer) throws Exception {
        // StandIn.launch loops until the activity finishes or five seconds pass; the server is
        // stopped after that.
        HttpServer server = StandIn.start(answer);
        try {
            return StandIn.launch();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void eachAnswerOpensItsScreenAndFinishes() throws Exception {
        // A LinkedHashMap fixes the order of launches, and each answer is passed as the assertion
        // message so a failure names it.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put("b02", Seriea99Activity.class);
        screens.put("b02q", Seriea99DetailActivity.class);
        // Answer b021 makes the launcher start another instance of itself.
        screens.put("b021", Stallions.class);
        screens.put("b01", routine.class);
        for (Map.Entry<String, Class<? extends Activity>> screen : screens.entrySet()) {
            Stallions stallions = launch(screen.getKey());
            assertTrue(screen.getKey(), stallions.isFinishing());
            assertEquals(screen.getKey(), screen.getValue().getName(), shadowOf(stallions).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void unknownAnswerShowsToastAndFinishes() throws Exception {
        Stallions stallions = launch("zzz");
        assertTrue(stallions.isFinishing());
        assertNull(shadowOf(stallions).getNextStartedActivity());
        assertEquals("on it", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staysWhereItIsOfflineOrWhenTheCallFails() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertStays(launch("b02"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Starting and stopping at once leaves the port closed, so the call to info.php fails,
        // while the port and cool.baseUrl are unchanged.
        StandIn.start("b02").stop(0);
        assertStays(StandIn.launch());
    }

    private static void assertStays(Stallions stallions) {
        // An activity that never finishes means loopUntil ran until its five-second deadline.
        assertFalse(stallions.isFinishing());
        assertNull(shadowOf(stallions).getNextStartedActivity());
    }
}
