// Stand-in for the time service that networkCalls/timeCall/GetTime calls (not reachable here): a
// local HTTP server whose GET /getUTCTime answers {"time":"<current UTC time in ms>"}. Runs and
// tests set the system property mobokey.timeUrl to the URL start() returns.
package timeserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class TimeServer {

    private static String baseUrl;

    private TimeServer() {
    }

    /**
     * Starts the server on 127.0.0.1 at a free port, the first time only, and returns its base
     * URL, e.g. "http://127.0.0.1:12345".
     */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/getUTCTime", exchange -> {
                    // The time is taken per request.
                    byte[] body = ("{\"time\":\"" + System.currentTimeMillis() + "\"}").getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                });
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return baseUrl;
    }
}
