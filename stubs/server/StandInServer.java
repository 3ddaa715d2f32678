package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Stand-in for the app's remote server (cool.baseUrl), which can't be had here. It runs on
 * 127.0.0.1 and serves, under /~user1/: info.php, which names the screen the launcher opens
 * ({"class_name": answer}); the base page for the web view, with two download links; odds.txt as
 * a plain file; and download.php?file=odds.txt, the same file with its name in Content-Disposition.
 */
public class StandInServer {

    static final String FILE_NAME = "odds.txt";
    static final byte[] FILE = "Serie A odds\n".getBytes(StandardCharsets.UTF_8);

    public static HttpServer start(int port, String answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/~user1/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/~user1/".length());
            String query = exchange.getRequestURI().getQuery();
            if (path.equals("info.php")) {
                send(exchange, 200, "application/json", new Gson().toJson(Collections.singletonMap("class_name", answer)).getBytes(StandardCharsets.UTF_8));
            } else if (path.isEmpty()) {
                send(exchange, 200, "text/html", ("<html><body><h1>Serie A</h1>"
                        + "<a href=\"download.php?file=" + FILE_NAME + "\">Odds (named by the server)</a> "
                        + "<a href=\"" + FILE_NAME + "\">Odds</a></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(FILE_NAME)) {
                send(exchange, 200, "text/plain", FILE);
            } else if (path.equals("download.php") && ("file=" + FILE_NAME).equals(query)) {
                exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + FILE_NAME + "\"");
                send(exchange, 200, "application/octet-stream", FILE);
            } else {
                send(exchange, 404, "text/plain", "Not found\n".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
