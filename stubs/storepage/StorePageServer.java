// Stand-in for the store web page (https://play.google.com/store/apps/details?id=...): a small
// HTTP server on 127.0.0.1 serving one details page per package listed in a data file.
package storepage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves /store/apps/details?id=PACKAGE from a data file of lines "package|version|size|updated"
 * ('#' starts a comment line). A listed package gets 200 and a page where each of "Version",
 * "Size" and "Updated" labels an element followed by a sibling holding the value; anything else
 * gets 404. Point the app at it with -Dstore.url=http://127.0.0.1:PORT.
 */
public final class StorePageServer {
    private final HttpServer server;
    private final Map<String, String[]> apps;

    private StorePageServer(HttpServer server, Map<String, String[]> apps) {
        this.server = server;
        this.apps = apps;
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StorePageServer start(Path dataFile) throws IOException {
        return start(0, dataFile);
    }

    /** Starts a server on the given port of 127.0.0.1 (0 picks a free one). */
    public static StorePageServer start(int port, Path dataFile) throws IOException {
        Map<String, String[]> apps = new HashMap<>();
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            String[] parts = line.split("\\|");
            if (line.trim().isEmpty() || line.trim().startsWith("#") || parts.length < 4) continue;
            apps.put(parts[0].trim(), new String[]{parts[1].trim(), parts[2].trim(), parts[3].trim()});
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StorePageServer store = new StorePageServer(server, apps);
        server.createContext("/", store::handle);
        server.start();
        return store;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the store.url system property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] app = null;
        String query = exchange.getRequestURI().getRawQuery();
        if ("/store/apps/details".equals(exchange.getRequestURI().getPath()) && query != null) {
            for (String param : query.split("&")) {
                if (param.startsWith("id=")) app = apps.get(URLDecoder.decode(param.substring(3), "UTF-8"));
            }
        }
        String body = app == null ? "<html><body><p>Not found</p></body></html>"
                : "<html><head><title>Details</title></head><body>"
                + row("Version", app[0]) + row("Size", app[1]) + row("Updated", app[2]) + "</body></html>";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(app == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String row(String label, String value) {
        String text = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<div><div>" + label + "</div><span>" + text + "</span></div>";
    }

    /** Usage: StorePageServer PORT DATA_FILE. Runs until the process is stopped. */
    public static void main(String[] args) throws IOException {
        StorePageServer store = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Store pages at " + store.baseUrl() + "/store/apps/details?id=PACKAGE");
    }
}
