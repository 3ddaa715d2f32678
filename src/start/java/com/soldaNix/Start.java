/*
 * A command-line entry that runs this class's one Robolectric test through JUnitCore. The server
 * answer goes in as a system property because a JUnit test takes no arguments. The test starts the
 * local server, launches Stallions, builds the one activity it started if there is one, and prints
 * that screen's visible texts and the latest toast.
 */
package com.soldaNix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts the app as a phone would. It runs the stand-in server with the
 * answer given as the first argument, launches Stallions and prints the screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // With no argument the answer defaults to b02.
        System.setProperty("answer", args.length > 0 ? args[0] : "b02");
        // Prints the trace of the first failure and exits with 1; a run with no failures exits
        // with 0.
        for (Failure failure : new JUnitCore().run(Start.class).getFailures()) {
            System.out.println(failure.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    @Test
    public void start() throws Exception {
        HttpServer server = StandIn.start(System.getProperty("answer"));
        try {
            Activity screen = StandIn.launch();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // Under Robolectric a started activity is only recorded as an intent, so the test
                // builds it here; with no intent the launcher itself is printed.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            System.out.println("Screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // stop(0) closes the server at once, so the port is free for the next start.
            server.stop(0);
        }
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree; TextViews print their text, groups recurse,
        // and other views print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
