package com.soldaNix;

import android.content.Intent;
import android.os.Looper;

import com.soldaNix.son.Stallions;
import com.soldaNix.winning.cool;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the stand-in server from stubs/ and points cool.baseUrl at it, always on one port, since Jaffnaa keeps its first base URL. */
final class StandIn {

    private static int port;

    static HttpServer start(String answer) throws IOException {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            cool.baseUrl = "http://127.0.0.1:" + port + "/~user1/";
        }
        return StandInServer.start(port, answer);
    }

    /** Launches Stallions as the manifest does and runs the main looper until it finishes or five seconds pass. */
    static Stallions launch() throws InterruptedException {
        Stallions stallions = Robolectric.buildActivity(Stallions.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        loopUntil(stallions::isFinishing);
        return stallions;
    }

    /** Runs the main looper, as a phone would, until done holds or five seconds pass. */
    static void loopUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
